/*
 * Stores Brand records in the SQLite "brands" table and reads them back, on top of Room. Writes go
 * through one insertion adapter that binds the thirteen columns by position. Reads come in three
 * forms: a LiveData of active brands that refreshes on table changes, a blocking list of all
 * brands, and a single brand looked up by id. Writes and reads share two converters: list columns
 * (keywords, regions) and the shopName column are stored as strings and rebuilt on read. Booleans
 * are stored as 1 or 0.
 */
package com.quadavik.model.data.db.brand;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadavik.entity.brand.Brand;
import com.quadavik.entity.brand.ShopName;
import com.quadavik.model.data.db.converters.ListStringConverter;
import com.quadavik.model.data.db.converters.ShopNameConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method runs against the one RoomDatabase passed to the constructor, so all reads and
 * writes share its connection pool and transaction state.
 */
@SuppressWarnings("unchecked")
public final class BrandDao_Impl implements BrandDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertAll, so the INSERT statement is prepared by
   * the adapter and not rebuilt per call.
   */
  private final EntityInsertionAdapter<Brand> __insertionAdapterOfBrand;

  /**
   * One converter instance serves both the keywords and regions columns, in both directions. The
   * string it writes must be readable by its own stringToSomeObjectList, or lists read back will
   * not match what was stored.
   */
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  /**
   * Turns a ShopName into the single text value stored in the shopName column, and back again in
   * the readers below.
   */
  private final ShopNameConverter __shopNameConverter = new ShopNameConverter();

  public BrandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrand = new EntityInsertionAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary or unique key is
        // deleted and replaced instead of failing. Re-inserting a brand therefore overwrites its
        // stored fields. The column order here fixes the parameter positions 1 to 13 used in bind.
        return "INSERT OR REPLACE INTO `brands` (`barcodeType`,`binRegExp`,`cardBgColor`,`id`,`keywords`,`listLogo`,`regions`,`shopName`,`supported`,`logo_356X216`,`logo_40X40`,`is_active`,`logo_44X30`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Brand value) {
        if (value.getBarcodeType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBarcodeType());
        }
        if (value.getBinRegExp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBinRegExp());
        }
        if (value.getCardBgColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardBgColor());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        final String _tmp;
        // The converter result is checked for null rather than the list itself, so whatever the
        // converter returns for a null or empty list decides whether column 5 holds NULL or text.
        _tmp = __listStringConverter.someObjectListToString(value.getKeywords());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getListLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getListLogo());
        }
        final String _tmp_1;
        _tmp_1 = __listStringConverter.someObjectListToString(value.getRegions());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        // Same null handling as the list columns: a null converter result is stored as SQL NULL in
        // shopName.
        _tmp_2 = __shopNameConverter.objectToString(value.getShopName());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final int _tmp_3;
        // A primitive boolean, so there is no null case. true is stored as 1 and false as 0.
        _tmp_3 = value.getSupported() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getLogo_356X216() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogo_356X216());
        }
        if (value.getLogo_40X40() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLogo_40X40());
        }
        final int _tmp_4;
        // Stored as 1 or 0 like supported; the WHERE is_active filter in getBrandsList depends on
        // this value.
        _tmp_4 = value.is_active() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getLogo_44X30() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogo_44X30());
        }
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<Brand> list) {
    // Room's guard that this blocking call is not made from inside a coroutine-based transaction
    // on the same database.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole batch, so a list of 50 brands commits as a single unit. If
    // any row throws, none are kept.
    __db.beginTransaction();
    try {
      // Returns one row id per input element, in list order. An empty list yields an empty result
      // and still commits an empty transaction.
      List<Long> _result = __insertionAdapterOfBrand.insertAndReturnIdsList(list);
      // Must come before endTransaction in finally. If an exception skips this line,
      // endTransaction rolls the batch back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Brand>> getBrandsList() {
    // SQLite treats a non-zero value as true, so with is_active stored as 1 or 0 only active
    // brands are returned. Inactive rows are kept in the table and still appear in
    // getBrandsListSync.
    final String _sql = "SELECT * FROM brands WHERE is_active";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the "brands" table. Any write to it, such as insertAll, invalidates the
    // result and reruns call() while the LiveData has observers. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"brands"}, false, new Callable<List<Brand>>() {
      @Override
      public List<Brand> call() throws Exception {
        // Runs on Room's background executor each time the LiveData refreshes, not on the caller's
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so SELECT * keeps working if the
          // table's column order changes. A missing column throws here before any row is read.
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBinRegExp = CursorUtil.getColumnIndexOrThrow(_cursor, "binRegExp");
          final int _cursorIndexOfCardBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBgColor");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfListLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "listLogo");
          final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "regions");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfLogo_356X216 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_356X216");
          final int _cursorIndexOfLogo_40X40 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_40X40");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfLogo_44X30 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_44X30");
          // Sized from the row count to avoid regrowth. No matching rows gives an empty list, not
          // null.
          final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Brand _item;
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            final String _tmpBinRegExp;
            _tmpBinRegExp = _cursor.getString(_cursorIndexOfBinRegExp);
            final String _tmpCardBgColor;
            _tmpCardBgColor = _cursor.getString(_cursorIndexOfCardBgColor);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpKeywords;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfKeywords);
            // Restores the list from the same converter that wrote it in bind, so a stored null or
            // string becomes whatever stringToSomeObjectList returns for it.
            _tmpKeywords = __listStringConverter.stringToSomeObjectList(_tmp);
            final String _tmpListLogo;
            _tmpListLogo = _cursor.getString(_cursorIndexOfListLogo);
            final List<String> _tmpRegions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRegions);
            _tmpRegions = __listStringConverter.stringToSomeObjectList(_tmp_1);
            final ShopName _tmpShopName;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfShopName);
            _tmpShopName = __shopNameConverter.stringToObject(_tmp_2);
            final boolean _tmpSupported;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSupported);
            // Any non-zero value reads as true: 1 gives true and 0 gives false, matching the 1 or
            // 0 written in bind.
            _tmpSupported = _tmp_3 != 0;
            final String _tmpLogo_356X216;
            _tmpLogo_356X216 = _cursor.getString(_cursorIndexOfLogo_356X216);
            final String _tmpLogo_40X40;
            _tmpLogo_40X40 = _cursor.getString(_cursorIndexOfLogo_40X40);
            final boolean _tmpIs_active;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIs_active = _tmp_4 != 0;
            final String _tmpLogo_44X30;
            _tmpLogo_44X30 = _cursor.getString(_cursorIndexOfLogo_44X30);
            // Constructor arguments are positional, so their order must match Brand's constructor
            // exactly. Swapping two String fields would compile but store values in the wrong
            // fields.
            _item = new Brand(_tmpBarcodeType,_tmpBinRegExp,_tmpCardBgColor,_tmpId,_tmpKeywords,_tmpListLogo,_tmpRegions,_tmpShopName,_tmpSupported,_tmpLogo_356X216,_tmpLogo_40X40,_tmpIs_active,_tmpLogo_44X30);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired because the same callable
          // reruns the query on every invalidation.
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when this callable is garbage collected,
      // since the LiveData can run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Brand> getBrandsListSync() {
    // No is_active filter, so inactive brands are included. The call blocks until the rows are
    // read.
    final String _sql = "SELECT * FROM brands";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
      final int _cursorIndexOfBinRegExp = CursorUtil.getColumnIndexOrThrow(_cursor, "binRegExp");
      final int _cursorIndexOfCardBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBgColor");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfListLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "listLogo");
      final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "regions");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
      final int _cursorIndexOfLogo_356X216 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_356X216");
      final int _cursorIndexOfLogo_40X40 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_40X40");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfLogo_44X30 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_44X30");
      final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Brand _item;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        final String _tmpBinRegExp;
        _tmpBinRegExp = _cursor.getString(_cursorIndexOfBinRegExp);
        final String _tmpCardBgColor;
        _tmpCardBgColor = _cursor.getString(_cursorIndexOfCardBgColor);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final List<String> _tmpKeywords;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfKeywords);
        _tmpKeywords = __listStringConverter.stringToSomeObjectList(_tmp);
        final String _tmpListLogo;
        _tmpListLogo = _cursor.getString(_cursorIndexOfListLogo);
        final List<String> _tmpRegions;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRegions);
        _tmpRegions = __listStringConverter.stringToSomeObjectList(_tmp_1);
        final ShopName _tmpShopName;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfShopName);
        _tmpShopName = __shopNameConverter.stringToObject(_tmp_2);
        final boolean _tmpSupported;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupported);
        _tmpSupported = _tmp_3 != 0;
        final String _tmpLogo_356X216;
        _tmpLogo_356X216 = _cursor.getString(_cursorIndexOfLogo_356X216);
        final String _tmpLogo_40X40;
        _tmpLogo_40X40 = _cursor.getString(_cursorIndexOfLogo_40X40);
        final boolean _tmpIs_active;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIs_active = _tmp_4 != 0;
        final String _tmpLogo_44X30;
        _tmpLogo_44X30 = _cursor.getString(_cursorIndexOfLogo_44X30);
        _item = new Brand(_tmpBarcodeType,_tmpBinRegExp,_tmpCardBgColor,_tmpId,_tmpKeywords,_tmpListLogo,_tmpRegions,_tmpShopName,_tmpSupported,_tmpLogo_356X216,_tmpLogo_40X40,_tmpIs_active,_tmpLogo_44X30);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, because this statement is used once. That differs
      // from the LiveData query, which keeps its statement.
      _statement.release();
    }
  }

  @Override
  public Brand getBrandById(final String id) {
    // Uses one bind argument, so the id is passed as a parameter rather than pasted into the SQL
    // text.
    final String _sql = "SELECT * FROM brands where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL "id = NULL" is never true, so a null id always yields no
    // row and a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
      final int _cursorIndexOfBinRegExp = CursorUtil.getColumnIndexOrThrow(_cursor, "binRegExp");
      final int _cursorIndexOfCardBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBgColor");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfListLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "listLogo");
      final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "regions");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
      final int _cursorIndexOfLogo_356X216 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_356X216");
      final int _cursorIndexOfLogo_40X40 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_40X40");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfLogo_44X30 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_44X30");
      final Brand _result;
      // Only the first row is read. If several rows share the id, the rest are ignored, and if
      // none match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        final String _tmpBinRegExp;
        _tmpBinRegExp = _cursor.getString(_cursorIndexOfBinRegExp);
        final String _tmpCardBgColor;
        _tmpCardBgColor = _cursor.getString(_cursorIndexOfCardBgColor);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final List<String> _tmpKeywords;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfKeywords);
        _tmpKeywords = __listStringConverter.stringToSomeObjectList(_tmp);
        final String _tmpListLogo;
        _tmpListLogo = _cursor.getString(_cursorIndexOfListLogo);
        final List<String> _tmpRegions;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRegions);
        _tmpRegions = __listStringConverter.stringToSomeObjectList(_tmp_1);
        final ShopName _tmpShopName;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfShopName);
        _tmpShopName = __shopNameConverter.stringToObject(_tmp_2);
        final boolean _tmpSupported;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupported);
        _tmpSupported = _tmp_3 != 0;
        final String _tmpLogo_356X216;
        _tmpLogo_356X216 = _cursor.getString(_cursorIndexOfLogo_356X216);
        final String _tmpLogo_40X40;
        _tmpLogo_40X40 = _cursor.getString(_cursorIndexOfLogo_40X40);
        final boolean _tmpIs_active;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIs_active = _tmp_4 != 0;
        final String _tmpLogo_44X30;
        _tmpLogo_44X30 = _cursor.getString(_cursorIndexOfLogo_44X30);
        _result = new Brand(_tmpBarcodeType,_tmpBinRegExp,_tmpCardBgColor,_tmpId,_tmpKeywords,_tmpListLogo,_tmpRegions,_tmpShopName,_tmpSupported,_tmpLogo_356X216,_tmpLogo_40X40,_tmpIs_active,_tmpLogo_44X30);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both resources are freed even when reading a column or converting a value throws.
      _statement.release();
    }
  }
}

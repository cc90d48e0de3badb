/*
 * Room database for the brands, cards and faq tables at schema version 2. createOpenHelper builds
 * the SQLite helper whose callback creates, drops, validates and opens the schema, and hands the
 * open database to Room's invalidation tracker, which watches the three tables. clearAllTables
 * empties them in one transaction and then compacts the file. Each DAO getter builds its DAO once,
 * on first use, bound to this database.
 */
package com.quadavik.model.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quadavik.model.data.db.brand.BrandDao;
import com.quadavik.model.data.db.brand.BrandDao_Impl;
import com.quadavik.model.data.db.cards.CardsDao;
import com.quadavik.model.data.db.cards.CardsDao_Impl;
import com.quadavik.model.data.db.support.FaqDao;
import com.quadavik.model.data.db.support.FaqDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into room_master_table on creation and passed as both expected hashes to
  // RoomOpenHelper, which compares it with the stored value on open.
  static final String IDENTITY_HASH = "6b1e0c2a9f4d47a3b8e5c1d2f3a4b5c6";

  // Each row is a table name followed by the columns onValidateSchema requires; these match the
  // columns of the CREATE TABLE statements below.
  private static final String[][] TABLE_COLUMNS = {
      {"brands", "barcodeType", "binRegExp", "cardBgColor", "id", "keywords", "listLogo", "regions", "shopName",
          "supported", "logo_356X216", "logo_40X40", "is_active", "logo_44X30"},
      {"cards", "uuid", "cardName", "barcodeType", "backSidePhoto", "faceSidePhoto", "barcodeNumber", "stripeNumber",
          "printedNumber", "cardComment", "cardNotes", "brandHash", "sort", "id", "cardStructureVersion", "createdTime",
          "updatedTime", "views", "barcodeChanged", "status"},
      {"faq", "id", "title", "description"}};

  // Volatile so the unlocked null check in brandDao sees a fully built DAO published by another
  // thread.
  private volatile BrandDao _brandDao;

  private volatile CardsDao _cardsDao;

  private volatile FaqDao _faqDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) gives the schema version; RoomOpenHelper calls createAllTables for a new file
    // and the remaining hooks around migration and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`barcodeType` TEXT, `binRegExp` TEXT, `cardBgColor` TEXT, `id` TEXT NOT NULL, `keywords` TEXT, `listLogo` TEXT, `regions` TEXT, `shopName` TEXT, `supported` INTEGER NOT NULL, `logo_356X216` TEXT, `logo_40X40` TEXT, `is_active` INTEGER NOT NULL, `logo_44X30` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`uuid` TEXT NOT NULL, `cardName` TEXT, `barcodeType` TEXT, `backSidePhoto` TEXT, `faceSidePhoto` TEXT, `barcodeNumber` TEXT, `stripeNumber` TEXT, `printedNumber` TEXT, `cardComment` TEXT, `cardNotes` TEXT, `brandHash` TEXT, `sort` INTEGER, `id` INTEGER, `cardStructureVersion` TEXT, `createdTime` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, `views` INTEGER NOT NULL, `barcodeChanged` INTEGER, `status` INTEGER, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `faq` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id keeps this at one row: INSERT OR REPLACE overwrites the hash on a re-run
        // instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `brands`");
        _db.execSQL("DROP TABLE IF EXISTS `cards`");
        _db.execSQL("DROP TABLE IF EXISTS `faq`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLE_COLUMNS) {
          final TableInfo _existing = TableInfo.read(_db, _table[0]);
          // Dropping the table name leaves the required columns, and containsAll lets extra
          // columns in the file still pass. For example, a brands table lacking is_active fails,
          // and the message names the expected and found column sets.
          final List<String> _expected = Arrays.asList(_table).subList(1, _table.length);
          if (!_existing.columns.keySet().containsAll(_expected)) {
            return new RoomOpenHelper.ValidationResult(false, _table[0] + "(" + _table[0] + ").\n"
                    + " Expected columns:\n" + _expected + "\n"
                    + " Found:\n" + _existing.columns.keySet());
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning no FTS shadow tables and no views, so only writes to the three
    // named tables trigger invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "brands","cards","faq");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the database was built to allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `brands`");
      _db.execSQL("DELETE FROM `cards`");
      _db.execSQL("DELETE FROM `faq`");
      // Marked successful only after all three deletes, so a failure in any of them leaves every
      // table as it was when endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed transaction. The full checkpoint moves write-ahead-log pages into
      // the main file, and VACUUM, which SQLite refuses inside a transaction, runs only when no
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BrandDao brandDao() {
    // Double-checked locking: the common path reads the volatile field without locking, and the
    // lock makes concurrent first calls share a single BrandDao_Impl.
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDao_Impl(this);
        }
        return _brandDao;
      }
    }
  }

  @Override
  public CardsDao cardsDao() {
    // Same lazy, locked creation as brandDao, for the cards DAO.
    if (_cardsDao != null) {
      return _cardsDao;
    } else {
      synchronized(this) {
        if(_cardsDao == null) {
          _cardsDao = new CardsDao_Impl(this);
        }
        return _cardsDao;
      }
    }
  }

  @Override
  public FaqDao faqDao() {
    // Same lazy, locked creation as brandDao, for the faq DAO.
    if (_faqDao != null) {
      return _faqDao;
    } else {
      synchronized(this) {
        if(_faqDao == null) {
          _faqDao = new FaqDao_Impl(this);
        }
        return _faqDao;
      }
    }
  }
}

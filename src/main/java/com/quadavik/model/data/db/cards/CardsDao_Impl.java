/*
 * Stores Card objects in the SQLite table cards through Room, reads them back, and joins them with
 * brand rows for combined views. Writes go through three reusable adapters built in the
 * constructor (insert-or-replace, delete by uuid, full-row update by uuid) and one shared DELETE
 * FROM cards statement. Each write call runs in its own transaction, which commits only if no
 * exception escapes. Reads come in three shapes: blocking lists that run on the calling thread,
 * RxJava Singles whose query runs at subscription, and LiveData that reruns when the tables it
 * observes change. Every read turns a cursor row into a Card by column name, and the brand joins
 * add a ShopName converted from text.
 */
package com.quadavik.model.data.db.cards;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadavik.entity.BrandNameConverter;
import com.quadavik.entity.BrandedCard;
import com.quadavik.entity.Card;
import com.quadavik.entity.CardWithBrand;
import com.quadavik.entity.brand.ShopName;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no card data of its own. Its only state is the database handle, the statement adapters and
 * a converter, all fixed in the constructor.
 */
public final class CardsDao_Impl implements CardsDao {
  /**
   * Database that every method runs against. Its transactions bracket each write and most of the
   * reads below, and every adapter is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE text once and rebinds it for each card. A card that clashes
   * with an existing row on a primary or unique key replaces that row instead of raising an error.
   */
  private final EntityInsertionAdapter<Card> __insertionAdapterOfCard;

  /**
   * Deletes by uuid alone, so every other field of the Card passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Card> __deletionAdapterOfCard;

  /**
   * Rewrites all nineteen columns of the row whose uuid matches the card's uuid.
   */
  private final EntityDeletionOrUpdateAdapter<Card> __updateAdapterOfCard;

  /**
   * One compiled DELETE FROM cards shared by clearTable and deleteTable. Each user must acquire it
   * and then release it, so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Turns the shopName text column into a ShopName for the two brand joins. A single instance
   * serves every row of every join.
   */
  private final BrandNameConverter __brandNameConverter = new BrandNameConverter();

  /**
   * Builds every adapter against the given database. Each adapter supplies its SQL through
   * createQuery, and that text is compiled when the statement is first acquired, not here.
   */
  public CardsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCard = new EntityInsertionAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the bind positions used below: uuid is 1 and status
        // is 19. A new column in cards needs a name here, a placeholder and a bind at the matching
        // position, otherwise values land in the wrong columns.
        return "INSERT OR REPLACE INTO `cards` (`uuid`,`cardName`,`barcodeType`,`backSidePhoto`,`faceSidePhoto`,`barcodeNumber`,`stripeNumber`,`printedNumber`,`cardComment`,`cardNotes`,`brandHash`,`sort`,`id`,`cardStructureVersion`,`createdTime`,`updatedTime`,`views`,`barcodeChanged`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCardName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardName());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcodeType());
        }
        if (value.getBackSidePhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackSidePhoto());
        }
        if (value.getFaceSidePhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFaceSidePhoto());
        }
        if (value.getBarcodeNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcodeNumber());
        }
        if (value.getStripeNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStripeNumber());
        }
        if (value.getPrintedNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintedNumber());
        }
        if (value.getCardComment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCardComment());
        }
        if (value.getCardNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardNotes());
        }
        // brandHash is stored as text. selectEmptyCardNameCardsList later matches it against
        // brands.id to attach a brand.
        if (value.getBrandHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBrandHash());
        }
        if (value.getSort() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSort());
        }
        // A card with a null id is stored with NULL here. That is exactly the case getNewCardsList
        // selects, together with id 0.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getCardStructureVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardStructureVersion());
        }
        // createdTime, updatedTime and views have no null branch: their getters feed bindLong
        // directly, so a row written through this adapter holds a number in each of these three
        // columns.
        stmt.bindLong(15, value.getCreatedTime());
        stmt.bindLong(16, value.getUpdatedTime());
        stmt.bindLong(17, value.getViews());
        if (value.getBarcodeChanged() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getBarcodeChanged());
        }
        // status is optional. A card stored with a null status is never returned by
        // getCardsListByStatus, whatever value is asked for.
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStatus());
        }
      }
    };
    // The delete adapter uses only the uuid, so a Card built with nothing but the right uuid is
    // enough to remove a row.
    this.__deletionAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cards` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        // SQL equality never matches NULL. A card whose uuid is null therefore binds NULL here and
        // deletes nothing, without any error.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the Card, so a field left null on the object overwrites
        // the stored value with NULL. OR ABORT makes a constraint clash throw, which skips
        // setTransactionSuccessful in update and rolls the change back.
        return "UPDATE OR ABORT `cards` SET `uuid` = ?,`cardName` = ?,`barcodeType` = ?,`backSidePhoto` = ?,`faceSidePhoto` = ?,`barcodeNumber` = ?,`stripeNumber` = ?,`printedNumber` = ?,`cardComment` = ?,`cardNotes` = ?,`brandHash` = ?,`sort` = ?,`id` = ?,`cardStructureVersion` = ?,`createdTime` = ?,`updatedTime` = ?,`views` = ?,`barcodeChanged` = ?,`status` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        // Positions 1 to 19 repeat the insert adapter's bind order exactly. A change to one
        // adapter's column list must be mirrored in the other.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCardName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardName());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcodeType());
        }
        if (value.getBackSidePhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackSidePhoto());
        }
        if (value.getFaceSidePhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFaceSidePhoto());
        }
        if (value.getBarcodeNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcodeNumber());
        }
        if (value.getStripeNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStripeNumber());
        }
        if (value.getPrintedNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintedNumber());
        }
        if (value.getCardComment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCardComment());
        }
        if (value.getCardNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardNotes());
        }
        if (value.getBrandHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBrandHash());
        }
        if (value.getSort() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSort());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getCardStructureVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardStructureVersion());
        }
        // As in the insert adapter, the three primitive columns are bound unconditionally, so an
        // update never leaves them NULL.
        stmt.bindLong(15, value.getCreatedTime());
        stmt.bindLong(16, value.getUpdatedTime());
        stmt.bindLong(17, value.getViews());
        if (value.getBarcodeChanged() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getBarcodeChanged());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStatus());
        }
        // Position 20 fills the WHERE clause with the same uuid that position 1 writes. The update
        // can change any field except which row it targets, so it cannot give a card a new uuid.
        if (value.getUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUuid());
        }
      }
    };
    // Unlike the adapters, this statement takes no arguments, so one compiled instance can be
    // handed out repeatedly as is.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cards";
        return _query;
      }
    };
  }

  /**
   * Inserts every card in the list under one transaction, so a failure part way through leaves
   * none of them written. An empty list just commits an empty transaction.
   */
  @Override
  public void add(final List<Card> cards) {
    // Fails fast when this blocking method is called from inside a suspending Room transaction.
    // Every blocking method below that opens its own transaction makes the same check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCard.insert(cards);
      // Marked successful only after the whole batch has gone in. If insert throws, this line is
      // skipped and endTransaction in the finally block rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapping as the list form. Because of OR REPLACE, an existing row with a
   * clashing key is overwritten instead of causing a failure.
   */
  @Override
  public void add(final Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCard.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose uuid equals the card's uuid. A card with no stored row is not an error,
   * because the affected-row count from handle is discarded.
   */
  @Override
  public void delete(final Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each card by uuid within one transaction, so all deletions apply or none do if a
   * statement throws. Cards with a null uuid delete nothing.
   */
  @Override
  public void deleteList(final List<Card> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCard.handleMultiple(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with this card's uuid. If no row has that uuid, nothing is written and no
   * error is raised, because the returned row count is ignored.
   */
  @Override
  public void update(final Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form of update under one transaction. An abort on any card also rolls back the cards
   * already updated earlier in the same call.
   */
  @Override
  public void update(final List<Card> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCard.handleMultiple(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties cards. The shared statement is taken before the transaction begins and returned in the
   * finally block after endTransaction, so it goes back whether the delete commits or fails.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Runs the same DELETE FROM cards as clearTable, through the same shared statement. Only the
   * rows go; the table and its schema stay in place.
   */
  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Blocking read of cards whose id is NULL or 0. For example, rows with ids null, 0, 7 and -2
   * return the first two.
   */
  @Override
  public List<Card> getNewCardsList() {
    // A NULL id fails the == 0 test in SQL, which is why the query needs the separate IS NULL
    // condition.
    final String _sql = "SELECT * FROM cards WHERE id is null OR id == 0";
    // Takes a pooled query object with zero bind arguments. The inner finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The false argument asks DBUtil not to copy the cursor and null supplies no cancellation
      // signal. The cursor is closed in the inner finally, before the outer finally ends the
      // transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow raises
        // an exception for a missing name, so renaming a column in cards without updating these
        // strings breaks every read.
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
        final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
        final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "backSidePhoto");
        final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSidePhoto");
        final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
        final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeNumber");
        final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "printedNumber");
        final int _cursorIndexOfCardComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cardComment");
        final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNotes");
        final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHash");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStructureVersion");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
        final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
        final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeChanged");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        // Presized from the row count. Zero rows give an empty list, not null.
        final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Card _item;
          final String _tmpUuid;
          // String columns need no null check: Cursor.getString returns null for an SQL NULL.
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpCardName;
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
          final String _tmpBarcodeType;
          _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
          final String _tmpBackSidePhoto;
          _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
          final String _tmpFaceSidePhoto;
          _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
          final String _tmpBarcodeNumber;
          _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
          final String _tmpStripeNumber;
          _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
          final String _tmpPrintedNumber;
          _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
          final String _tmpCardComment;
          _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
          final String _tmpCardNotes;
          _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
          final String _tmpBrandHash;
          _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
          final Integer _tmpSort;
          // getInt turns NULL into 0, so the Integer columns test isNull first to keep null apart
          // from a stored 0. For example, sort NULL becomes null while sort 0 stays 0.
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpCardStructureVersion;
          _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
          // The three long fields are read with getLong and no null test. They assume a number is
          // stored, which the insert and update adapters provide.
          final long _tmpCreatedTime;
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
          final long _tmpUpdatedTime;
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
          final long _tmpViews;
          _tmpViews = _cursor.getLong(_cursorIndexOfViews);
          final Integer _tmpBarcodeChanged;
          if (_cursor.isNull(_cursorIndexOfBarcodeChanged)) {
            _tmpBarcodeChanged = null;
          } else {
            _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
          }
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          // The constructor arguments follow the table's column order. A new Card field must be
          // added here and in each of the other row mappings in this class.
          _item = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
          _result.add(_item);
        }
        // Marking a read-only transaction successful just lets endTransaction commit instead of
        // rolling back. The return value is fixed here, and both finally blocks run before the
        // caller receives it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query object goes back to Room's pool here, so nothing may use _statement after this
        // point.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of cards whose id is greater than 0, the other side of getNewCardsList. A
   * negative id matches neither method, so such a card appears in neither list.
   */
  @Override
  public List<Card> getCardsList() {
    final String _sql = "SELECT * FROM cards WHERE id is not null and id > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same order as getNewCardsList: the suspending-transaction check, then a transaction that
    // covers the whole cursor walk.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The nineteen lookups match the table's columns one to one. A schema change that drops
        // one of these names makes this method throw before any row is read.
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
        final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
        final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "backSidePhoto");
        final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSidePhoto");
        final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
        final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeNumber");
        final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "printedNumber");
        final int _cursorIndexOfCardComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cardComment");
        final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNotes");
        final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHash");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStructureVersion");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
        final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
        final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeChanged");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
        // Each row becomes one Card in cursor order. With no ORDER BY, the order is whatever
        // SQLite returns.
        while (_cursor.moveToNext()) {
          final Card _item;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpCardName;
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
          final String _tmpBarcodeType;
          _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
          final String _tmpBackSidePhoto;
          _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
          final String _tmpFaceSidePhoto;
          _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
          final String _tmpBarcodeNumber;
          _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
          final String _tmpStripeNumber;
          _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
          final String _tmpPrintedNumber;
          _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
          final String _tmpCardComment;
          _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
          final String _tmpCardNotes;
          _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
          final String _tmpBrandHash;
          _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
          final Integer _tmpSort;
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpCardStructureVersion;
          _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
          final long _tmpCreatedTime;
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
          final long _tmpUpdatedTime;
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
          final long _tmpViews;
          _tmpViews = _cursor.getLong(_cursorIndexOfViews);
          final Integer _tmpBarcodeChanged;
          if (_cursor.isNull(_cursorIndexOfBarcodeChanged)) {
            _tmpBarcodeChanged = null;
          } else {
            _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
          }
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          _item = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of rows with a non-null id whose status equals the argument. Unlike
   * getCardsList, it accepts id 0 and negative ids. Rows with a NULL status never match, since
   * NULL == ? is not true.
   */
  @Override
  public List<Card> getCardsListByStatus(final int status) {
    final String _sql = "SELECT * FROM cards WHERE id is not null and status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int status is bound as a long at position 1 of the pooled query, before the transaction
    // opens. The finally block below releases that query.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
        final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
        final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "backSidePhoto");
        final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSidePhoto");
        final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
        final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeNumber");
        final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "printedNumber");
        final int _cursorIndexOfCardComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cardComment");
        final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNotes");
        final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHash");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStructureVersion");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
        final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
        final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeChanged");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
        // Mapping is the same as in the other blocking reads. The WHERE clause has already
        // enforced the status and non-null id rules, so no row is filtered here.
        while (_cursor.moveToNext()) {
          final Card _item;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpCardName;
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
          final String _tmpBarcodeType;
          _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
          final String _tmpBackSidePhoto;
          _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
          final String _tmpFaceSidePhoto;
          _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
          final String _tmpBarcodeNumber;
          _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
          final String _tmpStripeNumber;
          _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
          final String _tmpPrintedNumber;
          _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
          final String _tmpCardComment;
          _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
          final String _tmpCardNotes;
          _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
          final String _tmpBrandHash;
          _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
          final Integer _tmpSort;
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpCardStructureVersion;
          _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
          final long _tmpCreatedTime;
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
          final long _tmpUpdatedTime;
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
          final long _tmpViews;
          _tmpViews = _cursor.getLong(_cursorIndexOfViews);
          final Integer _tmpBarcodeChanged;
          if (_cursor.isNull(_cursorIndexOfBarcodeChanged)) {
            _tmpBarcodeChanged = null;
          } else {
            _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
          }
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          // _tmpStatus can only equal the requested status here, because rows with any other
          // status never reach the cursor.
          _item = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that reads every row of cards each time it is subscribed. Nothing runs until
   * subscription, and the query then runs on the subscribing thread.
   */
  @Override
  public Single<List<Card>> getFullCardsList() {
    final String _sql = "SELECT * FROM cards";
    // The pooled statement is taken when the Single is built, not at subscription, and held until
    // the callable is finalized. Subscribing to the same Single again reruns this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Card>>() {
      @Override
      public List<Card> call() throws Exception {
        // Opens its own transaction without the assertNotSuspendingTransaction check the blocking
        // reads make.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
            final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
            final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "backSidePhoto");
            final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSidePhoto");
            final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
            final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeNumber");
            final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "printedNumber");
            final int _cursorIndexOfCardComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cardComment");
            final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNotes");
            final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHash");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStructureVersion");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
            final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeChanged");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
            // The row mapping matches the blocking reads, so a Card from this Single has the same
            // null and default rules as one from getCardsList.
            while (_cursor.moveToNext()) {
              final Card _item;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpCardName;
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
              final String _tmpBarcodeType;
              _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
              final String _tmpBackSidePhoto;
              _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
              final String _tmpFaceSidePhoto;
              _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
              final String _tmpBarcodeNumber;
              _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
              final String _tmpStripeNumber;
              _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
              final String _tmpPrintedNumber;
              _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
              final String _tmpCardComment;
              _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
              final String _tmpCardNotes;
              _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
              final String _tmpBrandHash;
              _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
              final Integer _tmpSort;
              if (_cursor.isNull(_cursorIndexOfSort)) {
                _tmpSort = null;
              } else {
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              }
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpCardStructureVersion;
              _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
              final long _tmpCreatedTime;
              _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
              final long _tmpUpdatedTime;
              _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
              final long _tmpViews;
              _tmpViews = _cursor.getLong(_cursorIndexOfViews);
              final Integer _tmpBarcodeChanged;
              if (_cursor.isNull(_cursorIndexOfBarcodeChanged)) {
                _tmpBarcodeChanged = null;
              } else {
                _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
              }
              final Integer _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              }
              _item = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
              _result.add(_item);
            }
            // Becomes the Single's value. An empty table gives an empty list, not an error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The release is tied to finalization of this callable, not to the end of a subscription.
      // The statement stays out of the pool for as long as the Single is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a Single for the card with the given uuid. LIMIT 1 caps the read at one row even if
   * several rows shared a uuid.
   */
  @Override
  public Single<Card> getByUUID(final String uuid) {
    final String _sql = "SELECT * FROM cards WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and uuid = NULL matches no row, so that Single fails with
    // EmptyResultSetException every time.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createSingle(new Callable<Card>() {
      @Override
      public Card call() throws Exception {
        // No transaction wraps this read, unlike getFullCardsList. The bound statement from the
        // enclosing method is run as is.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "backSidePhoto");
          final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSidePhoto");
          final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
          final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeNumber");
          final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "printedNumber");
          final int _cursorIndexOfCardComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cardComment");
          final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNotes");
          final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHash");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStructureVersion");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeChanged");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Card _result;
          // moveToFirst returns false for an empty result, which leaves _result null and leads to
          // the exception below.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpCardName;
            _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            final String _tmpBackSidePhoto;
            _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
            final String _tmpFaceSidePhoto;
            _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
            final String _tmpBarcodeNumber;
            _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
            final String _tmpStripeNumber;
            _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
            final String _tmpPrintedNumber;
            _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
            final String _tmpCardComment;
            _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
            final String _tmpCardNotes;
            _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
            final String _tmpBrandHash;
            _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpCardStructureVersion;
            _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final Integer _tmpBarcodeChanged;
            if (_cursor.isNull(_cursorIndexOfBarcodeChanged)) {
              _tmpBarcodeChanged = null;
            } else {
              _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
          } else {
            _result = null;
          }
          // A missing card surfaces as an error on the Single, not as a null value, since a Single
          // cannot emit null. Subscribers must handle EmptyResultSetException to treat not found.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same finalize-based release as getFullCardsList. The bound uuid stays on the statement
      // until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData holding the row count of cards. Room recomputes it when its invalidation
   * tracker reports a change to cards while the LiveData has active observers.
   */
  @Override
  public LiveData<Integer> getCardCount() {
    final String _sql = "SELECT COUNT(*) FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names cards only, so writes to other tables never trigger a recount. The
    // false flag has Room run the callable on its query executor, not its transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cards"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even for an empty table, so the value is normally 0 rather
          // than null. The null branches only cover an empty cursor or a NULL cell.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, so it stays held while the
      // LiveData keeps the callable alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single of the cards whose stripeNumber is neither NULL nor the empty string. A value made only
   * of spaces still counts as present, because nothing is trimmed.
   */
  @Override
  public Single<List<Card>> getCardsWithMagnetic() {
    final String _sql = "SELECT * FROM cards WHERE stripeNumber IS NOT NULL AND stripeNumber!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Card>>() {
      @Override
      public List<Card> call() throws Exception {
        // No transaction and no success marker here: the cursor is read directly and only closed
        // in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "backSidePhoto");
          final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSidePhoto");
          final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
          final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeNumber");
          final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "printedNumber");
          final int _cursorIndexOfCardComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cardComment");
          final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNotes");
          final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHash");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStructureVersion");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeChanged");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
          // Each matching row maps to a Card exactly as in getFullCardsList. The stripeNumber
          // field of every result is therefore non-null and non-empty.
          while (_cursor.moveToNext()) {
            final Card _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpCardName;
            _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            final String _tmpBackSidePhoto;
            _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
            final String _tmpFaceSidePhoto;
            _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
            final String _tmpBarcodeNumber;
            _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
            final String _tmpStripeNumber;
            _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
            final String _tmpPrintedNumber;
            _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
            final String _tmpCardComment;
            _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
            final String _tmpCardNotes;
            _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
            final String _tmpBrandHash;
            _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpCardStructureVersion;
            _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final Integer _tmpBarcodeChanged;
            if (_cursor.isNull(_cursorIndexOfBarcodeChanged)) {
              _tmpBarcodeChanged = null;
            } else {
              _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
            _result.add(_item);
          }
          // The list may be empty, in which case the Single succeeds with it rather than failing.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of cards with a NULL or empty cardName, each paired with the brand row whose id
   * equals the card's brandHash. The LEFT JOIN keeps a card even when no brand matches, and the
   * brand columns, including shopName, are then NULL for that row.
   */
  @Override
  public List<BrandedCard> selectEmptyCardNameCardsList() {
    final String _sql = "SELECT * FROM cards LEFT JOIN brands on cards.brandHash = brands.id WHERE cardName is null or cardName == \"\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Card and brand columns share one cursor. Each lookup by name yields a single index,
        // whichever table the column came from.
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
        final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
        final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "backSidePhoto");
        final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSidePhoto");
        final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
        final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeNumber");
        final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "printedNumber");
        final int _cursorIndexOfCardComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cardComment");
        final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNotes");
        final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHash");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStructureVersion");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
        final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
        final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeChanged");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        // These lookups repeat the names barcodeType and id, so they yield the same indexes as the
        // lookups above rather than separate brand columns. The null test below therefore checks
        // those two cells twice.
        final int _cursorIndexOfBarcodeType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
        final List<BrandedCard> _result = new ArrayList<BrandedCard>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BrandedCard _item;
          final Card _tmpCard;
          // A Card is built unless every listed cell is NULL. The adapters in this class write
          // createdTime, updatedTime and views on every insert and update, so a row stored through
          // them has non-null cells here and gets a Card.
          if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCardName) && _cursor.isNull(_cursorIndexOfBarcodeType) && _cursor.isNull(_cursorIndexOfBackSidePhoto) && _cursor.isNull(_cursorIndexOfFaceSidePhoto) && _cursor.isNull(_cursorIndexOfBarcodeNumber) && _cursor.isNull(_cursorIndexOfStripeNumber) && _cursor.isNull(_cursorIndexOfPrintedNumber) && _cursor.isNull(_cursorIndexOfCardComment) && _cursor.isNull(_cursorIndexOfCardNotes) && _cursor.isNull(_cursorIndexOfBrandHash) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCardStructureVersion) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfUpdatedTime) && _cursor.isNull(_cursorIndexOfViews) && _cursor.isNull(_cursorIndexOfBarcodeChanged) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfBarcodeType_1) && _cursor.isNull(_cursorIndexOfId_1))) {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpCardName;
            _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            final String _tmpBackSidePhoto;
            _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
            final String _tmpFaceSidePhoto;
            _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
            final String _tmpBarcodeNumber;
            _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
            final String _tmpStripeNumber;
            _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
            final String _tmpPrintedNumber;
            _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
            final String _tmpCardComment;
            _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
            final String _tmpCardNotes;
            _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
            final String _tmpBrandHash;
            _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpCardStructureVersion;
            _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final Integer _tmpBarcodeChanged;
            if (_cursor.isNull(_cursorIndexOfBarcodeChanged)) {
              _tmpBarcodeChanged = null;
            } else {
              _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpCard = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
          }  else  {
            _tmpCard = null;
          }
          // The shopName text goes to the converter whether or not a brand matched, so the
          // converter can receive null for a card without a brand.
          final ShopName _tmpBrand;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfShopName);
          _tmpBrand = __brandNameConverter.stringToObject(_tmp);
          // Each result row gives one BrandedCard. A card whose brandHash matches several brand
          // rows would appear once for each match.
          _item = new BrandedCard(_tmpCard,_tmpBrand);
          _result.add(_item);
        }
        // Read-only commit as in the other blocking reads. The cursor and statement are cleaned up
        // in the inner finally before the transaction ends.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * LiveData over a query supplied by the caller that joins cards and brands. Any column the query
   * leaves out is tolerated and mapped to a default, so the same mapping serves many different
   * select lists.
   */
  @Override
  public LiveData<List<CardWithBrand>> getJoinTables(final SupportSQLiteQuery _internalQuery) {
    // Observes both cards and brands. If the supplied query reads another table, changes there do
    // not refresh this LiveData. The true flag makes Room run the callable on its transaction
    // executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cards","brands"}, true, new Callable<List<CardWithBrand>>() {
      @Override
      public List<CardWithBrand> call() throws Exception {
        __db.beginTransaction();
        try {
          // The caller's query object is used as is and never released here; its lifetime belongs
          // to the caller.
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
          try {
            // getColumnIndex returns -1 for an absent column instead of throwing. Every read below
            // checks for -1 before touching the cursor.
            final int _cursorIndexOfCardBgColor = CursorUtil.getColumnIndex(_cursor, "cardBgColor");
            // The logo is read from the column named logo_44X30. A query that aliases it under
            // another name leaves the logo null.
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndex(_cursor, "logo_44X30");
            final int _cursorIndexOfShopName = CursorUtil.getColumnIndex(_cursor, "shopName");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            final int _cursorIndexOfCardName = CursorUtil.getColumnIndex(_cursor, "cardName");
            final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndex(_cursor, "barcodeType");
            final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndex(_cursor, "backSidePhoto");
            final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndex(_cursor, "faceSidePhoto");
            final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndex(_cursor, "barcodeNumber");
            final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndex(_cursor, "stripeNumber");
            final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndex(_cursor, "printedNumber");
            final int _cursorIndexOfCardComment = CursorUtil.getColumnIndex(_cursor, "cardComment");
            final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndex(_cursor, "cardNotes");
            final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndex(_cursor, "brandHash");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndex(_cursor, "cardStructureVersion");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "updatedTime");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndex(_cursor, "views");
            final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndex(_cursor, "barcodeChanged");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final List<CardWithBrand> _result = new ArrayList<CardWithBrand>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CardWithBrand _item;
              final String _tmpBg;
              // Brand-side values are read outside the card's null test, so a row with only brand
              // columns still yields a CardWithBrand carrying brand data.
              if (_cursorIndexOfCardBgColor == -1) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfCardBgColor);
              }
              final String _tmpLogo;
              if (_cursorIndexOfLogo == -1) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final ShopName _tmpShopName;
              if (_cursorIndexOfShopName == -1) {
                _tmpShopName = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfShopName);
                _tmpShopName = __brandNameConverter.stringToObject(_tmp);
              }
              final Card _tmpCard;
              // The card is null only when each of the nineteen card columns is either absent from
              // the query or NULL in this row. For example, SELECT cardBgColor, logo_44X30,
              // shopName FROM brands yields items whose card is null.
              if (! ((_cursorIndexOfUuid == -1 || _cursor.isNull(_cursorIndexOfUuid)) && (_cursorIndexOfCardName == -1 || _cursor.isNull(_cursorIndexOfCardName)) && (_cursorIndexOfBarcodeType == -1 || _cursor.isNull(_cursorIndexOfBarcodeType)) && (_cursorIndexOfBackSidePhoto == -1 || _cursor.isNull(_cursorIndexOfBackSidePhoto)) && (_cursorIndexOfFaceSidePhoto == -1 || _cursor.isNull(_cursorIndexOfFaceSidePhoto)) && (_cursorIndexOfBarcodeNumber == -1 || _cursor.isNull(_cursorIndexOfBarcodeNumber)) && (_cursorIndexOfStripeNumber == -1 || _cursor.isNull(_cursorIndexOfStripeNumber)) && (_cursorIndexOfPrintedNumber == -1 || _cursor.isNull(_cursorIndexOfPrintedNumber)) && (_cursorIndexOfCardComment == -1 || _cursor.isNull(_cursorIndexOfCardComment)) && (_cursorIndexOfCardNotes == -1 || _cursor.isNull(_cursorIndexOfCardNotes)) && (_cursorIndexOfBrandHash == -1 || _cursor.isNull(_cursorIndexOfBrandHash)) && (_cursorIndexOfSort == -1 || _cursor.isNull(_cursorIndexOfSort)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfCardStructureVersion == -1 || _cursor.isNull(_cursorIndexOfCardStructureVersion)) && (_cursorIndexOfCreatedTime == -1 || _cursor.isNull(_cursorIndexOfCreatedTime)) && (_cursorIndexOfUpdatedTime == -1 || _cursor.isNull(_cursorIndexOfUpdatedTime)) && (_cursorIndexOfViews == -1 || _cursor.isNull(_cursorIndexOfViews)) && (_cursorIndexOfBarcodeChanged == -1 || _cursor.isNull(_cursorIndexOfBarcodeChanged)) && (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) )) {
                final String _tmpUuid;
                if (_cursorIndexOfUuid == -1) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpCardName;
                if (_cursorIndexOfCardName == -1) {
                  _tmpCardName = null;
                } else {
                  _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
                }
                final String _tmpBarcodeType;
                if (_cursorIndexOfBarcodeType == -1) {
                  _tmpBarcodeType = null;
                } else {
                  _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
                }
                final String _tmpBackSidePhoto;
                if (_cursorIndexOfBackSidePhoto == -1) {
                  _tmpBackSidePhoto = null;
                } else {
                  _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
                }
                final String _tmpFaceSidePhoto;
                if (_cursorIndexOfFaceSidePhoto == -1) {
                  _tmpFaceSidePhoto = null;
                } else {
                  _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
                }
                final String _tmpBarcodeNumber;
                if (_cursorIndexOfBarcodeNumber == -1) {
                  _tmpBarcodeNumber = null;
                } else {
                  _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
                }
                final String _tmpStripeNumber;
                if (_cursorIndexOfStripeNumber == -1) {
                  _tmpStripeNumber = null;
                } else {
                  _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
                }
                final String _tmpPrintedNumber;
                if (_cursorIndexOfPrintedNumber == -1) {
                  _tmpPrintedNumber = null;
                } else {
                  _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
                }
                final String _tmpCardComment;
                if (_cursorIndexOfCardComment == -1) {
                  _tmpCardComment = null;
                } else {
                  _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
                }
                final String _tmpCardNotes;
                if (_cursorIndexOfCardNotes == -1) {
                  _tmpCardNotes = null;
                } else {
                  _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
                }
                final String _tmpBrandHash;
                if (_cursorIndexOfBrandHash == -1) {
                  _tmpBrandHash = null;
                } else {
                  _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
                }
                final Integer _tmpSort;
                if (_cursorIndexOfSort == -1 || _cursor.isNull(_cursorIndexOfSort)) {
                  _tmpSort = null;
                } else {
                  _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                }
                final Integer _tmpId;
                if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpCardStructureVersion;
                if (_cursorIndexOfCardStructureVersion == -1) {
                  _tmpCardStructureVersion = null;
                } else {
                  _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
                }
                // An absent createdTime, updatedTime or views column becomes 0, while absent
                // nullable fields become null. A query selecting only uuid and cardName yields a
                // Card with those two set, zero for the three longs and null everywhere else.
                final long _tmpCreatedTime;
                if (_cursorIndexOfCreatedTime == -1) {
                  _tmpCreatedTime = 0;
                } else {
                  _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                }
                final long _tmpUpdatedTime;
                if (_cursorIndexOfUpdatedTime == -1) {
                  _tmpUpdatedTime = 0;
                } else {
                  _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                }
                final long _tmpViews;
                if (_cursorIndexOfViews == -1) {
                  _tmpViews = 0;
                } else {
                  _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                }
                final Integer _tmpBarcodeChanged;
                if (_cursorIndexOfBarcodeChanged == -1 || _cursor.isNull(_cursorIndexOfBarcodeChanged)) {
                  _tmpBarcodeChanged = null;
                } else {
                  _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
                }
                final Integer _tmpStatus;
                if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _tmpCard = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
              }  else  {
                _tmpCard = null;
              }
              // Built from the card, which may be null, the background colour text, the logo text
              // and the converted ShopName.
              _item = new CardWithBrand(_tmpCard,_tmpBg,_tmpLogo,_tmpShopName);
              _result.add(_item);
            }
            // The transaction covers only this one query and commits with no changes. It ends
            // after the cursor closes in the inner finally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * One-shot Single version of getJoinTables, with the same tolerant column mapping. The query
   * runs once per subscription, and nothing watches for later table changes.
   */
  @Override
  public Single<List<CardWithBrand>> getJoinTablesList(final SupportSQLiteQuery _internalQuery) {
    return RxRoom.createSingle(new Callable<List<CardWithBrand>>() {
      @Override
      public List<CardWithBrand> call() throws Exception {
        // Opens its own transaction inside the callable, on the thread that subscribes. The
        // caller's query object is neither acquired nor released here.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
          try {
            final int _cursorIndexOfCardBgColor = CursorUtil.getColumnIndex(_cursor, "cardBgColor");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndex(_cursor, "logo_44X30");
            final int _cursorIndexOfShopName = CursorUtil.getColumnIndex(_cursor, "shopName");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            final int _cursorIndexOfCardName = CursorUtil.getColumnIndex(_cursor, "cardName");
            final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndex(_cursor, "barcodeType");
            final int _cursorIndexOfBackSidePhoto = CursorUtil.getColumnIndex(_cursor, "backSidePhoto");
            final int _cursorIndexOfFaceSidePhoto = CursorUtil.getColumnIndex(_cursor, "faceSidePhoto");
            final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndex(_cursor, "barcodeNumber");
            final int _cursorIndexOfStripeNumber = CursorUtil.getColumnIndex(_cursor, "stripeNumber");
            final int _cursorIndexOfPrintedNumber = CursorUtil.getColumnIndex(_cursor, "printedNumber");
            final int _cursorIndexOfCardComment = CursorUtil.getColumnIndex(_cursor, "cardComment");
            final int _cursorIndexOfCardNotes = CursorUtil.getColumnIndex(_cursor, "cardNotes");
            final int _cursorIndexOfBrandHash = CursorUtil.getColumnIndex(_cursor, "brandHash");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfCardStructureVersion = CursorUtil.getColumnIndex(_cursor, "cardStructureVersion");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "updatedTime");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndex(_cursor, "views");
            final int _cursorIndexOfBarcodeChanged = CursorUtil.getColumnIndex(_cursor, "barcodeChanged");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final List<CardWithBrand> _result = new ArrayList<CardWithBrand>(_cursor.getCount());
            // Each row becomes one CardWithBrand in cursor order. The caller's query decides
            // filtering and ordering, since none is applied here.
            while (_cursor.moveToNext()) {
              final CardWithBrand _item;
              final String _tmpBg;
              if (_cursorIndexOfCardBgColor == -1) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfCardBgColor);
              }
              final String _tmpLogo;
              if (_cursorIndexOfLogo == -1) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final ShopName _tmpShopName;
              if (_cursorIndexOfShopName == -1) {
                _tmpShopName = null;
              } else {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfShopName);
                _tmpShopName = __brandNameConverter.stringToObject(_tmp);
              }
              final Card _tmpCard;
              // The same absent-or-NULL rule as in getJoinTables decides whether a Card is built
              // for this row.
              if (! ((_cursorIndexOfUuid == -1 || _cursor.isNull(_cursorIndexOfUuid)) && (_cursorIndexOfCardName == -1 || _cursor.isNull(_cursorIndexOfCardName)) && (_cursorIndexOfBarcodeType == -1 || _cursor.isNull(_cursorIndexOfBarcodeType)) && (_cursorIndexOfBackSidePhoto == -1 || _cursor.isNull(_cursorIndexOfBackSidePhoto)) && (_cursorIndexOfFaceSidePhoto == -1 || _cursor.isNull(_cursorIndexOfFaceSidePhoto)) && (_cursorIndexOfBarcodeNumber == -1 || _cursor.isNull(_cursorIndexOfBarcodeNumber)) && (_cursorIndexOfStripeNumber == -1 || _cursor.isNull(_cursorIndexOfStripeNumber)) && (_cursorIndexOfPrintedNumber == -1 || _cursor.isNull(_cursorIndexOfPrintedNumber)) && (_cursorIndexOfCardComment == -1 || _cursor.isNull(_cursorIndexOfCardComment)) && (_cursorIndexOfCardNotes == -1 || _cursor.isNull(_cursorIndexOfCardNotes)) && (_cursorIndexOfBrandHash == -1 || _cursor.isNull(_cursorIndexOfBrandHash)) && (_cursorIndexOfSort == -1 || _cursor.isNull(_cursorIndexOfSort)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfCardStructureVersion == -1 || _cursor.isNull(_cursorIndexOfCardStructureVersion)) && (_cursorIndexOfCreatedTime == -1 || _cursor.isNull(_cursorIndexOfCreatedTime)) && (_cursorIndexOfUpdatedTime == -1 || _cursor.isNull(_cursorIndexOfUpdatedTime)) && (_cursorIndexOfViews == -1 || _cursor.isNull(_cursorIndexOfViews)) && (_cursorIndexOfBarcodeChanged == -1 || _cursor.isNull(_cursorIndexOfBarcodeChanged)) && (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) )) {
                final String _tmpUuid;
                if (_cursorIndexOfUuid == -1) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpCardName;
                if (_cursorIndexOfCardName == -1) {
                  _tmpCardName = null;
                } else {
                  _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
                }
                final String _tmpBarcodeType;
                if (_cursorIndexOfBarcodeType == -1) {
                  _tmpBarcodeType = null;
                } else {
                  _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
                }
                final String _tmpBackSidePhoto;
                if (_cursorIndexOfBackSidePhoto == -1) {
                  _tmpBackSidePhoto = null;
                } else {
                  _tmpBackSidePhoto = _cursor.getString(_cursorIndexOfBackSidePhoto);
                }
                final String _tmpFaceSidePhoto;
                if (_cursorIndexOfFaceSidePhoto == -1) {
                  _tmpFaceSidePhoto = null;
                } else {
                  _tmpFaceSidePhoto = _cursor.getString(_cursorIndexOfFaceSidePhoto);
                }
                final String _tmpBarcodeNumber;
                if (_cursorIndexOfBarcodeNumber == -1) {
                  _tmpBarcodeNumber = null;
                } else {
                  _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
                }
                final String _tmpStripeNumber;
                if (_cursorIndexOfStripeNumber == -1) {
                  _tmpStripeNumber = null;
                } else {
                  _tmpStripeNumber = _cursor.getString(_cursorIndexOfStripeNumber);
                }
                final String _tmpPrintedNumber;
                if (_cursorIndexOfPrintedNumber == -1) {
                  _tmpPrintedNumber = null;
                } else {
                  _tmpPrintedNumber = _cursor.getString(_cursorIndexOfPrintedNumber);
                }
                final String _tmpCardComment;
                if (_cursorIndexOfCardComment == -1) {
                  _tmpCardComment = null;
                } else {
                  _tmpCardComment = _cursor.getString(_cursorIndexOfCardComment);
                }
                final String _tmpCardNotes;
                if (_cursorIndexOfCardNotes == -1) {
                  _tmpCardNotes = null;
                } else {
                  _tmpCardNotes = _cursor.getString(_cursorIndexOfCardNotes);
                }
                final String _tmpBrandHash;
                if (_cursorIndexOfBrandHash == -1) {
                  _tmpBrandHash = null;
                } else {
                  _tmpBrandHash = _cursor.getString(_cursorIndexOfBrandHash);
                }
                final Integer _tmpSort;
                if (_cursorIndexOfSort == -1 || _cursor.isNull(_cursorIndexOfSort)) {
                  _tmpSort = null;
                } else {
                  _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                }
                final Integer _tmpId;
                if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpCardStructureVersion;
                if (_cursorIndexOfCardStructureVersion == -1) {
                  _tmpCardStructureVersion = null;
                } else {
                  _tmpCardStructureVersion = _cursor.getString(_cursorIndexOfCardStructureVersion);
                }
                final long _tmpCreatedTime;
                if (_cursorIndexOfCreatedTime == -1) {
                  _tmpCreatedTime = 0;
                } else {
                  _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                }
                final long _tmpUpdatedTime;
                if (_cursorIndexOfUpdatedTime == -1) {
                  _tmpUpdatedTime = 0;
                } else {
                  _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                }
                final long _tmpViews;
                if (_cursorIndexOfViews == -1) {
                  _tmpViews = 0;
                } else {
                  _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                }
                final Integer _tmpBarcodeChanged;
                if (_cursorIndexOfBarcodeChanged == -1 || _cursor.isNull(_cursorIndexOfBarcodeChanged)) {
                  _tmpBarcodeChanged = null;
                } else {
                  _tmpBarcodeChanged = _cursor.getInt(_cursorIndexOfBarcodeChanged);
                }
                final Integer _tmpStatus;
                if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _tmpCard = new Card(_tmpUuid,_tmpCardName,_tmpBarcodeType,_tmpBackSidePhoto,_tmpFaceSidePhoto,_tmpBarcodeNumber,_tmpStripeNumber,_tmpPrintedNumber,_tmpCardComment,_tmpCardNotes,_tmpBrandHash,_tmpSort,_tmpId,_tmpCardStructureVersion,_tmpCreatedTime,_tmpUpdatedTime,_tmpViews,_tmpBarcodeChanged,_tmpStatus);
              }  else  {
                _tmpCard = null;
              }
              _item = new CardWithBrand(_tmpCard,_tmpBg,_tmpLogo,_tmpShopName);
              _result.add(_item);
            }
            // The result reaches the subscriber after the cursor closes and the transaction ends.
            // An exception thrown here ends the Single with an error instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}

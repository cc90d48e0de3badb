/*
 * Room data access for the faq table. The constructor prepares an insert-or-replace adapter and a
 * shared delete statement, and insert and clearTable run them synchronously, each inside its own
 * transaction. observeFaqList wraps a full-table read in an RxJava Single that queries only when
 * subscribed.
 */
package com.quadavik.model.data.db.support;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadavik.entity.Faq;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaqDao_Impl implements FaqDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Faq> __insertionAdapterOfFaq;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public FaqDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaq = new EntityInsertionAdapter<Faq>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so Faq(0, ...) is inserted with a NULL id. Faq(5, ...)
        // keeps id 5 and, under OR REPLACE, overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `faq` (`id`,`title`,`description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Faq value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM faq";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Faq> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements of posts go through one adapter call inside the transaction. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
      __insertionAdapterOfFaq.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it returns to the shared pool even when the delete throws.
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

  @Override
  public Single<List<Faq>> observeFaqList() {
    final String _sql = "SELECT * FROM faq";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Faq>>() {
      @Override
      public List<Faq> call() throws Exception {
        // The transaction is marked successful only after every row has been copied into the list.
        // An exception while reading skips that step and leaves it to roll back.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final List<Faq> _result = new ArrayList<Faq>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Faq _item;
              final int _tmpId;
              // An empty table yields an empty list. A NULL title or description comes back from
              // getString as null and is passed to Faq unchanged.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _item = new Faq(_tmpId,_tmpTitle,_tmpDescription);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object goes back to Room's pool only when this Callable is garbage-collected, so
      // it lives as long as the Single does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

/*
 * Declares insert, update, delete and query operations on a SQL store, addressed by table name,
 * where clauses and ContentValues rows.
 */
package storage;

import kotlin.jvm.functions.Function1;

import android.content.ContentValues;

public interface SqlStorage {
    void insert(String table, String nullColumnHack, ContentValues values);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    void delete(String table, String whereClause, String[] whereArgs);

    void insertOrThrow(String table, String nullColumnHack, ContentValues values);

    /**
     * Query results are handed to the callback instead of being returned.
     */
    void query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit, Function1 callback);
}

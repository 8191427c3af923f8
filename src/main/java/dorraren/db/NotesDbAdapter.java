/*
 * Each subclass passes a file name, so every book gets its own database with the same notes table.
 * Callers must call open() before create, getall or delete, since db stays null until then. getall
 * keeps its cursor so that close can release it before closing the helper.
 */
package dorraren.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved words of one book: rows of (_id, ch, thisitem, str) in the table notes of that book's own
 * database file.
 */
public class NotesDbAdapter {

	private static final String TABLE = "notes";
	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;
	private Cursor cursor;

	protected NotesDbAdapter(Context ctx, String dbName) {
		// Version 1 with an empty onUpgrade, so onCreate runs only when the file does not exist
		// yet.
		helper = new SQLiteOpenHelper(ctx, dbName, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table notes (_id integer primary key autoincrement, "
						+ "ch integer, thisitem integer, str text)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public NotesDbAdapter open() {
		db = helper.getWritableDatabase();
		return this;
	}

	/** Adds one saved entry and returns its _id. */
	public long create(int ch, int thisitem, String str) {
		ContentValues values = new ContentValues();
		values.put("ch", ch);
		values.put("thisitem", thisitem);
		values.put("str", str);
		// SQLiteDatabase.insert gives -1 instead of an id when the row cannot be written.
		return db.insert(TABLE, null, values);
	}

	public Cursor getall() {
		return cursor = db.query(TABLE, new String[] { "_id", "ch", "thisitem", "str" }, null,
				null, null, null, null);
	}

	public boolean delete(long rowId) {
		// True only if some row had that _id; an unknown id gives false.
		return db.delete(TABLE, "_id=?", new String[] { String.valueOf(rowId) }) > 0;
	}

	/** Closes the last cursor that getall gave and the database. */
	public void close() {
		if (cursor != null) {
			cursor.close();
		}
		helper.close();
	}
}

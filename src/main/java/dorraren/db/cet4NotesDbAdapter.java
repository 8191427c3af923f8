/*
 * Fixes the file passed to NotesDbAdapter; callers must still call open() before use.
 */
package dorraren.db;

import android.content.Context;

/** Saved words of the cet4 book, kept in cet4notes.db. */
public class cet4NotesDbAdapter extends NotesDbAdapter {

	public cet4NotesDbAdapter(Context ctx) {
		super(ctx, "cet4notes.db");
	}
}

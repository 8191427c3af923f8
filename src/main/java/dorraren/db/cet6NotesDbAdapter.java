/*
 * Uses the same table as every book, in a separate file, so CET6 rows never mix with the others.
 */
package dorraren.db;

import android.content.Context;

/** Saved words of the cet6 book, kept in cet6notes.db. */
public class cet6NotesDbAdapter extends NotesDbAdapter {

	public cet6NotesDbAdapter(Context ctx) {
		super(ctx, "cet6notes.db");
	}
}

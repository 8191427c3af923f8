/*
 * Only fixes the file name; the table, queries and open/close come from NotesDbAdapter.
 */
package dorraren.db;

import android.content.Context;

/** Saved words of the GK book, kept in gknotes.db. */
public class GKNotesDbAdapter extends NotesDbAdapter {

	public GKNotesDbAdapter(Context ctx) {
		super(ctx, "gknotes.db");
	}
}

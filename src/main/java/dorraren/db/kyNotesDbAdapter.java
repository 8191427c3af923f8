/*
 * Inherits all behavior; only the file name it passes to NotesDbAdapter differs.
 */
package dorraren.db;

import android.content.Context;

/** Saved words of the ky book, kept in kynotes.db. */
public class kyNotesDbAdapter extends NotesDbAdapter {

	public kyNotesDbAdapter(Context ctx) {
		super(ctx, "kynotes.db");
	}
}

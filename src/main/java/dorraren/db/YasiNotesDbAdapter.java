/*
 * Reuses NotesDbAdapter unchanged with its own file, so Yasi saves stay separate.
 */
package dorraren.db;

import android.content.Context;

/** Saved words of the Yasi book, kept in yasinotes.db. */
public class YasiNotesDbAdapter extends NotesDbAdapter {

	public YasiNotesDbAdapter(Context ctx) {
		super(ctx, "yasinotes.db");
	}
}

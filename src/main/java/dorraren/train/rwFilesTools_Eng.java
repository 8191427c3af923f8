/*
 * Screens extend this class to inherit rdFrAst and the static FLAG. Because FLAG is static, a
 * value set on one screen holds for every screen opened later in the same process.
 */
package dorraren.train;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;

import com.tencent.mobwin.AdView;

/**
 * Base screen: the ad bar's state that every screen shares, and reading a word file from assets.
 */
public class rwFilesTools_Eng extends Activity {

	/** FLAG true keeps the ad hidden on every screen; false shows it. */
	public static boolean FLAG = false;
	/** Charset of the asset files (UTF-16 with a byte-order mark). */
	public static final String ENCODING = "UNICODE";
	/** Assigned by each screen's setAD() and read again in its onResume(). */
	protected AdView adview;

	/**
	 * Returns the whole text of an asset decoded with the given charset; a missing or unreadable
	 * asset gives "", so callers can trim and split it.
	 */
	public String rdFrAst(String fileName, String encoding) {
		try {
			InputStream in = getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// read gives -1 at end of stream; each pass appends only the n bytes it read.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			// An unknown charset name throws UnsupportedEncodingException, which is an
			// IOException, so it also gives "".
			return new String(out.toByteArray(), encoding);
		} catch (IOException e) {
			return "";
		}
	}
}

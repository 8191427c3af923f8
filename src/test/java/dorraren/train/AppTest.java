/*
 * Drives the app through Robolectric starting from ControlPanelActivity. panel builds the main
 * screen, tap clicks a view and returns the Intent it started, and open builds the screen that
 * Intent names, so menu, reader, hot and list reach each screen by the same taps a user makes. The
 * Book table supplies per-book view-id suffixes, asset names and titles, from which id builds R.id
 * names by reflection. Assertions read views, toasts, dialogs, SharedPreferences and the list
 * cursor, and compare entries with lines read straight from the assets.
 */
package dorraren.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import dorraren.cet46.Cet4Activity;
import dorraren.cet46.Cet4HotActivity;
import dorraren.cet46.Cet4SingleChp_Activity;
import dorraren.cet46.Cet6Activity;
import dorraren.cet46.Cet6HotActivity;
import dorraren.cet46.Cet6SingleChp_Activity;
import dorraren.gk.GKActivity;
import dorraren.gk.GKSingleChp_Activity;
import dorraren.kaoyan.kaoyanActivity;
import dorraren.kaoyan.kaoyanHotActivity;
import dorraren.kaoyan.kaoyanSingleChp_Activity;
import dorraren.yasi.YasiActivity;
import dorraren.yasi.yasiSingleChp_Activity;

/** Every job of the app, run from its start as a user taps through it, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** One word book: how the main menu reaches it and what its screens are. */
	static final class Book {
		/**
		 * Id of the main-menu button that opens this book's chapter menu.
		 */
		final int button;
		final Class<?> menu, reader, list, hot;
		/**
		 * ids is the suffix of the menu's view ids ("4" gives bt_chp3_4), and file is the prefix
		 * of the chapter assets ("cet4_" with chapter 7 gives cet4_7.txt). title is the title-bar
		 * text before the chapter number. hot and hotFile are null for books with no core-word
		 * screen.
		 */
		final String ids, file, title, hotFile;

		Book(int button, Class<?> menu, String ids, Class<?> reader, String file, String title,
				Class<?> list, Class<?> hot, String hotFile) {
			this.button = button; this.menu = menu; this.ids = ids; this.reader = reader;
			this.file = file; this.title = title; this.list = list; this.hot = hot;
			this.hotFile = hotFile;
		}
	}

	static final Book CET4 = new Book(R.id.bt_cet4, Cet4Activity.class, "4",
			Cet4SingleChp_Activity.class, "cet4_", "CET4/Chapter", Cet4SaveListActivity.class,
			Cet4HotActivity.class, "cet4hot000.txt");
	/**
	 * Order matters: fontSizeChosenInOneReaderIsUsedByTheNext maps BOOKS[0] to BOOKS[2] to the
	 * three core-word readers, so the books with hot screens must come first. The GK entry uses
	 * the suffix "ys" as Yasi does, so its ids are looked up as bt_chp1_ys and so on.
	 */
	static final Book[] BOOKS = { CET4,
			new Book(R.id.bt_cet6, Cet6Activity.class, "6", Cet6SingleChp_Activity.class, "cet6_",
					"CET6/Chapter", Cet6SaveListActivity.class, Cet6HotActivity.class, "cet6Hot0.txt"),
			new Book(R.id.bt_ky, kaoyanActivity.class, "ky", kaoyanSingleChp_Activity.class, "ky",
					"考研词汇/Chapter", kySaveListActivity.class, kaoyanHotActivity.class, "kyhot.txt"),
			new Book(R.id.bt_Yasi, YasiActivity.class, "ys", yasiSingleChp_Activity.class, "yasi-",
					"雅思词汇/Chapter", YasiSaveListActivity.class, null, null),
			new Book(R.id.bt_GK, GKActivity.class, "ys", GKSingleChp_Activity.class, "gk",
					"高考词汇/Chapter", GKSaveListActivity.class, null, null) };

	/**
	 * FLAG is static and outlives one test; oneTapOnTheAdHidesItOnEveryScreen sets it true, so
	 * resetting it here keeps ad visibility from depending on test order.
	 */
	@Before
	public void showAd() {
		rwFilesTools_Eng.FLAG = false;
	}

	// ---- how a user gets around ----

	static Activity panel() {
		return Robolectric.buildActivity(ControlPanelActivity.class).setup().get();
	}

	static Activity open(Intent intent) throws Exception {
		// Takes the class from the Intent's explicit component; a null Intent, from a tap that
		// started nothing, fails here with a NullPointerException.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Takes the started Intent off Robolectric's record, or gives null when the click started
		// nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	static int id(String name) throws Exception {
		// A name missing from R.id throws NoSuchFieldException, so a layout without the expected
		// button fails the test at lookup.
		return R.id.class.getField(name).getInt(null);
	}

	static Activity menu(Book book) throws Exception {
		return open(tap(panel(), book.button));
	}

	static Activity reader(Book book, int ch) throws Exception {
		// For example, reader(CET4, 3) taps bt_chp3_4 on a freshly built CET4 menu, which is
		// itself reached from a fresh main screen.
		return open(tap(menu(book), id("bt_chp" + ch + "_" + book.ids)));
	}

	static Activity hot(Book book) throws Exception {
		return open(tap(menu(book), id("bt_hot_" + book.ids)));
	}

	static Activity list(Book book) throws Exception {
		return open(tap(menu(book), id("bt_tick_" + book.ids)));
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static SeekBar seekBar(Activity reader) {
		return (SeekBar) reader.findViewById(R.id.sk_46);
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		// Runs the main looper's queued work so the dialog's button handling has finished before
		// the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Line i of a word file, as it stands in the asset. */
	static String line(String file, int i) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(file)) {
			// "UTF-16" reads the byte-order mark to choose byte order. i counts from 0 after
			// trimming, and an index past the last line throws.
			return new String(in.readAllBytes(), "UTF-16").trim().split("\n")[i];
		}
	}

	static String word(String file, int i) throws Exception {
		// The headword is the text before the first space, e.g. abandon from "abandon [ə'bændən]
		// v.放弃；".
		return line(file, i).split(" ")[0];
	}

	static Cursor rows(Activity list) {
		// The casts assume the saved-list screen shows a ListView with id android.R.id.list backed
		// by a CursorAdapter; anything else throws ClassCastException.
		return ((CursorAdapter) ((ListView) list.findViewById(android.R.id.list)).getAdapter())
				.getCursor();
	}

	// ---- the jobs ----

	@Test
	public void mainMenuOpensEveryScreen() throws Exception {
		Activity panel = panel();
		// Expects the toast the main screen shows on start and a visible ad, since showAd reset
		// FLAG.
		assertEquals("●深情提示:点击广告1次,可将其隐藏●", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, panel.findViewById(R.id.adview).getVisibility());
		int[] buttons = { R.id.bt_cet4, R.id.bt_cet6, R.id.bt_ky, R.id.bt_Yasi, R.id.bt_GK,
				R.id.bt_study, R.id.bt_01 };
		Class<?>[] screens = { Cet4Activity.class, Cet6Activity.class, kaoyanActivity.class,
				YasiActivity.class, GKActivity.class, HowToStudyActivity.class,
				_adview_Activity.class };
		for (int i = 0; i < buttons.length; i++) {
			// buttons[i] must lead to screens[i]; tap only yields the Intent, so no screen is
			// built here.
			assertEquals(screens[i].getName(), tap(panel, buttons[i]).getComponent().getClassName());
		}
	}

	@Test
	public void mainMenuOptionsShowAboutAndContact() {
		Activity panel = panel();
		shadowOf(panel).clickMenuItem(0);
		assertEquals("About Me", shadowOf(dialog()).getTitle());
		shadowOf(panel).clickMenuItem(1);
		assertEquals("联系我们", shadowOf(dialog()).getTitle());
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("E-Mail"));
	}

	@Test
	public void adNoticeShowsSayTxt() throws Exception {
		Activity notice = open(tap(panel(), R.id.bt_01));
		assertEquals(line("say.txt", 0), text(notice, R.id.txt_ad).split("\n")[0]);
	}

	@Test
	public void howToStudyShowsItsText() throws Exception {
		Activity study = open(tap(panel(), R.id.bt_study));
		assertEquals(line("howtostudy.txt", 0), text(study, R.id.txt_method).split("\n")[0]);
	}

	@Test
	public void oneTapOnTheAdHidesItOnEveryScreen() throws Exception {
		Activity panel = panel();
		View ad = panel.findViewById(R.id.adview);
		ad.performClick();
		assertTrue(rwFilesTools_Eng.FLAG);
		assertEquals(View.GONE, ad.getVisibility());
		// BOOKS[1] is CET6: a screen built after the tap still hides its ad, because FLAG carries
		// across screens.
		Activity reader = reader(BOOKS[1], 1);
		assertEquals(View.GONE, reader.findViewById(R.id.adview).getVisibility());
	}

	@Test
	public void chapterMenusOpenReadersListsAndCoreWords() throws Exception {
		for (Book book : BOOKS) {
			Activity menu = menu(book);
			for (int ch = 1; ch <= 12; ch++) {
				Intent intent = tap(menu, id("bt_chp" + ch + "_" + book.ids));
				assertEquals(book.reader.getName(), intent.getComponent().getClassName());
				// Chapter buttons run from 1 to 12 in every book, and each sends its own number
				// under "CH".
				assertEquals(ch, intent.getExtras().getInt("CH"));
			}
			assertEquals(book.list.getName(),
					tap(menu, id("bt_tick_" + book.ids)).getComponent().getClassName());
			View hot = menu.findViewById(id("bt_hot_" + book.ids));
			if (book.hot == null) {
				assertEquals(View.GONE, hot.getVisibility());
			} else {
				assertEquals(book.hot.getName(),
						tap(menu, id("bt_hot_" + book.ids)).getComponent().getClassName());
				// After the tap, the menu's progress notice is visible; onResume has not run
				// again, since the core-word screen is never built here.
				assertEquals(View.VISIBLE,
						menu.findViewById(id("txt_progress_" + book.ids)).getVisibility());
			}
		}
	}

	@Test
	public void chapterReadersShowTheirOwnWords() throws Exception {
		for (Book book : BOOKS) {
			Activity reader = reader(book, 7);
			String file = book.file + 7 + ".txt";
			// Chapter 7 of each book's test asset has three entries, so on opening the title ends
			// "1/3" after two tabs.
			assertEquals(book.title + "7\t\t1/3", text(reader, R.id.txt_titlebar));
			assertTrue(text(reader, R.id.txt_cet46).startsWith(word(file, 0)));
			reader.findViewById(R.id.bt_down_46).performClick();
			assertTrue(text(reader, R.id.txt_titlebar).endsWith("2/3"));
			assertTrue(text(reader, R.id.txt_cet46).startsWith(word(file, 1)));
			seekBar(reader).setProgress(0);
			assertTrue(text(reader, R.id.txt_cet46).startsWith(word(file, 0)));
			// The last entry of the longer chapter 12, then the shorter chapter 1 opens at its start.
			seekBar(reader(book, 12)).setProgress(3);
			// Position 3 does not exist in a three-entry chapter, so chapter 1 must open at 1/3
			// instead of keeping that index.
			assertEquals(book.title + "1\t\t1/3", text(reader(book, 1), R.id.txt_titlebar));
		}
	}

	@Test
	public void coreWordReadersShowTheirBooksCoreWords() throws Exception {
		for (Book book : BOOKS) {
			if (book.hot == null) continue;
			Activity reader = hot(book);
			seekBar(reader).setProgress(1);
			assertTrue(text(reader, R.id.txt_titlebar).endsWith("2/6"));
			assertTrue(text(reader, R.id.txt_cet46).startsWith(word(book.hotFile, 1)));
			// The last core word is an adverb: its tag starts a line whole.
			seekBar(reader).setProgress(5);
			assertTrue(text(reader, R.id.txt_cet46).split("\n")[1].startsWith("adv."));
		}
	}

	@Test
	public void saveAddsTheEntryToItsBooksList() throws Exception {
		for (Book book : BOOKS) {
			Activity reader = reader(book, 5);
			reader.findViewById(R.id.bt_down_46).performClick();
			reader.findViewById(R.id.bt_saveit_46).performClick();
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您已保存当前词条"));
			String saved = text(reader, R.id.txt_cet46);
			if (book.hot != null) {
				hot(book).findViewById(R.id.bt_saveit_46).performClick();
			}
			Cursor rows = rows(list(book));
			// The core-word save from the same book lands in the same list, so books with hot
			// screens have two rows.
			assertEquals(book.hot == null ? 1 : 2, rows.getCount());
			rows.moveToFirst();
			assertEquals(5, rows.getInt(rows.getColumnIndex("ch")));
			// thisitem counts from 0, so one down tap from the first entry stores 1, while ch
			// stores the chapter as tapped, 5.
			assertEquals(1, rows.getInt(rows.getColumnIndex("thisitem")));
			assertEquals(saved, rows.getString(rows.getColumnIndex("str")));
		}
	}

	@Test
	public void savedListsDeleteTheTappedRowOnConfirm() throws Exception {
		for (Book book : BOOKS) {
			Activity reader = reader(book, 2);
			reader.findViewById(R.id.bt_saveit_46).performClick();
			String kept = text(reader, R.id.txt_cet46);
			reader.findViewById(R.id.bt_down_46).performClick();
			reader.findViewById(R.id.bt_saveit_46).performClick();
			Activity list = list(book);
			ListView listView = (ListView) list.findViewById(android.R.id.list);
			// Builds row 1, the second save, only to check that its text view txt_list2 is filled.
			View row = listView.getAdapter().getView(1, null, listView);
			assertTrue(((TextView) row.findViewById(R.id.txt_list2)).getText().length() > 0);
			// Tapping position 1 and confirming deletes the second save, so only the first one,
			// kept, remains.
			listView.performItemClick(row, 1, listView.getAdapter().getItemId(1));
			assertEquals("删除词条", shadowOf(dialog()).getTitle());
			press(DialogInterface.BUTTON_POSITIVE);
			Cursor rows = rows(list);
			assertEquals(1, rows.getCount());
			rows.moveToFirst();
			assertEquals(kept, rows.getString(rows.getColumnIndex("str")));
		}
	}

	@Test
	public void fontSizeChosenInOneReaderIsUsedByTheNext() throws Exception {
		Class<?>[] readers = { Cet4SingleChp_Activity.class, Cet6SingleChp_Activity.class,
				kaoyanSingleChp_Activity.class, yasiSingleChp_Activity.class,
				GKSingleChp_Activity.class, Cet4HotActivity.class, Cet6HotActivity.class,
				kaoyanHotActivity.class };
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
				DialogInterface.BUTTON_NEGATIVE };
		// buttons[k] pairs with sizes[k]: positive gives 25, neutral 30 and negative 35, cycled by
		// i % 3.
		int[] sizes = { 25, 30, 35 };
		for (int i = 0; i < readers.length; i++) {
			// When i is below 5, it opens chapter 1 of BOOKS[i]; when i is 5 to 7, it opens the
			// core-word readers of BOOKS[0] to BOOKS[2].
			Activity reader = i < 5 ? reader(BOOKS[i], 1) : hot(BOOKS[i - 5]);
			// Menu.FIRST is 1: item 1 brings up the About dialog, and item 2 the size dialog that
			// press answers.
			shadowOf(reader).clickMenuItem(android.view.Menu.FIRST);
			assertEquals("About Me", shadowOf(dialog()).getTitle());
			shadowOf(reader).clickMenuItem(android.view.Menu.FIRST + 1);
			press(buttons[i % 3]);
			assertEquals(sizes[i % 3],
					reader.getSharedPreferences("AAA", Context.MODE_PRIVATE).getInt("textsize", 0));
			// The next book wraps around: for example, i = 4 checks BOOKS[0], and i = 7 checks
			// BOOKS[3].
			Activity next = reader(BOOKS[(i + 1) % 5], 1);
			assertEquals(sizes[i % 3], ((TextView) next.findViewById(R.id.txt_cet46)).getTextSize(),
					0.01);
		}
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void readersStopAtBothEndsAndTheSeekBarReachesTheLastEntry() throws Exception {
		for (Book book : BOOKS) {
			// Chapter 3 of every book, plus the core-word reader where the book has one.
			for (Activity reader : book.hot == null ? new Activity[] { reader(book, 3) }
					: new Activity[] { reader(book, 3), hot(book) }) {
				SeekBar bar = seekBar(reader);
				// Moving to 1 first makes the move to 0 a real change, since setProgress to the
				// current value notifies no listener.
				bar.setProgress(1);
				bar.setProgress(0);
				reader.findViewById(R.id.bt_up_46).performClick();
				assertEquals("到头了！", ShadowToast.getTextOfLatestToast());
				assertTrue(text(reader, R.id.txt_titlebar).contains("\t1/"));
				bar.setProgress(bar.getMax());
				String last = text(reader, R.id.txt_cet46);
				String title = text(reader, R.id.txt_titlebar);
				// The total is whatever follows the last '/', e.g. 3 from a title ending 3/3;
				// after seeking to getMax(), the title must read count/count.
				String count = title.substring(title.lastIndexOf('/') + 1);
				assertTrue(title.endsWith(count + "/" + count));
				reader.findViewById(R.id.bt_down_46).performClick();
				assertEquals("到尾了！", ShadowToast.getTextOfLatestToast());
				assertEquals(last, text(reader, R.id.txt_cet46));
			}
		}
	}

	@Test
	public void entriesAreReflowedBySenseAndPartOfSpeech() throws Exception {
		Activity reader = reader(CET4, 1);
		// abandon [..] v.放弃；抛弃 n.放任
		String[] lines = text(reader, R.id.txt_cet46).split("\n");
		// One headword line plus one line per sense: the ；-separated senses are split, and each
		// part-of-speech tag starts its own line.
		assertEquals(4, lines.length);
		assertEquals("v.放弃", lines[1]);
		assertEquals("抛弃 ", lines[2]);
		assertEquals("n.放任", lines[3]);
		// abroad [..] adv.在国外；到国外
		seekBar(reader).setProgress(2);
		lines = text(reader, R.id.txt_cet46).split("\n");
		assertEquals("adv.在国外", lines[1]);
		assertEquals(3, lines.length);
	}

	@Test
	public void theSaveRecordNamesChapterPositionAndEntry() throws Exception {
		for (Book book : new Book[] { CET4, BOOKS[2], BOOKS[3], BOOKS[4] }) {
			Activity reader = reader(book, 4);
			seekBar(reader).setProgress(2);
			reader.findViewById(R.id.bt_saveit_46).performClick();
			String record = reader.getSharedPreferences("TickItem", Context.MODE_PRIVATE)
					.getString("SAVE", "");
			// Progress 2 is the third entry, so the record ends with Chp4:3/3:, a newline, the
			// shown entry and $.
			assertTrue(record, record.endsWith("Chp4:3/3:\n" + text(reader, R.id.txt_cet46) + "$"));
		}
	}

	@Test
	public void cancelKeepsTheSavedRow() throws Exception {
		reader(CET4, 6).findViewById(R.id.bt_saveit_46).performClick();
		Activity list = list(CET4);
		ListView listView = (ListView) list.findViewById(android.R.id.list);
		// Clicks row 0 without building its view; cancelling must leave the row in the database
		// and close the dialog.
		listView.performItemClick(null, 0, listView.getAdapter().getItemId(0));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, rows(list).getCount());
		assertFalse(dialog().isShowing());
	}

	@Test
	public void rdFrAstDecodesUtf16AndGivesEmptyForAMissingAsset() throws Exception {
		// The cast holds only while ControlPanelActivity extends rwFilesTools_Eng.
		rwFilesTools_Eng screen = (rwFilesTools_Eng) panel();
		assertTrue(screen.rdFrAst("cet4_1.txt", "UNICODE").startsWith("abandon [ə'bændən] v.放弃；"));
		assertEquals("", screen.rdFrAst("no-such-file.txt", "UNICODE"));
	}
}

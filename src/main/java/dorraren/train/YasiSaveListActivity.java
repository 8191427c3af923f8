/*
 * Lists the rows of a word-book table under a custom title bar and lets the user delete a row by
 * tapping it and confirming in a dialog. flushList opens a fresh YasiNotesDbAdapter and binds its
 * getall cursor to the list. It runs at creation and again after each delete, so the list reflects
 * the table after every removal. The adapter field is shared by flushList, the delete callback and
 * onDestroy, which closes whatever adapter the last flushList opened.
 */
package dorraren.train;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import dorraren.db.YasiNotesDbAdapter;

public class YasiSaveListActivity extends ListActivity {

	private ListView listView;

	/**
	 * Column names of the word-book table; _id and str match the literals bound in flushList.
	 */
	public static final String KEY_THISITEM = "thisitem";
	public static final String KEY_STR = "str";
	public static final String KEY_ROWID = "_id";
	public static final String KEY_CH = "ch";

	private static String getstr;

	/**
	 * Row id of the last tapped item, kept until the dialog's confirm button deletes it; a second
	 * tap before confirming replaces it.
	 */
	long id_del;

	/**
	 * The columns we are interested in from the database
	 */
	private static final String[] PROJECTION = new String[] {
			YasiSaveListActivity.KEY_ROWID, YasiSaveListActivity.KEY_CH,
			YasiSaveListActivity.KEY_THISITEM, YasiSaveListActivity.KEY_STR };

	private YasiNotesDbAdapter YasiDbAdapter;

	private String[] tickStrings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede getListView, because ListActivity installs its content view there and
		// window features cannot be requested once content is added.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		listView = getListView();

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		
		
		listView.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.snow00));
		// A transparent cache hint keeps the snow background visible while the list scrolls.
		listView.setCacheColorHint(Color.TRANSPARENT);

		TextView txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
		txt_titlebar.setText("IELTS\t词汇生词本");

		LayoutInflater mi = getLayoutInflater();
		View view = mi.inflate(R.layout.savelist, null);

		TextView txt_list1 = (TextView) view.findViewById(R.id.txt_list1);
		TextView txt_list2 = (TextView) view.findViewById(R.id.txt_list2);

		flushList();

		// Tapping an entry asks whether to delete it from the word book
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {

				id_del = id;

				new AlertDialog.Builder(YasiSaveListActivity.this).setTitle(
						"删除词条").setMessage("记住了吗？\n记住了就删了吧.").setPositiveButton(
						"确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								YasiDbAdapter.delete(id_del);
								// Rebuilds the cursor so the deleted row disappears from the list.
								flushList();
							}
						}).setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).show();

			}
		});

	}

	public void flushList() {
		// The previous adapter and its cursor are closed before the list is requeried.
		if (YasiDbAdapter != null) {
			YasiDbAdapter.close();
		}
		YasiDbAdapter = new YasiNotesDbAdapter(this);
		YasiDbAdapter.open();

		// SimpleCursorAdapter requires an _id column, and it makes the id handed to onItemClick
		// that row's _id, which is what delete receives.
		SimpleCursorAdapter adapterEng = new SimpleCursorAdapter(this,
				R.layout.savelist, YasiDbAdapter.getall(), new String[] {
						"_id", "str" }, new int[] { R.id.txt_list1,
						R.id.txt_list2 });
		listView.setAdapter(adapterEng);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Not null here, because onCreate has already run flushList.
		YasiDbAdapter.close();
	}
}

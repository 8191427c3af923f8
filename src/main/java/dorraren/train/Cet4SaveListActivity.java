/*
 * Lists the words saved in the CET-4 notes database and lets the user delete one by tapping it and
 * confirming. onCreate sets up the custom title and background, then calls flushList, which opens
 * a fresh cet4NotesDbAdapter and binds every row from getall to the list. A tap stores the row id
 * in id_del. The dialog's confirm button then deletes that id and calls flushList again. onDestroy
 * closes whichever adapter flushList opened last.
 */
package dorraren.train;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import dorraren.db.cet4NotesDbAdapter;

public class Cet4SaveListActivity extends ListActivity{
		public static final String KEY_ROWID = "_id";
	    public static final String KEY_STR = "str";
	    public static final String KEY_CH = "ch";
	    public static final String KEY_THISITEM = "thisitem";
	    private static final String[] PROJECTION =
	    new String[] {KEY_ROWID, KEY_CH, KEY_THISITEM, KEY_STR};
		private static String getstr;
		private cet4NotesDbAdapter c4DbAdapter ;
		long id_del;
		private  ListView listView;
		private String[] tickStrings ;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// This must come before getListView, because ListActivity sets its content view there,
			// and requesting a window feature after content has been added throws.
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			listView = getListView();			
			this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
			listView.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.snow00));
			// A transparent cache colour hint keeps the snow background showing while the list
			// scrolls.
			listView.setCacheColorHint(Color.TRANSPARENT);
			TextView txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
			txt_titlebar.setText("Cet4\t词汇生词本");										
			View vEng = getLayoutInflater().inflate(R.layout.savelist, null);
			TextView txt_list1 = (TextView) vEng.findViewById(R.id.txt_list1);
		    TextView txt_list2 = (TextView) vEng.findViewById(R.id.txt_list2);
			flushList();
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id)
				{
					// The id here is the row's _id value. It is kept in a field because the
					// confirm listener runs after this method has returned.
					id_del = id;
					new AlertDialog.Builder(Cet4SaveListActivity.this)
					.setTitle("删除词条")
					.setMessage("记住了吗？\n记住了就删了吧.")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() 
			        {				
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// The delete must come first and the requery second, so the rebuilt
							// list no longer holds the removed row.
							c4DbAdapter.delete(id_del);
							flushList();						
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() 
			        {					
						@Override
						public void onClick(DialogInterface dialog, int which)
						{																						
						}
					})
					.show();				
				}
			});		
		};
		/**
		 * Called once from onCreate and again after each confirmed delete, so c4DbAdapter always
		 * refers to the adapter opened by the latest call.
		 */
		public void flushList()
		{
			// Each call opens a new adapter and requeries every row, so a delete shows at once.
			// The previous adapter and its cursor are closed before the list is requeried.
			if (c4DbAdapter != null) {
				c4DbAdapter.close();
			}
			c4DbAdapter = new cet4NotesDbAdapter(this);
		    c4DbAdapter.open();
			// The cursor must carry an _id column. Columns map by position, so _id is shown in
			// txt_list1 and str in txt_list2 of each savelist row.
			@SuppressWarnings("deprecation")
			SimpleCursorAdapter adapterEng = new SimpleCursorAdapter(this
	                ,R.layout.savelist
	                ,c4DbAdapter.getall()
	                ,new String[] {KEY_ROWID,KEY_STR}
			        ,new int[] {R.id.txt_list1,R.id.txt_list2});
			listView.setAdapter(adapterEng);
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			c4DbAdapter.close();
		}
}

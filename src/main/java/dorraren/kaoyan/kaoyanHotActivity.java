/*
 * Pages through one list of entries built from the text that rdFrAst returns for kyhot.txt,
 * showing one entry at a time. The previous and next buttons and a seek bar all share the static
 * index THISITEM, so the position survives leaving and reopening the screen. rdHotfile splits the
 * text into lines and inserts line breaks before part-of-speech markers, and onCreate needs this
 * done before it sets the first entry, the title and the seek bar range. A save button stores the
 * current entry through kyNotesDbAdapter, which is opened in onCreate and closed in onDestroy. An
 * options menu shows an about box and sets a text size that is kept in the AAA preferences.
 */
package dorraren.kaoyan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

import dorraren.db.kyNotesDbAdapter;
import dorraren.train.R;
import dorraren.train.rwFilesTools_Eng;

public class kaoyanHotActivity extends rwFilesTools_Eng{
	private static String ENCODING = "UNICODE";
	private String FILENAME;
	/**
	 * Chapter number written with every saved entry; nothing in this class changes it from 1.
	 */
	static int CH = 1;
	private String[] splitStrings;
	private ImageButton bt_up_46,bt_down_46,bt_saveit_46;
	private SeekBar skbar_46;
	/**
	 * Index of the shown entry in splitStrings; because it is static, the next onCreate resumes at
	 * the same entry.
	 */
	private static int THISITEM;
	static String[] tickStrings = new String[50];
	static String saveStr="";
	private View view;
	private LayoutInflater inf;
	kyNotesDbAdapter kyDbAdapter;
	/**
	 * Counts saves made with the save button; because it is static, the count accumulates across
	 * instances of this screen.
	 */
	static int ticktimes;
	private TextView txt_cet46,txt_titlebar;
	private String tmpString;
	/**
	 * Current text size; onCreate loads it from the AAA preferences and falls back to 22 when
	 * nothing has been stored.
	 */
	private static int textsize=22;
	public static final int ITEM0 = Menu.FIRST; //菜单1的ID
	public static final int ITEM1 = Menu.FIRST+1; //菜单2的ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
		setContentView(R.layout.cet46); 
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar); 
		getview();
		// The font dialog writes this same key, so a size chosen earlier is applied on the next
		// start.
		textsize = this.getSharedPreferences("AAA",MODE_PRIVATE).getInt("textsize", 22);
		txt_cet46.setTextSize(textsize);
		kyDbAdapter = new kyNotesDbAdapter(this); 
		kyDbAdapter.open();
		// Must run before the lines below, which index and measure splitStrings.
		rdHotfile();
		// Even an empty text gives one empty entry, since split on a string without newlines
		// returns a one-element array, so index 0 exists.
		txt_cet46.setText(splitStrings[THISITEM]);
		txt_titlebar.setText("考研核心词汇"+"\t"+"\t"+(THISITEM+1)+"/"+splitStrings.length);
		Lsn46();
		// progress is used directly as an index into splitStrings
		skbar_46.setMax(splitStrings.length - 1);
		skbar_46.setProgressDrawable(getResources().getDrawable(R.drawable.bar));
		
		setAD();
	}

	public void getview(){
		txt_cet46 = (TextView) findViewById(R.id.txt_cet46);
		txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
		skbar_46 = (SeekBar) findViewById(R.id.sk_46);
		bt_up_46 = (ImageButton) findViewById(R.id.bt_up_46);
		bt_down_46 = (ImageButton) findViewById(R.id.bt_down_46);
		bt_saveit_46 = (ImageButton) findViewById(R.id.bt_saveit_46);
	}

	/**
	 * Wires the three buttons and the seek bar; every handler reads or writes THISITEM and keeps
	 * the text, the title and the seek bar in step.
	 */
	private void Lsn46(){
		bt_up_46.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				// Decrements first and then clamps: on the first entry, 0 becomes -1, is reset to
				// 0, and a toast says the start is reached.
				--THISITEM;
				if (THISITEM<0){
					THISITEM=0;
					Toast.makeText(kaoyanHotActivity.this, "到头了！", Toast.LENGTH_SHORT).show();
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("考研核心词汇/Chapter"+CH+"\t"+"\t"+(THISITEM+1)+"/"+splitStrings.length);
				// When the value actually changes, setProgress also fires onProgressChanged, which
				// sets the same index and text again.
				skbar_46.setProgress(THISITEM);
			}
		});
		bt_down_46.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {


				++THISITEM;	
				// Clamps to the last index: with 5 entries, pressing next at index 4 gives 5,
				// which is reset to 4 with a toast.
				if (THISITEM>(splitStrings.length-1)){
					Toast.makeText(kaoyanHotActivity.this, "到尾了！", Toast.LENGTH_SHORT).show();
					THISITEM=splitStrings.length-1;
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("考研核心词汇"+"\t"+"\t"+(THISITEM+1)+"/"+splitStrings.length);
				skbar_46.setProgress(THISITEM);

			}
		});
		bt_saveit_46.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				// Stores the displayed, already reformatted text together with CH and the
				// zero-based index.
				String tickStr=splitStrings[THISITEM];			
				kyDbAdapter.create(CH, THISITEM, tickStr);
				Toast.makeText(kaoyanHotActivity.this, "您已保存当前词条:"+"\t"+(THISITEM+1)+"@考研核心词汇", Toast.LENGTH_SHORT).show();
				++ticktimes;

			}
		});
		skbar_46.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The maximum is length-1, so progress maps straight to an index; this also runs
				// for setProgress calls from the buttons, not only for drags.
				THISITEM=progress;
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("考研核心词汇"+"\t"+"\t"+(THISITEM+1)+"/"+splitStrings.length);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, ITEM0, 0, "关于");
		menu.add(Menu.NONE, ITEM1, 0, "字体");
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each case only opens a dialog, then falls through to the superclass handler for the
		// return value.
		switch (item.getItemId()) {
		case ITEM0:
			System.out.println("软件介绍");
			new AlertDialog.Builder(this).setTitle("About Me")
			.setMessage("名称：英语词汇直通车\n版本：V1.0  " +
					" \n制作：示例作者   \nQQ： 10000000\n祝各位同学：学习进步！！")
			.setPositiveButton("知道了", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface arg0, int arg1) {					
				}
			})
			.show();
			break;
		case ITEM1:
			new AlertDialog.Builder(this).setTitle("选择字体大小")
			.setMessage("默认:小\n小:25\n中:30\n大:35")
			.setPositiveButton("小", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface arg0, int arg1) {	
					// Each button saves its size with commit, which writes synchronously, and
					// applies it to the entry text at once.
					textsize = 25;
					SharedPreferences prefrence =kaoyanHotActivity.this.getSharedPreferences("AAA",
					MODE_PRIVATE);
					prefrence.edit().putInt("textsize", textsize).commit();
					txt_cet46.setTextSize(textsize);
				}
			})
			.setNeutralButton("中", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {				
					textsize = 30;
					SharedPreferences prefrence =kaoyanHotActivity.this.getSharedPreferences("AAA",
					MODE_PRIVATE);
					prefrence.edit().putInt("textsize", textsize).commit();
					txt_cet46.setTextSize(textsize);
				}
			}
			)
			.setNegativeButton("大", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					textsize = 35;
					SharedPreferences prefrence =kaoyanHotActivity.this.getSharedPreferences("AAA",
					MODE_PRIVATE);
					prefrence.edit().putInt("textsize", textsize).commit();
					txt_cet46.setTextSize(textsize);

				}

			})
			.show();break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	} 

	/**
	 * Trims first so leading and trailing blank lines do not become entries, then splits one entry
	 * per line and reformats each entry in a fixed order.
	 */
	public void rdHotfile(){
		this.FILENAME = "kyhot.txt";	
		System.out.println(FILENAME);
		tmpString = this.rdFrAst(FILENAME, ENCODING);
		tmpString=tmpString.trim();
		splitStrings = tmpString.split("\n");
		for (int ii=0;ii<splitStrings.length;ii++){		
			// Two spaces become one; replaceAll scans left to right, so a run of three spaces
			// leaves two.
			if (splitStrings[ii].indexOf("  ") != -1){			
				splitStrings[ii] = splitStrings[ii].replaceAll("  ", " ");}
			if (splitStrings[ii].indexOf("；") != -1){
				// Each full-width semicolon starts a new line.
				splitStrings[ii] =splitStrings[ii].replace("；","\n");}
			if (splitStrings[ii].indexOf("n.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("n.","\nn.");}
			// The order matters: for "adv." this rule first gives "ad\nv.", the "ad\n" rule joins
			// it back to "adv.", and only then does the "adv." rule put the break before the whole
			// marker.
			if (splitStrings[ii].indexOf("v.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("v.","\nv.");}
			if (splitStrings[ii].indexOf("adj.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("adj.","\nadj.");}
			if (splitStrings[ii].indexOf("int.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("int.","\nint.");}
			if (splitStrings[ii].indexOf("vt.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("vt.","\nvt.");}
			if (splitStrings[ii].indexOf("vi.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("vi.","\nvi.");}
			if (splitStrings[ii].indexOf("ad\n") != -1){
				splitStrings[ii] =splitStrings[ii].replace("ad\n","ad");}
			if (splitStrings[ii].indexOf("adv.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("adv.","\nadv.");}
			if (splitStrings[ii].indexOf("conj.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("conj.","\nconj.");}
			if (splitStrings[ii].indexOf("abbr.") != -1){
				splitStrings[ii] =splitStrings[ii].replace("abbr.","\nabbr.");}

			// Collapses the doubled breaks made where a marker followed a semicolon; replace works
			// in one pass, so three breaks in a row leave two.
			if (splitStrings[ii].indexOf("\n\n") != -1){
				splitStrings[ii] =splitStrings[ii].replace("\n\n","\n");}

		}

	}
	/**
	 * Shows the ad view while FLAG is false and hides it once FLAG is true.
	 */
	public void setAD(){
		adview = (AdView) findViewById(R.id.adview);
		if (FLAG==false){adview.setVisibility(View.VISIBLE);}
		else if (FLAG==true){adview.setVisibility(View.GONE);}
		adview.setAdListener(new AdListener(){

			@Override
			public void onAdClick() {
				// One ad click sets FLAG, so the check that follows always hides the view, and
				// onResume applies the same rule when the screen returns.
				FLAG=true;
				
				if (FLAG==false)
				{adview.setVisibility(View.VISIBLE);}
				else if (FLAG==true)
				{adview.setVisibility(View.GONE);}
			}

			@Override
			public void onReceiveAd() {
				
			}

			@Override
			public void onReceiveFailed(int arg0) {
				
			}
			
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies the visibility rule, so a FLAG value set while this screen was in the
		// background takes effect.
		if (FLAG==false){adview.setVisibility(View.VISIBLE);}
		else if (FLAG==true){adview.setVisibility(View.GONE);}
	}

	// The database opened in onCreate is closed when the screen goes.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after the superclass teardown and releases the adapter opened in onCreate.
		kyDbAdapter.close();
	}
	public void tips(){
		// Long toast telling the user that one ad click hides the ad.
		Toast.makeText(kaoyanHotActivity.this, "●深情提示:点击广告1次,可将其隐藏●", Toast.LENGTH_LONG).show();
	}
}

/*
 * Shows a list of vocabulary entries one at a time, with previous and next buttons, a seek bar, a
 * button that stores the current entry through cet6NotesDbAdapter, an options menu for font size
 * and an about box, and an ad banner. onCreate loads the entries into splitStrings through
 * rdHotfile. Every control then reads and writes the one static index THISITEM, so the shown
 * entry, the title counter and the seek bar position all follow that value. Text size is kept in
 * the "AAA" preferences. The database adapter is opened in onCreate, before any save click can
 * reach it.
 */
package dorraren.cet46;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

import dorraren.db.cet6NotesDbAdapter;
import dorraren.train.R;
import dorraren.train.rwFilesTools_Eng;

public class Cet6HotActivity extends rwFilesTools_Eng {

	// cet kit
	// ***************************************************************************
	private ImageButton bt_up_46, bt_down_46, bt_saveit_46;
	private SeekBar skbar_46;
	private View view;
	private LayoutInflater inf;
	/**
	 * Static, so a size chosen in the dialog lasts across instances; onCreate still overwrites it
	 * from preferences, with 22 when none is stored.
	 */
	private static int textsize = 22;
	private TextView txt_cet46, txt_titlebar;
	/**
	 * Charset name handed to rdFrAst along with the file name.
	 */
	private static String ENCODING = "UNICODE";

	// variable
	// ***************************************************************************
	public static final int ITEM0 = Menu.FIRST;
	public static final int ITEM1 = Menu.FIRST + 1;

	/**
	 * Passed as the first argument of the c6DbAdapter.create call made by the save button.
	 */
	static int CH = 1;
	/**
	 * Counts save clicks; being static, it keeps growing across instances within the process.
	 */
	static int ticktimes;// 保存次数
	static String[] tickStrings = new String[50];
	static String saveStr = "";
	/**
	 * Static, so reopening this screen in the same process starts at the last viewed entry. It is
	 * used directly as an array index and must stay within 0..splitStrings.length-1.
	 */
	private static int THISITEM;// 当前词条索引
	private String[] splitStrings;
	private String FILENAME;
	private String tmpString;
	cet6NotesDbAdapter c6DbAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView and setFeatureInt after it, or the
		// custom title layout is not installed.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cet46);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.titlebar);
		// Must run before the text size and text are applied below, because it fills in the view
		// fields they use.
		getview();
		SharedPreferences prefrence = getSharedPreferences("AAA",
				Context.MODE_PRIVATE);
		textsize = prefrence.getInt("textsize", 22);
		txt_cet46.setTextSize(textsize);

		c6DbAdapter = new cet6NotesDbAdapter(this);
		// Opened here so the save listener registered in Lsn46 has an open adapter.
		c6DbAdapter.open();
		
		// Fills splitStrings; the setText, the title counter and setMax below all depend on it.
		rdHotfile();
		txt_cet46.setText(splitStrings[THISITEM]);
		// The counter is one-based: index 0 of 300 entries shows "1/300".
		txt_titlebar.setText("Cet6核心词汇	" + "\t" + (THISITEM + 1) + "/"
				+ splitStrings.length);
		Lsn46();

		// progress is used as an index into splitStrings
		skbar_46.setMax(splitStrings.length - 1);
		skbar_46.setProgressDrawable(getResources().getDrawable(R.drawable.bar));
		setAD();
	}

	public void getview() {
		txt_cet46 = (TextView) findViewById(R.id.txt_cet46);
		txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
		skbar_46 = (SeekBar) findViewById(R.id.sk_46);
		bt_up_46 = (ImageButton) findViewById(R.id.bt_up_46);
		bt_down_46 = (ImageButton) findViewById(R.id.bt_down_46);
		bt_saveit_46 = (ImageButton) findViewById(R.id.bt_saveit_46);
	}

	private void Lsn46() {
		bt_up_46.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps back and clamps at 0. Pressing at the first entry makes THISITEM -1, which
				// is reset to 0 and the toast shown, instead of indexing out of range.
				THISITEM--;
				if (THISITEM < 0) {
					THISITEM = 0;
					Toast.makeText(Cet6HotActivity.this, "到头了！", Toast.LENGTH_SHORT)
							.show();
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("6级核心词汇/	" + "	" + (THISITEM + 1) + "/"
						+ splitStrings.length);
				// setProgress also fires onProgressChanged when the value changes, which sets the
				// same index and text again.
				skbar_46.setProgress(THISITEM);
			}
		});
		bt_down_46.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				THISITEM++;
				// Clamps at the last index: with 300 entries, pressing at index 299 gives 300,
				// which is reset to 299.
				if (THISITEM > (splitStrings.length - 1)) {
					Toast.makeText(Cet6HotActivity.this, "到尾了！",
							Toast.LENGTH_SHORT).show();
					THISITEM = splitStrings.length - 1;
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("Cet6核心词汇	" + "\t" + (THISITEM + 1) + "/"
						+ splitStrings.length);
				skbar_46.setProgress(THISITEM);
			}
		});

		bt_saveit_46.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Saves the reformatted display text, line breaks included, together with CH and
				// the index.
				String tickStr = splitStrings[THISITEM];
				c6DbAdapter.create(CH, THISITEM, tickStr);
				Toast.makeText(Cet6HotActivity.this,
						"您已保存当前词条:" + "\t" + (THISITEM + 1) + "@Cet6核心词汇",
						Toast.LENGTH_SHORT).show();
				ticktimes++;
			}
		});

		skbar_46.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// fromUser is ignored, so the buttons' setProgress calls land here too.
				THISITEM = progress;
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("Cet6核心词汇	" + "\t" + (THISITEM + 1) + "/"
						+ splitStrings.length);
			}
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(0, ITEM0, 0, "关于");
		menu.add(0, ITEM1, 0, "字体");
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		case ITEM1:
			// Each of the three buttons sets textsize, commits it under "textsize" in "AAA" and
			// applies it at once, so the next onCreate restores the choice.
			new AlertDialog.Builder(this)
					.setTitle("选择字体大小")
					.setMessage("默认:小" + "\n小:25" + "\n中:30" + "\n大:35")
					.setPositiveButton("小", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							textsize = 25;
							SharedPreferences prefrence = getSharedPreferences("AAA",
									Context.MODE_PRIVATE);
							prefrence.edit().putInt("textsize", textsize).commit();
							txt_cet46.setTextSize(textsize);
						}
					})
					.setNeutralButton("中", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							textsize = 30;
							SharedPreferences prefrence = getSharedPreferences("AAA",
									Context.MODE_PRIVATE);
							prefrence.edit().putInt("textsize", textsize).commit();
							txt_cet46.setTextSize(textsize);
						}
					}).setNegativeButton("大", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							textsize = 35;
							SharedPreferences prefrence = getSharedPreferences("AAA",
									Context.MODE_PRIVATE);
							prefrence.edit().putInt("textsize", textsize).commit();
							txt_cet46.setTextSize(textsize);
						}
					}).show();
			break;
		case ITEM0:
			System.out.println("软件介绍");
			new AlertDialog.Builder(this)
					.setTitle("About Me")
					.setMessage("名称：英语词汇直通车" + "\n版本：V1.0   " + "\n制作：示例作者   "
							+ "\nQQ： 123456789" + "\n祝各位同学：学习进步！！")
					.setPositiveButton("知道了",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
			break;
		default:
			break;
		}

		// Returns the superclass result for every item, including the two handled above.
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Reads the whole file, trims it and splits it into one entry per line. Each entry is then
	 * rewritten in place so that each meaning and each part-of-speech tag starts on its own line.
	 */
	public void rdHotfile() {
		FILENAME = "cet6Hot0.txt";
		System.out.println(FILENAME);
		tmpString = rdFrAst(FILENAME, ENCODING);
		tmpString = tmpString.trim();
		splitStrings = tmpString.split("\n");
		
		
		for(int i=0;i<splitStrings.length;i++){
			// replaceAll takes a regular expression, but two spaces have no special meaning in
			// one.
			if(splitStrings[i].indexOf("  ")!=-1){
				splitStrings[i] = splitStrings[i].replaceAll("  ", " ");}
			
			if(splitStrings[i].indexOf("；")!=-1){
	
				// Full-width semicolons separate meanings, so each one becomes a line break.
				splitStrings[i] = splitStrings[i].replace("；", "\n");
			}	
			
			// Each tag step puts a break before every occurrence of its tag. Example: "abandon
			// v.放弃；遗弃" becomes "abandon \nv.放弃\n遗弃".
			if(splitStrings[i].indexOf("n.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("n.", "\nn.");
				
			}			
			if(splitStrings[i].indexOf("v.")!=-1){
			
				splitStrings[i] = splitStrings[i].replace("v.", "\nv.");
				
			}
			if(splitStrings[i].indexOf("adj.")!=-1){
			
				splitStrings[i] = splitStrings[i].replace("adj.", "\nadj.");
				
			}
			if(splitStrings[i].indexOf("int.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("int.", "\nint.");
				
			}
			// "vt." and "vi." do not contain "v.", so the "v." step leaves them for these two
			// steps.
			if(splitStrings[i].indexOf("vt.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("vt.", "\nvt.");
				
			}
			if(splitStrings[i].indexOf("vi.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("vi.", "\nvi.");
				
			}
			// The "v." step splits "adv." into "ad\nv."; this rejoins it before the "adv." step.
			if(splitStrings[i].indexOf("ad\n")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("ad\n", "ad");
				
			}
			if(splitStrings[i].indexOf("ad.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("ad.", "\nad.");
				
			}
			if(splitStrings[i].indexOf("a.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("a.", "\na.");
				
			}
			// Runs after the rejoin above, so "adv." ends up with a single leading break.
			if(splitStrings[i].indexOf("adv.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("adv.", "\nadv.");
				
			}
			if(splitStrings[i].indexOf("conj.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("conj.", "\nconj.");
				
			}
			if(splitStrings[i].indexOf("abbr.")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("abbr.", "\nabbr.");
				
			}
			// A semicolon right before a tag yields two breaks: "放弃；v.遗弃" becomes "放弃\n\nv.遗弃".
			// This step cuts them to one.
			if(splitStrings[i].indexOf("\n\n")!=-1){
				
				splitStrings[i] = splitStrings[i].replace("\n\n", "\n");
				
			}
			
			
			
		}
		
	}



	/**
	 * adview and FLAG come from rwFilesTools_Eng. The banner is shown while FLAG is false and
	 * hidden once it is true, and a click on the ad sets FLAG and hides the banner.
	 */
	public void setAD() {
		adview = (AdView) findViewById(R.id.adview);
		if (!FLAG) {
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG) {
			adview.setVisibility(View.GONE);
		}
		adview.setAdListener(new AdListener() {
			@Override
			public void onReceiveAd() {

			}
			@Override
			public void onReceiveFailed(int errorCode) {
			}
			@Override
			public void onAdClick() {
				FLAG = true;
				if (!FLAG) {
					adview.setVisibility(View.VISIBLE);
				} else {
					adview.setVisibility(View.GONE);
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applies FLAG again each time the screen returns to the foreground, so the banner matches
		// FLAG's current value.
		if (!FLAG) {
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG) {
			adview.setVisibility(View.GONE);
		}
	}

	// The database opened in onCreate is closed when the screen goes.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the adapter after super.onDestroy has run.
		c6DbAdapter.close();
	}

	public void tips() {
		// The message matches onAdClick: a single click on the ad hides it.
		Toast.makeText(this, "●深情提示:点击广告1次,可将其隐藏●", Toast.LENGTH_LONG).show();
	}

}

/*
 * Shows one CET4 vocabulary entry at a time from the chapter chosen by the launching screen.
 * onCreate reads the chapter number and starting index from the Intent extras, loads
 * "cet4_<CH>.txt" through the inherited rdFrAst and splits it into one entry per line,
 * reformatting each entry. The up and down buttons and the seek bar all move THISITEM and redraw
 * the entry text and the "index/total" title. The save button appends the current entry to the
 * "SAVE" preference string and also writes it through the database adapter, which is opened in
 * onCreate and closed in onDestroy; the text size lives in the "AAA" preferences and is changed
 * from the options menu.
 */
package dorraren.cet46;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

import dorraren.db.cet4NotesDbAdapter;
import dorraren.train.R;
import dorraren.train.rwFilesTools_Eng;

/**CET4单章节主界面*/
public class Cet4SingleChp_Activity extends rwFilesTools_Eng {

	private static String ENCODING = "UNICODE";
	private String FILENAME;
	private cet4NotesDbAdapter c4DbAdapter;
	static String[] tickStrings = new String[50];
	private LayoutInflater inf;
	private View view;
	private SeekBar skbar_46;
	private TextView txt_cet46;
	private TextView txt_titlebar;
	private ImageButton bt_saveit_46,bt_up_46,bt_down_46;
	private String tmpString;
	private String[] splitStrings;
	private static int THISITEM;
	static int CH;
	static int ticktimes;
	/**
	 * Record of saved entries; each save appends one record ending in "$" to the one read back from
	 * "SAVE" and writes the whole string back there.
	 */
	static String saveStr = "";
	private static int textsize=22;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cet46);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		getview();
		SharedPreferences prefrences=getSharedPreferences("AAA", MODE_PRIVATE);
		// The default of 22 applies until a size is picked from the font menu; the stored value
		// then survives restarts of the screen.
		textsize=prefrences.getInt("textsize", 22);
		txt_cet46.setTextSize(textsize);
		
		
		c4DbAdapter = new cet4NotesDbAdapter(this);
		c4DbAdapter.open();// 打开数据库
		Intent intent = getIntent();
		// The chapter number picks the asset file, for example CH 3 gives "cet4_3.txt".
		CH = intent.getExtras().getInt("CH", 0);
		FILENAME = "cet4_" + CH + ".txt";
		System.out.println(FILENAME);

		tmpString = rdFrAst(FILENAME, ENCODING);
		tmpString = tmpString.trim();// 除去前后空格和制表符
		// Each line of the trimmed text becomes one entry, and the entry count sets both the seek
		// bar maximum and the "/total" part of the title.
		splitStrings = tmpString.split("\n");
		for (int i = 0; i < splitStrings.length; i++) {
			splitStrings[i] = splitStrings[i].replaceAll("  ", " ");// 双空格合并为单空格
			// A full-width semicolon separates meanings, so each meaning is put on its own line.
			splitStrings[i] = splitStrings[i].replace("；", "\n");// 按词义拆分
			// Each part-of-speech tag gets a line break in front of it; these are plain substring
			// replacements, so their order matters.
			splitStrings[i] = splitStrings[i].replace("n.", "\nn.");
			splitStrings[i] = splitStrings[i].replace("v.", "\nv.");
			splitStrings[i] = splitStrings[i].replace("adj.", "\nadj.");
			splitStrings[i] = splitStrings[i].replace("int.", "\nint.");
			splitStrings[i] = splitStrings[i].replace("vt.", "\nvt.");
			splitStrings[i] = splitStrings[i].replace("vi.", "\nvi.");
			// Undoes the break that the "v." step put inside "adv.". Traced: "adv." becomes
			// "ad\nv." at the "v." step, goes back to "adv." here, and only then gets its own
			// break from the "adv." step.
			splitStrings[i] = splitStrings[i].replace("ad\n", "ad");
			splitStrings[i] = splitStrings[i].replace("adv.", "\nadv.");
			splitStrings[i] = splitStrings[i].replace("conj.", "\nconj.");
			splitStrings[i] = splitStrings[i].replace("abbr.", "\nabbr.");
			// Collapses the doubled break that appears when a meaning separator is directly
			// followed by a tag, e.g. "；n." first becomes "\n\nn." and ends as "\nn.".
			splitStrings[i] = splitStrings[i].replace("\n\n", "\n");
		}
		Intent intent_tick = getIntent();
		CH = intent_tick.getExtras().getInt("CH");
		// THISITEM is used directly as the index of the first entry shown, so the sender must pass
		// a value from 0 to the entry count minus one.
		THISITEM = intent_tick.getExtras().getInt("THISITEM");
		System.out.println(splitStrings[THISITEM] + "【OK】");
		txt_cet46.setText(splitStrings[THISITEM]);
		txt_titlebar.setText("CET4/Chapter" + CH + "\t\t"
				+ (THISITEM + 1) + "/" + splitStrings.length);

		setClickListeners();
		// The maximum is the last index, so the seek bar progress equals the entry index; with 120
		// entries the range is 0 to 119.
		skbar_46.setMax(splitStrings.length - 1);
		skbar_46.setProgressDrawable(getResources()
				.getDrawable(R.drawable.bar));
		setAD();

	}

	public void getview() {
		txt_cet46=(TextView) findViewById(R.id.txt_cet46);
		txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
		skbar_46=(SeekBar) findViewById(R.id.sk_46);
		bt_up_46=(ImageButton) findViewById(R.id.bt_up_46);
		bt_down_46=(ImageButton) findViewById(R.id.bt_down_46);
		bt_saveit_46=(ImageButton) findViewById(R.id.bt_saveit_46);
	}

	private void setClickListeners() {
		bt_up_46.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The index is clamped at 0 with a toast, so pressing up on the first entry keeps
				// it shown.
				THISITEM--;
				if (THISITEM < 0) {
					THISITEM = 0;
					Toast.makeText(Cet4SingleChp_Activity.this, "到头了！",
							Toast.LENGTH_SHORT).show();
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET4/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
				// Keeps the seek bar in step with the buttons; the resulting onProgressChanged
				// repeats the same display update with the same index.
				skbar_46.setProgress(THISITEM);
			}
		});

		bt_down_46.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The index is clamped at the last entry with a toast, mirroring the up button.
				THISITEM++;
				if (THISITEM > (splitStrings.length - 1)) {
					Toast.makeText(Cet4SingleChp_Activity.this, "到尾了！",
							Toast.LENGTH_SHORT).show();
					THISITEM = splitStrings.length - 1;
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET4/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
				skbar_46.setProgress(THISITEM);
			}
		});

		bt_saveit_46.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				SharedPreferences prefrence = getSharedPreferences("TickItem", MODE_PRIVATE);
				String tickStr = splitStrings[THISITEM];// Textview中的词条内容
				int len = splitStrings.length;// 词条总个数
				// Each record is appended as "Chp<CH>:<index+1>/<total>:\n<entry>$", e.g. CH 2,
				// THISITEM 4, 120 entries gives "Chp2:5/120:\n...$", so "$" separates records in
				// the stored string.
				saveStr = prefrence.getString("SAVE", "") + "Chp" + CH + ":" + (THISITEM
						+ 1) + "/" + len + ":\n" + tickStr + "$";
				prefrence.edit().putString("SAVE", saveStr).commit();

				// The database copy stores the zero-based index, while the preference record shows
				// it one-based.
				c4DbAdapter.create(CH, THISITEM, tickStr);

				Toast.makeText(Cet4SingleChp_Activity.this, "您已保存当前词条:Chapter"+CH+"\\"+(THISITEM+1),Toast.LENGTH_SHORT)
						.show();

				ticktimes++;

			}
		});

		skbar_46
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Progress can be used as an index directly because the bar runs from 0 to
						// the last entry index.
						THISITEM = progress;
						txt_cet46.setText(splitStrings[THISITEM]);
						txt_titlebar.setText("CET4/Chapter" + CH + "\t\t"
								+ (THISITEM + 1) + "/" + splitStrings.length);
					}
				});
	}

	// MENU菜单
	public final static int ITEM0 = Menu.FIRST;
	public final static int ITEM1 = Menu.FIRST + 1;

	/**
	 * Two items: ITEM0 opens the about dialog and ITEM1 opens the font size dialog.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, ITEM0, 0, "关于");
		menu.add(0, ITEM1, 0, "字体");
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case ITEM0:
			System.out.println("软件介绍");
			new AlertDialog.Builder(this)
					.setTitle("About Me")
					.setMessage(
							"名      称:英语词汇直通车" + "\n" + "版      本: V1.0"
							+"   "+"\n"+ "制      作: 示例作者" +"   "
							+ "\n" + "QQ   : 10000000" + "\n"
							+ "Email: author@example.com" + "\n" + "祝同学们:学习进步！！")
					.setPositiveButton("知道了",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
								}
							}).show();
			break;

		// Each of the three buttons stores its size (25, 30 or 35) in "AAA" and applies it at
		// once, so onCreate restores the same size next time.
		case ITEM1:
			new AlertDialog.Builder(this)
					.setTitle("选择字体大小")
					.setMessage("默认:小"+"\n"+"小:25"+"\n"+"中:30"+"\n"+"大:35")
					.setPositiveButton("小",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									textsize=25;
									SharedPreferences prefrence = getSharedPreferences("AAA", MODE_PRIVATE);
									prefrence.edit().putInt("textsize", textsize).commit();
									txt_cet46.setTextSize(textsize);
								}
							}).setNeutralButton("中", new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									textsize=30;
									SharedPreferences prefrence = getSharedPreferences("AAA", MODE_PRIVATE);
									prefrence.edit().putInt("textsize", textsize).commit();
									txt_cet46.setTextSize(textsize);
									
								}
							}).setNegativeButton("大",
									new DialogInterface.OnClickListener() {

										public void onClick(DialogInterface arg0,
												int arg1) {
											textsize=35;
											SharedPreferences prefrence = getSharedPreferences("AAA", MODE_PRIVATE);
											prefrence.edit().putInt("textsize", textsize).commit();
											txt_cet46.setTextSize(textsize);
											
										}
									}).show();
			break;
		}
		// Both handled items still fall through to the superclass result rather than returning
		// true.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The ad view is shown while the inherited FLAG is false and hidden once it is true; a click
	 * on the ad sets FLAG and hides the view, as the hint in tips describes.
	 */
	public void setAD() {
		adview = (AdView) findViewById(R.id.adview);
		if (FLAG == false) {
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG == true) {
			adview.setVisibility(View.GONE);
		}
		adview.setAdListener(new AdListener() {

			public void onReceiveFailed(int arg0) {

			}

			public void onReceiveAd() {

			}

			public void onAdClick() {
				FLAG = true;
				if (FLAG == false) {
					adview.setVisibility(View.VISIBLE);
				} else {
					adview.setVisibility(View.GONE);
				}
			}

		});

	}

	/**
	 * FLAG is applied again every time the screen returns to the foreground, so a FLAG change made
	 * while the screen was away takes effect.
	 */
	protected void onResume() {
		super.onResume();
		if (FLAG == false) {
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG == true) {
			adview.setVisibility(View.GONE);
		}
	}

	// The database opened in onCreate is closed when the screen goes.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		c4DbAdapter.close();
	}
	
	/**
	 * Tells the user that one click on the ad hides it, which is what onAdClick in setAD does.
	 */
	public void tips(){
		Toast.makeText(this, "●深情提示:点击广告1次,可将其隐藏●", Toast.LENGTH_LONG).show();
	}

}

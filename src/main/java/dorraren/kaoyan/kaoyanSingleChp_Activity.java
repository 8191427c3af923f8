/*
 * Shows one chapter of vocabulary entries one at a time. onCreate loads a text file picked by the
 * "CH" extra, splits it into one entry per line, and rewrites each entry so each part-of-speech
 * tag starts its own line. It then shows the entry named by the "THISITEM" extra. The up and down
 * buttons and the seek bar all move the shared static index THISITEM and redraw the text and the
 * "n/total" title. The save button appends the current entry to a preference string and to a notes
 * database that is open from onCreate to onDestroy. The menu shows an about dialog or sets a text
 * size, and the FLAG field decides whether the ad view is visible.
 */
package dorraren.kaoyan;

import android.app.AlertDialog;
import android.content.Context;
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

import dorraren.db.kyNotesDbAdapter;
import dorraren.train.R;
import dorraren.train.rwFilesTools_Eng;

public class kaoyanSingleChp_Activity extends rwFilesTools_Eng {
	private String tmpString;
	private String[] splitStrings;
	private TextView txt_cet46;
	private TextView txt_titlebar;
	/**
	 * Starts at 22 but is replaced in onCreate by the stored size; the font menu overwrites it
	 * with 25, 30 or 35.
	 */
	private static int textsize = 22;
	private static String ENCODING = "UNICODE";
	private SeekBar skbar_46;
	private ImageButton bt_up_46;
	private ImageButton bt_down_46;
	private ImageButton bt_saveit_46;
	static String[] tickStrings = new String[50];
	private View view;
	private String FILENAME;
	public static final int ITEM0 = Menu.FIRST;
	public static final int ITEM1 = Menu.FIRST + 1;
	private LayoutInflater inf;
	static String saveStr = "";
	/**
	 * Zero-based index of the shown entry; being static it outlives the activity, so onCreate
	 * always resets it from the intent.
	 */
	private static int THISITEM = 0;
	static int CH = 0;
	/**
	 * Counts saves in this process; only the save button changes it.
	 */
	static int ticktimes = 0;
	kyNotesDbAdapter kyDbAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cet46);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.titlebar);
		getview();
		SharedPreferences prefrence = getSharedPreferences("AAA", Context.MODE_PRIVATE);
		// The "AAA" file and "textsize" key are the same ones the font menu writes, so a chosen
		// size carries over to the next time this screen opens.
		textsize = prefrence.getInt("textsize", 22);
		txt_cet46.setTextSize(textsize);
		kyDbAdapter = new kyNotesDbAdapter(this);
		kyDbAdapter.open();
		Intent intent = this.getIntent();
		CH = intent.getExtras().getInt("CH", 0);
		// For example CH = 3 gives "ky3.txt".
		FILENAME = "ky" + CH + ".txt";
		System.out.println(FILENAME);
		tmpString = rdFrAst(FILENAME, ENCODING);
		// Trimming stops a leading blank line from becoming an empty first entry.
		tmpString = tmpString.trim();

		splitStrings = tmpString.split("\n");
		// 按词性分行显示
		for (int i = 0; i < splitStrings.length; i++) {
			// The order matters. "adv." contains "v.", so the "v." step first turns it into
			// "ad\nv."; the "ad\n" step rejoins it before "adv." gets its own break. For example
			// "abandon v.放弃；抛弃 n.放任" ends as "abandon \nv.放弃\n抛弃 \nn.放任". The last step merges the
			// doubled breaks that arise when "；" directly precedes a tag.
			splitStrings[i] = splitStrings[i].replaceAll("  ", " ");
			splitStrings[i] = splitStrings[i].replace("；", "\n");
			splitStrings[i] = splitStrings[i].replace("n.", "\nn.");
			splitStrings[i] = splitStrings[i].replace("v.", "\nv.");
			splitStrings[i] = splitStrings[i].replace("adj.", "\nadj.");
			splitStrings[i] = splitStrings[i].replace("int.", "\nint.");
			splitStrings[i] = splitStrings[i].replace("vt.", "\nvt.");
			splitStrings[i] = splitStrings[i].replace("vi.", "\nvi.");
			splitStrings[i] = splitStrings[i].replace("ad\n", "ad");
			splitStrings[i] = splitStrings[i].replace("adv.", "\nadv.");
			splitStrings[i] = splitStrings[i].replace("conj.", "\nconj.");
			splitStrings[i] = splitStrings[i].replace("abbr.", "\nabbr.");
			splitStrings[i] = splitStrings[i].replace("\n\n", "\n");
		}

		Intent intent_tick = getIntent();
		// 获取Intent中的Bundle对象
		CH = intent_tick.getExtras().getInt("CH");
		// Must lie between 0 and splitStrings.length - 1, because it indexes the array directly
		// below.
		THISITEM = intent_tick.getExtras().getInt("THISITEM");
		System.out.println(splitStrings[THISITEM] + "【OK】");
		txt_cet46.setText(splitStrings[THISITEM]);
		// With CH 3, THISITEM 4 and 120 entries the title reads "考研词汇/Chapter3", two tabs, then
		// "5/120".
		txt_titlebar.setText("考研词汇" + "/Chapter" + CH + "\t\t"
				+ (THISITEM + 1) + "/" + splitStrings.length);
		Lsn46();
		// A max of length - 1 lets each progress value equal an entry index, from 0 to the last.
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

	/**
	 * Wires all four controls. It reads splitStrings and the views, so it has to run after getview
	 * and after the file is split.
	 */
	private void Lsn46() {

		bt_up_46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pressing up at entry 0 gives -1, which is clamped back to 0 with a toast; entry
				// 0 is still redrawn.
				THISITEM--;
				if (THISITEM < 0) {
					THISITEM = 0;
					Toast.makeText(kaoyanSingleChp_Activity.this, "到头了！",
							Toast.LENGTH_SHORT).show();
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("考研词汇" + "/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
				// If the value changes, the seek bar's listener runs and sets THISITEM to this
				// same index again.
				skbar_46.setProgress(THISITEM);
			}
		});
		bt_down_46.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				THISITEM++;
				// Pressing down past the last entry clamps to length - 1 after the toast.
				if (THISITEM > splitStrings.length - 1) {
					Toast.makeText(kaoyanSingleChp_Activity.this, "到尾了！",
							Toast.LENGTH_SHORT).show();
					THISITEM = splitStrings.length - 1;
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("考研词汇" + "/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
				skbar_46.setProgress(THISITEM);
			}
		});
		bt_saveit_46.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences prefrence = getSharedPreferences(
						"TickItem",
						Context.MODE_PRIVATE);
				String tickStr = splitStrings[THISITEM];
				int len = splitStrings.length;
				// Each record looks like "Chp3:5/120:\n<entry>$", with "$" ending the record.
				// The stored record is read back first, so saves from earlier runs are kept.
				saveStr = prefrence.getString("SAVE", "") + "Chp" + CH + ":" + (THISITEM + 1)
						+ "/" + len + ":\n" + tickStr + "$";
				prefrence.edit().putString("SAVE", saveStr).commit();
				// The database row stores the zero-based index, while the preference record above
				// stores the one-based number.
				kyDbAdapter.create(CH, THISITEM, tickStr);
				Toast.makeText(kaoyanSingleChp_Activity.this, "您已保存当前词条:"
						+ "Chapter" + CH + "\\" + (THISITEM + 1),
						Toast.LENGTH_SHORT).show();
				ticktimes++;
			}
		});

		skbar_46.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Progress runs from 0 to the max set in onCreate, so it can be used as the index
				// without adjustment.
				THISITEM = progress;
				txt_cet46.setText(splitStrings[progress]);
				txt_titlebar.setText("考研词汇" + "/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
			}
		});

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, ITEM0, 0, "关于");
		menu.add(0, ITEM1, 0, "字体");
		return super.onCreateOptionsMenu(menu);

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Shows a fixed about text; the button only closes the dialog.
		case ITEM0:
			System.out.println("软件介绍");
			AlertDialog.Builder b = new AlertDialog.Builder(this)
					.setTitle("About Me")
					.setMessage(
							"名      称:英语词汇直通车\n版      本: V1.0   \n制      作: 开发者   \nQQ   : 10000000\nEmail: author@mail.example\n祝同学们:学习进步！！\n另外,考研的同学们,天寒地冻,注意身体！")
					.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
						}
					});
			b.show();
			break;
		case ITEM1:			

			// Each of the three buttons sets one size (小 25, 中 30, 大 35), saves it under the key
			// onCreate reads, and applies it to the entry text at once.
			new AlertDialog.Builder(this)
					.setTitle("选择字体大小")
					.setMessage("默认:小\n小:25\n中:30\n大:35")
					.setPositiveButton("小", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							textsize = 25;
							SharedPreferences prefrence = getSharedPreferences(
									"AAA", Context.MODE_PRIVATE);
							prefrence.edit().putInt("textsize", textsize)
									.commit();
							txt_cet46.setTextSize(textsize);
						}
					})
					.setNeutralButton("中",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									textsize = 30;
									SharedPreferences prefrence = getSharedPreferences(
											"AAA", Context.MODE_PRIVATE);
									prefrence.edit()
											.putInt("textsize", textsize)
											.commit();
									txt_cet46.setTextSize(textsize);
								}
							})
					.setNegativeButton("大", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							textsize = 35;
							SharedPreferences prefrence = getSharedPreferences(
									"AAA", Context.MODE_PRIVATE);
							prefrence.edit().putInt("textsize", textsize)
									.commit();
							txt_cet46.setTextSize(textsize);
						}
					}).show();

			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/************* MobWinAD *************/
	// MobWinAD
	public void setAD() {
		// FLAG false shows the ad and FLAG true hides it.
		adview = (AdView) findViewById(R.id.adview);
		if (FLAG == false) {
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG == true) {
			adview.setVisibility(View.GONE);
		}

		adview.setAdListener(new AdListener() {
			@Override
			public void onReceiveFailed(int arg0) {
			}

			@Override
			public void onReceiveAd() {
			}

			@Override
			public void onAdClick() {
				// FLAG was just set to true, so the check below always takes the hiding branch.
				FLAG = true;// 显示广告与否的标志
				if (FLAG == false) {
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
		// Applies FLAG again each time the screen returns, so an ad hidden by a click stays
		// hidden.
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
		kyDbAdapter.close();
	}

	/************* MobWinAD *************/
	// 提示信息
	public void tips() {
		// The hint matches onAdClick: a single click on the ad hides it.
		Toast.makeText(this, "●深情提示:点击广告1次,可将其隐藏●", Toast.LENGTH_LONG).show();
	}
}

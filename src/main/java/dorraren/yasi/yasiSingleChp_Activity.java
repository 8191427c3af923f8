/*
 * Shows one chapter of a word list one entry at a time. onCreate reads the text rdFrAst returns
 * for "yasi-<CH>.txt" and splits it into one entry per line. It then breaks each entry before its
 * part-of-speech tags and opens at the THISITEM index from the launching intent. The up and down
 * buttons and the seek bar all move the same static THISITEM and redraw the entry and the
 * "n/total" title. Saving records the entry in SharedPreferences and through YasiNotesDbAdapter;
 * the menu sets a stored text size, and the inherited FLAG decides whether the ad shows.
 */
package dorraren.yasi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

import dorraren.db.YasiNotesDbAdapter;
import dorraren.train.R;
import dorraren.train.rwFilesTools_Eng;

/**
 * rwFilesTools_Eng supplies rdFrAst, adview and FLAG; THISITEM, CH, ticktimes and textsize are
 * static, so their values are shared by every instance of this screen in the process.
 */
public class yasiSingleChp_Activity extends rwFilesTools_Eng
{
	/**
	 * 此界面用于读取YASI中列出了单个chapter的内容，包括查看、保存、显示词条，得出下一项、上一项。。
	 */
	private TextView txt_cet46;// 显示文章内容
	private ImageButton bt_up_46;// 上一个
	private ImageButton bt_down_46;// 下一个
	private ImageButton bt_saveit_46;// 保存
	private TextView txt_titlebar;// 标题

	YasiNotesDbAdapter YasiDbAdapter;// 数据库。

	private String tmpString;// 临时变量:用于存储已读出的字符文本。
	private String splitStrings[];// 用于存储分割后的每个字符段。
	private static String ENCODING = "UNICODE";// 编码方式

	/**
	 * Index into splitStrings; the up and down handlers clamp it to 0 .. length - 1, and the seek
	 * bar's max keeps drags in the same range.
	 */
	private static int THISITEM;// 全局变量，用于标识当前行，以便按顺序显示。
	static int ticktimes;// 保存次数。
	static int CH;// 第几集
	static String tickStrings[] = new String[50];// 保存的项目列表

	static String saveStr = "";// 用于SharePreference读取时转换字符串使用
	private String FILENAME;// 传入的文件名
	private static int textsize = 22;// 字号

	private SeekBar skbar_46;// 标识进度条

	private LayoutInflater inf;
	private View view;

	public static final int ITEM0 = Menu.FIRST;
	public static final int ITEM1 = Menu.FIRST + 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cet46);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.titlebar);

		getview();// 获取ID
		// 读取字体大小设置。
		SharedPreferences prefrence = getSharedPreferences("AAA",
				Context.MODE_PRIVATE);
		// 22 applies only until a size has been chosen from the menu, which stores 25, 30 or 35
		// under this key.
		textsize = prefrence.getInt("textsize", 22);
		txt_cet46.setTextSize(textsize);

		YasiDbAdapter = new YasiNotesDbAdapter(this);// 数据库。
		// Opened before any save can happen and closed in onDestroy.
		YasiDbAdapter.open();

		Intent intent = getIntent();
		// Defaults to 0 when no CH extra is present; for CH = 3 the file name becomes yasi-3.txt.
		CH = intent.getExtras().getInt("CH", 0);
		FILENAME = "yasi-" + CH + ".txt";// 列表
		System.out.println(FILENAME);
		tmpString = rdFrAst(FILENAME, ENCODING);// 读取文件列表
		// Trimming drops leading and trailing blank lines, so for "\nabc\ndef\n" the split gives
		// exactly two entries and index 0 is a real entry.
		tmpString = tmpString.trim();
		splitStrings = tmpString.split("\n");// 分段赋值

		// Order matters here. For "abandon v. 放弃 n. 放任" the n. step gives "abandon v. 放弃 \nn. 放任",
		// and the v. step then gives "abandon \nv. 放弃 \nn. 放任", so each sense starts its own line.
		for (int i = 0; i < splitStrings.length; i++)
		{
			splitStrings[i] = splitStrings[i].replaceAll("  ", " ");
			splitStrings[i] = splitStrings[i].replace("n.", "\nn.");
			splitStrings[i] = splitStrings[i].replace("v.", "\nv.");
			splitStrings[i] = splitStrings[i].replace("adj.", "\nadj.");
			splitStrings[i] = splitStrings[i].replace("int.", "\nint.");
			splitStrings[i] = splitStrings[i].replace("vt.", "\nvt.");
			splitStrings[i] = splitStrings[i].replace("vi.", "\nvi.");
			// Trace for "quickly adv. 快": the v. step yields "quickly ad\nv. 快", this step
			// restores "quickly adv. 快", and the adv. step then gives "quickly \nadv. 快".
			splitStrings[i] = splitStrings[i].replace("ad\n", "ad");// 还原被 v. 拆开的 adv.
			splitStrings[i] = splitStrings[i].replace("adv.", "\nadv.");
			splitStrings[i] = splitStrings[i].replace("conj.", "\nconj.");
			splitStrings[i] = splitStrings[i].replace("abbr.", "\nabbr.");
			splitStrings[i] = splitStrings[i].replace("a.", "\na.");
			splitStrings[i] = splitStrings[i].replace("ad.", "\nad.");
			// Removes one break wherever two stand together, so no empty line shows inside an
			// entry.
			splitStrings[i] = splitStrings[i].replace("\n\n", "\n");
		}


		Intent intent_tick = getIntent();
		CH = intent_tick.getExtras().getInt("CH");
		// The chapter menu sends only CH, so THISITEM is 0 and entries opened from there start at
		// the first item; any launcher that sends THISITEM must keep it below the entry count,
		// since it indexes splitStrings directly.
		THISITEM = intent_tick.getExtras().getInt("THISITEM");
		System.out.println(splitStrings[THISITEM] + "【OK】");

		txt_cet46.setText(splitStrings[THISITEM]);
		// With CH 3, THISITEM 4 and 120 entries the title reads "雅思词汇/Chapter3\t\t5/120", a
		// one-based position.
		txt_titlebar.setText("雅思词汇" + "/Chapter" + CH + "\t\t" + (THISITEM + 1)
				+ "/" + splitStrings.length);
		Lsn46();
		// With max = length - 1 every seek position is a valid index: 120 entries give positions 0
		// to 119.
		skbar_46.setMax(splitStrings.length - 1);
		Resources resource = getResources(); // 代码中设置progressBar的背景图片
		Drawable pgDrawable = resource.getDrawable(R.drawable.bar);
		skbar_46.setProgressDrawable(pgDrawable);
		setAD();
	}

	public void getview()
	{
		txt_cet46 = (TextView) findViewById(R.id.txt_cet46);
		txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
		skbar_46 = (SeekBar) findViewById(R.id.sk_46);
		bt_up_46 = (ImageButton) findViewById(R.id.bt_up_46);
		bt_down_46 = (ImageButton) findViewById(R.id.bt_down_46);
		bt_saveit_46 = (ImageButton) findViewById(R.id.bt_saveit_46);
	}

	/**
	 * All four handlers write the shared THISITEM and then redraw from it, so any one of them
	 * keeps the others in step.
	 */
	private void Lsn46()
	{
		bt_up_46.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Stepping back from 0 gives -1, which is reset to 0 with the start-of-list toast,
				// and the first entry is redrawn.
				THISITEM -= 1;
				if (THISITEM < 0)
				{
					THISITEM = 0;
					Toast.makeText(yasiSingleChp_Activity.this, "到头了！",
							Toast.LENGTH_SHORT).show();
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("雅思词汇" + "/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
				// When the position changes this also fires onProgressChanged, which sets the same
				// index and redraws the same text.
				skbar_46.setProgress(THISITEM);
			}
		});

		bt_down_46.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				THISITEM = THISITEM + 1;
				// With 120 entries, stepping past index 119 gives 120, which is set back to 119
				// after the end-of-list toast.
				if (THISITEM > splitStrings.length - 1)
				{
					Toast.makeText(yasiSingleChp_Activity.this, "到尾了！",
							Toast.LENGTH_SHORT).show();
					THISITEM = splitStrings.length - 1;
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("雅思词汇" + "/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
				skbar_46.setProgress(THISITEM);
			}
		});

		bt_saveit_46.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// /////////预存程序。
				SharedPreferences prefrence = getSharedPreferences("TickItem",
						Context.MODE_PRIVATE);
				// THISITEM is zero-based: the SAVE record and the toast show THISITEM + 1, while
				// the database row receives the zero-based index.
				String tickStr = splitStrings[THISITEM];
				int len = splitStrings.length;// 获取序列的最大值
				// Each save appends one record, for example "Chp3:5/120:\n<entry>$", to the record
				// read back from SAVE, so saves from earlier runs are kept. Saving the same entry
				// twice appends it twice.
				saveStr = prefrence.getString("SAVE", "") + "Chp" + CH + ":" + (THISITEM + 1)
						+ "/" + len + ":\n" + tickStr + "$";// 后缀$用于分割。
				// 以字符串的方式保存至SharePreference对象中。
				prefrence.edit().putString("SAVE", saveStr).commit();

				// 存入词条保存的内容。
				YasiDbAdapter.create(CH, THISITEM, tickStr);

				Toast.makeText(yasiSingleChp_Activity.this,
						"您已保存当前词条:Chapter" + CH + "\\" + (THISITEM + 1),
						Toast.LENGTH_SHORT).show();
				ticktimes++;// 保存次数+1
			}
		});
		skbar_46.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser)
			{
				// progress stays between 0 and the max set in onCreate, so it indexes splitStrings
				// directly; this runs for user drags and for the buttons' setProgress calls.
				THISITEM = progress;
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("雅思词汇" + "/Chapter" + CH + "\t\t"
						+ (THISITEM + 1) + "/" + splitStrings.length);
			}
		});
	}

	// 创建菜单选项
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// 参数: 组ID,ID,排序,显示内容
		menu.add(0, ITEM0, 0, "关于");
		menu.add(0, ITEM1, 0, "字体");
		return super.onCreateOptionsMenu(menu);
	}

	// 菜单事件反应。
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		AlertDialog.Builder b;
		switch (item.getItemId())
		{
		case ITEM0:
			System.out.println("软件介绍");
			b = new AlertDialog.Builder(yasiSingleChp_Activity.this);
			String str = "名      称:英语词汇直通车\n" + "版      本: V1.0   \n"
					+ "制      作: 示例作者   " + "\nQQ   : 10000001\n"
					+ "Email: author@mail.example\n" + "祝同学们:学习进步！！\n"
					+ "另外,考研的同学们,天寒地冻,注意身体！";
			// The handler is empty; the dialog closes itself when the button is tapped.
			b.setTitle("About Me").setMessage(str).setPositiveButton("知道了",
					new DialogInterface.OnClickListener()
					{
						// 响应事件
						public void onClick(DialogInterface dialog, int which)
						{
						}
					}).show();
			break;

		case ITEM1:
			// 弹出对话框
			b = new AlertDialog.Builder(yasiSingleChp_Activity.this);
			// Each button stores its size under "textsize" in the "AAA" preferences that onCreate
			// reads, and applies it to the entry at once, so the size holds on later launches.
			b.setTitle("选择字体大小")
					.setMessage("默认:小" + "\n小:25" + "\n中:30" + "\n大:35")
					.setPositiveButton("小", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// 设置字体大小
							textsize = 25;
							SharedPreferences prefrence = getSharedPreferences(
									"AAA", Context.MODE_PRIVATE);
							// 以整数的方式保存至SharePreference对象中。
							prefrence.edit().putInt("textsize", textsize)
									.commit();
							txt_cet46.setTextSize(textsize);// 默认22
						}
					}).setNeutralButton("中", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// 设置字体大小
							textsize = 30;
							SharedPreferences prefrence = getSharedPreferences(
									"AAA", Context.MODE_PRIVATE);
							// 以整数的方式保存至SharePreference对象中。
							prefrence.edit().putInt("textsize", textsize)
									.commit();
							txt_cet46.setTextSize(textsize);// 默认22
						}
					}).setNegativeButton("大", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// 设置字体大小
							textsize = 35;
							SharedPreferences prefrence = getSharedPreferences(
									"AAA", Context.MODE_PRIVATE);
							// 以整数的方式保存至SharePreference对象中。
							prefrence.edit().putInt("textsize", textsize)
									.commit();
							txt_cet46.setTextSize(textsize);// 默认22
						}
					}).show();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	// =====设置广告
	public void setAD()
	{
		// FLAG false shows the ad and true hides it; onResume applies the same rule again.
		adview = (AdView) findViewById(R.id.adview);
		if (FLAG == false)
		{
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG == true)
		{
			adview.setVisibility(View.GONE);
		}
		adview.setAdListener(new AdListener()
		{
			// 广告接收失败。
			@Override
			public void onReceiveFailed(int errorCode)
			{

			}

			// 广告被单击。
			@Override
			public void onAdClick()
			{
				// Because FLAG is set first, the check that follows always takes the hiding
				// branch, so one click hides the ad.
				FLAG = true;
				if (FLAG == false)
				{
					adview.setVisibility(View.VISIBLE);
				} else if (FLAG == true)
				{
					adview.setVisibility(View.GONE);
				}
			}

			// 接收到广告的时候。
			@Override
			public void onReceiveAd()
			{

			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reapplies FLAG on each resume, so an ad hidden by a click stays hidden when the screen
		// comes back while FLAG is still true.
		if (FLAG == false)
		{
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG == true)
		{
			adview.setVisibility(View.GONE);
		}
	}

	// The database opened in onCreate is closed when the screen goes.
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		YasiDbAdapter.close();
	}

	/**
	 * Its long toast says one ad click hides the ad, which is what onAdClick does.
	 */
	public void tips()
	{
		Toast.makeText(this, "●深情提示:点击广告1次,可将其隐藏●", Toast.LENGTH_LONG)
				.show();
	}
}

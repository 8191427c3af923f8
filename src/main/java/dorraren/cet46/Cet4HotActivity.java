/*
 * Shows a word list from a text file one entry at a time. The user can page through it with up and
 * down buttons or a seek bar, save the current entry to a database, and pick a text size that is
 * kept in shared preferences. onCreate finds the views, loads the saved size and opens the
 * database adapter. It then calls rdHotfile, which fills splitStrings, so that call must come
 * before anything indexes splitStrings or sets the seek bar maximum. The current position lives in
 * the static THISITEM, and each navigation path refreshes the entry text and the title counter
 * from it. An ad view is shown or hidden according to FLAG.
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

public class Cet4HotActivity extends rwFilesTools_Eng {
	
	private TextView txt_cet46, txt_titlebar;
	private SeekBar skbar_46;
	/**
	 * Static, so the position outlives this activity instance and the screen reopens at the last
	 * entry viewed. Every handler keeps it between 0 and splitStrings.length - 1.
	 */
	private static int THISITEM = 0;
	private ImageButton bt_up_46, bt_down_46, bt_saveit_46;
	static int ticktimes = 0;
	private String FILENAME;
	/**
	 * Charset name handed to rdFrAst when the word file is read.
	 */
	private static String ENCODING = "UNICODE";
	static int CH = 1;
	static String[] tickStrings = new String[50];
	static String saveStr = "";//保存用的临时变量
	private String[] splitStrings;
	private String tmpString;
	/**
	 * 22 is the size used until the font dialog stores 25, 30 or 35 under the same "textsize" key.
	 */
	private static int textsize = 22;
	private View view;
	private LayoutInflater inf;
	
	public static final int ITEM0 = Menu.FIRST ;//第一个菜单项ID
	public static final int ITEM1 = Menu.FIRST + 1;//第二个菜单项ID	

	cet4NotesDbAdapter c4DbAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cet46);		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.titlebar);
		getview();
		SharedPreferences prefrence = getSharedPreferences("AAA",
				Context.MODE_PRIVATE);
		// On first launch nothing is stored, so the default 22 applies.
		textsize = prefrence.getInt("textsize", 22);
		txt_cet46.setTextSize(textsize);
	/* 建立数据库连接 */
		c4DbAdapter = new cet4NotesDbAdapter(this);
		c4DbAdapter.open();
		rdHotfile();
		// Shows the entry at the retained THISITEM, not always the first one, and the title counts
		// from 1.
		txt_cet46.setText(splitStrings[THISITEM]);
		txt_titlebar.setText("CET4核心词汇" + "\t\t" + (THISITEM + 1) + "/"
				+ splitStrings.length);
	/* 设置监听事件 */
		bindListeners();
	
	/* 设置滑动条的最大值和样式 */	
		skbar_46.setMax(splitStrings.length - 1);
		skbar_46.setProgressDrawable(getResources().getDrawable(
				R.drawable.bar));
		setAD();
	}

	/* 获取控件 */
	public void getview() {
		txt_cet46 = (TextView) findViewById(R.id.txt_cet46);
		txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
		skbar_46 = (SeekBar) findViewById(R.id.sk_46);
		bt_up_46 = (ImageButton) findViewById(R.id.bt_up_46);
		bt_down_46 = (ImageButton) findViewById(R.id.bt_down_46);
		bt_saveit_46 = (ImageButton) findViewById(R.id.bt_saveit_46);
	}

	/* 绑定所有的监听器 */
	private void bindListeners() {
		bt_up_46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				/* 按钮＂上页＂的事件 */
				THISITEM--;
				// At index 0, pressing up makes THISITEM -1. It is reset to 0 with a toast, and
				// the same entry is redrawn.
				if (THISITEM < 0) {
					THISITEM = 0;
					Toast.makeText(Cet4HotActivity.this, "到头了！", Toast.LENGTH_SHORT)
							.show();
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET4核心词汇/\t\t" + (THISITEM + 1) + "/"
						+ splitStrings.length);
				// Keeps the seek bar in step. If its progress actually changes, onProgressChanged
				// runs and repeats the same text update.
				skbar_46.setProgress(THISITEM);
			}
		});

		/* 按钮＂下页＂的事件 */
		bt_down_46.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				THISITEM++;
				// With 100 entries, pressing down at index 99 gives 100, which is past 99. A toast
				// shows and the index steps back to 99.
				if (THISITEM > splitStrings.length - 1) {
					Toast.makeText(Cet4HotActivity.this, "到尾了！",
							Toast.LENGTH_SHORT).show();
					THISITEM -= 1;
				}
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET4核心词汇" + "\t\t" + (THISITEM + 1) + "/"
						+ splitStrings.length);
				skbar_46.setProgress(THISITEM);
			}
		});

		/* 按钮＂存入＂的事件 */
		bt_saveit_46.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String tickStr = splitStrings[THISITEM];
				// Stores CH, the zero-based index and the displayed text. The saved text is the
				// version already reformatted by rdHotfile, not the raw line from the file.
				c4DbAdapter.create(CH, THISITEM, tickStr);
				Toast.makeText(Cet4HotActivity.this,
						"您已保存当前词条:\t" + (THISITEM + 1) + "@Cet4核心词汇",
						Toast.LENGTH_SHORT).show();
				ticktimes++;
			}
			
		});
		/* 来自进度条 滑动条的拖动事件 */
		skbar_46.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			// Runs for user drags and also for setProgress calls. setMax in onCreate limits
			// progress to the last valid index, so splitStrings[progress] stays in range.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				/* 获得滑动条当前的位置值 */
				THISITEM = progress;
				/* 更新进度显示 */
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET4核心词汇" + "\t\t" + (THISITEM + 1) + "/"
						+ splitStrings.length);
			}
		});
	
	
	
	}
        
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, ITEM0, 0, "关于");//添加菜单项
		menu.add(0, ITEM1, 0, "字体");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both cases break and then fall through to the superclass call, so the return value is
		// always the superclass result.
		switch (item.getItemId()) {
		case ITEM0:
	
			System.out.println("软件介绍");
			final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			
			alertDialog.setTitle("About Me").setMessage("名称：英语词汇直通车\n版本：V1.0   \n制作：示例作者   \nQQ： 12345678\n祝各位同学：学习进步！！").setPositiveButton(
					"知道了", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							
						}
					}).show();
			break;
		case ITEM1:	
			AlertDialog.Builder fontdialog = new AlertDialog.Builder(this);
			// Each button sets the size and writes it with commit so the next onCreate reads it.
			// It also applies the size to the text view right away.
			fontdialog
					.setTitle("选择字体大小")
					.setMessage("默认:小\n小:25\n中:30\n大:35")
					.setPositiveButton("小", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {
							textsize = 25;
							SharedPreferences prefrence = getSharedPreferences(
									"AAA", Context.MODE_PRIVATE);
							prefrence.edit().putInt("textsize", textsize)
									.commit();
							txt_cet46.setTextSize(textsize);
						}
					}).setNeutralButton("中", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							textsize = 30;
							SharedPreferences prefrence = getSharedPreferences(
									"AAA", Context.MODE_PRIVATE);
							prefrence.edit().putInt("textsize", textsize)
									.commit();
							txt_cet46.setTextSize(textsize);
						}
					}).setNegativeButton("大", new DialogInterface.OnClickListener() {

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
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
		
	}
	/**
	 * Reads the whole file, trims it and splits it on newlines into one entry per line. Each entry
	 * is then rewritten so every part-of-speech tag starts a new line. The order of the steps
	 * matters, because later steps repair or collapse what earlier ones inserted.
	 */
	public void rdHotfile() {
		
		// The file name is always the same, so each run loads the same list.
		FILENAME = "cet4hot" + "000" + ".txt";
		System.out.println(FILENAME);
		tmpString = rdFrAst(FILENAME, ENCODING);
		// Trimming first means leading blank lines do not turn into an empty first entry.
		tmpString = tmpString.trim();
		splitStrings = tmpString.split("\n");
		for (int i = 0; i < splitStrings.length; i++) {
			/* 格式调整-1--去双倍空格 */
			if (splitStrings[i].indexOf("  ") != -1) {
				// A single regex pass over pairs. Three spaces become two and four become two, so
				// longer runs are only partly reduced.
				splitStrings[i] = splitStrings[i].replaceAll("  ", " ");
			}			
			/* 格式调整-2--将“；”替换为“\n” */
			if (splitStrings[i].indexOf("；") != -1) {
				// A full-width semicolon separates meanings, so each meaning moves to its own
				// line.
				splitStrings[i] = splitStrings[i].replace("；", "\n");
			}			
			/* 格式调整-3--将“n.”替换为“\nn.” */
			if (splitStrings[i].indexOf("n.") != -1) {
				splitStrings[i] = splitStrings[i].replace("n.", "\nn.");
			}			
			/* 格式调整-3--将“v.”替换为“\nv.” */
			if (splitStrings[i].indexOf("v.") != -1) {
				// This step also splits "adv.". For example, "quickly adv.x" becomes "quickly
				// ad\nv.x", the "ad\n" step turns it back into "quickly adv.x", and the adv. step
				// then makes "quickly \nadv.x".
				splitStrings[i] = splitStrings[i].replace("v.", "\nv.");
			}
			/* 格式调整-3--将“adj.”替换为“\nadj.” */
			if (splitStrings[i].indexOf("adj.") != -1) {
				splitStrings[i] = splitStrings[i].replace("adj.", "\nadj.");
			}
			/* 格式调整-4--将“int.”替换为“\nint.” */
			if (splitStrings[i].indexOf("int.") != -1) {
				splitStrings[i] = splitStrings[i].replace("int.", "\nint.");
			}
			/* 格式调整-5--将“vt.”替换为“\nvt.” */
			if (splitStrings[i].indexOf("vt.") != -1) {
				splitStrings[i] = splitStrings[i].replace("vt.", "\nvt.");
			}
			/* 格式调整-5--将“vi.”替换为“\nvi.” */
			if (splitStrings[i].indexOf("vi.") != -1) {
				splitStrings[i] = splitStrings[i].replace("vi.", "\nvi.");
			}
			/* 格式调整-6--将被“v.”拆开的“ad\n”还原为“ad” */
			if (splitStrings[i].indexOf("ad\n") != -1) {
				// Undoes every "ad\n" in the entry, not just the one that the v. step split.
				splitStrings[i] = splitStrings[i].replace("ad\n", "ad");
			}
			/* 格式调整-7--将“adv.”替换为“\nadv.” */
			if (splitStrings[i].indexOf("adv.") != -1) {
				splitStrings[i] = splitStrings[i].replace("adv.", "\nadv.");
			}
			/* 格式调整-8--将“conj.”替换为“\nconj.” */
			if (splitStrings[i].indexOf("conj.") != -1) {
				splitStrings[i] = splitStrings[i].replace("conj.", "\nconj.");
			}
			/* 格式调整-9--将“abbr.”替换为“\nabbr.” */
			if (splitStrings[i].indexOf("abbr.") != -1) {
				splitStrings[i] = splitStrings[i].replace("abbr.", "\nabbr.");
			}
			/* 格式调整-9--将“a.”替换为“\na.” */
			if (splitStrings[i].indexOf("a.") != -1) {
				// Runs after the adj. and abbr. steps. Those tags do not contain "a.", so they are
				// not split here.
				splitStrings[i] = splitStrings[i].replace("a.", "\na.");
			}
			/* 格式调整-10--将“\n\n”替换为“\n” */
			if (splitStrings[i].indexOf("\n\n") != -1) {
				// Collapses doubled breaks left by earlier steps. For example, "；n." first becomes
				// "\n\nn." and ends up as "\nn.". One pass turns "\n\n\n" into "\n\n".
				splitStrings[i] = splitStrings[i].replace("\n\n", "\n");
			}
		}
	}
	
	/**
	 * FLAG false shows the ad and true hides it. A click on the ad sets FLAG to true, so the view
	 * is hidden at once.
	 */
	public void setAD(){
		adview = (AdView) findViewById(R.id.adview);
		if(FLAG==false){
			adview.setVisibility(View.VISIBLE);
		}else if(FLAG==true){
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
				FLAG=true;
				if(FLAG==false){
					adview.setVisibility(View.VISIBLE);
				}else {
					adview.setVisibility(View.GONE);
				}
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Visibility is applied again from FLAG each time the screen comes back to the front.
		if(FLAG==false){
			adview.setVisibility(View.VISIBLE);
		}else if(FLAG==true){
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
	 * Long toast telling the user that one click on the ad hides it, which matches onAdClick.
	 */
	public void tips(){
		Toast.makeText(this, "●深情提示:点击广告1次,可将其隐藏●", Toast.LENGTH_LONG).show();
	}
}

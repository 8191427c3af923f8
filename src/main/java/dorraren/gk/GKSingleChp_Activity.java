/*
 * Shows one chapter of a word list, one line at a time. onCreate reads "CH" and "THISITEM" from
 * the launching intent, loads the text file gk<CH>.txt in UNICODE through the inherited rdFrAst,
 * splits it at newlines into splitStrings, and displays the entry at THISITEM. The back and
 * forward buttons and the seek bar all move the same static index and refresh the text, the title
 * counter and the bar together. The save button appends the entry to a SharedPreferences string
 * and writes a row through GKNotesDbAdapter, which is opened in onCreate and closed in onDestroy.
 * Font size is kept in preferences, and the ad view follows FLAG.
 */
package dorraren.gk;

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

import dorraren.db.GKNotesDbAdapter;
import dorraren.train.R;
import dorraren.train.rwFilesTools_Eng;

public class GKSingleChp_Activity extends rwFilesTools_Eng {

	private TextView txt_cet46,txt_titlebar;
	private String tmpString;
	private SeekBar skbar_46;
	private ImageButton bt_down_46,bt_up_46,bt_saveit_46;
	
	/** GK */
	private String FILENAME;
	/**
	 * Static, so the value is shared by every instance of this screen; each onCreate overwrites it
	 * from the intent.
	 */
	static int CH = 0;
	private String[] splitStrings ;
	/**
	 * Index into splitStrings of the entry on screen. The buttons clamp it to 0 through length-1,
	 * and the seek bar keeps it in that range through setMax.
	 */
	private static int THISITEM =0;	
	/**
	 * Charset name passed to rdFrAst when reading the chapter file.
	 */
	private static String ENCODING="UNICODE";
	
	
	/** MENU */

    public static final int ITEM0 = Menu.FIRST;
    /**
     * Menu ids: ITEM0 opens the about dialog and ITEM1 opens the font-size dialog.
     */
    public static final int ITEM1 = Menu.FIRST + 1;
    
    /** for saving */
    static int ticktimes = 0;
    static String[] tickStrings = new String[50];
    static String saveStr="";
    
    /** Dbf */
    GKNotesDbAdapter GKDbAdapter;
    
    /** layout*/
    private View view ;
    private LayoutInflater inf ;
    
    /** 字体大小 */
    
    private static int textsize = 22;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
		setContentView(R.layout.cet46);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		getview();
		
		/** 读之前设定的字体大小 */	
        
        SharedPreferences pfs1 = 
        getSharedPreferences("AAA", MODE_PRIVATE);
        
        // Falls back to 22 until a size has been picked; the font menu stores 25, 30 or 35 under
        // the same key, so the choice is applied the next time a chapter opens.
        textsize = pfs1.getInt("textsize", 22);
        txt_cet46.setTextSize(textsize);
		/** 打开数据库 */
		GKDbAdapter = new GKNotesDbAdapter(this);
		GKDbAdapter.open();
		
		//取出传进来的CH参数
		Intent intent = getIntent();
		// getExtras() returns null when the intent has no extras, so this screen must be started
		// with at least CH set, as the chapter menu does.
		CH = intent.getExtras().getInt("CH",0);
		// For example, CH=7 gives "gk7.txt"; one file per chapter.
		FILENAME = "gk"+ CH + ".txt";
		System.out.println(FILENAME);
		
		//从章节文件中取出数据进行分割
		tmpString = rdFrAst(FILENAME,ENCODING);
		// Trimming removes leading and trailing whitespace, so the text does not begin or end with
		// a blank entry; each remaining line becomes one entry.
		tmpString = tmpString.trim();
		splitStrings = tmpString.split("\n");
		for (int i = 0; i <splitStrings.length ; i++) {
		}
		
		
		/** 从收藏列表传来的参数 */
		Intent intent_tick = getIntent();
		
		CH = intent_tick.getExtras().getInt("CH");
		
		// Bundle.getInt returns 0 for a missing key, so a launch from the chapter menu, which
		// sends no THISITEM, starts at the first line.
		THISITEM = intent_tick.getExtras().getInt("THISITEM");
		System.out.println(splitStrings[THISITEM] + "【OK】");
		
		
		txt_cet46.setText(splitStrings[THISITEM]);
		
		// Counter is one-based. For example, CH=3, THISITEM=4 and 120 lines show "Chapter3", two
		// tabs, then "5/120".
		txt_titlebar.setText("高考词汇/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
		
		
		Lsn46();
		// 进度最大值为最后一条的下标
		skbar_46.setMax(splitStrings.length - 1);
		skbar_46.setProgressDrawable(getResources().getDrawable(R.drawable.bar));
		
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
	 * 上下一条相关设置
	 */
	private void Lsn46()
	{
		bt_up_46.setOnClickListener(new View.OnClickListener() {  //上一条
	        
	        public void onClick(View v) {  
	       
	        	// Decrement first, then clamp: pressing back at index 0 gives -1, which is reset
	        	// to 0 with a toast, and the first entry is shown again.
	        	THISITEM--; 
	        	if ( THISITEM < 0 ) 
	        	{
	        		THISITEM = 0;
	        		Toast toast = Toast.makeText(GKSingleChp_Activity.this, "到头了！", Toast.LENGTH_SHORT);
	        		toast.show();
	        	}
	        	txt_cet46.setText(splitStrings[THISITEM]);
	        	txt_titlebar.setText("高考词汇/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
	        	// setProgress also calls onProgressChanged, which redisplays the same index, so
	        	// the text, title and bar stay in step.
	        	skbar_46.setProgress(THISITEM);
	        } 
	    });  
		
		bt_down_46.setOnClickListener(new View.OnClickListener() {    //下一条
	        
	        public void onClick(View v) {  
	     
	        	// Mirror of the back button: moving past the last index is clamped to length-1
	        	// with an end-of-list toast.
	        	THISITEM++; 
	        	if (  THISITEM >  splitStrings.length -1 ) 
	        	{
	        		Toast toast = Toast.makeText(GKSingleChp_Activity.this, "到尾了！", Toast.LENGTH_SHORT);
	        		toast.show();
	        		THISITEM = splitStrings.length -1;
	        	}
	        	txt_cet46.setText(splitStrings[THISITEM]);
	        	txt_titlebar.setText("高考词汇/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
	        	skbar_46.setProgress(THISITEM);
	        } 
	    });  
		
		/**
		 * 保存按钮监控事件
		 */
		bt_saveit_46.setOnClickListener(new View.OnClickListener() {
	        
	        public void onClick(View v) {  
	        	
	 // Saved entries accumulate in preferences "TickItem", separate from the "AAA" file that holds
	 // the font size.
	 SharedPreferences prefrence = getSharedPreferences("TickItem", MODE_PRIVATE);
	        
	 String tickStr = splitStrings[THISITEM];
	 int len = splitStrings.length;
	 
	 // Each entry ends with "$" and is appended to the record read back from "SAVE", and the whole
	 // string is rewritten there on every click, so saving twice stores the line twice.
	 saveStr = prefrence.getString("SAVE", "") + "Chp"+CH+":"+(THISITEM+1)+"/"+len+":\n"+tickStr+"$";
	 
	 
	        
	       // commit writes the preference synchronously before the database row for the same
	       // chapter, index and text is created.
	       prefrence.edit().putString("SAVE", saveStr).commit();   
	       //存放单条
	       
	      GKDbAdapter.create(CH,THISITEM,tickStr);
	       
	       
	       // "\\" in the source is a single backslash, so the toast reads, for example,
	       // "Chapter3\5".
	       Toast toast = Toast.makeText(GKSingleChp_Activity.this, 
	    		   "您已保存当前词条:"+"Chapter"+CH+"\\"+(THISITEM+1), Toast.LENGTH_SHORT);
	       toast.show();
	       ticktimes++;
	        } 
	    }); 
		
		skbar_46.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  //滚动控制
	   	    
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {  
                  // Fires for programmatic setProgress calls as well as drags, so the button
                  // handlers and this one both update THISITEM and the title.
                  THISITEM = progress ;
           	txt_cet46.setText(splitStrings[THISITEM]);
           	txt_titlebar.setText("高考词汇/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
  }  
            
            public void onStartTrackingTouch(SeekBar seekBar) {  
            }  
            
            public void onStopTrackingTouch(SeekBar seekBar) {  
            	
            
            }  
        }); 
	}
	
	  /**
     * Menu配置
     */ 
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	
	   menu.add(0, ITEM0, 0, "关于");
	   menu.add(0, ITEM1, 0, "字体");

	// Items are added before calling the superclass, which returns whether the menu is shown.
	return super.onCreateOptionsMenu(menu);
	    }
	    
    /** 菜单项的操作 */
	    public boolean onOptionsItemSelected(MenuItem item) {
	 // After handling either item, control falls through to the superclass call at the end.
	 switch (item.getItemId()) {	
				case ITEM0://"关于"
					
					System.out.println("软件介绍");
			new AlertDialog.Builder(this)
			.setTitle("About Me")
			.setMessage("名      称:英语词汇直通车\n版      本: V1.0   \n制      作: 示例作者   \nQQ   : 10000000\nEmail: contact@mail.example\n祝同学们:学习进步！！\n另外,同学们,天寒地冻,注意身体！")
			.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
			// The empty handler just lets the dialog's positive button dismiss it.
			public void onClick(DialogInterface dialog, int which) {
				
						}
			}).show();
				
					break;
				case ITEM1://"字体"
					new AlertDialog.Builder(this)
					.setTitle("选择字体大小")
					.setMessage("默认:小\n小:25\n中:30\n大:35")
					.setPositiveButton("小", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						// Each size button stores its value under "textsize" and applies it at
						// once; setTextSize(float) takes the size in sp.
						textsize = 25;
				        SharedPreferences prefrence = getSharedPreferences("AAA", MODE_PRIVATE);
				        prefrence.edit().putInt("textsize", textsize).commit(); 
				        txt_cet46.setTextSize(textsize);
							}
					}).setNeutralButton("中", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						textsize = 30;
				        SharedPreferences prefrence = getSharedPreferences("AAA", MODE_PRIVATE);
				        prefrence.edit().putInt("textsize", textsize).commit(); 
				        txt_cet46.setTextSize(textsize);
						
							}
					}).setNegativeButton("大", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						textsize = 35;
				        SharedPreferences prefrence = getSharedPreferences("AAA", MODE_PRIVATE);
				        prefrence.edit().putInt("textsize", textsize).commit(); 
				        txt_cet46.setTextSize(textsize);
						
							}
					}).show();
					break;
				
	 } 
	 
	 return super.onOptionsItemSelected(item);
	   }
	   

/**
 * 加入广告
 */
	
	public void setAD()
	{
		   
		// adview and FLAG come from the superclass; this method binds the view, applies FLAG, and
		// registers the click handler.
		adview = (AdView) findViewById(R.id.adview);
		   if (!FLAG )    //为false时
		   {
			   adview.setVisibility(View.VISIBLE);
		   }
		   else if (FLAG)
		   {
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
	

		        	// One tap on the ad sets FLAG to true and hides the view; onResume applies the
		        	// same rule whenever the screen returns.
		        	FLAG = true;  //点击过广告后隐藏
		      
     				if (!FLAG)    //为false时
					{
						adview.setVisibility(View.VISIBLE);
					}
					else
					{
						adview.setVisibility(View.GONE);
					}
				}
			});

	}	
	@Override
	protected void onResume() {
		
		super.onResume();

		// onResume runs after onCreate, so adview has already been bound by setAD when this check
		// runs.
		if (!FLAG)    //为false时
		{
			adview.setVisibility(View.VISIBLE);
		}
		else if (FLAG)
		{
			adview.setVisibility(View.GONE);
		}
		
	}	

	// The database opened in onCreate is closed when the screen goes.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the adapter opened in onCreate; the save button must not be used after this
		// point.
		GKDbAdapter.close();
	}


/**
 * 显示隐藏广告的提示
 */

public void tips()
{
	// A long toast telling the user that one tap on the ad hides it, matching what onAdClick does.
	Toast toast = 
		Toast.makeText(
				GKSingleChp_Activity.this, 
			"●深情提示:点击广告1次,可将其隐藏●", //提示文本
			Toast.LENGTH_LONG   //提示时间间隔
			);
	toast.show();	
}

	

    
}

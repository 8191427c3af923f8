/*
 * Shows one CET6 vocabulary chapter one entry at a time. onCreate reads the file "cet6_<CH>.txt"
 * through the inherited rdFrAst, splits it into one entry per line, and reflows each entry so that
 * every part-of-speech tag starts its own line. The entry shown is picked by the static index
 * THISITEM, which the up and down buttons, the seek bar and the title bar all read and write. The
 * save button stores the current entry through the database adapter, which is opened in onCreate
 * and closed in onDestroy. The options menu holds an about dialog and a font-size choice that is
 * kept in SharedPreferences, and the ad banner's visibility follows the inherited FLAG.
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

import dorraren.db.cet6NotesDbAdapter;
import dorraren.train.R;
import dorraren.train.rwFilesTools_Eng;

public class Cet6SingleChp_Activity extends rwFilesTools_Eng {
	
	
	private String[] splitStrings;
	private String tmpString;
	private ImageButton bt_up_46;
	private ImageButton bt_down_46;
	private ImageButton bt_saveit_46;
	/**
	 * Index of the entry on screen, from 0 to splitStrings.length-1. It is static, so every
	 * instance shares it; onCreate overwrites it from the intent.
	 */
	private static int THISITEM;//当前词条的序号
	private TextView txt_cet46;
	private SeekBar skbar_46;
	static int CH=0;//具体的章节号
	private static String ENCODING="UNICODE";
	private String FILENAME;
	
	
	
	static int ticktimes=0;  //勾选次数
	static String[] tickStrings=new String[50];  //将字符串保存起来
	static String saveStr="";   //保存的字符串
	cet6NotesDbAdapter c6DbAdapter;
	private LayoutInflater inf;
	private View view;
	
	private TextView txt_titlebar;
	/**
	 * Text size in sp. It starts at 22, is replaced in onCreate by the saved preference, and is
	 * set to 25, 30 or 35 from the font menu.
	 */
	private static int textsize=22;//默认的字体
	
	 

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//添加标题栏
		this.setContentView(R.layout.cet46);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		//获取视图
		getview();
		//读取保存的字体
		SharedPreferences prefrence=getSharedPreferences("AAA",  MODE_PRIVATE);
		// Preferences file "AAA", key "textsize". This is the same key the font dialog writes, so
		// a chosen size is used the next time a chapter opens.
		textsize=prefrence.getInt("textsize", 22);
		//装载字体变化设定
		 txt_cet46.setTextSize(textsize);
		 c6DbAdapter=new cet6NotesDbAdapter(this);
		 c6DbAdapter.open();
		
			
			//获取章节的具体文件名:
			Intent intent=getIntent();	
		     Bundle bundle = intent.getExtras();
		    	// The chapter number decides which asset file is read; a missing key gives chapter
		    	// 0.
		    	CH=bundle.getInt("CH",0);
		    	FILENAME="cet6_"+CH+".txt";
		    	System.out.println(FILENAME);
//			    读取整个文件,并进行分割
				tmpString=rdFrAst(FILENAME, ENCODING);
			    tmpString=tmpString.trim();		
//			    按行分割
				splitStrings=tmpString.split("\n");
//			    对tmpString中的字符串进行处理
			    for(int i=0;i<splitStrings.length;i++){
					splitStrings[i]=splitStrings[i].replaceAll("  ", " ");	//将两个空格变成1个,便于进行样式设置
					splitStrings[i]=splitStrings[i].replace("；", "\n");
					splitStrings[i]=splitStrings[i].replace("n.", "\nn.");
					splitStrings[i]=splitStrings[i].replace("v.", "\nv.");
					splitStrings[i]=splitStrings[i].replace("adj.", "\nadj.");
					splitStrings[i]=splitStrings[i].replace("int.", "\nint.");
					splitStrings[i]=splitStrings[i].replace("vt.", "\nvt.");
					splitStrings[i]=splitStrings[i].replace("vi.", "\nvi.");
					splitStrings[i]=splitStrings[i].replace("ad\n", "ad");//处理adv变成了ad n中间的\n
					splitStrings[i]=splitStrings[i].replace("adv.", "\nadv.");
					splitStrings[i]=splitStrings[i].replace("conj.", "\nconj.");
					splitStrings[i]=splitStrings[i].replace("abbr.", "\nabbr.");
					//处理最后一个词条时出现前一个\n然后自己也带一个\n的问题
					splitStrings[i]=splitStrings[i].replace("\n\n", "\n");		
										

				}
			    
			    
//				获取上一次保存的信息
					Intent intent_tick=getIntent();
			      CH= intent_tick.getExtras().getInt("CH");
					// getInt returns 0 when "THISITEM" is absent, so the chapter opens at its
					// first entry. A value of splitStrings.length or more would throw when used as
					// an index.
					THISITEM= intent_tick.getExtras().getInt("THISITEM"); 		
					System.out.println(splitStrings[THISITEM]+"【OK】");
					//装载进入保存位置的词条信息
					txt_cet46.setText(splitStrings[THISITEM]);
					// The title shows a 1-based position, for example index 0 of 120 entries gives
					// "1/120".
					txt_titlebar.setText("CET6/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
					//转到侦听器
					Lsn46();
					//装载滚动条
					skbar_46.setMax(splitStrings.length-1);//设置最大值,即最后一个词条的序号
					skbar_46.setProgressDrawable(this.getResources().getDrawable(R.drawable.bar));
		//设置广告
		setAD();
			   

	}
	
	
	
	
	
	
	
	
	//获取视图 
	public void  getview(){
		txt_cet46=(TextView) findViewById(R.id.txt_cet46);//词条
		txt_titlebar=(TextView) findViewById(R.id.txt_titlebar);
		skbar_46=(SeekBar) findViewById(R.id.sk_46);//词条的滚动条
		bt_up_46= (ImageButton) findViewById(R.id.bt_up_46);//向上的按钮
		bt_down_46= (ImageButton) findViewById(R.id.bt_down_46);//向下的一个词条
		bt_saveit_46= (ImageButton) findViewById(R.id.bt_saveit_46);//保存当前条的信息
	}
	//监听器的设置
	private void Lsn46(){
        //向上的按钮操作
		bt_up_46.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {			
				THISITEM=THISITEM-1;//每次向上的一个词条
		    	// Clamps at the first entry and warns instead of going below index 0.
		    	if(THISITEM<0){
		    		THISITEM=0;
		    		Toast.makeText(Cet6SingleChp_Activity.this, "到头了！", Toast.LENGTH_SHORT).show();
		    	}
				//显示当前词条
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET6/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
				// If the value changed, setProgress also fires onProgressChanged, which redraws
				// the same index again.
				skbar_46.setProgress(THISITEM);//使滚动条达到相应的位置
			}
        	
        	
        });
		//向下的按钮操作
		bt_down_46.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				THISITEM=THISITEM+1;//每次向下的一个词条
					// Clamps at the last entry; for 120 entries, index 120 is set back to 119.
					if(THISITEM>splitStrings.length-1){		
						Toast.makeText(Cet6SingleChp_Activity.this, "到尾了！", Toast.LENGTH_SHORT).show();	
						THISITEM=splitStrings.length-1;
					}
				//显示当前词条
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET6/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
				skbar_46.setProgress(THISITEM);//使滚动条达到相应的位置
				
			}
        	
        	
        });
		//保存当前条词条按钮
		bt_saveit_46.setOnClickListener(new View.OnClickListener(){
		
			@Override
			public void onClick(View v) {
				
				
				
			String	tickStr=splitStrings[THISITEM];  //保存当前word		
			//数据库存数据
			c6DbAdapter.create(CH, THISITEM, tickStr);	
			Toast.makeText(Cet6SingleChp_Activity.this, "您已保存当前词条:Chapter"+CH+"\\"+(THISITEM+1), Toast.LENGTH_SHORT).show();
		
				// A static count of save clicks, shared by every instance and not reset in
				// onCreate.
				ticktimes++;
				
			}
        	
        	
        });
	
		 //设置滚动条的监听事件
		skbar_46.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Covers changes from the user and from setProgress alike, and keeps THISITEM in
				// step with the bar position.
				THISITEM=progress;
				txt_cet46.setText(splitStrings[THISITEM]);
				txt_titlebar.setText("CET6/Chapter"+CH+"\t\t"+(THISITEM+1)+"/"+splitStrings.length);
				
				
			}
		});
		
	       
	}
	
	public static final int ITEM0=Menu.FIRST;
	public static final int ITEM1=Menu.FIRST+1;
     //**************对control的操作设置**********
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, ITEM0, 0, "关于");
        menu.add(0, ITEM1, 0, "字体");	
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
	    // Both cases fall through to super, so its return value is what this method returns.
	    switch(item.getItemId()){
	    case ITEM0:
			System.out.println("软件介绍");
	    	AlertDialog about=new AlertDialog.Builder(this).setTitle("About Me")
	    	    .setMessage("名      称:英语词汇直通车\n版      本: V1.0   \n制      作: 开发者   \nQQ   : 12345678\nEmail: author@mail.example\n" +
	    	    		"祝同学们:学习进步！！")
	    	  .setPositiveButton("知道了", new DialogInterface.OnClickListener(){
						@Override
				        public void onClick(DialogInterface dialog, int whichButton) {		        	
				}

	    	}).show();		
			break;
	    case ITEM1:
//			弹出选择字体大小的窗口
	    	AlertDialog fontsize=new AlertDialog.Builder(this).setTitle("选择字体大小")
	    	    .setMessage("默认:小\n小:25\n中:30\n大:35")
	    	  .setPositiveButton("小", new DialogInterface.OnClickListener(){//正常
	    		  
	    		  @Override
	    		  
	    		  public void onClick(DialogInterface dialog, int which) {
				     textsize=25;	
				     //保存写入系统参数
					 SharedPreferences prefrence=getSharedPreferences("AAA",   MODE_PRIVATE);
					 prefrence.edit().putInt("textsize",  textsize).commit();
					 txt_cet46.setTextSize(textsize);
	    		  }

	    	}).setNeutralButton("中", new DialogInterface.OnClickListener() {
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    				     textsize=30;	
						     //保存写入系统参数
							 SharedPreferences prefrence=getSharedPreferences("AAA",   MODE_PRIVATE);
							 prefrence.edit().putInt("textsize",  textsize).commit();
							 txt_cet46.setTextSize(textsize);
					}
			}).setNegativeButton("大", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
							textsize=35;	
							 //保存写入系统参数
							 SharedPreferences prefrence=getSharedPreferences("AAA",   MODE_PRIVATE);
							 prefrence.edit().putInt("textsize",  textsize).commit();
							 txt_cet46.setTextSize(textsize);
					}	    	   
			}).show();		
					
	    	
			
			break;

	    }
		return super.onOptionsItemSelected(item);
		
	}
	
	//**************************广告***********************
	public void setAD(){
		adview=(AdView) findViewById(R.id.adview);

	          // FLAG false shows the banner and true hides it. The same check is repeated in
	          // onAdClick and onResume.
	          if(FLAG==false){
	        	   adview.setVisibility(View.VISIBLE);
	               }else if(FLAG==true){
	            	   adview.setVisibility(View.GONE);
	               }	           
		     
	         adview.setAdListener(new AdListener(){
				//点击广告后将其隐藏
				@Override
				public void onAdClick() {
					
					// One click on the ad sets FLAG and hides the banner, as tips() tells the
					// user.
					FLAG=true;
					if(FLAG==false){
		        	   adview.setVisibility(View.VISIBLE);
		               }else if(FLAG==true){
		            	   adview.setVisibility(View.GONE);
		               }
				}
				
				@Override
				public void onReceiveAd() {
					
				}
				
				@Override
				public void onReceiveFailed(int errorCode) {
					
				}
			});   
	}
	//从别的界面切换回来的时候
	@Override
	protected void onResume() {   
	      super.onResume();
	      // Applies FLAG again when the screen comes back, so a change made on another screen
	      // shows here. adview is assigned in setAD during onCreate, which runs before onResume.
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
		c6DbAdapter.close();
	}
	//------------------帮助提醒---------------------
	public void tips(){
		// A long toast telling the user that one click on the ad hides it.
		Toast.makeText(this, "●深情提示:点击广告1次,可将其隐藏●", Toast.LENGTH_LONG).show();
	}

	
}

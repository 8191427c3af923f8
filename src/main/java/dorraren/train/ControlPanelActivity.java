/*
 * Main menu screen: bt_01 and each image button open a fixed activity through an explicit intent,
 * and the options menu shows an about dialog and a contact dialog. onCreate sets the panel layout
 * first so that Lsn and setAD can find their views, then shows the ad hint. The ad view's
 * visibility follows FLAG, a field reached through rwFilesTools_Eng: false shows the ad and true
 * hides it. Clicking an ad sets FLAG to true, and onResume re-applies the rule each time the
 * screen comes back to the front.
 */
package dorraren.train;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

import dorraren.cet46.Cet4Activity;
import dorraren.cet46.Cet6Activity;
import dorraren.gk.GKActivity;
import dorraren.kaoyan.kaoyanActivity;
import dorraren.yasi.YasiActivity;

public class ControlPanelActivity extends rwFilesTools_Eng
{	
	private Button bt_01 ;
	private ImageButton bt_cet4;
	private ImageButton bt_cet6;
	private ImageButton bt_ky;
	private ImageButton bt_study;
	private ImageButton bt_yasi;
	private ImageButton bt_GK;
	  
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	// This must run before Lsn and setAD, because their findViewById calls look up views in
    	// this layout.
    	setContentView(R.layout.panel);   
    	Lsn();
        tips();
        setAD();     
    } 
    //Button事件返回
    public void Lsn()
    {   
    	// Each listener starts its target with a bare intent carrying no extras, so the target
    	// activities receive only their class.
    	bt_01 = (Button) findViewById(R.id.bt_01);
    	bt_01.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v)
    		{	
    			Intent intent = new Intent(ControlPanelActivity.this,
						_adview_Activity.class);
				ControlPanelActivity.this.startActivity(intent);				
    		}
    	});
    	bt_cet4 = (ImageButton) findViewById(R.id.bt_cet4);
	   	 bt_cet4.setOnClickListener(new View.OnClickListener(){
	   		 @Override
	   		 public void onClick(View v)
	   		 {
	   			 Intent intent = new Intent(ControlPanelActivity.this	,Cet4Activity.class );
	   			 ControlPanelActivity.this.startActivity(intent);
	   		 }
	   	 });
	   	 bt_cet6 = (ImageButton) findViewById(R.id.bt_cet6);
	   	 bt_cet6.setOnClickListener(new View.OnClickListener(){
	   		 @Override
	   		 public void onClick(View v)
	   		 {
	   			 Intent intent = new Intent(ControlPanelActivity.this	,Cet6Activity.class );
	   			 ControlPanelActivity.this.startActivity(intent);
	   		 }
	   	 });
	   	 bt_ky = (ImageButton) findViewById(R.id.bt_ky);
	   	 bt_ky.setOnClickListener(new View.OnClickListener(){
	   		 @Override
	   		 public void onClick(View v)
	   		 {
	   			 Intent intent = new Intent(ControlPanelActivity.this	,kaoyanActivity.class );
	   			 ControlPanelActivity.this.startActivity(intent);
	   		 }
	   	 });
	   	 bt_study = (ImageButton) findViewById(R.id.bt_study);
	   	 bt_study.setOnClickListener(new View.OnClickListener(){
	   		 @Override
	   		 public void onClick(View v)
	   		 {
	   			 Intent intent = new Intent(ControlPanelActivity.this	,HowToStudyActivity.class );
	   			 ControlPanelActivity.this.startActivity(intent);
	   		 }
	   	 });
	   	 bt_yasi = (ImageButton) findViewById(R.id.bt_Yasi);
	   	 bt_yasi.setOnClickListener(new View.OnClickListener(){
	   		 @Override
	   		 public void onClick(View v)
	   		 {
	   			 Intent intent = new Intent(ControlPanelActivity.this	,YasiActivity.class );
	   			 ControlPanelActivity.this.startActivity(intent);
	   		 }
	   	 });
	   	 bt_GK = (ImageButton) findViewById(R.id.bt_GK);
	   	 bt_GK.setOnClickListener(new View.OnClickListener(){
	   		 @Override
	   		 public void onClick(View v)
	   		 {
	   			 Intent intent = new Intent(ControlPanelActivity.this	,GKActivity.class );
	   			 ControlPanelActivity.this.startActivity(intent);
	   		 }
	   	 });
	   	 
    }
    //menu的添加
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Ids 0 and 1 are the cases handled in onOptionsItemSelected. Both items sit in group 0
		// with order 0.
		menu.add(0, 0, 0, "关于");
		menu.add(0, 1, 0, "联系");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Ids other than 0 and 1 match no case and go straight to the superclass call below.
		switch (item.getItemId())
		{
			case 0:
					System.out.println("软件介绍");
			new AlertDialog.Builder(ControlPanelActivity.this)
					.setTitle("About Me")
					.setMessage("名       称:英语词汇直通车\n"+
								"用       途:英语学习、考试\n"+
								"版       本:V1.0   \n"+
								"制       作:示例开发者   \n"+
								"祝同学们:学习进步！！")
					.setPositiveButton("知道了", new DialogInterface.OnClickListener() 
		            {					
						@Override
						public void onClick(DialogInterface dialog, int which)
						{																					
						}
					})
					.show();				
				break;
			case 1:
				new AlertDialog.Builder(ControlPanelActivity.this)
				.setTitle("联系我们")
				.setMessage("您在使用过程中，如有任何问题。\n"+
						"包括:软件Bug以及英语学习方面的问题。\n"+
						"都可以通过以下方式和我们取得联系.\n"+
						"QQ    : 10000001\n"+
						"E-Mail: support@mail.example")
				.setPositiveButton("好的.", new DialogInterface.OnClickListener() 
	            {					
					@Override
					public void onClick(DialogInterface dialog, int which)
					{																				
					}
				})
				.show();			
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	// 广告
	public void setAD()
	{
		
		// Assigns the inherited adview field. onResume reads this field, so setAD has to run in
		// onCreate first.
		adview = (AdView) findViewById(R.id.adview);
		// When FLAG is false the banner is shown. When it is true, GONE removes the banner from
		// the layout.
		if (!FLAG)
		{
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG)
		{
			adview.setVisibility(View.GONE);
		}
		adview.setAdListener(new AdListener()
		{          
	            @Override
	            public void onAdClick() {
	                // 当有广告条击事件时触发此方法
	            	FLAG = true;
	        		if (!FLAG)
	        		{
	        			adview.setVisibility(View.VISIBLE);
	        		} else if (FLAG)
	        		{
	        			adview.setVisibility(View.GONE);        			
	        		}
	        }
	 
	        @Override
	        public void onReceiveAd() {
	                // 加载广告成功时会触发此方法
	        }
	        
	        @Override
	        public void onReceiveFailed(int errorCode) {
	                // 加载广告失败时会触发此方法，errorCode为广告加载失败的原因
	        }
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The rule is re-applied on every return to this screen, so any change to FLAG since the
		// last check takes effect here.
		if (!FLAG)
		{
			adview.setVisibility(View.VISIBLE);
		} else if (FLAG)
		{
			adview.setVisibility(View.GONE);
		}
	}
	
	// 自定义函数
	public void tips() {
		// The same toast is shown twice. Toasts are queued, so the hint stays up for two long
		// durations in a row.
		Toast
				.makeText(
						ControlPanelActivity.this,
						"●深情提示:点击广告1次,可将其隐藏●",
						Toast.LENGTH_LONG).show();
		Toast
				.makeText(
						ControlPanelActivity.this,
						"●深情提示:点击广告1次,可将其隐藏●",
						Toast.LENGTH_LONG).show();
	}
	
	
}

/*
 * Shows the chapter menu of a word list. Each of twelve image buttons opens GKSingleChp_Activity
 * with the integer extra "CH" set to its chapter number, from 1 to 12. A tick button opens
 * GKSaveListActivity. A hidden button relaunches this same screen. onCreate must inflate the
 * layout and install the custom title bar before findview looks up the views, and
 * setClickListeners depends on the fields that findview fills. txt_prog is hidden on create and
 * again in onResume, so a progress label shown before a relaunch is cleared when the user returns.
 */
package dorraren.gk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import dorraren.train.GKSaveListActivity;
import dorraren.train.R;

public class GKActivity extends Activity{
	
  /**
   * Chapter buttons: the number in each name is the CH value its listener sends, so bt_chp5_ys
   * opens chapter 5.
   */
  private ImageButton bt_chp1_ys,bt_chp2_ys,bt_chp3_ys,bt_chp4_ys,bt_chp5_ys,
                        bt_chp6_ys,bt_chp7_ys,bt_chp8_ys,bt_chp9_ys,bt_chp10_ys,
                        bt_chp11_ys,bt_chp12_ys;
  /**
   * bt_hot_ys is set to GONE in findview, so its relaunch listener only fires if something makes
   * the button visible again.
   */
  private ImageButton bt_tick_ys,bt_hot_ys;
  
  private TextView txt_prog ,txt_titlebar;
  /**
   * Scratch holder for the chapter listeners; each click replaces it with a new Bundle, so no
   * chapter number carries over from an earlier click.
   */
  private Bundle bundle ;
  private Intent intent; 
  	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; Android throws if a window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
		setContentView(R.layout.gkchp);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		txt_prog = (TextView) findViewById(R.id.txt_progress_ys);
		// The progress label starts hidden and is only made visible by the relaunch listener.
		txt_prog.setVisibility(View.GONE);
		findview();	
		txt_titlebar.setText("高考词汇");
		setClickListeners();
	}
	/**
	 * Caches every button and the title view into fields, and hides the relaunch button.
	 */
	public void findview()
	{
    bt_chp1_ys = (ImageButton) findViewById(R.id.bt_chp1_ys);
    bt_chp2_ys = (ImageButton) findViewById(R.id.bt_chp2_ys);
    bt_chp3_ys = (ImageButton) findViewById(R.id.bt_chp3_ys);
    bt_chp4_ys = (ImageButton) findViewById(R.id.bt_chp4_ys);
    bt_chp5_ys = (ImageButton) findViewById(R.id.bt_chp5_ys);
    bt_chp6_ys = (ImageButton) findViewById(R.id.bt_chp6_ys);
    bt_chp7_ys = (ImageButton) findViewById(R.id.bt_chp7_ys);
    bt_chp8_ys = (ImageButton) findViewById(R.id.bt_chp8_ys);
    bt_chp9_ys = (ImageButton) findViewById(R.id.bt_chp9_ys);
    bt_chp10_ys = (ImageButton) findViewById(R.id.bt_chp10_ys);
    bt_chp11_ys = (ImageButton) findViewById(R.id.bt_chp11_ys);
    bt_chp12_ys = (ImageButton) findViewById(R.id.bt_chp12_ys);
    bt_tick_ys = (ImageButton) findViewById(R.id.bt_tick_ys);
    bt_hot_ys = (ImageButton) findViewById(R.id.bt_hot_ys);
    bt_hot_ys.setVisibility(View.GONE);
    
    txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
	}
	
	
	/*
	 * 章节列表
	 */
	private void setClickListeners()
	{
		
		
		// Each chapter listener follows the same three steps: build an explicit intent, put the
		// chapter number under "CH", and start the screen. For example, tapping this button sends
		// CH=1, which the chapter screen turns into the file name gk1.txt.
		bt_chp1_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           // A local Intent is used here, not the intent field, so each click builds its own
	           // request.
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 1);  
	       // putExtras copies the bundle's mappings into the intent, so replacing bundle on the
	       // next click does not change an intent already sent.
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp2_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 2);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		
		bt_chp3_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 3);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp4_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 4);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp5_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 5);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp6_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 6);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp7_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 7);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		
		bt_chp8_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 8);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp9_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 9);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp10_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 10);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		bt_chp11_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 11);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		// The last chapter; the chapter screen builds its file name from this value, so any CH
		// sent here needs a matching gk<CH>.txt.
		bt_chp12_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           Intent intent = new Intent(GKActivity.this, GKSingleChp_Activity.class);  
	         bundle = new Bundle();
	       //键:CH 码:数值
	       bundle.putInt("CH", 12);  
	       intent.putExtras(bundle);
	       startActivity(intent);
	        }
	    });  
		
		/*
		 * 标记过的
		 */
		bt_tick_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	        // The saved-entries list is opened without extras, because that screen needs no
	        // chapter number from here.
	        Intent intent = new Intent(GKActivity.this, GKSaveListActivity.class);  
	      startActivity(intent);
	        }
	    });  
   
		
		/*
		 * 重新打开本页并显示进度提示
		 */
		bt_hot_ys.setOnClickListener(new View.OnClickListener() {  
	        
	        public void onClick(View v) {  
	           // Starts a new instance of this screen on top of the current one. The label made
	           // visible on the next line belongs to the old instance, and its onResume hides the
	           // label again when the user comes back.
	           Intent intent = new Intent(GKActivity.this, GKActivity.class);  
	      
	       startActivity(intent);
	       txt_prog.setVisibility(View.VISIBLE);
	        }
	    });
	}
	

   
    
    /**
     * Runs on every return to this screen, not only after creation, so the progress label never
     * stays visible once the screen is back in front.
     */
    @Override
	protected void onResume() {
		super.onResume();
		txt_prog.setVisibility(View.GONE);
	}
}

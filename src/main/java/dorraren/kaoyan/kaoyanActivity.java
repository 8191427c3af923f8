/*
 * Shows a menu of fourteen image buttons and sends each tap to another screen. findview binds the
 * buttons and the title view, and setClickListeners then attaches the handlers, so onCreate must
 * call them in that order. The twelve chapter buttons open kaoyanSingleChp_Activity with an int
 * extra "CH" from 1 to 12. The other two buttons open kySaveListActivity and kaoyanHotActivity
 * with no extras. A progress label appears only after the hot-word screen is launched, and
 * onResume hides it again when this menu comes back to the front.
 */
package dorraren.kaoyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import dorraren.train.R;
import dorraren.train.kySaveListActivity;
import dorraren.train.rwFilesTools_Eng;

public class kaoyanActivity extends rwFilesTools_Eng {

	static int THISITEM_tick = 0;
	static int CH_tick;
	private String[] tickStrings;
	private Intent intent;
	/**
	 * Replaced by a new Bundle on every chapter tap, so it only ever holds the extras of the most
	 * recent tap.
	 */
	private Bundle bundle;
	/**
	 * Progress label that is visible only between tapping the hot-word button and returning to
	 * this screen.
	 */
	private TextView txt_prog;
	private TextView txt_titlebar;
	/**
	 * All of these are bound in findview, and each must exist in the kychp layout, or the matching
	 * setOnClickListener call below throws NullPointerException on the null that findViewById
	 * returns.
	 */
	private ImageButton bt_chp1_ky, bt_chp2_ky, bt_chp3_ky, bt_chp4_ky, bt_chp5_ky,
	bt_chp6_ky, bt_chp7_ky, bt_chp8_ky, bt_chp9_ky, bt_chp10_ky, bt_chp11_ky, bt_chp12_ky,
	bt_tick_ky, bt_hot_ky;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView, because Android rejects window
		// feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
		setContentView(R.layout.kychp);
		// Runs after setContentView so the titlebar layout fills the custom title area requested
		// above; txt_titlebar is found inside that layout.
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar); 	
		txt_prog = (TextView) findViewById(R.id.txt_progress_ky);
		txt_prog.setVisibility(View.GONE);	
		// Must run before the title text is set and the listeners are attached, since both use the
		// views it looks up.
		findview();
		txt_titlebar.setText("考研词汇");
		setClickListeners();


	}

	/**
	 * Looks up every button of the kychp layout plus the title TextView from the titlebar layout;
	 * findViewById returns null for any id not in the current view tree.
	 */
	public void findview(){
		bt_chp1_ky =  (ImageButton) findViewById(R.id.bt_chp1_ky);
		bt_chp2_ky =  (ImageButton) findViewById(R.id.bt_chp2_ky);
		bt_chp3_ky =  (ImageButton) findViewById(R.id.bt_chp3_ky);
		bt_chp4_ky =  (ImageButton) findViewById(R.id.bt_chp4_ky);
		bt_chp5_ky =  (ImageButton) findViewById(R.id.bt_chp5_ky);
		bt_chp6_ky =  (ImageButton) findViewById(R.id.bt_chp6_ky);
		bt_chp7_ky =  (ImageButton) findViewById(R.id.bt_chp7_ky);
		bt_chp8_ky =  (ImageButton) findViewById(R.id.bt_chp8_ky); 
		bt_chp9_ky =  (ImageButton) findViewById(R.id.bt_chp9_ky); 
		bt_chp10_ky =  (ImageButton) findViewById(R.id.bt_chp10_ky); 
		bt_chp11_ky =  (ImageButton) findViewById(R.id.bt_chp11_ky); 
		bt_chp12_ky =  (ImageButton) findViewById(R.id.bt_chp12_ky); 
		bt_tick_ky = (ImageButton) findViewById(R.id.bt_tick_ky);
		bt_hot_ky = (ImageButton) findViewById(R.id.bt_hot_ky);
		txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
	}

	/**
	 * The chapter listeners differ only in the CH value they put in the extras; tapping chapter 7,
	 * for example, starts kaoyanSingleChp_Activity with CH=7.
	 */
	private void setClickListeners(){	
		bt_chp1_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				// This local intent shadows the field of the same name, and a new one is built on
				// every tap.
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 1);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp2_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 2);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp3_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 3);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp4_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 4);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp5_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 5);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp6_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 6);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp7_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 7);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp8_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 8);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp9_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 9);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp10_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 10);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp11_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 11);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		bt_chp12_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanSingleChp_Activity.class);						
				bundle = new Bundle();
				bundle.putInt("CH", 12);
				intent.putExtras(bundle);							
				startActivity(intent);				
			}

		});
		// Opens the saved-entries list, passing no chapter number.
		bt_tick_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kySaveListActivity.class);			

				startActivity(intent);				
			}

		});
		bt_hot_ky.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(kaoyanActivity.this,kaoyanHotActivity.class);			

				startActivity(intent);	
				// The label is shown only after startActivity has been called, and onResume hides
				// it again once the user comes back.
				txt_prog.setVisibility(View.VISIBLE);
			}

		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and every time the user returns from a launched screen, so the
		// progress label never stays visible while this menu is in front.
		txt_prog.setVisibility(View.GONE);
	}
}

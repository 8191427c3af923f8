/*
 * Builds the CET4 chapter menu and routes each tap to the next screen. onCreate runs in a fixed
 * order: it asks for a custom title, sets the content layout, installs the title layout, looks up
 * every view, then wires the listeners, because each step needs the one before it. The twelve
 * chapter listeners differ only in the number they put under "CH"; the saved-list and hot-word
 * listeners send no extras. The hot-word listener and onResume share txt_prog: the first shows it,
 * and the second hides it whenever this screen is back in front.
 */
package dorraren.cet46;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import dorraren.train.Cet4SaveListActivity;
import dorraren.train.R;

/**
 * CET4 chapter menu: twelve chapter buttons open Cet4SingleChp_Activity with "CH" 1 to 12, plus
 * the saved-list and hot-word screens.
 */
public class Cet4Activity extends Activity {

	
	/**
	 * Bound in findview to the view ids of the same names; if a layout lacks one of these ids,
	 * findViewById gives null and setClickListeners fails with a NullPointerException on that
	 * button.
	 */
	private ImageButton bt_chp1_4, bt_chp2_4, bt_chp3_4, bt_chp4_4, bt_chp5_4,
			bt_chp6_4, bt_chp7_4, bt_chp8_4, bt_chp9_4,bt_chp10_4,
			bt_chp11_4,bt_chp12_4,bt_tick_4,bt_hot_4;
	 /**
	  * Shared by all twelve chapter listeners, but only used between its assignment and
	  * startActivity within one click, so its value outside a click means nothing.
	  */
	 private Bundle bundle;
	 private Intent intent;
	 private TextView txt_prog,txt_titlebar;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the title layout is set right after it.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cet4chp);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		// The progress notice lives in the content layout, so it can be looked up as soon as
		// setContentView has run.
		txt_prog=(TextView) findViewById(R.id.txt_progress_4);
		// Hidden at start; it is shown only while the hot-word screen is being opened.
		txt_prog.setVisibility(View.GONE);
		// Must run after setFeatureInt, since txt_titlebar lives in the custom title layout and is
		// not found before it is installed.
		findview();
		// Needs findview to have run, as txt_titlebar is null until then.
		txt_titlebar.setText("四级词汇");
		// Comes last because every listener is attached to a field that findview has just filled.
		setClickListeners();
	}
	/**
	 * Gives correct fields only after both layouts are installed; called earlier, the title-bar
	 * lookup gives null.
	 */
	public void findview(){
		bt_chp1_4=(ImageButton) findViewById(R.id.bt_chp1_4);
		bt_chp2_4=(ImageButton) findViewById(R.id.bt_chp2_4);
		bt_chp3_4=(ImageButton) findViewById(R.id.bt_chp3_4);
		bt_chp4_4=(ImageButton) findViewById(R.id.bt_chp4_4);
		bt_chp5_4=(ImageButton) findViewById(R.id.bt_chp5_4);
		bt_chp6_4=(ImageButton) findViewById(R.id.bt_chp6_4);
		bt_chp7_4=(ImageButton) findViewById(R.id.bt_chp7_4);
		bt_chp8_4=(ImageButton) findViewById(R.id.bt_chp8_4);
		bt_chp9_4=(ImageButton) findViewById(R.id.bt_chp9_4);
		bt_chp10_4=(ImageButton) findViewById(R.id.bt_chp10_4);
		bt_chp11_4=(ImageButton) findViewById(R.id.bt_chp11_4);
		bt_chp12_4=(ImageButton) findViewById(R.id.bt_chp12_4);
		bt_tick_4=(ImageButton) findViewById(R.id.bt_tick_4);
		bt_hot_4=(ImageButton) findViewById(R.id.bt_hot_4);
		// Found in the custom title layout, not in cet4chp.
		txt_titlebar=(TextView) findViewById(R.id.txt_titlebar);
		
	}
	/**
	 * The listeners differ only in the int they store; for example, bt_chp7_4 sends CH=7, and
	 * giving two listeners the same number makes both buttons send the same chapter.
	 */
	private void setClickListeners() {
		// "CH" is the key the chapter screen reads; chapter numbers start at 1.
		bt_chp1_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A local Intent that shadows the field of the same name, so each click builds its
				// own.
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				// A new Bundle on each click, so no extras from an earlier click carry over.
				bundle=new Bundle();
				bundle.putInt("CH", 1);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp2_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 2);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp3_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 3);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp4_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 4);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp5_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 5);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp6_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 6);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp7_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 7);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp8_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 8);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp9_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 9);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp10_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 10);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp11_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 11);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp12_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4SingleChp_Activity.class);				
				bundle=new Bundle();
				bundle.putInt("CH", 12);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		// Opens the saved-entries list with no extras.
		bt_tick_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Qualified with Cet4Activity.this, but this has the same effect as the
				// unqualified startActivity calls above, since inside the anonymous class the
				// outer activity is still the receiver.
				Intent intent=new Intent(Cet4Activity.this, Cet4SaveListActivity.class);					
				Cet4Activity.this.startActivity(intent);
			}
		});
		
		bt_hot_4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Cet4Activity.this, Cet4HotActivity.class);					
				Cet4Activity.this.startActivity(intent);
				// Shown after the launch request so the notice is visible while the next screen
				// loads; onResume hides it again on return.
				txt_prog.setVisibility(View.VISIBLE);
			}});
		
	}
	
	/**
	 * onResume also runs right after onCreate, so at first start it only repeats the hiding done
	 * there; on return from the hot-word screen it clears the notice shown at launch.
	 */
	protected void onResume() {
		super.onResume();
		// Hides the progress notice when the user comes back from any opened screen.
		txt_prog.setVisibility(View.GONE);
	}
}

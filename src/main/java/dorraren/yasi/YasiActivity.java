/*
 * Serves as a chapter menu. Each of the twelve chapter buttons starts yasiSingleChp_Activity with
 * an int extra "CH" set to its own number, the tick button opens YasiSaveListActivity, and the hot
 * button starts a fresh copy of this same screen. onCreate hides the progress text, fills the view
 * fields through findview, sets the title and then wires every listener. The progress text is the
 * only state that changes between calls: the hot button shows it and onResume hides it again.
 */
package dorraren.yasi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import dorraren.train.R;
import dorraren.train.YasiSaveListActivity;

/**
 * Apart from the views set up in onCreate, the only field the listeners write is bundle, which
 * each chapter button replaces with a new Bundle before filling it, so no chapter number carries
 * over between taps.
 */
public class YasiActivity extends Activity
{
	/**
	 * Chapter buttons 1 to 12; button n always launches the chapter screen with CH = n.
	 */
	private ImageButton bt_chp1_ys;
	private ImageButton bt_chp2_ys;
	private ImageButton bt_chp3_ys;
	private ImageButton bt_chp4_ys;
	private ImageButton bt_chp5_ys;
	private ImageButton bt_chp6_ys;
	private ImageButton bt_chp7_ys;
	private ImageButton bt_chp8_ys;
	private ImageButton bt_chp9_ys;
	private ImageButton bt_chp10_ys;
	private ImageButton bt_chp11_ys;
	private ImageButton bt_chp12_ys;

	private ImageButton bt_tick_ys;// 保存按钮
	private ImageButton bt_hot_ys;

	private TextView txt_titlebar;
	private TextView txt_prog;// 进度条
	private Intent intent;// 意图
	private Bundle bundle;// 传参

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The custom title has to be requested before setContentView, because Android rejects
		// window feature requests once content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.yschp);
		// Installs the titlebar layout as the custom title; txt_titlebar, found later in findview,
		// lives in that layout.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.titlebar);
		// Looked up here rather than in findview, so it is hidden before any listener exists and
		// onResume can always rely on it.
		txt_prog = (TextView) findViewById(R.id.txt_progress_ys);
		txt_prog.setVisibility(View.GONE);// 进度条隐藏。
		// findview must run before the setText below and before setClickListeners, because both use
		// the fields it fills.
		findview();
		txt_titlebar.setText("雅思词汇");
		setClickListeners();
	}

	/**
	 * Expects setContentView and the custom title to be in place already, because findViewById
	 * only finds views that are already inflated.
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
		// The hot button is hidden from the start, so its listener in setClickListeners cannot be
		// reached by tapping until something makes it visible again.
		bt_hot_ys.setVisibility(View.GONE);
		txt_titlebar = (TextView) findViewById(R.id.txt_titlebar);
	}

	/**
	 * No listener finishes this screen, so backing out of any screen launched here returns to this
	 * menu.
	 */
	private void setClickListeners()
	{
		bt_chp1_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// For chapter 1 the extra CH = 1 makes the chapter screen read yasi-1.txt; no
				// THISITEM extra is added, so that screen opens at its first entry.
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 1);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		bt_chp2_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 2);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp3_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 3);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp4_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 4);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp5_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 5);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp6_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 6);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp7_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 7);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp8_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 8);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp9_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 9);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp10_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 10);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp11_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				bundle.putInt("CH", 11);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		bt_chp12_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						yasiSingleChp_Activity.class);
				bundle = new Bundle();
				// Chapter 12 is the highest number sent; the chapter screen turns it into the file
				// name yasi-12.txt.
				bundle.putInt("CH", 12);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		// Opens the saved-entries list without extras.
		bt_tick_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(YasiActivity.this,
						YasiSaveListActivity.class);
				startActivity(intent);
			}
		});
		bt_hot_ys.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Starts another instance of this menu on top of the current one, then shows the
				// progress text on the covered screen; it stays visible until this instance
				// resumes.
				Intent intent = new Intent(YasiActivity.this,
						YasiActivity.class);
				startActivity(intent);
				txt_prog.setVisibility(View.VISIBLE);// 进度条显示。
			}
		});
	}

	/**
	 * Runs after onCreate and again on each return from a launched screen, so the progress text is
	 * hidden at start and after the hot button's launch comes back.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		txt_prog.setVisibility(View.GONE);// 进度条隐藏。
	}
}

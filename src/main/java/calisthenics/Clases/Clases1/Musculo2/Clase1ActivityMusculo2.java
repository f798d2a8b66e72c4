/*
 * Shows a fixed list of fifteen exercise rows, each with a name, a looping GIF read from the app
 * assets and a "40" label, and runs a short countdown before moving on to the workout screen.
 * Tapping a row opens a detail screen with that row's title, description, GIF file name and video
 * identifier, and sets flags that stop the countdown. The countdown lives in start(): it counts
 * timeRemaining down, stops itself once isPaused or isCanceled is set, and on completion plays a
 * whistle and speech, each gated by a preference that defaults to on, then launches MainActivity1.
 * onPause and onResume work together to resume a countdown that the lifecycle interrupted, and the
 * bottom banner ad receives the same lifecycle calls.
 */
package calisthenics.Clases.Clases1.Musculo2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calisthenics.Clases.Clases.SoundPool;
import calisthenics.Clases.Clases.helper.CountDownTimer;
import calisthenics.Clases.Clases.helper.TTSManager;
import calisthenics.Clases.Clases1.Clase1Activity;
import calisthenics.Clases.Clases1.Musculo2.workouts.MainActivity1;
import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.Clases.Datos.UserSettingsActivity;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Timer state is kept in fields that the click listeners, the timer callbacks and the lifecycle
 * methods all read and write, so any change to one flag affects all three paths.
 */
public class Clase1ActivityMusculo2 extends AppCompatActivity {

	private ProgressBar progressBar;
	private TextView textView;
	private TextView textView2;
	private TTSManager ttsManager = null;
	/**
	 * Set by the pause, share and edit buttons and by every row tap, and cleared only by start();
	 * the next tick that sees it cancels the timer without touching timeRemaining.
	 */
	private boolean isPaused = false;
	/**
	 * Set by row taps, the close button and back; like isPaused it makes ticks cancel the timer,
	 * and it also makes onFinish return early, so leaving through close or back does not launch
	 * the workout screen.
	 */
	private boolean isCanceled = false;
	/**
	 * Countdown length in milliseconds. Every running tick overwrites it, so start() after a pause
	 * continues from the last value shown: paused at 6300, the next start() runs a 6300 ms
	 * countdown.
	 */
	private long timeRemaining = 10000;
	private CountDownTimer countDownTimer;
	/**
	 * True only when onPause itself stopped a running timer; onResume consumes it once and clears
	 * it.
	 */
	private boolean resumeOnReturn = false;
	private SharedPreferences sharedPref;  
	// Test device registered for ad requests.
	public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

	private AdView mBottomBanner;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Portrait is locked here, before the layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase);

		ImageView image = (ImageView)findViewById(R.id.image);
		image.setImageResource(R.drawable.clases_01);
		TextView title = (TextView) findViewById(R.id.titulo);
		title.setText(R.string.musculo_2);
		TextView desc = (TextView) findViewById(R.id.desc);
		desc.setText(R.string.Desc_clases02);
		TextView text1 = (TextView) findViewById(R.id.text01);
		text1.setText(R.string.calist_32);
		TextView text2 = (TextView) findViewById(R.id.text02);
		text2.setText(R.string.calist_35);
		TextView text3 = (TextView) findViewById(R.id.text03);
		text3.setText(R.string.calist_03);
		TextView text4 = (TextView) findViewById(R.id.text04);
		text4.setText(R.string.calist_34);
		TextView text5 = (TextView) findViewById(R.id.text05);
		text5.setText(R.string.calist_15);
		TextView text6 = (TextView) findViewById(R.id.text06);
		text6.setText(R.string.calist_02);
		TextView text7 = (TextView) findViewById(R.id.text07);
		text7.setText(R.string.z101);
		TextView text8 = (TextView) findViewById(R.id.text08);
		text8.setText(R.string.calist_19);
		TextView text9 = (TextView) findViewById(R.id.text09);
		text9.setText(R.string.calist_03);
		TextView text10 = (TextView) findViewById(R.id.text10);
		text10.setText(R.string.z52);
		TextView text11 = (TextView) findViewById(R.id.text11);
		text11.setText(R.string.calist_33);
		TextView text12 = (TextView) findViewById(R.id.text12);
		text12.setText(R.string.z44);
		TextView text13 = (TextView) findViewById(R.id.text13);
		text13.setText(R.string.z48);
		TextView text14 = (TextView) findViewById(R.id.text14);
		text14.setText(R.string.calist_32);
		TextView text15 = (TextView) findViewById(R.id.text15);
		text15.setText(R.string.calist_35);


		// Each GIF is loaded as raw bytes through readAsset. An IOException, such as a missing
		// asset, is swallowed, so that row shows no animation and the rest of onCreate still runs.
		GifImageView gif01= (GifImageView) findViewById(R.id.gif01);
		try {
			gif01.setBytes(readAsset("calist_32.gif"));
			gif01.startAnimation();
		} catch (IOException ioe) { }


		GifImageView gif02= (GifImageView) findViewById(R.id.gif02);
		try {
			gif02.setBytes(readAsset("calist_35.gif"));
			gif02.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif03= (GifImageView) findViewById(R.id.gif03);
		try {
			gif03.setBytes(readAsset("calist_03.gif"));
			gif03.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif04= (GifImageView) findViewById(R.id.gif04);
		try {
			gif04.setBytes(readAsset("calist_34.gif"));
			gif04.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif05= (GifImageView) findViewById(R.id.gif05);
		try {
			gif05.setBytes(readAsset("calist_15.gif"));
			gif05.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif06= (GifImageView) findViewById(R.id.gif06);
		try {
			gif06.setBytes(readAsset("calist_02.gif"));
			gif06.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif07= (GifImageView) findViewById(R.id.gif07);
		try {
			gif07.setBytes(readAsset("z101.gif"));
			gif07.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif08= (GifImageView) findViewById(R.id.gif08);
		try {
			gif08.setBytes(readAsset("calist_19.gif"));
			gif08.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif09= (GifImageView) findViewById(R.id.gif09);
		try {
			gif09.setBytes(readAsset("calist_03.gif"));
			gif09.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif10= (GifImageView) findViewById(R.id.gif10);
		try {
			gif10.setBytes(readAsset("z52.gif"));
			gif10.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif11= (GifImageView) findViewById(R.id.gif11);
		try {
			gif11.setBytes(readAsset("calist_33.gif"));
			gif11.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif12= (GifImageView) findViewById(R.id.gif12);
		try {
			gif12.setBytes(readAsset("z44.gif"));
			gif12.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif13= (GifImageView) findViewById(R.id.gif13);
		try {
			gif13.setBytes(readAsset("z48.gif"));
			gif13.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif14= (GifImageView) findViewById(R.id.gif14);
		try {
			gif14.setBytes(readAsset("calist_32.gif"));
			gif14.startAnimation();
		} catch (IOException ioe) { }

		GifImageView gif15= (GifImageView) findViewById(R.id.gif15);
		try {
			gif15.setBytes(readAsset("calist_35.gif"));
			gif15.startAnimation();
		} catch (IOException ioe) { }


		// These "40" labels are display text only; the countdown reads timeRemaining, not these
		// views.
		TextView secs1 = (TextView) findViewById(R.id.secs01);
		secs1.setText("40");
		TextView secs2 = (TextView) findViewById(R.id.secs02);
		secs2.setText("40");
		TextView secs3 = (TextView) findViewById(R.id.secs03);
		secs3.setText("40");
		TextView secs4 = (TextView) findViewById(R.id.secs04);
		secs4.setText("40");
		TextView secs5 = (TextView) findViewById(R.id.secs05);
		secs5.setText("40");
		TextView secs6 = (TextView) findViewById(R.id.secs06);
		secs6.setText("40");
		TextView secs7 = (TextView) findViewById(R.id.secs07);
		secs7.setText("40");
		TextView secs8 = (TextView) findViewById(R.id.secs08);
		secs8.setText("40");
		TextView secs9 = (TextView) findViewById(R.id.secs09);
		secs9.setText("40");
		TextView secs10 = (TextView) findViewById(R.id.secs10);
		secs10.setText("40");
		TextView secs11 = (TextView) findViewById(R.id.secs11);
		secs11.setText("40");
		TextView secs12 = (TextView) findViewById(R.id.secs12);
		secs12.setText("40");
		TextView secs13 = (TextView) findViewById(R.id.secs13);
		secs13.setText("40");
		TextView secs14 = (TextView) findViewById(R.id.secs14);
		secs14.setText("40");
		TextView secs15 = (TextView) findViewById(R.id.secs15);
		secs15.setText("40");


		LinearLayout layout1 = (LinearLayout)findViewById(R.id.layoutEjer01);
		LinearLayout layout2 = (LinearLayout)findViewById(R.id.layoutEjer02);
		LinearLayout layout3 = (LinearLayout)findViewById(R.id.layoutEjer03);
		LinearLayout layout4 = (LinearLayout)findViewById(R.id.layoutEjer04);
		LinearLayout layout5 = (LinearLayout)findViewById(R.id.layoutEjer05);
		LinearLayout layout6 = (LinearLayout)findViewById(R.id.layoutEjer06);
		LinearLayout layout7 = (LinearLayout)findViewById(R.id.layoutEjer07);
		LinearLayout layout8 = (LinearLayout)findViewById(R.id.layoutEjer08);
		LinearLayout layout9 = (LinearLayout)findViewById(R.id.layoutEjer09);
		LinearLayout layout10 = (LinearLayout)findViewById(R.id.layoutEjer10);
		LinearLayout layout11 = (LinearLayout)findViewById(R.id.layoutEjer11);
		LinearLayout layout12 = (LinearLayout)findViewById(R.id.layoutEjer12);
		LinearLayout layout13 = (LinearLayout)findViewById(R.id.layoutEjer13);
		LinearLayout layout14 = (LinearLayout)findViewById(R.id.layoutEjer14);
		LinearLayout layout15 = (LinearLayout)findViewById(R.id.layoutEjer15);

		// Strings are resolved once here and captured by the listeners below. Rows 7, 10, 12 and
		// 13 take their descriptions from their own Desc_ resources; the other rows pass the title
		// string as the description.
		final String titu01 = getString(R.string.calist_32);
		final String des01 = getString(R.string.calist_32);
		final String titu02 = getString(R.string.calist_35);
		final String des02 = getString(R.string.calist_35);
		final String titu03 = getString(R.string.calist_03);
		final String des03 = getString(R.string.calist_03);
		final String titu04 = getString(R.string.calist_34);
		final String des04 = getString(R.string.calist_34);
		final String titu05 = getString(R.string.calist_15);
		final String des05 = getString(R.string.calist_15);
		final String titu06 = getString(R.string.calist_02);
		final String des06 = getString(R.string.calist_02);
		final String titu07 = getString(R.string.z101);
		final String des07 = getString(R.string.Desc_z101);
		final String titu08 = getString(R.string.calist_19);
		final String des08 = getString(R.string.calist_19);
		final String titu09 = getString(R.string.calist_03);
		final String des09 = getString(R.string.calist_03);
		final String titu10 = getString(R.string.z52);
		final String des10 = getString(R.string.Desc_z52);
		final String titu11 = getString(R.string.calist_33);
		final String des11 = getString(R.string.calist_33);
		final String titu12 = getString(R.string.z44);
		final String des12 = getString(R.string.Desc_z44);
		final String titu13 = getString(R.string.z48);
		final String des13 = getString(R.string.Desc_z48);
		final String titu14 = getString(R.string.calist_32);
		final String des14 = getString(R.string.calist_32);
		final String titu15 = getString(R.string.calist_35);
		final String des15 = getString(R.string.calist_35);


		// Setting both flags before leaving means onPause finds isPaused already true and does not
		// set resumeOnReturn. The countdown therefore stays stopped after the detail screen
		// closes, until continue is tapped.
		layout1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu01);
				intent.putExtra("desc", des01);
				intent.putExtra("gif", "calist_32.gif");
				intent.putExtra("video", "z8TyXgMlHW8");
				startActivity(intent);

			}
		});

		layout2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu02);
				intent.putExtra("desc", des02);
				intent.putExtra("gif", "calist_35.gif");
				intent.putExtra("video", "wtIc8Dhcjgo");
				startActivity(intent);

			}
		});

		layout3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu03);
				intent.putExtra("desc", des03);
				intent.putExtra("gif", "calist_03.gif");
				intent.putExtra("video", "fyjwl8SyjPE");
				startActivity(intent);

			}
		});

		layout4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu04);
				intent.putExtra("desc", des04);
				intent.putExtra("gif", "calist_34.gif");
				intent.putExtra("video", "WfXPRfOpGMw");
				startActivity(intent);

			}
		});

		layout5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu05);
				intent.putExtra("desc", des05);
				intent.putExtra("gif", "calist_15.gif");
				intent.putExtra("video", "tSmltkbLssI");
				startActivity(intent);

			}
		});

		layout6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu06);
				intent.putExtra("desc", des06);
				intent.putExtra("gif", "calist_02.gif");
				intent.putExtra("video", "sKeNSo5a9E4");
				startActivity(intent);

			}
		});

		layout7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu07);
				intent.putExtra("desc", des07);
				intent.putExtra("gif", "z101.gif");
				intent.putExtra("video", "zZxMxLtjVgI");
				startActivity(intent);

			}
		});

		layout8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu08);
				intent.putExtra("desc", des08);
				intent.putExtra("gif", "calist_19.gif");
				intent.putExtra("video", "pF4Myix6ANc");
				startActivity(intent);

			}
		});

		// Row 9 passes the same title, GIF and video extras as row 3.
		layout9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu09);
				intent.putExtra("desc", des09);
				intent.putExtra("gif", "calist_03.gif");
				intent.putExtra("video", "fyjwl8SyjPE");
				startActivity(intent);

			}
		});

		layout10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu10);
				intent.putExtra("desc", des10);
				intent.putExtra("gif", "z52.gif");
				intent.putExtra("video", "E0H8ps7zvb8");
				startActivity(intent);

			}
		});

		layout11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu11);
				intent.putExtra("desc", des11);
				intent.putExtra("gif", "calist_33.gif");
				intent.putExtra("video", "Oj86nU5OL6c");
				startActivity(intent);

			}
		});

		layout12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu12);
				intent.putExtra("desc", des12);
				intent.putExtra("gif", "z44.gif");
				intent.putExtra("video", "47MsLuknI1w");
				startActivity(intent);

			}
		});

		layout13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu13);
				intent.putExtra("desc", des13);
				intent.putExtra("gif", "z48.gif");
				intent.putExtra("video", "8BLeDR1QCwc");
				startActivity(intent);

			}
		});

		// Rows 14 and 15 pass the same extras as rows 1 and 2.
		layout14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu14);
				intent.putExtra("desc", des14);
				intent.putExtra("gif", "calist_32.gif");
				intent.putExtra("video", "z8TyXgMlHW8");
				startActivity(intent);

			}
		});


		layout15.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				isPaused = true;
				isCanceled = true;
				Intent intent = new Intent(Clase1ActivityMusculo2.this, DetailActivityClases.class);
				intent.putExtra("titulo", titu15);
				intent.putExtra("desc", des15);
				intent.putExtra("gif", "calist_35.gif");
				intent.putExtra("video", "wtIc8Dhcjgo");
				startActivity(intent);

			}
		});


		// Publicidad
		mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
		// The banner request is sent as soon as the view is found, before the timer views are set
		// up.
		setUpBottomBanner();

		// Timer
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		// Rotated 180 degrees, so the bar's fill is drawn from the opposite end as the progress
		// value falls.
		progressBar.setRotation(180);
		textView = (TextView) findViewById(R.id.timer);
		textView2 = (TextView) findViewById(R.id.timer2);
		// The start prompt stays in timer2 until the first running tick clears it.
		textView2.setText(R.string.start);
		ttsManager = new TTSManager();
		// A single TTS instance is created per activity, and every spoken prompt below is queued
		// through initQueue on it.
		ttsManager.init(this);



		ImageView buttonClose = (ImageView)findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The cancel flag makes any pending tick cancel the timer and any onFinish return
				// early. This screen is then finished and Clase1Activity is started in its place.
				isCanceled = true;
				finish();
				Intent intent = new Intent(getApplicationContext(), Clase1Activity.class);
				startActivity(intent);
			}
		});


		ImageView buttonShare = (ImageView)findViewById(R.id.buttonShare);
		buttonShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Only isPaused is set, which stops the timer. When the chooser covers the screen,
				// onPause sees isPaused already true, so the countdown does not resume by itself.
				isPaused = true;
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "Share with"));    
			}
		});


		ImageView buttonMenu = (ImageView)findViewById(R.id.buttonMenu);
		buttonMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The constructor builds and shows the dialog itself, so no reference to the
				// instance is kept.
				new DialogMenu(Clase1ActivityMusculo2.this);

			}    
		});


		ImageView buttonEditar = (ImageView)findViewById(R.id.buttonEditar);
		buttonEditar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// As with share, the timer stops and is not resumed automatically on return;
				// continue must be tapped.
				isPaused = true;
				Intent intent2 = new Intent(getApplication(), UserSettingsActivity.class);
				startActivity(intent2);

			}    
		});


		// This is assigned during onCreate, before any of these listeners can fire. Each
		// getBoolean call below reads the value current at that moment.
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

		ImageView continuar = (ImageView)findViewById(R.id.continuar);
		continuar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The same start() serves the first start and every resume, continuing from
				// timeRemaining.
				start();
			}
		});


		ImageView pause = (ImageView)findViewById(R.id.pausa);
		pause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// ACTIVADOR DE VOZ
				if (sharedPref.getBoolean("voz", true)){
					String text = getResources().getString(R.string.sn_pause);
					ttsManager.initQueue(text);
				}
				// Only the flag changes here; the timer is actually cancelled from inside its next
				// onTick.
				isPaused = true;
			}
		});


		// The launching intent is passed through onNewIntent after every view and listener above
		// exists.
		onNewIntent(getIntent());





	}


	/**
	 * The whole asset is read into a byte array. The finally block closes the stream whether the
	 * copy succeeds or throws, and any IOException propagates to the caller's catch.
	 */
	private byte[] readAsset(String name) throws IOException {
		InputStream in = getAssets().open(name);
		try {
			return IOUtils.toByteArray(in);
		} finally {
			in.close();
		}
	}

	// INICIO TEMPORIZADOR *************************************************************************************************

	private void start(){

		// The flags are cleared first. Otherwise the new timer's first tick would see a stale flag
		// and cancel itself at once.
		isPaused = false;
		isCanceled = false;
		// Any previous instance is cancelled, so two timers never update the same views.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		countDownTimer = new CountDownTimer(timeRemaining, 100) {


			public void onTick(long millisUntilFinished) {

				if(!isPaused && !isCanceled){
					// Integer division truncates the display. At 7450 ms remaining, "7" is shown.
					textView.setText(String.valueOf(millisUntilFinished/1000));
					textView2.setText("");

					// One progress unit equals 100 ms, so a full 10000 ms maps to 100 and 7450 ms
					// maps to 74.
					int progress = (int)(millisUntilFinished/100);
					progressBar.setProgress(progress);
					timeRemaining = millisUntilFinished;
				}else{

					// para que no siga contando hacia atras
					cancel();  

				}
			}

			public void onFinish() {
			    // A timer stopped by pause or cancel can still reach onFinish, and this guard
			    // keeps it from playing sounds or changing screens.
			    if (isPaused || isCanceled) {
			        return;
			    }


				// ACTIVADOR DE PITO
				if (sharedPref.getBoolean("pito", true)){
					// "pito" also defaults to true, so the whistle plays unless it was switched
					// off in settings.
					SoundPool.playWhistle(getApplicationContext());
				}


				// ACTIVADOR DE VOZ
				if (sharedPref.getBoolean("voz", true)){
					// The spoken text is the same string shown as the title of row 1.
					String text = getResources().getString(R.string.calist_32);
					ttsManager.initQueue(text);
				}

				progressBar.setProgress(0);


				// The transition to the workout screen happens only after a full, uninterrupted
				// countdown.
				Intent intent = new Intent(Clase1ActivityMusculo2.this, MainActivity1.class);
				startActivity(intent);
				// Passing 0 for both animations suppresses the screen transition animation.
				overridePendingTransition(0, 0);
				// finishAffinity ends this activity and those below it in the task that share its
				// affinity, so back from MainActivity1 does not return here.
				finishAffinity();


			}
		};
		// The timer starts before the voice prompt is queued, so the speech plays while the count
		// runs.
		countDownTimer.start();




		// ACTIVADOR DE VOZ AL INICIO
		if (sharedPref.getBoolean("voz", true)){
			// start2 is spoken on every start() call, including the automatic restart from
			// onResume.
			String text = getResources().getString(R.string.start2);
			ttsManager.initQueue(text);
		}
	}



	//	FIN TEMPORIZADOR *************************************************************************************************




	// INICIO DIALOG MENU *************************************************************************************************

	public class DialogMenu {

		/**
		 * A new Dialog is built on every menu tap and shown at the end of this constructor.
		 */
		DialogMenu(Context context) {

			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Cancelable means the back key dismisses the dialog, as does a touch outside it.
			dialog.setCancelable(true);
			// A transparent window background lets the layout's own shape show without the default
			// dialog frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
			dialog.setContentView(R.layout.cuadro_dialogo_menu);

			ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
			Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
			Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

			buttonCerrar.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Dismissing only closes the dialog. The timer flags are untouched, so a
					// running countdown keeps running.
					dialog.dismiss();  
				}
			});

			buttonPro.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { 
					// This opens a store page through ACTION_VIEW while the dialog stays open
					// underneath.
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
					startActivity(myIntent);
				}
			});

			buttonOtherApps.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { 
					// Like the pro button, it hands a store URL to whichever app handles
					// ACTION_VIEW, and the dialog is not dismissed.
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
					startActivity(myIntent);
				}
			});

			dialog.show();
		}
	}

	// FIN DIALOG MENU ******************************************************************************************************




	public void onBackPressed() {
		// It mirrors the close button. super is not called; instead, finish() ends this screen and
		// a fresh Clase1Activity is started.
		isCanceled = true;
		finish();
		Intent intent = new Intent(this, Clase1Activity.class);
		startActivity(intent);



	}



	// Sets up the bottom banner ad.
	private void setUpBottomBanner() {

		// The request is built with DEVICE_ID registered as a test device and loaded immediately.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
		mBottomBanner.loadAd(adRequest);


		// The listener is attached after loadAd, and both of its callbacks have empty bodies.
		mBottomBanner.setAdListener(new AdListener() {

			public void onAdClosed() {
			}

			public void onAdLoaded() {


			}

		});


	}




	@Override
	public void onResume() {
		super.onResume();
		// The countdown restarts only if onPause stopped it. Screens opened by rows, share or edit
		// leave this false, so those returns stay paused.
		if (resumeOnReturn) {
			resumeOnReturn = false;
			start();
		}


		// The banner is resumed along with the activity; the null check guards the case where the
		// view was never assigned.
		if (mBottomBanner != null) {
			mBottomBanner.resume();
		}


	}


	@Override
	public void onPause() {
		super.onPause();
		// Auto-resume is armed only for a timer that was actually running, meaning it exists and
		// neither flag is set. Setting isPaused here makes its next tick cancel it, and
		// timeRemaining keeps the resume point.
		if (countDownTimer != null && !isPaused && !isCanceled) {
			isPaused = true;
			resumeOnReturn = true;
		}



		if (mBottomBanner != null) {
			// The banner is paused together with the activity, after the timer state has been
			// saved.
			mBottomBanner.pause();
		}


	}


	@Override
	public void onDestroy() {
		super.onDestroy();


		if (mBottomBanner != null) {
			// The banner is destroyed when the activity is destroyed. The TTS instance and timer
			// are not released in this method.
			mBottomBanner.destroy();
		}


	}




}

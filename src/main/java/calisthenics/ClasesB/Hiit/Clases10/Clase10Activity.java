/*
 * Shows one HIIT class of fifteen exercises and runs a short countdown that leads into the workout
 * screen. onCreate fills the layout with a header image, fifteen labels and animated GIFs, and
 * makes each exercise row open a detail screen. It also wires the top buttons, loads a bottom ad
 * banner and sets up a text-to-speech helper. The countdown is created in start() and is driven by
 * the isPaused, isCanceled, timeRemaining and resumeOnReturn fields, which the click handlers and
 * lifecycle callbacks also change. It only begins when the Continue button is tapped or when
 * onResume resumes it after an interruption; when it runs out, the workout screen MainActivity1 is
 * opened.
 */
package calisthenics.ClasesB.Hiit.Clases10;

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

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.Clases.Datos.UserSettingsActivity;
import calisthenics.ClasesB.Clases.SoundPool;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.ClasesB.Hiit.ClaseHiitActivity;
import calisthenics.ClasesB.Hiit.Clases10.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase10Activity extends AppCompatActivity {

    /**
     * Created and initialised in onCreate. It speaks the pause, start and first-exercise cues, but
     * only while the "voz" preference is on (the default is true).
     */
    private TTSManager ttsManager = null;
    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    /**
     * Once set, the next timer tick cancels the countdown. Only start() clears it again, so every
     * pause ends with a call to start().
     */
    private boolean isPaused = false;
    /**
     * Has the same effect on a running countdown as isPaused. It is also set by the row, close and
     * back handlers, so onPause will not schedule an automatic resume.
     */
    private boolean isCanceled = false;
    /**
     * Passed to the ad request builder in setUpBottomBanner as a test device.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    private AdView mBottomBanner;

    // Creating a timer
    private long timeRemaining = 10000;
    /**
     * Stays null until start() runs for the first time. onPause uses that null to tell whether a
     * countdown has ever been started.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by onPause when it interrupts a running countdown. onResume consumes it to restart
     * from timeRemaining.
     */
    private boolean resumeOnReturn = false;
    /**
     * Assigned further down in onCreate, after the click listeners are created. This works because
     * the listeners only read it when clicked, and that can only happen after onCreate returns.
     */
    private SharedPreferences sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity and reset the
        // countdown fields.
        setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        setContentView(R.layout.activity_clase);

        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_10);

        TextView titulo = (TextView)findViewById(R.id.titulo);
        titulo.setText(R.string.clases_b_10);

        TextView desc = (TextView)findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_10);

        // The fifteen labels follow the same order as the GIF views and the clickable rows below.
        // The same resource names are reused for the GIF asset names and the detail extras.
        TextView text01 = (TextView)findViewById(R.id.text01);
        text01.setText(R.string.calist_21);
        TextView text02 = (TextView)findViewById(R.id.text02);
        text02.setText(R.string.z15);
        TextView text03 = (TextView)findViewById(R.id.text03);
        text03.setText(R.string.calist_06);
        TextView text04 = (TextView)findViewById(R.id.text04);
        text04.setText(R.string.z01);
        TextView text05 = (TextView)findViewById(R.id.text05);
        text05.setText(R.string.calist_09);
        TextView text06 = (TextView)findViewById(R.id.text06);
        text06.setText(R.string.z73);
        TextView text07 = (TextView)findViewById(R.id.text07);
        text07.setText(R.string.calist_13);
        TextView text08 = (TextView)findViewById(R.id.text08);
        text08.setText(R.string.z37);
        TextView text09 = (TextView)findViewById(R.id.text09);
        text09.setText(R.string.calist_17);
        TextView text10 = (TextView)findViewById(R.id.text10);
        text10.setText(R.string.z64);
        TextView text11 = (TextView)findViewById(R.id.text11);
        text11.setText(R.string.calist_39);
        TextView text12 = (TextView)findViewById(R.id.text12);
        text12.setText(R.string.z55);
        TextView text13 = (TextView)findViewById(R.id.text13);
        text13.setText(R.string.calist_20);
        TextView text14 = (TextView)findViewById(R.id.text14);
        text14.setText(R.string.z43);
        TextView text15 = (TextView)findViewById(R.id.text15);
        text15.setText(R.string.calist_08);

        // Each GIF block reads one asset fully into a byte array, hands it to the view and starts
        // its animation. An IOException is swallowed, so a missing asset just leaves that view
        // empty. closeQuietly accepts the null stream left behind when open itself fails.
        GifImageView gif01 = (GifImageView) findViewById(R.id.gif01);
        InputStream inputStream = null;
        byte[] bytes;
        try {
            // The asset name matches the string resource used for text01 and for the first row's
            // "gif" extra.
            inputStream = getAssets().open("calist_21.gif");
            bytes = IOUtils.toByteArray(inputStream);
            gif01.setBytes(bytes);
            gif01.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream); }

        GifImageView gif02 = (GifImageView) findViewById(R.id.gif02);
        InputStream inputStream2 = null;
        byte[] bytes2;
        try {
            inputStream2 = getAssets().open("z15.gif");
            bytes2 = IOUtils.toByteArray(inputStream2);
            gif02.setBytes(bytes2);
            gif02.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream2); }

        GifImageView gif03 = (GifImageView) findViewById(R.id.gif03);
        InputStream inputStream3 = null;
        byte[] bytes3;
        try {
            inputStream3 = getAssets().open("calist_06.gif");
            bytes3 = IOUtils.toByteArray(inputStream3);
            gif03.setBytes(bytes3);
            gif03.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream3); }

        GifImageView gif04 = (GifImageView) findViewById(R.id.gif04);
        InputStream inputStream4 = null;
        byte[] bytes4;
        try {
            inputStream4 = getAssets().open("z01.gif");
            bytes4 = IOUtils.toByteArray(inputStream4);
            gif04.setBytes(bytes4);
            gif04.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream4); }

        GifImageView gif05 = (GifImageView) findViewById(R.id.gif05);
        InputStream inputStream5 = null;
        byte[] bytes5;
        try {
            inputStream5 = getAssets().open("calist_09.gif");
            bytes5 = IOUtils.toByteArray(inputStream5);
            gif05.setBytes(bytes5);
            gif05.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream5); }

        GifImageView gif06 = (GifImageView) findViewById(R.id.gif06);
        InputStream inputStream6 = null;
        byte[] bytes6;
        try {
            inputStream6 = getAssets().open("z73.gif");
            bytes6 = IOUtils.toByteArray(inputStream6);
            gif06.setBytes(bytes6);
            gif06.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream6); }

        GifImageView gif07 = (GifImageView) findViewById(R.id.gif07);
        InputStream inputStream7 = null;
        byte[] bytes7;
        try {
            inputStream7 = getAssets().open("calist_13.gif");
            bytes7 = IOUtils.toByteArray(inputStream7);
            gif07.setBytes(bytes7);
            gif07.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream7); }

        GifImageView gif08 = (GifImageView) findViewById(R.id.gif08);
        InputStream inputStream8 = null;
        byte[] bytes8;
        try {
            inputStream8 = getAssets().open("z37.gif");
            bytes8 = IOUtils.toByteArray(inputStream8);
            gif08.setBytes(bytes8);
            gif08.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream8); }

        GifImageView gif09 = (GifImageView) findViewById(R.id.gif09);
        InputStream inputStream9 = null;
        byte[] bytes9;
        try {
            inputStream9 = getAssets().open("calist_17.gif");
            bytes9 = IOUtils.toByteArray(inputStream9);
            gif09.setBytes(bytes9);
            gif09.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream9); }

        GifImageView gif10 = (GifImageView) findViewById(R.id.gif10);
        InputStream inputStream10 = null;
        byte[] bytes10;
        try {
            inputStream10 = getAssets().open("z64.gif");
            bytes10 = IOUtils.toByteArray(inputStream10);
            gif10.setBytes(bytes10);
            gif10.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream10); }

        GifImageView gif11 = (GifImageView) findViewById(R.id.gif11);
        InputStream inputStream11 = null;
        byte[] bytes11;
        try {
            inputStream11 = getAssets().open("calist_39.gif");
            bytes11 = IOUtils.toByteArray(inputStream11);
            gif11.setBytes(bytes11);
            gif11.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream11); }

        GifImageView gif12 = (GifImageView) findViewById(R.id.gif12);
        InputStream inputStream12 = null;
        byte[] bytes12;
        try {
            inputStream12 = getAssets().open("z55.gif");
            bytes12 = IOUtils.toByteArray(inputStream12);
            gif12.setBytes(bytes12);
            gif12.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream12); }

        GifImageView gif13 = (GifImageView) findViewById(R.id.gif13);
        InputStream inputStream13 = null;
        byte[] bytes13;
        try {
            inputStream13 = getAssets().open("calist_20.gif");
            bytes13 = IOUtils.toByteArray(inputStream13);
            gif13.setBytes(bytes13);
            gif13.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream13); }

        GifImageView gif14 = (GifImageView) findViewById(R.id.gif14);
        InputStream inputStream14 = null;
        byte[] bytes14;
        try {
            inputStream14 = getAssets().open("z43.gif");
            bytes14 = IOUtils.toByteArray(inputStream14);
            gif14.setBytes(bytes14);
            gif14.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream14); }

        GifImageView gif15 = (GifImageView) findViewById(R.id.gif15);
        InputStream inputStream15 = null;
        byte[] bytes15;
        try {
            inputStream15 = getAssets().open("calist_08.gif");
            bytes15 = IOUtils.toByteArray(inputStream15);
            gif15.setBytes(bytes15);
            gif15.startAnimation();
        } catch (IOException ignored) {} finally { IOUtils.closeQuietly(inputStream15); }

        ((TextView)findViewById(R.id.secs01)).setText("40");
        ((TextView)findViewById(R.id.secs02)).setText("40");
        ((TextView)findViewById(R.id.secs03)).setText("40");
        ((TextView)findViewById(R.id.secs04)).setText("40");
        ((TextView)findViewById(R.id.secs05)).setText("40");
        ((TextView)findViewById(R.id.secs06)).setText("40");
        ((TextView)findViewById(R.id.secs07)).setText("40");
        ((TextView)findViewById(R.id.secs08)).setText("40");
        ((TextView)findViewById(R.id.secs09)).setText("40");
        ((TextView)findViewById(R.id.secs10)).setText("40");
        ((TextView)findViewById(R.id.secs11)).setText("40");
        ((TextView)findViewById(R.id.secs12)).setText("40");
        ((TextView)findViewById(R.id.secs13)).setText("40");
        ((TextView)findViewById(R.id.secs14)).setText("40");
        ((TextView)findViewById(R.id.secs15)).setText("40");

        // Each row in the layout stands for one exercise. Row N gets the click listener that opens
        // exercise N's details.
        LinearLayout layoutEjer01 = (LinearLayout) findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = (LinearLayout) findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = (LinearLayout) findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = (LinearLayout) findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = (LinearLayout) findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = (LinearLayout) findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = (LinearLayout) findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = (LinearLayout) findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = (LinearLayout) findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = (LinearLayout) findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = (LinearLayout) findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = (LinearLayout) findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = (LinearLayout) findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = (LinearLayout) findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = (LinearLayout) findViewById(R.id.layoutEjer15);

        // Resolved once here into effectively final locals, so the anonymous click listeners below
        // can capture them. For the calist_ exercises the description is taken from the same
        // resource as the title, while the z exercises use a separate Desc_ resource.
        String titu01 = getString(R.string.calist_21);
        String des01 = getString(R.string.calist_21);
        String titu02 = getString(R.string.z15);
        String des02 = getString(R.string.Desc_z15);
        String titu03 = getString(R.string.calist_06);
        String des03 = getString(R.string.calist_06);
        String titu04 = getString(R.string.z01);
        String des04 = getString(R.string.Desc_z01);
        String titu05 = getString(R.string.calist_09);
        String des05 = getString(R.string.calist_09);
        String titu06 = getString(R.string.z73);
        String des06 = getString(R.string.Desc_z73);
        String titu07 = getString(R.string.calist_13);
        String des07 = getString(R.string.calist_13);
        String titu08 = getString(R.string.z37);
        String des08 = getString(R.string.Desc_z37);
        String titu09 = getString(R.string.calist_17);
        String des09 = getString(R.string.calist_17);
        String titu10 = getString(R.string.z64);
        String des10 = getString(R.string.Desc_z64);
        String titu11 = getString(R.string.calist_39);
        String des11 = getString(R.string.calist_39);
        String titu12 = getString(R.string.z55);
        String des12 = getString(R.string.Desc_z55);
        String titu13 = getString(R.string.calist_20);
        String des13 = getString(R.string.calist_20);
        String titu14 = getString(R.string.z43);
        String des14 = getString(R.string.Desc_z43);
        String titu15 = getString(R.string.calist_08);
        String des15 = getString(R.string.calist_08);

        // Setting both flags makes a running countdown cancel on its next tick. Because the flags
        // are already set when onPause runs, no automatic resume is scheduled, and the user must
        // tap Continue after coming back. timeRemaining keeps the last ticked value.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu01);
                i.putExtra("desc", des01);
                i.putExtra("gif", "calist_21.gif");
                // The detail screen receives the title, the description, the GIF asset name and a
                // fixed string under the "video" key.
                i.putExtra("video", "TX4tuo7LI2k");
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu02);
                i.putExtra("desc", des02);
                i.putExtra("gif", "z15.gif");
                i.putExtra("video", "SzlE8B9SV6U");
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu03);
                i.putExtra("desc", des03);
                i.putExtra("gif", "calist_06.gif");
                i.putExtra("video", "FqLLHonm4uc");
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu04);
                i.putExtra("desc", des04);
                i.putExtra("gif", "z01.gif");
                i.putExtra("video", "qcRAk5ydfu0");
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu05);
                i.putExtra("desc", des05);
                i.putExtra("gif", "calist_09.gif");
                i.putExtra("video", "0cC58axwr-I");
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu06);
                i.putExtra("desc", des06);
                i.putExtra("gif", "z73.gif");
                i.putExtra("video", "CfPpScpPQVc");
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu07);
                i.putExtra("desc", des07);
                i.putExtra("gif", "calist_13.gif");
                i.putExtra("video", "J3cI7Iw5TQs");
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu08);
                i.putExtra("desc", des08);
                i.putExtra("gif", "z37.gif");
                i.putExtra("video", "rOmAC7jScvU");
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu09);
                i.putExtra("desc", des09);
                i.putExtra("gif", "calist_17.gif");
                i.putExtra("video", "uVwQfdhhppE");
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu10);
                i.putExtra("desc", des10);
                i.putExtra("gif", "z64.gif");
                i.putExtra("video", "kJTcAzsC1Go");
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu11);
                i.putExtra("desc", des11);
                i.putExtra("gif", "calist_39.gif");
                i.putExtra("video", "ThysMTZjetY");
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu12);
                i.putExtra("desc", des12);
                i.putExtra("gif", "z55.gif");
                i.putExtra("video", "yadSyxuu0DA");
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu13);
                i.putExtra("desc", des13);
                i.putExtra("gif", "calist_20.gif");
                i.putExtra("video", "PAhHPmlMJ_I");
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu14);
                i.putExtra("desc", des14);
                i.putExtra("gif", "z43.gif");
                i.putExtra("video", "4h8Kr1iYGqs");
                startActivity(i);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase10Activity.this, DetailActivityClases.class);
                i.putExtra("titulo", titu15);
                i.putExtra("desc", des15);
                i.putExtra("gif", "calist_08.gif");
                i.putExtra("video", "DU144h68r3w");
                startActivity(i);
            }
        });

        // Anuncio
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Has to come after mBottomBanner is assigned, because setUpBottomBanner calls loadAd on
        // it directly.
        setUpBottomBanner();

        // Temporizador
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors it, so it drains toward the opposite side as the
        // progress value falls.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);
        textView2 = (TextView) findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears this label.
        textView2.setText(R.string.start);
        ttsManager = new TTSManager();
        // init must run before any initQueue call, and every initQueue call comes later, from
        // clicks or timer callbacks.
        ttsManager.init(this);

        // ClickButton close
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // isCanceled is set before finish so that a tick arriving after this point cancels the
        // timer. onFinish also returns early, so MainActivity1 is not launched after the user has
        // left.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), ClaseHiitActivity.class));
            }
        });

        // ClickButton Compartir
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        // Sets only isPaused, which stops the countdown. onPause then sees isPaused already true
        // and does not set resumeOnReturn, so after sharing the countdown stays stopped until
        // Continue is tapped.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        // ClickButton Menu
        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        // Opening the menu dialog does not change any flag, so a running countdown keeps going
        // while the dialog is shown.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new DialogMenu(Clase10Activity.this);
            }
        });

        // ClickButton Ajustes
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        // Behaves like the share button: the countdown stops on its next tick and does not restart
        // by itself when the user returns from settings.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isPaused = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // ClickButton Continuar
        ImageView buttonContinuar = (ImageView) findViewById(R.id.continuar);
        // start() resumes from the saved timeRemaining. Tapping Continue while the countdown is
        // running cancels the current timer and starts a fresh one with the same remaining time.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                start();
            }
        });

        // ClickButton Parar
        ImageView buttonPausa = (ImageView) findViewById(R.id.pausa);
        // Pausing is deferred: the flag is only checked on the next tick, so the countdown stops
        // up to one tick interval (100) later. onFinish also checks the flag, so a pause just
        // before the end still keeps MainActivity1 from opening.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto);
                }
                isPaused = true;
            }
        });
        onNewIntent(getIntent());

    }

    /**
     * Clears both flags first. Otherwise the new timer would cancel itself on its first tick.
     */
    private void start() {

        isPaused = false;
        isCanceled = false;

        // Iniciar tiempo y actualizar barra
        if (countDownTimer != null) {
            // Without this cancel, a second tap on Continue would leave two timers running. Both
            // would write timeRemaining, and both could fire onFinish.
            countDownTimer.cancel();
        }
        // The countdown starts from the saved timeRemaining and ticks every 100. For example, the
        // initial 10000 gives a progress of 100 and the label "10". A tick value of 7450 gives a
        // progress of 74 and the label "7", because integer division drops the remainder.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            public void onTick(long millisUntilFinished) {
                // This is the only place the countdown is actually stopped. Both pausing and
                // cancelling work by setting a flag that is checked here.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    int progress = (int) (millisUntilFinished / 100);
                    textView.setText((millisUntilFinished / 1000) + "");
                    textView2.setText("");
                    progressBar.setProgress(progress);
                    // Saving the last ticked value lets a later start() resume from that point.
                    // For example, a pause noticed at 6300 makes Continue start a new timer from
                    // 6300.
                    timeRemaining = millisUntilFinished;
                }
            }
            // Temporizador completado
            public void onFinish() {
                // Returns without acting when a pause or cancel was set after the last tick. This
                // stops a late finish from launching the workout screen.
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle follows the "pito" preference, which also defaults to true.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // Announces the first exercise using the same resource shown in text01.
                    String texto = getResources().getString(R.string.calist_21);
                    ttsManager.initQueue(texto);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Clase10Activity.this, MainActivity1.class);
                startActivity(intent);
                // Passing 0 for both animations makes the switch to the workout screen instant.
                // finishAffinity then closes this activity and the activities below it in the same
                // task.
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        // The start cue is queued after the timer starts, so the speech and the countdown run
        // together.
        if (sharedPref.getBoolean("voz", true)) {
            String texto = getResources().getString(R.string.start2);
            ttsManager.initQueue(texto);
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same as the close button: it cancels the countdown through the flag, finishes,
        // and opens the class list screen.
        isCanceled = true;
        finish();
        Intent intent = new Intent(this, ClaseHiitActivity.class);
        startActivity(intent);
    }

    // DialogMenu
    public class DialogMenu {
        /**
         * Building this object is enough to show the menu. The constructor creates, wires and
         * shows a new dialog each time, and nothing keeps a reference to it.
         */
        DialogMenu(final Context context) {

            final Dialog dialog = new Dialog(context);
            // Must be called before setContentView. The window feature request has to come before
            // the dialog's content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Makes the window background transparent, so only the dialog layout's own drawing is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens a store page through ACTION_VIEW. The system picks the app that handles the
            // link.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(viewIntent);
                }
            });

            // Works the same way as the button above but opens a different store page, and the
            // dialog stays open.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                    startActivity(viewIntent);
                }
            });

            dialog.show();
        }

    }

    // Banner
    private void setUpBottomBanner() {

        // Builds an ad request that includes the DEVICE_ID test device, and the banner starts
        // loading with it.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd has been called, and its two callbacks only call
        // the base implementations.
        mBottomBanner.setAdListener(new AdListener(){

            @Override public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override public void onAdClosed() {
                super.onAdClosed();
            }});
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before start() so that one interruption leads to exactly one resume.
        // The first onResume after onCreate finds it false, so the countdown never starts on its
        // own.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        // Forwards the activity lifecycle to the banner, matching the pause call in onPause.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // A resume is only scheduled when a countdown exists and is still running. Countdowns that
        // were paused or cancelled through a button stay stopped. Setting isPaused here makes the
        // timer cancel on its next tick while the activity is in the background.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Releases the banner when the activity is destroyed. The null check covers the case where
        // onCreate did not reach the banner lookup.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}

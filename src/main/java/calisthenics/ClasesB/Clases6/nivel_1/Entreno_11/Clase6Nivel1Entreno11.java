/*
 * Runs one fixed workout screen. onCreate fills fifteen exercise rows with names, looping GIF
 * previews and a 35 label, and wires each row to a detail screen. start() builds the one countdown
 * from timeRemaining with a 100 ms tick; it drives the timer text and progress bar, and at the end
 * whistles, speaks and opens the first exercise screen. The flags isPaused and isCanceled are
 * shared by buttons, lifecycle callbacks and the timer, which stops itself on its next tick once
 * either is set. onPause and onResume stop and restart a running countdown and manage the bottom
 * ad banner.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_11;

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
import calisthenics.ClasesB.Clases6.nivel_1.Clase6ActivityNivel_1;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_11.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase6Nivel1Entreno11 extends AppCompatActivity {

    /**
     * Registered as a test device on the ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    /**
     * Default shared preferences, assigned near the end of onCreate. The keys voz and pito, both
     * defaulting to true when absent, gate speech and the whistle.
     */
    private SharedPreferences sharedPref;
    // Vars
    private TTSManager ttsManager = null;
    /**
     * Set to millisUntilFinished / 100 on each live tick, so 10000 ms left gives 100 and 2500 ms
     * gives 25.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, from integer division of the tick's milliseconds by 1000.
     */
    private TextView textView;
    /**
     * Holds the start prompt until the first live tick blanks it.
     */
    private TextView textView2;
    /**
     * Set by the pause button, the share button and any row tap, and by onPause. A running timer
     * cancels itself on its next tick when this or isCanceled is true. It is cleared only at the
     * top of start().
     */
    private boolean isPaused = false;
    /**
     * Set by row taps, the close button and back, so the countdown stops without navigating on
     * finish. Like isPaused, it is cleared only in start().
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds left, 10000 at first. Each live tick stores its value here, so a later start()
     * continues from the last tick instead of from the full 10 s.
     */
    private long timeRemaining = 10000;
    private AdView mBottomBanner;
    /**
     * The single live timer. start() cancels it before replacing it, and onPause cancels it
     * directly.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by onPause when it interrupts a countdown that was running, and consumed by the
     * next onResume.
     */
    private boolean resumeOnReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);


        // Header block: preview image, day title and description for this workout.
        ImageView preview = findViewById(R.id.image);
        preview.setImageResource(R.drawable.clases_b_05);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.dia13);
        TextView desc = findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_12);


        // Rows text01 to text15 name the exercises in order. Rows 9 and 13 repeat the exercises of
        // rows 1 and 5.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(R.string.calist_02);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(R.string.calist_03);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(R.string.calist_18);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(R.string.calist_19);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(R.string.calist_20);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(R.string.calist_21);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(R.string.calist_06);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(R.string.calist_08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(R.string.calist_02);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(R.string.z38);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(R.string.z22);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(R.string.z73);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(R.string.calist_20);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(R.string.z32);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(R.string.z102);


        // Each preview is read whole from assets into a byte array for GifImageView, the stream is
        // closed, and the animation starts. An IOException is swallowed, which leaves that one
        // preview blank while the rest of the screen still loads.
        GifImageView gif01 = findViewById(R.id.gif01);
        try {
            InputStream inputStream = getAssets().open("calist_02.gif");
            gif01.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif01.startAnimation();
        } catch (IOException ex){

        }


        GifImageView gif02 = findViewById(R.id.gif02);
        try {
            InputStream inputStream = getAssets().open("calist_03.gif");
            gif02.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif02.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif03 = findViewById(R.id.gif03);
        try {
            InputStream inputStream = getAssets().open("calist_18.gif");
            gif03.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif03.startAnimation();
        } catch (IOException ex){

        }


        GifImageView gif04 = findViewById(R.id.gif04);
        try {
            InputStream inputStream = getAssets().open("calist_19.gif");
            gif04.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif04.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif05 = findViewById(R.id.gif05);
        try {
            InputStream inputStream = getAssets().open("calist_20.gif");
            gif05.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif05.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif06 = findViewById(R.id.gif06);
        try {
            InputStream inputStream = getAssets().open("calist_21.gif");
            gif06.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif06.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif07 = findViewById(R.id.gif07);
        try {
            InputStream inputStream = getAssets().open("calist_06.gif");
            gif07.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif07.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif08 = findViewById(R.id.gif08);
        try {
            InputStream inputStream = getAssets().open("calist_08.gif");
            gif08.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif08.startAnimation();
        } catch (IOException ex){

        }

        // Row 9 reuses row 1's asset, as row 13 reuses row 5's.
        GifImageView gif09 = findViewById(R.id.gif09);
        try {
            InputStream inputStream = getAssets().open("calist_02.gif");
            gif09.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif09.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif10 = findViewById(R.id.gif10);
        try {
            InputStream inputStream = getAssets().open("z38.gif");
            gif10.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif10.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif11 = findViewById(R.id.gif11);
        try {
            InputStream inputStream = getAssets().open("z22.gif");
            gif11.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif11.startAnimation();
        } catch (IOException ex){

        }
        GifImageView gif12 = findViewById(R.id.gif12);
        try {
            InputStream inputStream = getAssets().open("z73.gif");
            gif12.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif12.startAnimation();
        } catch (IOException ex){

        }
        GifImageView gif13 = findViewById(R.id.gif13);
        try {
            InputStream inputStream = getAssets().open("calist_20.gif");
            gif13.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif13.startAnimation();
        } catch (IOException ex){

        }

        GifImageView gif14 = findViewById(R.id.gif14);
        try {
            InputStream inputStream = getAssets().open("z32.gif");
            gif14.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif14.startAnimation();
        } catch (IOException ex){

        }
        GifImageView gif15 = findViewById(R.id.gif15);
        try {
            InputStream inputStream = getAssets().open("z102.gif");
            gif15.setBytes(IOUtils.toByteArray(inputStream));
            inputStream.close();
            gif15.startAnimation();
        } catch (IOException ex){

        }


        // Every row shows the same 35 label as plain text. The countdown does not read it; it runs
        // from timeRemaining.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText("35");
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText("35");
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText("35");
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText("35");
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText("35");
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText("35");
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText("35");
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText("35");
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText("35");
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText("35");
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText("35");
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText("35");
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText("35");
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText("35");
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText("35");


        // The tappable container of each row; the click listeners below hang on these.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Resolved once as final locals so the anonymous listeners can capture them. Rows 1 to 9
        // and 13 pass the same string as title and description. Rows 10, 11, 12, 14 and 15 take
        // their description from a separate Desc_ resource.
        final String titu01 = getString(R.string.calist_02);
        final String des01 = getString(R.string.calist_02);
        final String titu02 = getString(R.string.calist_03);
        final String des02 = getString(R.string.calist_03);
        final String titu03 = getString(R.string.calist_18);
        final String des03 = getString(R.string.calist_18);
        final String titu04 = getString(R.string.calist_19);
        final String des04 = getString(R.string.calist_19);
        final String titu05 = getString(R.string.calist_20);
        final String des05 = getString(R.string.calist_20);
        final String titu06 = getString(R.string.calist_21);
        final String des06 = getString(R.string.calist_21);
        final String titu07 = getString(R.string.calist_06);
        final String des07 = getString(R.string.calist_06);
        final String titu08 = getString(R.string.calist_08);
        final String des08 = getString(R.string.calist_08);
        final String titu09 = getString(R.string.calist_02);
        final String des09 = getString(R.string.calist_02);
        final String titu10 = getString(R.string.z38);
        final String des10 = getString(R.string.Desc_z38);
        final String titu11 = getString(R.string.z22);
        final String des11 = getString(R.string.Desc_z22);
        final String titu12 = getString(R.string.z73);
        final String des12 = getString(R.string.Desc_z73);
        final String titu13 = getString(R.string.calist_20);
        final String des13 = getString(R.string.calist_20);
        final String titu14 = getString(R.string.z32);
        final String des14 = getString(R.string.Desc_z32);
        final String titu15 = getString(R.string.z102);
        final String des15 = getString(R.string.Desc_z102);


        // Each row tap sets both flags, so a running countdown stops on its next tick. It then
        // opens the detail screen with the row's title, description, GIF asset name and video
        // string under the keys titulo, desc, gif and video. isPaused is already true when onPause
        // runs, so the countdown does not auto-resume on return; pressing start continues from
        // timeRemaining.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu01);
                i.putExtra("desc",des01);
                i.putExtra("gif","calist_02.gif");
                i.putExtra("video","sKeNSo5a9E4");
                startActivity(i);
            }
        });

        // Same pattern as row 1, with row 2's strings, asset and video string.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu02);
                i.putExtra("desc",des02);
                i.putExtra("gif","calist_03.gif");
                i.putExtra("video","fyjwl8SyjPE");
                startActivity(i);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu03);
                i.putExtra("desc",des03);
                i.putExtra("gif","calist_18.gif");
                i.putExtra("video","2ok77Ry6aHI");
                startActivity(i);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu04);
                i.putExtra("desc",des04);
                i.putExtra("gif","calist_19.gif");
                i.putExtra("video","pF4Myix6ANc");
                startActivity(i);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu05);
                i.putExtra("desc",des05);
                i.putExtra("gif","calist_20.gif");
                i.putExtra("video","PAhHPmlMJ_I");
                startActivity(i);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu06);
                i.putExtra("desc",des06);
                i.putExtra("gif","calist_21.gif");
                i.putExtra("video","TX4tuo7LI2k");
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu07);
                i.putExtra("desc",des07);
                i.putExtra("gif","calist_06.gif");
                i.putExtra("video","FqLLHonm4uc");
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu08);
                i.putExtra("desc",des08);
                i.putExtra("gif","calist_08.gif");
                i.putExtra("video","DU144h68r3w");
                startActivity(i);
            }
        });

        // Row 9 sends exactly the same extras as row 1.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu09);
                i.putExtra("desc",des09);
                i.putExtra("gif","calist_02.gif");
                i.putExtra("video","sKeNSo5a9E4");
                startActivity(i);
            }
        });

        // Rows 10 to 12, 14 and 15 send their separate description resource as desc.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu10);
                i.putExtra("desc",des10);
                i.putExtra("gif","z38.gif");
                i.putExtra("video","8XToAM3I8YE");
                startActivity(i);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu11);
                i.putExtra("desc",des11);
                i.putExtra("gif","z22.gif");
                i.putExtra("video","8DfxDglAL5Y");
                startActivity(i);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu12);
                i.putExtra("desc",des12);
                i.putExtra("gif","z73.gif");
                i.putExtra("video","CfPpScpPQVc");
                startActivity(i);
            }
        });

        // Row 13 sends exactly the same extras as row 5.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu13);
                i.putExtra("desc",des13);
                i.putExtra("gif","calist_20.gif");
                i.putExtra("video","PAhHPmlMJ_I");
                startActivity(i);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu14);
                i.putExtra("desc",des14);
                i.putExtra("gif","z32.gif");
                i.putExtra("video","PCZJbQdYpsI");
                startActivity(i);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase6Nivel1Entreno11.this, DetailActivityClases.class);
                i.putExtra("titulo",titu15);
                i.putExtra("desc",des15);
                i.putExtra("gif","z102.gif");
                i.putExtra("video","qWGC6RQJqGk");
                startActivity(i);
            }
        });





        // banner
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner view must be looked up before this call, which loads an ad into it.
        setUpBottomBanner();

        // The bar is drawn turned half a circle, so its fill is anchored at the opposite end from
        // the default.
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);

        // Shows the start prompt until the countdown's first live tick.
        textView2.setText(R.string.start);

        // Created before any listener is attached, so the manager exists by the time a tap can
        // queue speech.
        ttsManager = new TTSManager();
        ttsManager.init(this);


        // set button close
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close sets isCanceled so a running timer stops on its next tick, finishes this screen
        // and opens the level list. Back does the same.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_1.class));
            }
        });

        // Set button share
        ImageView btnShare = findViewById(R.id.buttonShare);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only isPaused. The countdown stops on its next tick, and because the flag
                // is already set, onPause will not arrange an auto-resume while the chooser is
                // shown.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                // Wraps the send intent in a chooser, so the user picks the target app each time.
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        // set button dialog menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog itself, so the returned object is
                // not kept.
                DialogMenu dialog = new DialogMenu(Clase6Nivel1Entreno11.this);
            }
        });



        // set button settings
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the flags alone. If a countdown is running, onPause stops it and onResume
                // restarts it from timeRemaining when the user returns.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before onCreate returns, so it is set before any click handler or timer
        // callback can read it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // set button start
        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        // set button pause
        ImageView btnPausa = findViewById(R.id.pausa);
        // Speaks the pause prompt when voz is on, then sets isPaused. The timer cancels itself
        // within one 100 ms tick, so timeRemaining keeps the last tick's value. Example: paused at
        // about 6400 ms left, the next start builds a 6400 ms timer.
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPref.getBoolean("voz", true) == true) {
                    String str = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(str);
                }
                isPaused = true;
            }
        });
        // Hands the launching intent to onNewIntent. This class defines no override of its own.
        onNewIntent(getIntent());

        // end oncreate
    }

    /**
     * Starts or resumes the countdown from timeRemaining with a 100 ms tick. An earlier timer is
     * cancelled first. Otherwise a timer only stops once it sees isPaused or isCanceled on a tick.
     */
    private void start(){
        // Both flags are cleared first because the new timer's first tick checks them, and a
        // leftover true would cancel it at once.
        isPaused = false;
        isCanceled = false;

        // set timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Example: with timeRemaining at 10000 the timer ticks about every 100 ms. At 7350 ms left
        // the label shows 7 and the bar 73.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            public void onTick(long millisUntilFinished) {
                // A pause or cancel takes effect here, up to 100 ms after the flag is set. The
                // skipped tick leaves timeRemaining at the previous tick's value.
                if (isPaused || isCanceled){
                    cancel();
                }
                else {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    int progress = (int) (millisUntilFinished/100);
                    progressBar.setProgress(progress);
                    // Saved on every live tick so that start() after a pause resumes from here.
                    timeRemaining = millisUntilFinished;
                }
            }
            public void onFinish() {
                // If a flag is set when this runs, the method returns before the whistle, speech
                // and navigation.
                if (isPaused || isCanceled) {
                    return;
                }
                // Pitido
                if (sharedPref.getBoolean("pito", true) == true){
                    SoundPool.playWhistle(getApplicationContext());
                }

                // Voz
                if (sharedPref.getBoolean("voz", true) == true){
                    String str = getResources().getString(R.string.calist_02);
                    ttsManager.initQueue(str);
                }

                // Empties the bar at the end, since the last tick can leave it a little above
                // zero.
                progressBar.setProgress(0);

                // Siguiente actividad
                Intent intent = new Intent(Clase6Nivel1Entreno11.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // Queues the start prompt after starting the timer when voz is on. It is spoken on every
        // start, including the automatic restart from onResume.
        countDownTimer.start();
        // Voz
        if (sharedPref.getBoolean("voz", true) == true){
            String str = getResources().getString(R.string.start2);
            ttsManager.initQueue(str);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the close button: stop the timer by flag, finish, and open the level list
        // instead of the default back navigation.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_1.class));
        return;
    }

    // Advertising banner bottom
    @SuppressWarnings("ConstantConditions")
    private void setUpBottomBanner() {
        // Builds the request with the test device registered, then loads it into the banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so loading or closing an ad changes nothing on this screen.
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /**
     * Inner, non-static class, so the button handlers use this activity's startActivity. The
     * constructor builds and shows the whole dialog.
     */
    public class DialogMenu {
        /**
         * The title feature is dropped before setContentView, because Android only accepts window
         * feature requests before content is added.
         */
        DialogMenu(Context context){

            // Crear objeto de dialogo
            final Dialog dialog = new Dialog(context);

            // sin título
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // se puede cancelar
            dialog.setCancelable(true);
            // The transparent window background lets only the inflated layout's own shapes show.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            // anclar contenido
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            // Elementos visuales -------------------------------------------------
            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            // The buttons are found in the dialog's view, not the activity's, since they live in
            // cuadro_dialogo_menu.
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);


            // Cerrar el dialogo
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog; the countdown and flags are untouched.
                    dialog.dismiss();
                }
            });

            // Comprar app Pro
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW with a store page address lets whichever app handles that link
                    // open it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            // Ver mis otras app
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the Pro button, pointing at a developer page.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                    startActivity(intent);
                }
            });

            // Mostrar el dialogo
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        // Resumes the banner paused in onPause, if the view exists.
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
        if (resumeOnReturn) {
            // The flag is cleared before start() so a later onResume without a new interruption
            // does not restart the timer again.
            resumeOnReturn = false;
            start();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused here, and a running countdown is stopped and restarted from
        // timeRemaining in onResume.
        super.onPause();
        // Only a countdown that is running by the flags is interrupted. One already paused or
        // cancelled by the user stays stopped. Setting isPaused as well as cancelling sends any
        // tick that still arrives down the cancel path.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            resumeOnReturn = true;
            isPaused = true;
            countDownTimer.cancel();
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner after the superclass call. The null check covers a layout without
        // the banner view.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

/*
 * Shows one workout day: a header, fifteen exercise rows (name, looping GIF and a fixed "45"
 * label) and a ten-second start countdown that opens the first workout screen when it runs out.
 * onCreate wires every view; each row opens a detail screen, and the toolbar icons close, share,
 * open a menu or open settings. The countdown is driven by three shared flags, isPaused,
 * isCanceled and pausedInBackground, plus timeRemaining. start() builds a fresh timer from
 * timeRemaining, each tick checks the flags and cancels itself when either is set, and the
 * lifecycle callbacks use the same flags to resume after the app returns from the background.
 * Voice and whistle cues are gated by the "voz" and "pito" preferences, which default to true.
 */
package calisthenics.ClasesB.Clases4.nivel_2.Entreno_6;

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
import calisthenics.ClasesB.Clases4.nivel_2.Clase4ActivityNivel_2;
import calisthenics.ClasesB.Clases4.nivel_2.Entreno_6.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * All lint and compiler warnings are suppressed for the whole activity, so deprecated calls such
 * as PreferenceManager and the test-device ad builder compile silently.
 */
@SuppressWarnings("all")
public class Clase4Nivel2Entreno6 extends AppCompatActivity  {

    /**
     * Bottom ad view, looked up in onCreate. It is null-checked in the lifecycle methods, which
     * may run before or without it being set.
     */
    private AdView mBottomBanner;
    /**
     * Passed to the ad request builder as a test device identifier; it is public and static, so
     * other classes can read it.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    private ProgressBar progressBar;
    private TextView textView, textView2;
    private SharedPreferences sharedPref;
    /**
     * Set by the pause button, the row, share and settings clicks, and by onPause. While it is
     * true, the next timer tick cancels the timer and onFinish does nothing; start() is the only
     * place that clears it.
     */
    private boolean isPaused = false;;
    /**
     * Set when the user leaves for a detail screen or closes the screen. It is checked alongside
     * isPaused, so the timer stops even when nothing marks it as paused.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds left on the countdown, starting at 10000 (ten seconds). onTick overwrites it
     * with each tick's value, so after a pause start() resumes from the last seen time rather than
     * from ten seconds.
     */
    private long timeRemaining = 10000;
    private TTSManager ttsManager = null;
    private CountDownTimer countDownTimer;
    /**
     * True only when onPause stopped a running countdown. onResume uses it to restart
     * automatically; a pause the user caused never sets it, so such pauses stay paused on return.
     */
    private boolean pausedInBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is forced right after super.onCreate and before the layout is inflated, so the
        // screen is never built in landscape.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The shared day layout is filled in below by id: the header image, the day title and
        // description, then fifteen rows numbered 01 to 15.
        setContentView(R.layout.activity_clase);

        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_04);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.dia7);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases_b_10);
        //ponermos gifs
        ((TextView) findViewById(R.id.text01)).setText(R.string.calist_02);
        ((TextView) findViewById(R.id.text02)).setText(R.string.calist_03);
        ((TextView) findViewById(R.id.text03)).setText(R.string.z78);
        ((TextView) findViewById(R.id.text04)).setText(R.string.calist_20);
        ((TextView) findViewById(R.id.text05)).setText(R.string.z38);
        ((TextView) findViewById(R.id.text06)).setText(R.string.z73);
        ((TextView) findViewById(R.id.text07)).setText(R.string.calist_26);
        ((TextView) findViewById(R.id.text08)).setText(R.string.calist_36);
        ((TextView) findViewById(R.id.text09)).setText(R.string.z32);
        ((TextView) findViewById(R.id.text10)).setText(R.string.z64);
        ((TextView) findViewById(R.id.text11)).setText(R.string.calist_09);
        ((TextView) findViewById(R.id.text12)).setText(R.string.calist_27);
        ((TextView) findViewById(R.id.text13)).setText(R.string.z49);
        ((TextView) findViewById(R.id.text14)).setText(R.string.z43);
        ((TextView) findViewById(R.id.text15)).setText(R.string.z75);

        // Each of the fifteen blocks reads a whole asset GIF into memory with IOUtils, closes the
        // stream and hands the bytes to the view to animate. An IOException is swallowed, so a
        // missing asset leaves that view empty and the rest still load. Row N's asset name matches
        // the string set on textN above and the "gif" extra its click listener sends.
        GifImageView gifImageView01 = (GifImageView) findViewById(R.id.gif01);
        try {
            InputStream inputStream = getAssets().open("calist_02.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView02 = (GifImageView) findViewById(R.id.gif02);
        try {
            InputStream inputStream = getAssets().open("calist_03.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView03 = (GifImageView) findViewById(R.id.gif03);
        try {
            InputStream inputStream = getAssets().open("z78.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView04 = (GifImageView) findViewById(R.id.gif04);
        try {
            InputStream inputStream = getAssets().open("calist_20.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView05 = (GifImageView) findViewById(R.id.gif05);
        try {
            InputStream inputStream = getAssets().open("z38.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView06 = (GifImageView) findViewById(R.id.gif06);
        try {
            InputStream inputStream = getAssets().open("z73.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView07 = (GifImageView) findViewById(R.id.gif07);
        try {
            InputStream inputStream = getAssets().open("calist_26.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView08 = (GifImageView) findViewById(R.id.gif08);
        try {
            InputStream inputStream = getAssets().open("calist_36.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView09 = (GifImageView) findViewById(R.id.gif09);
        try {
            InputStream inputStream = getAssets().open("z32.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView10 = (GifImageView) findViewById(R.id.gif10);
        try {
            InputStream inputStream = getAssets().open("z64.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView11 = (GifImageView) findViewById(R.id.gif11);
        try {
            InputStream inputStream = getAssets().open("calist_09.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView11.setBytes(bytes);
            gifImageView11.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView12 = (GifImageView) findViewById(R.id.gif12);
        try {
            InputStream inputStream = getAssets().open("calist_27.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView12.setBytes(bytes);
            gifImageView12.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView13 = (GifImageView) findViewById(R.id.gif13);
        try {
            InputStream inputStream = getAssets().open("z49.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView13.setBytes(bytes);
            gifImageView13.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView14 = (GifImageView) findViewById(R.id.gif14);
        try {
            InputStream inputStream = getAssets().open("z43.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView14.setBytes(bytes);
            gifImageView14.startAnimation();
        }catch (IOException ex){}

        GifImageView gifImageView15 = (GifImageView) findViewById(R.id.gif15);
        try {
            InputStream inputStream = getAssets().open("z75.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView15.setBytes(bytes);
            gifImageView15.startAnimation();
        }catch (IOException ex){}

        //ponermos series
        ((TextView) findViewById(R.id.secs01)).setText("45");
        ((TextView) findViewById(R.id.secs02)).setText("45");
        ((TextView) findViewById(R.id.secs03)).setText("45");
        ((TextView) findViewById(R.id.secs04)).setText("45");
        ((TextView) findViewById(R.id.secs05)).setText("45");
        ((TextView) findViewById(R.id.secs06)).setText("45");
        ((TextView) findViewById(R.id.secs07)).setText("45");
        ((TextView) findViewById(R.id.secs08)).setText("45");
        ((TextView) findViewById(R.id.secs09)).setText("45");
        ((TextView) findViewById(R.id.secs10)).setText("45");
        ((TextView) findViewById(R.id.secs11)).setText("45");
        ((TextView) findViewById(R.id.secs12)).setText("45");
        ((TextView) findViewById(R.id.secs13)).setText("45");
        ((TextView) findViewById(R.id.secs14)).setText("45");
        ((TextView) findViewById(R.id.secs15)).setText("45");

        // The whole row container is the tap target for each exercise, not just the GIF or the
        // name.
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

        // Title and description pairs captured as finals for the click listeners. Rows whose text
        // comes from a calist_ id reuse the title string as the description, while rows using a z
        // id read a separate Desc_ string.
        final String titu01 = getString(R.string.calist_02);
        final String des01 = getString(R.string.calist_02);
        final String titu02 = getString(R.string.calist_03);
        final String des02 = getString(R.string.calist_03);
        final String titu03 = getString(R.string.z78);
        final String des03 = getString(R.string.Desc_z78);
        final String titu04 = getString(R.string.calist_20);
        final String des04 = getString(R.string.calist_20);
        final String titu05 = getString(R.string.z38);
        final String des05 = getString(R.string.Desc_z38);
        final String titu06 = getString(R.string.z73);
        final String des06 = getString(R.string.Desc_z73);
        final String titu07 = getString(R.string.calist_26);
        final String des07 = getString(R.string.calist_26);
        final String titu08 = getString(R.string.calist_36);
        final String des08 = getString(R.string.calist_36);
        final String titu09 = getString(R.string.z32);
        final String des09 = getString(R.string.Desc_z32);
        final String titu10 = getString(R.string.z64);
        final String des10 = getString(R.string.Desc_z64);
        final String titu11 = getString(R.string.calist_09);
        final String des11 = getString(R.string.calist_09);
        final String titu12 = getString(R.string.calist_27);
        final String des12 = getString(R.string.calist_27);
        final String titu13 = getString(R.string.z49);
        final String des13 = getString(R.string.Desc_z49);
        final String titu14 = getString(R.string.z43);
        final String des14 = getString(R.string.Desc_z43);
        final String titu15 = getString(R.string.z75);
        final String des15 = getString(R.string.Desc_z75);

        // Every row listener follows the same pattern. It sets both flags first, so a running
        // countdown cancels itself on its next tick. Because isPaused is already true when onPause
        // runs, pausedInBackground stays false, and the countdown does not restart on return until
        // the play icon is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                // DetailActivityClases reads its content from the extras "titulo", "desc", "gif"
                // (an asset file name) and "video" (an opaque id string); the keys must match
                // whatever that activity expects.
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video","sKeNSo5a9E4");
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_03.gif");
                intent.putExtra("video","fyjwl8SyjPE");
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video","P4JLDGwpY1w");
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_20.gif");
                intent.putExtra("video","PAhHPmlMJ_I");
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video","8XToAM3I8YE");
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z73.gif");
                intent.putExtra("video","CfPpScpPQVc");
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "calist_26.gif");
                intent.putExtra("video","VC6chGKOAyE");
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "calist_36.gif");
                intent.putExtra("video","_CI7LeGwj-w");
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video","PCZJbQdYpsI");
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "z64.gif");
                intent.putExtra("video","kJTcAzsC1Go");
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_09.gif");
                intent.putExtra("video","0cC58axwr-I");
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_27.gif");
                intent.putExtra("video","AaRNOtVeGHE");
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "z49.gif");
                intent.putExtra("video","P7nsub4t6AE");
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z43.gif");
                intent.putExtra("video","4h8Kr1iYGqs");
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z75.gif");
                intent.putExtra("video","sFNgGBd9M7w");
                startActivity(intent);
            }
        });

        //ADMOB
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Builds the ad request and starts loading as soon as the ad view is found.
        setUpBottomBanner();

        //Reloj
        progressBar = findViewById(R.id.progressBar);
        // A 180-degree rotation flips the bar, so as progress falls from 100 toward 0 it empties
        // in the opposite direction to the default.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // Shows the start prompt until the first timer tick clears it.
        textView2.setText(R.string.start);
        // The TTS helper must be created and initialised here, before any click can reach start()
        // or the pause button, which both queue speech on it.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        //imagenes
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // Closing marks the countdown cancelled, so any pending tick stops it and onFinish returns
        // without navigating. It then finishes this screen and opens the level's list screen, the
        // same path as the back button.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase4ActivityNivel_2.class));
            }
        });
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        // Share only sets isPaused, not isCanceled. The chooser pauses the countdown, but onPause
        // then sees isPaused already true and leaves pausedInBackground false, so the user must
        // press play again.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                // Wrapped in a chooser titled "Share with", so the system always asks which app to
                // use instead of reusing a default.
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        // A new DialogMenu is built and shown on each tap; the countdown keeps running behind the
        // dialog because no flag is touched.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { new DialogMenu(Clase4Nivel2Entreno6.this); }
        });
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        // Opening settings pauses the countdown the same way share does. Preference changes made
        // there, such as turning voice or whistle off, are read fresh at the next cue because
        // sharedPref is queried on every use rather than cached into fields.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Preferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // The play icon only calls start(). The same method both begins the first countdown and
        // resumes a paused one, because it always uses the current timeRemaining.
        ImageView continuar = (ImageView) findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        ImageView pausa = (ImageView) findViewById(R.id.pausa);
        // Pausing announces the pause by voice when "voz" is on and then raises the flag. The
        // timer is not cancelled here; it cancels itself on its next tick, at most about 100 ms
        // later, and that tick does not overwrite timeRemaining.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sounds
                boolean vozPref = sharedPref.getBoolean("voz", true);
                if (vozPref) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
                isPaused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Starts or resumes the countdown from timeRemaining and announces the start by voice when
     * enabled. It can be called repeatedly, from the play icon or from onResume.
     */
    private void start() {
        // Any earlier timer is cancelled first, so repeated presses of play never leave two timers
        // ticking and writing timeRemaining at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Both flags must be cleared before the new timer's first tick, or that tick would see a
        // stale pause or cancel and stop the timer immediately.
        isPaused = false;
        isCanceled = false;
        // A new timer is created with the remaining milliseconds and a 100 ms tick interval. For
        // example, a pause at 4530 ms gives a resumed timer that counts down from 4530.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are re-checked on every tick, because pausing and cancelling only set
                // flags and never call cancel on the timer directly.
                if (!isPaused && !isCanceled) {
                    // Whole seconds left, truncated: 4530 ms shows "4", and any value below 1000
                    // shows "0".
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // Tenths of a second drive the bar: 10000 ms gives 100 and 4530 ms gives 45.
                    // The bar therefore fills completely only if its maximum is 100 and
                    // timeRemaining starts at 10000.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the tick value here is what lets start() resume where the count
                    // stopped; ticks skipped while paused leave it at the last running value.
                    timeRemaining = millisUntilFinished;
                } else {
                    // The timer stops itself here, so a paused or cancelled countdown never
                    // reaches onFinish through this timer.
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // Guards against the finish call arriving after a pause or close was requested, so
                // navigation happens only for a countdown that actually ran out.
                if (isPaused || isCanceled) {
                    return;
                }
                // Sounds
                boolean pitoPref = sharedPref.getBoolean("pito", true);
                // The whistle plays when "pito" is true or was never saved, since the preference
                // defaults to true.
                if (pitoPref) {SoundPool.playWhistle(getApplicationContext());}
                boolean vozPref = sharedPref.getBoolean("voz", true);
                if (vozPref) {
                    // The spoken cue reuses the string shown as the first exercise's name.
                    String text = getResources().getString(R.string.calist_02);
                    ttsManager.initQueue(text);
                }
                // Next Activity
                progressBar.setProgress(0);
                Intent intent = new Intent(Clase4Nivel2Entreno6.this, MainActivity1.class);
                startActivity(intent);
                // Passing 0 for both animations removes the transition, so the next screen
                // replaces this one directly.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so going back from MainActivity1 does not return to this countdown
                // or the list behind it.
                finishAffinity();
            }
        };
        countDownTimer.start();
        // Sounds
        boolean vozPref = sharedPref.getBoolean("voz", true);
        if (vozPref) {
            String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }

    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase4ActivityNivel_2.class));
    }

    @SuppressWarnings("deprecation")
    public class DialogMenu {
        DialogMenu(Context context){

            final Dialog dialog = new Dialog(context);
            // The window feature must be requested before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the rounded or custom shape of the menu layout
            // show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            // The three views are looked up on the dialog, not the activity, because they live in
            // the dialog's own layout.
            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);
            // Close only dismisses the dialog; with setCancelable(true), back or a tap outside
            // also dismisses it.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Opens the store page through a plain ACTION_VIEW intent; the dialog stays open
            // behind the launched app.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(i);
                }
            });
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(i);
                }
            });
            dialog.show();
        }
    }

    //ADMOB
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device and adds no other targeting.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd, and both overrides only call super, so ad events
        // change nothing on this screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
        if (pausedInBackground) {
            pausedInBackground = false;
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            pausedInBackground = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

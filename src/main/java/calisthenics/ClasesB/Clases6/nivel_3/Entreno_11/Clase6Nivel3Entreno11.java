/*
 * Shows one workout day as a list of fifteen exercise rows and runs a ten-second countdown that
 * leads into the workout sequence. onCreate fills each row's text, looping GIF and a fixed "45"
 * label, and wires each row to a detail screen. start() builds a CountDownTimer from
 * timeRemaining; when it runs out undisturbed, it signals with sound and speech and launches
 * MainActivity1. The fields isPaused and isCanceled are shared by the click handlers, the timer
 * callbacks and the lifecycle methods: any of them can set a flag, the next tick then stops the
 * timer, and only start() clears both. onPause and onResume use resumeOnReturn to restart a
 * countdown that was running when the screen left the foreground.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_11;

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
import calisthenics.ClasesB.Clases6.nivel_3.Clase6ActivityNivel_3;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_11.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * All countdown state lives in instance fields and nothing here saves or restores it, so a new
 * instance begins with timeRemaining at 10000 ms and both flags false.
 */
public class Clase6Nivel3Entreno11 extends AppCompatActivity {

    /**
     * Banner view found in onCreate; onPause, onResume and onDestroy forward those lifecycle
     * events to it.
     */
    private AdView mBottomBanner;
    /**
     * Registered with each ad request in setUpBottomBanner so this device is treated as a test
     * device.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    /**
     * textView shows the whole seconds left; textView2 shows the start prompt until the first
     * running tick clears it.
     */
    private TextView textView, textView2;
    /**
     * Its progress is set to the remaining milliseconds divided by 100, so 10000 ms gives 100 at
     * the start, and onFinish sets 0.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate; every spoken cue in this class goes through its
     * initQueue.
     */
    private TTSManager ttsManager = null;
    /**
     * Default shared preferences, read at each cue: "voz" gates speech and "pito" gates the
     * whistle, and both count as on when the key is absent.
     */
    private SharedPreferences sharedPref;
    /**
     * Set by the pause, share and row buttons and by onPause, and cleared only in start(). While
     * it is true, the next tick cancels the timer without touching timeRemaining, and onFinish
     * does nothing.
     */
    private boolean isPaused = false;
    /**
     * Set when leaving through a row, the close button or back. It stops the timer the same way
     * isPaused does and also keeps onPause from arming resumeOnReturn.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds still to count: 10000 at first, overwritten on every running tick, and used by
     * start() as the new timer's length, so a paused countdown continues from the last ticked
     * value rather than from ten seconds.
     */
    private long timeRemaining = 10 * 1000;
    /**
     * Replaced on each start() and null until the continue button has been pressed once, which
     * onPause relies on.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by onPause only for a countdown that was actually running, and consumed by the next
     * onResume, which restarts it.
     */
    private boolean resumeOnReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // The header image, title and description are fixed resources for this day. Below, rows 1
        // to 15 follow one pattern of text, GIF, seconds label and click target, matched by the
        // number in their IDs.
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_05);

        TextView titu = (TextView) findViewById(R.id.titulo);
        titu.setText(R.string.dia13);

        TextView desc = (TextView) findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_12);

        // Rows 9 and 13 reuse the string resources of rows 1 and 5, and further down the same GIF
        // and video as well.
        TextView text01 = (TextView) findViewById(R.id.text01);
        text01.setText(R.string.calist_02);
        TextView text02 = (TextView) findViewById(R.id.text02);
        text02.setText(R.string.calist_03);
        TextView text03 = (TextView) findViewById(R.id.text03);
        text03.setText(R.string.calist_18);
        TextView text04 = (TextView) findViewById(R.id.text04);
        text04.setText(R.string.calist_19);
        TextView text05 = (TextView) findViewById(R.id.text05);
        text05.setText(R.string.calist_20);
        TextView text06 = (TextView) findViewById(R.id.text06);
        text06.setText(R.string.calist_21);
        TextView text07 = (TextView) findViewById(R.id.text07);
        text07.setText(R.string.calist_06);
        TextView text08 = (TextView) findViewById(R.id.text08);
        text08.setText(R.string.calist_08);
        TextView text09 = (TextView) findViewById(R.id.text09);
        text09.setText(R.string.calist_02);
        TextView text10 = (TextView) findViewById(R.id.text10);
        text10.setText(R.string.z38);
        TextView text11 = (TextView) findViewById(R.id.text11);
        text11.setText(R.string.z22);
        TextView text12 = (TextView) findViewById(R.id.text12);
        text12.setText(R.string.z73);
        TextView text13 = (TextView) findViewById(R.id.text13);
        text13.setText(R.string.calist_20);
        TextView text14 = (TextView) findViewById(R.id.text14);
        text14.setText(R.string.z32);
        TextView text15 = (TextView) findViewById(R.id.text15);
        text15.setText(R.string.z102);

        // Each GIF is read fully from the app's assets into memory and then animated. If readAsset
        // throws, startAnimation is skipped and the row shows no animation, with no error
        // reported.
        GifImageView gif01 = (GifImageView) findViewById(R.id.gif01);
        try {
            gif01.setBytes(readAsset("calist_02.gif"));
            gif01.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif02 = (GifImageView) findViewById(R.id.gif02);
        try {
            gif02.setBytes(readAsset("calist_03.gif"));
            gif02.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif03 = (GifImageView) findViewById(R.id.gif03);
        try {
            gif03.setBytes(readAsset("calist_18.gif"));
            gif03.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif04 = (GifImageView) findViewById(R.id.gif04);
        try {
            gif04.setBytes(readAsset("calist_19.gif"));
            gif04.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif05 = (GifImageView) findViewById(R.id.gif05);
        try {
            gif05.setBytes(readAsset("calist_20.gif"));
            gif05.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif06 = (GifImageView) findViewById(R.id.gif06);
        try {
            gif06.setBytes(readAsset("calist_21.gif"));
            gif06.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif07 = (GifImageView) findViewById(R.id.gif07);
        try {
            gif07.setBytes(readAsset("calist_06.gif"));
            gif07.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif08 = (GifImageView) findViewById(R.id.gif08);
        try {
            gif08.setBytes(readAsset("calist_08.gif"));
            gif08.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif09 = (GifImageView) findViewById(R.id.gif09);
        try {
            gif09.setBytes(readAsset("calist_02.gif"));
            gif09.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif10 = (GifImageView) findViewById(R.id.gif10);
        try {
            gif10.setBytes(readAsset("z38.gif"));
            gif10.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif11 = (GifImageView) findViewById(R.id.gif11);
        try {
            gif11.setBytes(readAsset("z22.gif"));
            gif11.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif12 = (GifImageView) findViewById(R.id.gif12);
        try {
            gif12.setBytes(readAsset("z73.gif"));
            gif12.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif13 = (GifImageView) findViewById(R.id.gif13);
        try {
            gif13.setBytes(readAsset("calist_20.gif"));
            gif13.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif14 = (GifImageView) findViewById(R.id.gif14);
        try {
            gif14.setBytes(readAsset("z32.gif"));
            gif14.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif15 = (GifImageView) findViewById(R.id.gif15);
        try {
            gif15.setBytes(readAsset("z102.gif"));
            gif15.startAnimation();
        } catch (IOException ignored) {
        }

        // Every row shows the fixed label "45". It is display only and has no link to the
        // countdown length held in timeRemaining.
        TextView secs01 = (TextView) findViewById(R.id.secs01);
        secs01.setText("45");
        TextView secs02 = (TextView) findViewById(R.id.secs02);
        secs02.setText("45");
        TextView secs03 = (TextView) findViewById(R.id.secs03);
        secs03.setText("45");
        TextView secs04 = (TextView) findViewById(R.id.secs04);
        secs04.setText("45");
        TextView secs05 = (TextView) findViewById(R.id.secs05);
        secs05.setText("45");
        TextView secs06 = (TextView) findViewById(R.id.secs06);
        secs06.setText("45");
        TextView secs07 = (TextView) findViewById(R.id.secs07);
        secs07.setText("45");
        TextView secs08 = (TextView) findViewById(R.id.secs08);
        secs08.setText("45");
        TextView secs09 = (TextView) findViewById(R.id.secs09);
        secs09.setText("45");
        TextView secs10 = (TextView) findViewById(R.id.secs10);
        secs10.setText("45");
        TextView secs11 = (TextView) findViewById(R.id.secs11);
        secs11.setText("45");
        TextView secs12 = (TextView) findViewById(R.id.secs12);
        secs12.setText("45");
        TextView secs13 = (TextView) findViewById(R.id.secs13);
        secs13.setText("45");
        TextView secs14 = (TextView) findViewById(R.id.secs14);
        secs14.setText("45");
        TextView secs15 = (TextView) findViewById(R.id.secs15);
        secs15.setText("45");

        final LinearLayout layout1 = (LinearLayout) findViewById(R.id.layoutEjer01);
        final LinearLayout layout2 = (LinearLayout) findViewById(R.id.layoutEjer02);
        final LinearLayout layout3 = (LinearLayout) findViewById(R.id.layoutEjer03);
        final LinearLayout layout4 = (LinearLayout) findViewById(R.id.layoutEjer04);
        final LinearLayout layout5 = (LinearLayout) findViewById(R.id.layoutEjer05);
        final LinearLayout layout6 = (LinearLayout) findViewById(R.id.layoutEjer06);
        final LinearLayout layout7 = (LinearLayout) findViewById(R.id.layoutEjer07);
        final LinearLayout layout8 = (LinearLayout) findViewById(R.id.layoutEjer08);
        final LinearLayout layout9 = (LinearLayout) findViewById(R.id.layoutEjer09);
        final LinearLayout layout10 = (LinearLayout) findViewById(R.id.layoutEjer10);
        final LinearLayout layout11 = (LinearLayout) findViewById(R.id.layoutEjer11);
        final LinearLayout layout12 = (LinearLayout) findViewById(R.id.layoutEjer12);
        final LinearLayout layout13 = (LinearLayout) findViewById(R.id.layoutEjer13);
        final LinearLayout layout14 = (LinearLayout) findViewById(R.id.layoutEjer14);
        final LinearLayout layout15 = (LinearLayout) findViewById(R.id.layoutEjer15);

        // Resolved once here and declared final so each click listener can capture its pair. For
        // rows 1 to 9 and 13, title and description come from the same resource, so the detail
        // screen receives the same string twice; rows 10, 11, 12, 14 and 15 use a separate Desc_
        // resource.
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

        // Each row handler sets both flags before opening the detail screen. The running timer
        // stops on its next tick, and because isPaused is already true, onPause does not arm
        // resumeOnReturn, so on return the countdown waits for the continue button. The extras
        // carry the title, the description, the GIF asset name and a video identifier.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_03.gif");
                intent.putExtra("video", "fyjwl8SyjPE");
                startActivity(intent);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "calist_18.gif");
                intent.putExtra("video", "2ok77Ry6aHI");
                startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_19.gif");
                intent.putExtra("video", "pF4Myix6ANc");
                startActivity(intent);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "calist_20.gif");
                intent.putExtra("video", "PAhHPmlMJ_I");
                startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "calist_21.gif");
                intent.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "calist_06.gif");
                intent.putExtra("video", "FqLLHonm4uc");
                startActivity(intent);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "calist_08.gif");
                intent.putExtra("video", "DU144h68r3w");
                startActivity(intent);
            }
        });

        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "z22.gif");
                intent.putExtra("video", "8DfxDglAL5Y");
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "z73.gif");
                intent.putExtra("video", "CfPpScpPQVc");
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "calist_20.gif");
                intent.putExtra("video", "PAhHPmlMJ_I");
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video", "PCZJbQdYpsI");
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno11.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z102.gif");
                intent.putExtra("video", "qWGC6RQJqGk");
                startActivity(intent);
            }
        });

        // The banner must be looked up before setUpBottomBanner, which loads an ad into it.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar drains from the opposite side as progress falls.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);
        textView2 = (TextView) findViewById(R.id.timer2);
        textView2.setText(R.string.start);

        // init receives this activity as its context.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        ImageView close = (ImageView) findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the countdown canceled stops it on its next tick and makes onFinish
                // return, so a timer still live cannot open MainActivity1 after the user has left
                // for the level screen.
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_3.class));
            }
        });

        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set. The countdown halts on its next tick, and onPause then
                // does not arm an automatic restart, so the user resumes it with the continue
                // button.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView menu = (ImageView) findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog itself; the DialogMenu object is not
                // kept.
                new DialogMenu(Clase6Nivel3Entreno11.this);
            }
        });

        ImageView editar = (ImageView) findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler leaves the flags alone, so a running countdown is caught by
                // onPause, which marks it for restart when this screen resumes.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        final ImageView buttonCont = (ImageView) findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start();
            }
        });

        final ImageView buttonPausa = (ImageView) findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spoken cue is queued before the flag is set. The timer stops at its next
                // tick, up to 100 ms later, leaving timeRemaining at that tick's value.
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
                isPaused = true;
            }
        });

        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());

    }

    /**
     * Starts or resumes the countdown from timeRemaining; it is called from the continue button
     * and from onResume. Both flags are cleared first because the new timer's callbacks check them
     * on every tick, and any earlier timer is asked to stop before the new one replaces it in
     * countDownTimer.
     */
    private void start() {

        isPaused = false;
        isCanceled = false;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every 100 ms. Starting from 10000 ms, a tick at 7350 ms shows "7" and sets
        // progress to 73; a pause at that tick means the next start() runs a fresh 7350 ms timer.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This check is what actually stops the timer: the pause, row, share and close
                // handlers and onPause only set a flag, and this branch cancels the timer on the
                // next tick.
                if (!isPaused && !isCanceled) {
                    textView.setText("" + millisUntilFinished / 1000);
                    textView2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saved only on running ticks, so the value kept after a pause is the last one
                    // shown, not the moment the button was pressed.
                    timeRemaining = millisUntilFinished;
                } else {
                    this.cancel();
                }

            }

            @Override
            public void onFinish() {
                // A timer that reaches its end after a pause or cancel returns here without sound
                // and without advancing into the workout.
                if (isPaused || isCanceled) {
                    return;
                }

                // Whistle and speech are independent: either, both or neither plays, depending on
                // the two preference keys. Speech uses the same string resource as the first row's
                // title.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.calist_02);
                    ttsManager.initQueue(text);
                }

                progressBar.setProgress(0);

                // Starts MainActivity1 with no transition animation. finishAffinity then closes
                // this activity together with those below it in the task that share its affinity,
                // so back from the workout does not return to this list.
                Intent i = new Intent(Clase6Nivel3Entreno11.this, MainActivity1.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        // The start cue is spoken on every call, including automatic restarts from onResume.
        if (sharedPref.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }

    /**
     * Reads a whole asset into a byte array. try-with-resources closes the stream whether or not
     * reading succeeds, and a missing asset or read error reaches the caller as IOException.
     */
    private byte[] readAsset(String name) throws IOException {
        try (InputStream in = getAssets().open(name)) {
            return IOUtils.toByteArray(in);
        }
    }

    /**
     * Back behaves like the close button: it cancels the countdown, finishes, and opens the level
     * screen as a new activity.
     */
    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_3.class));
    }

    /**
     * Called once from onCreate, after the banner view is found.
     */
    private void setUpBottomBanner() {
        // addTestDevice registers DEVICE_ID so that requests from that device are served as test
        // ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both listener callbacks are empty, so ad loading and closing have no effect on this
        // screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * A non-static inner class, so startActivity in its listeners runs on the enclosing activity.
     */
    public class DialogMenu {
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView adds content, so title
            // removal comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses it as well as the close button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show at the edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView close = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Both store buttons open their page with ACTION_VIEW and leave the dialog open behind
            // the new screen.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Restarts the countdown only if onPause armed resumeOnReturn. The flag is cleared first so
     * that a second resume does not start it again. The banner is resumed as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Arms resumeOnReturn only for a countdown that exists and is running. Setting isPaused here
     * makes the timer stop on its next tick while the screen is hidden, and start() on return
     * continues from timeRemaining. A countdown already paused or canceled by a button stays
     * stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * The banner is destroyed together with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}

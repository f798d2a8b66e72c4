/*
 * Shows one workout day's list of exercises and runs a ten-second countdown before the exercise
 * sequence starts. onCreate fills fifteen exercise rows with names, looping GIFs read from assets
 * and fixed 45-second labels. It also links each row to a detail screen and sets up the close,
 * share, menu, settings, continue and pause buttons. The countdown is driven by start(), whose
 * timer checks the shared isPaused and isCanceled flags on every tick and stores what is left in
 * timeRemaining, so a later start() resumes rather than restarts. onPause and onResume use
 * resumeOnReturn to stop and restart the countdown when the activity leaves the foreground; a
 * countdown that finishes uninterrupted opens the first workout activity and closes this task's
 * activities.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_6;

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
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_6.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

//Rutina Estandar de Entreno
public class Clase6Nivel3Entreno6 extends AppCompatActivity {



    //Varibles Generales
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    /**
     * Created and initialised in onCreate; used only to queue spoken prompts, each guarded by the
     * voz preference, which defaults to true.
     */
    private TTSManager ttsManager = null;
    /**
     * Set by the pause, share and settings buttons, by each exercise row and by onPause; the timer
     * cancels itself on its next tick once this is true, and only start() clears it.
     */
    private boolean isPaused = false;
    /**
     * Set when leaving through close, back or an exercise row; like isPaused it stops the timer at
     * its next tick, and it also keeps onPause from arming resumeOnReturn. Cleared only by
     * start().
     */
    private boolean isCanceled = false;
    //Los segundos entre calentamiento y rutina
    private long timeRemaining = 1000 * 10;
    /**
     * The bar and the two timer texts are written only by onCreate's initial setup and by the
     * countdown built in start().
     */
    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    private AdView mBottomBanner;
    /**
     * Default shared preferences, read at each use for the voz and pito flags, so a change made in
     * settings applies to the next prompt or whistle.
     */
    private SharedPreferences sharedPref;
    /**
     * The one live countdown; start() cancels the previous instance before replacing it, so an old
     * timer is stopped before a new one takes over timeRemaining.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only between an onPause that interrupted a running countdown and the next onResume,
     * which clears it and calls start() to continue from timeRemaining.
     */
    private boolean resumeOnReturn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Orientacion de portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Fills the layout's header and fifteen exercise rows with this day's resources; row N is
        // addressed by its own ids in each block below (name, GIF, seconds, row layout, listener),
        // so reordering an exercise means changing it in every block.
        setContentView(R.layout.activity_clase);
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_06);
        TextView titulo = (TextView) findViewById(R.id.titulo);
        titulo.setText(R.string.dia7);
        TextView desc = (TextView) findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_12);

        //Nombre de Ejercicios
        TextView text01 = (TextView) findViewById(R.id.text01);
        // Rows 1 and 9 show the same exercise, as do rows 5 and 13; each row still has its own
        // views.
        text01.setText(R.string.z01);
        TextView text02 = (TextView) findViewById(R.id.text02);
        text02.setText(R.string.z02);
        TextView text03 = (TextView) findViewById(R.id.text03);
        text03.setText(R.string.z63);
        TextView text04 = (TextView) findViewById(R.id.text04);
        text04.setText(R.string.z07);
        TextView text05 = (TextView) findViewById(R.id.text05);
        text05.setText(R.string.calist_34);
        TextView text06 = (TextView) findViewById(R.id.text06);
        text06.setText(R.string.z11);
        TextView text07 = (TextView) findViewById(R.id.text07);
        text07.setText(R.string.z15);
        TextView text08 = (TextView) findViewById(R.id.text08);
        text08.setText(R.string.z78);
        TextView text09 = (TextView) findViewById(R.id.text09);
        text09.setText(R.string.z01);
        TextView text10 = (TextView) findViewById(R.id.text10);
        text10.setText(R.string.calist_31);
        TextView text11 = (TextView) findViewById(R.id.text11);
        text11.setText(R.string.calist_32);
        TextView text12 = (TextView) findViewById(R.id.text12);
        text12.setText(R.string.calist_33);
        TextView text13 = (TextView) findViewById(R.id.text13);
        text13.setText(R.string.calist_34);
        TextView text14 = (TextView) findViewById(R.id.text14);
        text14.setText(R.string.calist_35);
        TextView text15 = (TextView) findViewById(R.id.text15);
        text15.setText(R.string.calist_36);
        //GIF Ejer 1
        final GifImageView gif01 = (GifImageView) findViewById(R.id.gif01);
        // readAsset loads the whole file into memory before the GIF is animated; an IOException is
        // swallowed, so that row's GIF view stays without an image while the rest of the screen
        // still loads.
        try {
            gif01.setBytes(readAsset("z01.gif"));
            gif01.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 2
        final GifImageView gif02 = (GifImageView) findViewById(R.id.gif02);
        try {
            gif02.setBytes(readAsset("z02.gif"));
            gif02.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 3
        final GifImageView gif03 = (GifImageView) findViewById(R.id.gif03);
        try {
            gif03.setBytes(readAsset("z63.gif"));
            gif03.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 4
        final GifImageView gif04 = (GifImageView) findViewById(R.id.gif04);
        try {
            gif04.setBytes(readAsset("z07.gif"));
            gif04.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 5
        final GifImageView gif05 = (GifImageView) findViewById(R.id.gif05);
        try {
            gif05.setBytes(readAsset("calist_34.gif"));
            gif05.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 6
        final GifImageView gif06 = (GifImageView) findViewById(R.id.gif06);
        try {
            gif06.setBytes(readAsset("z11.gif"));
            gif06.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 7
        final GifImageView gif07 = (GifImageView) findViewById(R.id.gif07);
        try {
            gif07.setBytes(readAsset("z15.gif"));
            gif07.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 8
        final GifImageView gif08 = (GifImageView) findViewById(R.id.gif08);
        try {
            gif08.setBytes(readAsset("z78.gif"));
            gif08.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 9
        final GifImageView gif09 = (GifImageView) findViewById(R.id.gif09);
        // Row 9 reads the same asset again; readAsset returns a new array on each call, so the two
        // views do not share bytes.
        try {
            gif09.setBytes(readAsset("z01.gif"));
            gif09.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 10
        final GifImageView gif10 = (GifImageView) findViewById(R.id.gif10);
        try {
            gif10.setBytes(readAsset("calist_31.gif"));
            gif10.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 11
        final GifImageView gif11 = (GifImageView) findViewById(R.id.gif11);
        try {
            gif11.setBytes(readAsset("calist_32.gif"));
            gif11.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 12
        final GifImageView gif12 = (GifImageView) findViewById(R.id.gif12);
        try {
            gif12.setBytes(readAsset("calist_33.gif"));
            gif12.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 13
        final GifImageView gif13 = (GifImageView) findViewById(R.id.gif13);
        try {
            gif13.setBytes(readAsset("calist_34.gif"));
            gif13.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 14
        final GifImageView gif14 = (GifImageView) findViewById(R.id.gif14);
        try {
            gif14.setBytes(readAsset("calist_35.gif"));
            gif14.startAnimation();
        } catch (IOException ex) {
        }
        //GIF Ejer 15
        final GifImageView gif15 = (GifImageView) findViewById(R.id.gif15);
        try {
            gif15.setBytes(readAsset("calist_36.gif"));
            gif15.startAnimation();
        } catch (IOException ex) {
        }

        //Segundos
        TextView secs01 = (TextView) findViewById(R.id.secs01);
        // These labels are plain text only; no timer in this class reads them, and the only
        // countdown here uses timeRemaining.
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

        // Each of these layouts is the tap target for one exercise row, wired to a listener below.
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

        // Looked up once as final locals so the anonymous click listeners below can capture them;
        // row N passes titu N and des N to the detail screen.
        final String titu01 = getString(R.string.z01);
        final String des01 = getString(R.string.Desc_z01);
        final String titu02 = getString(R.string.z02);
        final String des02 = getString(R.string.Desc_z02);
        final String titu03 = getString(R.string.z63);
        final String des03 = getString(R.string.Desc_z63);
        final String titu04 = getString(R.string.z07);
        final String des04 = getString(R.string.Desc_z07);
        final String titu05 = getString(R.string.calist_34);
        final String des05 = getString(R.string.calist_34);
        final String titu06 = getString(R.string.z11);
        final String des06 = getString(R.string.Desc_z11);
        final String titu07 = getString(R.string.z15);
        final String des07 = getString(R.string.Desc_z15);
        final String titu08 = getString(R.string.z78);
        final String des08 = getString(R.string.Desc_z78);
        final String titu09 = getString(R.string.z01);
        final String des09 = getString(R.string.Desc_z01);
        final String titu10 = getString(R.string.calist_31);
        final String des10 = getString(R.string.calist_31);
        final String titu11 = getString(R.string.calist_32);
        final String des11 = getString(R.string.calist_32);
        final String titu12 = getString(R.string.calist_33);
        final String des12 = getString(R.string.calist_33);
        final String titu13 = getString(R.string.calist_34);
        final String des13 = getString(R.string.calist_34);
        final String titu14 = getString(R.string.calist_35);
        final String des14 = getString(R.string.calist_35);
        final String titu15 = getString(R.string.calist_36);
        final String des15 = getString(R.string.calist_36);

                // Tapping a row stops the countdown for good: both flags are set, so the next tick
                // cancels the timer and onPause will not arm resumeOnReturn. After returning, the
                // user must press continue, which resumes from timeRemaining.
                layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                // The detail screen receives the row's title and description, the same asset name
                // used for this row's GIF above, and a video id, all as string extras under fixed
                // keys.
                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "z02.gif");
                intent.putExtra("video", "sNKyT22Drak");
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z63.gif");
                intent.putExtra("video", "W-whbDygCLM");
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "z07.gif");
                intent.putExtra("video", "HPfyY8XATxo");
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "calist_34.gif");
                intent.putExtra("video", "WfXPRfOpGMw");
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z11.gif");
                intent.putExtra("video", "FgA3zq0ygXE");
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "z15.gif");
                intent.putExtra("video", "SzlE8B9SV6U");
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });
        // Same asset and video extras as row 1, since row 9 repeats that exercise.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "calist_31.gif");
                intent.putExtra("video", "BbtVurQiHNo");
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_32.gif");
                intent.putExtra("video", "z8TyXgMlHW8");
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_33.gif");
                intent.putExtra("video", "Oj86nU5OL6c");
                startActivity(intent);
            }
        });
        // Same asset and video extras as row 5, since row 13 repeats that exercise.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "calist_34.gif");
                intent.putExtra("video", "WfXPRfOpGMw");
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "calist_35.gif");
                intent.putExtra("video", "wtIc8Dhcjgo");
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                final Intent intent = new Intent(Clase6Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "calist_36.gif");
                intent.putExtra("video", "_CI7LeGwj-w");
                startActivity(intent);
            }
        });

        // mBottomBanner must be assigned before setUpBottomBanner, which loads the ad into it.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The bar is drawn rotated half a turn; start() sets its value to the tenths of a second
        // remaining, so 7,450 ms left gives 74.
        progressBar.setRotation(180f);
        textView = (TextView) findViewById(R.id.timer);
        textView2 = (TextView) findViewById(R.id.timer2);
        // Shows the start prompt until the first running tick clears it.
        textView2.setText(R.string.start);


        // Initialised here, before any button can queue speech; the pause button and start() are
        // the callers.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // Cancelling first makes a running timer stop at its next tick instead of reaching
        // onFinish after leaving; the level list activity is then opened, the same route as the
        // back key.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_3.class));
            }
        });

        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        // Share only pauses: isCanceled stays false, but isPaused is already true, so onPause does
        // not arm resumeOnReturn and the countdown stays paused on return until continue is
        // pressed.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                startActivity(Intent.createChooser(intent, "Share with"));
            }
        });

        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog and the instance is not kept;
                // opening the menu does not pause the countdown.
                new DialogMenu(Clase6Nivel3Entreno6.this);
            }
        });

        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before opening settings so the countdown cannot finish and launch the
                // workout while the user edits preferences.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, before any click can call start(), whose timer callbacks read it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView buttonContinuar1 = (ImageView) findViewById(R.id.continuar);
        buttonContinuar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue both starts the first countdown and resumes after any pause or cancel,
                // since start() clears both flags and rebuilds the timer from timeRemaining.
                start();
            }
        });

        ImageView buttonPausa1 = (ImageView) findViewById(R.id.pausa);
        buttonPausa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken prompt is queued before the flag is set; the countdown stops when the
                // timer next ticks and sees isPaused.
                if (sharedPref.getBoolean("voz", true)) {
                    String voiceText = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(voiceText);
                }

                isPaused = true;
            }
        });

        // Passes the launch intent through onNewIntent; this class adds no handling of its own for
        // it.
        onNewIntent(getIntent());
    }

    /**
     * Starts or resumes the countdown from timeRemaining, which is 10,000 ms at first. Clearing
     * both flags first lets the new timer's ticks run. Cancelling the old timer keeps a second
     * press of continue from leaving two timers running, each of which would launch the workout
     * when it finishes.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Built with the remaining time and a 100 ms tick. Example: after a pause with 6,320 ms
        // stored, the new timer counts down from there, showing 6 and progress 63.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {

            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled) {
                    // Integer division gives whole seconds, so 9,999 ms left reads 9.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // millisUntilFinished / 100 gives the bar value: 10,000 ms at the start gives
                    // 100, and it falls toward 0.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    //Guarda el tiempo restante para poder reanudar tras una pausa
                    timeRemaining = millisUntilFinished;
                } else {
                    // A paused or cancelled timer stops itself here rather than in the button
                    // handlers, so timeRemaining keeps the value from the last running tick.
                    cancel();
                }
            }

            // onFinish checks the flags too, since one set after the last tick is seen by no tick.
            public void onFinish() {
                if (isPaused || isCanceled) {
                    return;
                }
                // Both the pito and voz preferences default to true when never set.
                if (sharedPref.getBoolean("pito", true)) {
                    // Pito!
                    SoundPool.playWhistle(getApplicationContext());
                }

                if (sharedPref.getBoolean("voz", true)) {
                    // Speaks the first exercise's name as the countdown ends.
                    String voiceText = getResources().getString(R.string.z01);
                    ttsManager.initQueue(voiceText);
                }
                // Cleared before leaving, since the last tick may have left a small value on the
                // bar.
                progressBar.setProgress(0);
                // Opens the workout sequence with no transition animation; finishAffinity then
                // closes this activity and the ones below it in the task with the same affinity,
                // so back from the workout does not return here.
                Intent intent = new Intent(Clase6Nivel3Entreno6.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        // Queued after the timer starts, on every call, including resumes after a pause.
        if (sharedPref.getBoolean("voz", true)) {
            String voiceText = getResources().getString(R.string.start2);
            ttsManager.initQueue(voiceText);
        }
    }

    /**
     * Reads an asset file fully into a new byte array; the finally block closes the stream whether
     * reading succeeds or throws, and any IOException from open or read goes to the caller.
     */
    private byte[] readAsset(String name) throws IOException {
        InputStream in = getAssets().open(name);
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelling first makes a running timer stop at its next tick and keeps onFinish from
        // launching the workout after this screen has closed.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_3.class));
    }


    /**
     * Requests a banner ad for mBottomBanner, which must already be assigned; the listener is
     * attached after loadAd, and both of its callbacks do nothing.
     */
    private void setUpBottomBanner() {

        // Create an ad request; test ads are shown on the device registered as DEVICE_ID.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Start loading the ad.
        mBottomBanner.loadAd(adRequest);

        // Set an AdListener on the AdView to respond to lifecycle events for the ad.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted; a pause the user chose, or a cancel,
        // leaves it stopped until continue is pressed.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }

        // Resume, pause and destroy calls on the banner are skipped when the view was not found.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arms resumeOnReturn only while a timer exists and is running. No timer yet, a user pause
        // or a cancel all leave it false. Setting isPaused makes the timer cancel itself on its
        // next tick, which keeps timeRemaining for onResume.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }

        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the banner when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
    //cuadro de dialogo Menu
    public class DialogMenu {

        /**
         * Builds, wires and shows the menu in one step; the dialog is held only by the final local
         * that the button listeners capture.
         */
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            // With no title bar and a transparent window background, only the dialog layout's own
            // drawing shows; setCancelable lets the back key dismiss it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            final ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            final Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            final Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            // Closing only dismisses the dialog; the countdown flags are untouched.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens a store page through a view intent; the dialog is not dismissed and is still
            // there when the user comes back.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            // Opens another store page the same way, also leaving the dialog open.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });
            // Shown last, after every button listener is attached.
            dialog.show();
        }
    }
}

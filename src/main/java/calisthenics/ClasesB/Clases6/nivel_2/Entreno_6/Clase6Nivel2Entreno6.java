/*
 * Shows one workout-day screen: fifteen exercise rows, each with a title, an animated GIF and a
 * fixed count, plus a countdown that starts at ten seconds. When the countdown runs out, it hands
 * over to MainActivity1 and clears the task's activities. The timer callbacks, the buttons and the
 * lifecycle methods coordinate through four fields: isPaused, isCanceled, timeRemaining and
 * resumeCountdown. A running timer cancels itself on its next tick once either flag is set, and
 * start() clears both flags and builds a fresh timer from the saved remaining time. Header buttons
 * close the screen, share, open a menu dialog or open settings, and an ad banner sits at the
 * bottom.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_6;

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
import calisthenics.ClasesB.Clases6.nivel_2.Clase6ActivityNivel_2;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase6Nivel2Entreno6 extends AppCompatActivity {

    /**
     * Bottom ad view, found in onCreate; the lifecycle methods forward resume, pause and destroy
     * to it.
     */
    private AdView mBottomBanner;
    /**
     * Default shared preferences, read for the "voz" (speech) and "pito" (whistle) switches. Each
     * switch is treated as on when its key is absent.
     */
    private SharedPreferences sharedPref;
    /**
     * Speech helper, initialised in onCreate with this activity and used to queue the spoken
     * start, pause and end messages.
     */
    private TTSManager ttsManager = null;
    /**
     * Set by the pause, share and exercise-row buttons, and by onPause while the countdown runs.
     * Only start() clears it.
     */
    private boolean isPaused = false;
    /**
     * Set by any exit path (close button, back, exercise-row click). A tick then cancels the timer
     * and onFinish returns without navigating. Only start() clears it.
     */
    private boolean isCanceled = false;
    /**
     * Shows the whole seconds left, as millisUntilFinished / 1000.
     */
    private TextView textView;
    /**
     * Shows the start label until the first unpaused tick blanks it.
     */
    private TextView textView2;
    /**
     * Milliseconds left on the countdown: 10000 at first, overwritten on every live tick, and used
     * by start() as the length of the next timer. Because of this, a paused countdown resumes
     * where it stopped rather than from ten seconds.
     */
    private long timeRemaining = 10000L;
    /**
     * Set once per tick to millisUntilFinished / 100, so the initial 10000 ms gives values up to
     * 100; it is reset to 0 in onFinish.
     */
    private ProgressBar progressBar;
    /**
     * Timer currently in use, or null before the first start(); onPause checks for null to tell
     * whether a countdown was ever started.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by onPause when it interrupts a live countdown, so that onResume restarts it once
     * and then clears the mark.
     */
    private boolean resumeCountdown = false;
    /**
     * Device identifier passed to the ad request builder in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call must come first so the activity is initialised before the layout is set
        // and views are looked up.
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_clase);

        final ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.clases_b_06);
        final TextView titulo = (TextView) findViewById(R.id.titulo);
        titulo.setText(R.string.dia7);
        final TextView desc = (TextView) findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_12);

        // Titulos de los ejercicios
        final TextView text01 = (TextView) findViewById(R.id.text01);
        final TextView text02 = (TextView) findViewById(R.id.text02);
        final TextView text03 = (TextView) findViewById(R.id.text03);
        final TextView text04 = (TextView) findViewById(R.id.text04);
        final TextView text05 = (TextView) findViewById(R.id.text05);
        final TextView text06 = (TextView) findViewById(R.id.text06);
        final TextView text07 = (TextView) findViewById(R.id.text07);
        final TextView text08 = (TextView) findViewById(R.id.text08);
        final TextView text09 = (TextView) findViewById(R.id.text09);
        final TextView text10 = (TextView) findViewById(R.id.text10);
        final TextView text11 = (TextView) findViewById(R.id.text11);
        final TextView text12 = (TextView) findViewById(R.id.text12);
        final TextView text13 = (TextView) findViewById(R.id.text13);
        final TextView text14 = (TextView) findViewById(R.id.text14);
        final TextView text15 = (TextView) findViewById(R.id.text15);
        // The title resources follow the row order of the GIFs and detail extras below; rows 1 and
        // 9 use the same exercise, and so do rows 5 and 13.
        text01.setText(R.string.z01);
        text02.setText(R.string.z02);
        text03.setText(R.string.z63);
        text04.setText(R.string.z07);
        text05.setText(R.string.calist_34);
        text06.setText(R.string.z11);
        text07.setText(R.string.z15);
        text08.setText(R.string.z78);
        text09.setText(R.string.z01);
        text10.setText(R.string.calist_31);
        text11.setText(R.string.calist_32);
        text12.setText(R.string.calist_33);
        text13.setText(R.string.calist_34);
        text14.setText(R.string.calist_35);
        text15.setText(R.string.calist_36);

        // Los gif
        final GifImageView gifView01 = (GifImageView) findViewById(R.id.gif01);
        try {
            // Reads the whole GIF asset into memory and hands the bytes to the view. An
            // IOException is swallowed, so a missing asset just leaves that view without an
            // animation, and the fourteen blocks below behave the same way.
            InputStream inputStream01 = this.getAssets().open("z01.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream01);
            inputStream01.close();
            gifView01.setBytes(bytes);
            gifView01.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView02 = (GifImageView) findViewById(R.id.gif02);
        try {
            InputStream inputStream02 = this.getAssets().open("z02.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream02);
            inputStream02.close();
            gifView02.setBytes(bytes);
            gifView02.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView03 = (GifImageView) findViewById(R.id.gif03);
        try {
            InputStream inputStream03 = this.getAssets().open("z63.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream03);
            inputStream03.close();
            gifView03.setBytes(bytes);
            gifView03.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView04 = (GifImageView) findViewById(R.id.gif04);
        try {
            InputStream inputStream04 = this.getAssets().open("z07.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream04);
            inputStream04.close();
            gifView04.setBytes(bytes);
            gifView04.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView05 = (GifImageView) findViewById(R.id.gif05);
        try {
            InputStream inputStream05 = this.getAssets().open("calist_34.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream05);
            inputStream05.close();
            gifView05.setBytes(bytes);
            gifView05.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView06 = (GifImageView) findViewById(R.id.gif06);
        try {
            InputStream inputStream06 = this.getAssets().open("z11.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream06);
            inputStream06.close();
            gifView06.setBytes(bytes);
            gifView06.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView07 = (GifImageView) findViewById(R.id.gif07);
        try {
            InputStream inputStream07 = this.getAssets().open("z15.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream07);
            inputStream07.close();
            gifView07.setBytes(bytes);
            gifView07.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView08 = (GifImageView) findViewById(R.id.gif08);
        try {
            InputStream inputStream08 = this.getAssets().open("z78.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream08);
            inputStream08.close();
            gifView08.setBytes(bytes);
            gifView08.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView09 = (GifImageView) findViewById(R.id.gif09);
        try {
            // Row 9 loads the same asset as row 1.
            InputStream inputStream09 = this.getAssets().open("z01.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream09);
            inputStream09.close();
            gifView09.setBytes(bytes);
            gifView09.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView10 = (GifImageView) findViewById(R.id.gif10);
        try {
            InputStream inputStream10 = this.getAssets().open("calist_31.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream10);
            inputStream10.close();
            gifView10.setBytes(bytes);
            gifView10.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView11 = (GifImageView) findViewById(R.id.gif11);
        try {
            InputStream inputStream11 = this.getAssets().open("calist_32.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream11);
            inputStream11.close();
            gifView11.setBytes(bytes);
            gifView11.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView12 = (GifImageView) findViewById(R.id.gif12);
        try {
            InputStream inputStream12 = this.getAssets().open("calist_33.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream12);
            inputStream12.close();
            gifView12.setBytes(bytes);
            gifView12.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView13 = (GifImageView) findViewById(R.id.gif13);
        try {
            // Row 13 loads the same asset as row 5.
            InputStream inputStream13 = this.getAssets().open("calist_34.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream13);
            inputStream13.close();
            gifView13.setBytes(bytes);
            gifView13.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView14 = (GifImageView) findViewById(R.id.gif14);
        try {
            InputStream inputStream14 = this.getAssets().open("calist_35.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream14);
            inputStream14.close();
            gifView14.setBytes(bytes);
            gifView14.startAnimation();
        } catch (IOException ignored) {
        }

        final GifImageView gifView15 = (GifImageView) findViewById(R.id.gif15);
        try {
            InputStream inputStream15 = this.getAssets().open("calist_36.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream15);
            inputStream15.close();
            gifView15.setBytes(bytes);
            gifView15.startAnimation();
        } catch (IOException ignored) {
        }

        // Repeticiones / segundos
        final TextView secs01 = (TextView) findViewById(R.id.secs01);
        final TextView secs02 = (TextView) findViewById(R.id.secs02);
        final TextView secs03 = (TextView) findViewById(R.id.secs03);
        final TextView secs04 = (TextView) findViewById(R.id.secs04);
        final TextView secs05 = (TextView) findViewById(R.id.secs05);
        final TextView secs06 = (TextView) findViewById(R.id.secs06);
        final TextView secs07 = (TextView) findViewById(R.id.secs07);
        final TextView secs08 = (TextView) findViewById(R.id.secs08);
        final TextView secs09 = (TextView) findViewById(R.id.secs09);
        final TextView secs10 = (TextView) findViewById(R.id.secs10);
        final TextView secs11 = (TextView) findViewById(R.id.secs11);
        final TextView secs12 = (TextView) findViewById(R.id.secs12);
        final TextView secs13 = (TextView) findViewById(R.id.secs13);
        final TextView secs14 = (TextView) findViewById(R.id.secs14);
        final TextView secs15 = (TextView) findViewById(R.id.secs15);
        // Every row gets the same fixed text, set here in code rather than from a resource.
        secs01.setText("40");
        secs02.setText("40");
        secs03.setText("40");
        secs04.setText("40");
        secs05.setText("40");
        secs06.setText("40");
        secs07.setText("40");
        secs08.setText("40");
        secs09.setText("40");
        secs10.setText("40");
        secs11.setText("40");
        secs12.setText("40");
        secs13.setText("40");
        secs14.setText("40");
        secs15.setText("40");

        // Definimos los Layout que ocupan los ejercicios
        final LinearLayout layoutEjer01 = (LinearLayout) findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = (LinearLayout) findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = (LinearLayout) findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = (LinearLayout) findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = (LinearLayout) findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = (LinearLayout) findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = (LinearLayout) findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = (LinearLayout) findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = (LinearLayout) findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = (LinearLayout) findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = (LinearLayout) findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = (LinearLayout) findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = (LinearLayout) findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = (LinearLayout) findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = (LinearLayout) findViewById(R.id.layoutEjer15);

        // Texto que se enviara a la clase detalle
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

        // Iniciamos la clase detalle de cada ejercicio al hacer click sobre su titulo
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Every row listener works the same way. It sets both flags so a running countdown
            // cancels itself on its next tick, then opens the detail screen with the title,
            // description, GIF asset name and a video identifier. With isPaused already true,
            // onPause does not set resumeCountdown, so the countdown stays stopped on return until
            // continuar is pressed.
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_33.gif");
                intent.putExtra("video", "Oj86nU5OL6c");
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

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
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, DetailActivityClases.class);

                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "calist_36.gif");
                intent.putExtra("video", "_CI7LeGwj-w");
                startActivity(intent);
            }
        });

        // AdMob de Google que se carga en la parte inferior de la aplicación
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Must run after mBottomBanner is assigned, because setUpBottomBanner uses the field
        // directly.
        setUpBottomBanner();

        // Animación del temporizador
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar fills from the opposite end; with the progress falling on
        // each tick, it drains as time runs out.
        progressBar.setRotation(180);
        textView = (TextView) this.findViewById(R.id.timer);
        textView2 = (TextView) this.findViewById(R.id.timer2);
        // The start label stays until the first live tick in start() replaces it with an empty
        // string.
        textView2.setText(R.string.start);

        //Text to speech
        ttsManager = new TTSManager();
        // Initialised before any button can be pressed, because pausa and start() queue speech
        // through it.
        ttsManager.init(this);

        // Botón cerrar la clase
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // Setting isCanceled first means a timer that is still scheduled cancels on its next tick
        // and its onFinish returns early. Without this, the finished screen could still launch
        // MainActivity1 after the user has left.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(),
                        Clase6ActivityNivel_2.class));
            }
        });

        // Botón Compartir Aplicación
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This listener only sets isPaused and never resumes, so the countdown stays
                // stopped after the share sheet closes until continuar calls start() again.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        // Botón menú
        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All work happens in the DialogMenu constructor, so creating the object is enough
                // to build and show the dialog.
                DialogMenu dm = new DialogMenu(Clase6Nivel2Entreno6.this);
            }
        });

        // Botón editar
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settings screen without touching the timer flags. If a countdown is
                // live, onPause pauses it and onResume restarts it.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Botón continuar
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView continuar = (ImageView) findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Used both for the first start and to resume after any pause, since start()
                // always continues from timeRemaining.
                start();
            }
        });

        // Botón pausa
        ImageView pausa = (ImageView) findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause message is queued before the flag is set. The timer itself stops at
                // its next tick, when onTick sees isPaused and calls cancel().
                if (sharedPref.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(mensaje);
                }
                isPaused = true;
            }
        });

        // This class does not override onNewIntent, so this passes the launching intent to the
        // inherited handler.
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags, replaces any existing timer with a new one running for timeRemaining
     * milliseconds at a 100 ms interval, then queues the spoken start message if voice is on.
     * Calling it again after a pause continues the countdown from where the last live tick left
     * it.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;
        // Asks the previous timer to stop before its reference is replaced, so repeated presses of
        // continuar do not leave an older timer running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both flags are checked on every tick, so any click that sets one takes effect
                // within one interval. The stopping tick itself does not update timeRemaining.
                if (!isPaused && !isCanceled) {
                    // Temporizador.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));

                    textView2.setText("");
                    // Animación.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Stored so a later start() resumes from here; a tick at 4200 ms makes the
                    // next timer 4200 ms long.
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A pause or cancel that lands after the last tick would otherwise still end the
                // screen, so both flags are checked again here.
                if (isPaused || isCanceled) {
                    return;
                }

                //Sonido fin de cuenta atrás
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(Clase6Nivel2Entreno6.this.getApplicationContext());
                }

                //Text to speech
                if (sharedPref.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.z01);
                    ttsManager.initQueue(mensaje);
                }

                progressBar.setProgress(0);
                // Launches MainActivity1 with the transition animation turned off. finishAffinity
                // then finishes this activity and those below it in the task that share its
                // affinity, so back does not return here.
                Intent intent = new Intent(Clase6Nivel2Entreno6.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The timer is started before the spoken start message is queued, so the countdown does
        // not wait for the speech.
        countDownTimer.start();

        //Voz pre-temporizador
        if (sharedPref.getBoolean("voz", true)) {
            String mensaje = getResources().getString(R.string.start2);
            ttsManager.initQueue(mensaje);
        }
    }

    /**
     * Handled like the close button: the countdown is marked cancelled and the user lands on
     * Clase6ActivityNivel_2 instead of the previous screen. super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_2.class));
    }

    /**
     * BANNER ADMOD
     */
    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check covers the case where onCreate did not reach the banner lookup.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
        // Restarts only a countdown that onPause interrupted itself. A countdown stopped by the
        // pause button or an exit path stays stopped.
        if (resumeCountdown) {
            resumeCountdown = false;
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
        // A timer that is already stopped by a flag, or never created, is left alone, so
        // resumeCountdown marks only countdowns that were live when the screen lost focus.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeCountdown = true;
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed here so its resources are released with the activity.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    /**
     * MENU TOP
     */
    public class DialogMenu {
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title is requested off before setContentView, which Android requires for window
            // features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            // These lookups go through the dialog, not the activity, because the buttons live in
            // the dialog's layout.
            ImageView cerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a store page through ACTION_VIEW and leaves the dialog open behind the
                    // new screen.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            buttonApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the developer's store listing through ACTION_VIEW in the same way.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                    startActivity(intent);
                }
            });

            // Shown only after every listener is attached, so no tap can reach a button before its
            // handler is set.
            dialog.show();
        }
    }
}

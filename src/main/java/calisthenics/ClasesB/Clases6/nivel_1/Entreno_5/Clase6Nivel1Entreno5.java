/*
 * Shows one workout session screen: fifteen exercise rows, each with a label, an animated GIF read
 * from assets and a fixed "40" seconds caption, plus a ten-second start countdown shown by a
 * progress bar, text and optional speech. Tapping a row opens a detail screen for that exercise
 * and stops the countdown. The continue button rebuilds the timer from the saved remaining time,
 * and the pause button makes the next tick cancel it. The flags isPaused and isCanceled are shared
 * by the click handlers, the timer callbacks and the lifecycle methods; leaving the screen sets
 * one of them, either in a click handler or in onPause, so a later finish callback returns early.
 * When the countdown completes it whistles and speaks according to preferences, then replaces the
 * task with the first workout activity.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_5;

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
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_5.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase6Nivel1Entreno5 extends AppCompatActivity {

    /**
     * Speech helper created and initialised in onCreate; the start, pause and first-exercise
     * prompts all go through its queue.
     */
    private TTSManager ttsManager = null;
    private AdView mBottomBanner;
    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    /**
     * Set by the pause button and by every handler that opens another screen; the running timer
     * checks it on each tick and cancels itself, while start() clears it.
     */
    private boolean isPaused = false;
    /**
     * Set when the screen is left by close, back or an exercise row. Like isPaused it stops the
     * timer on its next tick and makes onFinish return without navigating. It also keeps onPause
     * from arranging an automatic restart.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds left in the countdown, starting at 10000 (ten seconds). onTick stores each
     * reported value here so that start() can build a new timer that continues from where the last
     * one was cancelled.
     */
    private long timeRemaining = 10000;
    private CountDownTimer countDownTimer;
    /**
     * Set only by onPause when it interrupts a running countdown, so onResume knows to call
     * start() again; countdowns paused by the user stay paused when the screen returns.
     */
    private boolean resumeOnReturn = false;
    /**
     * Default shared preferences, read for the "voz" (speech) and "pito" (whistle) switches, both
     * treated as on when unset.
     */
    private SharedPreferences sharedPref;

    /**
     * Device id added as a test device to the banner ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_06);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.dia6);

        TextView desc = findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_01);


        // Labels alternate between calist_ and z-prefixed exercise names. The same fifteen string
        // resources are read again below for the detail screen extras, and they must stay in the
        // same order as the GIF files and row layouts.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(R.string.calist_24);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(R.string.z15);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(R.string.calist_25);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(R.string.z01);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(R.string.calist_26);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(R.string.z73);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(R.string.calist_27);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(R.string.z37);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(R.string.calist_28);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(R.string.z64);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(R.string.calist_29);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(R.string.z55);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(R.string.calist_30);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(R.string.z43);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(R.string.z75);


        // Each GIF is read whole from the assets folder into a byte array and handed to the view,
        // which then starts animating. The stream is closed by try-with-resources. A missing or
        // unreadable asset is swallowed, so that row just shows no animation while the rest of
        // setup continues.
        GifImageView gifimg01 = findViewById(R.id.gif01);
        try (InputStream inputStream = getAssets().open("calist_24.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg01.setBytes(bytes);
            gifimg01.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg02 = findViewById(R.id.gif02);
        try (InputStream inputStream = getAssets().open("z15.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg02.setBytes(bytes);
            gifimg02.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg03 = findViewById(R.id.gif03);
        try (InputStream inputStream = getAssets().open("calist_25.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg03.setBytes(bytes);
            gifimg03.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg04 = findViewById(R.id.gif04);
        try (InputStream inputStream = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg04.setBytes(bytes);
            gifimg04.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg05 = findViewById(R.id.gif05);
        try (InputStream inputStream = getAssets().open("calist_26.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg05.setBytes(bytes);
            gifimg05.startAnimation();
        } catch (IOException ignored) {
        }


        GifImageView gifimg06 = findViewById(R.id.gif06);
        try (InputStream inputStream = getAssets().open("z73.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg06.setBytes(bytes);
            gifimg06.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg07 = findViewById(R.id.gif07);
        try (InputStream inputStream = getAssets().open("calist_27.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg07.setBytes(bytes);
            gifimg07.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg08 = findViewById(R.id.gif08);
        try (InputStream inputStream = getAssets().open("z37.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg08.setBytes(bytes);
            gifimg08.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg09 = findViewById(R.id.gif09);
        try (InputStream inputStream = getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg09.setBytes(bytes);
            gifimg09.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg10 = findViewById(R.id.gif10);
        try (InputStream inputStream = getAssets().open("z64.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg10.setBytes(bytes);
            gifimg10.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg11 = findViewById(R.id.gif11);
        try (InputStream inputStream = getAssets().open("calist_29.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg11.setBytes(bytes);
            gifimg11.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg12 = findViewById(R.id.gif12);
        try (InputStream inputStream = getAssets().open("z55.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg12.setBytes(bytes);
            gifimg12.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg13 = findViewById(R.id.gif13);
        try (InputStream inputStream = getAssets().open("calist_30.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg13.setBytes(bytes);
            gifimg13.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg14 = findViewById(R.id.gif14);
        try (InputStream inputStream = getAssets().open("z43.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg14.setBytes(bytes);
            gifimg14.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifimg15 = findViewById(R.id.gif15);
        try (InputStream inputStream = getAssets().open("z75.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifimg15.setBytes(bytes);
            gifimg15.startAnimation();
        } catch (IOException ignored) {
        }

        // Every row shows the fixed text "40"; these labels are display only and are not connected
        // to the countdown, which runs on timeRemaining.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText("40");
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText("40");
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText("40");
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText("40");
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText("40");
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText("40");
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText("40");
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText("40");
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText("40");
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText("40");
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText("40");
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText("40");
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText("40");
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText("40");
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText("40");


        // Whole row containers, used as tap targets so that touching anywhere on an exercise opens
        // its detail screen.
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


        // Titles and descriptions are resolved once here and declared final so the anonymous click
        // listeners can capture them. z-prefixed rows take their description from a Desc_
        // resource, while calist_ rows use the title resource for both.
        final String titu01 = getString(R.string.calist_24);
        final String des01 = getString(R.string.calist_24);
        final String titu02 = getString(R.string.z15);
        final String des02 = getString(R.string.Desc_z15);
        final String titu03 = getString(R.string.calist_25);
        final String des03 = getString(R.string.calist_25);
        final String titu04 = getString(R.string.z01);
        final String des04 = getString(R.string.Desc_z01);
        final String titu05 = getString(R.string.calist_26);
        final String des05 = getString(R.string.calist_26);
        final String titu06 = getString(R.string.z73);
        final String des06 = getString(R.string.Desc_z73);
        final String titu07 = getString(R.string.calist_27);
        final String des07 = getString(R.string.calist_27);
        final String titu08 = getString(R.string.z37);
        final String des08 = getString(R.string.Desc_z37);
        final String titu09 = getString(R.string.calist_28);
        final String des09 = getString(R.string.calist_28);
        final String titu10 = getString(R.string.z64);
        final String des10 = getString(R.string.Desc_z64);
        final String titu11 = getString(R.string.calist_29);
        final String des11 = getString(R.string.calist_29);
        final String titu12 = getString(R.string.z55);
        final String des12 = getString(R.string.Desc_z55);
        final String titu13 = getString(R.string.calist_30);
        final String des13 = getString(R.string.calist_30);
        final String titu14 = getString(R.string.z43);
        final String des14 = getString(R.string.Desc_z43);
        final String titu15 = getString(R.string.z75);
        final String des15 = getString(R.string.Desc_z75);



        // Each row handler sets both flags before leaving. This stops the countdown on its next
        // tick and, because the timer is then no longer running, keeps onPause from scheduling an
        // automatic restart, so the user presses continue after returning. The detail activity
        // gets the title, description, asset GIF name and a video id under the keys titulo, desc,
        // gif and video, which it must read by the same names.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_24.gif");
                intent.putExtra("video", "wzhbsq3w0KU");
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "z15.gif");
                intent.putExtra("video", "SzlE8B9SV6U");
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "calist_26.gif");
                intent.putExtra("video", "VC6chGKOAyE");
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z73.gif");
                intent.putExtra("video", "CfPpScpPQVc");
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "calist_27.gif");
                intent.putExtra("video", "AaRNOtVeGHE");
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z37.gif");
                intent.putExtra("video", "rOmAC7jScvU");
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "calist_28.gif");
                intent.putExtra("video", "I9hiLYvav2Y");
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "z64.gif");
                intent.putExtra("video", "kJTcAzsC1Go");
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_29.gif");
                intent.putExtra("video", "Ihmcn-TQZhA");
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "z55.gif");
                intent.putExtra("video", "yadSyxuu0DA");
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "calist_30.gif");
                intent.putExtra("video", "ka2gOgqc7gw");
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z43.gif");
                intent.putExtra("video", "4h8Kr1iYGqs");
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z75.gif");
                intent.putExtra("video", "sFNgGBd9M7w");
                startActivity(intent);
            }
        });



        // Looked up before setUpBottomBanner runs, because that method loads the ad into this
        // field.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // The bar is turned 180 degrees so it is drawn mirrored. onTick feeds it tenths of a
        // second remaining, so a full 10000 ms run starts at 100 and falls toward 0.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // Until the first tick the second line shows the start prompt; onTick clears it once
        // counting begins.
        textView2.setText(R.string.start);


        ttsManager = new TTSManager();
        // Initialised before any button can call start() or the pause handler, since both queue
        // speech through this manager.
        ttsManager.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        // Close marks the countdown cancelled so a pending tick stops it, finishes this screen and
        // opens the level overview activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_1.class));
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only isPaused is set, so the countdown stops. Because the timer is then no
                // longer running, onPause will not mark it for automatic resumption.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        //dialogo menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Constructing DialogMenu builds and shows the dialog at once; the instance itself is not
        // kept.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogMenu dialogMenu = new DialogMenu(Clase6Nivel1Entreno5.this);
            }
        });

        //Boton editar mi perfil
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pauses the countdown before opening the profile settings; as with share, it
                // stays paused on return until continue is pressed.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any handler can run, since the continue and pause buttons and both timer
        // callbacks read it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // start() serves both the first run and continuing after a pause, because it
                // always rebuilds the timer from timeRemaining.
                start();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When speech is enabled (default true) the pause prompt is spoken first, then the
                // flag is raised; the timer itself stops on its next tick, within about one 100 ms
                // interval.
                boolean voz = sharedPref.getBoolean("voz", true);
                if (voz) {
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto);
                }
                isPaused = true;
            }
        });

        // Hands the launching intent to onNewIntent once all views and listeners are ready.
        onNewIntent(getIntent());
    }


    /**
     * Empezar el temporizador
     */
    private void start() {

        // Both flags must be cleared first. The new timer's first tick checks them, and if either
        // were still set it would cancel itself at once.
        isPaused = false;
        isCanceled = false;
        // Any earlier timer is cancelled so two timers never write to the same views and fields at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Counts down from the saved remaining time with a 100 ms tick interval. A run resumed at
        // 6543 ms therefore lasts about 6.5 more seconds rather than restarting from ten.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Example: at millisUntilFinished 6543 the text shows 6543/1000 = 6 and the bar
                // gets 6543/100 = 65, and the value is saved to timeRemaining. Once either flag is
                // set the timer cancels itself instead, leaving timeRemaining at the last value
                // shown.
                if(!isPaused && !isCanceled) {
                    textView.setText(String.valueOf(millisUntilFinished/1000));
                    textView2.setText("");
                    progressBar.setProgress((int) (millisUntilFinished/100));
                    timeRemaining = millisUntilFinished;

                }else{
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a finish that arrives after the user paused, cancelled or left;
                // without it the whistle, speech and navigation would still fire.
                if (isPaused || isCanceled) {
                    return;
                }
                // Whistle plays unless the "pito" preference has been turned off.
                boolean pito = sharedPref.getBoolean("pito", true);
                if (pito) {
                    SoundPool.playWhistle(getApplicationContext());
                }


                boolean vozPref = sharedPref.getBoolean("voz", true);

                if (vozPref) {
                    // Announces the first exercise of the session by name, matching the first row.
                    String texto = getResources().getString(R.string.calist_24);
                    ttsManager.initQueue(texto);
                }
                progressBar.setProgress(0);
                // Opens the first workout activity with no transition animation. finishAffinity
                // then closes this activity and those below it in the task, so back does not
                // return here.
                Intent intent = new Intent(Clase6Nivel1Entreno5.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        countDownTimer.start();

        // The start prompt is queued after the timer starts, on the first run and on every resume
        // alike.
        boolean vozPref = sharedPref.getBoolean("voz", true);

        if (vozPref) {
            String texto = getResources().getString(R.string.start2);
            ttsManager.initQueue(texto);
        }
    }


    @Override
    public void onBackPressed() {
        // Back behaves like the close button: cancel the countdown, finish, and open the level
        // overview rather than simply returning to the previous screen.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_1.class));
    }

    /**
     * Set up bottom adMob banner.
     */
    private void setUpBottomBanner() {
        // Builds a request that registers DEVICE_ID as a test device, then loads it into the
        // bottom banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both listener callbacks are empty; loading and closing need no extra handling here.
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdClosed() {
            }
        });
    }


    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only a countdown that is actually running is interrupted and flagged for resumption. One
        // already paused or cancelled by a handler is left alone, so it will not restart on
        // return.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        // The banner calls are null-guarded and forward the activity's pause to the AdView while
        // the screen is hidden.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // Restarts from timeRemaining only when onPause interrupted a running countdown; the flag
        // is cleared first so a later resume does not restart it again.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity is destroyed, after the superclass has run its own
        // teardown.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }



    /**
     * Inner, non-static class, so its listeners can call the enclosing activity's startActivity.
     * All work happens in the constructor, which builds, wires and shows a dialog with a close
     * control and two store links.
     */
    public class DialogMenu {
        DialogMenu(Context context){

            final Dialog dialog = new Dialog(context);
            // Removing the title must be requested before setContentView, which is why it comes
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView imageViewCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            // Close dismisses only the dialog and leaves the countdown flags untouched. Leaving
            // through either store link relies on onPause to stop a running timer.
            imageViewCerrar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the store listing through ACTION_VIEW, so the system picks whichever app
            // handles the link.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            // Opens the developer's store page the same way.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });
            // Shown only after all three controls have their listeners attached.
            dialog.show();
        }

    }


}

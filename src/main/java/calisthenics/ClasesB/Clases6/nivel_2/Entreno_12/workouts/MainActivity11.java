/*
 * Runs one timed exercise screen of a workout. It shows the exercise GIF from assets, counts down
 * 40 seconds on a seconds label and a progress bar, speaks optional voice cues, and then opens the
 * next pause screen. The buttons, lifecycle callbacks and both timers share two flags, isPaused
 * and isCanceled. A running timer cancels itself on its next tick once either flag is set, and
 * onCountdownFinish checks them before moving on. Continuing builds a new timer from
 * timeRemaining, the last value a running tick saved. A banner ad and an interstitial ad are also
 * loaded, and the interstitial is shown when the user leaves through the close dialog.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.workouts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import calisthenics.ClasesB.Clases.SoundPool;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.Clase6Nivel2Entreno12;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.DialogInfoClases6Nivel2Entreno12;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.pause.Pause_11;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.pause.Pause_12;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class MainActivity11 extends AppCompatActivity {

    private ProgressBar progressBar;

    private TextView textView;

    private TTSManager ttsManager = null;

    /**
     * Setting this only asks the timer to stop: the active timer cancels itself on its next 100 ms
     * tick, and the Continue button acts only while this is true.
     */
    private boolean isPaused = false;
    /**
     * Set by the arrows and by the dialog's exit button so that neither a late tick nor
     * onCountdownFinish can move on once this screen is being left.
     */
    private boolean isCanceled = false;
    /**
     * Set only by onStop when it interrupts a running countdown, and cleared by onStart when it
     * resumes that countdown.
     */
    private boolean resumeOnReturn = false;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the last tick that ran while not paused; Continue restarts the
     * countdown from this value.
     */
    private long timeRemaining = 0;
    private SharedPreferences sharedPref;

    /**
     * Length of the exercise in seconds, used both for the first timer (duration*1000 ms) and to
     * scale the progress bar.
     */
    private int duration;

    // SECCION ANUNCIOS
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private AdView mBottomBanner;
    private InterstitialAd mInterstitialAd;
    // FIN SECCION ANUNCIOS

    private GifImageView gifImageView;

    String ejercicioName;
    String ejercicioDesc;
    String ejercicioGif;
    String ejercicioVideo;
    String ejercicioNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        ImageView infoClases = (ImageView) findViewById(R.id.buttonInfoClases);

        infoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                new DialogInfoClases6Nivel2Entreno12(MainActivity11.this);
            }
        });


        // Name, description, asset GIF file name, video id and next-exercise name, read by the
        // listeners below and by onCountdownFinish.
        ejercicioName = getResources().getString(R.string.calist_28);
        ejercicioDesc = getResources().getString(R.string.calist_28);
        ejercicioGif = "calist_28"+".gif";
        ejercicioVideo = "I9hiLYvav2Y";
        ejercicioNext = getResources().getString(R.string.calist_40);


        ImageView imagenClases = (ImageView) findViewById(R.id.image);
        imagenClases.setImageResource(R.drawable.clases_b_05);

        TextView titulo = (TextView) findViewById(R.id.titulo);
        titulo.setText(ejercicioName);

        gifImageView = (GifImageView) findViewById(R.id.gifImageView);

        InputStream stream = null;
        try {
            // Reads the whole GIF asset into memory. If opening or reading fails, the view simply
            // shows no animation, and closeQuietly in finally also handles a stream that is still
            // null.
            stream = getAssets().open(ejercicioGif);
            byte[] bytes = IOUtils.toByteArray(stream);
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException e) {

        } finally {
            IOUtils.closeQuietly(stream);
        }


        // Final snapshots of the current values, captured by the info listener and passed as
        // extras to the detail screen.
        final String titu = ejercicioName;
        final String des = ejercicioDesc;
        final String g = ejercicioGif;
        final String v = ejercicioVideo;

        ImageView ejer11 = (ImageView) findViewById(R.id.ejer11);
        ejer11.setImageResource(R.drawable.ic_tool_8);

        LinearLayout info = (LinearLayout) findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;

                Intent detailIntent = new Intent(MainActivity11.this, DetailActivityClases.class);

                detailIntent.putExtra("titulo", titu);
                detailIntent.putExtra("desc", des);
                detailIntent.putExtra("gif", g);
                detailIntent.putExtra("video", v);

                startActivity(detailIntent);

            }
        });


        // Obtener la configuración de sharedpreferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        duration = 40;

        // first set up the ad banner and then start the timer
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        ImageView botonContinuar = (ImageView) findViewById(R.id.continuar);
        botonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap unless paused, so repeated taps cannot start extra timers.
                if (!isPaused) {
                    return;
                }
                gifImageView.startAnimation();

                isPaused = false;
                isCanceled = false;

                // Resumes with a fresh timer that starts from the saved remaining time; the old
                // timer is cancelled first.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Example: paused with 25300 ms saved, the new timer runs from 25300 ms with 100
                // ms ticks, so the label resumes at 25.
                countDownTimer = new CountDownTimer(timeRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCanceled) {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the percent of the full length still left, e.g. 30000 ms left
                            // of 40 s is 30000 / 400 = 75.
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        } else {
                            // A tick that finds the screen paused or leaving calls cancel() on its
                            // own timer, which is how the pause flag takes effect.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinish();
                    }
                };
                countDownTimer.start();

                // Voice cues are on unless the "voz" preference is stored as false.
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(texto);
                }
            }
        });

        ImageView botonPausa = (ImageView) findViewById(R.id.pausa);
        botonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the flag; the countdown stops at its next tick, and timeRemaining
                // keeps the value from the last running tick.
                gifImageView.stopAnimation();

                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto);
                }

                isPaused = true;
            }
        });

        // Flecha para previo
        ImageView flechaLeft = (ImageView) findViewById(R.id.left);
        flechaLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set before leaving so that no pending tick or finish callback
                // opens Pause_12 as well. This arrow announces the current exercise and opens
                // Pause_11 with no transition animation.
                isPaused = true;
                isCanceled = true;

                if (sharedPref.getBoolean("voz", true)) {
                    String command = getResources().getString(R.string.pausa);
                    ttsManager.initQueue(command + ejercicioName);
                }

                Intent intent = new Intent(MainActivity11.this, Pause_11.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // Flecha para proximo
        ImageView flechaRight = (ImageView) findViewById(R.id.right);
        flechaRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as the left arrow, but it announces the next exercise and opens
                // Pause_12, the same screen a finished countdown leads to.
                isPaused = true;
                isCanceled = true;

                if (sharedPref.getBoolean("voz", true)) {
                    String command = getResources().getString(R.string.pausa);
                    ttsManager.initQueue(command + ejercicioNext);
                }

                Intent intent = new Intent(MainActivity11.this, Pause_12.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // Boton X para cerrar
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the countdown while the exit dialog is open. Closing the dialog without
                // leaving keeps it paused until Continue is tapped.
                new DialogCerrarRutina(MainActivity11.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        // Boton para compartir
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	gifImageView.stopAnimation();
                isPaused = true;


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));

            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The progress bar is rotated 180 degrees, so it is drawn mirrored as its value falls.
        progressBar.setRotation(180);

        textView = findViewById(R.id.timer);
        // Inicializar textToSpeech
        ttsManager = new TTSManager();
        ttsManager.init(this);

        // First run: 40 s at 100 ms ticks. After a pause it is replaced by the timer built in the
        // Continue listener.
        countDownTimer = new CountDownTimer(duration*1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled) {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                onCountdownFinish();
            }
        };
        countDownTimer.start();


        // SECCION ANUNCIOS

        // Create the Interstitial Ad
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        // Set the Ad Unit ID for the Interstitial Ad
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.isLoaded();

        // Requests a new interstitial after each one is closed, so a later show has a freshly
        // loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Now we'll kick off the first request to get a new Interstitial Ad loaded and ready

        requestNewInterstitial();
        // FIN SECCION ANUNCIOS
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes only a countdown that onStop interrupted, by clicking Continue in code. That
        // click sees isPaused true and restarts the timer from timeRemaining. The GIF restarts in
        // either case.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Auto-pauses only a running countdown. A countdown the user paused stays paused after
        // returning, because resumeOnReturn stays false.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens the same exit dialog as the close button and
        // pauses the countdown.
        new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    private void onCountdownFinish() {
        // A timer can still finish after the user paused or left, so this check stops it from
        // whistling and opening Pause_12 in those cases.
        if (isPaused || isCanceled) {
            return;
        }
        progressBar.setProgress(0);

        // The whistle plays unless the "pito" preference is stored as false.
        if (sharedPref.getBoolean("pito", true)) {
            SoundPool.playWhistle(getApplicationContext());
        }

        if (sharedPref.getBoolean("voz", true)) {
            String command = getResources().getString(R.string.pausa);
            ttsManager.initQueue(command + ejercicioNext);
        }
        Intent intent = new Intent(this, Pause_12.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    // Implement Dialogo Salir de rutina
    private class DialogCerrarRutina {

        /**
         * Builds and shows the exit dialog as soon as it is constructed, so callers only need new
         * DialogCerrarRutina(...). The dialog has no title and a transparent window, so its layout
         * supplies all of the visible frame.
         */
        private DialogCerrarRutina(Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);

            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = (Button) dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = (Button) dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving returns to the workout's screen and shows the interstitial. It then
                    // sets isCanceled so that no remaining tick or finish callback moves on,
                    // before this activity finishes.
                    startActivity(new Intent(getApplicationContext(), Clase6Nivel2Entreno12.class));
                    mInterstitialAd.show();

                    isCanceled = true;
                    dialog.dismiss();
                    finish();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    // Seccion Admob Banner anuncios
    private void setUpBottomBanner() {

        // Every request registers DEVICE_ID as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
// load bottom ad banner
        mBottomBanner.loadAd(adRequest);
// Add ad listener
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
        // These null checks stop the banner calls in onResume, onPause and onDestroy from running
        // if the banner view was never assigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
// Pause the AdView.
        super.onPause();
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

    // Secion Admob InterstitiAd Anuncios
    private void requestNewInterstitial() {

        // Loads with the same test-device request as the banner, both on the first load and after
        // each close.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mInterstitialAd.loadAd(adRequest);

    }

}

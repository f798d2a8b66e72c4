/*
 * Runs a 35-second rest countdown between two exercises of the workout, then opens the next
 * exercise screen. One timer, rebuilt on each resume, drives the seconds text and a rotated
 * progress bar. It shares the isPaused, isCanceled and timeRemaining fields with every button
 * handler and lifecycle callback: pausing sets a flag that the running timer reads on its next
 * tick to cancel itself, and resuming starts a fresh timer from the saved remaining time. Other
 * buttons step back, skip ahead, open details or the workout info dialog, share, or quit through a
 * confirm dialog, while banner and interstitial ads load alongside.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.pause;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import androidx.core.content.ContextCompat;

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.ClasesB.Clases.SoundPool;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.Clase6Nivel2Entreno15;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.DialogInfoClases6Nivel2Entreno15;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.workouts.MainActivity10;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.workouts.MainActivity9;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Rest screen placed before the exercise shown by MainActivity10; the left button leads back to
 * MainActivity9.
 */
public class Pause_10 extends AppCompatActivity {
    /**
     * Passed as the test device to both ad requests.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private TTSManager ttsManager = null;
    private ProgressBar progressBar;
    private int duration;
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Set only by onStop when the countdown was running, so that onStart resumes it; a countdown
     * the user paused by hand stays paused.
     */
    private boolean resumeOnReturn = false;
    /**
     * Milliseconds left at the last running tick; the resume handler starts its new timer from
     * this value.
     */
    private long timeRemaining = 0;
    private CountDownTimer countDownTimer;
    private GifImageView gifImageView;
    private SharedPreferences sharedPref;
    private TextView textView;
    private InterstitialAd mInterstitialAd;
    private AdView mBottomBanner;

    /**
     * ejercicio0Name names the previous exercise, spoken by the left button; ejercicioName names
     * the upcoming one, used for the title and announced when the rest ends.
     */
    String ejercicio0Name;
    String ejercicioName;
    String ejercicioDesc;
    String ejercicioGif;
    String ejercicioVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so no rotation recreates the activity and its timer mid-rest.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Opening the info dialog pauses the countdown, and closing it does not resume it, so the
        // user must press continue.
        ImageView buttonInfoClases = (ImageView) findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;
                new DialogInfoClases6Nivel2Entreno15(Pause_10.this);
            }
        });

        // z64 and calist_25 are rows 9 and 10 of the list in DialogInfoClases6Nivel2Entreno15,
        // matching the MainActivity9 and MainActivity10 targets below.
        ejercicio0Name = getResources().getString(R.string.z64);
        ejercicioName = getResources().getString(R.string.calist_25);
        // The description is the same string resource as the name.
        ejercicioDesc = getResources().getString(R.string.calist_25);
        ejercicioGif = "calist_25.gif";
        ejercicioVideo = "DYqQoNV_Fzo";
        
        TextView title = findViewById(R.id.titulo);
        title.setText(ejercicioName);

        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        // try-with-resources closes the asset stream; if the read fails, the GIF view stays blank
        // and the rest of the screen still sets up.
        try (InputStream gifStream = getAssets().open(ejercicioGif)) {
            byte[] bytes = IOUtils.toByteArray(gifStream);
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException e) {

        }

        // Tints the tenth position marker red to show where this rest sits in the workout.
        ImageView ej = findViewById(R.id.ejer10);
        ej.setImageResource(R.drawable.ic_ejercicios);
        ej.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_05);

        // Captured by the info listener and sent as the titulo, desc, gif and video extras.
        final String titu = ejercicioName;
        final String des = ejercicioDesc;
        final String g = ejercicioGif;
        final String v = ejercicioVideo;

        LinearLayout info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;
                Intent i = new Intent(Pause_10.this, DetailActivityClases.class);
                i.putExtra("titulo", titu);
                i.putExtra("desc", des);
                i.putExtra("gif", g);
                i.putExtra("video", v);
                startActivity(i);
            }
        });

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        ((TextView) findViewById(R.id.textPausa)).setText(R.string.preparate);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Rest length in seconds; both the timer total and the progress percentage derive from it.
        duration = 35;

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar appears mirrored as its progress value falls toward
        // zero.
        progressBar.setRotation(180);

        textView = (TextView) findViewById(R.id.timer);

        // Initialised before the timer starts, since onFinish and the buttons queue speech through
        // it.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        // Total is 1000*35 = 35000 with a step of 100, in the same millisecond units that onTick
        // receives.
        countDownTimer = new CountDownTimer(1000*duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled) {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));

                    // Remaining time as a percentage of the full duration
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    // The divisor is 35*10 = 350, so 35000 ms left gives 100, 17500 gives 50 and
                    // 349 gives 0.
                    progressBar.setProgress(progress);

                    // Saved on every running tick, so a pause resumes from within one step of
                    // where it stopped.
                    timeRemaining = millisUntilFinished;
                } else {
                    // Once any handler sets isPaused or isCanceled, the timer cancels itself here
                    // on its next tick, and timeRemaining keeps the last running value.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A paused or cancelled rest must not advance to the exercise even when the timer
                // reaches its end.
                if (isPaused || isCanceled) {
                    return;
                }
                // Whistle and voice both default to on when the pito and voz preferences were
                // never set.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }

                progressBar.setProgress(0);

                Intent i = new Intent(Pause_10.this, MainActivity10.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                // finishAffinity also closes the activities below this one in the task, so back
                // from MainActivity10 does not return to this rest.
                finishAffinity();

            }
        };
        countDownTimer.start();

        ImageView close = (ImageView) findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the quit confirmation and pauses; the dialog's continue and close buttons
                // do not restart the timer.
                new DialogCerrarRutina(Pause_10.this);

                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        ImageView share = (ImageView) findViewById(R.id.buttonShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;
                // Pauses first so the rest does not end while the share chooser is open.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        ImageView cont = (ImageView) findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resume path: speak the resume phrase, restart the GIF, clear both flags, then
                // replace the timer.
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(text);
                }
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;

                // The old timer is cancelled first so it does not keep ticking the same views
                // alongside the new one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Starts from timeRemaining rather than the full duration, while the divisor stays
                // 350, so the bar continues at the same percentage: 20000 ms left shows 57.
                countDownTimer = new CountDownTimer(timeRemaining, 100) {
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
                        // Same end-of-rest steps as the first timer, so a change to one needs the
                        // same change in the other.
                        if (isPaused || isCanceled) {
                            return;
                        }
                        if (sharedPref.getBoolean("pito", true)) {
                            SoundPool.playWhistle(getApplicationContext());
                        }

                        if (sharedPref.getBoolean("voz", true)) {
                            ttsManager.initQueue(ejercicioName);
                        }

                        progressBar.setProgress(0);

                        Intent i = new Intent(Pause_10.this, MainActivity10.class);
                        startActivity(i);
                        overridePendingTransition(0, 0);
                        finishAffinity();

                    }
                };
                countDownTimer.start();
            }
        });

        ImageView stop = (ImageView) findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                // Sets only isPaused; the running timer cancels itself on its next tick and the
                // continue button resumes it.
                isPaused = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
            }
        });

        ImageView left = (ImageView) findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting isCanceled as well stops the old timer's onFinish from also opening
                // MainActivity10.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicio0Name);
                }

                Intent i = new Intent(Pause_10.this, MainActivity9.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                // Uses finish rather than finishAffinity, so only this screen closes.
                finish();
            }
        });

        ImageView right = (ImageView) findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the rest: announces the upcoming exercise at once and opens it.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }

                Intent i = new Intent(Pause_10.this, MainActivity10.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        mInterstitialAd.isLoaded();

        // A new interstitial is requested after each close, so one is loading for the next quit.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }

        });

        // First interstitial load, made once the screen is set up.
        requestNewInterstitial();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-running the continue handler rebuilds the timer from timeRemaining and speaks the
        // resume phrase when voice is on.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        // The GIF restarts on every start, even while the countdown stays paused.
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a running countdown is marked for automatic resume; one that is already paused or
        // cancelled is left as is.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it pauses and asks through the quit dialog.
        new DialogCerrarRutina(this);

        gifImageView.stopAnimation();
        isPaused = true;
    }


    /**
     * Called at creation and after each interstitial closes; every request names the test device.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Loads the bottom banner once; its listener callbacks do nothing.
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

    /**
     * This and the next two overrides pass the activity lifecycle on to the banner, checking that
     * it exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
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

    /**
     * Inner class so that its buttons can reach the activity's finishAffinity, startActivity,
     * interstitial and isCanceled.
     */
    private class DialogCerrarRutina {

        private DialogCerrarRutina(final Context context) {
            super();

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
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Quit: closes this task's screens, opens Clase6Nivel2Entreno15, shows the
            // interstitial and sets isCanceled so that any pending timer callback does nothing.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finishAffinity();
                    startActivity(new Intent(getApplicationContext(), Clase6Nivel2Entreno15.class));
                    mInterstitialAd.show();
                    isCanceled = true;
                }
            });

            // Continue only dismisses; the countdown stays paused until the on-screen continue
            // control is pressed.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }
}

/*
 * Runs a rest countdown before one exercise of a workout sequence. It counts down 50 seconds on a
 * progress bar and a seconds label, then, depending on stored preferences, whistles and speaks the
 * exercise name before opening MainActivity10 and clearing the task. The first timer, every timer
 * started by the continuar button, the lifecycle callbacks and the button handlers share isPaused,
 * isCanceled, timeRemaining and timerGeneration. Timers are never stopped from outside; each one
 * checks these fields on every tick and cancels itself. Other buttons pause, resume from the saved
 * time, jump forward to MainActivity10 or back to MainActivity9, open an info dialog or a detail
 * screen, share, or ask whether to exit. A banner ad and an interstitial ad are also set up.
 */
package calisthenics.ClasesB.Clases7.nivel_3.pause;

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
import calisthenics.ClasesB.Clases7.nivel_3.Clase7ActivityNivel_3;
import calisthenics.ClasesB.Clases7.nivel_3.DialogInfoClases7Nivel3;
import calisthenics.ClasesB.Clases7.nivel_3.workouts.MainActivity10;
import calisthenics.ClasesB.Clases7.nivel_3.workouts.MainActivity9;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Pause_10 extends AppCompatActivity {

    /**
     * Created and initialised in onCreate before any timer starts, because timer callbacks and
     * buttons queue spoken cues through it.
     */
    private TTSManager ttsManager = null;
    private TextView textView;
    private ProgressBar progressBar;

    /**
     * Countdown length in seconds. It sets the first timer's length (duration * 1000 ms) and
     * scales progress as millis / (duration * 10), which maps 50 s to a range of 100 down to 0.
     */
    private int duration;
    private SharedPreferences sharedPref;
    /**
     * Any action that halts or leaves the countdown sets this to true; a running timer sees it
     * within one 100 ms tick and cancels itself. Only the continuar handler sets it back to false.
     */
    private boolean isPaused = false;
    /**
     * Set when leaving for another exercise or exiting the routine; it also stops onStop from
     * scheduling an automatic resume.
     */
    private boolean isCanceled = false;
    /**
     * Set by onStop only when a countdown was actually running; onStart consumes it once by
     * simulating a continuar tap.
     */
    private boolean resumeOnReturn = false;

    /**
     * Last millisUntilFinished recorded by a live timer; continuar restarts from this value, so a
     * paused countdown resumes where its last tick left it.
     */
    private long timeRemaining = 0;

    /**
     * Incremented each time the continuar button starts a timer. A timer whose number no longer
     * matches stops itself.
     */
    private int timerGeneration = 0;

    /**
     * Passed to addTestDevice in both the banner and the interstitial requests.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    private GifImageView gifImageView;
    private AdView mBottomBanner;

    private InterstitialAd mInterstitialAd;

    /**
     * ejercicio0Name is spoken when going back a step; ejercicioName is the title and is spoken
     * when moving forward.
     */
    String ejercicio0Name;
    String ejercicioName;
    String ejercicioDesc;
    String ejercicioGif;
    String ejercicioVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Opening the info dialog stops the GIF and sets isPaused, so the countdown freezes on its
        // next tick and stays frozen after the dialog closes until continuar is tapped.
        ImageView buttonInfoClases = (ImageView) findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                DialogInfoClases7Nivel3 dialogInfoClases7Nivel3 = new DialogInfoClases7Nivel3(Pause_10.this);

            }
        });

        ejercicio0Name = getResources().getString(R.string.calist_06);
        ejercicioName = getResources().getString(R.string.calist_06);
        ejercicioDesc = getResources().getString(R.string.calist_06);
        ejercicioGif = "calist_06.gif";
        ejercicioVideo = "FqLLHonm4uc";

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(ejercicioName);

        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        // On IOException the view stays empty and the screen still works; the timer does not
        // depend on the GIF.
        try {
            InputStream inputStream = getAssets().open(ejercicioGif);
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
        }

        // Marks this screen's position in the row of step icons by tinting the ejer10 icon red.
        ImageView orden = (ImageView) findViewById(R.id.ejer10);
        orden.setImageResource(R.drawable.ic_ejercicios);
        orden.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);

        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_07);

        // Final local copies are captured by the info listener below and hold the values they had
        // at this point in onCreate.
        final String titu = ejercicioName;
        final String des = ejercicioDesc;
        final String g = ejercicioGif;
        final String v = ejercicioVideo;

        LinearLayout info = (LinearLayout) findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                // Because isPaused is already true when the detail screen covers this one, onStop
                // does not set resumeOnReturn, so returning leaves the countdown paused.
                isPaused = true;

                Intent intent = new Intent(Pause_10.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu);
                intent.putExtra("desc", des);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);
                startActivity(intent);
            }
        });

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        TextView textPausa = (TextView) findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // The keys "pito" (whistle) and "voz" (voice) both default to true when the user has never
        // set them.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        duration = 50;
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The bar is drawn rotated half a turn, so its falling progress drains from the opposite
        // side.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);

        ttsManager = new TTSManager();
        ttsManager.init(this);

        // First countdown: 50,000 ms with 100 ms ticks, started directly in onCreate.
        new CountDownTimer(duration * 1000, 100) {

            public void onTick(long millisUntilFinished) {
                // This timer counts as generation 0. The first continuar tap raises
                // timerGeneration to 1, which retires this timer even if it was never paused, so
                // only one timer ever updates the label. Calling cancel inside onTick stops any
                // further callbacks.
                if (isPaused || isCanceled || timerGeneration != 0) {

                    cancel();

                } else {

                    // Integer division truncates the seconds; for example, 49,950 ms left shows
                    // "49".
                    textView.setText("" + millisUntilFinished / 1000);
                    // Progress is millis / (duration * 10); with 25,000 ms left that is 25,000 /
                    // 500 = 50, half of a full bar.
                    int current = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(current);
                    timeRemaining = millisUntilFinished;
                }
            }

            public void onFinish() {
                // The guard repeats here because the flags may change between the last tick and
                // the finish; a paused or superseded timer then does nothing.
                if (isPaused || isCanceled || timerGeneration != 0) {
                    return;
                }
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }

                progressBar.setProgress(0);

                Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the ones below it in the task,
                // so the next exercise screen does not sit on top of a stack of earlier ones.
                finishAffinity();
            }
        }.start();

        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows itself from its constructor; the countdown is paused while the
                // user decides.
                DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(Pause_10.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                // The countdown is paused before the share chooser opens, and resuming afterwards
                // is left to the continuar button.
                isPaused = true;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView continuar = (ImageView) findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resuming clears both flags and then raises timerGeneration. Any older timer that
                // is still scheduled now fails its generation check and cancels itself, even
                // though isPaused is false again. Without this, a quick pause and resume could
                // leave two timers driving the label.
                if (sharedPref.getBoolean("voz", true)) {
                    String textToSpeech = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(textToSpeech);
                }
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;
                final int generation = ++timerGeneration;

                // The timer restarts from the saved timeRemaining, while progress still scales by
                // the full duration, so the bar continues from where it stopped; 30,000 ms left
                // gives 60.
                new CountDownTimer(timeRemaining, 100) {

                    public void onTick(long millisUntilFinished) {
                        if (isPaused || isCanceled || generation != timerGeneration) {

                            cancel();

                        } else {

                            textView.setText("" + millisUntilFinished / 1000);
                            int current = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(current);
                            timeRemaining = millisUntilFinished;
                        }
                    }

                    public void onFinish() {
                        // A timer that was paused, canceled or replaced by a later continuar tap
                        // exits here without whistling or navigating.
                        if (isPaused || isCanceled || generation != timerGeneration) {
                            return;
                        }
                        if (sharedPref.getBoolean("pito", true)) {
                            SoundPool.playWhistle(getApplicationContext());
                        }

                        if (sharedPref.getBoolean("voz", true)) {
                            ttsManager.initQueue(ejercicioName);
                        }

                        progressBar.setProgress(0);

                        Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();
                    }
                }.start();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing only sets the flag; the running timer cancels itself on its next tick,
                // and timeRemaining keeps the value from its last tick for continuar.
                gifImageView.stopAnimation();
                isPaused = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String textToSpeech = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(textToSpeech);
                }
            }
        });

        ImageView left = findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isCanceled as well makes sure the onStop that follows does not schedule
                // an automatic resume. finish closes only this screen before MainActivity9 opens.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicio0Name);
                }

                Intent intent = new Intent(Pause_10.this, MainActivity9.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        ImageView right = findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping ahead opens the same screen the timer would open, but without the
                // whistle and with finish instead of finishAffinity.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }

                Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // The interstitial is loaded at creation and reloaded after every close, so a new ad is
        // requested each time one is dismissed; it is shown only from the exit dialog.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.isLoaded();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning after a running countdown was interrupted simulates a continuar tap, which
        // restarts from timeRemaining under a new generation number. The GIF is restarted in every
        // case, even when the countdown stays paused.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }

        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a countdown that was running is marked for automatic resume; one that was paused or
        // canceled stays that way on return. Setting isPaused here makes the running timer cancel
        // itself while the screen is in the background.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }

        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {

        // Back opens the exit dialog and pauses instead of closing the screen.
        DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(Pause_10.this);
        gifImageView.stopAnimation();
        isPaused = true;

    }


    private void setUpBottomBanner() {
        // The banner request registers DEVICE_ID as a test device; loadAd is called before the
        // listener is attached.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(request);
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
        // The banner's resume, pause and destroy follow the activity's own lifecycle; each call
        // checks for null first.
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

    private void requestNewInterstitial() {
        // Builds a new request each time it is called; it runs at creation and after every
        // interstitial close.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * An inner, non-static class, so its listeners can call the activity's finishAffinity and
     * startActivity, read mInterstitialAd and set isCanceled.
     */
    private class DialogCerrarRutina {
        private DialogCerrarRutina(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);

            ImageView buttonClosed = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = (Button) dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = (Button) dialog.findViewById(R.id.buttonContinuar);

            buttonClosed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exiting dismisses the dialog, clears the task, opens Clase7ActivityNivel_3
                    // and shows the interstitial. isCanceled is set last, still before onStop
                    // runs, so leaving does not arm an automatic resume.
                    dialog.dismiss();
                    finishAffinity();
                    startActivity(new Intent(getApplicationContext(), Clase7ActivityNivel_3.class));
                    mInterstitialAd.show();
                    isCanceled = true;
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continuing only closes the dialog; the countdown stays paused until the
                    // continuar button is tapped.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}

/*
 * Runs a get-ready screen with a 30-second countdown, a reversed progress bar and the exercise
 * GIF, plus controls to pause, resume, skip either way, open details, share or quit. The timer
 * callbacks read the shared isPaused and isCanceled flags. Pausing controls only set isPaused, so
 * the next tick cancels the timer, and Continue builds a replacement from timeRemaining. An
 * uninterrupted finish optionally whistles and speaks, then opens MainActivity15 and closes this
 * task's affine activities. onStop and onStart pause the countdown when the screen is left while
 * it runs, and resume it on return.
 */
package calisthenics.ClasesB.Clases9.nivel_2.pause;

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
import calisthenics.ClasesB.Clases9.nivel_2.Clase9ActivityNivel_2;
import calisthenics.ClasesB.Clases9.nivel_2.DialogInfoClases9Nivel2;
import calisthenics.ClasesB.Clases9.nivel_2.workouts.MainActivity15;
import calisthenics.ClasesB.Clases9.nivel_2.workouts.MainActivity7;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Pause_15 extends AppCompatActivity {

    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Name spoken by the left control. Like ejercicioName and ejercicioDesc, it is read in
     * onCreate from the same string resource.
     */
    String ejercicio0Name;
    String ejercicioName;
    String ejercicioDesc;
    String ejercicioGif;
    String ejercicioVideo;

    private GifImageView gifImageView;
    private TextView textView;
    private ProgressBar progressBar;
    private SharedPreferences sharedPref;
    /**
     * Countdown length in seconds. It is also the base of the progress divisor, which keeps the
     * bar on a 0 to 100 scale whatever the length.
     */
    private int duration;

    private TTSManager ttsManager = null;
    /**
     * isPaused makes the running timer cancel itself at its next tick and blocks onFinish.
     * isCanceled does the same, and it also keeps onStop from arming an automatic resume.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Set by onStop only when the countdown was running, and consumed by onStart, which resumes by
     * simulating a Continue click.
     */
    private boolean resumeOnReturn = false;
    /**
     * Milliseconds left as of the last processed tick. Continue starts its replacement timer from
     * this value.
     */
    private long timeRemaining = 0;
    private AdView mBottomBanner;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        final ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog pauses the countdown. Closing the dialog does not resume
                // it, so the user must press Continue.
                gifImageView.stopAnimation();
                isPaused = true;
                new DialogInfoClases9Nivel2(Pause_15.this);
            }
        });

        ejercicio0Name = getResources().getString(R.string.calist_28);
        ejercicioName = getResources().getString(R.string.calist_28);
        ejercicioDesc = getResources().getString(R.string.calist_28);
        ejercicioGif = "calist_28.gif";
        ejercicioVideo = "I9hiLYvav2Y";

        TextView mTitle = findViewById(R.id.titulo);
        mTitle.setText(ejercicioName);
        gifImageView = findViewById(R.id.gifImageView);
        // try-with-resources closes the asset stream. A read failure leaves the view without
        // animation while the screen carries on.
        try (InputStream gifStream = getAssets().open(ejercicioGif)) {
            byte[] bytes = IOUtils.toByteArray(gifStream);
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ignore) {
        }

        ImageView ejer8 = findViewById(R.id.ejer8);
        ejer8.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the shape of the ejer8 icon and replaces its colors with the red color.
        ejer8.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);

        ImageView imageEjercicio = findViewById(R.id.image);
        imageEjercicio.setImageResource(R.drawable.clases_b_09);

        // These final copies let the anonymous click listener capture the values.
        final String title = ejercicioName;
        final String desc = ejercicioDesc;
        final String gif = ejercicioGif;
        final String video = ejercicioVideo;
        LinearLayout layoutInfo = findViewById(R.id.info);
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                // Pausing before leaving means onStop will not set resumeOnReturn, so coming back
                // from the detail screen leaves the countdown paused.
                isPaused = true;
                Intent intent = new Intent(Pause_15.this, DetailActivityClases.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        ((ImageView) findViewById(R.id.ejer9)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer10)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer11)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer12)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer13)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer14)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer15)).setVisibility(View.GONE);

        // The banner's lifecycle is forwarded in onResume, onPause and onDestroy.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        TextView mTextPausa = findViewById(R.id.textPausa);
        mTextPausa.setText(R.string.preparate);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        duration = 30;
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes a falling progress value shrink from the opposite
        // end.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);

        ttsManager = new TTSManager();
        ttsManager.init(this);
        // Total time is duration * 1000 ms, which is 30000 for 30 seconds, with a 100 ms step.
        mCountDownTimer = new CountDownTimer((duration * 1000), 100) { //Resolucion 1/10

            public void onTick(long millisUntilFinished) {
                // Pausing is cooperative. Controls only flip flags, the timer cancels itself here
                // on its next tick, and timeRemaining keeps the last value written below.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Progress falls from 100 to 0. With duration 30 the divisor is 300, so 15000
                    // ms left gives 50 and 29999 ms gives 99.
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                }
            }

            public void onFinish() {
                // This guard stops a pause or cancel that arrives after the last tick from still
                // advancing to the exercise.
                if (isPaused || isCanceled) {
                    return;
                }
                // Both sound cues default to on when the preference has never been saved.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so Back from the exercise screen does not return here.
                finishAffinity();
            }
        };
        mCountDownTimer.start();

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogCerrarRutina(Pause_15.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                // Sharing also pauses, so the countdown is still paused when the chooser returns
                // here.
                isPaused = true;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(texto);
                }
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;

                // The current timer is cancelled before its reference is overwritten, since it
                // could not be reached to cancel later. The replacement repeats the original
                // callbacks but counts only timeRemaining.
                mCountDownTimer.cancel();
                mCountDownTimer = new CountDownTimer(timeRemaining, 100) { //Resolucion 1/10

                    public void onTick(long millisUntilFinished) {
                        if (isPaused || isCanceled) {
                            cancel();
                        } else {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is still divided by the full duration rather than
                            // timeRemaining, so the bar continues from where it stopped instead of
                            // jumping back to 100.
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        }
                    }

                    public void onFinish() {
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
                        Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();
                    }
                };
                mCountDownTimer.start();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                // Only the flag is set here. The timer sees it on its next tick and stops, leaving
                // timeRemaining for Continue.
                isPaused = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto);
                }
            }
        });

        ImageView buttonLeft = findViewById(R.id.left);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCanceled also blocks any pending onFinish of the running timer, so only this
                // click's navigation happens.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicio0Name);
                }
                // Unlike finishAffinity in onFinish, finish() here closes only this screen.
                Intent intent = new Intent(Pause_15.this, MainActivity7.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        ImageView buttonRight = findViewById(R.id.right);
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }
                // Skips the rest of the countdown and opens the same exercise screen that onFinish
                // would.
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * A non-static inner class, so its buttons can set isCanceled and finish the enclosing
     * activity. As with the info dialog, the constructor builds and shows it.
     */
    private class DialogCerrarRutina {
        private DialogCerrarRutina(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves the countdown paused, because every caller set isPaused
                    // when opening this dialog.
                    dialog.dismiss();
                }
            });
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting isCanceled before finishing makes the timer stop at its next tick
                    // and keeps onStop from arming a resume.
                    isCanceled = true;
                    dialog.dismiss();
                    finish();
                    startActivity(new Intent(getApplicationContext(), Clase9ActivityNivel_2.class));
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

    @Override
    protected void onStart() {
        super.onStart();
        // A countdown interrupted by onStop restarts through the Continue handler, which also
        // speaks its resume prompt when voice is on. On first start the flag is false, so only the
        // GIF starts.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a running countdown is auto-paused. One the user already paused or cancelled stays
        // that way, so returning does not override that choice.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit confirmation instead of leaving, and it pauses the countdown while
        // the dialog is shown.
        new DialogCerrarRutina(Pause_15.this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    private void setUpBottomBanner() {
        // The request is built with DEVICE_ID registered as a test device, and both listener
        // callbacks below are empty.
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest1);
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
        // The null checks keep these lifecycle calls from failing if the banner view was not
        // found.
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
        // The timer is cancelled here so that its onFinish does not start MainActivity15 after
        // this screen has been destroyed.
        mCountDownTimer.cancel();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

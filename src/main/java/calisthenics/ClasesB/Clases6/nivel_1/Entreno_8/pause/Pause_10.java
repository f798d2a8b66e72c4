/*
 * Runs a 45-second countdown before an exercise. It shows the exercise's name and GIF, and counts
 * down on a label and a progress bar. When time runs out it may whistle and speak the name,
 * depending on the "pito" and "voz" preferences, then opens MainActivity10. Pause, info, share,
 * close and back set isPaused, which makes the running timer cancel itself on its next tick. The
 * continue button builds a new timer from timeRemaining. The arrows set isCanceled and move to
 * MainActivity9 or MainActivity10. onStop and onStart suspend and later resume a running
 * countdown.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.pause;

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
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.Clase6Nivel1Entreno8;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.DialogInfoClases6Nivel1Entreno8;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity10;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity9;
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

    private TTSManager ttsManager = null;
    private SharedPreferences sharedPref;
    private TextView textView;
    private int duration;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    private InterstitialAd mInterstitialAd;
    /**
     * When true, the timer stops at its next tick and onFinish does nothing. Pause, info, share,
     * close, back and onStop set it; only the continue button clears it.
     */
    private boolean isPaused = false;
    /**
     * Set by the arrow buttons and by the exit dialog. Like isPaused it stops ticks and blocks
     * onFinish, and it marks that this screen is being left.
     */
    private boolean isCanceled = false;
    /**
     * Records that onStop interrupted a countdown that was running, so onStart can resume it. A
     * countdown the user had already paused stays paused after returning.
     */
    private boolean resumeOnReturn = false;
    /**
     * Milliseconds left as of the last active tick. It stays frozen while paused and is the
     * starting length of the timer that continue builds.
     */
    private long timeRemaining = 0;
    /**
     * Replaced by a new instance on each continue rather than restarted.
     */
    private CountDownTimer countDownTimer;

    String ejercicio0Name;
    String ejercicioName;
    String ejercicioDesc;
    String ejercicioGif;
    String ejercicioVideo;
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

         ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                DialogInfoClases6Nivel1Entreno8 dialogInfo = new DialogInfoClases6Nivel1Entreno8(Pause_10.this);
            }
        });

        // ejercicio0Name is spoken when the left arrow is used. ejercicioName is the title and is
        // spoken on finish or on the right arrow. The description reads the same resource as the
        // name.
        ejercicio0Name = getResources().getString(R.string.calist_19);
        ejercicioName = getResources().getString(R.string.calist_21);
        ejercicioDesc = getResources().getString(R.string.calist_21);
        ejercicioGif = "calist_21.gif";
        ejercicioVideo = "TX4tuo7LI2k";

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(ejercicioName);

        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        // try-with-resources closes the stream. A missing or unreadable asset leaves the view
        // blank, and the countdown still runs.
        try (InputStream gifStream = getAssets().open(ejercicioGif)) {
            byte[] bytes = IOUtils.toByteArray(gifStream);
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
        }

        ImageView numero = findViewById(R.id.ejer10);
        numero.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getApplicationContext(), R.color.colorRojo);
        // SRC_IN keeps only the icon's opaque pixels and paints them in colorRojo, so the shape
        // stays and the colour changes.
        numero.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_06);

        // Final copies that the info listener captures and passes as extras to
        // DetailActivityClases.
        final String titulo = ejercicioName;
        final String desc = ejercicioDesc;
        final String gif = ejercicioGif;
        final String video = ejercicioVideo;
        LinearLayout info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                Intent intent = new Intent(Pause_10.this, DetailActivityClases.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        TextView textPausa = findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The value is in seconds. The timer below takes milliseconds, so 45 becomes 45000, with a
        // tick every 100 ms.
        duration = 45;
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The 180-degree rotation makes the bar fill and empty from the opposite end.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);
        // Set up before the timer starts, so speech can be queued when the timer finishes.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        countDownTimer = new CountDownTimer(duration * 1000, 100) {

            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled) {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Example: with 44950 ms left the label shows 44, because integer division
                    // truncates, and progress is 44950 / 450 = 99. At 22500 ms progress is 50, so
                    // the bar falls from 100 towards 0 over the 45 seconds.
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                } else {
                    // A paused or cancelled tick stops this timer for good. Resuming never reuses
                    // it; continue builds a new one.
                    this.cancel();
                }
            }

            public void onFinish() {
                // Keeps a timer that reaches its end after a pause or cancel from whistling or
                // opening the next screen.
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
                Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so going back from MainActivity10 does not return here.
                finishAffinity();
            }
        };
        countDownTimer.start();

        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's constructor shows it. Setting isPaused afterwards stops the timer
                // within one 100 ms tick.
                DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(Pause_10.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                // Pauses before opening the share chooser. Because isPaused is already true,
                // onStop will not set resumeOnReturn, so the user has to press continue on return.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPref.getBoolean("voz", true)) {
                    String wieder = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(wieder);
                }
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;
                // The old timer is cancelled before it is replaced. Once isPaused is false it
                // would otherwise keep ticking alongside the new one.
                countDownTimer.cancel();
                // The new timer starts at timeRemaining, but progress is still divided by the full
                // duration times 10, so the bar carries on from where it stopped. Example: with
                // 30000 ms left it shows 30000 / 450 = 66.
                countDownTimer = new CountDownTimer(timeRemaining, 100) {

                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCanceled) {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        } else {
                            this.cancel();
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
                        Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();
                    }
                };
                countDownTimer.start();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer object is kept; it cancels itself on its next tick within 100 ms.
                gifImageView.stopAnimation();
                isPaused = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(pause);
                }
            }
        });

        ImageView left = findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running timer stops and its onFinish cannot open
                // MainActivity10 on top of the new screen.
                isPaused = true;
                isCanceled = true;

                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicio0Name);
                }

                Intent intent = new Intent(Pause_10.this, MainActivity9.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finish closes only this activity, unlike the finishAffinity used when the
                // countdown ends.
                finish();
            }
        });

        ImageView right = findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // After each close the listener requests a fresh ad, so one can be loaded for the next
        // exit from the dialog.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.isLoaded();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /**
     * On first launch resumeOnReturn is false. After onStop interrupted a running countdown,
     * clicking continue builds a new timer from timeRemaining and, if voice is on, speaks
     * sn_weiter.
     */
    protected void onStart() {
        super.onStart();
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a countdown that is actually running gets marked for automatic resume.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // The back key opens the exit dialog instead of leaving the screen directly.
        DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    private void setUpBottomBanner() {
        // The builder registers DEVICE_ID as a test device for this banner request.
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

    /**
     * Forwards the activity's resume, pause and destroy events to the banner. The null checks
     * guard against a banner that was never found.
     */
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

    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * An inner class, so its listeners can reach this activity's finishAffinity, isCanceled and
     * mInterstitialAd. Constructing it shows the dialog.
     */
    private class DialogCerrarRutina {

        private DialogCerrarRutina(Context context) {
            final Dialog dialogCerrar = new Dialog(context);
            dialogCerrar.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogCerrar.setCancelable(true);
            dialogCerrar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogCerrar.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);

            final ImageView buttonCerrar = dialogCerrar.findViewById(R.id.buttonCerrar);
            final Button buttonSalir = dialogCerrar.findViewById(R.id.buttonSalir);
            final Button buttonContinuar = dialogCerrar.findViewById(R.id.buttonContinuar);

            // Close and continue only dismiss the dialog. They do not clear isPaused, so the
            // countdown stays stopped until the continue button on the screen is pressed.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCerrar.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps in order: dismiss the dialog, finish this task's activities, start
                    // Clase6Nivel1Entreno8, show the interstitial, then set isCanceled so any
                    // remaining timer callback does nothing.
                    dialogCerrar.dismiss();
                    finishAffinity();
                    startActivity(new Intent(getApplicationContext(), Clase6Nivel1Entreno8.class));
                    mInterstitialAd.show();
                    isCanceled = true;
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCerrar.dismiss();
                }
            });
            dialogCerrar.show();
        }
    }
}

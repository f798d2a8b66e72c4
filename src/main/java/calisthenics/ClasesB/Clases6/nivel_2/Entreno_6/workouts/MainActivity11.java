/*
 * Runs one timed exercise screen in a workout sequence. It shows the exercise title and a GIF
 * loaded from assets, then counts down 40 seconds with a number readout and a progress bar. Speech
 * and a whistle play when the preferences allow them. The isPaused and isCanceled flags, set by
 * the buttons and by onStop, make a running timer cancel itself on its next tick, while
 * timeRemaining keeps the time left so the continue button can start a new timer for the rest.
 * Finishing or going forward opens Pause_12, going back opens Pause_11, and leaving through the
 * close dialog returns to Clase6Nivel2Entreno6.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.workouts;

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
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.Clase6Nivel2Entreno6;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.DialogInfoClases6Nivel2Entreno6;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.pause.Pause_11;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.pause.Pause_12;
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


    /**
     * Exercise data for the title, the detail screen and the asset GIF; ejercicioNext is spoken
     * when moving on to the next step.
     */
    String ejercicioName, ejercicioDesc, ejercicioGif, ejercicioVideo, ejercicioNext;
    /**
     * Countdown length in seconds, used both as the timer length (times 1000) and in the progress
     * divisor (times 10).
     */
    private int duration;
    private SharedPreferences sharedPref;
    private TextView textView;
    private TTSManager ttsManager = null;
    /**
     * While true, a running timer cancels itself at its next tick and onCountdownFinish returns
     * without moving on.
     */
    private boolean isPaused = false;
    /**
     * Set when this screen is being left, so a late tick or finish from the timer does nothing.
     */
    private boolean isCanceled = false;
    /**
     * Set only by onStop when the countdown was still running, so onStart can restart it.
     */
    private boolean resumeOnReturn = false;
    /**
     * Milliseconds left as of the last running tick; the continue button uses it as the length of
     * the new timer.
     */
    private long timeRemaining = 0;
    private AdView mBottomBanner;
    private InterstitialAd mInterstitialAd;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private GifImageView gifImageView;
    /**
     * Holds the timer currently counting, so continue can cancel it before replacing it.
     */
    private CountDownTimer activeTimer;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
         setContentView(R.layout.activity_clase_ejercicio);

        final ImageView info = findViewById(R.id.buttonInfoClases);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                // The timer stays stopped after the dialog closes until the continue button is
                // pressed.
                new DialogInfoClases6Nivel2Entreno6(MainActivity11.this);
            }
        });


        ejercicioName = getResources().getString(R.string.calist_32);
        ejercicioDesc = getResources().getString(R.string.calist_32);
        ejercicioGif = "calist_32.gif";
        ejercicioVideo = "z8TyXgMlHW8";
        ejercicioNext = getResources().getString(R.string.calist_33);

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.clases_b_06);

        TextView exercizeNameText = findViewById(R.id.titulo);
        exercizeNameText.setText(ejercicioName);


         gifImageView = findViewById(R.id.gifImageView);
        InputStream inputStream;
        try {
            inputStream = getAssets().open(ejercicioGif);

            // The whole asset is read into memory and then handed to the view as bytes.
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();

        } catch (IOException ex) {
            // the gif stays empty if the asset can't be read
        }

        // Final copies so the anonymous click listener below can capture them.
        final String title = ejercicioName;
        final String desc = ejercicioDesc;
        final String gifName = ejercicioGif;
        final String videoId = ejercicioVideo;


        ImageView imgEjer = findViewById(R.id.ejer11);
        imgEjer.setImageResource(R.drawable.ic_tool_8);

        LinearLayout linearLayout = findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                // Because isPaused is already true, onStop will not set resumeOnReturn, so after
                // returning from the detail screen the countdown waits for the continue button.
                isPaused = true;
                Intent intent = new Intent(MainActivity11.this, DetailActivityClases.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gifName);
                intent.putExtra("video", videoId);
                startActivity(intent);
            }
        });

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        duration = 40;

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        //*** ON CLICK BUTTONS
        final ImageView buttonCont = findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;
                // Resuming builds a fresh timer from timeRemaining, because a cancelled one is not
                // restarted. The earlier timer is cancelled first.
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                // Ticks every 100 ms over the time left, so the readout and the bar update several
                // times per second.
                activeTimer = new CountDownTimer(timeRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCanceled) {
                            // Integer division truncates the seconds, e.g. 39900 ms shows as 39.
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the time left as a percentage of the full duration, e.g. 30000
                            // ms left with duration 40 gives 30000 / 400 = 75.
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        } else {
                            // Cancelling from inside the tick is how a pause stops this timer;
                            // timeRemaining keeps the value from the last running tick.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinish();
                    }
                };
                activeTimer.start();
                // The "voz" preference counts as on when it has never been set.
                if (sharedPref.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(speechText);
                }
            }
        });


        final ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                if (sharedPref.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(speechText);
                }
                isPaused = true;
            }
        });


        final ImageView buttonAtras = findViewById(R.id.left);
        buttonAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so the timer stops and a late
                // onCountdownFinish cannot open a second pause screen.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.pausa);
                    String ejercicio = ejercicioName;
                    String text = speechText + ejercicio;
                    ttsManager.initQueue(text);
                }
                Intent intent = new Intent(MainActivity11.this, Pause_11.class);
                startActivity(intent);
                // Passing 0 for both animations makes the switch to the pause screen instant.
                overridePendingTransition(0, 0);
                finish();
            }
        });

        final ImageView buttonAdelante = findViewById(R.id.right);
        buttonAdelante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.pausa);
                    ttsManager.initQueue(speechText + ejercicioNext);
                }
                Intent intent = new Intent(MainActivity11.this, Pause_12.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });


        final ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens without blocking, and the flags below stop the countdown while
                // it is shown.
                new DialogCerrarRutina(MainActivity11.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        final ImageView  buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                // Shares a fixed plain-text message through the system chooser; the countdown is
                // paused first.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String shareMessage = "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // The rotation makes the bar fill in the reverse direction, so it empties toward the other
        // end as progress drops.
        progressBar.setRotation(180);

        textView = findViewById(R.id.timer);

        // The speech manager is set up before any timer or button can queue speech.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        // COUNTDOWN TIMER
        // Created only after textView, progressBar and ttsManager are assigned above, since onTick
        // and onFinish use all three.
        activeTimer = new CountDownTimer(duration * 1000, 100) {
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
        activeTimer.start();

        // The listener loads a new ad after each one closes, so show() in the close dialog has a
        // fresh ad ready.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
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
        // onStart also runs on first launch, when the flag is false, so only a stop during a
        // running countdown triggers this resume. performClick reuses the continue handler,
        // including its spoken cue.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation(); // Starts the animation because it is cleared in OnStop()
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A countdown the user had already paused stays paused when the screen returns.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through the close dialog instead of leaving directly.
        new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    private void onCountdownFinish() {
        // This guard turns a finish from a paused or abandoned timer into a no-op.
        if (isPaused || isCanceled) {
            return;
        }
        progressBar.setProgress(0);
        // The whistle plays unless the "pito" preference is set to false.
        if (sharedPref.getBoolean("pito", true)) {
            SoundPool.playWhistle(getApplicationContext());
        }
        if (sharedPref.getBoolean("voz", true)) {
            String speechText = getResources().getString(R.string.pausa);
            ttsManager.initQueue(speechText + ejercicioNext);
        }
        // The same move as the forward button: speech for the next exercise, then Pause_12 with no
        // transition.
        Intent intent = new Intent(MainActivity11.this, Pause_12.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void setUpBottomBanner() {

        // The same request setup is used for the interstitial in requestNewInterstitial.
        AdRequest adRequest = new AdRequest.Builder()
               .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so loading or closing the banner changes nothing on screen.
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
        // Banner calls follow the activity lifecycle so it pauses, resumes and is released along
        // with the screen.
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
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Called once at startup and again after each interstitial closes.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Builds and shows the exit confirmation inside its constructor; callers only create it and
     * keep no reference.
     */
    private class DialogCerrarRutina {
        private DialogCerrarRutina(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Dismissing with back or an outside tap keeps the flags as the caller left them, so
            // the countdown stays paused.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order on exit: open the routine screen, show the interstitial, mark this
                    // screen cancelled so a pending finish does nothing, then close the dialog and
                    // the activity.
                    startActivity(new Intent(getApplicationContext(), Clase6Nivel2Entreno6.class));
                    mInterstitialAd.show();
                    isCanceled = true;
                    dialog.dismiss();
                    finish();
                }
            });

            // Continuing only closes the dialog; the countdown resumes through the main continue
            // button.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }
}

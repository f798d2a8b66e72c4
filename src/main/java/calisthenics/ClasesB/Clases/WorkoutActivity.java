package calisthenics.ClasesB.Clases;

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

import androidx.core.content.ContextCompat;

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

import org.apache.commons.io.IOUtils;

/**
 * A routine's workout: exercise 1, rest, exercise 2, rest, ..., exercise N. Each step is one
 * screen that counts its seconds down and then opens the next step, by starting the workout again
 * with the step in the PASO extra. After the last exercise the routine's screen opens again. Each
 * routine's workouts.MainActivity1 extends this with the routine's data.
 */
public abstract class WorkoutActivity extends AnuncioActivity {

    /** The step: 0 is exercise 1, 1 the rest before exercise 2, 2 exercise 2, and so on. */
    public static final String PASO = "paso";

    private static final int[] FILAS = {R.id.ejer1, R.id.ejer2, R.id.ejer3, R.id.ejer4, R.id.ejer5,
            R.id.ejer6, R.id.ejer7, R.id.ejer8, R.id.ejer9, R.id.ejer10, R.id.ejer11, R.id.ejer12,
            R.id.ejer13, R.id.ejer14, R.id.ejer15};

    private final Class<?> rutina;
    private final int imagen;
    private final Ejercicio[] ejercicios;

    private ProgressBar progressBar;
    private TextView textView;
    private TTSManager ttsManager = null;
    private SharedPreferences sharedPref;
    private GifImageView gifImageView;
    private InterstitialAd mInterstitialAd;

    private boolean isPaused = false;
    private boolean isCanceled = false;
    private boolean detenido = false;
    private long timeRemaining;
    private CountDownTimer timer;

    private int paso;
    private int duration;
    private String ejercicioName;

    protected WorkoutActivity(Class<?> rutina, int imagen, Ejercicio... ejercicios) {
        this.rutina = rutina;
        this.imagen = imagen;
        this.ejercicios = ejercicios;
    }

    /** The step of exercise k, counted from 1. */
    protected static int ejercicio(int k) {
        return 2 * (k - 1);
    }

    /** The step of the rest before exercise k. */
    protected static int pausa(int k) {
        return 2 * k - 3;
    }

    /** The step this screen shows when no PASO extra says otherwise. */
    protected int pasoInicial() {
        return ejercicio(1);
    }

    /** The screen that shows a step. */
    protected Class<?> pantalla(int paso) {
        return getClass();
    }

    /** How long the rest before the given exercise lasts: as long as the exercise. */
    protected int segundosPausa(int k) {
        return ejercicios[k - 1].segundos;
    }

    /** Opens the routine's info dialog; a routine without one has none, and no info button. */
    protected Consumer<Context> info() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        paso = getIntent().getIntExtra(PASO, pasoInicial());
        final boolean esPausa = paso % 2 == 1;
        // On a rest the screen already shows the exercise that follows it.
        final int numero = (paso + 1) / 2 + 1;
        Ejercicio ejercicio = ejercicios[numero - 1];
        ejercicioName = getString(ejercicio.nombre);
        duration = esPausa ? segundosPausa(numero) : ejercicio.segundos;
        timeRemaining = duration * 1000L;

        ImageView infoClases = findViewById(R.id.buttonInfoClases);
        final Consumer<Context> dialogoInfo = info();
        if (dialogoInfo == null) {
            infoClases.setVisibility(View.GONE);
        }
        infoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                dialogoInfo.accept(WorkoutActivity.this);
            }
        });

        ((ImageView) findViewById(R.id.image)).setImageResource(imagen);
        ((TextView) findViewById(R.id.titulo)).setText(ejercicioName);

        gifImageView = findViewById(R.id.gifImageView);
        try (InputStream gifStream = getAssets().open(ejercicio.gif)) {
            gifImageView.setBytes(IOUtils.toByteArray(gifStream));
            gifImageView.startAnimation();
        } catch (IOException ignored) {
        }

        // The row of the current exercise is marked; rows past the routine's length are hidden.
        for (int k = 1; k <= 15; k++) {
            ImageView fila = findViewById(FILAS[k - 1]);
            if (k > ejercicios.length) {
                fila.setVisibility(View.GONE);
            } else if (k == numero && esPausa) {
                fila.setImageResource(R.drawable.ic_ejercicios);
                fila.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);
            } else if (k == numero) {
                fila.setImageResource(R.drawable.ic_tool_8);
            }
        }
        if (esPausa) {
            ((TextView) findViewById(R.id.textPausa)).setText(R.string.preparate);
        }

        LinearLayout info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;
                Intent detailIntent = new Intent(WorkoutActivity.this, DetailActivityClases.class);
                detailIntent.putExtra("titulo", ejercicioName);
                detailIntent.putExtra("desc", getString(ejercicio.desc));
                detailIntent.putExtra("gif", ejercicio.gif);
                detailIntent.putExtra("video", ejercicio.video);
                startActivity(detailIntent);
            }
        });

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        setUpBottomBanner();

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.startAnimation();
                decir(getString(R.string.sn_weiter));
                iniciar(timeRemaining);
            }
        });

        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                decir(getString(R.string.sn_pause));
                isPaused = true;
            }
        });

        ImageView flechaLeft = findViewById(R.id.left);
        if (paso == 0) {
            flechaLeft.setVisibility(View.GONE);
        }
        flechaLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                // Back from an exercise is its rest; back from a rest is the exercise before it.
                decir(esPausa ? getString(ejercicios[numero - 2].nombre) : getString(R.string.pausa) + ejercicioName);
                ir(paso - 1);
            }
        });

        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                anunciarSiguiente();
                ir(paso + 1);
            }
        });

        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogCerrarRutina(WorkoutActivity.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;
                compartir();
            }
        });

        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        ttsManager = new TTSManager();
        ttsManager.init(this);

        iniciar(timeRemaining);

        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /** Counts down from the given time; the timer that ran before stops. */
    private void iniciar(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        isPaused = false;
        isCanceled = false;
        timer = new CountDownTimer(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled) {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    // duration*10 ms is one percent of the step, so this gives 100 down to 0.
                    progressBar.setProgress((int) (millisUntilFinished / (duration * 10)));
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (isPaused || isCanceled) {
                    return;
                }
                progressBar.setProgress(0);
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                anunciarSiguiente();
                ir(paso + 1);
            }
        };
        timer.start();
    }

    /** Says what comes next: after an exercise the rest and the next exercise, after a rest the exercise. */
    private void anunciarSiguiente() {
        if (paso % 2 == 1) {
            decir(ejercicioName);
        } else if (paso / 2 + 1 < ejercicios.length) {
            decir(getString(R.string.pausa) + getString(ejercicios[paso / 2 + 1].nombre));
        }
    }

    private void decir(String texto) {
        if (sharedPref.getBoolean("voz", true)) {
            ttsManager.initQueue(texto);
        }
    }

    /** Opens the given step, or the routine's screen once the last exercise is done. */
    private void ir(int siguiente) {
        if (siguiente > ejercicio(ejercicios.length)) {
            startActivity(new Intent(this, rutina));
        } else {
            startActivity(new Intent(this, pantalla(siguiente)).putExtra(PASO, siguiente));
        }
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        gifImageView.startAnimation();
        if (detenido) {
            detenido = false;
            iniciar(timeRemaining);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        gifImageView.stopAnimation();
        if (!isPaused && !isCanceled) {
            detenido = true;
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog and pauses the countdown instead of leaving the screen.
        new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The exit dialog, shown on construction: Salir returns to the routine's screen and shows the
     * interstitial; close and continue only dismiss it, and the countdown stays paused.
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
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishAffinity();
                    startActivity(new Intent(getApplicationContext(), rutina));
                    mInterstitialAd.show();
                    isCanceled = true;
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
}

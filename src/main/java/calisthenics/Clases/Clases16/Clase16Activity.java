/*
 * Shows a fixed routine of ten exercises and runs a resumable countdown before handing off to the
 * workout screen. onCreate fills the layout with titles, animated GIFs read from assets and fixed
 * durations, hides the unused exercise rows, and wires the buttons. start() builds a timer from
 * timeRemaining. The isPaused and isCanceled flags, set by buttons and lifecycle callbacks, make
 * that timer cancel itself on its next tick while timeRemaining keeps the last value, so a later
 * start() continues from there. When the countdown ends unpaused, it plays optional cues and
 * replaces the task's activities with MainActivity1.
 */
package calisthenics.Clases.Clases16;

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

import calisthenics.Clases.Clases.SoundPool;
import calisthenics.Clases.Clases.helper.CountDownTimer;
import calisthenics.Clases.Clases.helper.TTSManager;
import calisthenics.Clases.Clases16.workouts.MainActivity1;
import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.Clases.Datos.UserSettingsActivity;
import calisthenics.Entrenamientos.RutinasActivity;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase16Activity extends AppCompatActivity {

    /**
     * Registered as a test device in the banner ad request built by setUpBottomBanner.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Assigned in onCreate; the lifecycle callbacks null-check it before forwarding resume, pause
     * and destroy.
     */
    private AdView mBottomBanner;

    private ProgressBar progressBar;
    private SharedPreferences sharedPref;
    private TTSManager ttsManager = null;
    /**
     * Set by the pause, share, edit and exercise taps and by onPause. The running timer checks it
     * on each tick and cancels itself; start() clears it.
     */
    private boolean isPaused = false;
    /**
     * Set by the close and back actions and by exercise taps. Like isPaused, it stops the timer at
     * its next tick and makes onFinish return early, so leaving this screen does not trigger the
     * hand-off.
     */
    private boolean isCanceled = false;
    private TextView textView;
    private TextView textView2;
    /**
     * Milliseconds left in the countdown. It starts at 10000 and is overwritten on every live
     * tick, so start() after a pause resumes from the last shown value rather than from ten
     * seconds.
     */
    private long timeRemaining = 10000;
    /**
     * Only the latest timer is kept. start() cancels it before creating a new one, so repeated
     * taps on continue do not leave two timers updating the views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by onPause only when a countdown was actively running, so that onResume restarts it. It
     * stays false when the user had already paused or left through a button.
     */
    private boolean resumeOnReturn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locking portrait avoids orientation-driven recreation, which would otherwise reset
        // timeRemaining to its initial value.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout provides fifteen exercise rows (layoutEjer01 to layoutEjer15); this screen
        // fills ten and hides the rest further down.
        setContentView(R.layout.activity_clase);

        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_16);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.clases16);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases16);

        ((TextView) findViewById(R.id.text01)).setText(R.string.calist_03);
        ((TextView) findViewById(R.id.text02)).setText(R.string.z79);
        ((TextView) findViewById(R.id.text03)).setText(R.string.calist_08);
        ((TextView) findViewById(R.id.text04)).setText(R.string.z70);
        ((TextView) findViewById(R.id.text05)).setText(R.string.calist_21);
        ((TextView) findViewById(R.id.text06)).setText(R.string.z56);
        ((TextView) findViewById(R.id.text07)).setText(R.string.calist_27);
        ((TextView) findViewById(R.id.text08)).setText(R.string.z43);
        ((TextView) findViewById(R.id.text09)).setText(R.string.calist_09);
        ((TextView) findViewById(R.id.text10)).setText(R.string.z15);


        // Each of the ten blocks reads its GIF from assets fully into memory, passes the bytes to
        // its GifImageView and starts the animation. Try-with-resources closes the stream; if an
        // asset cannot be read, that view stays without an animation and the rest of the screen
        // still loads.
        GifImageView gifImageView01 = (GifImageView) findViewById(R.id.gif01);
        try (InputStream inputStream01 = getAssets().open("calist_03.gif")) {
            byte[] bytes01 = IOUtils.toByteArray(inputStream01);
            gifImageView01.setBytes(bytes01);
            gifImageView01.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView02 = (GifImageView) findViewById(R.id.gif02);
        try (InputStream inputStream02 = getAssets().open("z79.gif")) {
            byte[] bytes02 = IOUtils.toByteArray(inputStream02);
            gifImageView02.setBytes(bytes02);
            gifImageView02.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView03 = (GifImageView) findViewById(R.id.gif03);
        try (InputStream inputStream03 = getAssets().open("calist_08.gif")) {
            byte[] bytes03 = IOUtils.toByteArray(inputStream03);
            gifImageView03.setBytes(bytes03);
            gifImageView03.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView04 = (GifImageView) findViewById(R.id.gif04);
        try (InputStream inputStream04 = getAssets().open("z70.gif")) {
            byte[] bytes04 = IOUtils.toByteArray(inputStream04);
            gifImageView04.setBytes(bytes04);
            gifImageView04.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView05 = (GifImageView) findViewById(R.id.gif05);
        try (InputStream inputStream05 = getAssets().open("calist_21.gif")) {
            byte[] bytes05 = IOUtils.toByteArray(inputStream05);
            gifImageView05.setBytes(bytes05);
            gifImageView05.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView06 = (GifImageView) findViewById(R.id.gif06);
        try (InputStream inputStream06 = getAssets().open("z56.gif")) {
            byte[] bytes06 = IOUtils.toByteArray(inputStream06);
            gifImageView06.setBytes(bytes06);
            gifImageView06.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView07 = (GifImageView) findViewById(R.id.gif07);
        try (InputStream inputStream07 = getAssets().open("calist_27.gif")) {
            byte[] bytes07 = IOUtils.toByteArray(inputStream07);
            gifImageView07.setBytes(bytes07);
            gifImageView07.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView08 = (GifImageView) findViewById(R.id.gif08);
        try (InputStream inputStream08 = getAssets().open("z43.gif")) {
            byte[] bytes08 = IOUtils.toByteArray(inputStream08);
            gifImageView08.setBytes(bytes08);
            gifImageView08.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView09 = (GifImageView) findViewById(R.id.gif09);
        try (InputStream inputStream09 = getAssets().open("calist_09.gif")) {
            byte[] bytes09 = IOUtils.toByteArray(inputStream09);
            gifImageView09.setBytes(bytes09);
            gifImageView09.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView10 = (GifImageView) findViewById(R.id.gif10);
        try (InputStream inputStream10 = getAssets().open("z15.gif")) {
            byte[] bytes10 = IOUtils.toByteArray(inputStream10);
            gifImageView10.setBytes(bytes10);
            gifImageView10.startAnimation();
        } catch (IOException ex) {
        }




        ((TextView) findViewById(R.id.secs01)).setText("40");
        ((TextView) findViewById(R.id.secs02)).setText("40");
        ((TextView) findViewById(R.id.secs03)).setText("40");
        ((TextView) findViewById(R.id.secs04)).setText("40");
        ((TextView) findViewById(R.id.secs05)).setText("40");
        ((TextView) findViewById(R.id.secs06)).setText("40");
        ((TextView) findViewById(R.id.secs07)).setText("40");
        ((TextView) findViewById(R.id.secs08)).setText("40");
        ((TextView) findViewById(R.id.secs09)).setText("40");
        ((TextView) findViewById(R.id.secs10)).setText("40");



        // Rows 11 to 15 are fetched only so they can be hidden below.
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

        // These are resolved once and declared final so the anonymous click listeners can capture
        // them. For several exercises the description extra uses the same resource as the title.
        final String titu01 = getString(R.string.calist_03);
        final String des01 = getString(R.string.calist_03);
        final String titu02 = getString(R.string.z79);
        final String des02 = getString(R.string.Desc_z79);
        final String titu03 = getString(R.string.calist_08);
        final String des03 = getString(R.string.calist_08);
        final String titu04 = getString(R.string.z70);
        final String des04= getString(R.string.Desc_z70);
        final String titu05 = getString(R.string.calist_21);
        final String des05 = getString(R.string.calist_21);
        final String titu06 = getString(R.string.z56);
        final String des06 = getString(R.string.Desc_z56);
        final String titu07 = getString(R.string.calist_27);
        final String des07 = getString(R.string.calist_27);
        final String titu08 = getString(R.string.z43);
        final String des08 = getString(R.string.Desc_z43);
        final String titu09 = getString(R.string.calist_09);
        final String des09 = getString(R.string.calist_09);
        final String titu10 = getString(R.string.z15);
        final String des10 = getString(R.string.Desc_z15);


        // Each exercise row opens the same detail screen with its title, description, GIF asset
        // name and a video id. The flags are set first so a running countdown stops. Because
        // isPaused is already true when onPause runs, resumeOnReturn stays false, and the
        // countdown does not restart on return until continue is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent01 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent01.putExtra("titulo", titu01);
                intent01.putExtra("desc", des01);
                intent01.putExtra("gif", "calist_03.gif");
                intent01.putExtra("video", "fyjwl8SyjPE");
                startActivity(intent01);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent02 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent02.putExtra("titulo", titu02);
                intent02.putExtra("desc", des02);
                intent02.putExtra("gif", "z79.gif");
                intent02.putExtra("video", "p4_2zLcvmLY");
                startActivity(intent02);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent03 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent03.putExtra("titulo", titu03);
                intent03.putExtra("desc", des03);
                intent03.putExtra("gif", "calist_08.gif");
                intent03.putExtra("video", "DU144h68r3w");
                startActivity(intent03);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent04 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent04.putExtra("titulo", titu04);
                intent04.putExtra("desc", des04);
                intent04.putExtra("gif", "z70.gif");
                intent04.putExtra("video", "loYlX3awwt0");
                startActivity(intent04);
            }
        });


        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent05 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent05.putExtra("titulo", titu05);
                intent05.putExtra("desc", des05);
                intent05.putExtra("gif", "calist_21.gif");
                intent05.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent05);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent06 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent06.putExtra("titulo", titu06);
                intent06.putExtra("desc", des06);
                intent06.putExtra("gif", "z56.gif");
                intent06.putExtra("video", "PefclAK8zFk");
                startActivity(intent06);
            }
        });


        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent07 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent07.putExtra("titulo", titu07);
                intent07.putExtra("desc", des07);
                intent07.putExtra("gif", "calist_27.gif");
                intent07.putExtra("video", "AaRNOtVeGHE");
                startActivity(intent07);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent08 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent08.putExtra("titulo", titu08);
                intent08.putExtra("desc", des08);
                intent08.putExtra("gif", "z43.gif");
                intent08.putExtra("video", "4h8Kr1iYGqs");
                startActivity(intent08);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent09 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent09.putExtra("titulo", titu09);
                intent09.putExtra("desc", des09);
                intent09.putExtra("gif", "calist_09.gif");
                intent09.putExtra("video", "0cC58axwr-I");
                startActivity(intent09);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent10 = new Intent(Clase16Activity.this, DetailActivityClases.class);
                intent10.putExtra("titulo", titu10);
                intent10.putExtra("desc", des10);
                intent10.putExtra("gif", "z15.gif");
                intent10.putExtra("video", "SzlE8B9SV6U");
                startActivity(intent10);
            }
        });



        // Only ten exercises are filled in, so the remaining rows are set to GONE and take no
        // space in the list.
        layoutEjer11.setVisibility(View.GONE);
        layoutEjer12.setVisibility(View.GONE);
        layoutEjer13.setVisibility(View.GONE);
        layoutEjer14.setVisibility(View.GONE);
        layoutEjer15.setVisibility(View.GONE);



        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // This must follow the lookup on the previous line, because setUpBottomBanner loads the ad
        // into mBottomBanner.
        setUpBottomBanner();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Turned 180 degrees, the bar is drawn mirrored, so as the countdown lowers progress it
        // empties toward the opposite end from an unrotated bar.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);

        textView2 = (TextView) findViewById(R.id.timer2);
        // Shows the start prompt until the first live tick, which clears this text.
        textView2.setText(R.string.start);

        ttsManager = new TTSManager();
        // The speech helper is set up here, before any button that calls initQueue can be tapped.
        ttsManager.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Canceling before finishing keeps a running timer from reaching onFinish and
                // opening the workout screen after the user has returned to the routines list.
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), RutinasActivity.class));
            }
        });

        ((ImageView) findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only pauses, without canceling. The countdown stops at its next tick, and
                // since isPaused is already set when onPause runs, it is not resumed automatically
                // after the chooser closes.
                isPaused = true;
                String txt = "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, txt);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cuadro de dialogo
                new DialogMenu(Clase16Activity.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with sharing, the countdown stops at its next tick and waits for continue
                // after the settings screen closes.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });



        // Default preferences hold the "voz" and "pito" flags that gate speech and the whistle
        // below; both are read with true as the default when unset.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same action starts the first countdown and resumes it after any pause,
                // continuing from timeRemaining.
                start();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spoken cue is optional, but the pause always happens, taking effect when the
                // timer reaches its next tick.
                if (sharedPref.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(speechText);
                }
                isPaused = true;
            }
        });

        onNewIntent(getIntent());
    } // onCreate





    /**
     * Builds a request that marks DEVICE_ID as a test device and loads it into the bottom banner.
     * The listener's callbacks are empty, so load and close events have no further effect on this
     * screen.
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
    public void onBackPressed() {
        // Mirrors the close button: it cancels first so a pending onFinish cannot launch the
        // workout screen, then returns to the routines list.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, RutinasActivity.class));
    }

    /**
     * A menu dialog that is shown as soon as it is constructed. It offers a close icon and two
     * buttons that open store pages.
     */
    public class DialogMenu {
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, which is called a few
            // lines later.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonApps = (Button) dialog.findViewById(R.id.buttonOtherApps);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page opens through ACTION_VIEW, and the dialog stays open behind it;
                    // only the close icon dismisses it.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(i);
                }
            });
            buttonApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                    startActivity(i);
                }
            });
            dialog.show();
        }
    }


    /**
     * Starts or resumes the countdown from timeRemaining. Both flags are cleared first, because a
     * timer created while either is set would cancel itself on its first tick.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer gets the remaining milliseconds and a 100 ms step. Each live tick updates the
        // seconds label, clears the start prompt, sets the progress and stores the remaining time.
        // For example, with 4560 ms left the label shows 4 and the bar 45.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            public void onTick(long millisUntilFinished) {
                // Pause and cancel are honoured here rather than at the tap, so stopping takes
                // effect on the next tick, and timeRemaining keeps the value from the previous
                // tick.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // Progress counts tenths of a second: the initial 10000 ms gives 100, and 2500
                    // ms gives 25.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                }
            }

            public void onFinish() {
                // A paused or canceled countdown must not hand off. This guard keeps a timer that
                // finishes between the tap and its next tick from opening the workout screen.
                if (isPaused || isCanceled) {
                    return;
                }

                // The whistle and the spoken cue are each gated by their own preference, and both
                // default to on.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // Announces the same string resource used as the first exercise row's title,
                    // just before the workout screen opens.
                    String speechText = getResources().getString(R.string.calist_03);
                    ttsManager.initQueue(speechText);
                }

                progressBar.setProgress(0);
                Intent intent = new Intent(Clase16Activity.this, MainActivity1.class);
                startActivity(intent);
                // Passing zero for both animations suppresses the transition, so the workout
                // screen replaces this one without an animation.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so pressing back from the workout screen does not land here.
                finishAffinity();
            }

        };
        countDownTimer.start(); // the timer is started

        // The start announcement is queued after the timer begins. It plays on every start,
        // including each resume.
        if (sharedPref.getBoolean("voz", true)) {
            String speechText2 = getResources().getString(R.string.start2);
            ttsManager.initQueue(speechText2);
        }
    }


    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only a countdown that onPause itself interrupted is restarted. The flag is cleared first
        // so a later resume does not start it again.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }


    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        super.onPause();
        // Records that the timer was running so onResume can continue it. Setting isPaused does
        // not stop the timer at once; it cancels itself at its next tick, keeping timeRemaining
        // from the previous tick.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }


    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources before the activity goes away.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }




}

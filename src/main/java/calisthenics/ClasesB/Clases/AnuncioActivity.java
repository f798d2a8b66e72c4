/*
 * Gives its subclasses a bottom ad banner and a share action. A subclass calls setUpBottomBanner
 * once its layout is set. The resume, pause and destroy hooks then forward the lifecycle to the
 * banner.
 */
package calisthenics.ClasesB.Clases;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * What the routine screens and workout steps share: the bottom banner, which follows the
 * activity's lifecycle, and the share button's chooser.
 */
public abstract class AnuncioActivity extends AppCompatActivity {

    /**
     * Passed to addTestDevice in this banner's request and in WorkoutActivity's interstitial
     * requests.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Stays null until setUpBottomBanner runs, which is why each lifecycle hook checks it first.
     */
    private AdView mBottomBanner;

    /** Loads the layout's av_bottom_banner; call it after setContentView. */
    protected void setUpBottomBanner() {
        // Needs the layout to contain av_bottom_banner, so this must run after setContentView.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /** Opens the chooser with the store link. */
    protected void compartir() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.workoutapp");
        sendIntent.setType("text/plain");
        // A chooser lets the user pick the receiving app each time, even if a default is set.
        startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when the subclass never set up a banner.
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
}

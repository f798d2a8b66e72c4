package calisthenics.ClasesB.Clases;

import android.content.Context;

import calisthenics.R;

/** Plays the whistle that marks the end of a countdown. */
public class SoundPool {

    private static android.media.SoundPool sPool;
    private static int sWhistle;

    public static void playWhistle(Context context) {
        if (sPool == null) {
            sPool = new android.media.SoundPool.Builder().build();
            // The first whistle plays once its sound has loaded.
            sPool.setOnLoadCompleteListener(new android.media.SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(android.media.SoundPool pool, int sampleId, int status) {
                    pool.play(sampleId, 1, 1, 1, 0, 1);
                }
            });
            sWhistle = sPool.load(context.getApplicationContext(), R.raw.whistle, 1);
        } else {
            sPool.play(sWhistle, 1, 1, 1, 0, 1);
        }
    }
}

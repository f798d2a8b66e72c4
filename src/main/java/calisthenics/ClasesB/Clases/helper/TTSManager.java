package calisthenics.ClasesB.Clases.helper;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Speaks the voice cues through the platform's text-to-speech. One engine, bound to the
 * application, serves every screen: a screen that closes right after queuing a cue leaves no
 * engine of its own bound, and the cue is still said.
 */
public class TTSManager {

    private static TextToSpeech mTts;
    private static Context mApplication;

    public void init(Context context) {
        if (mApplication != context.getApplicationContext()) {
            mApplication = context.getApplicationContext();
            mTts = new TextToSpeech(mApplication, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                }
            });
        }
    }

    /** Speaks the text after whatever is being said. */
    public void initQueue(String text) {
        mTts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }
}

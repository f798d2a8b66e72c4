package calisthenics.ClasesB.Clases.helper;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/** Speaks the voice cues through the platform's text-to-speech. */
public class TTSManager {

    private TextToSpeech mTts;

    public void init(Context context) {
        mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
    }

    /** Speaks the text after whatever is being said. */
    public void initQueue(String text) {
        mTts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }
}

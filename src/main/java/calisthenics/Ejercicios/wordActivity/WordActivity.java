/*
 * Shows one exercise using values stored in the private spWords preferences. onCreate opens them,
 * then mostrar() reads the keys and hands the resolved texts, asset name and video string to the
 * five-argument mostrar. That method fills the views, starts the animation and wires up the video
 * button, and onDestroy stops the animation it started.
 */
package calisthenics.Ejercicios.wordActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the exercise last tapped in a list, as stored in the "spWords" preferences: its name,
 * category, animation and text, and a button that opens its video.
 */
public class WordActivity extends AppCompatActivity {

    protected SharedPreferences mSharedPreferences;
    private GifImageView gifImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before mostrar runs, since mostrar finds its views by id.
        setContentView(R.layout.activity_word);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        mostrar();
    }

    /** Shows the stored exercise. */
    protected void mostrar() {
        // The word, pos and texto keys must hold string resource ids, because each value is passed
        // straight to getString. The preferences are read afresh on every call.
        mostrar(getString(mSharedPreferences.getInt("word", 0)), getString(mSharedPreferences.getInt("pos", 0)),
                getString(mSharedPreferences.getInt("texto", 0)), mSharedPreferences.getString("gif", ""),
                mSharedPreferences.getString("video", ""));
    }

    protected void mostrar(String nombre, String tipo, String texto, String gif, final String video) {
        ((TextView) findViewById(R.id.word)).setText(nombre);
        ((TextView) findViewById(R.id.pos)).setText(tipo);
        ((TextView) findViewById(R.id.texto)).setText(texto);

        gifImageView = findViewById(R.id.gif);
        // If the asset can't be opened or read, the exception is swallowed and startAnimation is
        // never reached.
        try (InputStream gifStream = getAssets().open(gif)) {
            gifImageView.setBytes(IOUtils.toByteArray(gifStream));
            gifImageView.startAnimation();
        } catch (IOException ignored) {
        }

        findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video string is appended to a YouTube watch URL and opened with ACTION_VIEW,
                // so whichever app handles such links shows it. The video parameter is final so
                // that this anonymous listener can capture it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video)));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gifImageView is assigned in mostrar, which onCreate calls unconditionally, so it is set
        // by the time the activity is destroyed.
        gifImageView.stopAnimation();
    }
}

package calisthenics.ClasesB.Clases;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/** One row of a routine: the exercise's name and description strings, animation, video and seconds. */
public class Ejercicio {
    final int nombre;
    final int desc;
    final String gif;
    final String video;
    final int segundos;

    public Ejercicio(int nombre, int desc, String gif, String video, int segundos) {
        this.nombre = nombre;
        this.desc = desc;
        this.gif = gif;
        this.video = video;
        this.segundos = segundos;
    }

    /**
     * Fills the rows of layout filas_ejercicios (animation, name, seconds) with the routine's
     * exercises and hides the rows past them.
     */
    static void mostrar(ViewGroup filas, Ejercicio[] ejercicios) {
        for (int k = 0; k < filas.getChildCount(); k++) {
            ViewGroup fila = (ViewGroup) filas.getChildAt(k);
            if (k >= ejercicios.length) {
                fila.setVisibility(View.GONE);
                continue;
            }
            GifImageView gif = (GifImageView) fila.getChildAt(0);
            try (InputStream in = fila.getContext().getAssets().open(ejercicios[k].gif)) {
                gif.setBytes(IOUtils.toByteArray(in));
                gif.startAnimation();
            } catch (IOException ignored) {
            }
            ((TextView) fila.getChildAt(1)).setText(ejercicios[k].nombre);
            ((TextView) fila.getChildAt(2)).setText(String.valueOf(ejercicios[k].segundos));
        }
    }
}

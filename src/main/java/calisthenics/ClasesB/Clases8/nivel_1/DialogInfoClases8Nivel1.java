/*
 * Builds and immediately shows an untitled, cancelable info dialog that lists one routine's
 * exercise rows. The constructor does all the work: it fills ten text rows with the same string
 * resource and loads the same GIF asset into ten GifImageViews through leerAsset. It then sets ten
 * seconds labels to "30", hides rows eleven to fifteen and shows the dialog. Callers only
 * construct it and need not keep the instance, because it holds no fields.
 */
package calisthenics.ClasesB.Clases8.nivel_1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class DialogInfoClases8Nivel1 {

    /**
     * Everything happens inside the constructor. The Dialog is referenced only by locals and by
     * the close listener, so the object needs no later calls. A layout missing any looked-up id
     * makes findViewById return null, and the next call on that view throws NullPointerException.
     */
    public DialogInfoClases8Nivel1(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The no-title feature is requested before setContentView, because Android rejects window
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background means only the layout's own drawing is visible instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);

        // The close image is the explicit way out; setCancelable(true) also lets the back key
        // dismiss the dialog.
        ImageView cerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The ten exercise labels text01 to text10 all receive the same string resource, so every
        // row shows identical text.
        final TextView ejercicio01 = (TextView) dialog.findViewById(R.id.text01);
        ejercicio01.setText(R.string.calist_32);

        final TextView ejercicio02 = (TextView) dialog.findViewById(R.id.text02);
        ejercicio02.setText(R.string.calist_32);

        final TextView ejercicio03 = (TextView) dialog.findViewById(R.id.text03);
        ejercicio03.setText(R.string.calist_32);

        final TextView ejercicio04 = (TextView) dialog.findViewById(R.id.text04);
        ejercicio04.setText(R.string.calist_32);

        final TextView ejercicio05 = (TextView) dialog.findViewById(R.id.text05);
        ejercicio05.setText(R.string.calist_32);

        final TextView ejercicio06 = (TextView) dialog.findViewById(R.id.text06);
        ejercicio06.setText(R.string.calist_32);

        final TextView ejercicio07 = (TextView) dialog.findViewById(R.id.text07);
        ejercicio07.setText(R.string.calist_32);

        final TextView ejercicio08 = (TextView) dialog.findViewById(R.id.text08);
        ejercicio08.setText(R.string.calist_32);

        final TextView ejercicio09 = (TextView) dialog.findViewById(R.id.text09);
        ejercicio09.setText(R.string.calist_32);

        final TextView ejercicio10 = (TextView) dialog.findViewById(R.id.text10);
        ejercicio10.setText(R.string.calist_32);

        // Each GIF row reads the asset separately. An IOException skips only that row's setBytes
        // and startAnimation, so that view stays blank while the other rows still animate.
        GifImageView gifImageView01 = (GifImageView) dialog.findViewById(R.id.gif01);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            // Bytes must be set before startAnimation so the view has frames to play.
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView02 = (GifImageView) dialog.findViewById(R.id.gif02);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView03 = (GifImageView) dialog.findViewById(R.id.gif03);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView04 = (GifImageView) dialog.findViewById(R.id.gif04);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView05 = (GifImageView) dialog.findViewById(R.id.gif05);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView06 = (GifImageView) dialog.findViewById(R.id.gif06);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView07 = (GifImageView) dialog.findViewById(R.id.gif07);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView08 = (GifImageView) dialog.findViewById(R.id.gif08);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView09 = (GifImageView) dialog.findViewById(R.id.gif09);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView10 = (GifImageView) dialog.findViewById(R.id.gif10);
        try {
            byte[] bytes = leerAsset(context, "calist_32.gif");
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        } catch (IOException ex) {
        }

        // The seconds labels get a literal "30" rather than a resource, so every row shows the
        // same number in any locale.
        final TextView secs01 = (TextView) dialog.findViewById(R.id.secs01);
        secs01.setText("30");

        final TextView secs02 = (TextView) dialog.findViewById(R.id.secs02);
        secs02.setText("30");

        final TextView secs03 = (TextView) dialog.findViewById(R.id.secs03);
        secs03.setText("30");

        final TextView secs04 = (TextView) dialog.findViewById(R.id.secs04);
        secs04.setText("30");

        final TextView secs05 = (TextView) dialog.findViewById(R.id.secs05);
        secs05.setText("30");

        final TextView secs06 = (TextView) dialog.findViewById(R.id.secs06);
        secs06.setText("30");

        final TextView secs07 = (TextView) dialog.findViewById(R.id.secs07);
        secs07.setText("30");

        final TextView secs08 = (TextView) dialog.findViewById(R.id.secs08);
        secs08.setText("30");

        final TextView secs09 = (TextView) dialog.findViewById(R.id.secs09);
        secs09.setText("30");

        final TextView secs10 = (TextView) dialog.findViewById(R.id.secs10);
        secs10.setText("30");

        // All fifteen row containers are looked up, but only rows eleven to fifteen are changed
        // below. Rows one to ten keep whatever visibility the layout gives them.
        LinearLayout ejer01 = (LinearLayout) dialog.findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = (LinearLayout) dialog.findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = (LinearLayout) dialog.findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = (LinearLayout) dialog.findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = (LinearLayout) dialog.findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = (LinearLayout) dialog.findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = (LinearLayout) dialog.findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = (LinearLayout) dialog.findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = (LinearLayout) dialog.findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = (LinearLayout) dialog.findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = (LinearLayout) dialog.findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = (LinearLayout) dialog.findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = (LinearLayout) dialog.findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = (LinearLayout) dialog.findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = (LinearLayout) dialog.findViewById(R.id.layoutEjer15);

        // GONE, unlike INVISIBLE, also removes the rows' space, so the list collapses to ten
        // entries.
        ejer11.setVisibility(View.GONE);
        ejer12.setVisibility(View.GONE);
        ejer13.setVisibility(View.GONE);
        ejer14.setVisibility(View.GONE);
        ejer15.setVisibility(View.GONE);

        // The dialog is shown last, so every label and GIF is already set when it appears.
        dialog.show();
    }

    /**
     * Reads a whole file from the app's assets folder into memory. If open throws, for example for
     * a missing name, nothing was opened and the IOException reaches the caller. Once open
     * succeeds, the finally block closes the stream whether or not IOUtils.toByteArray throws.
     */
    private static byte[] leerAsset(Context context, String nombre) throws IOException {
        InputStream in = context.getAssets().open(nombre);
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }
}

/*
 * Builds and shows, inside its constructor, a dialog that lists the fifteen exercises of this
 * workout. Row i gets a name string in text i, an animated GIF read from the app assets into gif
 * i, and a fixed "40" in secs i. The private readAsset helper turns each asset file into the byte
 * array the GIF views take. The string resource and the asset file of each row share the same base
 * name, so rows 3 and 15 both show calist_07. Creating the object is the whole effect, so no
 * reference needs keeping.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_15;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Has no fields and nothing to call; callers construct it, as Pause_10 does from its info button,
 * and drop the instance.
 */
public class DialogInfoClases6Nivel2Entreno15 {

    /**
     * Needs a context that can host a window, such as an Activity, and runs on the UI thread; the
     * dialog is already visible when the constructor returns.
     */
    public DialogInfoClases6Nivel2Entreno15(final Context context) {
        super();

        final Dialog dialog = new Dialog(context);
        // The no-title feature is requested before setContentView, the order Android requires for
        // window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Besides the close icon, the back key and outside taps may also dismiss it.
        dialog.setCancelable(true);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);

        // The close icon only dismisses and tells the caller nothing, so a screen that paused
        // itself before opening this dialog stays paused afterwards.
        ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ((TextView) dialog.findViewById(R.id.text01)).setText(R.string.calist_27);
        ((TextView) dialog.findViewById(R.id.text02)).setText(R.string.z33);
        ((TextView) dialog.findViewById(R.id.text03)).setText(R.string.calist_07);
        ((TextView) dialog.findViewById(R.id.text04)).setText(R.string.z39);
        ((TextView) dialog.findViewById(R.id.text05)).setText(R.string.z43);
        ((TextView) dialog.findViewById(R.id.text06)).setText(R.string.calist_02);
        ((TextView) dialog.findViewById(R.id.text07)).setText(R.string.calist_18);
        ((TextView) dialog.findViewById(R.id.text08)).setText(R.string.z55);
        ((TextView) dialog.findViewById(R.id.text09)).setText(R.string.z64);
        ((TextView) dialog.findViewById(R.id.text10)).setText(R.string.calist_25);
        ((TextView) dialog.findViewById(R.id.text11)).setText(R.string.z74);
        ((TextView) dialog.findViewById(R.id.text12)).setText(R.string.calist_03);
        ((TextView) dialog.findViewById(R.id.text13)).setText(R.string.z83);
        ((TextView) dialog.findViewById(R.id.text14)).setText(R.string.z32);
        ((TextView) dialog.findViewById(R.id.text15)).setText(R.string.calist_07);

        // Each GIF row repeats the same steps: read the asset bytes, hand them to the view, then
        // start the animation. If the asset cannot be opened or read, the IOException is caught
        // here, only that row stays without animation, and the remaining rows still load.
        GifImageView gifImageView01 = (GifImageView) dialog.findViewById(R.id.gif01);
        try {
            byte[] bytes = readAsset(context, "calist_27.gif");
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView02 = (GifImageView) dialog.findViewById(R.id.gif02);
        try {
            byte[] bytes = readAsset(context, "z33.gif");
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView03 = (GifImageView) dialog.findViewById(R.id.gif03);
        try {
            byte[] bytes = readAsset(context, "calist_07.gif");
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView04 = (GifImageView) dialog.findViewById(R.id.gif04);
        try {
            byte[] bytes = readAsset(context, "z39.gif");
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView05 = (GifImageView) dialog.findViewById(R.id.gif05);
        try {
            byte[] bytes = readAsset(context, "z43.gif");
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView06 = (GifImageView) dialog.findViewById(R.id.gif06);
        try {
            byte[] bytes = readAsset(context, "calist_02.gif");
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView07 = (GifImageView) dialog.findViewById(R.id.gif07);
        try {
            byte[] bytes = readAsset(context, "calist_18.gif");
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView08 = (GifImageView) dialog.findViewById(R.id.gif08);
        try {
            byte[] bytes = readAsset(context, "z55.gif");
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView09 = (GifImageView) dialog.findViewById(R.id.gif09);
        try {
            byte[] bytes = readAsset(context, "z64.gif");
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView10 = (GifImageView) dialog.findViewById(R.id.gif10);
        try {
            byte[] bytes = readAsset(context, "calist_25.gif");
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView11 = (GifImageView) dialog.findViewById(R.id.gif11);
        try {
            byte[] bytes = readAsset(context, "z74.gif");
            gifImageView11.setBytes(bytes);
            gifImageView11.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView12 = (GifImageView) dialog.findViewById(R.id.gif12);
        try {
            byte[] bytes = readAsset(context, "calist_03.gif");
            gifImageView12.setBytes(bytes);
            gifImageView12.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView13 = (GifImageView) dialog.findViewById(R.id.gif13);
        try {
            byte[] bytes = readAsset(context, "z83.gif");
            gifImageView13.setBytes(bytes);
            gifImageView13.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView14 = (GifImageView) dialog.findViewById(R.id.gif14);
        try {
            byte[] bytes = readAsset(context, "z32.gif");
            gifImageView14.setBytes(bytes);
            gifImageView14.startAnimation();
        } catch (IOException e) {

        }

        GifImageView gifImageView15 = (GifImageView) dialog.findViewById(R.id.gif15);
        try {
            // Row 15 reuses calist_07.gif, the same file as row 3, read again into its own byte
            // array.
            byte[] bytes = readAsset(context, "calist_07.gif");
            gifImageView15.setBytes(bytes);
            gifImageView15.startAnimation();
        } catch (IOException e) {

        }

        ((TextView) dialog.findViewById(R.id.secs01)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs02)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs03)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs04)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs05)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs06)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs07)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs08)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs09)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs10)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs11)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs12)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs13)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs14)).setText("40");
        ((TextView) dialog.findViewById(R.id.secs15)).setText("40");

        // Shown only after every row is filled; all fifteen assets have been read on the calling
        // thread by this point.
        dialog.show();

    }

    /**
     * Opens an asset by file name and returns its whole contents through IOUtils.toByteArray; the
     * finally block closes the stream whether reading succeeds or throws, and any IOException from
     * open or read reaches the caller.
     */
    private static byte[] readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }

}

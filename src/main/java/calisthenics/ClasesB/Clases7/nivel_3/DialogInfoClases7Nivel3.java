/*
 * Builds and shows a cancelable, title-less dialog as soon as an instance is constructed, so a
 * caller only writes `new DialogInfoClases7Nivel3(context)` and keeps no reference. The
 * constructor inflates a layout of fifteen numbered rows. It fills every row's text with the same
 * string resource, loads the same animated GIF asset into every row's GifImageView through
 * readAndClose, and writes "50" into every row's seconds label. It then shows the dialog, and the
 * close image dismisses it.
 */
package calisthenics.ClasesB.Clases7.nivel_3;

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
 * Holds no fields; each instance exists only to run the constructor once, and the Dialog it
 * creates is reachable afterwards only through its own listeners.
 */
public class DialogInfoClases7Nivel3 {

    /**
     * The context must be able to host a dialog window; the caller shown here passes its Activity.
     */
    public DialogInfoClases7Nivel3(Context context) {
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before content is added, so this call stays ahead of
        // setContentView or Android throws at runtime.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every findViewById below depends on this layout declaring the matching ids; an id the
        // layout lacks yields null, and the next setText or setOnClickListener throws a
        // NullPointerException.
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);

        // The close control is an ImageView, cast from the generic View that findViewById returns.
        ImageView buttonClosed = (ImageView) dialog.findViewById(R.id.buttonCerrar);

        buttonClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing only hides and releases the window; nothing else reacts, so a paused
                // caller stays paused until it resumes itself.
                dialog.dismiss();
            }
        });

        // Rows are matched by number: text01 goes with gif01 and secs01, and so on up to 15, and
        // all fifteen rows get the same string here.
        TextView text01 = (TextView) dialog.findViewById(R.id.text01);
        text01.setText(R.string.calist_06);

        TextView text02 = (TextView) dialog.findViewById(R.id.text02);
        text02.setText(R.string.calist_06);

        TextView text03 = (TextView) dialog.findViewById(R.id.text03);
        text03.setText(R.string.calist_06);

        TextView text04 = (TextView) dialog.findViewById(R.id.text04);
        text04.setText(R.string.calist_06);

        TextView text05 = (TextView) dialog.findViewById(R.id.text05);
        text05.setText(R.string.calist_06);

        TextView text06 = (TextView) dialog.findViewById(R.id.text06);
        text06.setText(R.string.calist_06);

        TextView text07 = (TextView) dialog.findViewById(R.id.text07);
        text07.setText(R.string.calist_06);

        TextView text08 = (TextView) dialog.findViewById(R.id.text08);
        text08.setText(R.string.calist_06);

        TextView text09 = (TextView) dialog.findViewById(R.id.text09);
        text09.setText(R.string.calist_06);

        TextView text10 = (TextView) dialog.findViewById(R.id.text10);
        text10.setText(R.string.calist_06);

        TextView text11 = (TextView) dialog.findViewById(R.id.text11);
        text11.setText(R.string.calist_06);

        TextView text12 = (TextView) dialog.findViewById(R.id.text12);
        text12.setText(R.string.calist_06);

        TextView text13 = (TextView) dialog.findViewById(R.id.text13);
        text13.setText(R.string.calist_06);

        TextView text14 = (TextView) dialog.findViewById(R.id.text14);
        text14.setText(R.string.calist_06);

        TextView text15 = (TextView) dialog.findViewById(R.id.text15);
        text15.setText(R.string.calist_06);


        // Each GIF block opens a fresh stream on the same asset and reads the whole file into its
        // own byte array, so fifteen separate copies of the GIF stay in memory while the dialog is
        // alive.
        GifImageView gifImageView01 = (GifImageView) dialog.findViewById(R.id.gif01);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            // The bytes are handed to the view before startAnimation so the view has frames to
            // play when the animation begins.
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException ex) {
        }


        GifImageView gifImageView02 = (GifImageView) dialog.findViewById(R.id.gif02);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView03 = (GifImageView) dialog.findViewById(R.id.gif03);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView04 = (GifImageView) dialog.findViewById(R.id.gif04);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView05 = (GifImageView) dialog.findViewById(R.id.gif05);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView06 = (GifImageView) dialog.findViewById(R.id.gif06);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView07 = (GifImageView) dialog.findViewById(R.id.gif07);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView08 = (GifImageView) dialog.findViewById(R.id.gif08);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView09 = (GifImageView) dialog.findViewById(R.id.gif09);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView10 = (GifImageView) dialog.findViewById(R.id.gif10);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        } catch (IOException ex) {
        }


        // This block is identical to the others apart from the view id; each row's load runs on
        // its own, so one failing row does not stop the others.
        GifImageView gifImageView11 = (GifImageView) dialog.findViewById(R.id.gif11);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView11.setBytes(bytes);
            gifImageView11.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView12 = (GifImageView) dialog.findViewById(R.id.gif12);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView12.setBytes(bytes);
            gifImageView12.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView13 = (GifImageView) dialog.findViewById(R.id.gif13);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView13.setBytes(bytes);
            gifImageView13.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView14 = (GifImageView) dialog.findViewById(R.id.gif14);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView14.setBytes(bytes);
            gifImageView14.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView15 = (GifImageView) dialog.findViewById(R.id.gif15);
        try {
            InputStream inputStream = context.getAssets().open("calist_06.gif");
            byte[] bytes = readAndClose(inputStream);
            gifImageView15.setBytes(bytes);
            gifImageView15.startAnimation();
        } catch (IOException ex) {
        }

        // The seconds labels receive the literal "50", the same count that Pause_10 uses for its
        // countdown length; neither value is read from the other.
        TextView secs01 = (TextView) dialog.findViewById(R.id.secs01);
        secs01.setText("50");

        TextView secs02 = (TextView) dialog.findViewById(R.id.secs02);
        secs02.setText("50");

        TextView secs03 = (TextView) dialog.findViewById(R.id.secs03);
        secs03.setText("50");

        TextView secs04 = (TextView) dialog.findViewById(R.id.secs04);
        secs04.setText("50");

        TextView secs05 = (TextView) dialog.findViewById(R.id.secs05);
        secs05.setText("50");

        TextView secs06 = (TextView) dialog.findViewById(R.id.secs06);
        secs06.setText("50");

        TextView secs07 = (TextView) dialog.findViewById(R.id.secs07);
        secs07.setText("50");

        TextView secs08 = (TextView) dialog.findViewById(R.id.secs08);
        secs08.setText("50");

        TextView secs09 = (TextView) dialog.findViewById(R.id.secs09);
        secs09.setText("50");

        TextView secs10 = (TextView) dialog.findViewById(R.id.secs10);
        secs10.setText("50");

        TextView secs11 = (TextView) dialog.findViewById(R.id.secs11);
        secs11.setText("50");

        TextView secs12 = (TextView) dialog.findViewById(R.id.secs12);
        secs12.setText("50");

        TextView secs13 = (TextView) dialog.findViewById(R.id.secs13);
        secs13.setText("50");

        TextView secs14 = (TextView) dialog.findViewById(R.id.secs14);
        secs14.setText("50");

        TextView secs15 = (TextView) dialog.findViewById(R.id.secs15);
        secs15.setText("50");

        // show runs last, after every row is filled and every animation started, so the dialog
        // appears fully populated.
        dialog.show();

    }

    /**
     * Reads the whole stream into memory with IOUtils.toByteArray and closes it in finally, so the
     * asset stream is released whether the read succeeds or throws. An IOException from the read
     * still reaches the caller's catch after the close runs; if close itself throws, that
     * exception is the one the caller sees.
     */
    private static byte[] readAndClose(InputStream inputStream) throws IOException {
        try {
            return IOUtils.toByteArray(inputStream);
        } finally {
            inputStream.close();
        }
    }
}

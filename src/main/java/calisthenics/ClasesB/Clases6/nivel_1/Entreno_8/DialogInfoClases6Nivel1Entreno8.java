/*
 * Builds and immediately shows a dialog that lists fifteen exercises. Each row holds a localized
 * name, an animated GIF read from the app's assets and the fixed label "35". All the work happens
 * in the constructor: it sets up the window and close button, fills the fifteen name views, loads
 * and starts the fifteen GIFs through readAsset, fills the fifteen time labels and finally calls
 * show. Nothing is stored in fields, so the caller only constructs the object. Rows are matched by
 * number: resource calist_NN and asset calist_NN.gif go into views textKK, gifKK and secsKK of the
 * same row KK.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_8;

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
 * Holds no state, so constructing it is the whole call. The context must be able to host a window,
 * such as an Activity, because a Dialog is created and shown on it.
 */
public class DialogInfoClases6Nivel1Entreno8 {
    public DialogInfoClases6Nivel1Entreno8(Context context) {
        // Declared final so the anonymous close listener below can capture it and dismiss the same
        // dialog.
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only what the layout itself draws, without the
        // default dialog frame colour.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every findViewById below assumes this layout defines that id. A missing id returns null,
        // and the following setText or setBytes then throws NullPointerException.
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);

        // The close icon only dismisses the dialog and calls nothing back. A host that paused
        // itself before opening this dialog, as Pause_10 does, is not told when it closes.
        ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The names come from selected calist_ resources, not a continuous range, and their order
        // decides the row each one fills. For example, the sixth entry is calist_13, so row 6
        // shows that text, and the sixth GIF below must be calist_13.gif to match.
        String calisthenics_01 = context.getString(R.string.calist_02);
        String calisthenics_02 = context.getString(R.string.calist_03);
        String calisthenics_03 = context.getString(R.string.calist_05);
        String calisthenics_04 = context.getString(R.string.calist_07);
        String calisthenics_05 = context.getString(R.string.calist_08);
        String calisthenics_06 = context.getString(R.string.calist_13);
        String calisthenics_07 = context.getString(R.string.calist_15);
        String calisthenics_08 = context.getString(R.string.calist_17);
        String calisthenics_09 = context.getString(R.string.calist_19);
        String calisthenics_10 = context.getString(R.string.calist_21);
        String calisthenics_11 = context.getString(R.string.calist_25);
        String calisthenics_12 = context.getString(R.string.calist_27);
        String calisthenics_13 = context.getString(R.string.calist_28);
        String calisthenics_14 = context.getString(R.string.calist_32);
        String calisthenics_15 = context.getString(R.string.calist_36);

        // These names are opened from the root of the assets folder and must match the file names
        // exactly, including case. Otherwise that row's GIF stays empty.
        String gif01 = "calist_02.gif";
        String gif02 = "calist_03.gif";
        String gif03 = "calist_05.gif";
        String gif04 = "calist_07.gif";
        String gif05 = "calist_08.gif";
        String gif06 = "calist_13.gif";
        String gif07 = "calist_15.gif";
        String gif08 = "calist_17.gif";
        String gif09 = "calist_19.gif";
        String gif010 = "calist_21.gif";
        String gif011 = "calist_25.gif";
        String gif012 = "calist_27.gif";
        String gif013 = "calist_28.gif";
        String gif014 = "calist_32.gif";
        String gif015 = "calist_36.gif";

        // Every row gets the same value, and each goes into its own secsKK view. Changing one row
        // means editing only its own variable here.
        String activity01 = "35";
        String activity02 = "35";
        String activity03 = "35";
        String activity04 = "35";
        String activity05 = "35";
        String activity06 = "35";
        String activity07 = "35";
        String activity08 = "35";
        String activity09 = "35";
        String activity010 = "35";
        String activity011 = "35";
        String activity012 = "35";
        String activity013 = "35";
        String activity014 = "35";
        String activity015 = "35";

        // Views are filled by matching number, so text10 receives calisthenics_10. Swapping two
        // entries in the lists above swaps those rows on screen.
        TextView text01 = (TextView) dialog.findViewById(R.id.text01);
        text01.setText(calisthenics_01);

        TextView text02 = (TextView) dialog.findViewById(R.id.text02);
        text02.setText(calisthenics_02);

        TextView text03 = (TextView) dialog.findViewById(R.id.text03);
        text03.setText(calisthenics_03);

        TextView text04 = (TextView) dialog.findViewById(R.id.text04);
        text04.setText(calisthenics_04);

        TextView text05 = (TextView) dialog.findViewById(R.id.text05);
        text05.setText(calisthenics_05);

        TextView text06 = (TextView) dialog.findViewById(R.id.text06);
        text06.setText(calisthenics_06);

        TextView text07 = (TextView) dialog.findViewById(R.id.text07);
        text07.setText(calisthenics_07);

        TextView text08 = (TextView) dialog.findViewById(R.id.text08);
        text08.setText(calisthenics_08);

        TextView text09 = (TextView) dialog.findViewById(R.id.text09);
        text09.setText(calisthenics_09);

        TextView text10 = (TextView) dialog.findViewById(R.id.text10);
        text10.setText(calisthenics_10);

        TextView text11 = (TextView) dialog.findViewById(R.id.text11);
        text11.setText(calisthenics_11);

        TextView text12 = (TextView) dialog.findViewById(R.id.text12);
        text12.setText(calisthenics_12);

        TextView text13 = (TextView) dialog.findViewById(R.id.text13);
        text13.setText(calisthenics_13);

        TextView text14 = (TextView) dialog.findViewById(R.id.text14);
        text14.setText(calisthenics_14);

        TextView text15 = (TextView) dialog.findViewById(R.id.text15);
        text15.setText(calisthenics_15);

        // Each GIF block stands alone. An IOException for one asset skips only that view's
        // setBytes and startAnimation, and the following rows still load. Each file is read fully
        // into memory on the calling thread before its animation starts.
        GifImageView gifImageView = (GifImageView) dialog.findViewById(R.id.gif01);
        try {
            byte[] gifBytes = readAsset(context, gif01);
            gifImageView.setBytes(gifBytes);
            gifImageView.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView2 = (GifImageView) dialog.findViewById(R.id.gif02);
        try {
            byte[] gifBytes = readAsset(context, gif02);
            gifImageView2.setBytes(gifBytes);
            gifImageView2.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView3 = (GifImageView) dialog.findViewById(R.id.gif03);
        try {
            byte[] gifBytes = readAsset(context, gif03);
            gifImageView3.setBytes(gifBytes);
            gifImageView3.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView4 = (GifImageView) dialog.findViewById(R.id.gif04);
        try {
            byte[] gifBytes = readAsset(context, gif04);
            gifImageView4.setBytes(gifBytes);
            gifImageView4.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView5 = (GifImageView) dialog.findViewById(R.id.gif05);
        try {
            byte[] gifBytes = readAsset(context, gif05);
            gifImageView5.setBytes(gifBytes);
            gifImageView5.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView6 = (GifImageView) dialog.findViewById(R.id.gif06);
        try {
            byte[] gifBytes = readAsset(context, gif06);
            gifImageView6.setBytes(gifBytes);
            gifImageView6.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView7 = (GifImageView) dialog.findViewById(R.id.gif07);
        try {
            byte[] gifBytes = readAsset(context, gif07);
            gifImageView7.setBytes(gifBytes);
            gifImageView7.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView8 = (GifImageView) dialog.findViewById(R.id.gif08);
        try {
            byte[] gifBytes = readAsset(context, gif08);
            gifImageView8.setBytes(gifBytes);
            gifImageView8.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView9 = (GifImageView) dialog.findViewById(R.id.gif09);
        try {
            byte[] gifBytes = readAsset(context, gif09);
            gifImageView9.setBytes(gifBytes);
            gifImageView9.startAnimation();
        } catch (IOException e) {
        }

        // The variable for row 10 is named gif010 while the view id is gif10. Both refer to the
        // tenth row, and rows 11 to 15 follow the same pattern.
        GifImageView gifImageView10 = (GifImageView) dialog.findViewById(R.id.gif10);
        try {
            byte[] gifBytes = readAsset(context, gif010);
            gifImageView10.setBytes(gifBytes);
            gifImageView10.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView11 = (GifImageView) dialog.findViewById(R.id.gif11);
        try {
            byte[] gifBytes = readAsset(context, gif011);
            gifImageView11.setBytes(gifBytes);
            gifImageView11.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView12 = (GifImageView) dialog.findViewById(R.id.gif12);
        try {
            byte[] gifBytes = readAsset(context, gif012);
            gifImageView12.setBytes(gifBytes);
            gifImageView12.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView13 = (GifImageView) dialog.findViewById(R.id.gif13);
        try {
            byte[] gifBytes = readAsset(context, gif013);
            gifImageView13.setBytes(gifBytes);
            gifImageView13.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView14 = (GifImageView) dialog.findViewById(R.id.gif14);
        try {
            byte[] gifBytes = readAsset(context, gif014);
            gifImageView14.setBytes(gifBytes);
            gifImageView14.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView15 = (GifImageView) dialog.findViewById(R.id.gif15);
        try {
            byte[] gifBytes = readAsset(context, gif015);
            gifImageView15.setBytes(gifBytes);
            gifImageView15.startAnimation();
        } catch (IOException e) {
        }

        // The time labels are filled after the GIFs. This order has no visible effect, because
        // nothing is on screen until show is called.
        TextView time01 = (TextView) dialog.findViewById(R.id.secs01);
        time01.setText(activity01);

        TextView time02 = (TextView) dialog.findViewById(R.id.secs02);
        time02.setText(activity02);

        TextView time03 = (TextView) dialog.findViewById(R.id.secs03);
        time03.setText(activity03);

        TextView time04 = (TextView) dialog.findViewById(R.id.secs04);
        time04.setText(activity04);

        TextView time05 = (TextView) dialog.findViewById(R.id.secs05);
        time05.setText(activity05);

        TextView time06 = (TextView) dialog.findViewById(R.id.secs06);
        time06.setText(activity06);

        TextView time07 = (TextView) dialog.findViewById(R.id.secs07);
        time07.setText(activity07);

        TextView time08 = (TextView) dialog.findViewById(R.id.secs08);
        time08.setText(activity08);

        TextView time09 = (TextView) dialog.findViewById(R.id.secs09);
        time09.setText(activity09);

        TextView time10 = (TextView) dialog.findViewById(R.id.secs10);
        time10.setText(activity010);

        TextView time11 = (TextView) dialog.findViewById(R.id.secs11);
        time11.setText(activity011);

        TextView time12 = (TextView) dialog.findViewById(R.id.secs12);
        time12.setText(activity012);

        TextView time13 = (TextView) dialog.findViewById(R.id.secs13);
        time13.setText(activity013);

        TextView time14 = (TextView) dialog.findViewById(R.id.secs14);
        time14.setText(activity014);

        TextView time15 = (TextView) dialog.findViewById(R.id.secs15);
        time15.setText(activity015);

        // Shown only after every view is filled, so the list never appears half populated. The GIF
        // animations were already started while the dialog was hidden.
        dialog.show();
    }

    /**
     * Reads a whole asset into a byte array. The finally block closes the stream whether
     * toByteArray returns or throws, so a failed read does not leave the stream open. An
     * IOException from open or from the read passes up to the caller, which catches it separately
     * for each row.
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

/*
 * Builds and immediately shows a modal card listing the exercises of this routine. The constructor
 * does all the work, so callers just write new DialogInfoClases9Nivel2(context) and keep no
 * reference to it. Eight exercise rows get the same text resource, the same looping GIF from
 * assets and a 30-second duration. Rows nine to fifteen of the shared layout are hidden. Each GIF
 * is loaded through readAsset, and the close icon is the only control wired here besides the
 * standard cancel gestures.
 */
package calisthenics.ClasesB.Clases9.nivel_2;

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

public class DialogInfoClases9Nivel2 {

    public DialogInfoClases9Nivel2(Context context) {
        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, because a window rejects
        // feature requests once its content is set, so these two calls cannot swap places.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable means the back key also dismisses the dialog, in addition to the close icon
        // wired below.
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The layout holds fifteen exercise rows and this routine fills only the first eight, each
        // with the same name string.
        TextView txt01 = dialog.findViewById(R.id.text01);
        txt01.setText(R.string.calist_28);
        TextView txt02 = dialog.findViewById(R.id.text02);
        txt02.setText(R.string.calist_28);
        TextView txt03 = dialog.findViewById(R.id.text03);
        txt03.setText(R.string.calist_28);
        TextView txt04 = dialog.findViewById(R.id.text04);
        txt04.setText(R.string.calist_28);
        TextView txt05 = dialog.findViewById(R.id.text05);
        txt05.setText(R.string.calist_28);
        TextView txt06 = dialog.findViewById(R.id.text06);
        txt06.setText(R.string.calist_28);
        TextView txt07 = dialog.findViewById(R.id.text07);
        txt07.setText(R.string.calist_28);
        TextView txt08 = dialog.findViewById(R.id.text08);
        txt08.setText(R.string.calist_28);


        // Each GIF is read into its own byte array. If the asset cannot be opened or read, the
        // IOException is swallowed, that row shows no animation and the rest of the dialog still
        // appears.
        GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
        try {
            byte[] bytes01 = readAsset(context, "calist_28.gif");
            gifImageView01.setBytes(bytes01);
            gifImageView01.startAnimation();
        } catch (IOException ignore) {
        }

        GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
        try {
            byte[] bytes02 = readAsset(context, "calist_28.gif");
            gifImageView02.setBytes(bytes02);
            gifImageView02.startAnimation();
        } catch (IOException ignore) {
        }

        GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
        try {
            byte[] bytes03 = readAsset(context, "calist_28.gif");
            gifImageView03.setBytes(bytes03);
            gifImageView03.startAnimation();
        } catch (IOException ignore) {
        }

        GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
        try {
            byte[] bytes04 = readAsset(context, "calist_28.gif");
            gifImageView04.setBytes(bytes04);
            gifImageView04.startAnimation();
        } catch (IOException ignore) {
        }

        GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
        try {
            byte[] bytes05 = readAsset(context, "calist_28.gif");
            gifImageView05.setBytes(bytes05);
            gifImageView05.startAnimation();
        } catch (IOException ignore) {
        }

        GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
        try {
            byte[] bytes06 = readAsset(context, "calist_28.gif");
            gifImageView06.setBytes(bytes06);
            gifImageView06.startAnimation();
        } catch (IOException ignore) {
        }

        GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
        try {
            byte[] bytes07 = readAsset(context, "calist_28.gif");
            gifImageView07.setBytes(bytes07);
            gifImageView07.startAnimation();
        } catch (IOException ignore) {
        }

        GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
        try {
            byte[] bytes08 = readAsset(context, "calist_28.gif");
            gifImageView08.setBytes(bytes08);
            gifImageView08.startAnimation();
        } catch (IOException ignore) {
        }

        // Duration labels show the bare number, so String.valueOf(30) yields the text "30" rather
        // than a formatted time.
        TextView secs1 = dialog.findViewById(R.id.secs01);
        secs1.setText(String.valueOf(30));
        TextView secs2 = dialog.findViewById(R.id.secs02);
        secs2.setText(String.valueOf(30));
        TextView secs3 = dialog.findViewById(R.id.secs03);
        secs3.setText(String.valueOf(30));
        TextView secs04 = dialog.findViewById(R.id.secs04);
        secs04.setText(String.valueOf(30));
        TextView secs05 = dialog.findViewById(R.id.secs05);
        secs05.setText(String.valueOf(30));
        TextView secs06 = dialog.findViewById(R.id.secs06);
        secs06.setText(String.valueOf(30));
        TextView secs07 = dialog.findViewById(R.id.secs07);
        secs07.setText(String.valueOf(30));
        TextView secs08 = dialog.findViewById(R.id.secs08);
        secs08.setText(String.valueOf(30));

        LinearLayout layoutEjer01 = dialog.findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = dialog.findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = dialog.findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = dialog.findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = dialog.findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = dialog.findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = dialog.findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = dialog.findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = dialog.findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = dialog.findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = dialog.findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = dialog.findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = dialog.findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = dialog.findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = dialog.findViewById(R.id.layoutEjer15);

        // GONE, unlike INVISIBLE, removes rows 9 to 15 from the layout so they take no space and
        // the card shrinks to eight rows.
        layoutEjer09.setVisibility(View.GONE);
        layoutEjer10.setVisibility(View.GONE);
        layoutEjer11.setVisibility(View.GONE);
        layoutEjer12.setVisibility(View.GONE);
        layoutEjer13.setVisibility(View.GONE);
        layoutEjer14.setVisibility(View.GONE);
        layoutEjer15.setVisibility(View.GONE);

        // show() comes last so that every view is filled in before the dialog becomes visible.
        dialog.show();
    }

    /**
     * Reads a whole asset file into memory. The finally block closes the stream whether
     * toByteArray returns or throws. An IOException from open or read reaches the caller, which
     * here ignores it.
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

/*
 * Builds and shows a dialog that lists eight exercise rows, each with the same text resource, the
 * same animated GIF read from assets and a fixed "40" label, and hides rows 9 to 15 of the shared
 * layout. All work happens in the constructor: it sets up a window with no title and a transparent
 * background, fills the rows, wires the close button and then shows the dialog. No reference to
 * the object is needed afterwards, because the close listener captures the dialog itself.
 */
package calisthenics.ClasesB.Clases9.nivel_3;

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

public class DialogInfoClases9Nivel3 {

    /**
     * The context must be able to host a window; Pause_15 passes itself from its info button after
     * pausing its countdown. Nothing here resumes that countdown when the dialog closes.
     */
    public DialogInfoClases9Nivel3(final Context context) {
        final Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView, because Android throws once
        // content has been added to the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);

        // findViewById returns null when an id is not in this layout, so every id used below must
        // exist in it or the next call on the view throws.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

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

        GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
        // Each of the eight blocks opens and reads the same asset on its own, so the file is read
        // eight times into eight separate byte arrays. Try-with-resources closes each stream. An
        // IOException leaves only that view without an image, and the later blocks still run.
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            // IOUtils.toByteArray reads the whole stream into memory before the view gets the
            // bytes.
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException ex) { }
        GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException ex) { }
        GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException ex) { }
        GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException ex) { }
        GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException ex) { }
        GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException ex) { }
        GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException ex) { }
        GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException ex) { }

        // The labels get a literal "40". It is not taken from any timer or from Pause_15's
        // duration.
        TextView secs01 = dialog.findViewById(R.id.secs01);
        secs01.setText("40");
        TextView secs02 = dialog.findViewById(R.id.secs02);
        secs02.setText("40");
        TextView secs03 = dialog.findViewById(R.id.secs03);
        secs03.setText("40");
        TextView secs04 = dialog.findViewById(R.id.secs04);
        secs04.setText("40");
        TextView secs05 = dialog.findViewById(R.id.secs05);
        secs05.setText("40");
        TextView secs06 = dialog.findViewById(R.id.secs06);
        secs06.setText("40");
        TextView secs07 = dialog.findViewById(R.id.secs07);
        secs07.setText("40");
        TextView secs08 = dialog.findViewById(R.id.secs08);
        secs08.setText("40");

        LinearLayout layoutEjer01 = dialog.findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = dialog.findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = dialog.findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = dialog.findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = dialog.findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = dialog.findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = dialog.findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = dialog.findViewById(R.id.layoutEjer08);

        // Rows 09 to 15 exist in the layout but are not filled here.
        LinearLayout layoutEjer09 = dialog.findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = dialog.findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = dialog.findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = dialog.findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = dialog.findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = dialog.findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = dialog.findViewById(R.id.layoutEjer15);

        // GONE removes the rows from the layout pass, so they take up no space; INVISIBLE would
        // leave blank gaps.
        layoutEjer09.setVisibility(View.GONE);
        layoutEjer10.setVisibility(View.GONE);
        layoutEjer11.setVisibility(View.GONE);
        layoutEjer12.setVisibility(View.GONE);
        layoutEjer13.setVisibility(View.GONE);
        layoutEjer14.setVisibility(View.GONE);
        layoutEjer15.setVisibility(View.GONE);        

        // The anonymous listener can reach the dialog only because it is a final local variable.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // show runs last so that the content is filled in before it becomes visible. Because
        // setCancelable(true) is set, back or an outside tap also dismisses the dialog.
        dialog.show();

    }
}

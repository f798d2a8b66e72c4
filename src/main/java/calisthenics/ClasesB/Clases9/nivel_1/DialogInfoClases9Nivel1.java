/*
 * Builds and immediately shows a cancelable info dialog without a title bar, listing a workout's
 * exercise rows. The constructor does all the work. It inflates the layout and fills rows 1 to 8
 * with the calist_28 string, an animated copy of calist_28.gif and a 25 in each seconds field. It
 * then hides rows 9 to 15 before calling show(). No reference is kept, so callers just write new
 * DialogInfoClases9Nivel1(context) and the dialog stays up until the user closes it.
 */
package calisthenics.ClasesB.Clases9.nivel_1;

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

/**
 * Holds no fields; an instance exists only as the side effect of building and showing the dialog.
 */
public class DialogInfoClases9Nivel1 {

    /**
     * Pause_15 passes itself as the context, so the dialog is attached to that activity's window.
     */
    public DialogInfoClases9Nivel1(Context context) {

        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set; it removes the default title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the back key dismiss the dialog as well as the close icon wired below.
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);
         ImageView closeButton = (ImageView) dialog.
                findViewById(R.id.buttonCerrar);

        // The close icon only dismisses the dialog and touches no state of the opener, so Pause_15
        // stays paused until its own continue button is pressed.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ((TextView) dialog.findViewById(R.id.text01)).setText(R.string.calist_28);
        ((TextView) dialog.findViewById(R.id.text02)).setText(R.string.calist_28);
        ((TextView) dialog.findViewById(R.id.text03)).setText(R.string.calist_28);
        ((TextView) dialog.findViewById(R.id.text04)).setText(R.string.calist_28);
        ((TextView) dialog.findViewById(R.id.text05)).setText(R.string.calist_28);
        ((TextView) dialog.findViewById(R.id.text06)).setText(R.string.calist_28);
        ((TextView) dialog.findViewById(R.id.text07)).setText(R.string.calist_28);
        ((TextView) dialog.findViewById(R.id.text08)).setText(R.string.calist_28);

        // Each gif view gets its own byte array read from the same asset. Try-with-resources
        // closes the stream even if reading fails. An IOException is swallowed, so that one view
        // shows nothing while the rest of the dialog still opens.
        GifImageView gifImageView01 = (GifImageView) dialog.findViewById(R.id.gif01);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException ex) {}
        // Same load as the first block; the eight blocks differ only in the target view, so the
        // asset is opened and read eight times.
        GifImageView gifImageView02 = (GifImageView) dialog.findViewById(R.id.gif02);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException ex) {}
        GifImageView gifImageView03 = (GifImageView) dialog.findViewById(R.id.gif03);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException ex) {}
        GifImageView gifImageView04 = (GifImageView) dialog.findViewById(R.id.gif04);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException ex) {}
        GifImageView gifImageView05 = (GifImageView) dialog.findViewById(R.id.gif05);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException ex) {}
        GifImageView gifImageView06 = (GifImageView) dialog.findViewById(R.id.gif06);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException ex) {}
        GifImageView gifImageView07 = (GifImageView) dialog.findViewById(R.id.gif07);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException ex) {}
        GifImageView gifImageView08 = (GifImageView) dialog.findViewById(R.id.gif08);
        try (InputStream inputStream = context.getAssets().open("calist_28.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException ex) {}

        //Exercises Seconds
        ((TextView) dialog.findViewById(R.id.secs01)).setText("25");
        ((TextView) dialog.findViewById(R.id.secs02)).setText("25");
        ((TextView) dialog.findViewById(R.id.secs03)).setText("25");
        ((TextView) dialog.findViewById(R.id.secs04)).setText("25");
        ((TextView) dialog.findViewById(R.id.secs05)).setText("25");
        ((TextView) dialog.findViewById(R.id.secs06)).setText("25");
        ((TextView) dialog.findViewById(R.id.secs07)).setText("25");
        ((TextView) dialog.findViewById(R.id.secs08)).setText("25");
        // All fifteen row containers are looked up, but only rows 9 to 15 are used below, to hide
        // them; rows 1 to 8 keep whatever visibility the layout gives them.
        LinearLayout layoutEjer01 = (LinearLayout) dialog.findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = (LinearLayout) dialog.findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = (LinearLayout) dialog.findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = (LinearLayout) dialog.findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = (LinearLayout) dialog.findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = (LinearLayout) dialog.findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = (LinearLayout) dialog.findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = (LinearLayout) dialog.findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = (LinearLayout) dialog.findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = (LinearLayout) dialog.findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = (LinearLayout) dialog.findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = (LinearLayout) dialog.findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = (LinearLayout) dialog.findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = (LinearLayout) dialog.findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = (LinearLayout) dialog.findViewById(R.id.layoutEjer15);

        // GONE rather than INVISIBLE, so the hidden rows take no space and the eight filled rows
        // close up; eight matches the number of text, gif and seconds fields set above.
        layoutEjer09.setVisibility(View.GONE);
        layoutEjer10.setVisibility(View.GONE);
        layoutEjer11.setVisibility(View.GONE);
        layoutEjer12.setVisibility(View.GONE);
        layoutEjer13.setVisibility(View.GONE);
        layoutEjer14.setVisibility(View.GONE);
        layoutEjer15.setVisibility(View.GONE);

        // Called last, so the dialog appears only after every row has been filled or hidden.
        dialog.show();

    }

}

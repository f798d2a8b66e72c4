/*
 * Builds and shows a modal info dialog with ten exercise rows, each filled with the same string
 * resource, the same animated GIF asset and the same "50" seconds label. All the work happens in
 * the constructor. It inflates the layout, wires the close control, fills rows 1 to 10, hides rows
 * 11 to 15 and then shows the dialog. Nothing is stored in fields, so callers simply construct the
 * class for its side effect.
 */
package calisthenics.ClasesB.Clases8.nivel_3;

import android.app.Dialog;
import android.content.Context;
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
 * Has no fields or methods besides the constructor; creating an instance is what displays the
 * dialog, and the resulting object carries no state.
 */
public class DialogInfoClases8Nivel3 {

    /**
     * The context must be able to host a window (Pause_15 passes itself) and must give access to
     * the app assets, because every GIF is read through context.getAssets().
     */
    public DialogInfoClases8Nivel3(Context context) {

        // Declared final so the anonymous close listener below can capture it and dismiss it.
        final Dialog dialog = new Dialog(context);

        // The no-title feature must be requested before setContentView on the next lines, or
        // Android rejects the request; the transparent background lets the layout's own shapes
        // form the visible edges.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Being cancelable means the back key or a tap outside also dismisses it, in addition to
        // the close image.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);
        // findViewById only finds this id after setContentView has inflated the layout; a null
        // result here would make the setOnClickListener call throw.
        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ( (TextView) dialog.findViewById(R.id.text01)). setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text02)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text03)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text04)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text05)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text06)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text07)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text08)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text09)).setText(R.string.calist_32);
        ((TextView) dialog.findViewById(R.id.text10)).setText(R.string.calist_32);


        // Each of the ten blocks opens the asset again and reads it into its own byte array, so
        // the same file is read ten times. Try-with-resources closes the stream even when reading
        // fails. An IOException is swallowed, which leaves that GifImageView empty while the rest
        // of the dialog still builds.
        GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            // setBytes must come before startAnimation so the view has GIF data to animate.
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        } catch (IOException ex) {
        }

        // This is the last GIF row; rows 11 to 15 get no GIF, text or seconds because their
        // containers are hidden below.
        GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
        try (InputStream inputStream = context.getAssets().open("calist_32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        } catch (IOException ex) {
        }

        ( (TextView) dialog.findViewById(R.id.secs01)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs02)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs03)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs04)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs05)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs06)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs07)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs08)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs09)).setText("50");
        ((TextView) dialog.findViewById(R.id.secs10)).setText("50");

        // The layout has fifteen exercise containers. All fifteen are looked up, but only 11 to 15
        // are changed, so rows 1 to 10 keep the visibility the layout gives them.
        LinearLayout layout01 = dialog.findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = dialog.findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = dialog.findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = dialog.findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = dialog.findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = dialog.findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = dialog.findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = dialog.findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = dialog.findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = dialog.findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = dialog.findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = dialog.findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = dialog.findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = dialog.findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = dialog.findViewById(R.id.layoutEjer15);

        // GONE rather than INVISIBLE removes rows 11 to 15 from measurement, so the list shrinks
        // to the ten filled rows without blank space.
        layout11.setVisibility(View.GONE);
        layout12.setVisibility(View.GONE);
        layout13.setVisibility(View.GONE);
        layout14.setVisibility(View.GONE);
        layout15.setVisibility(View.GONE);

        // show() is called last so the dialog appears with all texts, GIFs and hidden rows already
        // in place.
        dialog.show();
    }
}

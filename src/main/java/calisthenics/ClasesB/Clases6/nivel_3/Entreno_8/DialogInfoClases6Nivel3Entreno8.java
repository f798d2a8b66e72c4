/*
 * Builds and shows a modal dialog listing the fifteen exercises of a workout. Each row has a title
 * string, an animated GIF read from the app assets and a fixed seconds label. All the work happens
 * in the constructor: it creates the Dialog, wires its close button, fills the text, GIF and
 * seconds views row by row, and finally calls show(), so callers only need to construct the
 * object. The private readAsset helper is the only path by which GIF bytes reach the views, and a
 * read failure leaves just that one GIF empty.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_8;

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
import java.util.Objects;

import org.apache.commons.io.IOUtils;

        /**
         * Holds no fields. An instance exists only as the side effect of its constructor, which
         * displays the dialog, so callers can discard the returned object by using a bare new
         * expression.
         */
        public class DialogInfoClases6Nivel3Entreno8 {
            /**
             * The context must be able to host a dialog window, such as an Activity, and it is
             * also used for asset access in readAsset. Nothing is retained after construction: the
             * dialog stays alive through its window until it is dismissed.
             */
            public DialogInfoClases6Nivel3Entreno8(Context context) {
                final Dialog dialog = new Dialog(context);
                // Must run before setContentView, because window features cannot be requested once
                // content has been added to the window.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A back press also dismisses the dialog, in addition to the close icon wired
                // below.
                dialog.setCancelable(true);
                // The transparent window background lets only the layout's own drawn shape show
                // instead of the default dialog frame. requireNonNull throws NullPointerException
                // at once if the dialog has no window, rather than failing later on a null.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);
                // The close icon only dismisses the dialog. Nothing outside it is told that it
                // closed, so whoever opened it must restore its own state separately.
                ImageView dialogButton = dialog.findViewById(R.id.buttonCerrar);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // Rows are matched by index across three id families: textNN, gifNN and secsNN.
                // Row 1 uses calist_02 for both the string and the asset calist_02.gif, and row 15
                // uses calist_36 and calist_36.gif. When changing an exercise, update the string
                // id and the asset name of the same row together.
                TextView ejercicio01 = dialog.findViewById(R.id.text01);
                ejercicio01.setText(R.string.calist_02);

                TextView ejercicio02 = dialog.findViewById(R.id.text02);
                ejercicio02.setText(R.string.calist_03);

                TextView ejercicio03 = dialog.findViewById(R.id.text03);
                ejercicio03.setText(R.string.calist_05);

                TextView ejercicio04 = dialog.findViewById(R.id.text04);
                ejercicio04.setText(R.string.calist_07);

                TextView ejercicio05 = dialog.findViewById(R.id.text05);
                ejercicio05.setText(R.string.calist_08);

                TextView ejercicio06 = dialog.findViewById(R.id.text06);
                ejercicio06.setText(R.string.calist_13);

                TextView ejercicio07 = dialog.findViewById(R.id.text07);
                ejercicio07.setText(R.string.calist_15);

                TextView ejercicio08 = dialog.findViewById(R.id.text08);
                ejercicio08.setText(R.string.calist_17);

                TextView ejercicio09 = dialog.findViewById(R.id.text09);
                ejercicio09.setText(R.string.calist_19);

                TextView ejercicio10 = dialog.findViewById(R.id.text10);
                ejercicio10.setText(R.string.calist_21);

                TextView ejercicio11 = dialog.findViewById(R.id.text11);
                ejercicio11.setText(R.string.calist_25);

                TextView ejercicio12 = dialog.findViewById(R.id.text12);
                ejercicio12.setText(R.string.calist_27);

                TextView ejercicio13 = dialog.findViewById(R.id.text13);
                ejercicio13.setText(R.string.calist_28);

                TextView ejercicio14 = dialog.findViewById(R.id.text14);
                ejercicio14.setText(R.string.calist_32);

                TextView ejercicio15 = dialog.findViewById(R.id.text15);
                ejercicio15.setText(R.string.calist_36);




                // Each GIF block reads the whole asset into memory, hands the bytes to the view
                // and then starts the animation. An IOException is swallowed so the remaining rows
                // are still filled and the dialog still appears; the affected view is simply left
                // without an image.
                GifImageView gifImageView = dialog.findViewById(R.id.gif01);
                try {
                    // The name is a path relative to the assets root. A name that does not exist
                    // makes open throw FileNotFoundException, a subclass of IOException, which the
                    // catch below absorbs.
                    byte[] gifBytes = readAsset(context, "calist_02.gif");
                    gifImageView.setBytes(gifBytes);
                    gifImageView.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
                try {
                    byte[] gifBytes = readAsset(context, "calist_03.gif");
                    gifImageView02.setBytes(gifBytes);
                    gifImageView02.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
                try {
                    byte[] gifBytes = readAsset(context, "calist_05.gif");
                    gifImageView03.setBytes(gifBytes);
                    gifImageView03.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
                try {
                    byte[] gifBytes = readAsset(context, "calist_07.gif");
                    gifImageView04.setBytes(gifBytes);
                    gifImageView04.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
                try {
                    byte[] gifBytes = readAsset(context, "calist_08.gif");
                    gifImageView05.setBytes(gifBytes);
                    gifImageView05.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
                try {
                    byte[] gifBytes = readAsset(context, "calist_13.gif");
                    gifImageView06.setBytes(gifBytes);
                    gifImageView06.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
                try {
                    byte[] gifBytes = readAsset(context, "calist_15.gif");
                    gifImageView07.setBytes(gifBytes);
                    gifImageView07.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
                try {
                    byte[] gifBytes = readAsset(context, "calist_17.gif");
                    gifImageView08.setBytes(gifBytes);
                    gifImageView08.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
                try {
                    byte[] gifBytes = readAsset(context, "calist_19.gif");
                    gifImageView09.setBytes(gifBytes);
                    gifImageView09.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
                try {
                    byte[] gifBytes = readAsset(context, "calist_21.gif");
                    gifImageView10.setBytes(gifBytes);
                    gifImageView10.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
                try {
                    byte[] gifBytes = readAsset(context, "calist_25.gif");
                    gifImageView11.setBytes(gifBytes);
                    gifImageView11.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
                try {
                    byte[] gifBytes = readAsset(context, "calist_27.gif");
                    gifImageView12.setBytes(gifBytes);
                    gifImageView12.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
                try {
                    byte[] gifBytes = readAsset(context, "calist_28.gif");
                    gifImageView13.setBytes(gifBytes);
                    gifImageView13.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
                try {
                    byte[] gifBytes = readAsset(context, "calist_32.gif");
                    gifImageView14.setBytes(gifBytes);
                    gifImageView14.startAnimation();
                } catch (IOException ignored) {
                }

                GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
                try {
                    byte[] gifBytes = readAsset(context, "calist_36.gif");
                    gifImageView15.setBytes(gifBytes);
                    gifImageView15.startAnimation();
                } catch (IOException ignored) {
                }

                // Every row shows the same literal "45" as plain text, and nothing computes it. To
                // change one exercise's seconds, edit that exercise's own secsNN line here.
                TextView secs01 = dialog.findViewById(R.id.secs01);
                secs01.setText("45");
                
                TextView secs02 = dialog.findViewById(R.id.secs02);
                secs02.setText("45");
                
                TextView secs03 = dialog.findViewById(R.id.secs03);
                secs03.setText("45");
                
                TextView secs04 = dialog.findViewById(R.id.secs04);
                secs04.setText("45");
                
                TextView secs05 = dialog.findViewById(R.id.secs05);
                secs05.setText("45");
                
                TextView secs06 = dialog.findViewById(R.id.secs06);
                secs06.setText("45");
                
                TextView secs07 = dialog.findViewById(R.id.secs07);
                secs07.setText("45");
                
                TextView secs08 = dialog.findViewById(R.id.secs08);
                secs08.setText("45");
                
                TextView secs09 = dialog.findViewById(R.id.secs09);
                secs09.setText("45");
                
                TextView secs10 = dialog.findViewById(R.id.secs10);
                secs10.setText("45");
                
                TextView secs11 = dialog.findViewById(R.id.secs11);
                secs11.setText("45");
                
                TextView secs12 = dialog.findViewById(R.id.secs12);
                secs12.setText("45");
                
                TextView secs13 = dialog.findViewById(R.id.secs13);
                secs13.setText("45");
                
                TextView secs14 = dialog.findViewById(R.id.secs14);
                secs14.setText("45");
                
                TextView secs15 = dialog.findViewById(R.id.secs15);
                secs15.setText("45");


                // Called only after every view is populated, so the dialog never appears half
                // filled. This call is the only thing that makes constructing the class visible to
                // the user.
                dialog.show();

            }

            /**
             * Reads the named asset fully into a byte array. If open throws, the exception
             * propagates before the try block, so there is no stream to close. Once open succeeds,
             * the finally block closes the stream whether toByteArray returns or throws, and any
             * IOException still reaches the caller.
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

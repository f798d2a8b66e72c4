/*
 * Shows a routine's exercises in a dialog. Ejercicio.mostrar fills the layout's rows from the
 * array, and the close button dismisses the dialog.
 */
package calisthenics.ClasesB.Clases;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import calisthenics.R;

/** A routine's info dialog, shown on construction: its rows; buttonCerrar closes it. */
public class DialogInfo {

    public DialogInfo(Context context, Ejercicio[] ejercicios) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent window lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);
        dialog.findViewById(R.id.buttonCerrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Rows past the array's length are hidden. An array longer than the layout's rows shows
        // only its first rows.
        Ejercicio.mostrar((ViewGroup) dialog.findViewById(R.id.filas), ejercicios);
        dialog.show();
    }
}

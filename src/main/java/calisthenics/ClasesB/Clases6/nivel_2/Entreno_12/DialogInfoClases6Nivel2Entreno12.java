package calisthenics.ClasesB.Clases6.nivel_2.Entreno_12;

import android.content.Context;

import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.workouts.MainActivity1;
import calisthenics.ClasesB.Clases.DialogInfo;

/** The routine's info dialog, shown on construction: the rows of its workout. */
public class DialogInfoClases6Nivel2Entreno12 extends DialogInfo {

    public DialogInfoClases6Nivel2Entreno12(Context context) {
        super(context, MainActivity1.EJERCICIOS);
    }
}

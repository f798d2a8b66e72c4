package calisthenics.ClasesB.Clases6.nivel_2.Entreno_6;

import android.content.Context;

import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.workouts.MainActivity1;
import calisthenics.ClasesB.Clases.DialogInfo;

/** The routine's info dialog, shown on construction: the rows of its workout. */
public class DialogInfoClases6Nivel2Entreno6 extends DialogInfo {

    public DialogInfoClases6Nivel2Entreno6(Context context) {
        super(context, MainActivity1.EJERCICIOS);
    }
}

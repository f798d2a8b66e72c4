/*
 * Sets up the Clase6Nivel1Entreno8 routine screen from fixed arguments only.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_8;

import calisthenics.ClasesB.Clases.RutinaActivity;
import calisthenics.ClasesB.Clases6.nivel_1.Clase6ActivityNivel_1;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity1;
import calisthenics.R;

/** The routine's screen: the rows of its workout. */
public class Clase6Nivel1Entreno8 extends RutinaActivity {

    public Clase6Nivel1Entreno8() {
        // The image is the clases_b_06 that the workout also uses, and the rows are the same
        // EJERCICIOS array object the workout runs, so the screen and the workout list identical
        // rows.
        super(R.drawable.clases_b_06, R.string.entreno8, R.string.Desc_rutina, Clase6ActivityNivel_1.class,
                MainActivity1.class, MainActivity1.EJERCICIOS);
    }
}

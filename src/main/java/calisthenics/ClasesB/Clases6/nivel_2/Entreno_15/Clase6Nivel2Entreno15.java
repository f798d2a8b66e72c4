/*
 * Sets up the Clase6Nivel2Entreno15 routine screen from fixed arguments only.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_15;

import calisthenics.ClasesB.Clases.RutinaActivity;
import calisthenics.ClasesB.Clases6.nivel_2.Clase6ActivityNivel_2;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.workouts.MainActivity1;
import calisthenics.R;

/** The routine's screen: the rows of its workout. */
public class Clase6Nivel2Entreno15 extends RutinaActivity {

    public Clase6Nivel2Entreno15() {
        // entreno15 matches the label Clase6ActivityNivel_2 gives this routine. The image and rows
        // are the workout's own clases_b_05 and EJERCICIOS.
        super(R.drawable.clases_b_05, R.string.entreno15, R.string.Desc_rutina, Clase6ActivityNivel_2.class,
                MainActivity1.class, MainActivity1.EJERCICIOS);
    }
}

/*
 * Builds this routine's screen by passing RutinaActivity its image, title and description
 * resources, RutinasActivity, and MainActivity1 with its EJERCICIOS, so the listed rows and the
 * run rows are one array.
 */
package calisthenics.ClasesB.Clases8.nivel_1;

import calisthenics.ClasesB.Clases.RutinaActivity;
import calisthenics.ClasesB.Clases8.nivel_1.workouts.MainActivity1;
import calisthenics.Entrenamientos.RutinasActivity;
import calisthenics.R;

/** The routine's screen: the rows of its workout. */
public class Clase8ActivityNivel_1 extends RutinaActivity {

    public Clase8ActivityNivel_1() {
        super(R.drawable.clases_b_08, R.string.clases8_nivel_1, R.string.Desc_rutina, RutinasActivity.class,
                MainActivity1.class, MainActivity1.EJERCICIOS);
    }
}

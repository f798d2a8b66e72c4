/*
 * Builds this routine's screen by passing RutinaActivity its image, title and description
 * resources, RutinasActivity, and MainActivity1 with its EJERCICIOS, so the listed rows and the
 * run rows are one array.
 */
package calisthenics.ClasesB.Clases9.nivel_2;

import calisthenics.ClasesB.Clases.RutinaActivity;
import calisthenics.ClasesB.Clases9.nivel_2.workouts.MainActivity1;
import calisthenics.Entrenamientos.RutinasActivity;
import calisthenics.R;

/** The routine's screen: the rows of its workout. */
public class Clase9ActivityNivel_2 extends RutinaActivity {

    public Clase9ActivityNivel_2() {
        super(R.drawable.clases_b_09, R.string.clases9_nivel_2, R.string.Desc_rutina, RutinasActivity.class,
                MainActivity1.class, MainActivity1.EJERCICIOS);
    }
}

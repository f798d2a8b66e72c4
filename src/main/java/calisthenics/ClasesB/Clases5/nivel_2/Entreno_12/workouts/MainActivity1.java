/*
 * Builds the workout for Clase5Nivel2Entreno12, the dia15 entry of Clase5ActivityNivel_2, from the
 * clases_b_04 image and fifteen rows passed to WorkoutActivity. The arguments match the Clases4
 * nivel_2 Entreno_5 workout exactly: rows, order, image and the 45 ending each row. The two lists
 * are separate copies that stay alike only if edited together.
 */
package calisthenics.ClasesB.Clases5.nivel_2.Entreno_12.workouts;

import calisthenics.ClasesB.Clases5.nivel_2.Entreno_12.Clase5Nivel2Entreno12;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase5Nivel2Entreno12: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * Has no parameters, as the platform creates activities through a public no-argument
     * constructor.
     */
    public MainActivity1() {
        // Each row ends in 45; calist rows pass one id for both string slots, while z rows pass
        // the name id and then its Desc_ id.
        super(Clase5Nivel2Entreno12.class, R.drawable.clases_b_04,
                new Ejercicio(R.string.calist_06, R.string.calist_06, "calist_06.gif", "FqLLHonm4uc", 45),
                new Ejercicio(R.string.calist_07, R.string.calist_07, "calist_07.gif", "ea5rLs_GqNM", 45),
                new Ejercicio(R.string.z78, R.string.Desc_z78, "z78.gif", "P4JLDGwpY1w", 45),
                new Ejercicio(R.string.calist_21, R.string.calist_21, "calist_21.gif", "TX4tuo7LI2k", 45),
                new Ejercicio(R.string.calist_17, R.string.calist_17, "calist_17.gif", "uVwQfdhhppE", 45),
                new Ejercicio(R.string.z73, R.string.Desc_z73, "z73.gif", "CfPpScpPQVc", 45),
                new Ejercicio(R.string.z102, R.string.Desc_z102, "z102.gif", "qWGC6RQJqGk", 45),
                new Ejercicio(R.string.calist_26, R.string.calist_26, "calist_26.gif", "VC6chGKOAyE", 45),
                new Ejercicio(R.string.calist_28, R.string.calist_28, "calist_28.gif", "I9hiLYvav2Y", 45),
                new Ejercicio(R.string.z64, R.string.Desc_z64, "z64.gif", "kJTcAzsC1Go", 45),
                new Ejercicio(R.string.z33, R.string.Desc_z33, "z33.gif", "R4repvKqAmw", 45),
                new Ejercicio(R.string.calist_32, R.string.calist_32, "calist_32.gif", "z8TyXgMlHW8", 45),
                new Ejercicio(R.string.calist_39, R.string.calist_39, "calist_39.gif", "ThysMTZjetY", 45),
                new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 45),
                new Ejercicio(R.string.z75, R.string.Desc_z75, "z75.gif", "sFNgGBd9M7w", 45));
    }
}

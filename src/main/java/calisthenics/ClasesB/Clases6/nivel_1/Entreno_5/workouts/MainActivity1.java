/*
 * Builds the Clase6Nivel1Entreno5 workout screen by handing WorkoutActivity its routine class, the
 * clases_b_06 image and fifteen exercise rows. No method is overridden, so rests, the screen
 * chosen for each step and the info dialog all follow the base class.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_5.workouts;

import calisthenics.ClasesB.Clases6.nivel_1.Entreno_5.Clase6Nivel1Entreno5;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase6Nivel1Entreno5: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * No field holds these rows. Each construction builds fifteen new Ejercicio objects and passes
     * them straight to super, so no other class can read them the way Clase6Nivel1Entreno8 reads
     * its MainActivity1.EJERCICIOS.
     */
    public MainActivity1() {
        // Each row passes a name resource, a description resource, a gif file, a text key and 40.
        // For calist_ rows the description is the name resource again; z rows use a Desc_
        // resource. These rows match Clase6Nivel2Entreno5's workout row for row, which passes 45
        // instead of 40.
        super(Clase6Nivel1Entreno5.class, R.drawable.clases_b_06,
                new Ejercicio(R.string.calist_24, R.string.calist_24, "calist_24.gif", "wzhbsq3w0KU", 40),
                new Ejercicio(R.string.z15, R.string.Desc_z15, "z15.gif", "SzlE8B9SV6U", 40),
                new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 40),
                new Ejercicio(R.string.z01, R.string.Desc_z01, "z01.gif", "qcRAk5ydfu0", 40),
                new Ejercicio(R.string.calist_26, R.string.calist_26, "calist_26.gif", "VC6chGKOAyE", 40),
                new Ejercicio(R.string.z73, R.string.Desc_z73, "z73.gif", "CfPpScpPQVc", 40),
                new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 40),
                new Ejercicio(R.string.z37, R.string.Desc_z37, "z37.gif", "rOmAC7jScvU", 40),
                new Ejercicio(R.string.calist_28, R.string.calist_28, "calist_28.gif", "I9hiLYvav2Y", 40),
                new Ejercicio(R.string.z64, R.string.Desc_z64, "z64.gif", "kJTcAzsC1Go", 40),
                new Ejercicio(R.string.calist_29, R.string.calist_29, "calist_29.gif", "Ihmcn-TQZhA", 40),
                new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 40),
                new Ejercicio(R.string.calist_30, R.string.calist_30, "calist_30.gif", "ka2gOgqc7gw", 40),
                new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 40),
                new Ejercicio(R.string.z75, R.string.Desc_z75, "z75.gif", "sFNgGBd9M7w", 40));
    }
}

/*
 * Builds the workout of Clase6Nivel1Entreno15, the dia19 entry of Clase6ActivityNivel_1, from the
 * clases_b_05 image and fifteen rows given to WorkoutActivity. The list mixes calist rows, which
 * pass one id in both string slots, with z rows, which pass a name id and then its Desc_ id, and
 * every row ends in 35.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_15.workouts;

import calisthenics.ClasesB.Clases6.nivel_1.Entreno_15.Clase6Nivel1Entreno15;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase6Nivel1Entreno15: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * Takes no arguments, since the platform builds activities with a public no-argument
     * constructor.
     */
    public MainActivity1() {
        // calist_07 is both the third and the fifteenth row, so that row is passed twice, the
        // second time as the last row.
        super(Clase6Nivel1Entreno15.class, R.drawable.clases_b_05,
                new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 35),
                new Ejercicio(R.string.z33, R.string.Desc_z33, "z33.gif", "R4repvKqAmw", 35),
                new Ejercicio(R.string.calist_07, R.string.calist_07, "calist_07.gif", "ea5rLs_GqNM", 35),
                new Ejercicio(R.string.z39, R.string.Desc_z39, "z39.gif", "GzjEFH4ioqY", 35),
                new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 35),
                new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 35),
                new Ejercicio(R.string.calist_18, R.string.calist_18, "calist_18.gif", "2ok77Ry6aHI", 35),
                new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 35),
                new Ejercicio(R.string.z64, R.string.Desc_z64, "z64.gif", "kJTcAzsC1Go", 35),
                new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 35),
                new Ejercicio(R.string.z74, R.string.Desc_z74, "z74.gif", "RbeZLKiAk50", 35),
                new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 35),
                new Ejercicio(R.string.z83, R.string.Desc_z83, "z83.gif", "gRpViqO-H6M", 35),
                new Ejercicio(R.string.z32, R.string.Desc_z32, "z32.gif", "PCZJbQdYpsI", 35),
                new Ejercicio(R.string.calist_07, R.string.calist_07, "calist_07.gif", "ea5rLs_GqNM", 35));
    }
}

/*
 * Lists the six Clases6 level 3 routines, each as a label resource paired with the routine screen
 * class it opens.
 */
package calisthenics.ClasesB.Clases6.nivel_3;

import calisthenics.ClasesB.Clases6.nivel_3.Entreno_11.Clase6Nivel3Entreno11;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_17.Clase6Nivel3Entreno17;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_2.Clase6Nivel3Entreno2;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_21.Clase6Nivel3Entreno21;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_6.Clase6Nivel3Entreno6;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.Clase6Nivel3Entreno8;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases6 level 3 routines. */
public class Clase6ActivityNivel_3 extends ListaActivity {

    @Override
    protected void addEntries() {
        // Pairs are set by hand, and labels do not follow class numbers: dia2 opens
        // Clase6Nivel3Entreno2, dia13 opens Clase6Nivel3Entreno11 and dia28 opens
        // Clase6Nivel3Entreno21.
        add(R.string.dia2, Clase6Nivel3Entreno2.class);
        // dia7 and dia22 are also used in Clase6ActivityNivel_2, where they point at that level's
        // own classes.
        add(R.string.dia7, Clase6Nivel3Entreno6.class);
        add(R.string.entreno8, Clase6Nivel3Entreno8.class);
        add(R.string.dia13, Clase6Nivel3Entreno11.class);
        add(R.string.dia22, Clase6Nivel3Entreno17.class);
        add(R.string.dia28, Clase6Nivel3Entreno21.class);
    }
}

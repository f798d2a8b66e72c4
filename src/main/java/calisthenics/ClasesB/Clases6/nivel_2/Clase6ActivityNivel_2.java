/*
 * Lists the five Clases6 level 2 routines, each as a label resource paired with the routine screen
 * class it opens.
 */
package calisthenics.ClasesB.Clases6.nivel_2;

import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.Clase6Nivel2Entreno12;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.Clase6Nivel2Entreno15;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_17.Clase6Nivel2Entreno17;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_5.Clase6Nivel2Entreno5;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.Clase6Nivel2Entreno6;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases6 level 2 routines. */
public class Clase6ActivityNivel_2 extends ListaActivity {

    @Override
    protected void addEntries() {
        // Labels and classes are paired by hand on each line, so a label's name does not follow
        // its class number. For example, dia6 goes with Clase6Nivel2Entreno5 and dia22 with
        // Clase6Nivel2Entreno17.
        add(R.string.dia6, Clase6Nivel2Entreno5.class);
        add(R.string.dia7, Clase6Nivel2Entreno6.class);
        add(R.string.entreno12, Clase6Nivel2Entreno12.class);
        add(R.string.entreno15, Clase6Nivel2Entreno15.class);
        add(R.string.dia22, Clase6Nivel2Entreno17.class);
    }
}

/*
 * Lists a single Clases4 level 3 routine, labelled dia7, which opens Clase4Nivel3Entreno6.
 */
package calisthenics.ClasesB.Clases4.nivel_3;

import calisthenics.ClasesB.Clases4.nivel_3.Entreno_6.Clase4Nivel3Entreno6;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases4 level 3 routines. */
public class Clase4ActivityNivel_3 extends ListaActivity {

    @Override
    protected void addEntries() {
        // The dia7 label is also used by the Entreno6 entry of Clase4ActivityNivel_2.
        add(R.string.dia7, Clase4Nivel3Entreno6.class);
    }
}

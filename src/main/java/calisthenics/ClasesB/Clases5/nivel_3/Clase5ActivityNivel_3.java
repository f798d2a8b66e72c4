/*
 * Lists one Clases5 level 3 routine, labelled dia5, which opens Clase5Nivel3Entreno4.
 */
package calisthenics.ClasesB.Clases5.nivel_3;

import calisthenics.ClasesB.Clases5.nivel_3.Entreno_4.Clase5Nivel3Entreno4;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases5 level 3 routines. */
public class Clase5ActivityNivel_3 extends ListaActivity {

    @Override
    protected void addEntries() {
        // Label dia5 is paired with Entreno4 here, so the numbers differ.
        add(R.string.dia5, Clase5Nivel3Entreno4.class);
    }
}

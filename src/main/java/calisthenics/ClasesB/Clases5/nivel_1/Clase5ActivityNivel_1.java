/*
 * Lists two Clases5 level 1 routines, each a label string paired with its class.
 */
package calisthenics.ClasesB.Clases5.nivel_1;

import calisthenics.ClasesB.Clases5.nivel_1.Entreno_13.Clase5Nivel1Entreno13;
import calisthenics.ClasesB.Clases5.nivel_1.Entreno_3.Clase5Nivel1Entreno3;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases5 level 1 routines. */
public class Clase5ActivityNivel_1 extends ListaActivity {

    @Override
    protected void addEntries() {
        // Labels are not derived from class names: dia3 opens Entreno3, and dia18 opens Entreno13.
        add(R.string.dia3, Clase5Nivel1Entreno3.class);
        add(R.string.dia18, Clase5Nivel1Entreno13.class);
    }
}

package calisthenics.Entrenamientos;

import android.content.Intent;

import calisthenics.Ejercicios.EjercicioCalisteniaActivity;
import calisthenics.MiRutina.MiRutinaActivity;
import calisthenics.R;

/** The app's start: everything it offers. */
public class RutinasActivity extends ListaActivity {

    @Override
    protected void addEntries() {
        add(R.string.musculo_1, EjercicioCalisteniaActivity.class);
        for (int dia = 1; dia <= 7; dia++) {
            add(getString(R.string.mi_rutina_dia, dia),
                    new Intent(this, MiRutinaActivity.class).putExtra(MiRutinaActivity.DIA, dia));
        }
    }
}

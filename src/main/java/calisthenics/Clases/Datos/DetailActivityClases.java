package calisthenics.Clases.Datos;

import android.os.Bundle;

import calisthenics.Ejercicios.wordActivity.WordActivity;

/**
 * A routine's exercise: the catalog's exercise screen, showing what the Intent's extras "titulo",
 * "desc", "gif" and "video" give.
 */
public class DetailActivityClases extends WordActivity {

    @Override
    protected void mostrar() {
        Bundle extras = getIntent().getExtras();
        mostrar(extras.getString("titulo"), "", extras.getString("desc"), extras.getString("gif"),
                extras.getString("video"));
    }
}

package calisthenics.MiRutina.Dia6.adapter;

import android.content.Context;

import calisthenics.Ejercicios.adapter.RecyclerAdapter;
import calisthenics.MiRutina.model.Word;

import java.util.List;

/** The catalog's adapter, under the name this day's list uses. */
public class RecyclerAdapterCalist extends RecyclerAdapter {

    public RecyclerAdapterCalist(Context context, List<Word> words) {
        super(context, words);
    }
}

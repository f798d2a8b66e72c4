package calisthenics.MiRutina.Dia7.adapter;

import android.content.Context;

import calisthenics.Ejercicios.adapter.RecyclerAdapter;
import calisthenics.MiRutina.model.Word;

import java.util.List;

/** The catalog's adapter, under the name this day's list uses. */
public class RecyclerAdapter7 extends RecyclerAdapter {

    public RecyclerAdapter7(Context context, List<Word> words) {
        super(context, words);
    }
}

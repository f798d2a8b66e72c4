/*
 * Builds a plain ListView in code from the titles and intents a subclass registers in addEntries,
 * and tapping a row starts the intent at the same index. onCreate calls addEntries after
 * super.onCreate, so add(int, Class) can resolve strings and build explicit intents from an
 * activity that is already set up.
 */
package calisthenics.Entrenamientos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of screens to open, each under its title: the app's start and the routine lists. A
 * subclass only adds its entries.
 */
public abstract class ListaActivity extends AppCompatActivity {

    /**
     * These two lists run in parallel: add appends to both in one call, which keeps title i and
     * intent i together.
     */
    private final List<String> mTitulos = new ArrayList<>();
    private final List<Intent> mIntents = new ArrayList<>();

    protected abstract void addEntries();

    protected void add(String titulo, Intent intent) {
        mTitulos.add(titulo);
        mIntents.add(intent);
    }

    protected void add(int titulo, Class<?> screen) {
        add(getString(titulo), new Intent(this, screen));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entries must be in place before the adapter below wraps mTitulos, because the list is
        // built from whatever the subclass has added by this point.
        addEntries();
        ListView lista = new ListView(this);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTitulos));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes mIntents directly, which relies on the two lists
                // sharing one order.
                startActivity(mIntents.get(position));
            }
        });
        setContentView(lista);
    }
}

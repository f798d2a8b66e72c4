package calisthenics.MiRutina.wordActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import calisthenics.R;

/**
 * The catalog's exercise screen plus a note, kept in "spWords" under the key the tapped row
 * stored as "editText", so that each day's exercise has its own note.
 */
public class WordActivity extends calisthenics.Ejercicios.wordActivity.WordActivity {

    private EditText mNota;
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKey = mSharedPreferences.getString("editText", "");
        mNota = findViewById(R.id.editText);
        mNota.setVisibility(View.VISIBLE);
        mNota.setText(mSharedPreferences.getString(mKey, ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSharedPreferences.edit().putString(mKey, mNota.getText().toString()).apply();
    }
}

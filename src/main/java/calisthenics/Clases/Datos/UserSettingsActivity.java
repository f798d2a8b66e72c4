package calisthenics.Clases.Datos;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import calisthenics.R;

/** The settings the timers read from the default preferences: "voz" (voice) and "pito" (whistle). */
public class UserSettingsActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferencias);
    }
}

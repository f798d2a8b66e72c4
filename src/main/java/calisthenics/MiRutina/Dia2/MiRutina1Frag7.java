/*
 * Shows a single column of 25 exercise entries under a bottom ad banner. onCreateView inflates the
 * layout, starts the banner, connects a RecyclerAdapter7 with this fragment as its click listener,
 * and then fills the list behind it. A tap reaches itemClicked with an adapter position.
 * itemClicked reads the Word at that index, writes its six fields into the "spWords" preferences
 * and opens WordActivity, which reads them back from there. The banner is resumed and paused with
 * the fragment, and it is destroyed and cleared when the view is torn down.
 */
package calisthenics.MiRutina.Dia2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calisthenics.MiRutina.Dia2.adapter.RecyclerAdapter7;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RecyclerAdapter7.ClickListener so the adapter can report taps; onCreateView makes the
 * link with setListener before the adapter is attached.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {

    private AdView mBottomBanner; // Banner en Actividad
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;

    RecyclerAdapter7 mRecyclerAdapter; // Recclerview adaptador

    private RecyclerView mRecyclerView; // !!! Principal Recclerview
    private SharedPreferences mSharedPreferences; // SharedPreferences para pasar datos
    private SharedPreferences.Editor mEditor; // SharedPreferences editor

    /**
     * Backs the adapter and is indexed directly by the positions it reports to itemClicked, so the
     * order of the add calls in prepareWordsList is also the order of positions.
     */
    private List<Word> wordsList; // Lista de Word.class

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflo el layout del fragment
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The banner must be found before setUpBottomBanner runs, because that method calls loadAd
        // on this field without a null check.
        mBottomBanner = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // The "spWords" file and the keys written in itemClicked are
        // shared with MiRutina1FragCalist, so a tap in either fragment overwrites the other's last
        // selection.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on every call keeps the count at 25; if prepareWordsList appended to a list
        // left from an earlier view, it would hold 50 entries.
        wordsList = new ArrayList<>();


        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The list is filled before rootView is returned, so it is complete before the first
        // layout pass and no change notification is sent here.
        prepareWordsList();

        return rootView;
    }

    /**
     * Uses the tapped item's adapter position as an index into wordsList: position 0 selects word1
     * and position 24 selects word25, and any value outside 0 to 24 makes get throw.
     */
    @Override
    public void itemClicked(View view, int position) {

        // !!! Segun el elemento pulsado cojo info de lista
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // !!! Guardar en SharedPreferences para poder pasárselo luego a WordActivity
        mEditor = mSharedPreferences.edit();
        // These key names must match what WordActivity reads; three values go in with putInt and
        // three with putString, so readers must use the matching getter types.
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously and returns only after the write finishes, so the values are
        // stored before WordActivity is started on the next line.
        mEditor.commit();

        // The Intent carries no extras; WordActivity gets the selected entry only through the
        // spWords preferences written above.
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    // Lista de items que ponemos en la APP
    private void prepareWordsList(){
// !!! Este conjunto de línea es igual a 1 elemento
        Word word1 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia2Ejer_7_23");
        // Every entry follows one pattern: a text string, three R.string ids of which the second
        // is always musculo_13, a gif name matching the first id's z number, and a key running
        // from Dia2Ejer_7_23 for word1 to Dia2Ejer_7_47 for word25.
        wordsList.add(word1);

        Word word2 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia2Ejer_7_24");
        wordsList.add(word2);

        Word word3 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia2Ejer_7_25");
        wordsList.add(word3);

        Word word4 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia2Ejer_7_26");
        wordsList.add(word4);

        Word word5 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia2Ejer_7_27");
        wordsList.add(word5);

        Word word6 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia2Ejer_7_28");
        wordsList.add(word6);

        Word word7 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia2Ejer_7_29");
        wordsList.add(word7);

        Word word8 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia2Ejer_7_30");
        wordsList.add(word8);

        Word word9 = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia2Ejer_7_31");
        wordsList.add(word9);

        Word word10 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia2Ejer_7_32");
        wordsList.add(word10);

        Word word11 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia2Ejer_7_33");
        wordsList.add(word11);

        Word word12 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia2Ejer_7_34");
        wordsList.add(word12);

        Word word13 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia2Ejer_7_35");
        wordsList.add(word13);

        Word word14 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia2Ejer_7_36");
        wordsList.add(word14);

        Word word15 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia2Ejer_7_37");
        wordsList.add(word15);

        Word word16 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia2Ejer_7_38");
        wordsList.add(word16);

        Word word17 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia2Ejer_7_39");
        wordsList.add(word17);

        Word word18 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia2Ejer_7_40");
        wordsList.add(word18);

        Word word19 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia2Ejer_7_41");
        wordsList.add(word19);

        Word word20 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia2Ejer_7_42");
        wordsList.add(word20);

        Word word21 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia2Ejer_7_43");
        wordsList.add(word21);

        Word word22 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia2Ejer_7_44");
        wordsList.add(word22);

        Word word23 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia2Ejer_7_45");
        wordsList.add(word23);

        Word word24 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia2Ejer_7_46");
        wordsList.add(word24);

        Word word25 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia2Ejer_7_47");
        wordsList.add(word25);

    }


    private void setUpBottomBanner() {

        // addTestDevice marks requests that come from the device with DEVICE_ID as test requests;
        // other devices get ordinary requests.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                DEVICE_ID).build();

        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so the listener reacts to no ad event.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The field is null before onCreateView and again after onDestroyView clears it, so the
        // banner is resumed only while a view exists.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The banner belongs to the view being torn down, so it is destroyed here rather than
        // waiting for onDestroy.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            // Clearing the field lets onResume, onPause and onDestroy skip a banner that has
            // already been destroyed.
            mBottomBanner = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // When onDestroyView has already run, the field is null here and this destroy call is
        // skipped.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

/*
 * Shows a single column of 41 bar exercise entries under a bottom ad banner. onCreateView inflates
 * the layout, replaces any earlier banner, connects a RecyclerAdapterCalist with this fragment as
 * its click listener, and then fills the backing list. itemClicked turns an adapter position into
 * a Word, writes its six fields into the "spWords" preferences and opens WordActivity, which reads
 * them from there. With no onDestroyView, a banner is destroyed either when the next view is
 * created or when the fragment itself is destroyed.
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

import calisthenics.MiRutina.Dia2.adapter.RecyclerAdapterCalist;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RecyclerAdapterCalist.ClickListener so the adapter can report taps; onCreateView
 * makes the link through setListener.
 */
public class MiRutina1FragCalist extends Fragment implements RecyclerAdapterCalist.ClickListener {

    private AdView mBottomBanner; // Banner en Actividad
    /**
     * Holds the same value as the constant in MiRutina1Frag7; setUpBottomBanner passes it to
     * addTestDevice.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;

    RecyclerAdapterCalist mRecyclerAdapter; // Recclerview adaptador

    private RecyclerView mRecyclerView; // !!! Principal Recclerview
    private SharedPreferences mSharedPreferences; // SharedPreferences para pasar datos
    private SharedPreferences.Editor mEditor; // SharedPreferences editor

    /**
     * Indexed directly by the adapter positions passed to itemClicked, so its order, set by the
     * add calls in prepareWordsList, must stay the order shown on screen.
     */
    private List<Word> wordsList; // Lista de Word.class

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflo el layout del fragment
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // When this fragment instance gets a new view, the field still holds the banner from the
        // previous view. Destroying it before the field is overwritten releases that banner,
        // because this class has no onDestroyView to do it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        // The new banner must be assigned before setUpBottomBanner runs, since that method calls
        // loadAd on this field without a null check.
        mBottomBanner = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // MiRutina1Frag7 writes the same "spWords" file with the same
        // keys, so whichever fragment was tapped last decides what WordActivity reads.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list keeps the count at 41; appending prepareWordsList's entries to a list from
        // an earlier view would double it to 82.
        wordsList = new ArrayList<>();


        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; prepareWordsList fills it at the
        // end of this method.
        mRecyclerAdapter = new RecyclerAdapterCalist(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The list is filled before rootView is returned, so all 41 entries are present before the
        // first layout pass and no change notification is sent.
        prepareWordsList();

        return rootView;
    }

    /**
     * Uses the tapped item's adapter position as an index into wordsList: position 0 selects word1
     * and position 40 selects word41, and any value outside 0 to 40 makes get throw.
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
        // These are the same six keys that MiRutina1Frag7 writes; three go in with putInt and
        // three with putString, so WordActivity must read each key with the matching getter type.
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously and returns only after the write finishes, so all six values
        // are stored before WordActivity is started.
        mEditor.commit();

        // No extras are put on the Intent; the selected entry reaches WordActivity only through
        // the spWords preferences.
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    // Lista de items que ponemos en la APP
    private void prepareWordsList(){
// !!! Este conjunto de línea es igual a 1 elemento
        Word word1 = new Word("tjhxuuG59zE", R.string.calist_01, R.string.barsexercises, "calist_01.gif", R.string.calist_01, "Dia2Ejer_calist_01");
        // Every entry follows one pattern: a text string first, then the same R.string.calist_NN
        // id in both the second and fifth places, R.string.barsexercises for all 41 entries, and a
        // gif name and a key carrying the same NN, from 01 for word1 to 41 for word41.
        wordsList.add(word1);

        Word word2 = new Word("sKeNSo5a9E4", R.string.calist_02, R.string.barsexercises, "calist_02.gif", R.string.calist_02, "Dia2Ejer_calist_02");
        wordsList.add(word2);

        Word word3 = new Word("fyjwl8SyjPE", R.string.calist_03, R.string.barsexercises, "calist_03.gif", R.string.calist_03, "Dia2Ejer_calist_03");
        wordsList.add(word3);

        Word word4 = new Word("a9G28rWgxyM", R.string.calist_04, R.string.barsexercises, "calist_04.gif", R.string.calist_04, "Dia2Ejer_calist_04");
        wordsList.add(word4);

        Word word5 = new Word("K-2JC4Acnz4", R.string.calist_05, R.string.barsexercises, "calist_05.gif", R.string.calist_05, "Dia2Ejer_calist_05");
        wordsList.add(word5);

        Word word6 = new Word("FqLLHonm4uc", R.string.calist_06, R.string.barsexercises, "calist_06.gif", R.string.calist_06, "Dia2Ejer_calist_06");
        wordsList.add(word6);

        Word word7 = new Word("ea5rLs_GqNM", R.string.calist_07, R.string.barsexercises, "calist_07.gif", R.string.calist_07, "Dia2Ejer_calist_07");
        wordsList.add(word7);

        Word word8 = new Word("DU144h68r3w", R.string.calist_08, R.string.barsexercises, "calist_08.gif", R.string.calist_08, "Dia2Ejer_calist_08");
        wordsList.add(word8);

        Word word9 = new Word("0cC58axwr-I", R.string.calist_09, R.string.barsexercises, "calist_09.gif", R.string.calist_09, "Dia2Ejer_calist_09");
        wordsList.add(word9);

        Word word10 = new Word("WdmpvYw7FUI", R.string.calist_10, R.string.barsexercises, "calist_10.gif", R.string.calist_10, "Dia2Ejer_calist_10");
        wordsList.add(word10);

        Word word11 = new Word("14DGgrpBK0Y", R.string.calist_11, R.string.barsexercises, "calist_11.gif", R.string.calist_11, "Dia2Ejer_calist_11");
        wordsList.add(word11);

        Word word12 = new Word("CTpCcWI8WrE", R.string.calist_12, R.string.barsexercises, "calist_12.gif", R.string.calist_12, "Dia2Ejer_calist_12");
        wordsList.add(word12);

        Word word13 = new Word("J3cI7Iw5TQs", R.string.calist_13, R.string.barsexercises, "calist_13.gif", R.string.calist_13, "Dia2Ejer_calist_13");
        wordsList.add(word13);

        Word word14 = new Word("Fh75pA_3RdQ", R.string.calist_14, R.string.barsexercises, "calist_14.gif", R.string.calist_14, "Dia2Ejer_calist_14");
        wordsList.add(word14);

        Word word15 = new Word("tSmltkbLssI", R.string.calist_15, R.string.barsexercises, "calist_15.gif", R.string.calist_15, "Dia2Ejer_calist_15");
        wordsList.add(word15);

        Word word16 = new Word("XdZYuFJk7EI", R.string.calist_16, R.string.barsexercises, "calist_16.gif", R.string.calist_16, "Dia2Ejer_calist_16");
        wordsList.add(word16);

        Word word17 = new Word("uVwQfdhhppE", R.string.calist_17, R.string.barsexercises, "calist_17.gif", R.string.calist_17, "Dia2Ejer_calist_17");
        wordsList.add(word17);

        Word word18 = new Word("2ok77Ry6aHI", R.string.calist_18, R.string.barsexercises, "calist_18.gif", R.string.calist_18, "Dia2Ejer_calist_18");
        wordsList.add(word18);

        Word word19 = new Word("pF4Myix6ANc", R.string.calist_19, R.string.barsexercises, "calist_19.gif", R.string.calist_19, "Dia2Ejer_calist_19");
        wordsList.add(word19);

        Word word20 = new Word("PAhHPmlMJ_I", R.string.calist_20, R.string.barsexercises, "calist_20.gif", R.string.calist_20, "Dia2Ejer_calist_20");
        wordsList.add(word20);

        Word word21 = new Word("TX4tuo7LI2k", R.string.calist_21, R.string.barsexercises, "calist_21.gif", R.string.calist_21, "Dia2Ejer_calist_21");
        wordsList.add(word21);

        Word word22 = new Word("Qc81gQlAHq0", R.string.calist_22, R.string.barsexercises, "calist_22.gif", R.string.calist_22, "Dia2Ejer_calist_22");
        wordsList.add(word22);

        Word word23 = new Word("K3JaJKK91Cg", R.string.calist_23, R.string.barsexercises, "calist_23.gif", R.string.calist_23, "Dia2Ejer_calist_23");
        wordsList.add(word23);

        Word word24 = new Word("wzhbsq3w0KU", R.string.calist_24, R.string.barsexercises, "calist_24.gif", R.string.calist_24, "Dia2Ejer_calist_24");
        wordsList.add(word24);

        Word word25 = new Word("DYqQoNV_Fzo", R.string.calist_25, R.string.barsexercises, "calist_25.gif", R.string.calist_25, "Dia2Ejer_calist_25");
        wordsList.add(word25);

        Word word26 = new Word("VC6chGKOAyE", R.string.calist_26, R.string.barsexercises, "calist_26.gif", R.string.calist_26, "Dia2Ejer_calist_26");
        wordsList.add(word26);

        Word word27 = new Word("AaRNOtVeGHE", R.string.calist_27, R.string.barsexercises, "calist_27.gif", R.string.calist_27, "Dia2Ejer_calist_27");
        wordsList.add(word27);

        Word word28 = new Word("I9hiLYvav2Y", R.string.calist_28, R.string.barsexercises, "calist_28.gif", R.string.calist_28, "Dia2Ejer_calist_28");
        wordsList.add(word28);

        Word word29 = new Word("Ihmcn-TQZhA", R.string.calist_29, R.string.barsexercises, "calist_29.gif", R.string.calist_29, "Dia2Ejer_calist_29");
        wordsList.add(word29);

        Word word30 = new Word("ka2gOgqc7gw", R.string.calist_30, R.string.barsexercises, "calist_30.gif", R.string.calist_30, "Dia2Ejer_calist_30");
        wordsList.add(word30);

        Word word31 = new Word("BbtVurQiHNo", R.string.calist_31, R.string.barsexercises, "calist_31.gif", R.string.calist_31, "Dia2Ejer_calist_31");
        wordsList.add(word31);

        Word word32 = new Word("z8TyXgMlHW8", R.string.calist_32, R.string.barsexercises, "calist_32.gif", R.string.calist_32, "Dia2Ejer_calist_32");
        wordsList.add(word32);

        Word word33 = new Word("Oj86nU5OL6c", R.string.calist_33, R.string.barsexercises, "calist_33.gif", R.string.calist_33, "Dia2Ejer_calist_33");
        wordsList.add(word33);

        Word word34 = new Word("WfXPRfOpGMw", R.string.calist_34, R.string.barsexercises, "calist_34.gif", R.string.calist_34, "Dia2Ejer_calist_34");
        wordsList.add(word34);

        Word word35 = new Word("wtIc8Dhcjgo", R.string.calist_35, R.string.barsexercises, "calist_35.gif", R.string.calist_35, "Dia2Ejer_calist_35");
        wordsList.add(word35);

        Word word36 = new Word("_CI7LeGwj-w", R.string.calist_36, R.string.barsexercises, "calist_36.gif", R.string.calist_36, "Dia2Ejer_calist_36");
        wordsList.add(word36);

        Word word37 = new Word("eI24hfLBLSM", R.string.calist_37, R.string.barsexercises, "calist_37.gif", R.string.calist_37, "Dia2Ejer_calist_37");
        wordsList.add(word37);

        Word word38 = new Word("XC8QDzaHuFQ", R.string.calist_38, R.string.barsexercises, "calist_38.gif", R.string.calist_38, "Dia2Ejer_calist_38");
        wordsList.add(word38);

        Word word39 = new Word("ThysMTZjetY", R.string.calist_39, R.string.barsexercises, "calist_39.gif", R.string.calist_39, "Dia2Ejer_calist_39");
        wordsList.add(word39);

        Word word40 = new Word("Cu0JduWVd8s", R.string.calist_40, R.string.barsexercises, "calist_40.gif", R.string.calist_40, "Dia2Ejer_calist_40");
        wordsList.add(word40);

        Word word41 = new Word("pHyPAvDjKOQ", R.string.calist_41, R.string.barsexercises, "calist_41.gif", R.string.calist_41, "Dia2Ejer_calist_41");
        wordsList.add(word41);

    }


    private void setUpBottomBanner() {

        // addTestDevice marks requests from the device with DEVICE_ID as test requests; other
        // devices get ordinary requests.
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

        // This class never sets the field back to null, so the check only matters before the first
        // onCreateView has run.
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
    public void onDestroy() {
        super.onDestroy();

        // Since this class has no onDestroyView, this is where the banner of the last view is
        // destroyed; banners of earlier views were destroyed at the start of onCreateView.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

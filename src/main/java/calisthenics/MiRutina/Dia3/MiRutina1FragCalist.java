/*
 * Shows a one-column list of 41 Word entries above a bottom banner ad, and opens WordActivity for
 * the tapped entry. onCreateView inflates the layout, destroys any earlier banner and loads a new
 * one, and opens the "spWords" preferences. It then wires a RecyclerAdapterCalist to wordsList
 * with this fragment as listener, and fills the list. itemClicked copies the chosen Word's six
 * values into the preferences, commits them, and starts WordActivity with a bare Intent, so the
 * preferences carry the selection. The banner is paused, resumed and destroyed along with the
 * fragment.
 */
package calisthenics.MiRutina.Dia3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calisthenics.MiRutina.Dia3.adapter.RecyclerAdapterCalist;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing RecyclerAdapterCalist.ClickListener and passing this to setListener is how a row
 * position reaches itemClicked.
 */
public class MiRutina1FragCalist extends Fragment implements RecyclerAdapterCalist.ClickListener {

    /**
     * Package-private, and replaced by a new adapter on every view creation.
     */
    RecyclerAdapterCalist mRecyclerAdapter;
    /**
     * Clicks are resolved against this list: position k in itemClicked is element k here, so the
     * order of this list must match the rows shown.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Reassigned on each click from mSharedPreferences.edit(); nothing reads it between clicks.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Set in onCreateView; itemClicked relies on it being non-null, which holds once the view has
     * been created.
     */
    private SharedPreferences mSharedPreferences;

    // Ad test device
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    // Ads
    private AdView mBottomBanner;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as MiRutina1Frag7, so both depend on it holding views with the ids
        // av_bottom_banner and reciclador.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Setup bottom banner
        if (mBottomBanner != null) {
            // When the view is recreated for the same fragment instance, the earlier banner would
            // otherwise stay alive after the field is overwritten.
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Must follow the lookup, since setUpBottomBanner calls loadAd on mBottomBanner directly.
        setUpBottomBanner();
        // Same file and keys as MiRutina1Frag7, so a tap in either fragment overwrites the
        // selection stored by the other.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // A new list each time, because prepareWordsList only appends; keeping the old one would
        // give 82 entries after a view recreation.
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapterCalist(getContext(), wordsList);
        // setHasFixedSize tells RecyclerView that adapter content changes do not alter its own
        // size, letting it skip relaying out itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Runs after setAdapter with no notify call, so the rows show only if the adapter reads
        // this same list object at its first layout.
        prepareWordsList();

        return view;
    }


    @Override
    public void itemClicked(View view, int position) {
        // Valid positions are 0 to 40; any other value makes List.get throw
        // IndexOutOfBoundsException.
        Word selectedword = wordsList.get(position);
        int word = selectedword.getWord();
        int pos = selectedword.getPartOfSpeech();
        String gif = selectedword.getGif();
        int texto = selectedword.getTexto();
        String editText = selectedword.getEditText();
        String video = selectedword.getVideo();

        mEditor = mSharedPreferences.edit();

        // The six keys are fixed, so each click overwrites every value left by the previous one.
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit blocks until the write finishes and its success flag is ignored; doing it before
        // startActivity means the values are stored by the time the activity is launched.
        mEditor.commit();

        // No extras are attached; the selection travels only through the preferences.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }


/**
 * Appends 41 entries numbered calist_01 to calist_41 in row order, so position k maps to number k
 * plus 1: position 0 is calist_01 and position 40 is calist_41. Each entry uses that number for
 * its gif name and tag, and passes the same calist string resource as both its second and fifth
 * argument. All entries share R.string.barsexercises as their third argument.
 */
private void prepareWordsList() {
    Word word = new Word("tjhxuuG59zE",  R.string.calist_01, R.string.barsexercises, "calist_01.gif", R.string.calist_01, "Dia3Ejer_calist_01");
    wordsList.add(word);

    word = new Word("sKeNSo5a9E4",  R.string.calist_02, R.string.barsexercises, "calist_02.gif", R.string.calist_02, "Dia3Ejer_calist_02");
    wordsList.add(word);

    word = new Word("fyjwl8SyjPE",  R.string.calist_03, R.string.barsexercises, "calist_03.gif", R.string.calist_03, "Dia3Ejer_calist_03");
    wordsList.add(word);

    word = new Word("a9G28rWgxyM",  R.string.calist_04, R.string.barsexercises, "calist_04.gif", R.string.calist_04, "Dia3Ejer_calist_04");
    wordsList.add(word);

    word = new Word("K-2JC4Acnz4",  R.string.calist_05, R.string.barsexercises, "calist_05.gif", R.string.calist_05, "Dia3Ejer_calist_05");
    wordsList.add(word);

    word = new Word("FqLLHonm4uc",  R.string.calist_06, R.string.barsexercises, "calist_06.gif", R.string.calist_06, "Dia3Ejer_calist_06");
    wordsList.add(word);

    word = new Word("ea5rLs_GqNM",  R.string.calist_07, R.string.barsexercises, "calist_07.gif", R.string.calist_07, "Dia3Ejer_calist_07");
    wordsList.add(word);

    word = new Word("DU144h68r3w",  R.string.calist_08, R.string.barsexercises, "calist_08.gif", R.string.calist_08, "Dia3Ejer_calist_08");
    wordsList.add(word);

    word = new Word("0cC58axwr-I",  R.string.calist_09, R.string.barsexercises, "calist_09.gif", R.string.calist_09, "Dia3Ejer_calist_09");
    wordsList.add(word);

    word = new Word("WdmpvYw7FUI",  R.string.calist_10, R.string.barsexercises, "calist_10.gif", R.string.calist_10, "Dia3Ejer_calist_10");
    wordsList.add(word);

    word = new Word("14DGgrpBK0Y",  R.string.calist_11, R.string.barsexercises, "calist_11.gif", R.string.calist_11, "Dia3Ejer_calist_11");
    wordsList.add(word);

    word = new Word("CTpCcWI8WrE",  R.string.calist_12, R.string.barsexercises, "calist_12.gif", R.string.calist_12, "Dia3Ejer_calist_12");
    wordsList.add(word);

    word = new Word("J3cI7Iw5TQs",  R.string.calist_13, R.string.barsexercises, "calist_13.gif", R.string.calist_13, "Dia3Ejer_calist_13");
    wordsList.add(word);

    word = new Word("Fh75pA_3RdQ",  R.string.calist_14, R.string.barsexercises, "calist_14.gif", R.string.calist_14, "Dia3Ejer_calist_14");
    wordsList.add(word);

    word = new Word("tSmltkbLssI",  R.string.calist_15, R.string.barsexercises, "calist_15.gif", R.string.calist_15, "Dia3Ejer_calist_15");
    wordsList.add(word);

    word = new Word("XdZYuFJk7EI",  R.string.calist_16, R.string.barsexercises, "calist_16.gif", R.string.calist_16, "Dia3Ejer_calist_16");
    wordsList.add(word);

    word = new Word("uVwQfdhhppE",  R.string.calist_17, R.string.barsexercises, "calist_17.gif", R.string.calist_17, "Dia3Ejer_calist_17");
    wordsList.add(word);

    word = new Word("2ok77Ry6aHI",  R.string.calist_18, R.string.barsexercises, "calist_18.gif", R.string.calist_18, "Dia3Ejer_calist_18");
    wordsList.add(word);

    word = new Word("pF4Myix6ANc",  R.string.calist_19, R.string.barsexercises, "calist_19.gif", R.string.calist_19, "Dia3Ejer_calist_19");
    wordsList.add(word);

    word = new Word("PAhHPmlMJ_I",  R.string.calist_20, R.string.barsexercises, "calist_20.gif", R.string.calist_20, "Dia3Ejer_calist_20");
    wordsList.add(word);

    word = new Word("TX4tuo7LI2k",  R.string.calist_21, R.string.barsexercises, "calist_21.gif", R.string.calist_21, "Dia3Ejer_calist_21");
    wordsList.add(word);

    word = new Word("Qc81gQlAHq0",  R.string.calist_22, R.string.barsexercises, "calist_22.gif", R.string.calist_22, "Dia3Ejer_calist_22");
    wordsList.add(word);

    word = new Word("K3JaJKK91Cg",  R.string.calist_23, R.string.barsexercises, "calist_23.gif", R.string.calist_23, "Dia3Ejer_calist_23");
    wordsList.add(word);

    word = new Word("wzhbsq3w0KU",  R.string.calist_24, R.string.barsexercises, "calist_24.gif", R.string.calist_24, "Dia3Ejer_calist_24");
    wordsList.add(word);

    word = new Word("DYqQoNV_Fzo",  R.string.calist_25, R.string.barsexercises, "calist_25.gif", R.string.calist_25, "Dia3Ejer_calist_25");
    wordsList.add(word);

    word = new Word("VC6chGKOAyE",  R.string.calist_26, R.string.barsexercises, "calist_26.gif", R.string.calist_26, "Dia3Ejer_calist_26");
    wordsList.add(word);

    word = new Word("AaRNOtVeGHE",  R.string.calist_27, R.string.barsexercises, "calist_27.gif", R.string.calist_27, "Dia3Ejer_calist_27");
    wordsList.add(word);

    word = new Word("I9hiLYvav2Y",  R.string.calist_28, R.string.barsexercises, "calist_28.gif", R.string.calist_28, "Dia3Ejer_calist_28");
    wordsList.add(word);

    word = new Word("Ihmcn-TQZhA",  R.string.calist_29, R.string.barsexercises, "calist_29.gif", R.string.calist_29, "Dia3Ejer_calist_29");
    wordsList.add(word);

    word = new Word("ka2gOgqc7gw",  R.string.calist_30, R.string.barsexercises, "calist_30.gif", R.string.calist_30, "Dia3Ejer_calist_30");
    wordsList.add(word);

    word = new Word("BbtVurQiHNo",  R.string.calist_31, R.string.barsexercises, "calist_31.gif", R.string.calist_31, "Dia3Ejer_calist_31");
    wordsList.add(word);

    word = new Word("z8TyXgMlHW8",  R.string.calist_32, R.string.barsexercises, "calist_32.gif", R.string.calist_32, "Dia3Ejer_calist_32");
    wordsList.add(word);

    word = new Word("Oj86nU5OL6c",  R.string.calist_33, R.string.barsexercises, "calist_33.gif", R.string.calist_33, "Dia3Ejer_calist_33");
    wordsList.add(word);

    word = new Word("WfXPRfOpGMw",  R.string.calist_34, R.string.barsexercises, "calist_34.gif", R.string.calist_34, "Dia3Ejer_calist_34");
    wordsList.add(word);

    word = new Word("wtIc8Dhcjgo",  R.string.calist_35, R.string.barsexercises, "calist_35.gif", R.string.calist_35, "Dia3Ejer_calist_35");
    wordsList.add(word);

    word = new Word("_CI7LeGwj-w",  R.string.calist_36, R.string.barsexercises, "calist_36.gif", R.string.calist_36, "Dia3Ejer_calist_36");
    wordsList.add(word);

    word = new Word("eI24hfLBLSM",  R.string.calist_37, R.string.barsexercises, "calist_37.gif", R.string.calist_37, "Dia3Ejer_calist_37");
    wordsList.add(word);

    word = new Word("XC8QDzaHuFQ",  R.string.calist_38, R.string.barsexercises, "calist_38.gif", R.string.calist_38, "Dia3Ejer_calist_38");
    wordsList.add(word);

    word = new Word("ThysMTZjetY",  R.string.calist_39, R.string.barsexercises, "calist_39.gif", R.string.calist_39, "Dia3Ejer_calist_39");
    wordsList.add(word);

    word = new Word("Cu0JduWVd8s",  R.string.calist_40, R.string.barsexercises, "calist_40.gif", R.string.calist_40, "Dia3Ejer_calist_40");
    wordsList.add(word);

    word = new Word("pHyPAvDjKOQ",  R.string.calist_41, R.string.barsexercises, "calist_41.gif", R.string.calist_41, "Dia3Ejer_calist_41");
    wordsList.add(word);
}


    /**
     * Called from onCreateView right after the banner lookup; a null mBottomBanner here throws
     * NullPointerException. The listener is set only after loadAd has been called.
     */
    private void setUpBottomBanner() {
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);

        // Add ad listener
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Called when returning to the fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        // mBottomBanner is null only if the view was never created or the layout lacked the id,
        // and the check covers both cases.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called when leaving the fragment
     */
    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the banner while the fragment is out of the foreground, guarded
        // for the same null cases as onResume.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called before the fragment is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed here when the fragment itself is destroyed; if only the view is recreated, the
        // next onCreateView destroys the old banner instead.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

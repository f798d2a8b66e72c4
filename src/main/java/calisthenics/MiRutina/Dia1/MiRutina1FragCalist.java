/*
 * Lists 41 bar exercises in a single-column RecyclerView with a banner ad at the bottom, and opens
 * WordActivity for the one the user taps. onCreateView builds the screen in order: it replaces any
 * earlier banner and loads a new ad, then opens the "spWords" preferences. Next it attaches a
 * RecyclerAdapterCalist over wordsList with this fragment as its click listener, and finally fills
 * the list. itemClicked writes the tapped exercise's six fields into the preferences and starts
 * WordActivity. The lifecycle overrides at the end pause, resume and destroy the AdView in step
 * with the fragment.
 */
package calisthenics.MiRutina.Dia1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calisthenics.MiRutina.Dia1.Adapter.RecyclerAdapterCalist;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the adapter through setListener in onCreateView, so row taps come back to itemClicked
 * with the tapped row's position.
 */
public class MiRutina1FragCalist extends Fragment implements RecyclerAdapterCalist.ClickListener {
    /**
     * Built fresh in each onCreateView and filled by prepareWordsList; the position passed to
     * itemClicked indexes straight into it.
     */
    private List<Word> wordsList;
    /**
     * Created over wordsList in onCreateView, so the adapter and its list are replaced together
     * each time the view is rebuilt.
     */
    RecyclerAdapterCalist mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Assigned on each tap from a new edit() call rather than reused across taps.
     */
    private SharedPreferences.Editor mEditor;


    /**
     * Bottom banner ad view
     */
    private AdView mBottomBanner;

    /**
     * Because wordsList and the adapter are recreated here, calling this again for a new view
     * starts from an empty list instead of appending a second copy of the 41 entries.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, since the returned view is what the fragment
        // shows; this is the same layout MiRutina1Frag7 inflates, so both screens find their list
        // under reciclador and their banner under av_bottom_banner.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //Looking for the AdView that we created
        //Setting up the the Ad and the listener
        if(mBottomBanner != null)
        {
            // A fragment's view can be destroyed and rebuilt without onDestroy running, and
            // onDestroy is the only other place the banner is released, so a banner still held
            // from the previous view is destroyed before being replaced.
            mBottomBanner.destroy();
        }
        // The new banner belongs to the layout inflated above; setUpBottomBanner needs this
        // assignment first, or it would work on the old or null field.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // This is the same file name that MiRutina1Frag7 uses, so both
        // fragments share its contents.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapterCalist(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one full-width row per exercise.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter but before the view is returned, so it already holds
        // every entry when the RecyclerView first lays out.
        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {

        // Valid positions run from 0 to 40, one for each entry added by prepareWordsList.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Writes go under the same keys that MiRutina1Frag7 uses in the shared file. A tap here
        // replaces whatever a tap on that screen stored, and the reverse.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video", video);
        // commit is synchronous, so the six values are saved before startActivity runs; its
        // success flag is ignored.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Each entry passes the same R.string.calist_NN resource as both its second and fifth
     * arguments, and R.string.barsexercises as its third, with NN running from 01 to 41. The gif
     * name and the last string follow the same number, e.g. entry 01 uses "calist_01.gif" and
     * "Dia1Ejer_calist_01". The first string differs per entry and does not follow NN.
     */
    private void prepareWordsList(){
        Word word = new Word("tjhxuuG59zE", R.string.calist_01, R.string.barsexercises,"calist_01.gif", R.string.calist_01, "Dia1Ejer_calist_01");
        wordsList.add(word);

        word = new Word("sKeNSo5a9E4", R.string.calist_02, R.string.barsexercises, "calist_02.gif", R.string.calist_02, "Dia1Ejer_calist_02");
        wordsList.add(word);

        word = new Word("fyjwl8SyjPE", R.string.calist_03, R.string.barsexercises, "calist_03.gif", R.string.calist_03, "Dia1Ejer_calist_03");
        wordsList.add(word);

        word = new Word("a9G28rWgxyM", R.string.calist_04, R.string.barsexercises,"calist_04.gif", R.string.calist_04, "Dia1Ejer_calist_04");
        wordsList.add(word);

        word = new Word("K-2JC4Acnz4", R.string.calist_05, R.string.barsexercises, "calist_05.gif", R.string.calist_05, "Dia1Ejer_calist_05");
        wordsList.add(word);

        word = new Word("FqLLHonm4uc", R.string.calist_06, R.string.barsexercises,"calist_06.gif", R.string.calist_06, "Dia1Ejer_calist_06");
        wordsList.add(word);

        word = new Word("ea5rLs_GqNM", R.string.calist_07, R.string.barsexercises,"calist_07.gif", R.string.calist_07, "Dia1Ejer_calist_07");
        wordsList.add(word);

        word = new Word("DU144h68r3w", R.string.calist_08, R.string.barsexercises, "calist_08.gif", R.string.calist_08, "Dia1Ejer_calist_08");
        wordsList.add(word);

        word = new Word("0cC58axwr-I", R.string.calist_09, R.string.barsexercises, "calist_09.gif", R.string.calist_09, "Dia1Ejer_calist_09");
        wordsList.add(word);

        word = new Word("WdmpvYw7FUI", R.string.calist_10, R.string.barsexercises, "calist_10.gif", R.string.calist_10, "Dia1Ejer_calist_10");
        wordsList.add(word);

        word = new Word("14DGgrpBK0Y", R.string.calist_11, R.string.barsexercises,"calist_11.gif", R.string.calist_11, "Dia1Ejer_calist_11");
        wordsList.add(word);

        word = new Word("CTpCcWI8WrE", R.string.calist_12, R.string.barsexercises, "calist_12.gif", R.string.calist_12, "Dia1Ejer_calist_12");
        wordsList.add(word);

        word = new Word("J3cI7Iw5TQs", R.string.calist_13, R.string.barsexercises, "calist_13.gif", R.string.calist_13, "Dia1Ejer_calist_13");
        wordsList.add(word);

        word = new Word("Fh75pA_3RdQ", R.string.calist_14, R.string.barsexercises, "calist_14.gif", R.string.calist_14, "Dia1Ejer_calist_14");
        wordsList.add(word);

        word = new Word("tSmltkbLssI", R.string.calist_15, R.string.barsexercises, "calist_15.gif", R.string.calist_15, "Dia1Ejer_calist_15");
        wordsList.add(word);

        word = new Word("XdZYuFJk7EI", R.string.calist_16, R.string.barsexercises,"calist_16.gif", R.string.calist_16, "Dia1Ejer_calist_16");
        wordsList.add(word);

        word = new Word("uVwQfdhhppE", R.string.calist_17, R.string.barsexercises,"calist_17.gif", R.string.calist_17, "Dia1Ejer_calist_17");
        wordsList.add(word);

        word = new Word("2ok77Ry6aHI", R.string.calist_18, R.string.barsexercises, "calist_18.gif", R.string.calist_18, "Dia1Ejer_calist_18");
        wordsList.add(word);

        word = new Word("pF4Myix6ANc", R.string.calist_19, R.string.barsexercises, "calist_19.gif", R.string.calist_19, "Dia1Ejer_calist_19");
        wordsList.add(word);

        word = new Word("PAhHPmlMJ_I", R.string.calist_20, R.string.barsexercises, "calist_20.gif", R.string.calist_20, "Dia1Ejer_calist_20");
        wordsList.add(word);

        word = new Word("TX4tuo7LI2k", R.string.calist_21, R.string.barsexercises,"calist_21.gif", R.string.calist_21, "Dia1Ejer_calist_21");
        wordsList.add(word);

        word = new Word("Qc81gQlAHq0", R.string.calist_22, R.string.barsexercises,"calist_22.gif", R.string.calist_22, "Dia1Ejer_calist_22");
        wordsList.add(word);

        word = new Word("K3JaJKK91Cg", R.string.calist_23, R.string.barsexercises, "calist_23.gif", R.string.calist_23, "Dia1Ejer_calist_23");
        wordsList.add(word);

        word = new Word("wzhbsq3w0KU", R.string.calist_24, R.string.barsexercises, "calist_24.gif", R.string.calist_24, "Dia1Ejer_calist_24");
        wordsList.add(word);

        word = new Word("DYqQoNV_Fzo", R.string.calist_25, R.string.barsexercises, "calist_25.gif", R.string.calist_25, "Dia1Ejer_calist_25");
        wordsList.add(word);

        word = new Word("VC6chGKOAyE", R.string.calist_26, R.string.barsexercises, "calist_26.gif", R.string.calist_26, "Dia1Ejer_calist_26");
        wordsList.add(word);

        word = new Word("AaRNOtVeGHE", R.string.calist_27, R.string.barsexercises,"calist_27.gif", R.string.calist_27, "Dia1Ejer_calist_27");
        wordsList.add(word);

        word = new Word("I9hiLYvav2Y", R.string.calist_28, R.string.barsexercises,"calist_28.gif", R.string.calist_28, "Dia1Ejer_calist_28");
        wordsList.add(word);

        word = new Word("Ihmcn-TQZhA", R.string.calist_29, R.string.barsexercises, "calist_29.gif", R.string.calist_29, "Dia1Ejer_calist_29");
        wordsList.add(word);

        word = new Word("ka2gOgqc7gw", R.string.calist_30, R.string.barsexercises, "calist_30.gif", R.string.calist_30, "Dia1Ejer_calist_30");
        wordsList.add(word);

        word = new Word("BbtVurQiHNo", R.string.calist_31, R.string.barsexercises,"calist_31.gif", R.string.calist_31, "Dia1Ejer_calist_31");
        wordsList.add(word);

        word = new Word("z8TyXgMlHW8", R.string.calist_32, R.string.barsexercises,"calist_32.gif", R.string.calist_32, "Dia1Ejer_calist_32");
        wordsList.add(word);

        word = new Word("Oj86nU5OL6c", R.string.calist_33, R.string.barsexercises, "calist_33.gif", R.string.calist_33, "Dia1Ejer_calist_33");
        wordsList.add(word);

        word = new Word("WfXPRfOpGMw", R.string.calist_34, R.string.barsexercises, "calist_34.gif", R.string.calist_34, "Dia1Ejer_calist_34");
        wordsList.add(word);

        word = new Word("wtIc8Dhcjgo", R.string.calist_35, R.string.barsexercises,"calist_35.gif", R.string.calist_35, "Dia1Ejer_calist_35");
        wordsList.add(word);

        word = new Word("_CI7LeGwj-w", R.string.calist_36, R.string.barsexercises,"calist_36.gif", R.string.calist_36, "Dia1Ejer_calist_36");
        wordsList.add(word);

        word = new Word("eI24hfLBLSM", R.string.calist_37, R.string.barsexercises, "calist_37.gif", R.string.calist_37, "Dia1Ejer_calist_37");
        wordsList.add(word);

        word = new Word("XC8QDzaHuFQ", R.string.calist_38, R.string.barsexercises, "calist_38.gif", R.string.calist_38, "Dia1Ejer_calist_38");
        wordsList.add(word);

        word = new Word("ThysMTZjetY", R.string.calist_39, R.string.barsexercises, "calist_39.gif", R.string.calist_39, "Dia1Ejer_calist_39");
        wordsList.add(word);

        word = new Word("Cu0JduWVd8s", R.string.calist_40, R.string.barsexercises, "calist_40.gif", R.string.calist_40, "Dia1Ejer_calist_40");
        wordsList.add(word);

        word = new Word("pHyPAvDjKOQ", R.string.calist_41, R.string.barsexercises,"calist_41.gif", R.string.calist_41, "Dia1Ejer_calist_41");
        wordsList.add(word);

    }//ends preareWordsList

    //Method to set up the AdView object
    private void setUpBottomBanner()
    {
        //Registering a test device so AdMob serves test ads on it
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        //Loading the ad into our view
        mBottomBanner.loadAd(adRequest);
        // Both overrides only defer to the AdListener base methods, so nothing on this screen
        // changes when the ad loads or is closed.
        mBottomBanner.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                /*
                 * If you wan to write somrthing or do something once
                 * the ad is laoded or ready to display then you can do here
                 * otherwise you can leave it empty
                 */
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                /*
                 * If a user clicks on the ad, then it will open another window to show ad
                 * and once they close the ad they will come back to the Activity. This
                 * method is fired once the use come back from the ad window
                 */
                super.onAdClosed();
            }
        });
    }

    @Override
    public void onResume() {
        // The banner is resumed only when one exists, which requires onCreateView to have run at
        // least once.
        super.onResume();
        if(mBottomBanner != null)
        {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner whenever the fragment leaves the foreground, pairing with the resume
        // above.
        super.onPause();
        if(mBottomBanner != null)
        {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the last banner held; any earlier ones were already destroyed in onCreateView
        // when the view was rebuilt.
        super.onDestroy();
        if(mBottomBanner != null)
        {
            mBottomBanner.destroy();
        }
    }

    //Test device id used for the ad requests
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

}

/*
 * Lists 41 fixed bar-exercise entries in a single column beneath a bottom ad banner and hands the
 * tapped entry to WordActivity. onCreateView inflates the activity_ejercicio_mirutina layout,
 * starts the banner's ad load, builds a RecyclerAdapterCalist over wordsList with this fragment as
 * its click listener, and then populates the list. itemClicked copies the selected entry's six
 * fields into the private "spWords" preferences, commits them, and starts WordActivity with a
 * plain intent, so the selection travels through those preferences. onResume, onPause,
 * onDestroyView and onDestroy keep the banner's lifecycle in step with the fragment's.
 */
package calisthenics.MiRutina.Dia6;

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

import calisthenics.MiRutina.Dia6.adapter.RecyclerAdapterCalist;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callback; setListener(this) in onCreateView registers it, and the
 * position it receives indexes wordsList.
 */
public class MiRutina1FragCalist extends Fragment implements RecyclerAdapterCalist.ClickListener {

    private Context mContext;
    /**
     * Built anew in every onCreateView call; its order defines which entry a row position refers
     * to.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapterCalist mRecyclerAdapter;
    /**
     * Obtained in onCreateView, so itemClicked depends on the view having been created before any
     * tap.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced on every click and used only until the commit in itemClicked.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Holds the banner from the current view; set to null in onDestroyView so later lifecycle
     * hooks skip it.
     */
    private AdView mBottomBanner;
    /**
     * Registered as a test device on the ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false: the fragment returns the view and the fragment manager attaches
        // it to container.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        //Banner
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // The banner must be assigned first, because setUpBottomBanner dereferences mBottomBanner
        // right away.
        setUpBottomBanner();

        // Uses the activity's preferences under the name "spWords" in private mode; the same file
        // is written again on every tap.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Starts empty and is given to the adapter before prepareWordsList adds any entries.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter is built from this fragment's context and the entry list whose positions
        // itemClicked later indexes.
        mRecyclerAdapter = new RecyclerAdapterCalist(getContext(), wordsList);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives one full-width row per entry.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Filling the list is the last step before the view is returned, so all 41 entries are
        // present when the list first lays out.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // Valid positions are 0..40; for example position 9 picks the calist_10 entry, and an
        // index outside that range makes ArrayList.get throw.
        Word word = wordsList.get(position);

        // The three ints and three strings read here are copied one by one into the preferences
        // below.
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each tap writes over the same six keys, so the stored selection always reflects the last
        // entry tapped.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit blocks until the write completes, so the six values are stored before the
        // activity is launched.
        mEditor.commit();
        // No extras are put on the intent; the selected entry is passed only through the
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);


    }

    /**
     * Adds 41 entries in a fixed order where position n is the calist entry numbered n+1, from
     * calist_01 at position 0 to calist_41 at position 40. Every entry passes
     * R.string.barsexercises as its third argument, and its last argument is a tag with the same
     * number as its position plus one.
     */
    private void prepareWordsList() {

        Word word = new Word("tjhxuuG59zE",R.string.calist_01,R.string.barsexercises,"calist_01.gif",R.string.calist_01,"Dia6Ejer_calist_01");
        wordsList.add(word);
        word = new Word ("sKeNSo5a9E4",R.string.calist_02,R.string.barsexercises,"calist_02.gif",R.string.calist_02,"Dia6Ejer_calist_02");
        wordsList.add(word);
        word = new Word ("fyjwl8SyjPE",R.string.calist_03,R.string.barsexercises,"calist_03.gif",R.string.calist_03,"Dia6Ejer_calist_03");
        wordsList.add(word);
        word = new Word ("a9G28rWgxyM",R.string.calist_04,R.string.barsexercises,"calist_04.gif",R.string.calist_04,"Dia6Ejer_calist_04");
        wordsList.add(word);
        word = new Word ("K-2JC4Acnz4",R.string.calist_05,R.string.barsexercises,"calist_05.gif",R.string.calist_05,"Dia6Ejer_calist_05");
        wordsList.add(word);
        word = new Word ("FqLLHonm4uc",R.string.calist_06,R.string.barsexercises,"calist_06.gif",R.string.calist_06,"Dia6Ejer_calist_06");
        wordsList.add(word);
        word = new Word ("ea5rLs_GqNM",R.string.calist_07,R.string.barsexercises,"calist_07.gif",R.string.calist_07,"Dia6Ejer_calist_07");
        wordsList.add(word);
        word = new Word ("DU144h68r3w",R.string.calist_08,R.string.barsexercises,"calist_08.gif",R.string.calist_08,"Dia6Ejer_calist_08");
        wordsList.add(word);
        word = new Word ("0cC58axwr-I",R.string.calist_09,R.string.barsexercises,"calist_09.gif",R.string.calist_09,"Dia6Ejer_calist_09");
        wordsList.add(word);
        word = new Word ("WdmpvYw7FUI",R.string.calist_10,R.string.barsexercises,"calist_10.gif",R.string.calist_10,"Dia6Ejer_calist_10");
        wordsList.add(word);
        word = new Word ("14DGgrpBK0Y",R.string.calist_11,R.string.barsexercises,"calist_11.gif",R.string.calist_11,"Dia6Ejer_calist_11");
        wordsList.add(word);
        word = new Word ("CTpCcWI8WrE",R.string.calist_12,R.string.barsexercises,"calist_12.gif",R.string.calist_12,"Dia6Ejer_calist_12");
        wordsList.add(word);
        word = new Word ("J3cI7Iw5TQs",R.string.calist_13,R.string.barsexercises,"calist_13.gif",R.string.calist_13,"Dia6Ejer_calist_13");
        wordsList.add(word);
        word = new Word ("Fh75pA_3RdQ",R.string.calist_14,R.string.barsexercises,"calist_14.gif",R.string.calist_14,"Dia6Ejer_calist_14");
        wordsList.add(word);
        word = new Word ("tSmltkbLssI",R.string.calist_15,R.string.barsexercises,"calist_15.gif",R.string.calist_15,"Dia6Ejer_calist_15");
        wordsList.add(word);
        word = new Word ("XdZYuFJk7EI",R.string.calist_16,R.string.barsexercises,"calist_16.gif",R.string.calist_16,"Dia6Ejer_calist_16");
        wordsList.add(word);
        word = new Word ("uVwQfdhhppE",R.string.calist_17,R.string.barsexercises,"calist_17.gif",R.string.calist_17,"Dia6Ejer_calist_17");
        wordsList.add(word);
        word = new Word ("2ok77Ry6aHI",R.string.calist_18,R.string.barsexercises,"calist_18.gif",R.string.calist_18,"Dia6Ejer_calist_18");
        wordsList.add(word);
        word = new Word ("pF4Myix6ANc",R.string.calist_19,R.string.barsexercises,"calist_19.gif",R.string.calist_19,"Dia6Ejer_calist_19");
        wordsList.add(word);
        word = new Word ("PAhHPmlMJ_I",R.string.calist_20,R.string.barsexercises,"calist_20.gif",R.string.calist_20,"Dia6Ejer_calist_20");
        wordsList.add(word);
        word = new Word ("TX4tuo7LI2k",R.string.calist_21,R.string.barsexercises,"calist_21.gif",R.string.calist_21,"Dia6Ejer_calist_21");
        wordsList.add(word);
        word = new Word ("Qc81gQlAHq0",R.string.calist_22,R.string.barsexercises,"calist_22.gif",R.string.calist_22,"Dia6Ejer_calist_22");
        wordsList.add(word);
        word = new Word ("K3JaJKK91Cg",R.string.calist_23,R.string.barsexercises,"calist_23.gif",R.string.calist_23,"Dia6Ejer_calist_23");
        wordsList.add(word);
        word = new Word ("wzhbsq3w0KU",R.string.calist_24,R.string.barsexercises,"calist_24.gif",R.string.calist_24,"Dia6Ejer_calist_24");
        wordsList.add(word);
        word = new Word ("DYqQoNV_Fzo",R.string.calist_25,R.string.barsexercises,"calist_25.gif",R.string.calist_25,"Dia6Ejer_calist_25");
        wordsList.add(word);
        word = new Word ("VC6chGKOAyE",R.string.calist_26,R.string.barsexercises,"calist_26.gif",R.string.calist_26,"Dia6Ejer_calist_26");
        wordsList.add(word);
        word = new Word ("AaRNOtVeGHE",R.string.calist_27,R.string.barsexercises,"calist_27.gif",R.string.calist_27,"Dia6Ejer_calist_27");
        wordsList.add(word);
        word = new Word ("I9hiLYvav2Y",R.string.calist_28,R.string.barsexercises,"calist_28.gif",R.string.calist_28,"Dia6Ejer_calist_28");
        wordsList.add(word);
        word = new Word ("Ihmcn-TQZhA",R.string.calist_29,R.string.barsexercises,"calist_29.gif",R.string.calist_29,"Dia6Ejer_calist_29");
        wordsList.add(word);
        word = new Word ("ka2gOgqc7gw",R.string.calist_30,R.string.barsexercises,"calist_30.gif",R.string.calist_30,"Dia6Ejer_calist_30");
        wordsList.add(word);
        word = new Word ("BbtVurQiHNo",R.string.calist_31,R.string.barsexercises,"calist_31.gif",R.string.calist_31,"Dia6Ejer_calist_31");
        wordsList.add(word);
        word = new Word ("z8TyXgMlHW8",R.string.calist_32,R.string.barsexercises,"calist_32.gif",R.string.calist_32,"Dia6Ejer_calist_32");
        wordsList.add(word);
        word = new Word ("Oj86nU5OL6c",R.string.calist_33,R.string.barsexercises,"calist_33.gif",R.string.calist_33,"Dia6Ejer_calist_33");
        wordsList.add(word);
        word = new Word ("WfXPRfOpGMw",R.string.calist_34,R.string.barsexercises,"calist_34.gif",R.string.calist_34,"Dia6Ejer_calist_34");
        wordsList.add(word);
        word = new Word ("wtIc8Dhcjgo",R.string.calist_35,R.string.barsexercises,"calist_35.gif",R.string.calist_35,"Dia6Ejer_calist_35");
        wordsList.add(word);
        word = new Word ("_CI7LeGwj-w",R.string.calist_36,R.string.barsexercises,"calist_36.gif",R.string.calist_36,"Dia6Ejer_calist_36");
        wordsList.add(word);
        word = new Word ("eI24hfLBLSM",R.string.calist_37,R.string.barsexercises,"calist_37.gif",R.string.calist_37,"Dia6Ejer_calist_37");
        wordsList.add(word);
        word = new Word ("XC8QDzaHuFQ",R.string.calist_38,R.string.barsexercises,"calist_38.gif",R.string.calist_38,"Dia6Ejer_calist_38");
        wordsList.add(word);
        word = new Word ("ThysMTZjetY",R.string.calist_39,R.string.barsexercises,"calist_39.gif",R.string.calist_39,"Dia6Ejer_calist_39");
        wordsList.add(word);
        word = new Word ("Cu0JduWVd8s",R.string.calist_40,R.string.barsexercises,"calist_40.gif",R.string.calist_40,"Dia6Ejer_calist_40");
        wordsList.add(word);
        word = new Word ("pHyPAvDjKOQ",R.string.calist_41,R.string.barsexercises,"calist_41.gif",R.string.calist_41,"Dia6Ejer_calist_41");
        wordsList.add(word);

    }

    /**
     * Requests an ad with DEVICE_ID marked as a test device, loads it into the banner, and
     * installs a listener whose callbacks are empty, so load and close events cause no change in
     * the fragment.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);



        // The listener is attached after loadAd has already been called on the banner.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }


        });}

    @Override
    public void onResume(){
        super.onResume();
        // Null once onDestroyView has released the banner; the check avoids calling resume on a
        // cleared field.
        if (mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing mirrors the resume in onResume, so the banner is paused whenever the fragment is
        // not in the foreground.
        if (mBottomBanner != null) { mBottomBanner.pause();
        }
    }

    /**
     * The banner is destroyed when the fragment's view is torn down.
     */
    @Override
    public void onDestroyView() {
        if (mBottomBanner != null) { mBottomBanner.destroy();
            // Clearing the field lets onDestroy, onResume and onPause skip the released banner
            // until onCreateView assigns a new one.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Normally the field is already null here because onDestroyView runs first, so destroy
        // runs only if the view was never torn down.
        if (mBottomBanner != null) { mBottomBanner.destroy();
        }
    }

}

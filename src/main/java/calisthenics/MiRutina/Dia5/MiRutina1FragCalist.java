/*
 * Shows a fixed list of 41 entries in a single-column RecyclerView, with an ad banner at the
 * bottom, and opens WordActivity for the tapped entry. onCreateView first destroys any banner left
 * from an earlier view, then sets up the new banner, opens the "spWords" preferences, attaches an
 * adapter to an empty list and fills that list. itemClicked reads the tapped entry from the list
 * by position, writes its fields to the preferences and starts the activity with an Intent that
 * has no extras. The fragment's own resume, pause and destroy callbacks drive the banner; there is
 * no onDestroyView override.
 */
package calisthenics.MiRutina.Dia5;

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

import calisthenics.MiRutina.Dia5.adapter.RecyclerAdapterCalist;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1FragCalist extends Fragment implements RecyclerAdapterCalist.ClickListener {

    /**
     * Passed to addTestDevice in setUpBottomBanner; the value is used as given.
     */
    public final static String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    /**
     * Package-private. A new one is created on each onCreateView, with this fragment as its click
     * listener.
     */
    RecyclerAdapterCalist mRecyclerAdapter;
    /**
     * Replaced by a new list on every onCreateView, so entries never pile up across view
     * recreations; itemClicked indexes into it.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Obtained in onCreateView; itemClicked assumes that has already happened.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on every click rather than reused.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Nothing clears this field when the view goes away, so it still points at the old banner when
     * onCreateView runs again.
     */
    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //Publicidad
        if (mBottomBanner != null) {
            // A banner from an earlier view of this fragment is destroyed before the field moves
            // to the new layout's banner, because no onDestroyView releases it.
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        // mBottomBanner must be set first, because setUpBottomBanner calls loadAd on it directly.
        setUpBottomBanner();

        // getActivity() must be non-null here; itemClicked writes to this same private "spWords"
        // file.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        // Look up the recyclerview in activity layout
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter is built around the still-empty list, and prepareWordsList adds to this same
        // object after setAdapter.
        mRecyclerAdapter = new RecyclerAdapterCalist(getContext(), wordsList);
        // Content changes will not change the RecyclerView's own size, so it can skip
        // re-measuring.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return view;
    }


    @Override
    public void itemClicked(View view, int position) {
        // Valid positions are 0 to 40: position 0 yields the calist_01 entry and position 40 the
        // calist_41 entry. ArrayList.get throws IndexOutOfBoundsException outside that range.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();


        // All six keys are fixed names, so the last tapped entry replaces any earlier one in
        // "spWords".
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() persists synchronously on this thread, so the writes are finished before
        // startActivity runs.
        mEditor.commit();

        // Only the target class is set; nothing is attached to the Intent.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 41 entries numbered 01 to 41 in display order. Each entry passes the same calist
     * resource as both its second and fifth argument and shares R.string.barsexercises. Its gif
     * name and trailing key come from the same number; for example, calist_07 gives
     * "calist_07.gif" and "Dia5Ejer_calist_07".
     */
    private void prepareWordsList() {
        Word word = new Word("tjhxuuG59zE", R.string.calist_01, R.string.barsexercises, "calist_01.gif", R.string.calist_01, "Dia5Ejer_calist_01");
        wordsList.add(word);
        word = new Word("sKeNSo5a9E4", R.string.calist_02, R.string.barsexercises, "calist_02.gif", R.string.calist_02, "Dia5Ejer_calist_02");
        wordsList.add(word);
        word = new Word("fyjwl8SyjPE", R.string.calist_03, R.string.barsexercises, "calist_03.gif", R.string.calist_03, "Dia5Ejer_calist_03");
        wordsList.add(word);
        word = new Word("a9G28rWgxyM", R.string.calist_04, R.string.barsexercises, "calist_04.gif", R.string.calist_04, "Dia5Ejer_calist_04");
        wordsList.add(word);
        word = new Word("K-2JC4Acnz4", R.string.calist_05, R.string.barsexercises, "calist_05.gif", R.string.calist_05, "Dia5Ejer_calist_05");
        wordsList.add(word);
        word = new Word("FqLLHonm4uc", R.string.calist_06, R.string.barsexercises, "calist_06.gif", R.string.calist_06, "Dia5Ejer_calist_06");
        wordsList.add(word);
        word = new Word("ea5rLs_GqNM", R.string.calist_07, R.string.barsexercises, "calist_07.gif", R.string.calist_07, "Dia5Ejer_calist_07");
        wordsList.add(word);
        word = new Word("DU144h68r3w", R.string.calist_08, R.string.barsexercises, "calist_08.gif", R.string.calist_08, "Dia5Ejer_calist_08");
        wordsList.add(word);
        word = new Word("0cC58axwr-I", R.string.calist_09, R.string.barsexercises, "calist_09.gif", R.string.calist_09, "Dia5Ejer_calist_09");
        wordsList.add(word);
        word = new Word("WdmpvYw7FUI", R.string.calist_10, R.string.barsexercises, "calist_10.gif", R.string.calist_10, "Dia5Ejer_calist_10");
        wordsList.add(word);
        word = new Word("14DGgrpBK0Y", R.string.calist_11, R.string.barsexercises, "calist_11.gif", R.string.calist_11, "Dia5Ejer_calist_11");
        wordsList.add(word);
        word = new Word("CTpCcWI8WrE", R.string.calist_12, R.string.barsexercises, "calist_12.gif", R.string.calist_12, "Dia5Ejer_calist_12");
        wordsList.add(word);
        word = new Word("J3cI7Iw5TQs", R.string.calist_13, R.string.barsexercises, "calist_13.gif", R.string.calist_13, "Dia5Ejer_calist_13");
        wordsList.add(word);
        word = new Word("Fh75pA_3RdQ", R.string.calist_14, R.string.barsexercises, "calist_14.gif", R.string.calist_14, "Dia5Ejer_calist_14");
        wordsList.add(word);
        word = new Word("tSmltkbLssI", R.string.calist_15, R.string.barsexercises, "calist_15.gif", R.string.calist_15, "Dia5Ejer_calist_15");
        wordsList.add(word);
        word = new Word("XdZYuFJk7EI", R.string.calist_16, R.string.barsexercises, "calist_16.gif", R.string.calist_16, "Dia5Ejer_calist_16");
        wordsList.add(word);
        word = new Word("uVwQfdhhppE", R.string.calist_17, R.string.barsexercises, "calist_17.gif", R.string.calist_17, "Dia5Ejer_calist_17");
        wordsList.add(word);
        word = new Word("2ok77Ry6aHI", R.string.calist_18, R.string.barsexercises, "calist_18.gif", R.string.calist_18, "Dia5Ejer_calist_18");
        wordsList.add(word);
        word = new Word("pF4Myix6ANc", R.string.calist_19, R.string.barsexercises, "calist_19.gif", R.string.calist_19, "Dia5Ejer_calist_19");
        wordsList.add(word);
        word = new Word("PAhHPmlMJ_I", R.string.calist_20, R.string.barsexercises, "calist_20.gif", R.string.calist_20, "Dia5Ejer_calist_20");
        wordsList.add(word);
        word = new Word("TX4tuo7LI2k", R.string.calist_21, R.string.barsexercises, "calist_21.gif", R.string.calist_21, "Dia5Ejer_calist_21");
        wordsList.add(word);
        word = new Word("Qc81gQlAHq0", R.string.calist_22, R.string.barsexercises, "calist_22.gif", R.string.calist_22, "Dia5Ejer_calist_22");
        wordsList.add(word);
        word = new Word("K3JaJKK91Cg", R.string.calist_23, R.string.barsexercises, "calist_23.gif", R.string.calist_23, "Dia5Ejer_calist_23");
        wordsList.add(word);
        word = new Word("wzhbsq3w0KU", R.string.calist_24, R.string.barsexercises, "calist_24.gif", R.string.calist_24, "Dia5Ejer_calist_24");
        wordsList.add(word);
        word = new Word("DYqQoNV_Fzo", R.string.calist_25, R.string.barsexercises, "calist_25.gif", R.string.calist_25, "Dia5Ejer_calist_25");
        wordsList.add(word);
        word = new Word("VC6chGKOAyE", R.string.calist_26, R.string.barsexercises, "calist_26.gif", R.string.calist_26, "Dia5Ejer_calist_26");
        wordsList.add(word);
        word = new Word("AaRNOtVeGHE", R.string.calist_27, R.string.barsexercises, "calist_27.gif", R.string.calist_27, "Dia5Ejer_calist_27");
        wordsList.add(word);
        word = new Word("I9hiLYvav2Y", R.string.calist_28, R.string.barsexercises, "calist_28.gif", R.string.calist_28, "Dia5Ejer_calist_28");
        wordsList.add(word);
        word = new Word("Ihmcn-TQZhA", R.string.calist_29, R.string.barsexercises, "calist_29.gif", R.string.calist_29, "Dia5Ejer_calist_29");
        wordsList.add(word);
        word = new Word("ka2gOgqc7gw", R.string.calist_30, R.string.barsexercises, "calist_30.gif", R.string.calist_30, "Dia5Ejer_calist_30");
        wordsList.add(word);
        word = new Word("BbtVurQiHNo", R.string.calist_31, R.string.barsexercises, "calist_31.gif", R.string.calist_31, "Dia5Ejer_calist_31");
        wordsList.add(word);
        word = new Word("z8TyXgMlHW8", R.string.calist_32, R.string.barsexercises, "calist_32.gif", R.string.calist_32, "Dia5Ejer_calist_32");
        wordsList.add(word);
        word = new Word("Oj86nU5OL6c", R.string.calist_33, R.string.barsexercises, "calist_33.gif", R.string.calist_33, "Dia5Ejer_calist_33");
        wordsList.add(word);
        word = new Word("WfXPRfOpGMw", R.string.calist_34, R.string.barsexercises, "calist_34.gif", R.string.calist_34, "Dia5Ejer_calist_34");
        wordsList.add(word);
        word = new Word("wtIc8Dhcjgo", R.string.calist_35, R.string.barsexercises, "calist_35.gif", R.string.calist_35, "Dia5Ejer_calist_35");
        wordsList.add(word);
        word = new Word("_CI7LeGwj-w", R.string.calist_36, R.string.barsexercises, "calist_36.gif", R.string.calist_36, "Dia5Ejer_calist_36");
        wordsList.add(word);
        word = new Word("eI24hfLBLSM", R.string.calist_37, R.string.barsexercises, "calist_37.gif", R.string.calist_37, "Dia5Ejer_calist_37");
        wordsList.add(word);
        word = new Word("XC8QDzaHuFQ", R.string.calist_38, R.string.barsexercises, "calist_38.gif", R.string.calist_38, "Dia5Ejer_calist_38");
        wordsList.add(word);
        word = new Word("ThysMTZjetY", R.string.calist_39, R.string.barsexercises, "calist_39.gif", R.string.calist_39, "Dia5Ejer_calist_39");
        wordsList.add(word);
        word = new Word("Cu0JduWVd8s", R.string.calist_40, R.string.barsexercises, "calist_40.gif", R.string.calist_40, "Dia5Ejer_calist_40");
        wordsList.add(word);
        word = new Word("pHyPAvDjKOQ", R.string.calist_41, R.string.barsexercises, "calist_41.gif", R.string.calist_41, "Dia5Ejer_calist_41");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {

        // Requests from the DEVICE_ID device are marked as test requests before the request is
        // built.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The request is sent as soon as setup runs, which happens during onCreateView.
        mBottomBanner.loadAd(request);

        // Both overrides are empty, so load and close events trigger no action.
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Acción al ser cargado el anuncio.
            }

            @Override
            public void onAdClosed() {
                // Acción al ser cerrado el anuncio.
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is null only when onCreateView has not yet set a banner; the check avoids a
        // NullPointerException in that case.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner whenever the fragment leaves the foreground; it pairs with the resume
        // call in onResume.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner set by the most recent onCreateView; earlier banners were already
        // destroyed there when the view was recreated.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

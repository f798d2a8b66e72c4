/*
 * Lists 41 bar exercises for day 7 in a single column, with a banner ad, and opens WordActivity
 * for whichever one is tapped. The path mirrors MiRutina1Frag7. onCreateView inflates the shared
 * layout, sets up the banner, attaches an empty wordsList to RecyclerAdapterCalist with this
 * fragment as ClickListener, and then fills the list. itemClicked stores the tapped Word's six
 * fields under fixed keys in "spWords" and starts WordActivity with a bare intent. The banner's
 * pause, resume and destroy follow the fragment's callbacks.
 */
package calisthenics.MiRutina.Dia7;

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

import calisthenics.MiRutina.Dia7.adapter.RecyclerAdapterCalist;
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
     * Kept across view recreations so onCreateView can destroy the previous banner before
     * replacing it.
     */
    private AdView mBottomBanner;
    /**
     * Built anew in each onCreateView; its indexes are the adapter positions that itemClicked
     * receives.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    RecyclerAdapterCalist mRecyclerAdapter;
    private Context mContext;
    /**
     * Passed to addTestDevice on every banner request in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // onCreateView can run more than once for one fragment instance, for example after its
        // view was torn down on the back stack. Without this, the old AdView would never be
        // destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);
        // Called only after mBottomBanner is assigned, since the setup method uses it without a
        // null check.
        setUpBottomBanner();

        // MiRutina1Frag7 writes the same "spWords" file with the same keys, so the last tap in
        // either fragment decides what WordActivity can read from them.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) v.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty.
        mRecyclerAdapter = new RecyclerAdapterCalist(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        // Registers this fragment so taps reach itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list the adapter already holds, and no notifyDataSetChanged follows. This has
        // to stay before the first layout, which cannot happen until the returned view is
        // attached.
        prepareWordsList();
        return v;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so valid values are 0 to 40; anything else throws
        // IndexOutOfBoundsException from get.
        Word clickedWord = wordsList.get(position);

        int wordNumber = clickedWord.getWord();
        int pos = clickedWord.getPartOfSpeech();
        String gif = clickedWord.getGif();
        int texto = clickedWord.getTexto();
        String editText = clickedWord.getEditText();
        String video = clickedWord.getVideo();

        // A fresh editor per tap; all six keys are overwritten together, so after the commit they
        // describe one exercise.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", wordNumber);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit blocks until the write is done, so the values are stored before startActivity
        // runs.
        mEditor.commit(); // Guardar las words preferences.

        Intent intent = new Intent(getContext(), WordActivity.class);
        // Launched with an intent that has no extras; the exercise reaches WordActivity only via
        // "spWords".
        startActivity(intent);

    }


    private void prepareWordsList() {
        // All 41 entries share this category resource. In each entry, the second and fifth
        // arguments are the same calist_NN resource, and the gif name and last string repeat that
        // number; for example, entry 1 uses calist_01, "calist_01.gif" and "Dia7Ejer_calist_01".
        int category = R.string.barsexercises;

        // Insertion order sets the row order, so the first Word added is position 0 in
        // itemClicked.
        Word word = new Word("tjhxuuG59zE", R.string.calist_01, category, "calist_01.gif",  R.string.calist_01, "Dia7Ejer_calist_01");
        wordsList.add(word);
        word = new Word("sKeNSo5a9E4", R.string.calist_02, category, "calist_02.gif",  R.string.calist_02, "Dia7Ejer_calist_02");
        wordsList.add(word);
        word = new Word("fyjwl8SyjPE", R.string.calist_03, category, "calist_03.gif",  R.string.calist_03, "Dia7Ejer_calist_03");
        wordsList.add(word);
        word = new Word("a9G28rWgxyM", R.string.calist_04, category, "calist_04.gif",  R.string.calist_04, "Dia7Ejer_calist_04");
        wordsList.add(word);
        word = new Word("K-2JC4Acnz4", R.string.calist_05, category, "calist_05.gif",  R.string.calist_05, "Dia7Ejer_calist_05");
        wordsList.add(word);
        word = new Word("FqLLHonm4uc", R.string.calist_06, category, "calist_06.gif",  R.string.calist_06, "Dia7Ejer_calist_06");
        wordsList.add(word);
        word = new Word("ea5rLs_GqNM", R.string.calist_07, category, "calist_07.gif",  R.string.calist_07, "Dia7Ejer_calist_07");
        wordsList.add(word);
        word = new Word("DU144h68r3w", R.string.calist_08, category, "calist_08.gif",  R.string.calist_08, "Dia7Ejer_calist_08");
        wordsList.add(word);
        word = new Word("0cC58axwr-I", R.string.calist_09, category, "calist_09.gif",  R.string.calist_09, "Dia7Ejer_calist_09");
        wordsList.add(word);
        word = new Word("WdmpvYw7FUI", R.string.calist_10, category, "calist_10.gif",  R.string.calist_10, "Dia7Ejer_calist_10");
        wordsList.add(word);
        word = new Word("14DGgrpBK0Y", R.string.calist_11, category, "calist_11.gif",  R.string.calist_11, "Dia7Ejer_calist_11");
        wordsList.add(word);
        word = new Word("CTpCcWI8WrE", R.string.calist_12, category, "calist_12.gif",  R.string.calist_12, "Dia7Ejer_calist_12");
        wordsList.add(word);
        word = new Word("J3cI7Iw5TQs", R.string.calist_13, category, "calist_13.gif",  R.string.calist_13, "Dia7Ejer_calist_13");
        wordsList.add(word);
        word = new Word("Fh75pA_3RdQ", R.string.calist_14, category, "calist_14.gif",  R.string.calist_14, "Dia7Ejer_calist_14");
        wordsList.add(word);
        word = new Word("tSmltkbLssI", R.string.calist_15, category, "calist_15.gif",  R.string.calist_15, "Dia7Ejer_calist_15");
        wordsList.add(word);
        word = new Word("XdZYuFJk7EI", R.string.calist_16, category, "calist_16.gif",  R.string.calist_16, "Dia7Ejer_calist_16");
        wordsList.add(word);
        word = new Word("uVwQfdhhppE", R.string.calist_17, category, "calist_17.gif",  R.string.calist_17, "Dia7Ejer_calist_17");
        wordsList.add(word);
        word = new Word("2ok77Ry6aHI", R.string.calist_18, category, "calist_18.gif",  R.string.calist_18, "Dia7Ejer_calist_18");
        wordsList.add(word);
        word = new Word("pF4Myix6ANc", R.string.calist_19, category, "calist_19.gif",  R.string.calist_19, "Dia7Ejer_calist_19");
        wordsList.add(word);
        word = new Word("PAhHPmlMJ_I", R.string.calist_20, category, "calist_20.gif",  R.string.calist_20, "Dia7Ejer_calist_20");
        wordsList.add(word);
        word = new Word("TX4tuo7LI2k", R.string.calist_21, category, "calist_21.gif",  R.string.calist_21, "Dia7Ejer_calist_21");
        wordsList.add(word);
        word = new Word("Qc81gQlAHq0", R.string.calist_22, category, "calist_22.gif",  R.string.calist_22, "Dia7Ejer_calist_22");
        wordsList.add(word);
        word = new Word("K3JaJKK91Cg", R.string.calist_23, category, "calist_23.gif",  R.string.calist_23, "Dia7Ejer_calist_23");
        wordsList.add(word);
        word = new Word("wzhbsq3w0KU", R.string.calist_24, category, "calist_24.gif",  R.string.calist_24, "Dia7Ejer_calist_24");
        wordsList.add(word);
        word = new Word("DYqQoNV_Fzo", R.string.calist_25, category, "calist_25.gif",  R.string.calist_25, "Dia7Ejer_calist_25");
        wordsList.add(word);
        word = new Word("VC6chGKOAyE", R.string.calist_26, category, "calist_26.gif",  R.string.calist_26, "Dia7Ejer_calist_26");
        wordsList.add(word);
        word = new Word("AaRNOtVeGHE", R.string.calist_27, category, "calist_27.gif",  R.string.calist_27, "Dia7Ejer_calist_27");
        wordsList.add(word);
        word = new Word("I9hiLYvav2Y", R.string.calist_28, category, "calist_28.gif",  R.string.calist_28, "Dia7Ejer_calist_28");
        wordsList.add(word);
        word = new Word("Ihmcn-TQZhA", R.string.calist_29, category, "calist_29.gif",  R.string.calist_29, "Dia7Ejer_calist_29");
        wordsList.add(word);
        word = new Word("ka2gOgqc7gw", R.string.calist_30, category, "calist_30.gif",  R.string.calist_30, "Dia7Ejer_calist_30");
        wordsList.add(word);
        word = new Word("BbtVurQiHNo", R.string.calist_31, category, "calist_31.gif",  R.string.calist_31, "Dia7Ejer_calist_31");
        wordsList.add(word);
        word = new Word("z8TyXgMlHW8", R.string.calist_32, category, "calist_32.gif",  R.string.calist_32, "Dia7Ejer_calist_32");
        wordsList.add(word);
        word = new Word("Oj86nU5OL6c", R.string.calist_33, category, "calist_33.gif",  R.string.calist_33, "Dia7Ejer_calist_33");
        wordsList.add(word);
        word = new Word("WfXPRfOpGMw", R.string.calist_34, category, "calist_34.gif",  R.string.calist_34, "Dia7Ejer_calist_34");
        wordsList.add(word);
        word = new Word("wtIc8Dhcjgo", R.string.calist_35, category, "calist_35.gif",  R.string.calist_35, "Dia7Ejer_calist_35");
        wordsList.add(word);
        word = new Word("_CI7LeGwj-w", R.string.calist_36, category, "calist_36.gif",  R.string.calist_36, "Dia7Ejer_calist_36");
        wordsList.add(word);
        word = new Word("eI24hfLBLSM", R.string.calist_37, category, "calist_37.gif",  R.string.calist_37, "Dia7Ejer_calist_37");
        wordsList.add(word);
        word = new Word("XC8QDzaHuFQ", R.string.calist_38, category, "calist_38.gif",  R.string.calist_38, "Dia7Ejer_calist_38");
        wordsList.add(word);
        word = new Word("ThysMTZjetY", R.string.calist_39, category, "calist_39.gif",  R.string.calist_39, "Dia7Ejer_calist_39");
        wordsList.add(word);
        word = new Word("Cu0JduWVd8s", R.string.calist_40, category, "calist_40.gif",  R.string.calist_40, "Dia7Ejer_calist_40");
        wordsList.add(word);
        word = new Word("pHyPAvDjKOQ", R.string.calist_41, category, "calist_41.gif",  R.string.calist_41, "Dia7Ejer_calist_41");
        // Last of the 41 entries, at position 40.
        wordsList.add(word);
    }

    /**
     * Builds the request with DEVICE_ID as a test device, then starts the load on the banner from
     * the current view.
     */
    private void setUpBottomBanner() {
        AdRequest request = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(request);
        // Both overrides are empty, so ad load and close events leave the fragment unchanged; the
        // listener is set after loadAd has already been called.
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
        // super.onResume runs first, then the banner resumes the work paused in onPause.
        super.onResume();
        // mBottomBanner stays null until the first onCreateView, hence the guard.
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
        if (mBottomBanner != null) {
            // Suspends the banner while the fragment is not visible; paired with resume in
            // onResume.
            mBottomBanner.pause();
        }
    }

    /**
     * Called before the fragment is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroys the banner of the most recent view; banners of earlier views were already
        // destroyed in onCreateView.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}

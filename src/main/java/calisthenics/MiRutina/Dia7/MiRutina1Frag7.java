/*
 * Builds a one-column list of 25 day-7 exercises with a banner ad, and hands the tapped exercise
 * to WordActivity. onCreateView inflates the layout and starts the ad load. It then wires an empty
 * wordsList to RecyclerAdapter7, with this fragment as click listener, and only afterwards fills
 * the list through prepareWordsList. itemClicked copies the tapped Word's fields into the
 * "spWords" preferences before starting WordActivity, so the preferences carry the selection, not
 * the intent. The banner is resumed, paused and destroyed from the fragment's own lifecycle
 * callbacks.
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

import calisthenics.MiRutina.Dia7.adapter.RecyclerAdapter7;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {

    private AdView mBottomBanner;
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced on every tap by a fresh editor from mSharedPreferences, so it holds nothing between
     * taps.
     */
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    RecyclerAdapter7 mRecyclerAdapter;
    private Context mContext;
    /**
     * Sent with every banner request through addTestDevice, so that device receives test ads.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // One fragment instance can outlive its view and get onCreateView again, so a banner left
        // from a previous view is destroyed before the field points at the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);
        // Must follow the assignment above, since setUpBottomBanner dereferences mBottomBanner.
        setUpBottomBanner();

        // MiRutina1FragCalist writes the same "spWords" file with the same keys, so the last tap in
        // either fragment wins.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) v.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);

        // Tells the RecyclerView that changes in the item data do not change its own size, so such
        // changes do not force the list to be resized.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // wordsList is filled only after the adapter has been given it, and no notify call
        // follows, so keep this inside onCreateView, before the list is first laid out.
        prepareWordsList();
        return v;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position is used as an index into wordsList, the list the adapter was built on; an index
        // outside 0..24 makes get throw IndexOutOfBoundsException.
        Word clickedWord = wordsList.get(position);

        int wordNumber = clickedWord.getWord();
        int pos = clickedWord.getPartOfSpeech();
        String gif = clickedWord.getGif();
        int texto = clickedWord.getTexto();
        String editText = clickedWord.getEditText();
        String video = clickedWord.getVideo();

        // Each tap overwrites all six keys, so nothing from the previously tapped exercise
        // survives in them.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", wordNumber);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit writes synchronously and returns only after the six values are stored, so they
        // are in place before WordActivity is started below.
        mEditor.commit(); // Guardar las words preferences.

        // The intent carries no extras; the selection travels only through the preferences written
        // above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }


    /**
     * Rows appear in insertion order, and that order defines the positions itemClicked looks up.
     * All 25 entries share the category resource read below, and their last arguments run from
     * "Dia7Ejer_7_23" to "Dia7Ejer_7_47".
     */
    private void prepareWordsList() {
        int category = R.string.musculo_13;

        Word word = new Word("sNKyT22Drak", R.string.z02, category, "z02.gif",  R.string.Desc_z02, "Dia7Ejer_7_23");
        wordsList.add(word);
        word = new Word("x08sjIS7Q-Y", R.string.z03, category, "z03.gif",  R.string.Desc_z03, "Dia7Ejer_7_24");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, category, "z08.gif",  R.string.Desc_z08, "Dia7Ejer_7_25");
        wordsList.add(word);
        word = new Word("FgA3zq0ygXE", R.string.z11, category, "z11.gif",  R.string.Desc_z11, "Dia7Ejer_7_26");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, category, "z15.gif",  R.string.Desc_z15, "Dia7Ejer_7_27");
        wordsList.add(word);
        word = new Word("2lynchmmi9k", R.string.z18, category, "z18.gif",  R.string.Desc_z18, "Dia7Ejer_7_28");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, category, "z22.gif",  R.string.Desc_z22, "Dia7Ejer_7_29");
        wordsList.add(word);
        word = new Word("hovRGLJPQtU", R.string.z23, category, "z23.gif",  R.string.Desc_z23, "Dia7Ejer_7_30");
        wordsList.add(word);
        word = new Word("RpBphrBnkzM", R.string.z28, category, "z28.gif",  R.string.Desc_z28, "Dia7Ejer_7_31");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, category, "z34.gif",  R.string.Desc_z34, "Dia7Ejer_7_32");
        wordsList.add(word);
        word = new Word("rOmAC7jScvU", R.string.z37, category, "z37.gif",  R.string.Desc_z37, "Dia7Ejer_7_33");
        wordsList.add(word);
        word = new Word("Mg-fZKe2OuA", R.string.z40, category, "z40.gif",  R.string.Desc_z40, "Dia7Ejer_7_34");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE", R.string.z49, category, "z49.gif",  R.string.Desc_z49, "Dia7Ejer_7_35");
        wordsList.add(word);
        word = new Word("ZCYXlIwMCVw", R.string.z50, category, "z50.gif",  R.string.Desc_z50, "Dia7Ejer_7_36");
        wordsList.add(word);
        word = new Word("8ZT4m47m0bU", R.string.z54, category, "z54.gif",  R.string.Desc_z54, "Dia7Ejer_7_37");
        wordsList.add(word);
        word = new Word("yadSyxuu0DA", R.string.z55, category, "z55.gif",  R.string.Desc_z55, "Dia7Ejer_7_38");
        wordsList.add(word);
        word = new Word("PefclAK8zFk", R.string.z56, category, "z56.gif",  R.string.Desc_z56, "Dia7Ejer_7_39");
        wordsList.add(word);
        word = new Word("diViHOkOZyg", R.string.z59, category, "z59.gif",  R.string.Desc_z59, "Dia7Ejer_7_40");
        wordsList.add(word);
        word = new Word("sFNgGBd9M7w", R.string.z75, category, "z75.gif",  R.string.Desc_z75, "Dia7Ejer_7_41");
        wordsList.add(word);
        word = new Word("ua4CCDebjy0", R.string.z80, category, "z80.gif",  R.string.Desc_z80, "Dia7Ejer_7_42");
        wordsList.add(word);
        word = new Word("rOk4p4_Rjdc", R.string.z88, category, "z88.gif",  R.string.Desc_z88, "Dia7Ejer_7_43");
        wordsList.add(word);
        word = new Word("io7QFa_4zgk", R.string.z89, category, "z89.gif",  R.string.Desc_z89, "Dia7Ejer_7_44");
        wordsList.add(word);
        word = new Word("z53Hkzkpvic", R.string.z91, category, "z91.gif",  R.string.Desc_z91, "Dia7Ejer_7_45");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, category, "z101.gif",  R.string.Desc_z101, "Dia7Ejer_7_46");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, category, "z105.gif",  R.string.Desc_z105, "Dia7Ejer_7_47");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {
        // One request is built per view creation, carrying DEVICE_ID as its test device.
        AdRequest request = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(request);
        // The listener is attached after loadAd, and both callbacks are empty, so load and close
        // events cause no further action.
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
        // Forwards the fragment's resume to the banner; the null check covers a call before
        // onCreateView has assigned it.
        super.onResume();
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
            // Suspends the banner's ongoing ad work while the fragment is not in the foreground,
            // until onResume resumes it.
            mBottomBanner.pause();
        }
    }

    /**
     * Called before the fragment is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the last banner assigned in onCreateView; earlier ones were destroyed there
            // when the view was recreated.
            mBottomBanner.destroy();
        }
    }

}

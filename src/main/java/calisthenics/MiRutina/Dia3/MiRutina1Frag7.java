/*
 * Shows a one-column list of 25 Word entries above a bottom banner ad, and opens WordActivity for
 * the entry that is tapped. onCreateView inflates the layout, loads the banner and opens the
 * "spWords" preferences. It then builds a RecyclerAdapter7 over wordsList with this fragment as
 * its listener, and fills the list through prepareWordsList. A tap reaches itemClicked with a
 * position into that list. The chosen Word's six values are committed to the preferences before
 * the activity starts, so the preferences, not the Intent, carry the selection.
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

import calisthenics.MiRutina.Dia3.adapter.RecyclerAdapter7;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the adapter's setListener in onCreateView, which is how the adapter can call
 * itemClicked with a row position.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {

    RecyclerAdapter7 mRecyclerAdapter;
    /**
     * Rebuilt in each onCreateView; itemClicked uses the clicked position directly as an index, so
     * the order of this list is the row order.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private SharedPreferences.Editor mEditor;
    /**
     * Opened in onCreateView, so it is null until the view exists; itemClicked writes to it
     * without a check.
     */
    private SharedPreferences mSharedPreferences;

    // Ad test device
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    // Ads
    private AdView mBottomBanner;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Setup bottom banner
        if (mBottomBanner != null) {
            // onCreateView can run again on the same fragment instance when its view is recreated,
            // so the banner left from the earlier view is destroyed before the field points at the
            // new one.
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Has to come after the lookup above, because setUpBottomBanner uses mBottomBanner without
        // a null check.
        setUpBottomBanner();
        // MiRutina1FragCalist writes the same keys to this same file, so the last tap in either
        // fragment decides what is stored.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // A fresh list on every view creation matters because prepareWordsList only appends;
        // reusing the old list would double it to 50 entries.
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // The list is filled after the adapter is attached and no change notification follows, so
        // the rows appear only if the adapter reads this same list when it first lays out.
        prepareWordsList();

        return view;
    }


    @Override
    public void itemClicked(View view, int position) {
        // A position outside 0 to 24 makes List.get throw IndexOutOfBoundsException.
        Word selectedword = wordsList.get(position);
        int word = selectedword.getWord();
        int pos = selectedword.getPartOfSpeech();
        String gif = selectedword.getGif();
        int texto = selectedword.getTexto();
        String editText = selectedword.getEditText();
        String video = selectedword.getVideo();

        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit writes synchronously and its boolean result is ignored; finishing it before
        // startActivity means the values are already stored when the new activity is started.
        mEditor.commit();

        // The Intent carries no extras; the selection is passed only through the preferences
        // written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }


    /**
     * Appends the entries in row order, with the tag number equal to the position plus 23:
     * position 0 is "Dia3Ejer_7_23" and position 24 is "Dia3Ejer_7_47". Each entry's gif name and
     * two z resources share one number, and every entry uses R.string.musculo_13 as its third
     * argument.
     */
    private void prepareWordsList() {
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia3Ejer_7_23");
        wordsList.add(word);

        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia3Ejer_7_24");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia3Ejer_7_25");
        wordsList.add(word);

        word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia3Ejer_7_26");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia3Ejer_7_27");
        wordsList.add(word);

        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia3Ejer_7_28");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia3Ejer_7_29");
        wordsList.add(word);

        word = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia3Ejer_7_30");
        wordsList.add(word);

        word = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia3Ejer_7_31");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia3Ejer_7_32");
        wordsList.add(word);

        word = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia3Ejer_7_33");
        wordsList.add(word);

        word = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia3Ejer_7_34");
        wordsList.add(word);

        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia3Ejer_7_35");
        wordsList.add(word);

        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia3Ejer_7_36");
        wordsList.add(word);

        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia3Ejer_7_37");
        wordsList.add(word);

        word = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia3Ejer_7_38");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia3Ejer_7_39");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia3Ejer_7_40");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia3Ejer_7_41");
        wordsList.add(word);

        word = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia3Ejer_7_42");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia3Ejer_7_43");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia3Ejer_7_44");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia3Ejer_7_45");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia3Ejer_7_46");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia3Ejer_7_47");
        wordsList.add(word);


    }


    /**
     * Requires mBottomBanner to be non-null; the listener is set only after loadAd has been
     * called.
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
        // The check covers a banner that was never found, such as when onCreateView has not run or
        // the layout lacks the id.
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
            // The banner is released here or, if the view is recreated first, at the next
            // onCreateView.
            mBottomBanner.destroy();
        }
    }
}

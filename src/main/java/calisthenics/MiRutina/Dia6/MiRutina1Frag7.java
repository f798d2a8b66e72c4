/*
 * Shows a single-column list of 25 fixed exercise entries under a bottom ad banner, and opens
 * WordActivity for the entry the user taps. onCreateView inflates the layout, starts the banner's
 * ad load, connects a RecyclerAdapter7 to wordsList with this fragment as its click listener, and
 * then fills the list. A tap copies the chosen entry's fields into the private "spWords"
 * SharedPreferences under fixed keys and commits them before launching WordActivity with an intent
 * that has no extras. The lifecycle callbacks pause, resume and release the banner along with the
 * fragment.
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

import calisthenics.MiRutina.Dia6.adapter.RecyclerAdapter7;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the adapter through setListener; itemClicked receives a row position that is
 * used directly as an index into wordsList.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {

    private Context mContext;
    /**
     * Entries in display order, built once per view by prepareWordsList; a click position must
     * match an index here.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapter7 mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    /**
     * Passed to AdRequest.Builder.addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        //Banner
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Runs as soon as the banner view is found, so the ad load starts before the list is
        // built.
        setUpBottomBanner();

        // Private preferences file that itemClicked writes the selected entry into.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays rows out in a single column, like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after the adapter is attached but still inside onCreateView, so the list is full
        // before the view is returned.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position must lie in 0..24 for the 25 entries; anything else makes ArrayList.get throw
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

            // Each click writes the same six keys, so only the most recently tapped entry is kept.
            mEditor = mSharedPreferences.edit();
            mEditor.putInt("word", wordId);
            mEditor.putInt("pos", partOfSpeech);
            mEditor.putString("gif", gif);
            mEditor.putInt("texto", texto);
            mEditor.putString("editText", editText);
            mEditor.putString("video", video);
            // commit writes synchronously, so the values are stored before WordActivity is started
            // on the next lines.
            mEditor.commit();
            Intent intent = new Intent(getContext(), WordActivity.class);
            startActivity(intent);


    }

    /**
     * Adds 25 entries in a fixed order: position 0 is the z02 entry and position 24 the z105
     * entry, so tapping position 3 selects z11. Every entry uses R.string.musculo_13 as its third
     * argument, and its last argument is a tag ending in a number from 23 to 47.
     */
    private void prepareWordsList() {

        Word word = new Word("sNKyT22Drak",R.string.z02,R.string.musculo_13,"z02.gif",R.string.Desc_z02,"Dia6Ejer_7_23");
        wordsList.add(word);
        word = new Word ("x08sjIS7Q-Y",R.string.z03,R.string.musculo_13,"z03.gif",R.string.Desc_z03,"Dia6Ejer_7_24");
        wordsList.add(word);
        word = new Word ("OzBfHyk3uvc",R.string.z08,R.string.musculo_13,"z08.gif",R.string.Desc_z08,"Dia6Ejer_7_25");
        wordsList.add(word);
        word = new Word ("FgA3zq0ygXE",R.string.z11,R.string.musculo_13,"z11.gif",R.string.Desc_z11,"Dia6Ejer_7_26");
        wordsList.add(word);
        word = new Word ("SzlE8B9SV6U",R.string.z15,R.string.musculo_13,"z15.gif",R.string.Desc_z15,"Dia6Ejer_7_27");
        wordsList.add(word);
        word = new Word ("2lynchmmi9k",R.string.z18,R.string.musculo_13,"z18.gif",R.string.Desc_z18,"Dia6Ejer_7_28");
        wordsList.add(word);
        word = new Word ("8DfxDglAL5Y",R.string.z22,R.string.musculo_13,"z22.gif",R.string.Desc_z22,"Dia6Ejer_7_29");
        wordsList.add(word);
        word = new Word ("hovRGLJPQtU",R.string.z23,R.string.musculo_13,"z23.gif",R.string.Desc_z23,"Dia6Ejer_7_30");
        wordsList.add(word);
        word = new Word ("RpBphrBnkzM",R.string.z28,R.string.musculo_13,"z28.gif",R.string.Desc_z28,"Dia6Ejer_7_31");
        wordsList.add(word);
        word = new Word ("3HQdnyGzHEU",R.string.z34,R.string.musculo_13,"z34.gif",R.string.Desc_z34,"Dia6Ejer_7_32");
        wordsList.add(word);
        word = new Word ("rOmAC7jScvU",R.string.z37,R.string.musculo_13,"z37.gif",R.string.Desc_z37,"Dia6Ejer_7_33");
        wordsList.add(word);
        word = new Word ("Mg-fZKe2OuA",R.string.z40,R.string.musculo_13,"z40.gif",R.string.Desc_z40,"Dia6Ejer_7_34");
        wordsList.add(word);
        word = new Word ("P7nsub4t6AE",R.string.z49,R.string.musculo_13,"z49.gif",R.string.Desc_z49,"Dia6Ejer_7_35");
        wordsList.add(word);
        word = new Word ("ZCYXlIwMCVw",R.string.z50,R.string.musculo_13,"z50.gif",R.string.Desc_z50,"Dia6Ejer_7_36");
        wordsList.add(word);
        word = new Word ("8ZT4m47m0bU",R.string.z54,R.string.musculo_13,"z54.gif",R.string.Desc_z54,"Dia6Ejer_7_37");
        wordsList.add(word);
        word = new Word ("yadSyxuu0DA",R.string.z55,R.string.musculo_13,"z55.gif",R.string.Desc_z55,"Dia6Ejer_7_38");
        wordsList.add(word);
        word = new Word ("PefclAK8zFk",R.string.z56,R.string.musculo_13,"z56.gif",R.string.Desc_z56,"Dia6Ejer_7_39");
        wordsList.add(word);
        word = new Word ("diViHOkOZyg",R.string.z59,R.string.musculo_13,"z59.gif",R.string.Desc_z59,"Dia6Ejer_7_40");
        wordsList.add(word);
        word = new Word ("sFNgGBd9M7w",R.string.z75,R.string.musculo_13,"z75.gif",R.string.Desc_z75,"Dia6Ejer_7_41");
        wordsList.add(word);
        word = new Word ("ua4CCDebjy0",R.string.z80,R.string.musculo_13,"z80.gif",R.string.Desc_z80,"Dia6Ejer_7_42");
        wordsList.add(word);
        word = new Word ("rOk4p4_Rjdc",R.string.z88,R.string.musculo_13,"z88.gif",R.string.Desc_z88,"Dia6Ejer_7_43");
        wordsList.add(word);
        word = new Word ("io7QFa_4zgk",R.string.z89,R.string.musculo_13,"z89.gif",R.string.Desc_z89,"Dia6Ejer_7_44");
        wordsList.add(word);
        word = new Word ("z53Hkzkpvic",R.string.z91,R.string.musculo_13,"z91.gif",R.string.Desc_z91,"Dia6Ejer_7_45");
        wordsList.add(word);
        word = new Word ("zZxMxLtjVgI",R.string.z101,R.string.musculo_13,"z101.gif",R.string.Desc_z101,"Dia6Ejer_7_46");
        wordsList.add(word);
        word = new Word ("Yas0kF33MVE",R.string.z105,R.string.musculo_13,"z105.gif",R.string.Desc_z105,"Dia6Ejer_7_47");
        wordsList.add(word);

    }

    /**
     * Builds a request with DEVICE_ID registered as a test device and starts loading it into the
     * banner, then attaches a listener whose load and close callbacks do nothing.
     */
    private void setUpBottomBanner() {
    AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);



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
        // The banner is null after onDestroyView clears it, so each lifecycle hook checks before
        // using it.
        if (mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) { mBottomBanner.pause();
        }
    }

    /**
     * The banner is released when the fragment's view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (mBottomBanner != null) { mBottomBanner.destroy();
            // Clearing the field makes onDestroy skip a second destroy, and makes onResume and
            // onPause skip the released banner until onCreateView finds a new one.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only reached with a non-null banner if onDestroyView did not clear the field first.
        if (mBottomBanner != null) { mBottomBanner.destroy();
        }
    }

}

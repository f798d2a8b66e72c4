/*
 * Shows one workout-day screen as a single-column scrolling list of 25 exercises, with a banner ad
 * at the bottom. onCreateView inflates the layout, sets up the banner and opens the "spWords"
 * preferences file. It then wires a RecyclerAdapter7 over wordsList, registers this fragment as
 * its click listener and fills the list. When a row is tapped, itemClicked copies that row's Word
 * fields into the preferences under fixed keys and starts WordActivity. The resume, pause and
 * destroy callbacks are passed on to the AdView so the banner follows the fragment's lifecycle.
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

import calisthenics.MiRutina.Dia1.Adapter.RecyclerAdapter7;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment hands itself to the adapter through setListener, which is how row taps reach
 * itemClicked.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {
    /**
     * Rows in display order, rebuilt as a new list on every onCreateView so that a recreated view
     * does not end up with the entries added twice; a row's index here is the position itemClicked
     * receives.
     */
    private List<Word> wordsList;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Set in onCreateView; itemClicked depends on it being non-null, which holds once onCreateView
     * has run.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;


    /**
     * Bottom banner ad view
     */
    private AdView mBottomBanner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //Looking for the AdView that we created
        //Setting up the the Ad and the listener
        if(mBottomBanner != null)
        {
            // The fragment instance can outlive its view, and apart from this spot the banner is
            // only destroyed in onDestroy, so a banner left over from an earlier view is released
            // here before the field is pointed at the new layout's AdView.
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Must come after the findViewById above, because setUpBottomBanner dereferences
        // mBottomBanner.
        setUpBottomBanner();

        // getActivity() is attached while the view is being created.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column, one exercise per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter but before the view is returned, so all entries are
        // present before the RecyclerView's first layout pass.
        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {

        // position indexes wordsList directly, so it must lie between 0 and 24 for the 25 entries
        // built by prepareWordsList.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each tap overwrites the same six keys, so the file holds just the most recently tapped
        // exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video", video);
        // commit writes synchronously, so the values are stored before startActivity below opens
        // the next screen; its boolean result is not checked.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 25 entries in a fixed order, and every entry shares R.string.musculo_13 as its third
     * argument. The last string argument runs from Dia1Ejer_7_23 to Dia1Ejer_7_47, one number per
     * entry. The gif name follows the second argument's resource name, e.g. R.string.z02 pairs
     * with "z02.gif" and R.string.Desc_z02.
     */
    private void prepareWordsList(){
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13,"z02.gif", R.string.Desc_z02, "Dia1Ejer_7_23");
        wordsList.add(word);

        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia1Ejer_7_24");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia1Ejer_7_25");
        wordsList.add(word);

        word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13,"z11.gif", R.string.Desc_z11, "Dia1Ejer_7_26");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia1Ejer_7_27");
        wordsList.add(word);

        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13,"z18.gif", R.string.Desc_z18, "Dia1Ejer_7_28");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13,"z22.gif", R.string.Desc_z22, "Dia1Ejer_7_29");
        wordsList.add(word);

        word = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia1Ejer_7_30");
        wordsList.add(word);

        word = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia1Ejer_7_31");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia1Ejer_7_32");
        wordsList.add(word);

        word = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia1Ejer_7_33");
        wordsList.add(word);

        word = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia1Ejer_7_34");
        wordsList.add(word);

        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia1Ejer_7_35");
        wordsList.add(word);

        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia1Ejer_7_36");
        wordsList.add(word);

        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia1Ejer_7_37");
        wordsList.add(word);

        word = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia1Ejer_7_38");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13,"z56.gif", R.string.Desc_z56, "Dia1Ejer_7_39");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13,"z59.gif", R.string.Desc_z59, "Dia1Ejer_7_40");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia1Ejer_7_41");
        wordsList.add(word);

        word = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia1Ejer_7_42");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia1Ejer_7_43");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13,"z89.gif", R.string.Desc_z89, "Dia1Ejer_7_44");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13,"z91.gif", R.string.Desc_z91, "Dia1Ejer_7_45");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia1Ejer_7_46");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia1Ejer_7_47");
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
        // Both overrides only call through to the AdListener defaults, so load and close events
        // change nothing on this screen.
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
        // The null check covers the case where no view, and so no banner, has been created yet.
        super.onResume();
        if(mBottomBanner != null)
        {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mBottomBanner != null)
        {
            // Pauses the AdView while the fragment is out of the foreground, matching the resume
            // call in onResume.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mBottomBanner != null)
        {
            // Because the banner is destroyed here rather than when the view goes away,
            // onCreateView has to release any stale banner itself.
            mBottomBanner.destroy();
        }
    }

    //Test device id used for the ad requests
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

}

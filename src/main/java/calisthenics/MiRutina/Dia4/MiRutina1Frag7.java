/*
 * Shows a fixed, single-column list of exercises with a banner ad under it, and hands the tapped
 * exercise to a detail screen through shared preferences. onCreateView inflates the layout, starts
 * the banner, binds wordsList to a RecyclerAdapter7 with this fragment as its click listener, and
 * then fills the list. A tap reaches itemClicked, which writes the chosen Word's fields to the
 * "spWords" preferences and starts WordActivity, so the two screens share the selection only
 * through that file. The lifecycle overrides forward resume, pause and destroy to the banner while
 * the field is still set.
 */
package calisthenics.MiRutina.Dia4;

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

import calisthenics.MiRutina.Dia4.adapter.RecyclerAdapter7;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener

{
	/**
	 * Passed to addTestDevice when the banner request is built; nothing else in this class reads
	 * it.
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
	/**
	 * Rows in display order; the adapter position from a click is used directly as an index into
	 * this list, so its order must match what the adapter shows.
	 */
	private List<Word> wordsList; 
	RecyclerAdapter7 mRecyclerAdapter;
	private RecyclerView mRecyclerView;
    private Context mContext;
	/**
	 * Opened in onCreateView; itemClicked calls edit() on it without a null check, so clicks can
	 * only be handled after a view has been created.
	 */
	private SharedPreferences mSharedPreferences;
    private AdView mBottomBanner;
	/**
	 * A new editor is taken on every click, so this field only holds the editor from the latest
	 * one.
	 */
	private SharedPreferences.Editor mEditor;

	@SuppressWarnings("ConstantConditions")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// Inflated with attachToRoot false, because the fragment returns the view and the fragment
	// manager adds it to the container.
	View rootview = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = rootview.findViewById(R.id.av_bottom_banner);
        // mBottomBanner must be found first, since setUpBottomBanner calls loadAd on it without a
        // null check; a layout without av_bottom_banner would throw here.
        setUpBottomBanner();
        // getActivity() is non-null while onCreateView runs, which is why the null warning is
        // suppressed; MiRutina1FragCalist opens the same "spWords" file.
        mSharedPreferences =(getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE));
        // A new list for each created view, so prepareWordsList never appends to rows left from an
        // earlier view.
        wordsList = new ArrayList<>();
        // Initialize recycler view
        mRecyclerView = rootview.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row, so the grid behaves like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));//vertical Grid
        // Set the adapter
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The list is filled after setAdapter and no notify call follows; all items are added
        // before the view is returned and first laid out.
        prepareWordsList();
	return rootview;
    }

    // Stores the clicked exercise in the shared preferences and opens its detail screen
    @Override
    public void itemClicked(View view, int position) {
        // A position outside 0..24 throws IndexOutOfBoundsException; prepareWordsList adds 25
        // entries, so the last valid row is 24.
        Word word=wordsList.get(position);
        int idWord=word.getWord();
        int idPos=word.getPartOfSpeech();
        String tGif=word.getGif();
        int texto=word.getTexto();
        String editText=word.getEditText();
        String video=word.getVideo();
        mEditor=mSharedPreferences.edit();
        mEditor.putInt("word",idWord);
        mEditor.putInt("pos",idPos);
        mEditor.putString("gif",tGif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        // commit() writes synchronously, so the six values are stored before WordActivity starts;
        // every tap overwrites the same keys, so only the latest exercise is kept.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    // Fill the list with the exercises of this routine
    private void prepareWordsList()
        {
            {
                // Each Word is appended in order, so add order is row position: this first entry
                // is position 0 and the 25th, with key "Dia4Ejer_7_47", is position 24. Every
                // entry here passes R.string.musculo_13 as its third argument.
                Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif",
                        R.string.Desc_z02, "Dia4Ejer_7_23");
                wordsList.add(word);
                word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif",
                        R.string.Desc_z03, "Dia4Ejer_7_24");
                wordsList.add(word);
                word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif",
                        R.string.Desc_z08, "Dia4Ejer_7_25");
                wordsList.add(word);
                word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif",
                        R.string.Desc_z11, "Dia4Ejer_7_26");
                wordsList.add(word);
                word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif",
                        R.string.Desc_z15, "Dia4Ejer_7_27");
                wordsList.add(word);
                word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif",
                        R.string.Desc_z18, "Dia4Ejer_7_28");
                wordsList.add(word);
                word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif",
                        R.string.Desc_z22, "Dia4Ejer_7_29");
                wordsList.add(word);
                word = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif",
                        R.string.Desc_z23, "Dia4Ejer_7_30");
                wordsList.add(word);
                word = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif",
                        R.string.Desc_z28, "Dia4Ejer_7_31");
                wordsList.add(word);
                word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif",
                        R.string.Desc_z34, "Dia4Ejer_7_32");
                wordsList.add(word);
                word = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif",
                        R.string.Desc_z37, "Dia4Ejer_7_33");
                wordsList.add(word);
                word = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif",
                        R.string.Desc_z40, "Dia4Ejer_7_34");
                wordsList.add(word);
                word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif",
                        R.string.Desc_z49, "Dia4Ejer_7_35");
                wordsList.add(word);
                word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif",
                        R.string.Desc_z50, "Dia4Ejer_7_36");
                wordsList.add(word);
                word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif",
                        R.string.Desc_z54, "Dia4Ejer_7_37");
                wordsList.add(word);
                word = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif",
                        R.string.Desc_z55, "Dia4Ejer_7_38");
                wordsList.add(word);
                word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif",
                        R.string.Desc_z56, "Dia4Ejer_7_39");
                wordsList.add(word);
                word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif",
                        R.string.Desc_z59, "Dia4Ejer_7_40");
                wordsList.add(word);
                word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif",
                        R.string.Desc_z75, "Dia4Ejer_7_41");
                wordsList.add(word);
                word = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif",
                        R.string.Desc_z80, "Dia4Ejer_7_42");
                wordsList.add(word);
                word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif",
                        R.string.Desc_z88, "Dia4Ejer_7_43");
                wordsList.add(word);
                word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif",
                        R.string.Desc_z89, "Dia4Ejer_7_44");
                wordsList.add(word);
                word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif",
                        R.string.Desc_z91, "Dia4Ejer_7_45");
                wordsList.add(word);
                word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif",
                        R.string.Desc_z101, "Dia4Ejer_7_46");
                wordsList.add(word);
                word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif",
                        R.string.Desc_z105, "Dia4Ejer_7_47");
                wordsList.add(word);

            }
        }
    private void setUpBottomBanner()
    {
        // The request is built with the test-device id and then loaded at once into the banner
        // found in onCreateView.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd and both callbacks are empty, so loading or closing the
        // ad changes nothing in this fragment.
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
        // The null check covers the span after onDestroyView has cleared the banner and before a
        // new view is created.
        if (mBottomBanner!=null){
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the banner is paused whenever the fragment pauses, behind the same
        // null guard.
        if (mBottomBanner!=null){
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The banner belongs to the view hierarchy, so it is released together with that view.
        if (mBottomBanner!=null){
            mBottomBanner.destroy();
            // Clearing the field makes onResume, onPause and onDestroy skip a banner that has
            // already been destroyed.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onDestroyView has run first, the field is already null and this call is skipped.
        if (mBottomBanner!=null){
            mBottomBanner.destroy();
        }
    }

    }

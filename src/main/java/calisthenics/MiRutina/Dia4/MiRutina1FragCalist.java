/*
 * Builds a one-column list of bar exercises from a hard-coded table and opens the detail screen
 * for whichever row is tapped, with a banner ad at the bottom of the layout. onCreateView wires
 * things in a set order: banner first, then the "spWords" preferences, then an empty list handed
 * to RecyclerAdapterCalist, and only then the entries. The adapter reports taps back through
 * itemClicked, which copies that row's six fields into the preferences and launches WordActivity.
 * The banner follows the fragment lifecycle: it is paused and resumed with the fragment and
 * destroyed with the view.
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

import calisthenics.MiRutina.Dia4.adapter.RecyclerAdapterCalist;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1FragCalist extends Fragment implements RecyclerAdapterCalist.ClickListener

{
	/**
	 * Used only in setUpBottomBanner, where it marks a device as a test device for the ad request;
	 * being public and static, other classes can read it too.
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
	/**
	 * Holds the Word rows; each entry's index equals the adapter position passed to itemClicked,
	 * so reordering the adds in prepareWordsList changes which exercise a tap opens.
	 */
	private List<Word> wordsList; 
	/**
	 * Package-private, unlike the other fields, and created anew on each onCreateView call.
	 */
	RecyclerAdapterCalist mRecyclerAdapter;
	private RecyclerView mRecyclerView;
    private Context mContext;
	/**
	 * Must be set before any click arrives, since itemClicked calls edit() on it without a null
	 * check.
	 */
	private SharedPreferences mSharedPreferences;
    private AdView mBottomBanner;
	/**
	 * Reassigned on every tap; nothing reads it again after commit.
	 */
	private SharedPreferences.Editor mEditor;

	@SuppressWarnings("ConstantConditions")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// attachToRoot is false because the fragment returns the view and the fragment manager
	// attaches it.
	View rootview = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = rootview.findViewById(R.id.av_bottom_banner);
        // Called before the preferences and the list are set up; it calls loadAd on mBottomBanner
        // directly, so the layout must contain av_bottom_banner or this line throws a
        // NullPointerException.
        setUpBottomBanner();
        // Same private preferences file and keys as MiRutina1Frag7, so whichever fragment's row
        // was tapped last decides the stored values.
        mSharedPreferences =(getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE));
        // Recreated with each view, so a recreated view does not end up with every entry twice.
        wordsList = new ArrayList<>();
        // Initialize recycler view
        mRecyclerView = rootview.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapterCalist(getContext(), wordsList);
        // Tells the RecyclerView that its own size does not depend on the adapter contents.
        mRecyclerView.setHasFixedSize(true);
        // Registers this fragment to receive the adapter's taps through itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with one span lays each exercise out on its own full-width row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));//vertical Grid
        // Set the adapter
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Entries are added after setAdapter with no notifyDataSetChanged call; all 41 adds finish
        // before onCreateView returns, so the rows exist before the first layout pass.
        prepareWordsList();
	return rootview;
    }

    // Stores the clicked exercise in the shared preferences and opens its detail screen
    @Override
    public void itemClicked(View view, int position) {
        // Valid positions run from 0 to 40 for the 41 entries; any other value makes the list
        // throw IndexOutOfBoundsException.
        Word word=wordsList.get(position);
        int idWord=word.getWord();
        int idPos=word.getPartOfSpeech();
        String tGif=word.getGif();
        int texto=word.getTexto();
        String editText=word.getEditText();
        String video=word.getVideo();
        // A fresh editor per tap; commit applies the six puts below together.
        mEditor=mSharedPreferences.edit();
        mEditor.putInt("word",idWord);
        mEditor.putInt("pos",idPos);
        mEditor.putString("gif",tGif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        // commit() blocks until the values are written, so they are stored before WordActivity is
        // started on the next line.
        mEditor.commit();
        // No extras are put on the Intent; the selected exercise travels only through the
        // preferences written above.
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    // Fill the list with the exercises of this routine
    private void prepareWordsList()
        {
            {
                // Unlike MiRutina1Frag7, each entry passes the same R.string.calist_NN resource as
                // both its second and fifth argument, and R.string.barsexercises as its third. The
                // NN in the resource, the gif name and the key string match the row counted from
                // 1, so calist_01 is position 0.
                Word word = new Word("tjhxuuG59zE", R.string.calist_01, R.string.barsexercises, "calist_01.gif",
                        R.string.calist_01, "Dia4Ejer_calist_01");
                wordsList.add(word);
                word = new Word("sKeNSo5a9E4", R.string.calist_02, R.string.barsexercises, "calist_02.gif",
                        R.string.calist_02, "Dia4Ejer_calist_02");
                wordsList.add(word);
                word = new Word("fyjwl8SyjPE", R.string.calist_03, R.string.barsexercises, "calist_03.gif",
                        R.string.calist_03, "Dia4Ejer_calist_03");
                wordsList.add(word);
                word = new Word("a9G28rWgxyM", R.string.calist_04, R.string.barsexercises, "calist_04.gif",
                        R.string.calist_04, "Dia4Ejer_calist_04");
                wordsList.add(word);
                word = new Word("K-2JC4Acnz4", R.string.calist_05, R.string.barsexercises, "calist_05.gif",
                        R.string.calist_05, "Dia4Ejer_calist_05");
                wordsList.add(word);
                word = new Word("FqLLHonm4uc", R.string.calist_06, R.string.barsexercises, "calist_06.gif",
                        R.string.calist_06, "Dia4Ejer_calist_06");
                wordsList.add(word);
                word = new Word("ea5rLs_GqNM", R.string.calist_07, R.string.barsexercises, "calist_07.gif",
                        R.string.calist_07, "Dia4Ejer_calist_07");
                wordsList.add(word);
                word = new Word("DU144h68r3w", R.string.calist_08, R.string.barsexercises, "calist_08.gif",
                        R.string.calist_08, "Dia4Ejer_calist_08");
                wordsList.add(word);
                word = new Word("0cC58axwr-I", R.string.calist_09, R.string.barsexercises, "calist_09.gif",
                        R.string.calist_09, "Dia4Ejer_calist_09");
                wordsList.add(word);
                word = new Word("WdmpvYw7FUI", R.string.calist_10, R.string.barsexercises, "calist_10.gif",
                        R.string.calist_10, "Dia4Ejer_calist_10");
                wordsList.add(word);
                word = new Word("14DGgrpBK0Y", R.string.calist_11, R.string.barsexercises, "calist_11.gif",
                        R.string.calist_11, "Dia4Ejer_calist_11");
                wordsList.add(word);
                word = new Word("CTpCcWI8WrE", R.string.calist_12, R.string.barsexercises, "calist_12.gif",
                        R.string.calist_12, "Dia4Ejer_calist_12");
                wordsList.add(word);
                word = new Word("J3cI7Iw5TQs", R.string.calist_13, R.string.barsexercises, "calist_13.gif",
                        R.string.calist_13, "Dia4Ejer_calist_13");
                wordsList.add(word);
                word = new Word("Fh75pA_3RdQ", R.string.calist_14, R.string.barsexercises, "calist_14.gif",
                        R.string.calist_14, "Dia4Ejer_calist_14");
                wordsList.add(word);
                word = new Word("tSmltkbLssI", R.string.calist_15, R.string.barsexercises, "calist_15.gif",
                        R.string.calist_15, "Dia4Ejer_calist_15");
                wordsList.add(word);
                word = new Word("XdZYuFJk7EI", R.string.calist_16, R.string.barsexercises, "calist_16.gif",
                        R.string.calist_16, "Dia4Ejer_calist_16");
                wordsList.add(word);
                word = new Word("uVwQfdhhppE", R.string.calist_17, R.string.barsexercises, "calist_17.gif",
                        R.string.calist_17, "Dia4Ejer_calist_17");
                wordsList.add(word);
                word = new Word("2ok77Ry6aHI", R.string.calist_18, R.string.barsexercises, "calist_18.gif",
                        R.string.calist_18, "Dia4Ejer_calist_18");
                wordsList.add(word);
                word = new Word("pF4Myix6ANc", R.string.calist_19, R.string.barsexercises, "calist_19.gif",
                        R.string.calist_19, "Dia4Ejer_calist_19");
                wordsList.add(word);
                word = new Word("PAhHPmlMJ_I", R.string.calist_20, R.string.barsexercises, "calist_20.gif",
                        R.string.calist_20, "Dia4Ejer_calist_20");
                wordsList.add(word);
                word = new Word("TX4tuo7LI2k", R.string.calist_21, R.string.barsexercises, "calist_21.gif",
                        R.string.calist_21, "Dia4Ejer_calist_21");
                wordsList.add(word);
                word = new Word("Qc81gQlAHq0", R.string.calist_22, R.string.barsexercises, "calist_22.gif",
                        R.string.calist_22, "Dia4Ejer_calist_22");
                wordsList.add(word);
                word = new Word("K3JaJKK91Cg", R.string.calist_23, R.string.barsexercises, "calist_23.gif",
                        R.string.calist_23, "Dia4Ejer_calist_23");
                wordsList.add(word);
                word = new Word("wzhbsq3w0KU", R.string.calist_24, R.string.barsexercises, "calist_24.gif",
                        R.string.calist_24, "Dia4Ejer_calist_24");
                wordsList.add(word);
                word = new Word("DYqQoNV_Fzo", R.string.calist_25, R.string.barsexercises, "calist_25.gif",
                        R.string.calist_25, "Dia4Ejer_calist_25");
                wordsList.add(word);
                word = new Word("VC6chGKOAyE", R.string.calist_26, R.string.barsexercises, "calist_26.gif",
                        R.string.calist_26, "Dia4Ejer_calist_26");
                wordsList.add(word);
                word = new Word("AaRNOtVeGHE", R.string.calist_27, R.string.barsexercises, "calist_27.gif",
                        R.string.calist_27, "Dia4Ejer_calist_27");
                wordsList.add(word);
                word = new Word("I9hiLYvav2Y", R.string.calist_28, R.string.barsexercises, "calist_28.gif",
                        R.string.calist_28, "Dia4Ejer_calist_28");
                wordsList.add(word);
                word = new Word("Ihmcn-TQZhA", R.string.calist_29, R.string.barsexercises, "calist_29.gif",
                        R.string.calist_29, "Dia4Ejer_calist_29");
                wordsList.add(word);
                word = new Word("ka2gOgqc7gw", R.string.calist_30, R.string.barsexercises, "calist_30.gif",
                        R.string.calist_30, "Dia4Ejer_calist_30");
                wordsList.add(word);
                word = new Word("BbtVurQiHNo", R.string.calist_31, R.string.barsexercises, "calist_31.gif",
                        R.string.calist_31, "Dia4Ejer_calist_31");
                wordsList.add(word);
                word = new Word("z8TyXgMlHW8", R.string.calist_32, R.string.barsexercises, "calist_32.gif",
                        R.string.calist_32, "Dia4Ejer_calist_32");
                wordsList.add(word);
                word = new Word("Oj86nU5OL6c", R.string.calist_33, R.string.barsexercises, "calist_33.gif",
                        R.string.calist_33, "Dia4Ejer_calist_33");
                wordsList.add(word);
                word = new Word("WfXPRfOpGMw", R.string.calist_34, R.string.barsexercises, "calist_34.gif",
                        R.string.calist_34, "Dia4Ejer_calist_34");
                wordsList.add(word);
                word = new Word("wtIc8Dhcjgo", R.string.calist_35, R.string.barsexercises, "calist_35.gif",
                        R.string.calist_35, "Dia4Ejer_calist_35");
                wordsList.add(word);
                word = new Word("_CI7LeGwj-w", R.string.calist_36, R.string.barsexercises, "calist_36.gif",
                        R.string.calist_36, "Dia4Ejer_calist_36");
                wordsList.add(word);
                word = new Word("eI24hfLBLSM", R.string.calist_37, R.string.barsexercises, "calist_37.gif",
                        R.string.calist_37, "Dia4Ejer_calist_37");
                wordsList.add(word);
                word = new Word("XC8QDzaHuFQ", R.string.calist_38, R.string.barsexercises, "calist_38.gif",
                        R.string.calist_38, "Dia4Ejer_calist_38");
                wordsList.add(word);
                word = new Word("ThysMTZjetY", R.string.calist_39, R.string.barsexercises, "calist_39.gif",
                        R.string.calist_39, "Dia4Ejer_calist_39");
                wordsList.add(word);
                word = new Word("Cu0JduWVd8s", R.string.calist_40, R.string.barsexercises, "calist_40.gif",
                        R.string.calist_40, "Dia4Ejer_calist_40");
                wordsList.add(word);
                word = new Word("pHyPAvDjKOQ", R.string.calist_41, R.string.barsexercises, "calist_41.gif",
                        R.string.calist_41, "Dia4Ejer_calist_41");
                // Last of the 41 entries, at position 40; a new Word appended after it adds a row
                // at the end without moving the others.
                wordsList.add(word);

            }
        }
    private void setUpBottomBanner()
    {
        // addTestDevice registers DEVICE_ID before build(), so the built request includes it when
        // loadAd sends it.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Set after loadAd with two empty overrides, so neither a finished load nor a closed ad
        // triggers any work here.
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
        // mBottomBanner is null between onDestroyView and the next onCreateView, so the check
        // keeps resume from running on a destroyed banner.
        if (mBottomBanner!=null){
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same guard as onResume; each resume here is matched by a pause when the fragment pauses.
        if (mBottomBanner!=null){
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the banner of this view, since onCreateView loads a new one for each new view.
        if (mBottomBanner!=null){
            mBottomBanner.destroy();
            // The guards in onResume, onPause and onDestroy test this null, so none of them
            // touches the destroyed banner.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In the usual order onDestroyView has already run and cleared the field, so this destroy
        // is skipped; it runs only if the field is still set when the fragment is destroyed.
        if (mBottomBanner!=null){
            mBottomBanner.destroy();
        }
    }

    }

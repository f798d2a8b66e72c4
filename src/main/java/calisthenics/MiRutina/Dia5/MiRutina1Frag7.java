/*
 * Shows a fixed list of 25 entries in a single-column RecyclerView, with an ad banner at the
 * bottom, and opens WordActivity for the tapped entry. onCreateView sets up the layout, the
 * banner, the "spWords" preferences and the adapter, then fills the list the adapter was given.
 * itemClicked later reads from that same list by position. The Intent carries no extras; the
 * tapped entry's fields are written to the preferences just before the activity starts.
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

import calisthenics.MiRutina.Dia5.adapter.RecyclerAdapter7;
import calisthenics.MiRutina.model.Word;
import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {

    /**
     * Passed to addTestDevice in setUpBottomBanner so that requests from the matching device are
     * marked as test requests; the value is used as given.
     */
    public final static String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    RecyclerAdapter7 mRecyclerAdapter;
    /**
     * Serves as both the adapter's data and the lookup table for itemClicked: a tap at position n
     * reads element n, so display order is the order in which prepareWordsList adds entries.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Opened in onCreateView, so itemClicked depends on the view having been created first.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Set from the inflated layout and cleared in onDestroyView, so it is null between view
     * destruction and the next onCreateView; the lifecycle methods check for that.
     */
    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //Publicidad
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // getActivity() must be non-null here. itemClicked writes to this same private "spWords"
        // file.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        // Look up the recyclerview in activity layout
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter is built while the list is still empty; prepareWordsList below adds to this
        // same list object.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out in a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after setAdapter and fills the list object that was passed to the adapter above.
        prepareWordsList();

        return view;
    }


    @Override
    public void itemClicked(View view, int position) {
        // position must lie in 0..24; outside that range ArrayList.get throws
        // IndexOutOfBoundsException. For example, position 2 is the third entry added, the one
        // with "z08.gif".
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();


        // Every entry uses the same six keys, so each tap overwrites the previous selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() writes synchronously, so the values are stored before startActivity below runs.
        mEditor.commit();

        // Only the target class is set; the selection is recorded only in the preferences written
        // above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds the entries in display order. Every entry passes R.string.musculo_13 as its third
     * argument, and the gif name follows the z resource (z02 gives "z02.gif"). The trailing keys
     * run from Dia5Ejer_7_23 to Dia5Ejer_7_47.
     */
    private void prepareWordsList() {
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia5Ejer_7_23");
        wordsList.add(word);
        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia5Ejer_7_24");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia5Ejer_7_25");
        wordsList.add(word);
        word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia5Ejer_7_26");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia5Ejer_7_27");
        wordsList.add(word);
        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia5Ejer_7_28");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia5Ejer_7_29");
        wordsList.add(word);
        word = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia5Ejer_7_30");
        wordsList.add(word);
        word = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia5Ejer_7_31");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia5Ejer_7_32");
        wordsList.add(word);
        word = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia5Ejer_7_33");
        wordsList.add(word);
        word = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia5Ejer_7_34");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia5Ejer_7_35");
        wordsList.add(word);
        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia5Ejer_7_36");
        wordsList.add(word);
        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia5Ejer_7_37");
        wordsList.add(word);
        word = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia5Ejer_7_38");
        wordsList.add(word);
        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia5Ejer_7_39");
        wordsList.add(word);
        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia5Ejer_7_40");
        wordsList.add(word);
        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia5Ejer_7_41");
        wordsList.add(word);
        word = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia5Ejer_7_42");
        wordsList.add(word);
        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia5Ejer_7_43");
        wordsList.add(word);
        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia5Ejer_7_44");
        wordsList.add(word);
        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia5Ejer_7_45");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia5Ejer_7_46");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia5Ejer_7_47");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {

        // The test device is added before build(), and the resulting request is loaded at once
        // into the banner found in the inflated layout.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(request);

        // Both overrides have empty bodies, so load and close events lead to no action.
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
        // After onDestroyView the field is null, and this check skips the released banner.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * The banner is released when the fragment's view is destroyed, so a recreated view gets a
     * fresh banner.
     */
    @Override
    public void onDestroyView() {
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            // Clearing the field makes the check in onDestroy skip a second destroy and keeps
            // onResume and onPause away from the released banner.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    /**
     * Releases any banner still held when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onDestroyView has already run, the field is null and nothing happens here.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}

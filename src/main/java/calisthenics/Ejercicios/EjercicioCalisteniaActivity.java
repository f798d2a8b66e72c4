/*
 * Shows a two-column grid of calisthenics exercises and, when one is tapped, hands that exercise's
 * data to WordActivity through the "spWords" shared preferences file. onCreate loads the bottom
 * banner ad, sets up the toolbar with an up button, wires the RecyclerView to a RecyclerAdapter
 * that reports taps back to itemClicked, and then fills wordsList. itemClicked writes the tapped
 * Word's fields under fixed keys and commits them before starting WordActivity, whose Intent
 * carries no extras. The banner follows the activity lifecycle through onResume, onPause and
 * onDestroy. The options menu offers sharing, two store links and a back action.
 */
package calisthenics.Ejercicios;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calisthenics.Ejercicios.adapter.RecyclerAdapter;
import calisthenics.Ejercicios.model.Word;
import calisthenics.Ejercicios.wordActivity.WordActivity;
import calisthenics.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class EjercicioCalisteniaActivity extends AppCompatActivity implements
        RecyclerAdapter.ClickListener {

    /**
     * The same list instance is handed to the adapter in onCreate. itemClicked indexes it by the
     * adapter position, so its order is the grid order.
     */
    private List<Word> wordsList;
    //::::::::::::----------- Inicializo Sharedreferences y editor:::::::::::::::
   private SharedPreferences mSharedPreferences;
    /**
     * A new editor is taken on each tap in itemClicked and holds the pending writes until commit.
     */
    private SharedPreferences.Editor mEditor;
    // Create a Toolbar variable.
    private Toolbar mToolBar;

    //View del layout
    RecyclerAdapter mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    //[INICIO BANNER]
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    /**
     * Found in onCreate before setUpBottomBanner calls loadAd on it. The lifecycle methods
     * null-check it before forwarding calls.
     */
    private AdView mBottomBanner;
    /**
     * Assigned only in prepareAd, and requestNewInterstitial dereferences it, so prepareAd must
     * run first.
     */
    private InterstitialAd mInterstitialAd;
    //[FIN BANNER]

    private Context mContext;


    private ArrayList<Pair> piecesAndButtons = new ArrayList<Pair>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById call below, or the lookups return
        // null.
        setContentView(R.layout.activity_ejercicio_gym);

        // The banner must be found here, before setUpBottomBanner uses it.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // ::::::::::::::::::::CREA SharedPreferences:::::::::::::::::::::::::::::::::::::::::
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Creo el toolbar
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar only returns this toolbar once setSupportActionBar has run, so this
        // call must precede the next two.
        setSupportActionBar(mToolBar);
        // The up arrow reaches onOptionsItemSelected as android.R.id.home, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(R.string.musculo_1);


        // Created empty before the adapter is built so the adapter receives a non-null list.
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Registers this activity so that grid taps reach itemClicked with the tapped position.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so entries fill left to right: positions 0 and 1 form the first row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Runs inside onCreate before the grid's first layout, and no change notification follows
        // the additions.
        prepareWordsList();


    }

    /**
     * Loads the interstitial twice: first with a plain request, then through
     * requestNewInterstitial with the test-device request.
     */
    public void prepareAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        requestNewInterstitial();

    }

    /**
     * Requires mInterstitialAd to be non-null, which only prepareAd guarantees.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mInterstitialAd.loadAd(adRequest);

    }


    // Implement the single tap interface method.
    @Override
    public void itemClicked(View view, int position) {



        // The position comes from the adapter. An index outside 0 to 40 would make get throw
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

            // The int values come from a list built with R.string constants, so they are resource
            // IDs rather than display text.
            int palabra = word.getWord();
            int tipo = word.getPartOfSpeech();
            String gif = word.getGif();
            int texto = word.getTexto();
            String link = word.getVideo();

            // Every tap overwrites the same five keys, so the file only ever holds the most
            // recently tapped exercise.
            mEditor = mSharedPreferences.edit();
            mEditor.putInt("word", palabra);
            mEditor.putInt("pos", tipo);
            mEditor.putString("gif", gif);
            mEditor.putInt("texto", texto);
            mEditor.putString("video", link);
            // commit writes synchronously and returns only after the write, so the values are
            // stored before the next screen starts.
            mEditor.commit();

           // No extras are attached, so the chosen exercise reaches the next screen only through
           // the preferences written above.
           startActivity(new Intent(getApplication(), WordActivity.class));



    }

    /**
     *  Add Words to recyclerview
     */
    private void prepareWordsList() {

        // Builds 41 entries in fixed order, and position n maps to calist_(n+1). For example,
        // tapping position 0 selects the calist_01 entry with gif "calist_01.gif". Each entry
        // passes the same R.string resource as its second and fifth arguments and
        // R.string.barsexercises as its third. Adding, removing or reordering lines changes which
        // exercise each grid cell opens.
        Word word = new Word("tjhxuuG59zE", R.string.calist_01, R.string.barsexercises, "calist_01.gif", R.string.calist_01);
        wordsList.add(word);

        word = new Word("sKeNSo5a9E4", R.string.calist_02,R.string.barsexercises, "calist_02.gif", R.string.calist_02);

        wordsList.add(word);
        word = new Word("fyjwl8SyjPE", R.string.calist_03,R.string.barsexercises, "calist_03.gif", R.string.calist_03);

        wordsList.add(word);
        word = new Word("a9G28rWgxyM", R.string.calist_04,R.string.barsexercises, "calist_04.gif", R.string.calist_04);

        wordsList.add(word);
        word = new Word("K-2JC4Acnz4", R.string.calist_05,R.string.barsexercises, "calist_05.gif", R.string.calist_05);

        wordsList.add(word);
        word = new Word("FqLLHonm4uc", R.string.calist_06,R.string.barsexercises, "calist_06.gif", R.string.calist_06);

        wordsList.add(word);
        word = new Word("ea5rLs_GqNM", R.string.calist_07,R.string.barsexercises, "calist_07.gif", R.string.calist_07);

        wordsList.add(word);
        word = new Word("DU144h68r3w", R.string.calist_08,R.string.barsexercises, "calist_08.gif", R.string.calist_08);

        wordsList.add(word);
        word = new Word("0cC58axwr-I", R.string.calist_09,R.string.barsexercises, "calist_09.gif", R.string.calist_09);

        wordsList.add(word);
        word = new Word("WdmpvYw7FUI",R.string.calist_10, R.string.barsexercises, "calist_10.gif", R.string.calist_10);

        wordsList.add(word);
        word = new Word("14DGgrpBK0Y",R.string.calist_11, R.string.barsexercises, "calist_11.gif", R.string.calist_11);

        wordsList.add(word);
        word = new Word("CTpCcWI8WrE",R.string.calist_12, R.string.barsexercises, "calist_12.gif", R.string.calist_12);

        wordsList.add(word);
        word = new Word("J3cI7Iw5TQs",R.string.calist_13, R.string.barsexercises, "calist_13.gif", R.string.calist_13);

        wordsList.add(word);
        word = new Word("Fh75pA_3RdQ",R.string.calist_14, R.string.barsexercises, "calist_14.gif", R.string.calist_14);

        wordsList.add(word);
        word = new Word("tSmltkbLssI",R.string.calist_15, R.string.barsexercises, "calist_15.gif", R.string.calist_15);

        wordsList.add(word);
        word = new Word("XdZYuFJk7EI",R.string.calist_16, R.string.barsexercises, "calist_16.gif", R.string.calist_16);

        wordsList.add(word);
        word = new Word("uVwQfdhhppE",R.string.calist_17, R.string.barsexercises, "calist_17.gif", R.string.calist_17);

        wordsList.add(word);
        word = new Word("2ok77Ry6aHI",R.string.calist_18, R.string.barsexercises, "calist_18.gif", R.string.calist_18);

        wordsList.add(word);
        word = new Word("pF4Myix6ANc",R.string.calist_19, R.string.barsexercises, "calist_19.gif", R.string.calist_19);
        wordsList.add(word);
        word = new Word("PAhHPmlMJ_I",R.string.calist_20, R.string.barsexercises, "calist_20.gif", R.string.calist_20);
        wordsList.add(word);
        word = new Word("TX4tuo7LI2k",R.string.calist_21, R.string.barsexercises, "calist_21.gif", R.string.calist_21);
        wordsList.add(word);
        word = new Word("Qc81gQlAHq0",R.string.calist_22, R.string.barsexercises, "calist_22.gif", R.string.calist_22);
        wordsList.add(word);
        word = new Word("K3JaJKK91Cg",R.string.calist_23, R.string.barsexercises, "calist_23.gif", R.string.calist_23);
        wordsList.add(word);
        word = new Word("wzhbsq3w0KU",R.string.calist_24, R.string.barsexercises, "calist_24.gif", R.string.calist_24);
        wordsList.add(word);
        word = new Word("DYqQoNV_Fzo",R.string.calist_25, R.string.barsexercises, "calist_25.gif", R.string.calist_25);
        wordsList.add(word);
        word = new Word("VC6chGKOAyE",R.string.calist_26, R.string.barsexercises, "calist_26.gif", R.string.calist_26);
        wordsList.add(word);
        word = new Word("AaRNOtVeGHE",R.string.calist_27, R.string.barsexercises, "calist_27.gif", R.string.calist_27);
        wordsList.add(word);
        word = new Word("I9hiLYvav2Y",R.string.calist_28, R.string.barsexercises, "calist_28.gif", R.string.calist_28);
        wordsList.add(word);
        word = new Word("Ihmcn-TQZhA",R.string.calist_29, R.string.barsexercises, "calist_29.gif", R.string.calist_29);
        wordsList.add(word);
        word = new Word("ka2gOgqc7gw",R.string.calist_30, R.string.barsexercises, "calist_30.gif", R.string.calist_30);
        wordsList.add(word);
        word = new Word("BbtVurQiHNo",R.string.calist_31, R.string.barsexercises, "calist_31.gif", R.string.calist_31);
        wordsList.add(word);
        word = new Word("z8TyXgMlHW8",R.string.calist_32, R.string.barsexercises, "calist_32.gif", R.string.calist_32);
        wordsList.add(word);
        word = new Word("Oj86nU5OL6c",R.string.calist_33, R.string.barsexercises, "calist_33.gif", R.string.calist_33);
        wordsList.add(word);
        word = new Word("WfXPRfOpGMw",R.string.calist_34, R.string.barsexercises, "calist_34.gif", R.string.calist_34);
        wordsList.add(word);
        word = new Word("wtIc8Dhcjgo",R.string.calist_35, R.string.barsexercises, "calist_35.gif", R.string.calist_35);
        wordsList.add(word);
        word = new Word("_CI7LeGwj-w",R.string.calist_36, R.string.barsexercises, "calist_36.gif", R.string.calist_36);
        wordsList.add(word);
        word = new Word("eI24hfLBLSM",R.string.calist_37, R.string.barsexercises, "calist_37.gif", R.string.calist_37);
        wordsList.add(word);
        word = new Word("XC8QDzaHuFQ",R.string.calist_38, R.string.barsexercises, "calist_38.gif", R.string.calist_38);
        wordsList.add(word);
        word = new Word("ThysMTZjetY",R.string.calist_39, R.string.barsexercises, "calist_39.gif", R.string.calist_39);
        wordsList.add(word);
        word = new Word("Cu0JduWVd8s",R.string.calist_40, R.string.barsexercises, "calist_40.gif", R.string.calist_40);
        wordsList.add(word);
        word = new Word("pHyPAvDjKOQ",R.string.calist_41, R.string.barsexercises, "calist_41.gif", R.string.calist_41);
        wordsList.add(word);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The guard covers a banner that was not found in the layout.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    /**
     * Builds a request marked with DEVICE_ID, loads it into the banner, then attaches a listener
     * whose callbacks do nothing.
     */
    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd has been called.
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
    public void onPause() {
        super.onPause();
        // Pausing the banner while the activity is hidden stops its work until onResume resumes
        // it.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources when the activity is destroyed, after the super call.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


    //--------------Añado xml a la toolbar------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Indicate that you want to add the items you defined in main
        // to the overflow in the action bar
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    // Comunicar que hacer cuando se clique un elemento del menu.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch below compares against this id. Share and home return early, and any other
        // id falls through to the super call.
        int id = item.getItemId();

        // Boton compartir

        if (id == R.id.action_share) {
            // Builds an ACTION_SEND intent with plain text: the app's store URL.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.workoutapp");
            sendIntent.setType("text/plain");
            // The chooser lets the user pick the receiving app each time instead of using a
            // default.
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;

        }
        // This branch and the next start an ACTION_VIEW intent for a store URL but do not return.
        // Control continues through the later checks to the super call.
        if (id == R.id.action_versiongold) {
            final Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutapppro"));
            startActivity(viewIntent);
        }
        if (id == R.id.otrasapps) {
            final Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(viewIntent);
        }

        //Vuelvo atras
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atr\u00e1s!");
            finish();
            return true;
        }


        // Ids not handled above go to the framework's default handling.
        return super.onOptionsItemSelected(item);

    }

}

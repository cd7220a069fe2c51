/*
 * Shows one chapter of a bundled maths textbook as a PDF and runs ads around it. onCreate reads a
 * chapter title from the PdfFileName intent extra, maps it to an asset from 1.pdf to 17.pdf and
 * loads it into the PDF view when a network is connected; otherwise it shows a retry dialog that
 * cannot be dismissed. The options menu reloads the same asset with or without night mode. Two ad
 * SDKs run side by side: an Audience Network banner and interstitial set up directly in onCreate,
 * and a Google banner and interstitial whose unit IDs BannerAds reads once from the Firebase
 * Adunits node before a scheduler shows the interstitial every five minutes.
 */
package com.prirolin.a11thmathncertbookinenglish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Log tag for the Audience Network interstitial callbacks, taken from the simple name of the
     * nested class it refers to.
     */
    private final String TAG = MainActivity.InterstitialAdActivity.class.getSimpleName();
    /**
     * Google interstitial unit ID; null until onDataChange reads it, and prepareAd copies it into
     * every new interstitial it builds.
     */
    String interstitialId;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item IDs onOptionsItemSelected compares against night_btn and
        // light_btn.
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    FirebaseAuth mAuth;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    DatabaseReference mDatabase;
    /**
     * Assigned in onCreate; the menu handlers reuse it to reload the current chapter.
     */
    PDFView myPdfViewer;
    /**
     * Audience Network interstitial, kept apart from the Google one in mInterstitialAd; its
     * listener shows it as soon as it loads.
     */
    private InterstitialAd interstitialAd;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches below map the same title to the same asset and differ only in
        // nightMode(true).
        int id = item.getItemId();
        if(id==R.id.night_btn){
            // The PdfFileName extra must be present, because equals is called on it directly.
            // Titles are distinct and compared exactly, so at most one branch loads; for example
            // "Sets" gives 1.pdf and "Answers" gives 17.pdf, while an unknown title leaves the
            // view unchanged.
            String fname = getIntent().getStringExtra("PdfFileName");
            if(fname.equals("Sets")){myPdfViewer.fromAsset("1.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Relation & Functions")){myPdfViewer.fromAsset("2.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Trigonometric Functions")){myPdfViewer.fromAsset("3.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Principle of Mathematical Induction")){myPdfViewer.fromAsset("4.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Complex Numbers & Quadratic Equations")){myPdfViewer.fromAsset("5.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Linear Inequalities")){myPdfViewer.fromAsset("6.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Permutations And Combinations")){myPdfViewer.fromAsset("7.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Binomial Theorem")){myPdfViewer.fromAsset("8.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Sequences And Series")){myPdfViewer.fromAsset("9.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Straight Lines")){myPdfViewer.fromAsset("10.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Conic Sections")){myPdfViewer.fromAsset("11.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Introduction To 3D Geometry")){myPdfViewer.fromAsset("12.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Limits And Derivatives")){myPdfViewer.fromAsset("13.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Mathematical Reasoning")){myPdfViewer.fromAsset("14.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Statistics")){myPdfViewer.fromAsset("15.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Probability")){myPdfViewer.fromAsset("16.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
            if(fname.equals("Answers")){myPdfViewer.fromAsset("17.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();}
        }
        if(id==R.id.light_btn){
            // Reloads without nightMode, which brings back the normal colours after night mode was
            // chosen.
            String fname = getIntent().getStringExtra("PdfFileName");
            if(fname.equals("Sets")){myPdfViewer.fromAsset("1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Relation & Functions")){myPdfViewer.fromAsset("2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Trigonometric Functions")){myPdfViewer.fromAsset("3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Principle of Mathematical Induction")){myPdfViewer.fromAsset("4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Complex Numbers & Quadratic Equations")){myPdfViewer.fromAsset("5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Linear Inequalities")){myPdfViewer.fromAsset("6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Permutations And Combinations")){myPdfViewer.fromAsset("7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Binomial Theorem")){myPdfViewer.fromAsset("8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Sequences And Series")){myPdfViewer.fromAsset("9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Straight Lines")){myPdfViewer.fromAsset("10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Conic Sections")){myPdfViewer.fromAsset("11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Introduction To 3D Geometry")){myPdfViewer.fromAsset("12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Limits And Derivatives")){myPdfViewer.fromAsset("13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Mathematical Reasoning")){myPdfViewer.fromAsset("14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Statistics")){myPdfViewer.fromAsset("15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Probability")){myPdfViewer.fromAsset("16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Answers")){myPdfViewer.fromAsset("17.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
        }


        // The superclass result is returned even after a mode button has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Runs before mInterstitialAd is assigned below. This works because Firebase delivers
        // onDataChange on the main thread only after onCreate returns. Until then bannerId and
        // interstitialId stay null.
        BannerAds();
        // mAuth and mDatabase are set here, but the Adunits read in BannerAds uses its own
        // database reference.
        mAuth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Created with no unit ID; onDataChange sets the ID before the first load.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The Audience Network SDK is initialised before its banner and interstitial are built.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.fb_banner);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // Must be found before the connectivity branch, which loads a PDF into it straight away.
        myPdfViewer = findViewById(R.id.pdfView1);
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before the two state checks.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();    //It is just a primary logic just check whether the network is connected or not
        // The PDF itself comes from bundled assets; this check only decides between loading it and
        // showing the dialog.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable())
        {
            // WE ARE GOOD TO GO
            String fname = getIntent().getStringExtra("PdfFileName");
            if(fname.equals("Sets")){myPdfViewer.fromAsset("1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Relation & Functions")){myPdfViewer.fromAsset("2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Trigonometric Functions")){myPdfViewer.fromAsset("3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Principle of Mathematical Induction")){myPdfViewer.fromAsset("4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Complex Numbers & Quadratic Equations")){myPdfViewer.fromAsset("5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Linear Inequalities")){myPdfViewer.fromAsset("6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Permutations And Combinations")){myPdfViewer.fromAsset("7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Binomial Theorem")){myPdfViewer.fromAsset("8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Sequences And Series")){myPdfViewer.fromAsset("9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Straight Lines")){myPdfViewer.fromAsset("10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Conic Sections")){myPdfViewer.fromAsset("11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Introduction To 3D Geometry")){myPdfViewer.fromAsset("12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Limits And Derivatives")){myPdfViewer.fromAsset("13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Mathematical Reasoning")){myPdfViewer.fromAsset("14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Statistics")){myPdfViewer.fromAsset("15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Probability")){myPdfViewer.fromAsset("16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}
            if(fname.equals("Answers")){myPdfViewer.fromAsset("17.pdf").scrollHandle(new DefaultScrollHandle(this)).load();}

        } else {
            // No connection: ask the user to retry
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // With cancelling turned off, back presses and outside taps leave the dialog open, so
            // Try Again is the only way out.
            builder.setCancelable(false);
            builder.setTitle("No Connection...");
            builder.setMessage(" You can't use this application without internet connection");
            builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // recreate rebuilds the activity, so onCreate runs the connectivity check
                    // again along with all ad setup.
                    recreate();
                }
            });
            builder.show();
        }

        // Built on both branches of the connectivity check, so it is requested even while the
        // retry dialog is showing.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are logged only; nothing retries the load.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad right after it loads, so it appears soon after the activity opens.
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Starts the request whose result arrives through the listener set above.
        interstitialAd.loadAd();
    }

    private AdView adView;

    @Override
    protected void onDestroy() {
        // Both banners and the timed interstitial are released here.
        if (adView != null) {
            // The Audience Network banner exists from onCreate onwards; the null check still
            // guards it.
            adView.destroy();
        }
        // mAdview stays null when onDataChange never ran, for example after onCancelled, so it is
        // checked before destroy.
        if (mAdview != null) {
            mAdview.destroy();
        }
        // shutdownNow stops the five-minute task so it no longer posts work to a destroyed
        // activity; Service is null if the ad IDs never arrived.
        if (Service != null) {
            Service.shutdownNow();
        }
        super.onDestroy();
    }
    /**
     * Google banner, created only inside onDataChange and added to the rbanner layout there.
     */
    com.google.android.gms.ads.AdView mAdview;
    String bannerId;
    /**
     * Single-thread scheduler created in onDataChange; it drives the repeating Google
     * interstitial.
     */
    ScheduledExecutorService Service;
    public void BannerAds(){
        // Reads the Adunits node once; one callback fires, with no further updates.
        FirebaseDatabase.getInstance().getReference().child("Adunits").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Both banner and interstitial children must exist under Adunits, since toString
                // is called directly on each value.
                bannerId = dataSnapshot.child("banner").getValue().toString();
                interstitialId = dataSnapshot.child("interstitial").getValue().toString();

                //==================================INTERSTITIAL=========================================//
                mInterstitialAd.setAdUnitId(interstitialId);
                // prepareAd on the next line swaps in a new instance, so the first tick checks the
                // ad that prepareAd loads.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                prepareAd();
                Service = Executors.newSingleThreadScheduledExecutor();
                // The first run comes after 300 seconds and then every 300 seconds, so the
                // interstitial is offered every five minutes.
                Service.scheduleAtFixedRate(new Runnable() {
                    @Override public void run() {
                        // The scheduler thread is not the UI thread, so showing and rebuilding the
                        // ad is handed to it.
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                // Shows only an ad that has finished loading; otherwise the tick
                                // is logged and skipped.
                                if (mInterstitialAd.isLoaded()){
                                    mInterstitialAd.show();}
                                else{
                                    Log.d("TAG", "Ad not Loaded #404");
                                }
                                // Runs after every tick, shown or not, so a new ad starts loading
                                // for the next one.
                                prepareAd();
                            }
                        });
                    }
                }, 300, 300, TimeUnit.SECONDS);

                //==================================BANNER=========================================//
                mAdview = new com.google.android.gms.ads.AdView(MainActivity2.this);
                // Size and unit ID must both be set before loadAd; the view is attached to rbanner
                // between the two steps.
                mAdview.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                ((RelativeLayout) findViewById(R.id.rbanner)).addView(mAdview);
                mAdview.setAdUnitId(bannerId);
                AdRequest adRequest = new AdRequest.Builder().build();
                // Loads once; nothing here reloads the banner after a failure.
                mAdview.loadAd(adRequest);

            }

            // On a cancelled read, neither Google ad is set up and Service stays null, which
            // onDestroy allows for.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    /**
     * Builds a fresh Google interstitial with interstitialId. It must run only after onDataChange
     * has read that ID.
     */
    private void prepareAd() {
        // Each call makes a new instance and drops the old one, because one interstitial object is
        // shown only once.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstitialId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

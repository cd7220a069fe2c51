/*
 * Robolectric tests that start MainActivity2 as the launcher does, with a chapter title in the
 * "PdfFileName" extra, and then read back what the library stubs recorded, because none of them
 * renders or calls a service. The assertions check the asset a PDFView loaded and its mode, ad
 * unit ids and log lines; the ad ids come from the JSON file that the "firebase.database.file"
 * system property names.
 */
package com.prirolin.a11thmathncertbookinenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * setup() carries the activity through create, start, resume and visible, so whatever onCreate
     * loads is in place when a test looks.
     */
    private static ActivityController<MainActivity2> open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class);
        return Robolectric.buildActivity(MainActivity2.class, intent.putExtra("PdfFileName", title)).setup();
    }

    private static PDFView pdfView(ActivityController<MainActivity2> controller) {
        return controller.get().findViewById(R.id.pdfView1);
    }

    /** Starts the app through its launcher, as the README's start command does. */
    @Test
    public void launcherOpensTheChosenChapter() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // MainActivity sets its ListView as the whole content view, so it is the first child of
        // android.R.id.content.
        ListView chapterList = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(17, chapterList.getCount());
        assertEquals("Answers", chapterList.getItemAtPosition(16));

        shadowOf(chapterList).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("Relation & Functions", started.getStringExtra("PdfFileName"));
        // Robolectric only records the started intent, so the test replays it into a new
        // MainActivity2 to see which asset that title opens.
        assertEquals("2.pdf", pdfView(Robolectric.buildActivity(MainActivity2.class, started).setup()).getDocument());
    }

    @Test
    public void eachTitleLoadsItsOwnAssetInLightMode() {
        String[] chapters = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.chapters);
        for (int i = 0; i < chapters.length; i++) {
            PDFView view = pdfView(open(chapters[i]));
            // Row i must open (i+1).pdf, so "Sets" at row 0 gives 1.pdf and "Answers" at row 16
            // gives 17.pdf; the title serves as the failure message.
            assertEquals(chapters[i], (i + 1) + ".pdf", view.getDocument());
            assertFalse(view.isNightMode());
        }
        // An unknown title leaves the document null; the stub's load() throws on a missing asset,
        // so null means load() was never called.
        assertNull(pdfView(open("Chapter 18")).getDocument());
    }

    @Test
    public void nightAndLightReloadTheSameAsset() {
        // "Binomial Theorem" sits at row 7, so both reloads must keep 8.pdf while only the night
        // flag flips.
        ActivityController<MainActivity2> controller = open("Binomial Theorem");
        MainActivity2 activity = controller.get();
        assertEquals("Night", shadowOf(activity).getOptionsMenu().findItem(R.id.night_btn).getTitle());
        assertEquals("Light", shadowOf(activity).getOptionsMenu().findItem(R.id.light_btn).getTitle());
        shadowOf(activity).clickMenuItem(R.id.night_btn);
        assertEquals("8.pdf", pdfView(controller).getDocument());
        assertTrue(pdfView(controller).isNightMode());
        shadowOf(activity).clickMenuItem(R.id.light_btn);
        assertEquals("8.pdf", pdfView(controller).getDocument());
        assertFalse(pdfView(controller).isNightMode());
    }

    @Test
    public void offlineShowsTheDialogAndTryAgainChecksAgain() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored; a null active network makes the
        // activity find no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MainActivity2> controller = open("Sets");
        assertNull(pdfView(controller).getDocument());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Connection...", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());

        // The network comes back before the click, so the check that the positive button runs
        // finds a connection.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper before the view is read.
        shadowOf(controller.get().getMainLooper()).idle();
        assertEquals("1.pdf", pdfView(controller).getDocument());
    }

    @Test
    public void audienceNetworkBannerAndInterstitialShow() {
        // Clears earlier log lines so only this activity's messages are searched.
        ShadowLog.clear();
        ViewGroup banner = open("Sets").get().findViewById(R.id.fb_banner);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        // The tag is the simple name of MainActivity.InterstitialAdActivity; the stub interstitial
        // answers every load and reports display from show(), so both lines appear with no ad
        // service.
        String log = ShadowLog.getLogsForTag("InterstitialAdActivity").toString();
        assertTrue(log.contains("Interstitial ad is loaded and ready to be displayed!"));
        assertTrue(log.contains("Interstitial ad displayed."));
    }

    @Test
    public void adMobUnitsComeFromTheDatabase() {
        ActivityController<MainActivity2> controller = open("Sets");
        MainActivity2 activity = controller.get();
        ViewGroup banner = activity.findViewById(R.id.rbanner);
        com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) banner.getChildAt(0);
        // Both ids must equal the ones in the JSON file that the database stub reads.
        assertEquals("ca-app-pub-3940256099942544/6300978111", adView.getAdUnitId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", activity.mInterstitialAd.getAdUnitId());
        controller.destroy();
        assertTrue(activity.Service.isShutdown());

        String file = System.getProperty("firebase.database.file");
        // A path that does not exist makes the stub's read fail, so the activity gets onCancelled
        // instead of data; the finally block restores the path for later tests.
        System.setProperty("firebase.database.file", file + ".missing");
        try {
            activity = open("Sets").get();
        } finally {
            System.setProperty("firebase.database.file", file);
        }
        // Without data, no banner is added and the interstitial keeps no unit id.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rbanner)).getChildCount());
        assertNull(activity.mInterstitialAd.getAdUnitId());
    }
}

/*
 * Tests the dashboard: its ten category images each open the grid with their own category number,
 * and it also covers the music service, the music dialog, the menu's rate, share and privacy
 * entries, and the double back press. setUp builds a fresh resumed activity for each test and
 * keeps its application shadow for reading service starts and stops. The static helpers
 * tapCategory, soundsService and assertAdProgressShownFor400Ms are also used by the grid and
 * viewer tests, so a change to them reaches those tests too.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services.SoundsChoser;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers.PrefsHelper;
import com.komai.kidslearningapp1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    /** The dashboard's category images, in the order of categories "1" to "10". */
    static final int[] CATEGORY_IMAGES = {R.id.dash_abc_img, R.id.dash_onetwo_img, R.id.dash_shape_img, R.id.dash_color_img,
            R.id.dash_animal_img, R.id.dash_bird_img, R.id.dash_fruit_img, R.id.dash_veg_img, R.id.dash_flower_img, R.id.dash_month_img};
    /**
     * The web store page: the rate entry falls back to it, and the shared text must contain it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.komai.kidslearningapp1";

    /**
     * These three fields are rebuilt by setUp before every test, so no state carries over from one
     * test to the next.
     */
    private ActivityController<MainPageActivity> controller;
    private MainPageActivity activity;
    private ShadowApplication app;

    @Before
    public void setUp() {
        // setup() runs create through resume, so the music service has already been started when a
        // test begins; the music test reads that first start.
        controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        activity = controller.get();
        app = shadowOf(activity.getApplication());
    }

    /**
     * Clicks a dashboard button and returns the newest dialog; if the click shows none, an older
     * dialog or null comes back instead.
     */
    private Dialog open(int buttonId) {
        activity.findViewById(buttonId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The intent that a tap on the dashboard's image for this category sends. */
    static Intent tapCategory(int category) {
        // A fresh dashboard is built, so callers need no activity of their own; category must be 1
        // to 10.
        MainPageActivity dashboard = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        dashboard.findViewById(CATEGORY_IMAGES[category - 1]).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    static String soundsService(Intent intent) {
        // A null intent passes through as null, so callers can assert that no service was started
        // or stopped.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The newest dialog is the non-cancellable ad progress with this label, dismissed 400 ms on. */
    static void assertAdProgressShownFor400Ms(String label) {
        // Running the due tasks first lets the ad load callbacks posted to the main looper fire
        // and show their progress dialogs.
        ShadowLooper.idleMainLooper();
        Dialog progress = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the search string, ignoring case, so
        // both "Showing Ad" and "Showing Ad FB" are found; the exact label is then compared on the
        // first match.
        progress.getWindow().getDecorView().findViewsWithText(found, "Showing Ad", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, ((TextView) found.get(0)).getText().toString());
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());

        // Shown at most a frame before this point, so still up 350 ms on, and gone 100 ms later.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        // Worked through: the two checks fall 350 and 450 ms after this point, so a dismissal due
        // 400 ms after showing lands between them if the dialog appeared no more than 50 ms
        // earlier.
        assertTrue(progress.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(progress.isShowing());
        // Another load that finished within 400 ms has a dialog of its own, gone 400 ms after it.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Covers every dialog ShadowDialog recorded as shown, not just the newest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog.isShowing());
    }

    @Test
    public void tenCategoryImagesOpenTheirGridsInOrder() {
        // Index i maps to category i + 1, so the array's order must follow the categories.
        for (int i = 0; i < CATEGORY_IMAGES.length; i++) {
            activity.findViewById(CATEGORY_IMAGES[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), next.getStringExtra("typeStr"));
        }
    }

    @Test
    public void musicFollowsResumeAndPauseUnlessMuted() {
        // This start came from the resume in setUp; the pause then stops the same service.
        assertEquals(SoundsChoser.class.getName(), soundsService(app.getNextStartedService()));
        controller.pause();
        assertEquals(SoundsChoser.class.getName(), soundsService(app.getNextStoppedService()));

        // Once the music preference is false, resume and pause leave the service alone, so both
        // queues stay empty.
        PrefsHelper.putBooleanPref(activity, "music", false);
        controller.resume().pause();
        assertNull(app.getNextStartedService());
        assertNull(app.getNextStoppedService());
    }

    @Test
    public void musicDialogStoresTheChoiceAndStartsOrStopsTheService() {
        // Drops the start made in setUp, so the later null check sees only starts made after
        // muting.
        app.clearStartedServices();
        Dialog dialog = open(R.id.music_img);
        CheckBox checkBox = dialog.findViewById(R.id.checkBox);
        // The box starts checked while music is on; tapping the row toggles it off.
        assertTrue(checkBox.isChecked());
        dialog.findViewById(R.id.musicCB).performClick();
        assertFalse(checkBox.isChecked());
        // OK saves the mute and stops the service at once, without waiting for a pause.
        dialog.findViewById(R.id.okBtn).performClick();
        assertTrue(PrefsHelper.isMusicMuted(activity));
        assertEquals(SoundsChoser.class.getName(), soundsService(app.getNextStoppedService()));
        // A pause and resume while muted must not start it again.
        controller.pause().resume();
        assertNull(app.getNextStartedService());

        // Reopening the dialog and toggling again turns music back on, and OK starts the service
        // straight away.
        dialog = open(R.id.music_img);
        dialog.findViewById(R.id.musicCB).performClick();
        assertTrue(((CheckBox) dialog.findViewById(R.id.checkBox)).isChecked());
        dialog.findViewById(R.id.okBtn).performClick();
        assertFalse(PrefsHelper.isMusicMuted(activity));
        assertEquals(SoundsChoser.class.getName(), soundsService(app.getNextStartedService()));
    }

    @Test
    public void musicDialogOkShowsFacebookInterstitialProgressFor400Ms() {
        // OK is tapped in two freshly opened music dialogs before the check, which expects the
        // label that this ad path uses.
        open(R.id.music_img).findViewById(R.id.okBtn).performClick();
        open(R.id.music_img).findViewById(R.id.okBtn).performClick();
        assertAdProgressShownFor400Ms("Showing Ad FB");
    }

    @Test
    public void menuRatesSharesAndShowsPrivacy() {
        // Rate opens a market link for the app's package.
        open(R.id.more_img).findViewById(R.id.rateusTV).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.komai.kidslearningapp1"), rate.getData());

        open(R.id.more_img).findViewById(R.id.moreTV).performClick();
        // The more entry shares through a chooser that wraps a plain send, whose text includes the
        // web store page.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        open(R.id.more_img).findViewById(R.id.Privacy_policyTVV).performClick();
        // The privacy entry only shows a toast with this text.
        assertEquals("Set Privacy Link Here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateFallsBackToTheStorePageWithoutAMarketApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The shadow package manager is told that a browser handles the web page, and
        // checkActivities(true) makes startActivity throw for an intent nothing resolves, such as
        // the market link here; the rate entry must then open the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        app.checkActivities(true);

        open(R.id.more_img).findViewById(R.id.rateusTV).performClick();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        // The first press only shows the toast.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Exactly 2000 ms later the window has closed, so this press counts as a new first press;
        // 1999 ms after it is still inside the window, so the third press finishes the activity.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

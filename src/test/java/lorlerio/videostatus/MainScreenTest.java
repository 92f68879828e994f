/*
 * Exercises MainActivity in Robolectric: options-menu intents, pressing back twice to exit,
 * sending the device token, the bottom tabs, interstitial counting and the Downloads tab. launch
 * builds the activity through setup and then drains the main looper. choose runs a menu item
 * through the toolbar's menu and returns the next started intent, or null when nothing started.
 * Tabs are picked by position in the bottom navigation's menu view, and bottomItemsShowTheirTabs
 * fixes that order. Network state, package resolution, preferences and saved files are prepared
 * through Robolectric before the activity is launched.
 */
package lorlerio.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import lorlerio.videostatus.mob.SplashWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.BookmarkDatabase;
import unnamed.BottomNavigationItemView;
import unnamed.CategoryFragment;
import unnamed.DownloadFragment;
import unnamed.FileStorage;
import unnamed.LatestFragment;
import unnamed.TrendingFragment;
import unnamed.VideoModel;

/** The main screen: options menu, back-to-exit, device token, bottom tabs, ads and Downloads tab. */
public class MainScreenTest extends BackendTestCase {

    /**
     * The application id expected in the share text and in the store links.
     */
    private static final String PACKAGE = "lorlerio.videostatus";

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks the activity posted during setup, such as its first requests.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an options-menu item the way the overflow does: through the toolbar's real menu. */
    private static Intent choose(MainActivity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Goes through the toolbar's real menu so the activity's item handler runs as it would
        // from the overflow.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
        // Returns null when the item started no activity, which the offline and missing-store
        // tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The bottom item views, as BottomNavigationMenuView built them: Latest, Trending, Categories, Downloads. */
    private static BottomNavigationItemView tab(MainActivity activity, int position) {
        ViewGroup menuView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0);
        return (BottomNavigationItemView) menuView.getChildAt(position);
    }

    private static void tapTab(MainActivity activity, int position) {
        // performClick returns true only if a click listener ran, which shows the item is wired.
        assertTrue(tab(activity, position).performClick());
        idle();
    }

    private static Fragment shownTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void pressBack(MainActivity activity) {
        long now = SystemClock.uptimeMillis();
        // A down and an up event with the same times make one back press; idle then runs whatever
        // the press posted.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        idle();
    }

    @Test
    public void optionsMenuSharesRatesOpensStoreAndRefers() {
        MainActivity activity = launch();

        // Share app wraps an ACTION_SEND, whose text holds the store link for this package, in a
        // chooser.
        Intent chooser = choose(activity, R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PACKAGE));

        Intent rate = choose(activity, R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());

        Intent more = choose(activity, R.id.moreapps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AppUtils.playStoreUrl, more.getDataString());

        Intent refer = choose(activity, R.id.refer);
        assertEquals(SplashWebActivity.class.getName(), refer.getComponent().getClassName());
        SplashWebActivity web = Robolectric.buildActivity(SplashWebActivity.class, refer).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Refer opens SplashWebActivity, which loads the refer page in the WebView it puts in its
        // content view.
        assertEquals("http://statusapp.example/videostatus/refer.html", shadowOf(webView).getLastLoadedUrl());
        // No toast appears on this path, because the network is up.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineRateUsOnlyWarnsWhileMoreAppsWarnsAndStillOpensTheStore() {
        // With no active network, the menu items below see the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = launch();

        // Rate us starts nothing offline and only toasts, while More apps toasts a different text
        // and still starts the store intent.
        assertNull(choose(activity, R.id.rateus));
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());

        assertEquals(AppUtils.playStoreUrl, choose(activity, R.id.moreapps).getDataString());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPlayStoreRateUsFallsBackToTheWebPageAndMoreAppsSaysSo() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent no
        // activity resolves, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only a browser for the app's store page: no market:// handler, nothing for playStoreUrl.
        Intent webPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(webPage, new ResolveInfo());
        MainActivity activity = launch();

        assertEquals(webPage.getDataString(), choose(activity, R.id.rateus).getDataString());

        // More apps has no fallback: nothing starts and a toast says so.
        assertNull(choose(activity, R.id.moreapps));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = launch();
        // A device has been up for a while: the first press is never "within 2 s" of boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The first press only toasts and keeps the activity open.
        pressBack(activity);
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The second press comes 2.5 s later, outside the 2 s window, so it counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        ShadowToast.reset();
        pressBack(activity);
        assertEquals("too late: asks again", "Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This press comes 1.5 s after the previous one, inside the window, so the activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceTokenIsSentOnlyOnceOneIsStored() throws Exception {
        // ANDROID_ID is set, so the deviceid the server records can be checked below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        MainActivity activity = launch();
        RecyclerView latest = activity.findViewById(R.id.recylcer_view_latest);
        // Waiting for Latest rows lets the startup requests finish, so an empty token list means
        // no token was sent at launch.
        waitFor(() -> latest.getAdapter().getItemCount() > 0);
        assertEquals(new ArrayList<String>(), server.tokens());

        String token = "dQw4w9WgXcQ:APA91bE-x_7Yk";
        // commit writes regId at once, before the broadcast makes the activity read it and send
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase_videostatus", 0)
                .edit().putString("regId", token).commit();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("registrationComplete"));
        waitFor(() -> !server.tokens().isEmpty());
        assertEquals(Arrays.asList(token), server.tokens());
        // The saved record carries the ANDROID_ID set above as deviceid.
        assertEquals("9774d56d682e549c", server.savedData().get(0).get("deviceid"));

        // A second launch with a stored regId sends it again at startup, making two uploads.
        launch();
        waitFor(() -> server.tokens().size() == 2);
        assertEquals(token, server.tokens().get(1));
    }

    @Test
    public void everyFifthTapShowsAnInterstitial() {
        MainActivity activity = launch();
        // shownCount is a static counter that earlier tests may have raised, so only its growth is
        // checked.
        int before = InterstitialAd.shownCount;
        for (int tap = 1; tap <= 9; tap++) {
            // tap % 4 walks positions 1, 2, 3, 0, 1 and so on; across nine taps the count must
            // rise once, at the fifth tap, and stay there.
            tapTab(activity, tap % 4);
            assertEquals("after tap " + tap, tap < 5 ? before : before + 1, InterstitialAd.shownCount);
        }
    }

    @Test
    public void bottomItemsShowTheirTabs() {
        MainActivity activity = launch();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(tab(activity, i).getItemData().getTitle().toString());
        }
        assertEquals(Arrays.asList("Latest", "Trending", "Categories", "Downloads"), titles);
        assertTrue(shownTab(activity) instanceof LatestFragment);

        // Starting on Latest, position (i + 1) % 4 visits Trending, Categories, Downloads and then
        // Latest again.
        Class<?>[] tabs = {TrendingFragment.class, CategoryFragment.class, DownloadFragment.class, LatestFragment.class};
        // The toolbar titles differ from the tab labels for two tabs: "Category" and "Download".
        String[] toolbarTitles = {"Trending", "Category", "Download", "Latest"};
        for (int i = 0; i < tabs.length; i++) {
            int position = (i + 1) % 4;
            tapTab(activity, position);
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(shownTab(activity)));
            assertEquals(toolbarTitles[i], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
            assertTrue(tab(activity, position).getItemData().isChecked());
        }
    }

    /**
     * Builds a status whose image and video URLs come from the base name of one file, tagged love.
     */
    private static VideoModel status(String id, String name, String file) {
        VideoModel model = new VideoModel();
        model.setId(id);
        model.setName(name);
        model.setImgUrl("http://statusapp.example/videostatus/uploads/images/" + file + ".png");
        model.setVideoUrl("http://statusapp.example/videostatus/uploads/videos/" + file + ".mp4");
        model.setTag("love");
        return model;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadsTabListsSavedStatusesAndDeletesAfterConfirming() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Video/VideoStatus under external storage is the folder whose files the Downloads tab is
        // expected to list and delete.
        File dir = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File keptFile = new File(dir, "True_Love.mp4");
        File deletedFile = new File(dir, "Sweet_Heart.mp4");
        // Both video files must be created fresh for this test.
        assertTrue(keptFile.createNewFile() && deletedFile.createNewFile());
        // saveStatus records each status in storage, which the Downloads tab lists.
        new FileStorage(app).saveStatus(status("1", "True_Love", "true_love"));
        new FileStorage(app).saveStatus(status("13", "Sweet_Heart", "sweet_heart"));

        MainActivity activity = launch();
        tapTab(activity, 3);
        RecyclerView list = activity.findViewById(R.id.recyclerview_download);
        assertEquals(ViewGroup.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.download_row_title);
            names.add(title.getText().toString());
            // Each title must fit on one line at 360dp.
            assertEquals(1, title.getLineCount());
        }
        assertEquals(new HashSet<>(Arrays.asList("True_Love", "Sweet_Heart")), new HashSet<>(names));

        // Tapping delete on Sweet_Heart's row opens a confirmation dialog; nothing is removed
        // until its positive button is pressed.
        list.findViewHolderForAdapterPosition(names.indexOf("Sweet_Heart")).itemView
                .findViewById(R.id.download_row_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Confirming removes the row, the stored record and the file, and leaves True_Love and its
        // file in place.
        assertEquals(1, list.getAdapter().getItemCount());
        List<VideoModel> left = new BookmarkDatabase(app).getBookmarks();
        assertEquals(1, left.size());
        assertEquals("True_Love", left.get(0).getName());
        assertFalse(deletedFile.exists());
        assertTrue(keptFile.exists());
    }
}

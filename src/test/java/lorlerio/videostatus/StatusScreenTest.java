/*
 * Runs VideoStatusViewActivity on status 13, Sweet_Heart, against the local server. It checks the
 * title, related list, playback source, download, share and open intents, permission handling and
 * cancelling a download. Each test launches with a VideoModel in the "array" extra. Tests that
 * save a file grant WRITE_EXTERNAL_STORAGE first, and saveEarlier puts a copy of the server's file
 * at Video/VideoStatus/Sweet_Heart.mp4 so the screen starts with the file already saved.
 * Background work is observed through server request counts, the notification with id 13 and
 * whether files exist, all polled with waitFor.
 */
package lorlerio.videostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideoModel;

/** The status screen: title and related list, play, download, share, open, and their error paths. */
public class StatusScreenTest extends BackendTestCase {

    private static final String VIDEOS = "http://statusapp.example/videostatus/uploads/videos/";
    /**
     * Server path of Sweet_Heart's video; every request for it counts as one download of the file.
     */
    private static final String VIDEO_PATH = "/videostatus/uploads/videos/sweet_heart.mp4";

    /**
     * FileProvider caches its roots in a static map, but Robolectric gives each test its own
     * external storage directory; without this, share and open fail after the first test.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private and static, so reflection opens it and reads it with a null instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Status 13 as the app builds it from the server's row. */
    private static VideoModel sweetHeart(String videoUrl) {
        VideoModel m = new VideoModel();
        m.setId("13"); m.setName("Sweet_Heart");
        m.setImgUrl("http://statusapp.example/videostatus/uploads/images/sweet_heart.png");
        m.setVideoUrl(videoUrl); m.setTag("love");
        // Counts and status are strings, as the server's rows hold them.
        m.setDownloads("176"); m.setView("720"); m.setShare("80"); m.setStatus("1");
        m.setDatetime("2024-05-13 09:39:00");
        return m;
    }

    private static VideoStatusViewActivity launch(VideoModel status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoStatusViewActivity.class)
                .putExtra("array", status);
        return Robolectric.buildActivity(VideoStatusViewActivity.class, intent).setup().get();
    }

    private static VideoStatusViewActivity launch() {
        return launch(sweetHeart(VIDEOS + "sweet_heart.mp4"));
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static File saved() {
        return new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/Sweet_Heart.mp4");
    }

    /** A copy of the server's file where an earlier download left it. */
    private static void saveEarlier() throws Exception {
        saved().getParentFile().mkdirs();
        // The source path is relative to the working directory, so these tests run from the
        // project root.
        Files.copy(new File("stubs/backend/data/files/uploads/videos/sweet_heart.mp4").toPath(), saved().toPath());
    }

    private static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id equals the status id, 13; getNotification returns null when none is
        // posted or it was cancelled.
        return shadowOf(nm).getNotification(13);
    }

    private static boolean shown(VideoStatusViewActivity a, int id) {
        return a.findViewById(id).getVisibility() == android.view.View.VISIBLE;
    }

    private int videoRequests(String path) {
        // Counts exact path matches only, so requests for other files do not count.
        return (int) server.requests().stream().filter(path::equals).count();
    }

    private static void assertSavedFileUri(Uri uri) {
        // Shared and opened files go out as content URIs from this FileProvider authority.
        assertEquals("lorlerio.videostatus.provider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("/Sweet_Heart.mp4"));
    }

    private static Intent nextStarted(VideoStatusViewActivity a) throws InterruptedException {
        // peek waits without taking the intent; getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTitleAndRelatedStatusesFromServer() throws Exception {
        VideoStatusViewActivity a = launch();
        assertEquals("Sweet Heart", ((TextView) a.findViewById(R.id.titleView)).getText().toString());

        RecyclerView list = a.findViewById(R.id.relatedList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Related statuses are requested by the current status's tag and id.
        assertTrue(server.requests().contains("/videostatus/api/api.php?req=relatedstatus&tag=love&id=13"));
        // Measuring and laying out the list at 2000 × 400 gives both rows view holders, so their
        // titles can be read.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemTitle))
                    .getText().toString());
        }
        assertEquals(Set.of("Forever Yours", "True Love"), titles);
        assertFalse(shown(a, R.id.loadingProgress));
    }

    @Test
    public void playStreamsTheVideoThenPlaysTheSavedFileUntilItIsDeleted() throws Exception {
        VideoStatusViewActivity a = launch();
        VideoView video = a.findViewById(R.id.videoView);
        a.findViewById(R.id.playButton).performClick();
        // With nothing saved, play streams the server URL and shows the video view in place of the
        // play button.
        assertEquals(VIDEOS + "sweet_heart.mp4", shadowOf(video).getVideoURIString());
        assertTrue(shown(a, R.id.videoView));
        assertFalse(shown(a, R.id.playButton));
        // Calling onPrepared by hand, with a null player, is what starts playback in the test.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        // Streaming records one view for status 13.
        waitFor(() -> server.count("viewstatus", "13") == 1);

        saveEarlier();
        VideoStatusViewActivity again = launch();
        VideoView local = again.findViewById(R.id.videoView);
        again.findViewById(R.id.playButton).performClick();
        // A saved file is played from its local path, and the view count stays at 1.
        assertEquals(saved().getPath(), shadowOf(local).getVideoURIString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.count("viewstatus", "13"));

        // Once the saved file is deleted, play streams again.
        again.findViewById(R.id.deleteButton).performClick();
        again.findViewById(R.id.playButton).performClick();
        assertEquals(VIDEOS + "sweet_heart.mp4", shadowOf(local).getVideoURIString());
        // Streaming again after the delete records a second view.
        waitFor(() -> server.count("viewstatus", "13") == 2);
    }

    @Test
    public void closingTheScreenStopsItsOrientationListener() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoStatusViewActivity.class)
                .putExtra("array", sweetHeart(VIDEOS + "sweet_heart.mp4"));
        ActivityController<VideoStatusViewActivity> screen = Robolectric.buildActivity(VideoStatusViewActivity.class, intent).setup();
        // setup registers exactly one accelerometer listener; pause, stop and destroy must remove
        // it.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyButtonHasWidthAndLiesInsideAPhoneScreen() {
        VideoStatusViewActivity a = launch();
        // At 360dp the decor view's width is the screen width.
        int screen = a.getWindow().getDecorView().getWidth();
        int[] ids = {R.id.downloadButton, R.id.openButton, R.id.whatsappShareButton, R.id.shareButton,
                R.id.whatsappButton, R.id.instagramButton, R.id.facebookButton, R.id.messengerButton, R.id.hikeButton};
        for (int id : ids) {
            View button = a.findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            String name = a.getResources().getResourceEntryName(id);
            // Each button needs a width above zero and must lie inside the range from 0 to the
            // screen width.
            assertTrue(name, button.getWidth() > 0 && at[0] >= 0 && at[0] + button.getWidth() <= screen);
        }
    }

    @Test
    public void downloadSavesTheFileAndNotifies() throws Exception {
        grant();
        VideoStatusViewActivity a = launch();
        a.findViewById(R.id.downloadButton).performClick();
        // The tap shows the loading layout, hides the content and toasts.
        assertTrue(shown(a, R.id.loadingLayout));
        assertFalse(shown(a, R.id.content));
        assertEquals("Download Process", ShadowToast.getTextOfLatestToast());

        // The open button appearing marks the end of the download.
        waitFor(() -> shown(a, R.id.openButton));
        assertFalse(shown(a, R.id.downloadButton));
        assertTrue(shown(a, R.id.content));
        assertFalse(shown(a, R.id.loadingLayout));
        assertEquals(100, ((NumberProgressBar) a.findViewById(R.id.downloadProgress)).getProgress());
        // The saved file has the 4096 bytes the server sent.
        assertEquals(4096, saved().length());
        Notification done = notification();
        assertEquals("Sweet_Heart.mp4", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Download complete", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A completed download records one downlodsstatus for id 13.
        waitFor(() -> server.count("downlodsstatus", "13") == 1);
    }

    @Test
    public void whatsappDownloadsThenSendsSavedFile_shareOfSavedFileGoesToChooser() throws Exception {
        grant();
        VideoStatusViewActivity a = launch();
        a.findViewById(R.id.whatsappButton).performClick();
        // With no file saved, WhatsApp downloads first and then sends ACTION_SEND to com.whatsapp
        // with the saved file's content URI.
        Intent send = nextStarted(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertSavedFileUri(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(saved().exists());

        // Share now finds the file saved and goes to a chooser without downloading again.
        a.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertSavedFileUri(inner.getParcelableExtra(Intent.EXTRA_STREAM));
        // Both shares count, giving two sharestatus records, while the video was fetched only
        // once.
        waitFor(() -> server.count("sharestatus", "13") == 2);
        assertEquals(1, videoRequests(VIDEO_PATH));
    }

    @Test
    public void openButtonViewsTheSavedFile() throws Exception {
        saveEarlier();
        VideoStatusViewActivity a = launch();
        // A saved file hides the download button from the start.
        assertFalse(shown(a, R.id.downloadButton));
        a.findViewById(R.id.openButton).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertSavedFileUri(view.getData());
        // The viewer is granted read access to the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void withoutPermissionNothingStartsAndDenialIsToasted() throws Exception {
        VideoStatusViewActivity a = launch();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        a.findViewById(R.id.downloadButton).performClick();
        // Robolectric records the permission request as a started intent.
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertArrayEquals(perms, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertEquals(3, shadowOf(a).getLastRequestedPermission().requestCode);
        // The pause and idle give any wrongly started download or share time to show before the
        // checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(a, R.id.loadingLayout));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, videoRequests(VIDEO_PATH));
        assertEquals(0, server.count("downlodsstatus", "13") + server.count("sharestatus", "13"));

        // A granted result shows no toast, while a denied one shows the permission toast.
        a.onRequestPermissionsResult(3, perms, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        a.onRequestPermissionsResult(3, perms, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("We Need Permission to this action", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadIsRetriedOnceAndLeavesNoFileOrNotification() throws Exception {
        grant();
        VideoStatusViewActivity a = launch(sweetHeart(VIDEOS + "missing.mp4"));
        a.findViewById(R.id.downloadButton).performClick();
        // The missing file fails, and exactly two requests, the first try and one retry, are
        // expected.
        waitFor(() -> videoRequests("/videostatus/uploads/videos/missing.mp4") == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notification());
        assertFalse(saved().exists());
        // No finished file and no .part file are left behind.
        assertFalse(new File(saved().getPath() + ".part").exists());
        assertFalse(shown(a, R.id.openButton));
    }

    @Test
    public void deleteDuringDownloadCancelsIt() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which the status's URL then uses.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            try (OutputStream out = exchange.getResponseBody()) {
                // The reply announces 4096 bytes but sends 1024 and then blocks, so progress stops
                // at 1024 / 4096 = 25%.
                exchange.sendResponseHeaders(200, 4096);
                out.write(new byte[1024]);
                out.flush();
                release.await(10, TimeUnit.SECONDS);
                out.write(new byte[3072]);
            } catch (Exception e) {
                // the app hung up
            }
        });
        slow.start();
        try {
            grant();
            VideoStatusViewActivity a = launch(sweetHeart("http://127.0.0.1:" + slow.getAddress().getPort() + "/v.mp4"));
            a.findViewById(R.id.downloadButton).performClick();
            // Waits until the notification shows 25%, which means the download is part way
            // through.
            waitFor(() -> notification() != null && notification().extras.getInt(Notification.EXTRA_PROGRESS) == 25);
            assertEquals(25, ((NumberProgressBar) a.findViewById(R.id.downloadProgress)).getProgress());

            // Delete during the download cancels its notification at once.
            a.findViewById(R.id.deleteButton).performClick();
            assertNull(notification());
            // Releasing the server lets it write the remaining 3072 bytes, which the cancelled
            // download must not save.
            release.countDown();
            File part = new File(saved().getPath() + ".part");
            // The .part file disappears once the cancelled download has stopped.
            waitFor(() -> !part.exists());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(shown(a, R.id.content));
            assertFalse(shown(a, R.id.loadingLayout));
            assertFalse(saved().exists());
            assertTrue(shown(a, R.id.downloadButton));
        } finally {
            // Counting down again in finally keeps the handler from blocking the server's stop
            // after an earlier failed assert.
            release.countDown();
            slow.stop(0);
        }
    }
}

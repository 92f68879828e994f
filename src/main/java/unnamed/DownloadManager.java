/*
 * Runs video downloads through a shared ThinDownloadManager queue and mirrors them in system
 * notifications. getInstance builds the queue and retry policy, so it must run before
 * startDownload; startDownload makes sure the storage folders exist, queues a request whose
 * listener updates a progress notification, and records the queue's id against the caller's id.
 * Progress and completion also go to one static DownloadCallback when it is set, and completion
 * swaps the progress notification for one that opens VideoStatusViewActivity for the video.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;

import lorlerio.videostatus.R;
import lorlerio.videostatus.VideoStatusViewActivity;

import java.io.File;

public class DownloadManager {
    private static volatile DownloadManager instance = null;

    public static RetryPolicy downloader;
    public static ThinDownloadManager requestQueue;
    /**
     * Only one callback at a time: setListener replaces the previous one, and null stops
     * forwarding.
     */
    public static DownloadCallback listener;

    /**
     * The queue and retry policy are built in the same locked step as the instance, so both exist
     * whenever this returns non-null.
     */
    public static DownloadManager getInstance() {
        DownloadManager localInstance = instance;
        if (localInstance == null) {
            synchronized (DownloadManager.class) {
                try {
                    localInstance = instance;
                    if (localInstance == null) {
                        instance = localInstance = new DownloadManager();

                        requestQueue = new ThinDownloadManager(10);
                        downloader = new DefaultRetryPolicy();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
        return localInstance;
    }

    public static void setListener(DownloadCallback listener) {
        DownloadManager.listener = listener;
    }

    public interface DownloadCallback {
        public void onDownloadComplete(String id, String filename);

        public void onDownloadProgress(String id, String filename, int progress);

    }

    /**
     * Both cancel methods do nothing until getInstance has created the queue; cancel takes the int
     * the queue returned from add, not the caller's string id.
     */
    public void cancelAll() {
        if (requestQueue != null) requestQueue.cancelAll();
    }

    public void cancel(int id) {
        if (requestQueue != null) requestQueue.cancel(id);
    }


    /**
     * Folders are created first because the request writes straight into Video/VideoStatus.
     */
    public void startDownload(Context context, String id, String url, String filename, VideoModel video) {
        FileUtils.createAppDirectories();
        DownloadRequest request = new DownloadRequestBuilder().buildRequest(context, id, url, filename, video);


        int downloadId = requestQueue.add(request);

        // Stores the queue-assigned int under the caller's string id.
        NotificationHelper.saveDownloadId(context, id, downloadId);

    }

    public class DownloadRequestBuilder {

        /**
         * Notification ids come from Integer.parseInt(video.getId()), so the video id must be a
         * decimal integer string or each callback throws NumberFormatException. Progress and
         * completion use that one id, so each notification replaces the previous one.
         */
        public DownloadRequest buildRequest(final Context context, final String id, String url, final String filename, final VideoModel video) {

            final int icon = R.drawable.ic_notification_icon;
            final NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // One builder is shared by every progress callback, so title, text and icon are set
            // once and only the progress changes.
            final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            mBuilder.setContentTitle(filename).setContentText("Downloading Video")
                    .setSmallIcon(icon);

            // Same folder that FileUtils uses, so isVideoDownloaded finds the finished file under
            // this filename.
            File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Video/VideoStatus/");

            Uri dest = Uri.parse(file + "/" + filename);
            Uri downloadUri = Uri.parse(url);

            DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setDestinationURI(dest).setPriority(DownloadRequest.Priority.LOW)
                    .setRetryPolicy(downloader)
                    .setDownloadContext("Download1" + id)

                    .setDownloadListener(new DownloadStatusListener() {
                        @Override
                        public void onDownloadComplete(int downloadId) {

                            if (listener != null) {
                                listener.onDownloadComplete(id, filename);
                            }

                            // The timestamp makes action and data unique per completion;
                            // PendingIntent matching compares them, so FLAG_UPDATE_CURRENT does
                            // not overwrite an earlier download's intent. The int cast keeps only
                            // the low 32 bits for the request code.
                            long timestamp = System.currentTimeMillis();
                            Intent intent = new Intent(context, VideoStatusViewActivity.class);
                            intent.setAction("myString" + timestamp);
                            intent.setData(Uri.parse("mystring" + timestamp));
                            intent.putExtra("array",video);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mNotifyManager.cancel(Integer.parseInt(video.getId()));

                            PendingIntent pending = PendingIntent.getActivity(context, (int) timestamp, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationCompat.Builder downloadBuilder = new NotificationCompat.Builder(context);
                            downloadBuilder.setContentTitle(""+filename).setContentText("Download complete").setSmallIcon(R.drawable.ic_check_circle_white_24dp).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setContentIntent(pending).setProgress(0, 0, false).setAutoCancel(true);
                            NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
                            notificationManager.notify(Integer.parseInt(video.getId()), downloadBuilder.build());
                        }

                        @Override
                        public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
                            mNotifyManager.cancel(Integer.parseInt(video.getId()));
                        }

                        @Override
                        public void onProgress(int downloadId, long totalBytes, long downloadedBytes, int progress) {
                            if (listener != null) {
                                listener.onDownloadProgress(id, filename, progress);
                            }
                            // progress is a percentage, hence the maximum of 100; the notification
                            // is reposted on every update.
                            mBuilder.setProgress(100, progress, false);
                            mNotifyManager.notify(Integer.parseInt(video.getId()), mBuilder.build());
                        }


                    });

            return downloadRequest;
        }

    }


}

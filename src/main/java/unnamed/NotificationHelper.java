package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences: the ad click count, and the download id queued for each
 * video id.
 */
public class NotificationHelper {

    private static final String PREFS_NAME = "videostatus_prefs";
    private static final String KEY_CLICK_COUNT = "click_count";
    private static final String KEY_DOWNLOAD_ID = "download_id_";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getClickCount(Context context) {
        return getPreferences(context).getInt(KEY_CLICK_COUNT, 0);
    }

    public static void setClickCount(Context context, int clickCount) {
        getPreferences(context).edit().putInt(KEY_CLICK_COUNT, clickCount).apply();
    }

    public static void saveDownloadId(Context context, String videoId, int downloadId) {
        getPreferences(context).edit().putInt(KEY_DOWNLOAD_ID + videoId, downloadId).apply();
    }

    /**
     * The download id saved for the video, or 0 when there is none.
     */
    public static int getDownloadId(Context context, String videoId) {
        return getPreferences(context).getInt(KEY_DOWNLOAD_ID + videoId, 0);
    }
}

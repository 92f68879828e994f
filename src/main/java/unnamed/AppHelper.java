/*
 * Lazily created singleton with three helpers: long toasts, debug logs under a fixed tag prefix,
 * and a connectivity check that tells the user by toast when offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public class AppHelper {

    private static volatile AppHelper instance = null;

    /**
     * Double-checked locking: the volatile field is read once outside the lock and again inside
     * it, so only one instance is built; if construction throws, the trace is printed and null is
     * returned.
     */
    public static AppHelper getInstance() {
        AppHelper localInstance = instance;
        if (localInstance == null) {
            synchronized (AppHelper.class) {
                try {
                    localInstance = instance;
                    if (localInstance == null)
                        instance = localInstance = new AppHelper();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
        return localInstance;
    }



    public void showToast(Context context, String text) {
        // Appending "" turns a null text into the string "null" instead of failing.
        Toast.makeText(context, text + "", Toast.LENGTH_LONG).show();
    }

    public void logDebug(String text, String body) {

        String TAG = "OMSHANTI";
        Log.d(TAG + text, body);
    }


    public boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        Boolean isAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!isAvailable) {
            String msg = "No Network Present!!";

            showToast(context, msg);
        }

        return isAvailable;
    }
}

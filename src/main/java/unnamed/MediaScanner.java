package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Has the media store scan the file, so it shows in gallery apps.
 */
public class MediaScanner {

    public MediaScanner(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}

package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

/**
 * Shares saved videos through the app's FileProvider, keeps the statuses the user saved in
 * BookmarkDatabase, and deletes local files.
 */
public class FileStorage {

    private Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    private Intent createShareIntent(File file) {
        Uri uri = FileProvider.getUriForFile(context, "lorlerio.videostatus.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Sends the video to the given package; a toast tells when that app is not installed.
     */
    private void shareTo(File file, String packageName) {
        Intent intent = createShareIntent(file);
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public void share(File file) {
        context.startActivity(Intent.createChooser(createShareIntent(file), "Share via"));
    }

    public void shareWhatsapp(File file) {
        shareTo(file, "com.whatsapp");
    }

    public void shareHike(File file) {
        shareTo(file, "com.bsb.hike");
    }

    public void shareMessenger(File file) {
        shareTo(file, "com.facebook.orca");
    }

    public void shareInstagram(File file) {
        shareTo(file, "com.instagram.android");
    }

    public void shareFacebook(File file) {
        shareTo(file, "com.facebook.katana");
    }

    /**
     * Adds the status to the list the Downloads tab shows. A status already there is not added
     * again (the id is the table's primary key).
     */
    public void saveStatus(VideoModel status) {
        new BookmarkDatabase(context).addBookmark(status);
    }

    public void delete(File file) {
        file.delete();
    }
}

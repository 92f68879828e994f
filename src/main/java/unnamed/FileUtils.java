/*
 * Builds paths under external storage for the app's Video/VideoStatus folder and its image_catch
 * subfolder, creates those folders, and checks whether a video or a cached image is present there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public class FileUtils {


    /**
     * Returns null if the storage root does not exist or an exception is thrown; otherwise a File
     * that may not exist yet.
     */
    public static File getImageCacheFile(String fileName) {
        File cacheFile = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString());
            if (file.exists())
                cacheFile = new File(file.getPath() + "/Video/VideoStatus/image_catch/" + fileName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return cacheFile;
    }

    /**
     * mkdir makes only one level, so parents come first; a folder that already exists just makes
     * mkdir return false.
     */
    public static void createAppDirectories() {
        File storageRoot = Environment.getExternalStorageDirectory();
        final File rootVideoDir = new File(storageRoot.getAbsoluteFile(), "Video");
        rootVideoDir.mkdir();
        final File fileVideoDir = new File(storageRoot.getAbsoluteFile(), "Video/VideoStatus");
        fileVideoDir.mkdir();
        final File fileImage = new File(storageRoot.getAbsoluteFile(), "Video/VideoStatus/image_catch");
        fileImage.mkdir();
    }

    /**
     * An image counts as cached only when the file decodes to a bitmap, so a missing or
     * undecodable file gives false.
     */
    public static boolean isImageCached(String filename) {
        File file = getImageCacheFile("/" + filename);
        String fileImgPath = file.getAbsolutePath();
        Bitmap bitmap = null;
        if (fileImgPath != null) {
            try {
                bitmap = BitmapFactory.decodeFile(fileImgPath);
            } catch (Exception e) {
            }
        }
        return bitmap != null && !bitmap.equals("");

    }

    public static File getVideoFile(String fileName) {
        File videoFile = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString());
            if (file.exists())
                videoFile = new File(file.getPath() +  "/Video/VideoStatus/"+fileName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return videoFile;
    }

    public static boolean isVideoDownloaded(String filename) {
        // The added "/" doubles the separator, which java.io.File collapses, so the path is
        // Video/VideoStatus/<filename>.
        File file = getVideoFile("/" + filename);

        return file.exists();

    }

}

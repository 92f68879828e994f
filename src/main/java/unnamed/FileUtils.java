package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public class FileUtils {


    /**
     * Returns null when the storage directory does not exist or an exception is thrown.
     */
    public static File getImageCacheFile(String fileName) {
        File homeDirectory = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString());
            if (file.exists())
                homeDirectory = new File(file.getPath() + "/Video/VideoStatus/image_catch/" + fileName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return homeDirectory;
    }

    /**
     * mkdir makes one level only, so Video must exist before Video/VideoStatus. Results are
     * ignored, and existing directories are left as they are.
     */
    public static void createAppDirectories() {
        File rootPicsDir = Environment.getExternalStorageDirectory();
        final File rootVideoDir = new File(rootPicsDir.getAbsoluteFile(), "Video");
        final boolean mkdirVideo = rootVideoDir.mkdir();
        final File fileVideoDir = new File(rootPicsDir.getAbsoluteFile(), "Video/VideoStatus");
        final boolean mkdirsVideo = fileVideoDir.mkdir();
        final File fileImage = new File(rootPicsDir.getAbsoluteFile(), "Video/VideoStatus/image_catch");
        final boolean mkdirs  = fileImage.mkdir();
    }

    /**
     * True only when the file decodes as a bitmap. A missing or undecodable file gives false.
     */
    public static boolean isImageCached(String filename) {
        File file = getImageCacheFile("/" + filename);
        String fileImgPath = file.getAbsolutePath();
        String imagePath = null;
        Bitmap b = null;
        if (fileImgPath != null) {
            try {
                imagePath = fileImgPath;
                b = BitmapFactory.decodeFile(imagePath);
            } catch (Exception e) {
            }
        }
        return b != null && !b.equals("");

    }

    /**
     * Returns null when the storage directory does not exist or an exception is thrown.
     */
    public static File getVideoFile(String fileName) {
        File homeDirectory = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString());
            if (file.exists())
                homeDirectory = new File(file.getPath() +  "/Video/VideoStatus/"+fileName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return homeDirectory;
    }

    /**
     * Callers pass a bare name; the leading slash is added here.
     */
    public static boolean isVideoDownloaded(String filename) {
        File file = getVideoFile("/" + filename);

        return file.exists();

    }

}

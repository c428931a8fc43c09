package wzp.libs.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageConvertUtils {

    /** @return the decoded image, or null when the file is missing or no image */
    public static Bitmap fileToBitmap(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}

package wzp.libs.utils.image;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file to local storage. It blocks, so callers run it off the main thread.
 */
public class ImageSaveUtils {

    /**
     * Saves what url answers into target, replacing it.
     *
     * @return target; when the download fails the target is deleted, so callers see a file that
     * does not exist (its path stays printable)
     */
    public static File downloadToLocal(Context context, String url, File target) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return target;
    }
}

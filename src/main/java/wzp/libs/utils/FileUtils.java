package wzp.libs.utils;

import java.io.File;

public class FileUtils {

    /** Creates the folder and any missing parents; an existing folder is left as it is. */
    public static void createFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}

package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector library's entry point (com.luck.picture.lib.PictureSelector): the
 * served one is built for androidx only, and lacks glideOverride. This plain stand-in asks the
 * platform's picker (ACTION_GET_CONTENT) for the result with the caller's request code, and reads
 * what it returns (data or clip data) into LocalMedia file paths; a content Uri is copied into the
 * app's cache so that the path is a readable file. The pictures that were already chosen stay chosen
 * and the picked ones are added to them, up to the maximum, as in a gallery where they are checked.
 */
public class PictureSelector {

    /** The application, kept to read content Uris when the result comes back. */
    static Context appContext;
    /** Chosen before the picker opened, and the cap; kept from the last forResult. */
    static List<LocalMedia> preselected = new ArrayList<>();
    static int maxSelectNum = Integer.MAX_VALUE;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The picker's look; the platform picker has its own. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, com.luck.picture.lib.config.PictureMimeType.ofAll());
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : preselected) {
            add(result, paths, media.getPath());
        }
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    add(result, paths, toPath(clip.getItemAt(i).getUri()));
                }
            } else {
                add(result, paths, toPath(data.getData()));
            }
        }
        while (result.size() > maxSelectNum) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    private static void add(List<LocalMedia> result, List<String> paths, String path) {
        if (path != null && !paths.contains(path)) {
            paths.add(path);
            result.add(new LocalMedia(path));
        }
    }

    /** A file Uri gives its path; a content Uri is copied into the cache under its display name. */
    private static String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return uri.toString();
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + displayName(uri));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }

    private static String displayName(Uri uri) {
        String name = null;
        try (Cursor cursor = appContext.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // the provider has no name for it: the Uri's last segment stands in
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        }
        if (name.indexOf('.') < 0) {
            try {
                String extension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
                if (extension != null) {
                    name += "." + extension;
                }
            } catch (RuntimeException ignored) {
                // the provider knows no type for it: the name stays without an extension
            }
        }
        return name;
    }
}

package wzp.libs.function.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picture for an avatar or a cover, taken with the camera or chosen from the album through the
 * platform's intents. The caller's activity passes its results to {@link #onActivityResult}; the
 * picture is written to the file given to {@link #cameraSwitch} and that file goes to the
 * listener.
 */
public class TakePicAlbum {

    public interface OnGetAvatarListener {
        void getAvatar(File file);
    }

    /** Request codes of the camera and the album. */
    public static final int REQUEST_CAMERA = 0x5A01;
    public static final int REQUEST_ALBUM = 0x5A02;

    private static File target;
    private static OnGetAvatarListener listener;

    public static void setOnGetAvatarListener(OnGetAvatarListener onGetAvatarListener) {
        listener = onGetAvatarListener;
    }

    /**
     * Opens the camera (isCamera) or the album. The camera gives its picture back in the result
     * (no file Uri needs to be shared with it); the album gives a content Uri that is copied.
     *
     * @param file where the picture is written
     */
    public static void cameraSwitch(Context context, boolean isCamera, File file) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return;
        }
        target = file;
        if (isCamera) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(pick, REQUEST_ALBUM);
        }
    }

    /**
     * Takes the camera's or the album's result, writes the picture to the file and hands the file
     * to the listener. Other request codes, a cancelled pick or an unreadable picture do nothing.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)
                || resultCode != Activity.RESULT_OK || data == null || target == null) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        boolean saved;
        if (requestCode == REQUEST_CAMERA) {
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            saved = thumbnail instanceof Bitmap && savePng((Bitmap) thumbnail, target);
        } else {
            saved = data.getData() != null && copy(context, data.getData(), target);
        }
        if (saved && listener != null) {
            listener.getAvatar(target);
        }
    }

    private static boolean savePng(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean copy(Context context, Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

package wzp.libs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: a check, and a request whose answer comes to a callback. The request goes
 * through a headless fragment added to the asking activity, so the activity needs no code of
 * its own for the answer.
 */
public class PermissionUtils {

    public interface PermissionCallBack {
        void onGranted(PermissionUtils permissionUtils);

        void onDenied(PermissionUtils permissionUtils);
    }

    private static final String FRAGMENT_TAG = "wzp.libs.PermissionUtils";
    private static final int REQUEST_CODE = 0x2E1;

    private final String[] permissions;
    private PermissionCallBack callBack;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static boolean isGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callBack(PermissionCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Asks for the permissions not yet granted. All granted already: onGranted at once. The
     * context must be a FragmentActivity to ask; any other context is answered with onDenied.
     */
    public void request(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(true);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            deliver(false);
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.pending = missing.toArray(new String[0]);
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void deliver(boolean granted) {
        if (callBack == null) {
            return;
        }
        if (granted) {
            callBack.onGranted(this);
        } else {
            callBack.onDenied(this);
        }
    }

    /** Asks once it is attached and removes itself when the answer comes. */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;
        String[] pending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null || pending == null) {
                // Recreated by the system without its request: nothing to answer.
                remove();
                return;
            }
            requestPermissions(pending, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length == pending.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PermissionUtils utils = owner;
            remove();
            if (utils != null) {
                utils.deliver(granted && Arrays.asList(permissions).containsAll(Arrays.asList(pending)));
            }
        }

        private void remove() {
            owner = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}

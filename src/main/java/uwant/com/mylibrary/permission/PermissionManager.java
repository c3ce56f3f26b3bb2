/*
 * The activity, request code, permissions and callbacks are collected through chained setters, and
 * then ask checks each permission. If none is missing, SimpleCallback gets true at once, inside
 * ask. Otherwise a RequestFragment holding this manager and the missing names is added without any
 * UI; it requests them in onCreate and reports through done, which removes the fragment and calls
 * answer. After a refusal the system would explain, and with askAgain and an AskAgainCallback both
 * set, the user's reply decides between requesting again and reporting false.
 */
package uwant.com.mylibrary.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. Permissions already granted answer at once; otherwise a headless
 * fragment makes the request and receives the answer, so no activity has to forward it.
 */
public class PermissionManager {
    private static final String TAG = "uwant.com.mylibrary.permission";
    private final Activity activity;
    /**
     * Request code passed to requestPermissions; results carrying another code are ignored.
     * Defaults to 0.
     */
    private int key;
    /**
     * Empty by default, and ask treats an empty list as all granted.
     */
    private PermissionEnum[] permissions = new PermissionEnum[0];
    private boolean askAgain;
    private AskAgainCallback askAgainCallback;
    private SimpleCallback callback;

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager key(int key) {
        this.key = key;
        return this;
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager askAgain(boolean askAgain) {
        this.askAgain = askAgain;
        return this;
    }

    public PermissionManager askAgainCallback(AskAgainCallback askAgainCallback) {
        this.askAgainCallback = askAgainCallback;
        return this;
    }

    public PermissionManager callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void ask() {
        List<String> missing = new ArrayList<>();
        for (PermissionEnum p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p.permission);
            }
        }
        // Example: with CAMERA already granted, asking for CAMERA alone calls the callback with
        // true before ask returns, and no fragment is added.
        if (missing.isEmpty()) {
            answer(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.manager = this;
        fragment.missing = missing.toArray(new String[0]);
        // The fragment has no container and is found by TAG; commitAllowingStateLoss lets ask add
        // it even after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private void answer(boolean allGranted) {
        if (callback != null) {
            callback.result(allGranted);
        }
    }

    /**
     * Requests the missing permissions once attached and removes itself after the answer.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set directly by ask before the commit, so it is in place when onCreate runs.
         */
        private PermissionManager manager;
        private String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (manager == null) {
                // Recreated by the system without its request: nothing waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(missing, manager.key);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (manager == null || requestCode != manager.key) {
                return;
            }
            // Starting from length > 0 makes an empty result array count as not granted.
            boolean allGranted = grantResults.length > 0;
            boolean explain = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    // explain becomes true if the system would show a rationale for any refused
                    // permission.
                    explain |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            // Example: CAMERA granted and RECORD_AUDIO refused with a rationale due, with askAgain
            // true and a callback set: the callback is shown and the fragment stays until the user
            // answers.
            if (!allGranted && explain && manager.askAgain && manager.askAgainCallback != null) {
                manager.askAgainCallback.showRequestPermission(new AskAgainCallback.UserResponse() {
                    @Override
                    public void result(boolean askAgain) {
                        if (askAgain) {
                            // Requests the whole missing array again, including any permission
                            // granted in the first round; the new result comes back through this
                            // same method.
                            requestPermissions(missing, manager.key);
                        } else {
                            done(false);
                        }
                    }
                });
                return;
            }
            done(allGranted);
        }

        private void done(boolean allGranted) {
            // The fragment is removed before the callback runs, so a new ask made from the
            // callback adds a fresh fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            manager.answer(allGranted);
        }
    }
}

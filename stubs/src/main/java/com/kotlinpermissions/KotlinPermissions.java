// Stand-in for kotlin-permissions: asks Android's own permission API through the activity's result registry.
package com.kotlinpermissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class KotlinPermissions {
    private KotlinPermissions() {
    }

    public static PermissionCore with(FragmentActivity activity) {
        return new PermissionCore(activity);
    }

    public static final class PermissionCore {
        private final FragmentActivity activity;
        private List<String> permissions = new ArrayList<>();
        private ResponsePermissionCallback onAccepted;
        private ResponsePermissionCallback onDenied;
        private ResponsePermissionCallback onForeverDenied;
        private ActivityResultLauncher<String[]> launcher;

        PermissionCore(FragmentActivity activity) {
            this.activity = activity;
        }

        public PermissionCore permissions(String... permissions) {
            this.permissions = Arrays.asList(permissions);
            return this;
        }

        public PermissionCore onAccepted(ResponsePermissionCallback callback) {
            onAccepted = callback;
            return this;
        }

        public PermissionCore onDenied(ResponsePermissionCallback callback) {
            onDenied = callback;
            return this;
        }

        public PermissionCore onForeverDenied(ResponsePermissionCallback callback) {
            onForeverDenied = callback;
            return this;
        }

        /** Granted: onAccepted. Refused: onDenied, or onForeverDenied when Android won't ask again (no rationale). */
        public void ask() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                call(onAccepted, permissions);
                return;
            }
            String key = "kotlinpermissions#" + System.identityHashCode(this);
            launcher = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                        launcher.unregister();
                        onResults(results);
                    });
            launcher.launch(missing.toArray(new String[0]));
        }

        private void onResults(Map<String, Boolean> results) {
            List<String> denied = new ArrayList<>();
            List<String> foreverDenied = new ArrayList<>();
            for (String permission : permissions) {
                if (Boolean.TRUE.equals(results.get(permission))
                        || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    denied.add(permission);
                } else {
                    foreverDenied.add(permission);
                }
            }
            if (!foreverDenied.isEmpty()) {
                call(onForeverDenied, foreverDenied);
            } else if (!denied.isEmpty()) {
                call(onDenied, denied);
            } else {
                call(onAccepted, permissions);
            }
        }

        private static void call(ResponsePermissionCallback callback, List<String> permissions) {
            if (callback != null) {
                callback.onResult(permissions);
            }
        }
    }
}

package com.daldemex.hskj.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daldemex.hskj.common.data.DataManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Asks Android for the permissions that are not granted. A permission asked for is recorded in
     * DataManager as denied until Android reports it granted, so one already denied is not asked
     * again at every start, and a granted one has no record.
     */
    public static class PermissionsManager {
        public static final int REQUEST_CODE = 1;
        private final Activity activity;

        public PermissionsManager(Activity activity) {
            this.activity = activity;
        }

        public void requestPermissions(String... permissions) {
            DataManager db = DataManager.get();
            List<String> asked = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    db.deleteDeniedPermission(permission);
                } else if (db.queryDeniedPermission(permission) == null) {
                    db.addDeniedPermission(permission);
                    asked.add(permission);
                }
            }
            if (!asked.isEmpty()) {
                ActivityCompat.requestPermissions(activity, asked.toArray(new String[0]), REQUEST_CODE);
            }
        }
    }
}

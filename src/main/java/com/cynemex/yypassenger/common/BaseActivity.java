/*
 * Base activity with fragment helpers and a permission flow that holds one request at a time.
 * checkPermissions stores the success callback and the rationale string resource. If nothing is
 * denied it runs the callback at once; otherwise it asks the system. The result callback checks
 * again and either runs the callback or shows the rationale as a long toast.
 */
package com.cynemex.yypassenger.common;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {
    /**
     * Holds only the latest checkPermissions callback; a new call replaces one still waiting for
     * its result.
     */
    private Runnable onGranted;
    private int rationaleRes;

    protected void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    protected void checkPermissions(String[] permissions, Runnable onGranted, int rationaleRes) {
        this.onGranted = onGranted;
        this.rationaleRes = rationaleRes;
        if (denied(permissions).length == 0) {
            onGranted.run();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the current grant state of each permission instead of reading grantResults.
        String[] denied = denied(permissions);
        if (denied.length == 0) {
            onGranted.run();
        } else {
            onPermissionDenied(denied);
        }
    }

    private String[] denied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Subclasses may override this; the default ignores perms and toasts the stored rationale.
     */
    protected void onPermissionDenied(String[] perms) {
        Toast.makeText(this, rationaleRes, Toast.LENGTH_LONG).show();
    }
}

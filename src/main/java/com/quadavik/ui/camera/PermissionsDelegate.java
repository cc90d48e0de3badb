/*
 * Handles the camera runtime permission for one Fragment: it checks the current grant, requests
 * the permission through the fragment with a fixed request code, and reads the result callback by
 * matching that code and the first permission returned.
 */
package com.quadavik.ui.camera;

import static android.Manifest.permission.CAMERA;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionsDelegate {
    /**
     * resultGranted rejects any result that does not carry this code.
     */
    private static final int REQUEST_CODE = 10;

    private final Fragment fragment;

    public PermissionsDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(fragment.getContext(), CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestCameraPermission() {
        fragment.requestPermissions(new String[]{CAMERA}, REQUEST_CODE);
    }

    public boolean resultGranted(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }

        // An empty result, which Android delivers when the request is interrupted, counts as not
        // granted.
        if (grantResults.length < 1) {
            return false;
        }

        if (!permissions[0].equals(CAMERA)) {
            return false;
        }

        return grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}

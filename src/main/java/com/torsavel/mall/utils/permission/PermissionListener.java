package com.torsavel.mall.utils.permission;

import java.util.List;

/**
 * Result of BaseActivity.requestRunPermisssion: onGranted when every requested permission is
 * granted, otherwise onDenied with the ones the user refused.
 */
public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermissions);
}

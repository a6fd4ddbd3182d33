/*
 * All fields are static, so every screen sees the values from the last apply call, and videoDir
 * from the last instance built. Until apply runs, baseUrl is null and videoNumber is 0.
 */
package com.LanleRa;

import android.content.Context;

import java.io.File;

/**
 * The remote settings the screens read: the base URL of the theme files and the number of themes,
 * and the folder the videos are kept in.
 */
public final class RemoteConfig {
    public static String baseUrl;
    public static int videoNumber;
    public static String videoDir;

    public RemoteConfig(Context context) {
        // The trailing separator lets a file name be appended directly, giving a path that ends in
        // videos/ and then the name.
        videoDir = context.getExternalFilesDir(null).getPath() + File.separator + "videos" + File.separator;
    }

    /**
     * Takes the active remote values.
     */
    public void apply() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        baseUrl = remoteConfig.getString("base_url");
        videoNumber = (int) remoteConfig.getLong("video_number");
    }
}

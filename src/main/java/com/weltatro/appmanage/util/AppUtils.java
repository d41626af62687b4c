/*
 * Holds the package manager and a single-thread executor for app-wide use, plus two helpers: a
 * short toast, and a help dialog with a fixed title whose one button only closes it.
 */
package com.weltatro.appmanage.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppUtils {
    public final PackageManager packageManager;
    /**
     * There is only one worker thread, so tasks submitted here run one at a time, in the order
     * given.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AppUtils(Context context) {
        packageManager = context.getPackageManager();
    }

    public static void showTip(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public static void showHelp(Context context, String text) {
        new AlertDialog.Builder(context).setTitle("说明").setMessage(text).setPositiveButton("知道了", null).show();
    }
}

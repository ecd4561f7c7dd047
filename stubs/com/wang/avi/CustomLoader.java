// Stand-in for the loader library's CustomLoader: a progress dialog, and an error alert with an OK button.
package com.wang.avi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class CustomLoader {
    private final ProgressDialog dialog;

    public CustomLoader(Context context, boolean cancelable) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(cancelable);
    }

    public void showLoader() {
        dialog.show();
    }

    // Dismissing a dialog that is not showing does nothing.
    public void dismissLoader() {
        dialog.dismiss();
    }

    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}

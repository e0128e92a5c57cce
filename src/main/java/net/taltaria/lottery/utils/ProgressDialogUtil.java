package net.taltaria.lottery.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtil {

    private final Activity activity;
    private ProgressDialog progressDialog;

    public ProgressDialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void showProgressDialog(String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

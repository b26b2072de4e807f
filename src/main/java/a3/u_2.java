/*
 * Static one-line helpers. Two of them configure a JobInfo.Builder: one marks the job important
 * while in the foreground and one sets a required NetworkRequest. The other two set a window's
 * layoutInDisplayCutoutMode to the raw values 1 and 3.
 */
package a3;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.WindowManager;

public abstract class u_2 {
    public static void k(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void l(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }

    public static void p(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 1;
    }

    public static void u(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 3;
    }
}

// Stand-in for the support library's activity delegate: hands out the activity's action bar.
package android.support.v7.app;

import android.app.Activity;

public class e {

    private final Activity activity;

    e(Activity activity) {
        this.activity = activity;
    }

    /** The action bar. */
    public a a() {
        return new a(activity.getActionBar());
    }
}

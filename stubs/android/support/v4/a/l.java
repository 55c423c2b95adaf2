// Stand-in for the support library's FragmentManager; hands on to android.app.FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class l {

    private final FragmentManager manager;

    public l(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(manager.beginTransaction());
    }
}

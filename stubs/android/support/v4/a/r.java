// Stand-in for the support library's FragmentTransaction; hands on to android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class r {

    private final FragmentTransaction transaction;

    r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces what the container shows with the fragment. */
    public r a(int containerViewId, g fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }

    /** Commits, allowing the loss of state. */
    public int c() {
        return transaction.commitAllowingStateLoss();
    }
}

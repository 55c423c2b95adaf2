// Stand-in for the support library's FragmentPagerAdapter, in the form the app calls it.
package android.support.v4.a;

public abstract class p {

    /** The fragment manager that shows the pages. */
    public final l manager;

    public p(l manager) {
        this.manager = manager;
    }

    /** The page at a position. */
    public abstract g a(int position);

    /** The number of pages. */
    public abstract int b();

    /** The title of the page at a position. */
    public abstract CharSequence b(int position);
}

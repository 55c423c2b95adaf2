// Stand-in for the support library's ViewPager: shows the adapter's chosen page in itself.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.a.p;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private p adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(p adapter) {
        this.adapter = adapter;
        if (adapter.b() > 0) {
            setCurrentItem(0);
        }
    }

    public p getAdapter() {
        return adapter;
    }

    /** Shows the page at a position. */
    public void setCurrentItem(int position) {
        // Each call commits a fragment replacement, whereas the real ViewPager scrolls between
        // pages.
        adapter.manager.a().a(getId(), adapter.a(position)).b();
    }
}

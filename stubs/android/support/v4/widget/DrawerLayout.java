// Stand-in for the support library's DrawerLayout: its first child is the content, its second the
// drawer, shown over the content while open.
package android.support.v4.widget;

import android.content.Context;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    private ActionBarDrawerToggle toggle;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        return getChildAt(1);
    }

    /** Sets the toggle that follows the drawer. */
    public void a(ActionBarDrawerToggle toggle) {
        this.toggle = toggle;
    }

    /** Whether the drawer is open. */
    public boolean b() {
        return drawer().getVisibility() == VISIBLE;
    }

    /** Opens the drawer. */
    public void open() {
        show(true);
    }

    /** Closes the drawer. */
    public void a() {
        show(false);
    }

    private void show(boolean open) {
        // This flips visibility at once, with none of the slide animation the real DrawerLayout
        // has.
        drawer().setVisibility(open ? VISIBLE : GONE);
        if (toggle != null) {
            toggle.b(open ? 1.0F : 0.0F);
        }
    }
}

// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button opens
// and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.widget.Toolbar;

public class ActionBarDrawerToggle {

    /** Sets the toolbar's navigation icon. */
    public final ToolbarDelegate a;
    /** The drawer. */
    public final DrawerLayout b;
    /** The icon. */
    public final android.support.v7.d.a.b c_3 = new android.support.v7.d.a.b();
    /** Whether the drawer indicator is shown. */
    public boolean d = true;
    /** Descriptions of the navigation button while the drawer is closed and open. */
    public int e, f;
    /** Whether the missing navigation icon was warned of. */
    public boolean h;

    public ActionBarDrawerToggle(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        // This toggles the drawer even while d is false, whereas the real toggle does so only
        // while its indicator is enabled.
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.b()) {
                drawerLayout.a();
            } else {
                drawerLayout.open();
            }
        });
    }

    /** Moves the icon between closed (0) and open (1). */
    public void b(float position) {
        // The level has no visible effect on this plain square, whereas the real toggle turns its
        // arrow by the position.
        c_3.setLevel((int) (position * 10000));
    }

    public static final class ToolbarDelegate {

        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button can show. */
        public boolean c() {
            return true;
        }

        /** Sets the navigation icon and its description. */
        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}

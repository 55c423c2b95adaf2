// Stand-in for the support library's AppCompatActivity, in the form the app calls it; hands on to
// android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.l;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Uses the toolbar as this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The delegate that hands out the action bar. */
    public e d() {
        return new e(this);
    }

    /** The fragment manager. */
    public l b_() {
        return new l(getFragmentManager());
    }
}

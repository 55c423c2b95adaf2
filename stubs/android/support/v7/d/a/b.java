// Stand-in for the support library's drawer arrow icon: a plain dark square.
package android.support.v7.d.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * A plain grey square, not the real drawer arrow.
 */
public class b extends ColorDrawable {

    public b() {
        super(Color.DKGRAY);
    }

    @Override
    public int getIntrinsicWidth() {
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 48;
    }
}

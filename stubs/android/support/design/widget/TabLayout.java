// Stand-in for the design library's TabLayout: a tab per page title of a ViewPager; choosing one
// shows that page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.a.p;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {

    public static final int GRAVITY_FILL = 0;

    private int tabGravity = GRAVITY_FILL;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        p adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.b(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.b(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 24, 16, 24);
            // Tabs here only switch the page: none is marked selected, and swiping to another page
            // does not move them as the library's tabs do.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, tabGravity == GRAVITY_FILL
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

// Stand-in for the design library's NavigationView: lists the items of its app:menu and tells the
// listener of the one chosen.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(
                attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(18);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener's return value is ignored here; in the design library,
                    // returning true marks the chosen item as selected.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}

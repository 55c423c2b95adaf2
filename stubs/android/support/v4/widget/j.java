// Stand-in for the support library's SimpleCursorAdapter; hands on to android.widget.SimpleCursorAdapter.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

public class j extends SimpleCursorAdapter {

    public j(Context context, int layout, Cursor cursor, String[] from, int[] to) {
        super(context, layout, cursor, from, to, 0);
    }

    /** Changes the cursor, closing the old one. */
    public void a(Cursor cursor) {
        changeCursor(cursor);
    }
}

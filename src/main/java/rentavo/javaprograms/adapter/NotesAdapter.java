/*
 * Binds database cursor rows to list rows: newView inflates layout_notes_row and bindView fills
 * its title and reading-time text from the cursor's "title" and "duration" columns. Passing 0 as
 * flags means no content observer is registered, so the list does not refresh itself when the data
 * changes.
 */
package rentavo.javaprograms.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import rentavo.javaprograms.R;

public final class NotesAdapter extends CursorAdapter {

    public NotesAdapter(Context context, Cursor c) {
        super(context, c, 0);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {

        // Inflate a new view for each item
        return LayoutInflater.from(context).inflate(R.layout.layout_notes_row, parent, false);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView duration = (TextView) view.findViewById(R.id.duration);

        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
        // cursor given to this adapter must contain both "title" and "duration".
        title.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        duration.setText
                ("Reading time: " + cursor.getString(cursor.getColumnIndexOrThrow("duration")));
    }
}

/*
 * Lists notes from DevelopmentDatabase in a ListView, lets the search box re-query that list, and
 * opens a tapped note as markdown in MyMarkdownActivity. The view-building override a creates the
 * database helper, the first cursor and the adapter; the click and search listeners then reuse
 * that helper and swap cursors on the same adapter. Tap handling alternates with interstitialAd,
 * which loadAd fills once during setup and again from the ad listener's c() callback. m() closes
 * the adapter's cursor, the helper and the first cursor, so it relies on a having run first.
 */
package rentavo.javaprograms.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.a.g;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

import rentavo.javaprograms.MyMarkdownActivity;
import rentavo.javaprograms.R;
import rentavo.javaprograms.adapter.NotesAdapter;
import rentavo.javaprograms.model.Program;
import rentavo.javaprograms.helper.DevelopmentDatabase;

public final class NotesFragment extends g {
    com.google.android.gms.ads.g interstitialAd;
    private ListView listView;
    private NotesAdapter adapter;
    private DevelopmentDatabase dbHelper;
    private Cursor cursor;
    /**
     * Static, so the tap count carries over between NotesFragment instances for as long as the
     * process lives. Each fragment class declares its own counter, so note taps and program taps
     * are counted separately.
     */
    private static int clickCount = 0;

    @Override
    public final  void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        i();
    }

    @Override
    public final  View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        listView = (ListView) view.findViewById(R.id.listview);
        dbHelper = new DevelopmentDatabase(d());
        // This first cursor is kept in a field rather than left only to the adapter, so m() can
        // close it after the helper even once searches have replaced the adapter's cursor.
        cursor = dbHelper.searchNotes("");
        adapter = new NotesAdapter(d(), cursor);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every fourth tap shows a loaded interstitial instead of opening the note
                if(clickCount % 4 == 3 && interstitialAd.a.a()) {
                    interstitialAd.a.c();
                } else {
                    Intent toolbarIntent = new Intent(d(), MyMarkdownActivity.class);
                    toolbarIntent.putExtra("toolbarTitle","Note");
                    final SQLiteDatabase db = dbHelper.getReadableDatabase();

                    // Re-reads the tapped row by l, the id the ListView reports for the item. The
                    // getString indices 1 and 2 below follow this projection's order (title,
                    // description), so reordering the column array would swap or break them.
                    Cursor cursor = db.query("notes", new String[]{"_id","title","description"}, " _id = ?", new String[]{String.valueOf(l)} , null, null, null, null);

                    if (cursor != null)
                        cursor.moveToFirst();


                    Program program = new Program();
                    program.title = cursor.getString(1);
                    program.description = cursor.getString(2);
                    Log.d("Note found onclick", program.title);

                    cursor.close();
                    // Turns CRLF line breaks into LF before the markdown is passed on, e.g.
                    // "a\r\nb" becomes "a\nb".
                    toolbarIntent.putExtra("markdown",program.description.replace("\r\n","\n"));
                    a(toolbarIntent);
                }

                // The count grows on every tap, whether or not an ad was shown. Worked: taps at
                // counts 3, 7 and 11 may show the ad; if no ad is ready at count 3, the note opens
                // and the next chance comes at count 7.
                ++clickCount;
            }
        });

        interstitialAd = new com.google.android.gms.ads.g(d());
        interstitialAd.a("YOUR_AD_UNIT_ID");
        interstitialAd.a(new a_2() {
            @Override
            public final void c() {
                // Requests a fresh ad each time the callback fires, so one can be ready for a
                // later qualifying tap.
                loadAd();
            }
        });

        loadAd();
        return view;
    }
    /**
     * Builds a request from the builder chain, passing in g(), and hands it to interstitialAd; it
     * is called once during view setup and again from the ad listener.
     */
    private void loadAd() {
        c_2 adRequest = new c_2.a()
                .a(g())
                .a();

        interstitialAd.a(adRequest);
    }
    @Override
    public final void a(Menu menu, MenuInflater inflater) {
        SearchView searchView = (SearchView) android.support.v4.view.g.a(menu.findItem(R.id.search));




        searchView.setOnQueryTextListener(new SearchView.c() {
            @Override
            public final boolean a(String s) {
                Cursor searchCursor = dbHelper.searchNotes(s);
                if (searchCursor == null) {
                    Toast.makeText(d(), "No records found!", Toast.LENGTH_LONG).show();
                } else {
                    // A non-null cursor reports its row count here. A null result is still passed
                    // to the adapter below, unlike in b.
                    Toast.makeText(d(), searchCursor.getCount() + " records found!", Toast.LENGTH_LONG).show();
                }
                adapter.changeCursor(searchCursor);
                return false;
            }

            @Override
            public final boolean b(String s) {
                Cursor searchCursor = dbHelper.searchNotes(s);
                // Unlike a, b keeps the current cursor when the search returns null.
                if (searchCursor != null)
                    adapter.changeCursor(searchCursor);
                return false;
            }
        });
        super.a(menu, inflater);
    }

    @Override
    public final void m() {
        super.m();
        // Closes the adapter's current cursor, which may be a search's, then the first one.
        adapter.changeCursor(null);
        dbHelper.close();
        cursor.close();
    }
}

/*
 * Lists programs from DevelopmentDatabase, filters the list through the search box and opens a
 * tapped program's description as markdown in MyMarkdownActivity. The override a builds the
 * helper, an initial cursor from searchPrograms("") and an adapter j fed with the title column and
 * R.id.title; later searches replace that adapter's cursor through j's a method. Taps are counted
 * in a static counter that sometimes diverts a tap to interstitialAd, and loadAd refills the ad at
 * setup and from the ad listener. m() releases the adapter's cursor, the helper and the first
 * cursor in that order.
 */
package rentavo.javaprograms.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.a.g;
import android.support.v4.widget.j;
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
import rentavo.javaprograms.model.Program;
import rentavo.javaprograms.helper.DevelopmentDatabase;

public final class ProgramsFragment extends g {
    com.google.android.gms.ads.g interstitialAd;
    private ListView listView;
    private DevelopmentDatabase dbHelper;
    private Cursor cursor;
    private j adapter;
    /**
     * Static, so the count is shared by every ProgramsFragment instance in the process and is not
     * reset when the view is rebuilt.
     */
    private static int clickCount = 0;

    @Override
    public final  void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        i();
    }

    @Override
    public final  View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_programs, container, false);
        listView = (ListView) view.findViewById(R.id.listview);
        dbHelper = new DevelopmentDatabase(d());
        // Held in a field so m() can close this initial cursor even after searches have swapped a
        // different one into the adapter.
        cursor = dbHelper.searchPrograms("");
        adapter = new j(d(), R.layout.layout_title_row, cursor,
                new String[]{"title"},
                new int[]{R.id.title});
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every fourth tap shows a loaded interstitial instead of opening the program
                if(clickCount % 4 == 3 && interstitialAd.a.a()) {
                    interstitialAd.a.c();
                } else {
                    Intent toolbarIntent = new Intent(d(), MyMarkdownActivity.class);
                    toolbarIntent.putExtra("toolbarTitle","Program");
                    final SQLiteDatabase db = dbHelper.getReadableDatabase();

                    // Fetches the tapped program by l, the id the list reports for the row.
                    // Columns 1 and 2 read below are title and description only because of this
                    // projection order.
                    Cursor cursor = db.query("programs", new String[]{"_id","title","description"},
                            " _id = ?",
                            new String[]{String.valueOf(l)} , null, null, null, null);

                    if (cursor != null)
                        cursor.moveToFirst();

                    Program program = new Program();
                    program.title = cursor.getString(1);
                    program.description = cursor.getString(2);
                    Log.d("Program found onclick", program.title);

                    cursor.close();
                    // CRLF pairs become single LF characters, e.g. "x\r\ny" becomes "x\ny", before
                    // the text is put in the "markdown" extra.
                    toolbarIntent.putExtra("markdown",program.description.replace("\r\n","\n"));
                    a(toolbarIntent);
                }

                // Incremented after either branch. Worked: at count 3 with no ad ready, the
                // program opens anyway, and the next tap that may show an ad is at count 7.
                ++clickCount;
            }
        });

        interstitialAd = new com.google.android.gms.ads.g(d());
        interstitialAd.a("YOUR_AD_UNIT_ID");
        interstitialAd.a(new a_2() {
            @Override
            public final void c() {
                // Each time the listener's c() fires, another request is made so a later fourth
                // tap can find an ad available.
                loadAd();
            }
        });

        loadAd();
        return view;
    }

    /**
     * Builds an ad request through the builder chain with g() and passes it to interstitialAd; the
     * setup path in a and the ad listener both call it.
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
                Cursor searchCursor = dbHelper.searchPrograms(s);
                if (searchCursor == null) {
                    Toast.makeText(d(), "No records found!", Toast.LENGTH_LONG).show();
                } else {
                    // Shows the row count of a non-null result. A null result still reaches
                    // adapter.a below, unlike in b, where null is skipped.
                    Toast.makeText(d(), searchCursor.getCount() + " records found!", Toast.LENGTH_LONG).show();
                }
                adapter.a(searchCursor);
                return false;
            }

            @Override
            public final boolean b(String s) {
                Cursor searchCursor = dbHelper.searchPrograms(s);
                if (searchCursor != null)
                    adapter.a(searchCursor);
                return false;
            }
        });
        super.a(menu, inflater);
    }

    @Override
    public final void m() {
        super.m();
        // Closes the adapter's current cursor, which may be a search's, the helper and the first
        // cursor.
        adapter.a(null);
        dbHelper.close();
        cursor.close();
    }
}

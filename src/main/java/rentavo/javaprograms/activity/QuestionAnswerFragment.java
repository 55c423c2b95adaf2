/*
 * Shows the questions of one topic in a list and opens a tapped question together with its answer
 * as markdown in MyMarkdownActivity. newInstance stores the topic id under "topic_id", and the
 * view-building override a reads that key back to query the questions table. A static tap counter
 * lets some taps show interstitialAd instead, and loadAd requests ads at setup and from the ad
 * listener. m() closes the helper and the list cursor opened in a.
 */
package rentavo.javaprograms.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.a.g;
import android.support.v4.widget.j;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

import rentavo.javaprograms.MyMarkdownActivity;
import rentavo.javaprograms.R;
import rentavo.javaprograms.model.KeyValue;
import rentavo.javaprograms.helper.DevelopmentDatabase;

public final class QuestionAnswerFragment extends g {
    com.google.android.gms.ads.g interstitialAd;

    private DevelopmentDatabase dbHelper;
    private Cursor cursor;
    private ListView listView;
    private j adapter;
    /**
     * Static, so the count carries over between instances, including those made for different
     * topics.
     */
    private static int clickCount = 0;

    @Override
    public final  View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_question_answer, container, false);
        listView = (ListView) view.findViewById(R.id.listViewQuestions);
        dbHelper = new DevelopmentDatabase(d());

        // Reads the id under the same "topic_id" key that newInstance writes, so the two strings
        // must stay equal.
        int topic_id = g_2.getInt("topic_id");
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Only _id and question are selected for the list; the answer is fetched separately when a
        // row is tapped.
        cursor = db.query("questions", new String[]{"_id","question"},
                "topic_id = ?",
                new String[]{String.valueOf(topic_id)} , null, null, null);

        adapter = new j(d(), R.layout.layout_title_row, cursor,
                new String[]{"question"}, new int[] {R.id.title});

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every fourth tap shows a loaded interstitial instead of opening the question
                if(clickCount % 4 == 3 && interstitialAd.a.a()) {
                    interstitialAd.a.c();
                } else {
                    Intent toolbarIntent = new Intent(d(), MyMarkdownActivity.class);
                    toolbarIntent.putExtra("toolbarTitle","Question");
                    final SQLiteDatabase db = dbHelper.getReadableDatabase();

                    // Re-queries the tapped question by l, the row id the list reports, this time
                    // adding the ans column.
                    Cursor cursor = db.query("questions", new String[]{"_id","question","ans"},
                            " _id = ?",
                            new String[]{String.valueOf(l)} , null, null, null, null);

                    if (cursor != null)
                        cursor.moveToFirst();


                    // Columns are looked up by name here, so this code does not depend on their
                    // position. getColumnIndexOrThrow throws IllegalArgumentException if a column
                    // is absent.
                    KeyValue keyValue = new KeyValue(cursor.getString(cursor.getColumnIndexOrThrow("question")),
                            cursor.getString(cursor.getColumnIndexOrThrow("ans")));
                    Log.d("Note found onclick", keyValue.key);

                    cursor.close();
                    // Builds a level-3 heading from the question, then a blank line, then the
                    // answer; e.g. question "Q" and answer "A" give "### Q\n\nA".
                    toolbarIntent.putExtra("markdown","### " + keyValue.key + "\n\n" + keyValue.value);
                    a(toolbarIntent);
                }

                // Counted on every tap. Taps at counts 3, 7, 11 may show the ad, and a count of 3
                // with no ad ready opens the question normally.
                ++clickCount;
            }
        });

        interstitialAd = new com.google.android.gms.ads.g(d());
        interstitialAd.a("YOUR_AD_UNIT_ID");
        interstitialAd.a(new a_2() {
            @Override
            public final void c() {
                loadAd();
            }
        });

        loadAd();
        return view;
    }

    /**
     * Builds a request with g() through the builder chain and gives it to interstitialAd; it runs
     * at setup and on each listener c() call.
     */
    private void loadAd() {
        c_2 adRequest = new c_2.a()
                .a(g())
                .a();

        interstitialAd.a(adRequest);
    }

    public static QuestionAnswerFragment newInstance(int topic_id) {
        QuestionAnswerFragment fragment = new QuestionAnswerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("topic_id", topic_id);
        // Hands over the bundle whose "topic_id" entry a reads back when it queries the questions.
        fragment.a(arguments);
        return fragment;
    }
    @Override
    public final void m() {
        super.m();
        dbHelper.close();
        cursor.close();
    }
}

/*
 * Follows notes and programs from the main list into MyMarkdownActivity, checks the toolbar search
 * over both lists, and tests DevelopmentDatabase's search rules directly. The markdown screen is
 * checked through the HTML it hands to its WebView: the markdown text is embedded in a
 * marked('...') call, and the page loads scripts and styles relative to the asset folder.
 */
package rentavo.javaprograms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rentavo.javaprograms.activity.Screens.drawer;
import static rentavo.javaprograms.activity.Screens.main;
import static rentavo.javaprograms.activity.Screens.start;
import static rentavo.javaprograms.activity.Screens.tap;

import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import rentavo.javaprograms.MyMarkdownActivity;
import rentavo.javaprograms.R;
import rentavo.javaprograms.helper.DevelopmentDatabase;

@RunWith(RobolectricTestRunner.class)
public class NotesAndProgramsTest {

    /**
     * Robolectric records the last loadDataWithBaseURL call, which holds the whole generated page
     * and its base URL.
     */
    private static ShadowWebView.LoadDataWithBaseURL page(MyMarkdownActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.mymarkdown)).getLastLoadDataWithBaseURL();
    }

    /**
     * The search box is the action view of the search item in the toolbar's menu.
     */
    private static SearchView search(MainActivity activity) {
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
    }

    @Test
    public void aNoteOpensAsMarkdownAndEveryFourthTapShowsTheAd() throws Exception {
        MainActivity activity = main();
        ListView list = activity.findViewById(R.id.listview);
        List<Intent> opened = new ArrayList<>();
        // One of the four taps on the same row starts no activity and tap returns null for it, so
        // three intents are collected.
        for (int i = 0; i < 4; i++) {
            Intent intent = tap(activity, list, 0);
            if (intent != null) {
                opened.add(intent);
            }
        }
        assertEquals(3, opened.size());
        Intent intent = opened.get(0);
        assertEquals("Note", intent.getStringExtra("toolbarTitle"));
        assertEquals("## Variables\nA variable holds a value of one **type**: `int`, `double`, `boolean` or a class.\n\n```java\nint count = 3;\n```",
                intent.getStringExtra("markdown"));

        MyMarkdownActivity note = start(MyMarkdownActivity.class, intent);
        assertEquals("Note", note.getActionBar().getTitle());
        ShadowWebView.LoadDataWithBaseURL page = page(note);
        // Assets are referenced as ./name against the android_asset base URL; opening each one
        // proves the file exists, since open throws when it does not.
        assertEquals("file:///android_asset/", page.baseUrl);
        // Inside the JavaScript string, the newline of the markdown appears as the two characters
        // \n.
        assertTrue(page.data.contains("marked('## Variables\\nA variable holds a value of one **type**"));
        for (String asset : new String[]{"marked.js", "highlight.pack.js", "github-gist.css", "blockquote.css"}) {
            assertTrue(asset, page.data.contains("./" + asset));
            note.getAssets().open(asset).close();
        }

        WebView webView = note.findViewById(R.id.mymarkdown);
        // A link followed inside the page goes out as an ACTION_VIEW intent for the same URL.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://docs.oracle.com/javase/");
        Intent link = shadowOf(note).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://docs.oracle.com/javase/", link.getDataString());

        shadowOf(note).clickMenuItem(android.R.id.home);
        assertTrue(note.isFinishing());

        // Backslashes, carriage returns and a script close tag stay text inside marked('...').
        intent.putExtra("markdown", "```java\nSystem.out.println(\"a\\tb\");\r\n// </script>\n```");
        // Traced: the backslash of a\tb is doubled to a\\tb, the CR and LF become the escapes \r
        // and \n, and </script> becomes <\/script> so the HTML parser does not end the script
        // block early.
        assertTrue(page(start(MyMarkdownActivity.class, intent)).data.contains(
                "marked('```java\\nSystem.out.println(\"a\\\\tb\");\\r\\n// <\\/script>\\n```');"));
    }

    @Test
    public void searchingNotesFromTheToolbar() {
        MainActivity activity = main();
        SearchView search = search(activity);
        ListView list = activity.findViewById(R.id.listview);
        // Submitting reports the match count in a toast; compiler matches the Generics note, which
        // searchRules below shows happens through the description.
        search.setQuery("compiler", true);
        assertEquals("1 records found!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Generics", ((Cursor) list.getAdapter().getItem(0)).getString(1));

        // Without submitting, the list is still filtered to the query, here down to three rows.
        search.setQuery("class", false);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void programsListSearchAndOpen() {
        MainActivity activity = main();
        drawer(activity, "Java Programs");
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Hello World", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());

        SearchView search = search(activity);
        search.setQuery("string", true);
        assertEquals("1 records found!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        // Row 0 of the filtered list is the one match, so the tap opens that program.
        Intent intent = tap(activity, list, 0);
        assertEquals("Program", intent.getStringExtra("toolbarTitle"));
        assertTrue(intent.getStringExtra("markdown").startsWith("## Reverse a String\n```java\n"));
        MyMarkdownActivity program = start(MyMarkdownActivity.class, intent);
        assertEquals("Program", program.getActionBar().getTitle());
        // The program's markdown carries its code, and that code reaches the generated page.
        assertTrue(page(program).data.contains("StringBuilder(s).reverse()"));
    }

    @Test
    public void searchRules() {
        DevelopmentDatabase database = new DevelopmentDatabase(RuntimeEnvironment.getApplication());
        // Notes match title or description; an empty query lists all.
        assertEquals(5, database.searchNotes("").getCount());
        assertEquals(1, database.searchNotes("Generics").getCount());
        assertEquals(1, database.searchNotes("compiler").getCount());
        assertEquals(0, database.searchNotes("nothing like this").getCount());
        // Programs match the title only.
        assertEquals(3, database.searchPrograms("").getCount());
        assertEquals(1, database.searchPrograms("factorial").getCount());
        // StringBuilder appears in a program's code, as programsListSearchAndOpen shows, yet finds
        // nothing, so program search ignores the code.
        assertEquals(0, database.searchPrograms("StringBuilder").getCount());
        database.close();
    }
}

/*
 * Checks two screens. The Q&A screen has tabs that each list one topic's questions and open an
 * answer as markdown. RunCode is a WebView page with a loading dialog, refresh and back
 * navigation.
 */
package rentavo.javaprograms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import rentavo.javaprograms.R;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerAndRunCodeTest {

    @Test
    public void eachTopicTabListsItsQuestionsAndATapOpensTheAnswer() {
        MainActivity main = Screens.main();
        Screens.drawer(main, "Q&A");
        // Q&A is opened with the intent the drawer item started, so that intent's target is
        // covered too.
        QuestionAnswerActivity activity = Screens.start(QuestionAnswerActivity.class, shadowOf(main).getNextStartedActivity());
        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        // There is one tab per pager page: two topics, with Basics first.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Basics", ((TextView) tabs.getChildAt(0)).getText());
        ListView list = activity.findViewById(R.id.listViewQuestions);
        assertEquals("What is the JVM?", ((TextView) list.getChildAt(0)).getText());

        tabs.getChildAt(1).performClick();
        // Clicking the tab changes the pager page; the list is then looked up again so the checks
        // read the list for the chosen topic.
        ShadowLooper.idleMainLooper();
        list = activity.findViewById(R.id.listViewQuestions);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("What is the difference between a List and a Set?", ((TextView) list.getChildAt(0)).getText());
        Intent intent = Screens.tap(activity, list, 0);
        assertEquals("Question", intent.getStringExtra("toolbarTitle"));
        // The answer markdown is the question as a level-three heading, a blank line, then the
        // answer.
        assertEquals("### What is the difference between a List and a Set?\n\n"
                + "A `List` keeps order and duplicates; a `Set` holds no duplicates.", intent.getStringExtra("markdown"));
    }

    @Test
    public void runCodePageLoadsRefreshesAndStepsBack() {
        Intent intent = new Intent().putExtra("url", "http://ideone.com").putExtra("toolbarTitle", "Run Code");
        // The class name is set explicitly because the intent is built here, not received from
        // MainActivity.
        RunCode activity = Screens.start(RunCode.class, intent.setClassName("rentavo.javaprograms", RunCode.class.getName()));
        assertEquals("Run Code", activity.getActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://ideone.com", web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The latest dialog is the loading dialog shown while the page loads; onPageFinished
        // dismisses it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        web.getWebViewClient().onPageFinished(webView, "http://ideone.com");
        assertFalse(loading.isShowing());

        // Links inside the page load in the same WebView and show the loading dialog again.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://ideone.com/recent");
        assertEquals("http://ideone.com/recent", web.getLastLoadedUrl());
        assertTrue(loading.isShowing());

        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(1, web.getReloadInvocations());

        // Making the WebView report history makes the back key step back in it instead of
        // finishing.
        web.setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }
}

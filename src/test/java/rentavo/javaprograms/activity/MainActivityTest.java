/*
 * Drives MainActivity through Screens the way a user would: the first screen, the navigation
 * drawer, the options menu dialogs and the activities they start. Started activities are read from
 * Robolectric's queue, where each getNextStartedActivity call consumes one entry, so the order of
 * reads matches the order of taps. Being offline is simulated by Screens.offline, which clears the
 * active network for the rest of that test.
 */
package rentavo.javaprograms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rentavo.javaprograms.activity.Screens.click;
import static rentavo.javaprograms.activity.Screens.dialog;
import static rentavo.javaprograms.activity.Screens.drawer;
import static rentavo.javaprograms.activity.Screens.main;
import static rentavo.javaprograms.activity.Screens.offline;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rentavo.javaprograms.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheNotesAndCountsTheLaunch() {
        MainActivity activity = main();
        assertEquals("Java Notes", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Variables and Types", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        assertEquals("Reading time: 2 min", ((TextView) list.getChildAt(0).findViewById(R.id.duration)).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // One start counts one launch in the apprater preferences, yet no rating dialog appears on
        // a first launch.
        assertEquals(1, activity.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void drawerOpensFromTheToolbarAndBackClosesIt() {
        MainActivity activity = main();
        View navView = activity.findViewById(R.id.nav_view);
        // The drawer starts hidden, and only the toolbar's navigation button, the first
        // ImageButton in it, makes it visible.
        assertEquals(View.GONE, navView.getVisibility());
        Screens.find(activity.findViewById(R.id.toolbar), android.widget.ImageButton.class, null).performClick();
        assertEquals(View.VISIBLE, navView.getVisibility());
        for (String item : new String[]{"Java Notes", "Java Programs", "Quiz", "Q&A", "Run Code", "Share", "Rate", "Privacy Policy"}) {
            assertTrue(item, Screens.find(navView, TextView.class, item) != null);
        }
        // With the drawer open, back closes it instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, navView.getVisibility());
        assertFalse(activity.isFinishing());

        // Choosing a drawer item closes the drawer and switches both the list and the toolbar
        // title; going back to Java Notes restores all five notes.
        drawer(activity, "Java Programs");
        assertEquals(View.GONE, navView.getVisibility());
        assertEquals("Java Programs", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        drawer(activity, "Java Notes");
        assertEquals("Java Notes", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(5, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());

        // With the drawer closed, back now finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheShareText() {
        MainActivity activity = main();
        drawer(activity, "Share");
        // Share starts an ACTION_SEND intent directly, not through a chooser, carrying the share
        // text as plain text.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download this app for Java notes"));
    }

    @Test
    public void rateDialogFromTheDrawer() {
        MainActivity activity = main();
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        drawer(activity, "Rate");
        assertEquals("Rate this app", shadowOf(dialog()).getTitle());
        // The neutral button only dismisses the dialog and leaves dontshowagain unset, so the
        // prompt may come back.
        click(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(dialog().isShowing());
        assertFalse(prefs.getBoolean("dontshowagain", false));

        drawer(activity, "Rate");
        // The negative button stores dontshowagain and starts nothing.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clearing the preferences drops the stored flag, so the check after the positive button
        // proves that this button sets it itself.
        prefs.edit().clear().commit();
        drawer(activity, "Rate");
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the store page for the app's package through a market: URI.
        assertEquals("market://details?id=rentavo.javaprograms", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void aboutCopyrightAndFeedbackDialogs() {
        MainActivity activity = main();
        String[][] items = {{"About", "Contact Us"}, {"Copyright Notice", null}, {"Feedback/Bug Report", "Contact Us"}};
        int[] ids = {R.id.about, R.id.copyright, R.id.feedback};
        for (int i = 0; i < ids.length; i++) {
            shadowOf(activity).clickMenuItem(ids[i]);
            AlertDialog dialog = dialog();
            assertEquals(items[i][0], shadowOf(dialog).getTitle());
            if (items[i][1] != null) {
                assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
                // The positive button wraps an ACTION_SENDTO mail intent in a chooser, so the mail
                // intent is read from the chooser's EXTRA_INTENT.
                click(dialog, AlertDialog.BUTTON_POSITIVE);
                Intent chooser = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, mail.getAction());
                assertEquals("mailto:feedback@appmaker.example", mail.getDataString());
                assertEquals("Feedback Java Programs App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            } else {
                click(dialog, AlertDialog.BUTTON_POSITIVE);
            }
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void privacyPolicyOpensOutsideFromMenuAndDrawer() {
        MainActivity activity = main();
        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        drawer(activity, "Privacy Policy");
        // The menu item and the drawer item each started one ACTION_VIEW intent, so two reads
        // drain both in the order they were triggered.
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://appmaker.example/pages/privacy_policy/java-programming", intent.getDataString());
        }
    }

    @Test
    public void runCodeAndErrorLogOnlineAndOffline() {
        MainActivity activity = main();
        drawer(activity, "Run Code");
        // Online, Run Code starts RunCode explicitly and passes the page and the toolbar title as
        // the url and toolbarTitle extras; the error log item passes its own url and title the
        // same way.
        Intent runCode = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunCode.class.getName(), runCode.getComponent().getClassName());
        assertEquals("http://ideone.com", runCode.getStringExtra("url"));
        assertEquals("Run Code", runCode.getStringExtra("toolbarTitle"));
        shadowOf(activity).clickMenuItem(R.id.errorlog);
        Intent errorLog = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://errorlog.example/pages/java_error", errorLog.getStringExtra("url"));
        assertEquals("Error Log", errorLog.getStringExtra("toolbarTitle"));

        offline();
        drawer(activity, "Run Code");
        // Offline, Run Code shows two toasts and the error log one; the toast count covers the
        // whole test, so the online steps above showed none.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("No internet connection"));
        assertTrue(ShadowToast.showedToast("Enable internet to run code."));
        shadowOf(activity).clickMenuItem(R.id.errorlog);
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
        // Neither offline action started an activity, since the reads above already drained the
        // queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Every helper that taps something idles the main looper afterwards, so callers can assert at
 * once. Started activities are read from Robolectric's queue, where each read consumes one intent.
 * dialog() returns the most recent AlertDialog even after it has closed.
 */
package rentavo.javaprograms.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import rentavo.javaprograms.R;

/** Drives the app as a user would: starts it, taps drawer items, rows and dialog buttons. */
final class Screens {

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the activity through create, start and resume with the given intent, then lets posted
     * work finish.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the drawer with the toolbar's navigation button and taps the item with the title. */
    static void drawer(MainActivity activity, String title) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The first ImageButton found in the toolbar is its navigation button, which opens the
        // drawer.
        find(toolbar, ImageButton.class, null).performClick();
        find(activity.findViewById(R.id.nav_view), TextView.class, title).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first, starting with view itself. With text null, any view of the type
     * matches; otherwise the view is cast to TextView and must show exactly that text, so text
     * suits only TextView types. Returns null when nothing matches.
     */
    static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a list row and returns the activity it started, or null. */
    static Intent tap(Activity activity, ListView list, int position) {
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
        // This is null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection for the rest of the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }
}

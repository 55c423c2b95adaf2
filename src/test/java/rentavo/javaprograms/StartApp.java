/*
 * Launches MainActivity through Robolectric the way Android would, lets pending main-thread work
 * run, then prints every visible view as an indented outline of class name, resource id and text.
 * It asserts nothing and passes whenever startup does not throw.
 */
package rentavo.javaprograms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rentavo.javaprograms.activity.MainActivity;

/**
 * Starts the app as Android launches it and prints what the first screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Work posted to the main looper during startup runs only here, so views it adds appear in
        // the printout.
        ShadowLooper.idleMainLooper();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Skipping a hidden view also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

/*
 * Exercises RatingPrompt.showIfNeeded against the apprater preferences. It counts launches in
 * launch_count, is steered by the first launch time in date_firstlaunch, and stops counting and
 * prompting once dontshowagain is set. The prompt needs both enough launches and enough days since
 * the first one.
 */
package rentavo.javaprograms.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    /**
     * Milliseconds in four days, enough to pass the three-day wait.
     */
    private static final long FOUR_DAYS = 4L * 24 * 60 * 60 * 1000;

    @Test
    public void promptsFromTheThirdLaunchAfterThreeDaysUntilToldNotTo() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = context.getSharedPreferences("apprater", 0);

        // Three launches within three days: no prompt.
        for (int i = 0; i < 3; i++) {
            RatingPrompt.showIfNeeded(context, false);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, prefs.getLong("launch_count", 0));

        // Three days after the first launch, but only the second launch: no prompt; the third: the prompt.
        prefs.edit().putLong("launch_count", 1)
                .putLong("date_firstlaunch", System.currentTimeMillis() - FOUR_DAYS).commit();
        RatingPrompt.showIfNeeded(context, false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        RatingPrompt.showIfNeeded(context, false);
        assertEquals("Rate this app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Once told not to ask again, launches are neither counted nor prompted.
        ShadowAlertDialog.reset();
        prefs.edit().putBoolean("dontshowagain", true).commit();
        RatingPrompt.showIfNeeded(context, false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, prefs.getLong("launch_count", 0));
    }
}

/*
 * Decides whether to ask the user to rate the app, keeping a launch counter, the first-launch time
 * and an opt-out flag in the private "apprater" preferences. showIfNeeded updates these values on
 * each unforced call and opens the dialog through showRateDialog when due or forced. It passes its
 * editor along so the Rate and "No, thanks" buttons can set the opt-out flag, which stops all
 * later counting.
 */
package rentavo.javaprograms.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public final class RatingPrompt {

    /**
     * Shows the rate prompt once the app has been launched at least three times
     * and three days have passed since the first launch.
     *
     * @param context   context
     * @param forceShow force to show rate dialog
     */
    public static void showIfNeeded(final Context context, boolean forceShow) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        if (forceShow) {
            showRateDialog(context, editor);
        } else {
            boolean dontShowAgain = sharedPreferences.getBoolean("dontshowagain", false);
            // Once the user has opted out, an unforced call reads nothing more and writes nothing.
            if (!dontShowAgain) {
                Long launchCount = sharedPreferences.getLong("launch_count", 0) + 1;
                editor.putLong("launch_count", launchCount);
                Long firstLaunchDate = sharedPreferences.getLong("date_firstlaunch", 0);
                // Zero means no first launch is stored yet, so this call records the current time.
                if (firstLaunchDate == 0) {
                    firstLaunchDate = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", firstLaunchDate);
                }
                if (launchCount >= 3) {
                    // 259200000 ms is 3 × 24 × 3600 × 1000, three days. For example, the dialog
                    // first shows on the third or a later launch made at least three days after
                    // the first.
                    if (System.currentTimeMillis() >= firstLaunchDate + 259200000) {
                        showRateDialog(context, editor);
                    }
                }
                // This apply persists the count and the date; with forceShow nothing is counted.
                editor.apply();
            }
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("If you enjoy using Java Programming App, please take a moment to rate it. Thanks for your support!");
        builder.setTitle("Rate this app");
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface di, int i) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.apply();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=rentavo.javaprograms"));
                context.startActivity(intent);
            }
        });
        // Remind Later only dismisses and leaves the flag unset, so every later launch that meets
        // both conditions shows the prompt again.
        builder.setNeutralButton("Remind Later", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.apply();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}

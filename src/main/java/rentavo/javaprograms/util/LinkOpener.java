/*
 * Hands a URL to whichever app handles ACTION_VIEW for it, started from the given context.
 */
package rentavo.javaprograms.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links outside of the app.
 */
public final class LinkOpener {

    public static void openUrl(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

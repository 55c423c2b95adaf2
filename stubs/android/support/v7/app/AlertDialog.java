// Stand-in for the support library's AlertDialog, in the form the app calls it; the builder hands
// on to android.app.AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        /** What the builder keeps for the dialog it creates. */
        public final Params a = new Params();

        public Builder(Context context) {
            super(context);
        }

        /** Sets the message. */
        public Builder b(String message) {
            setMessage(message);
            return this;
        }

        /** Sets the title. */
        public Builder a(String title) {
            setTitle(title);
            return this;
        }

        /** Sets the positive button. */
        public Builder a(String text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** Sets the negative button. */
        public Builder b(String text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public android.app.AlertDialog a() {
            setCancelable(a.o);
            return create();
        }
    }

    public static final class Params {
        /** Whether the dialog is cancelable. */
        public boolean o = true;
    }
}

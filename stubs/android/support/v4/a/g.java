// Stand-in for the support library's Fragment, in the form the app calls it; hands on to
// android.app.Fragment.
package android.support.v4.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {

    /** The arguments. */
    public Bundle g_2;

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called when the fragment is created. */
    public void c(Bundle savedInstanceState) {
    }

    /** Adds the fragment's items to the options menu. */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** Called when the fragment is destroyed. */
    public void m() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        m();
    }

    /** Declares that the fragment has options menu items. */
    public final void i() {
        setHasOptionsMenu(true);
    }

    /** The context. */
    public final Context d() {
        return getActivity();
    }

    /** The hosting activity. */
    public final AppCompatActivity e() {
        return (AppCompatActivity) getActivity();
    }

    /** The context that ad requests are made for. */
    public final Context g() {
        return getActivity();
    }

    /** Starts an activity. */
    public final void a(Intent intent) {
        startActivity(intent);
    }

    /** Sets the arguments. */
    public final void a(Bundle arguments) {
        g_2 = arguments;
        setArguments(arguments);
    }
}

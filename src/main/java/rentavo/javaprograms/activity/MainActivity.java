/*
 * Home screen of the app: a toolbar, a navigation drawer and the fragment_container slot, which
 * onCreate and two drawer items hand, along with a new NotesFragment or ProgramsFragment, to calls
 * chained from fragmentManager. Other drawer and overflow items start the quiz, the
 * question-answer tabs or the RunCode web screen, share text, open a page through LinkOpener or
 * show dialogs. The items that lead to RunCode first ask isNetworkAvailable and show a toast
 * instead when it returns false. onCreate also requests a banner ad and calls RatingPrompt.
 */
package rentavo.javaprograms.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.a.l;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rentavo.javaprograms.R;
import rentavo.javaprograms.helper.RatingPrompt;
import rentavo.javaprograms.util.LinkOpener;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    protected DrawerLayout drawerLayout;
    /**
     * Assigned once in onCreate; onNavigationItemSelected reads it, so drawer clicks rely on
     * onCreate having run first.
     */
    l fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        d().a().a("Java Notes");

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                this, drawerLayout, toolbar);
        drawerLayout.a(toggle);

        // Sync the drawer indicator with the current drawer state
        if (toggle.b.b()) {
            toggle.b(1.0F);
        } else {
            toggle.b(0.0F);
        }
        if (toggle.d) {
            android.support.v7.d.a.b indicator = toggle.c_3;
            // The description resource is picked by the same toggle.b.b() test used above, so the
            // indicator and its description follow one state: toggle.f when the test is true,
            // toggle.e otherwise.
            int descriptionRes = toggle.b.b() ? toggle.f : toggle.e;
            if (!toggle.h && !toggle.a.c()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                // Setting this flag means the warning is logged at most once per toggle, since the
                // check above requires it to be false.
                toggle.h = true;
            }
            toggle.a.a(indicator, descriptionRes);
        }

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        /*
        Loading ads
         */

        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .a(getString(R.string.test_device))
                .a();
        adView.a(adRequest);

        // The drawer's nav_send branch calls this with true instead of false; what each value
        // changes is decided inside RatingPrompt.
        RatingPrompt.showIfNeeded(this, false);

        adView.setAdListener(new AdListener() {
            @Override
            public final void a() {
                super.a();
                adView.setVisibility(View.VISIBLE);
            }
        });

        fragmentManager = b_();
        // NotesFragment is the starting content, paired with the "Java Notes" string passed
        // earlier; the drawer's nav_gallery branch repeats this same pair.
        fragmentManager.a().a(R.id.fragment_container, new NotesFragment()).b();

    }

    /**
     * Returns true only when the system reports an active network that is also connected; a null
     * active network, as with no connection at all, gives false. The error-log menu item and the
     * drawer's run-code item check it before starting RunCode.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled case returns true to consume the click; ids not listed fall through to the
        // superclass.
        switch (id) {

            // The About and Feedback cases pass the dialog builder a long text, a short heading
            // and two buttons, "Contact Us" and "Ok", then show the result; both Contact Us
            // handlers build the same mail intent.
            case R.id.about : {
                android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
                alertDialogBuilder.b("This app is developed to provide Java implementations of various programs with clean code following best practices. Many useful features in the Java API are mentioned throughout code examples. Important concepts related to the progam are given in comments with links for further explanations. Concise notes with detailed examples are provided to make learning easy.\n\nRate the app on playstore if you find it useful.\n");
                alertDialogBuilder.a("About");

                    alertDialogBuilder.a("Contact Us", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {

                            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that
                            // handle that scheme, and the subject and opening line are filled in
                            // for the user.
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:" + "feedback@appmaker.example"));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Java Programs App");
                            intent.putExtra(Intent.EXTRA_TEXT, "Dear Developer,");
                            startActivity(Intent.createChooser(intent, "Send Feedback:"));

                        }
                    });
                    alertDialogBuilder.b("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                alertDialogBuilder.a().show();
                return true;

            }

            // Only one button, "Ok", is passed here, and its handler does nothing but dismiss the
            // dialog.
            case R.id.copyright: {
                android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
                alertDialogBuilder.b("© Java Programming App and AppMaker (https://appmaker.example), 2016.\n\n All the content in \"this\" app is copyright protected. Unauthorized use and/or duplication of this material is strictly prohibited. Excerpts and links may be used, provided that full and clear credit is given to Java Programming App and AppMaker (https://appmaker.example) with appropriate and specific direction to the original content.\nOffenders will be prosecuted in accordance with the Digital Millennium Copyright Act (DMCA).");
                alertDialogBuilder.a("Copyright Notice");
                alertDialogBuilder.a("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialogBuilder.a().show();
                return true;

            }

            case R.id.feedback: {
                android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
                alertDialogBuilder.b("It is our top priority to provide error free and quality content. To make our product better if you find any error or have any suggestions kindly contact us.\n\nNew bug reports, previously unreported, will be rewarded with Paytm Cash(only Indian users).");
                alertDialogBuilder.a("Feedback/Bug Report");

            alertDialogBuilder.a("Contact Us", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + "feedback@appmaker.example"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Java Programs App");
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Developer,");
                    startActivity(Intent.createChooser(intent, "Send Feedback:"));

                }
            });
            alertDialogBuilder.b("Ok", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialogBuilder.a().show();
            return true;

        }

            case R.id.privacy_policy:
                // Handled the same way as the drawer's privacy_policy item: LinkOpener gets the
                // page address and this activity.
                LinkOpener.openUrl("https://appmaker.example/pages/privacy_policy/java-programming", this);
                return true;

            // RunCode loads its "url" extra into a web view and takes its title from
            // "toolbarTitle", so both extras are sent with every start of it.
            case R.id.errorlog:
                if(isNetworkAvailable()) {
                    Intent errorLogIntent = new Intent(this, RunCode.class);
                    errorLogIntent.putExtra("url", "https://errorlog.example/pages/java_error");
                    errorLogIntent.putExtra("toolbarTitle", "Error Log");
                    startActivity(errorLogIntent);
                } else {
                    Toast.makeText(this,"No internet", Toast.LENGTH_SHORT).show();
                }
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again rather than read from drawerLayout; when drawer.b() is
        // true the press goes to drawer.a() and the activity stays, otherwise normal back handling
        // runs.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.b()) {
            drawer.a();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Only nav_camera and nav_gallery hand a new fragment and heading string on; the other
        // items start activities, share text, open a link or call RatingPrompt, leaving the
        // current fragment in place.
        if (id == R.id.nav_camera) {

            fragmentManager.a().a(R.id.fragment_container, new ProgramsFragment()).b();
            d().a().a("Java Programs");

        } else if (id == R.id.nav_gallery) {

            fragmentManager.a().a(R.id.fragment_container, new NotesFragment()).b();
            d().a().a("Java Notes");

        } else if (id == R.id.nav_slideshow) {

            // The same RunCode screen serves both this run-code page and the error log; only the
            // two extras differ.
            if(isNetworkAvailable()) {
                Intent intent = new Intent(this, RunCode.class);
                intent.putExtra("url", "http://ideone.com");
                intent.putExtra("toolbarTitle", "Run Code");
                startActivity(intent);
            } else {
                // Both toasts are queued, so the short notice shows first and the longer hint
                // follows it.
                Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Enable internet to run code.", Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.nav_share) {
            // An implicit ACTION_SEND with type text/plain lets any sharing app receive the
            // promotional text; no chooser is forced.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra
                    (Intent.EXTRA_TEXT, "Download this app for Java notes, programs and quiz. Also run code in 20+ languages.\nhttps://play.google.com/store/apps/details?id=com.example.javaprograms");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        } else if (id == R.id.nav_send) {

            RatingPrompt.showIfNeeded(this, true);

        } else if (id == R.id.quiz) {
            startActivity(new Intent(this, QuizActivity.class));
        } else if(id == R.id.qa) {
            startActivity(new Intent(this, QuestionAnswerActivity.class));
        } else if(id == R.id.privacy_policy) {
            LinkOpener.openUrl("https://appmaker.example/pages/privacy_policy/java-programming", this);
        }

        // Reached after every branch, unmatched ids included, and true is returned for all of
        // them.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.a();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

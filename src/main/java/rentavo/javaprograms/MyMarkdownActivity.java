/*
 * Shows one piece of markdown full screen: the starting intent supplies the text under "markdown"
 * and a heading under "toolbarTitle", the text goes to the MyMarkdownView in the layout for
 * rendering, and a banner ad is requested whose view is set visible only from inside its listener
 * callback.
 */
package rentavo.javaprograms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MyMarkdownActivity extends AppCompatActivity {

    private MyMarkdownView markdownView;
    private String toolbarTitle;
    private String markdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_markdown);
        markdownView = (MyMarkdownView) findViewById(R.id.mymarkdown_view);

        //this activity was called by an intent which will contain the markdown text and title
        //get the intent now.
        Intent intent = getIntent();
        toolbarTitle = intent.getStringExtra("toolbarTitle");
        // A missing extra yields null here; renderMarkdown returns early on null or empty text, so
        // the view stays blank instead of failing.
        markdown = intent.getStringExtra("markdown");

        d().a().a(toolbarTitle);
        d().a().a(true);

        markdownView.renderMarkdown(markdown);

        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .a(getString(R.string.test_device))
                .a();
        adView.a(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public final void a() {
                super.a();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    //Menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item, not only the home button, closes this screen before the
        // superclass sees the item.
        finish();
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a web page chosen by the caller: the intent's "url" extra is loaded into a
 * JavaScript-enabled WebView and "toolbarTitle" becomes the screen title. ProgressWebViewClient
 * owns the loading dialog, showing it when created and before each followed link and hiding it
 * when a page finishes; onDestroy dismisses it. Back walks the WebView history before leaving, and
 * the menu's refresh item reloads the page.
 */
package rentavo.javaprograms.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rentavo.javaprograms.R;

public class RunCode extends AppCompatActivity {

    WebView webView;
    ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_code);

        Intent intent = getIntent();
        String url_to_load = intent.getStringExtra("url");

        String toolBarTitle = intent.getStringExtra("toolbarTitle");
        setTitle(toolBarTitle);

        d().a().a(true);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setMessage("Loading..");

        // The client is attached before loadUrl so the first page's finish hides the dialog the
        // constructor has just shown.
        webView.setWebViewClient(new ProgressWebViewClient(dialog));
        webView.loadUrl(url_to_load);

        final AdView adView = (AdView) findViewById(R.id.radView);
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

    // Shows the progress dialog while pages load inside the web view
    public final class ProgressWebViewClient extends WebViewClient
    {
        private ProgressDialog dialog;
        /**
         * Showing the dialog in the constructor makes it appear as soon as the client is created,
         * before any page has started loading.
         */
        public ProgressWebViewClient(ProgressDialog dialog)
        {
            super();
            this.dialog = dialog;
            this.dialog.show();
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Each followed link loads in this same view with the dialog shown again until
            // onPageFinished; returning true stops the WebView's own load, so the page is not
            // fetched twice.
            dialog.show();
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageFinished(WebView v, String url)
        {
            super.onPageFinished(v, url);
            dialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is only hidden between pages, so it is dismissed here with the screen.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_run_code_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the refresh item is handled here; any other id goes to the superclass.
        if(id == R.id.refresh) {
            webView.reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; the activity gets the key only when there is
        // no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

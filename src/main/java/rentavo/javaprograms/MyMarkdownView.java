/*
 * Renders a markdown string as HTML inside a WebView that both constructors inflate and configure.
 * renderMarkdown escapes the text into a JavaScript string literal and wraps it in a page that
 * loads marked.js and highlight.pack.js from the app's assets; the page's own script then converts
 * and highlights it in the browser. Links the user taps are handed to other apps through
 * ExternalLinkClient rather than opened in the view.
 */
package rentavo.javaprograms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class MyMarkdownView extends RelativeLayout {

    private static final String TAG = "MyMarkdownView";
    private WebSettings settings;
    private WebView webView;
    private ExternalLinkClient client;

    public MyMarkdownView(Context context) {

        super(context);

        setUpWebView();
    }

    public MyMarkdownView(Context context, AttributeSet attrs) {

        super(context, attrs);

        setUpWebView();
    }

    /**
     * Both constructors call this, so every instance has its WebView, settings and link client
     * before renderMarkdown can run; JavaScript must stay enabled because the markdown is
     * converted by script inside the page.
     */
    private void setUpWebView() {

        LayoutInflater.from(getContext()).inflate(R.layout.mymarkdown_web_view, this);

        webView = (WebView) findViewById(R.id.mymarkdown);

        webView.loadUrl("about:blank");

        settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        client = new ExternalLinkClient();
        webView.setWebViewClient(client);

        settings.setDisplayZoomControls(false);
    }

    public final void renderMarkdown(final String markDown) {

        // Null or empty input returns early and leaves whatever the view last showed, or the blank
        // page loaded during setup.
        if (markDown == null || markDown.isEmpty()) {
            return;
        }

        // The text is placed inside a single-quoted JavaScript string, so backslashes are doubled,
        // carriage returns and newlines become \r and \n, single quotes get a backslash and </ is
        // written <\/ so that it can't close the script: it's<newline>ok becomes it\'s\nok.
        String cleanMarkdown = markDown.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n")
                .replace("'", "\\'").replace("</", "<\\/");
        String html = "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\"/>\n" +
                "  <title>Marked in the browser</title>\n" +
                "  <link rel=\"stylesheet\" href=\"./github-gist.css\">\n" +
                "  <link rel=\"stylesheet\" href=\"./blockquote.css\">\n" +
                "  <script src=\"./marked.js\"></script>\n" +
                "  <script src=\"./highlight.pack.js\"></script>\n" +
                "</head>\n" +
                "<body>\n" +
                "  <div id=\"content\" class=\"markdown-body\"></div>\n" +
                "<script>\n" +
                "    document.getElementById('content').innerHTML =\n" +
                "      marked('" + cleanMarkdown + "');\n" +
                "  </script><script>hljs.initHighlightingOnLoad();</script></body>\n" +
                "</html>";

        Log.e("MARKUP", html);
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        // The base URL points at the app's asset folder, so the relative ./marked.js,
        // ./highlight.pack.js and the two stylesheets resolve against bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, mimeType, encoding, null);
    }

    // Opens clicked links outside of the markdown view
    final class ExternalLinkClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            // Every clicked URL goes to an ACTION_VIEW intent started from this view's context,
            // and returning true stops the WebView from loading the link itself.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);

            return true;
        }
    }


}

// Stand-in for im.delight.android.webview.AdvancedWebView (Android-AdvancedWebView), which no registry here
// serves: a WebView with the one call the code makes, loadHtml, which shows the given HTML.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}

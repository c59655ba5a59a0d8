// Stand-in for io.github.kexanie.library.MathView (MathView), which no registry here serves: a WebView that
// shows the text it is given as HTML; the WebView itself draws any <math> (MathML) markup in it, with no
// TeX engine of its own.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }
}

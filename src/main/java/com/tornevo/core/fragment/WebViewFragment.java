/*
 * newInstance stores the address under "url" in the arguments, and onCreateView reads it back from
 * there, so each re-created view loads the page again from the same bundle.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Shows the page at its "url" argument; links open in the same view. */
public class WebViewFragment extends Fragment {

    public static Fragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Without a client, WebView passes link clicks to the system to open elsewhere; a plain
        // WebViewClient keeps them here.
        webView.setWebViewClient(new WebViewClient());
        // requireArguments throws if the fragment was built without newInstance.
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }
}

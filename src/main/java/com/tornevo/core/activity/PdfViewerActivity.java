/*
 * Draws a local file directly, or downloads the url with OkHttp into a cache file off the main
 * thread. It then posts back to the main thread to render the file in the PDF view, and any
 * failure goes through showError. The file handed to the viewer is kept in `file`, which the
 * download button copies into the app's external Downloads folder.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.R;
import com.tornevo.core.databinding.PdfViewBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the PDF at the "url" extra under the "title" extra: the file is fetched into the cache,
 * then its pages are drawn. When "save_flag" is "1" the download button keeps a copy among the
 * downloads (the Downloads screen's PDF tab lists them); a url that is a file path is shown as is.
 */
public class PdfViewerActivity extends CustomAppCompatActivity {
    private PdfViewBinding binding;
    /**
     * Set only when a file is handed to the viewer; save does nothing while it is null.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        // valueOf turns a missing extra into the text "null". That text does not start with
        // "http", so it is treated as a file path.
        String url = String.valueOf(getIntent().getStringExtra("url"));
        binding.btnDownloadPdf.setVisibility("1".equals(getIntent().getStringExtra("save_flag")) ? View.VISIBLE : View.GONE);
        binding.btnDownloadPdf.setOnClickListener(v -> save(title));
        // Anything not starting with "http" is read as a local path and skips the download;
        // "https" urls also start with "http".
        if (!url.startsWith("http")) {
            show(new File(url));
            return;
        }
        // The name comes from the url's hash, so one url reuses one cache file, overwritten on
        // each open. For example, hash 255 gives "pdf_ff.pdf". Different urls with the same hash
        // share a file.
        File cached = new File(getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        Handler main = new Handler(Looper.getMainLooper());
        // Callbacks run off the main thread, so every UI step is posted through the main-looper
        // Handler.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the body stream even when the status check throws.
                try (InputStream in = response.body().byteStream()) {
                    // A non-success status becomes an IOException, so it takes the same error path
                    // as a network failure.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    copy(in, cached);
                    main.post(() -> show(cached));
                } catch (IOException e) {
                    // Copy and status errors are routed into onFailure, so the error UI has a
                    // single entry point.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> showError());
            }
        });
    }

    private void show(File pdf) {
        // Guards posted callbacks that arrive after the activity is destroyed.
        if (isDestroyed()) return;
        // The file is recorded before loading, so save can copy it even if rendering then fails.
        file = pdf;
        binding.pdfView.fromFile(pdf)
                .onLoad(pages -> binding.progressBar.setVisibility(View.GONE))
                .onError(t -> showError())
                .load();
    }

    private void showError() {
        if (isDestroyed()) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.ivError.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.pdf_not_opened, Toast.LENGTH_LONG).show();
    }

    /** Keeps a copy of the shown file in the app's Downloads folder under the title. */
    private void save(String title) {
        if (file == null) return;
        // Saves as the title plus ".pdf", and FileOutputStream overwrites any file of that name.
        // Without a title the cache name is used, giving for example "pdf_ff.pdf.pdf".
        File saved = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), (title != null ? title : file.getName()) + ".pdf");
        try (InputStream in = new FileInputStream(file)) {
            copy(in, saved);
            Toast.makeText(this, getString(R.string.pdf_saved, saved.getName()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream; the loop also stops on a 0 return.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}

/*
 * Lists the names of the files in one folder of the app's external files directory, chosen by
 * folder(), and passes a tapped file to open(). Subclasses override these two methods to list
 * another folder and act on taps; here taps do nothing. The folder is read once, when the view is
 * created, so later files appear only after the view is rebuilt.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.listener.NewDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The Downloads screen's video tab: the names of the files in the app's Movies folder. */
public class NewDownloadVideoFragment extends Fragment {

    public NewDownloadVideoFragment() {
    }

    /** The host's listener declares no callback yet. */
    public NewDownloadVideoFragment(NewDownloadListener listener) {
    }

    protected String folder() {
        return Environment.DIRECTORY_MOVIES;
    }

    /** A tapped file; videos are listed only. */
    protected void open(File file) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText(R.string.no_downloads);
        root.addView(list);
        // The empty text is added after the list, so it is drawn above it in the FrameLayout.
        root.addView(empty);
        // The ListView shows the empty text whenever the adapter has no items and hides it
        // otherwise.
        list.setEmptyView(empty);
        // listFiles returns null when the folder cannot be listed. names then stays empty and the
        // no-downloads text shows.
        File[] files = requireContext().getExternalFilesDir(folder()).listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) for (File file : files) names.add(file.getName());
        // Names keep the order listFiles returns them in, which is not sorted.
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        // position can index files directly because names was built from files in the same order,
        // with one name per file.
        list.setOnItemClickListener((parent, view, position, id) -> open(files[position]));
        return root;
    }
}

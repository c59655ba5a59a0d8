/*
 * Shows the special classes in a RecyclerView that is built in code and placed in the layout's
 * fragment container. onCreate asks SpecialClassViewModel for the classes, passing "1000" and
 * itself as the listener. The classes come back through SpecialClassListener, in getSpecialClasses
 * or getSpecialRecordedClasses. Each of these joins its groups into one list and passes it to
 * show, which attaches a new adapter, so a later delivery replaces the list rather than adding to
 * it.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.adapter.SpecialClassAdapter;
import com.tornevo.core.databinding.ActivitySpecialClassBinding;
import com.tornevo.core.listener.SpecialClassListener;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The special classes, in a list under the toolbar: live, upcoming and recorded ones, each opening
 * as SpecialClassAdapter routes it.
 */
public class SpecialClassActivity extends CustomAppCompatActivity implements SpecialClassListener {
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySpecialClassBinding binding = ActivitySpecialClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarLayout.getRoot().setTitle(getTitle());
        // The list is created here, before the view model is asked for data, because show needs it
        // to exist when a callback arrives.
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        binding.fragmentContainer.addView(list);
        new ViewModelProvider(this).get(SpecialClassViewModel.class).getHorizontalSpecialClassVideos("1000", this);
    }

    private void show(List<LiveVideoModel> classes) {
        // Every delivery builds a fresh adapter and a fresh Dialog tied to this activity.
        list.setAdapter(new SpecialClassAdapter(this, classes, new Dialog(this)));
    }

    @Override
    public void getSpecialClasses(UpcomingLiveModel data) {
        // Upcoming classes come first and live ones follow, and the adapter shows them in that
        // order.
        List<LiveVideoModel> classes = new ArrayList<>(data.getUpcoming());
        classes.addAll(data.getLive());
        show(classes);
    }

    @Override
    public void getSpecialRecordedClasses(LiveUpcomingRecordedModel data) {
        // A null delivery leaves whatever list is already shown in place.
        if (data == null) return;
        List<LiveVideoModel> classes = new ArrayList<>(data.getUpcoming());
        classes.addAll(data.getLive());
        classes.addAll(data.getRecorded());
        show(classes);
    }

    /**
     * The waiting signal is not shown on this screen; the list simply appears once data arrives.
     */
    @Override
    public void loadingData(boolean wait) {
    }
}

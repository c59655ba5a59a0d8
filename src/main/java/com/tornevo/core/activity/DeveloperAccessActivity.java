/*
 * Uses reflection to read HomeTiles' public static int constants. Their values and names go into
 * two parallel lists, filled in the same order. A RecyclerView built in code shows them through
 * DeveloperAccessAdapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.DeveloperAccessAdapter;
import com.tornevo.core.constant.HomeTiles;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Developer access: the numbered list of the home tile kinds (HomeTiles), each name with its id.
 */
public class DeveloperAccessActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.developer_access);
        List<Integer> indices = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // getFields returns public fields, inherited ones included, in no guaranteed order, so the
        // list order can vary.
        for (Field field : HomeTiles.class.getFields()) {
            // Only primitive static ints count; Integer fields and instance fields are skipped.
            if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
            try {
                // The null receiver suits a static field. Both lists are filled in the same step,
                // so index i names one field in each.
                indices.add(field.getInt(null));
                names.add(field.getName());
            } catch (IllegalAccessException e) {
                // Wrapped unchecked, so an access failure aborts the screen's creation.
                throw new IllegalStateException(e);
            }
        }
        RecyclerView recycler = new RecyclerView(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new DeveloperAccessAdapter(indices, names));
        setContentView(recycler);
    }
}

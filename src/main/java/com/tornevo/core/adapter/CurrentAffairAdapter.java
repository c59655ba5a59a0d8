package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;

import com.tornevo.core.model.CaModel;

import java.util.List;

/**
 * Current-affairs rows: the blog rows (title, view count, open, share), shared as a daily or
 * monthly article by occurance.
 */
public class CurrentAffairAdapter extends BlogAdapter {

    public CurrentAffairAdapter(Context ctx, List<CaModel> list, String occurance, Activity activity) {
        super(ctx, list, occurance, activity);
    }
}

/*
 * Two lists of LiveVideoModel, one of live and one of upcoming videos, each with only a getter.
 */
package com.tornevo.core.model;

import java.util.List;

public class UpcomingLiveModel {
    private List<LiveVideoModel> live;
    private List<LiveVideoModel> upcoming;

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}

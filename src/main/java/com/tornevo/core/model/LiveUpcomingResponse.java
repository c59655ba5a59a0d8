/*
 * Wraps one UpcomingLiveModel as data; getData returns it unchanged.
 */
package com.tornevo.core.model;

public class LiveUpcomingResponse {
    private UpcomingLiveModel data;

    public UpcomingLiveModel getData() {
        return data;
    }
}

/*
 * Wraps one LiveUpcomingRecordedModel as data; getData returns it unchanged.
 */
package com.tornevo.core.model;

public class LiveUpcomingRecordedResponse {
    private LiveUpcomingRecordedModel data;

    public LiveUpcomingRecordedModel getData() {
        return data;
    }
}

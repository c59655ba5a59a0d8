/*
 * Receives upcoming and live special classes and recorded ones as two separate models, and
 * loadingData to show or hide a wait state.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;

/** Receives the special classes. */
public interface SpecialClassListener {
    void getSpecialClasses(UpcomingLiveModel data);
    void getSpecialRecordedClasses(LiveUpcomingRecordedModel data);
    void loadingData(boolean wait);
}

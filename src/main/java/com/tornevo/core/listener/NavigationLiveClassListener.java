/*
 * One callback receiving the list of live class videos to show.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

/** Receives the live class videos. */
public interface NavigationLiveClassListener {
    void setLiveVideos(List<NavigationLiveClassDataModel> videoList);
}

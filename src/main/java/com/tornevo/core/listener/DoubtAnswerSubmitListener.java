/*
 * One callback asking its host to reload its data.
 */
package com.tornevo.core.listener;

public interface DoubtAnswerSubmitListener {

    void refreshData();
}

/*
 * Two callbacks: one delivers the list of Telegram links, the other asks for the empty-state
 * layout.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

/** Receives the Telegram links. */
public interface TelegramListener {
    void setTelegramList(List<TelegramModel> telegramModelList);
    void setNoDataLayout();
}

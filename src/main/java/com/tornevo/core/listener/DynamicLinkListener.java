package com.tornevo.core.listener;

import android.graphics.Bitmap;

/** Shares an item, by a generated link or as plain text. */
public interface DynamicLinkListener {
    void generateDynamicLink(String itemId, String itemTitle, String linkType, Bitmap shareIcon);
    void shareWithoutLink(String text);
}

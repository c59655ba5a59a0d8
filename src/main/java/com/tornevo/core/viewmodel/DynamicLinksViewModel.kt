package com.tornevo.core.viewmodel

import android.app.Application
import android.graphics.Bitmap
import com.tornevo.core.R
import com.tornevo.core.utils.AppUtil

/**
 * Share links to the app's items. The short-link service (Firebase Dynamic Links) is not to be had
 * here, so the link is the item's own deep link (link host, type, id), shared with its title; the
 * icon was the short link's preview image and has no place in a plain link.
 */
class DynamicLinksViewModel(application: Application) : CustomViewModel(application) {

    fun generateDynamicLink(itemId: String?, itemTitle: String?, linkType: String?, shareIcon: Bitmap?) {
        val app = getApplication<Application>()
        AppUtil.share(app, itemTitle + "\n" + app.getString(R.string.share_link_host) + linkType + "/" + itemId)
    }
}

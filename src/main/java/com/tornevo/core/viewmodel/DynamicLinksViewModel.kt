package com.tornevo.core.viewmodel

import android.app.Application
import android.graphics.Bitmap
import com.tornevo.core.R
import com.tornevo.core.utils.AppUtil

/**
 * Share links to the app's items. The link opens the item (type and id) in the app on the app's
 * link domain (R.string.dynamic_link_domain); it is shared with the item's title.
 */
class DynamicLinksViewModel(application: Application) : CustomViewModel(application) {

    /** The icon is not sent: a plain-text share carries no image. */
    fun generateDynamicLink(itemId: String?, itemTitle: String?, linkType: String?, shareIcon: Bitmap?) {
        val app = getApplication<Application>()
        val link = app.getString(R.string.dynamic_link_domain) + "/" + linkType + "?id=" + itemId
        AppUtil.share(app, app.getString(R.string.course_get) + " \"" + itemTitle + "\"\n" + link)
    }
}

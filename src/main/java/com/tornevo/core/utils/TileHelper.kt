/*
 * Styles tile views from Tile data, and falls back to drawable and color resources keyed by theme
 * when a tile has no image or colors of its own. Callers use setImage and setBackground. These
 * build resource names and resolve them through AppUtil, build gradients from color strings, and
 * map angle strings to GradientDrawable orientations. The theme key, such as "t1" to "t4", picks
 * both the resource-name suffixes and the corner radii. generateTile returns a fixed list of tiles
 * and logs it as JSON.
 */
package com.tornevo.core.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.tornevo.core.model.Tile
import com.bumptech.glide.Glide
import com.google.gson.Gson

import timber.log.Timber

object TileHelper {

    /**
     * Builds the drawable name from the lowercased type and adds the theme as a suffix for every
     * theme except "t3". For example, "FREE_COURSES" with "t1" gives ic_free_courses_t1, and with
     * "t3" gives ic_free_courses. If the lookup or the load throws, ic_paid_courses is returned
     * instead.
     */
    private fun getIcon(context: Context, type: String, theme: String): Drawable? {
        Timber.e( if (theme == "t3") "ic_" + type.lowercase() else "ic_" + type.lowercase() + "_" + theme);
        return try {
            ContextCompat.getDrawable(context, AppUtil.getDrawableResourceIdentifier(context, if (theme == "t3") "ic_" +type.lowercase() else "ic_" + type.lowercase() + "_" + theme))
        } catch (e: Exception){
            ContextCompat.getDrawable(context, AppUtil.getDrawableResourceIdentifier(context, "ic_paid_courses"))
        }
    }

    /**
     * Themes t1, t2 and t4 each get one fixed color whatever the type. Any other theme looks up a
     * per-type name, such as daily_quiz_color_t3, and falls back to t1_tile_color when that lookup
     * throws.
     */
    private fun getDefaultBgColor(context: Context, type: String, theme: String): Int {
        return when (theme) {
            "t1" -> ContextCompat.getColor(context, AppUtil.getColorResourceIdentifier(context, "t1_tile_color"))
            "t2" -> ContextCompat.getColor(context, AppUtil.getColorResourceIdentifier(context, "t2_tile_color"))
            "t4" -> ContextCompat.getColor(context, AppUtil.getColorResourceIdentifier(context, "t4_tile_color"))
            else -> {
                Timber.e("${type}_color_$theme")
                try {
                    ContextCompat.getColor(context, AppUtil.getColorResourceIdentifier(context, "${type}_color_$theme"))
                }catch (e: Exception){
                    ContextCompat.getColor(context, AppUtil.getColorResourceIdentifier(context, "t1_tile_color"))
                }
            }
        }
    }

    /**
     * Both colors go through Color.parseColor, so each must be a valid color string like "#E04DB0"
     * or the call throws. The corner radius is 12 when none is given; otherwise backgroundRadius
     * must parse as a float.
     */
    private fun getGradientBg(
        gradientStartColor: String,
        gradientEndColor: String,
        gradientAngle: String,
        backgroundRadius: String?
    ): Drawable {
        val gradientDrawable = GradientDrawable(
            getOrientation(gradientAngle),
            intArrayOf(Color.parseColor(gradientStartColor), Color.parseColor(gradientEndColor))
        )
        if (AppUtil.isNullOrEmpty(backgroundRadius))
            gradientDrawable.cornerRadius = 12f
        else
            gradientDrawable.cornerRadius = backgroundRadius!!.toFloat()

        return gradientDrawable
    }

    /**
     * A tile without its own image gets the theme icon from getIcon; otherwise Glide loads
     * tile.image. A non-empty imageColor then tints whichever image was loaded.
     */
    fun setImage(imageView: ImageView, context: Context, tile: Tile, theme: String){
        if(AppUtil.isNullOrEmpty(tile.image))
            Glide.with(context).load(getIcon(context, tile.type.lowercase(), theme)).into(imageView)
        else
            Glide.with(context).load(tile.image).into(imageView)
        if (!AppUtil.isNullOrEmpty(tile.imageColor)) imageView.setColorFilter(Color.parseColor(tile.imageColor))
    }

    /**
     * Picks the card fill from four cases. Only backgroundColor set gives that solid color. Only
     * gradientStartColor set gives a gradient that replaces the card's background drawable. Both
     * set, or neither set, gives the theme default. For example, gradientStartColor "#1C658C" with
     * an empty backgroundColor and angle "90" yields a top-to-bottom gradient.
     */
    fun setBackground(cardView: CardView, context: Context, tile: Tile, theme: String){
        if(!(AppUtil.isNullOrEmpty(tile.gradientStartColor) && AppUtil.isNullOrEmpty(tile.backgroundColor)))
            if(AppUtil.isNullOrEmpty(tile.gradientStartColor))
                cardView.setCardBackgroundColor(Color.parseColor(tile.backgroundColor))
            else if(AppUtil.isNullOrEmpty(tile.backgroundColor))
                cardView.background = getGradientBg(tile.gradientStartColor, tile.gradientEndColor, tile.gradientAngle, tile.backgroundRadius)
            else
                cardView.setCardBackgroundColor(getDefaultBgColor(context, tile.type.lowercase(), theme))
        else
            cardView.setCardBackgroundColor(getDefaultBgColor(context, tile.type.lowercase(), theme))
        // With no tile radius, theme t4 gets 100 and every other theme gets 10. A given radius
        // must parse as a float, and it is applied even when a gradient drawable already carries
        // its own corner radius.
        if(AppUtil.isNullOrEmpty(tile.backgroundRadius)) if (theme == "t4") cardView.radius = 100f else cardView.radius = 10f else
            cardView.radius = tile.backgroundRadius.toFloat()
    }

    /**
     * Maps angles in 45-degree steps to orientations. Both "0" and any unlisted value, such as
     * "30", give RIGHT_LEFT.
     */
    private fun getOrientation(angle: String): GradientDrawable.Orientation {
        return when(angle){
            "0" -> GradientDrawable.Orientation.RIGHT_LEFT
            "45" -> GradientDrawable.Orientation.TR_BL
            "90" -> GradientDrawable.Orientation.TOP_BOTTOM
            "135" -> GradientDrawable.Orientation.BR_TL
            "180" -> GradientDrawable.Orientation.BOTTOM_TOP
            "225" -> GradientDrawable.Orientation.BL_TR
            "270" -> GradientDrawable.Orientation.LEFT_RIGHT
            "315" -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.RIGHT_LEFT
        }
    }

    /**
     * Builds eleven tiles from fixed positional values, with the integer argument running from 0
     * to 10. It logs the list as JSON and returns a new mutable list on each call.
     */
    fun generateTile(): MutableList<Tile> {
        val tileList = mutableListOf<Tile>()
        tileList.add(Tile("#6EBF8B", "", "", "", "100", "https://cdn-icons-png.flaticon.com/512/830/830958.png", "#fe015e", 0, "Paid Courses", "PAID_COURSES", ""))
        tileList.add(Tile("#D82148", "", "10", "", "", "https://cdn-icons-png.flaticon.com/512/830/830958.png", "", 1, "Categorized Courses", "CATEGORIZED_COURSES", ""))
        tileList.add(Tile("#151D3B", "", "50", "", "", "https://cdn-icons-png.flaticon.com/512/6235/6235618.png", "", 2, "Featured Courses", "FEATURED_CLASSES", ""))
        tileList.add(Tile("", "100", "#E04DB0", "#FFFA4D", "180", "", "#fe015e", 3, "Free Courses", "FREE_COURSES", ""))
        tileList.add(Tile("", "200", "#1C658C", "#EEEEEE", "90", "", "#fe015e", 4, "Test Series", "TEST_SERIES", ""))
        tileList.add(Tile("#9ADCFF", "", "", "", "", "", "", 5, "Quiz", "DAILY_QUIZ", ""))
        tileList.add(Tile("#FF5959", "", "", "", "", "", "", 6, "STUDY_MATERIAL", "STUDY_MATERIAL", ""))
        tileList.add(Tile("#000957", "", "", "", "", "", "", 7, "CURRENT_AFFAIRS", "CURRENT_AFFAIRS", ""))
        tileList.add(Tile("#6EBF8B", "", "", "", "", "", "#FFA400", 8, "JOB_ALERTS", "JOB_ALERTS", ""))
        tileList.add(Tile("#6EBF8B", "", "", "", "", "", "#FFA400", 9, "PREVIOUS_YEAR", "PREVIOUS_YEAR", ""))
        tileList.add(Tile("", "", "#09009B", "#FFA400", "135", "", "#FFA400", 10, "Notes", "NOTES", ""))
        Timber.e(Gson().toJson(tileList))
        return tileList
    }

}

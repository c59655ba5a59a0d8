/*
 * Shows a list of Tile objects as a RecyclerView grid in one of six layouts, chosen once by the
 * theme number given at construction. Callers push data through differ, whose AsyncListDiffer
 * works out the changes and tells this adapter which rows to update. onCreateViewHolder inflates
 * the layout for the theme. onBindViewHolder sends each holder to its theme's bind method. Each
 * bind method sets the title, its colour and the click handlers, then lets TileHelper fill the
 * image and background using a per-theme tag. Taps reach the listener as the tile's type and
 * title.
 */
package com.tornevo.core.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.databinding.ElementHomeGridBinding
import com.tornevo.core.databinding.ThemeFiveLayoutBinding
import com.tornevo.core.databinding.ThemeFourLayoutBinding
import com.tornevo.core.databinding.ThemeOneLayoutBinding
import com.tornevo.core.databinding.ThemeSixLayoutBinding
import com.tornevo.core.databinding.ThemeTwoLayoutBinding
import com.tornevo.core.model.Tile
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.TileHelper

/**
 * themeType is fixed for the adapter's lifetime, so every row uses the same holder class; changing
 * the theme means building a new adapter.
 */
class NewHomeGridAdapter(
    private val themeType: Int,
    private val listener: NewHomeGridAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the screen that owns the grid, which receives every tile tap.
     */
    interface NewHomeGridAdapterListener {
        /**
         * Receives the tapped tile's type and title as they were when its row was last bound.
         */
        fun tileOnClick(type: String, title: String)
    }

    /**
     * Lazy so the callback exists only once the differ below first asks for it during
     * construction.
     */
    private val diffCallback by lazy {
        object : DiffUtil.ItemCallback<Tile>() {
            /**
             * Tiles with equal type are treated as the same item, so type serves as the identity;
             * two tiles sharing a type would be matched to each other when the list changes.
             */
            override fun areItemsTheSame(oldItem: Tile, newItem: Tile): Boolean {
                return oldItem.type == newItem.type
            }

            /**
             * Relies on Tile's equals; when it returns false for a matched pair, the row is
             * rebound rather than moved or re-inserted.
             */
            override fun areContentsTheSame(oldItem: Tile, newItem: Tile): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The only store of the rows: submitList here diffs old against new on a background thread,
     * then posts the update to this adapter, which is passed as the update target.
     */
    val differ: AsyncListDiffer<Tile> = AsyncListDiffer(this, diffCallback)

    /** The tile layouts' title colour, for a tile that gives none. */
    private val defaultTitleColor = Color.parseColor("#212121")

    /**
     * viewType is ignored because getItemViewType is not overridden, so the theme alone picks the
     * layout; inflating with attachToRoot false leaves attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (themeType) {
            1 -> {
                ThemeOneViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.theme_one_layout,
                        parent,
                        false
                    )
                )
            }

            2 -> {
                ThemeTwoViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.theme_two_layout,
                        parent,
                        false
                    )
                )
            }

            // Theme 3 uses the shared element_home_grid layout rather than a theme_three file.
            3 -> {
                ThemeThreeViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.element_home_grid, parent, false)
                )
            }

            4 -> {
                ThemeFourViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.theme_four_layout,
                        parent,
                        false
                    )
                )
            }

            5 -> {
                ThemeFiveViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.theme_five_layout,
                        parent,
                        false
                    )
                )
            }

            6 -> {
                ThemeSixViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.theme_six_layout,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any theme number outside 1 to 6, such as 0 or 7, falls back to the theme 3
                // layout and holder.
                ThemeThreeViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.element_home_grid, parent, false)
                )
            }
        }
    }

    /**
     * Each holder binds its layout once at creation, so binding methods reach views without
     * repeated lookups.
     */
    inner class ThemeOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ThemeOneLayoutBinding.bind(itemView)
    }

    inner class ThemeTwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ThemeTwoLayoutBinding.bind(itemView)
    }

    inner class ThemeThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ElementHomeGridBinding.bind(itemView)
    }

    inner class ThemeFourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ThemeFourLayoutBinding.bind(itemView)
    }

    inner class ThemeFiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ThemeFiveLayoutBinding.bind(itemView)
    }

    inner class ThemeSixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ThemeSixLayoutBinding.bind(itemView)
    }

    /**
     * Reads from differ.currentList, the same list getItemCount sizes, so position always refers
     * to the list the differ last applied.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]

        // The when needs no else branch, since onCreateViewHolder only ever returns one of these
        // six holder types.
        when (holder) {
            is ThemeOneViewHolder -> {
                bindThemeOne(holder, item)
            }

            is ThemeTwoViewHolder -> {
                bindThemeTwo(holder, item)
            }

            is ThemeThreeViewHolder -> {
                bindThemeThree(holder, item)
            }

            is ThemeFourViewHolder -> {
                bindThemeFour(holder, item)
            }

            is ThemeFiveViewHolder -> {
                bindThemeFive(holder, item)
            }

            is ThemeSixViewHolder -> {
                bindThemeSix(holder, item)
            }
        }
    }

    /**
     * Zero until the first submitList finishes, so an empty grid shows until then.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Every bind method sets all views each time, since recycled holders still carry the previous
     * tile's text, colour and listeners.
     */
    private fun bindThemeOne(holder: ThemeOneViewHolder, item: Tile) {
        holder.binding.apply {
            title.text = item.title

            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // only non-empty values reach it; a tile without one gets the layout's colour back.
            if (!AppUtil.isNullOrEmpty(item.textColor)) {
                title.setTextColor(Color.parseColor(item.textColor))
            } else {
                title.setTextColor(defaultTitleColor)
            }

            // setOnClickListener replaces the old handler, so a recycled row reports only the tile
            // it was just bound to. Root and lytParent both forward the same type and title.
            root.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            lytParent.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            // Taps on the image are routed through root's handler, so they report the same tile as
            // a tap anywhere else on the row.
            image.setOnClickListener { root.performClick() }

            // The tag t1 tells TileHelper which theme the image and background are for; each bind
            // method passes its own tag, t1 to t6.
            TileHelper.setImage(image, root.context, item, "t1")

            TileHelper.setBackground(lytParent, root.context, item, "t1")
        }
    }

    /**
     * Same steps as bindThemeOne, including the empty-colour fallback, with the theme 2 binding
     * and tag t2.
     */
    private fun bindThemeTwo(holder: ThemeTwoViewHolder, item: Tile) {
        holder.binding.apply {
            title.text = item.title

            if (!AppUtil.isNullOrEmpty(item.textColor)) {
                title.setTextColor(Color.parseColor(item.textColor))
            } else {
                title.setTextColor(defaultTitleColor)
            }

            root.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            lytParent.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            image.setOnClickListener { root.performClick() }

            TileHelper.setImage(image, root.context, item, "t2")
            TileHelper.setBackground(lytParent, root.context, item, "t2")
        }
    }

    /**
     * Used both for theme 3 and for any unknown theme number, always with tag t3.
     */
    private fun bindThemeThree(holder: ThemeThreeViewHolder, item: Tile) {
        holder.binding.apply {
            title.text = item.title

            if (!AppUtil.isNullOrEmpty(item.textColor)) {
                title.setTextColor(Color.parseColor(item.textColor))
            } else {
                title.setTextColor(defaultTitleColor)
            }

            root.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            lytParent.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            image.setOnClickListener { root.performClick() }

            TileHelper.setImage(image, root.context, item, "t3")

            TileHelper.setBackground(lytParent, root.context, item, "t3")
        }
    }

    /**
     * Same steps as the other themes, with the theme 4 binding and tag t4.
     */
    private fun bindThemeFour(holder: ThemeFourViewHolder, item: Tile) {
        holder.binding.apply {
            title.text = item.title

            if (!AppUtil.isNullOrEmpty(item.textColor)) {
                title.setTextColor(Color.parseColor(item.textColor))
            } else {
                title.setTextColor(defaultTitleColor)
            }

            root.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            lytParent.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            image.setOnClickListener { root.performClick() }

            TileHelper.setImage(image, root.context, item, "t4")
            TileHelper.setBackground(lytParent, root.context, item, "t4")
        }
    }

    /**
     * Same steps, with the theme 5 binding and tag t5; a non-empty but unparsable textColor still
     * throws from Color.parseColor.
     */
    private fun bindThemeFive(holder: ThemeFiveViewHolder, item: Tile) {
        holder.binding.apply {
            title.text = item.title

            if (!AppUtil.isNullOrEmpty(item.textColor)) {
                title.setTextColor(Color.parseColor(item.textColor))
            } else {
                title.setTextColor(defaultTitleColor)
            }

            root.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            lytParent.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            image.setOnClickListener { root.performClick() }

            TileHelper.setImage(image, root.context, item, "t5")
            TileHelper.setBackground(lytParent, root.context, item, "t5")
        }
    }

    /**
     * Same steps, with the theme 6 binding and tag t6.
     */
    private fun bindThemeSix(holder: ThemeSixViewHolder, item: Tile) {
        holder.binding.apply {
            title.text = item.title

            if (!AppUtil.isNullOrEmpty(item.textColor)) {
                title.setTextColor(Color.parseColor(item.textColor))
            } else {
                title.setTextColor(defaultTitleColor)
            }

            root.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            lytParent.setOnClickListener { listener.tileOnClick(item.type, item.title) }
            image.setOnClickListener { root.performClick() }

            TileHelper.setImage(image, root.context, item, "t6")
            TileHelper.setBackground(lytParent, root.context, item, "t6")
        }
    }
}

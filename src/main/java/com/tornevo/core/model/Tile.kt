package com.tornevo.core.model

/** One tile of the server's tile configuration (TILES_CONFIG); empty strings mean "not set". */
data class Tile(
    val backgroundColor: String,
    val backgroundRadius: String,
    val gradientStartColor: String,
    val gradientEndColor: String,
    val gradientAngle: String,
    val image: String,
    val imageColor: String,
    val id: Int,
    val title: String,
    val type: String,
    val textColor: String
)

/*
 * Holds title, imageUrl and m3uLink, and description and channelCount fall back to placeholder
 * text when omitted.
 */
package com.obtalix.tv.Models

import androidx.annotation.Keep

@Keep
data class PlaylistCard(
    val title: String,
    val imageUrl: String,
    val m3uLink:String,
    val description: String = "Description",  // Default description
    val channelCount: String = "100+"  // Default channel count
)

/*
 * Serializable holder of title, imageUrl, url and groupTitle strings.
 */
package com.obtalix.tv.Models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class M3UItem2(
    val title: String,
    val imageUrl: String,
    val url: String,
    val groupTitle: String
) : Serializable

/*
 * Holds a title, category, imageUrl and videoUrl as plain strings.
 */
package com.obtalix.tv.Models

import androidx.annotation.Keep

@Keep
data class M3UItem(val title: String, val category: String, val imageUrl: String, val videoUrl: String)

/*
 * Gson type token that captures the List-of-PlaylistCard generic type for JSON parsing.
 */
package com.obtalix.tv;

import com.obtalix.tv.Models.PlaylistCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PlaylistCardListType extends TypeToken<List<? extends PlaylistCard>> {
}

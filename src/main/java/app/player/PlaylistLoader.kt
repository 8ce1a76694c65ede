/*
 * Downloads an M3U playlist, parses it, stores the items on the activity and shows its distinct
 * group titles, switching to the main dispatcher only for the UI calls.
 */
package app.player

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.obtalix.tv.PlaylistDetailsActivity
import com.obtalix.tv.PlaylistDetailsActivity.showError
import com.obtalix.tv.PlaylistDetailsActivity.showPlaylist
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPlaylist(url: String, playlistDetailsActivity: PlaylistDetailsActivity, pageContainer: LinearLayout, categoriesView: RecyclerView, loader: ProgressBar): Unit {
        try {
            // The whole response is read into memory and decoded as UTF-8 on the caller's
            // dispatcher, so this network read would block if run on the main thread.
            val playlistContent = URL(url).openStream().use { input -> input.readBytes() }.toString(Charsets.UTF_8)

            val m3uItems = M3uParser.parse(playlistContent)


            playlistDetailsActivity.playlistItems = m3uItems

            // distinct keeps first-seen order, so groups News, Sports, News become News, Sports.
            val groups = m3uItems.map { it.groupTitle }.distinct()

            withContext(Dispatchers.Main) {
                showPlaylist(
                    playlistDetailsActivity,
                    groups,
                    pageContainer,
                    categoriesView,
                    loader
                )
            }
        } catch (e: Exception) {
            // Any failure, from a malformed URL to a read or parse error, ends in showError on the
            // main thread.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                showError(loader, playlistDetailsActivity)
            }
        }
    }

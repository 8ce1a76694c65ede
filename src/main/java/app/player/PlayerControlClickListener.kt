/*
 * Handles clicks on the video player's control buttons, with the integer given at construction
 * choosing the behaviour: close the player, pick tracks, open the URL elsewhere, enter
 * picture-in-picture, copy the URL, or toggle a control lock. Each branch reads or changes state
 * held by the VideoPlayerActivity, such as its player, videoUrl, isLocked flag and handler.
 */
package app.player

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.obtalix.tv.R
import com.obtalix.tv.VideoPlayerActivity
import ui.LockRunnable

class PlayerControlClickListener(private val activity: VideoPlayerActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Playback is stopped before the player is released and the activity finished, and
                // each player call is skipped if the player is null.
                activity.player?.setPlayWhenReady(false)
                activity.player?.release()
                activity.finish()
            }
            1 -> {
                activity.player?.let {
                    // The elvis branch runs only when player is null, because show returns Unit
                    // rather than null.
                    TrackSelectionFragment(it).show(
                        activity.supportFragmentManager,
                        "TrackSelectionDialog"
                    )
                } ?: Toast.makeText(activity, "Player is not initialized", Toast.LENGTH_SHORT)
                    .show()
            }
            2 -> {
                // Only a null URL is rejected here, and the system chooses the app that handles
                // the VIEW intent for the parsed URI.
                activity.videoUrl?.let {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(it))
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, "No app can open this video", Toast.LENGTH_SHORT).show()
                    }
                } ?: Toast.makeText(activity, "Video URL is invalid", Toast.LENGTH_SHORT).show()

            }
            3 -> {
                activity.enterPictureInPictureMode()
            }
            4 -> {
                val url = activity.videoUrl
                // Unlike action 2, an empty string also counts as missing here.
                if (!url.isNullOrEmpty()) {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Video URL", url)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, "Video URL copied to clipboard", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(activity, "Video URL is empty", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Any action outside 0 to 4 lands here and flips the lock: locking hides the
                // player controller, keeps the button visible and posts LockRunnable on the
                // activity handler for 3000 ms later, while unlocking restores the controller.
                val lockButton = activity.btnLock
                val playerView = activity.playerView
                if (activity.isLocked) {
                    playerView.useController = true
                    lockButton.setImageResource(R.drawable.ic_lock_open)
                    activity.isLocked = false
                } else {
                    playerView.useController = false
                    lockButton.setImageResource(R.drawable.ic_lock)
                    lockButton.visibility = View.VISIBLE
                    activity.handler.postDelayed(
                        LockRunnable(lockButton, 2),
                        3000
                    )
                    activity.isLocked = true
                }
            }
        }
    }
}

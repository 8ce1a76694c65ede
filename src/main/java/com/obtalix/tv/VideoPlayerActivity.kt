/*
 * Runs a full-screen, landscape video player on ExoPlayer. onCreate reads a stream URL and a title
 * from the launching intent, attaches listener objects to the buttons and the player view, builds
 * a player whose video track selection is capped below 720p, and chooses a ClearKey DASH, DASH,
 * HLS or progressive source based on the URL text. The playback position is stored in the
 * "VideoPlayerPrefs" preferences under the full URL string: it is read when the source is set up
 * and written in onPause only while the activity is finishing. onResume and onPause switch
 * play-when-ready and the keep-screen-on flag together. onUserLeaveHint enters picture-in-picture
 * on API 26 and up, and onPictureInPictureModeChanged hides or restores the custom control views
 * through hideControls and showControls.
 */
package com.obtalix.tv

import cache.CacheLoader
import app.player.AudioDecoderListener
import app.player.ControllerVisibilityListener
import app.player.PlayerControlClickListener
import app.player.PlayerEventListener
import app.player.PlayerGestureListener
import app.player.PlayerMenuClickListener
import app.player.PlayerTouchListener
import app.player.SystemBarsInsetsListener
import app.player.SystemUiVisibilityListener
import app.player.ViewHideRunnable

import androidx.appcompat.app.AppCompatActivity

import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util

import java.util.HashMap

import kotlin.jvm.internal.Ref

class VideoPlayerActivity : AppCompatActivity() {

    lateinit var playerView: PlayerView
    lateinit var btnAspectRatio: TextView
    lateinit var btnSettings: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var titleName: TextView
    lateinit var layerBlack: LinearLayout
    lateinit var closeImg: ImageView
    lateinit var downBtn: ImageView
    lateinit var copyBtn: ImageView
    lateinit var settingS: ScrollView
    lateinit var expandableListView: ExpandableListView
    lateinit var btnLock: ImageView
    @JvmField
    var player: ExoPlayer? = null
    var trackSelector: DefaultTrackSelector? = null
    lateinit var pipIcon: ImageButton
    var videoUrl: String? = null
    @JvmField
    var audioManager: AudioManager? = null
    @JvmField
    var maxVolume = 0
    @JvmField
    var currentVolume = 0
    lateinit var gestureDetector: GestureDetector
    @JvmField
    var isLocked = false // Flag to track the lock state
    @JvmField
    var brightness = 0.5f
    @JvmField
    val dragSensitivity = 0.4f
    /**
     * Bound to the main looper, so anything posted here, including controllerHide, runs on the UI
     * thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    // Hides the controller; scheduleControllerHide posts it again on each call.
    private val controllerHide = Runnable { playerView.b() }

    /**
     * Called from onCreate and again from onResume, because the system bars can come back while
     * the activity is in the background. On API 30 and up it goes through WindowInsetsController.
     * Older releases use the deprecated immersive-sticky systemUiVisibility flags.
     */
    fun applyFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController: WindowInsetsController? = window.insetsController
            windowInsetsController?.let {
                // Hide the status and navigation bars
                it.hide(WindowInsets.Type.systemBars())

                // With this behavior, swiping from an edge shows the bars only for a short time,
                // and then they hide again without the activity having to act.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            // Apply a listener to handle layout and UI updates if needed
            window.decorView.setOnApplyWindowInsetsListener(SystemBarsInsetsListener())
        } else {
            // Handle older versions below Android 11
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

            // Handle visibility change
            window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_player)
        // The status bar is painted black, and on API 28 and up the window may lay out into
        // display cutouts on the short edges. The sensor-landscape orientation lets the device
        // rotate between the two landscape sides only.
        window.statusBarColor = Color.BLACK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        applyFullscreen()

        playerView = findViewById(R.id.player_view)
        progressBar = findViewById(R.id.video_progress_bar)
        btnAspectRatio = findViewById(R.id.btn_aspect_ratio)
        btnSettings = findViewById(R.id.btn_settings)
        titleName = findViewById(R.id.exo_title)
        layerBlack = findViewById(R.id.layerBlack)
        downBtn = findViewById(R.id.exo_download)
        copyBtn = findViewById(R.id.exo_copy)
        settingS = findViewById(R.id.settingId)
        // settingS starts out visible and is raised above its siblings, so it draws over the
        // player view.
        settingS.visibility = View.VISIBLE
        expandableListView = findViewById(R.id.expandableMenu)
        btnLock = findViewById(R.id.btn_lock)
        findViewById<ImageView>(R.id.btn_lock)
        settingS.bringToFront()
        closeImg = findViewById(R.id.exo_back)
        // Stream URL from the "videoUrl1" extra. It may carry a "|LicenseURL=" suffix that is
        // split off further down.
        videoUrl = intent.getStringExtra("videoUrl1")
        pipIcon = findViewById(R.id.exo_pip)
        val title = intent.getStringExtra("titleName")
        val titleMatch = findViewById<TextView>(R.id.exo_title)
        titleMatch.text = title

        // Initialize AudioManager
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        gestureDetector = GestureDetector(this, PlayerGestureListener(this, 1))
        playerView.setOnTouchListener(PlayerTouchListener(this, 1))

        // The click and touch listeners are attached before the URL check, so they are already in
        // place even when the activity finishes at once because the URL is missing.
        downBtn.setOnClickListener(PlayerControlClickListener(this, 2))
        pipIcon.setOnClickListener(PlayerControlClickListener(this, 3))
        copyBtn.setOnClickListener(PlayerControlClickListener(this, 4))
        btnLock.setOnClickListener(PlayerControlClickListener(this, 5))
        closeImg.setOnClickListener(PlayerControlClickListener(this, 0))

        // A null or empty URL shows a toast and finishes the activity. The return skips the player
        // setup, so player stays null for the rest of the lifecycle.
        if (videoUrl.isNullOrEmpty()) {
            Toast.makeText(this, "Invalid video URL", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Aspect ratio toggle, starting at "Fit"
        val aspectRatioButton = findViewById<TextView>(R.id.btn_aspect_ratio)
        // A mutable int holder shared with the aspect-ratio listener, so the chosen mode survives
        // across clicks. It starts at 0, which matches the "Fit" label.
        val aspectRatioMode = Ref.IntRef()
        aspectRatioButton.text = "Fit"
        aspectRatioButton.setOnClickListener(
            PlayerMenuClickListener(aspectRatioMode, aspectRatioButton, this, 2)
        )

        // Set track selector parameters
        trackSelector = DefaultTrackSelector(this)
        // Track selection skips video tracks wider than 1279 or taller than 719 pixels. For
        // example, a 1280x720 rendition is left out, while 854x480 stays eligible.
        trackSelector!!.parameters = trackSelector!!.buildUponParameters()
            .setMaxVideoSize(1279, 719)
            .build()

        // Renderer factory and player setup
        val renderersFactory = DefaultRenderersFactory(this).setExtensionRendererMode(2)
        val audioAttributes = AudioAttributes(3, 0, 1, 1, 0)

        val releasableExoPlayer = ExoPlayer.Builder(this).apply {
            setRendererProvider { renderersFactory }
            val selector = trackSelector!!
            setTrackSelectorProvider { selector }
        }.build()

        releasableExoPlayer.setAttributes(audioAttributes)
        releasableExoPlayer.prepare()

        // If the freshly built player is not yet ready, its controller is made visible. The player
        // is then stored in the field, prepared again and set to play before any media source is
        // attached.
        if (!releasableExoPlayer.isReady) {
            releasableExoPlayer.controller.setVisible(true)
        }
        player = releasableExoPlayer
        player!!.prepare()
        player!!.play()
        playerView.setPlayer(player)


        val dataSourceFactory = DefaultHttpDataSource.Factory()
        dataSourceFactory.enabled= true

        // For "a.mpd|LicenseURL=k", streamUrl is "a.mpd" and licenseUrl is "k". Without the
        // marker, parts has one element and licenseUrl is null.
        val parts = videoUrl!!.split("|LicenseURL=")
        val streamUrl = parts[0]
        val licenseUrl: String? = if (parts.size > 1) parts[1] else null

        var mediaSource: MediaSource? = null
        // Any URL that carries a license suffix is built as a DASH source with ClearKey DRM,
        // whatever its extension, and this check runs before the extension checks.
        if (licenseUrl != null) {
            val drmLicenseUrl = Uri.parse(licenseUrl)
            val drmConfig: MediaItem.DrmConfiguration = MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID)
                .setLicenseUri(drmLicenseUrl)
                .build()

            val mediaItem = MediaItem.Builder()
                .setUri(streamUrl)
                .setDrmConfiguration(drmConfig)
                .build()

            val mediaFactory = DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            mediaSource = mediaFactory
        } else if (streamUrl.contains(".mpd", true)) {
            if (streamUrl.contains("|LicenseURL=")) {
                val parts = streamUrl.split("|LicenseURL=")

                // Extract the DASH video URL and the license URL
                val dashUrl = parts[0]
                val licensedashUrl: String = parts[1]
                val drmCallback = HttpMediaDrmCallback(licensedashUrl, false, dataSourceFactory)
                val keyRequestProperties = HashMap<String, String>()
                val drmSessionManager: DrmSessionManager = DefaultDrmSessionManager(
                    C.WIDEVINE_UUID,
                    drmCallback,
                    keyRequestProperties,
                    false,
                    IntArray(0),
                    false,
                    DefaultLoadErrorHandlingPolicy(5)
                )
                val dashMediaSourceFactory =
                    DashMediaSource.Factory(dataSourceFactory).setDrmSessionManagerProvider {
                        drmSessionManager
                    }

                val mediaItemDash =
                    MediaItem.Builder()
                        .setUri(Uri.parse(dashUrl))
                        .build()

                mediaSource = dashMediaSourceFactory
                    .createMediaSource(mediaItemDash)
            } else {
                // A plain DASH source with no DRM session configured.
                mediaSource = DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(streamUrl))
            }
        } else if (streamUrl.contains(".m3u8", true)) {
            // HLS for any URL containing ".m3u8", fetched through the same HTTP data source
            // factory.
            mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(streamUrl))
        } else {
            // Default for MP4 or other progressive formats
            val upstreamFactory = DefaultDataSource.Factory(
                this,
                dataSourceFactory,
            )
            // In the progressive branch, the extractors factory is wrapped in CacheLoader and
            // passed to ProgressiveMediaSource together with the default upstream data source and
            // a load-error policy built with 5.
            val db = DefaultExtractorsFactory()
            val cacheDataSourceFactory = CacheLoader(db)
            val drmLock = Any()
            val loadPolicy = DefaultLoadErrorHandlingPolicy(5)
            val mediaItem = MediaItem.fromUri(streamUrl)
            // Throws IllegalStateException when the item has no localConfiguration, before the !! on the
            // next line.
            checkNotNull(mediaItem.localConfiguration)
            val drmConfig = mediaItem.localConfiguration!!.drmConfiguration
            val manager: DrmSessionManager
            // A DRM session manager is built only on API 18 and up, and only when the item carries
            // a drmConfig. Otherwise the source gets DRM_UNSUPPORTED.
            if (drmConfig != null && Util.SDK_INT >= 18) {
                synchronized(drmLock) {
                    val created: DefaultDrmSessionManager? =
                        if (!drmConfig.equals(null)) DefaultDrmSessionManagerProvider.createManager(drmConfig) else null
                    manager = created!!
                }
            } else {
                manager = DrmSessionManager.DRM_UNSUPPORTED
            }
            mediaSource = ProgressiveMediaSource(
                mediaItem,
                upstreamFactory,
                cacheDataSourceFactory,
                manager,
                loadPolicy
            )
        }

        // Play the video
        player?.let { player ->
            player.setMediaSource(mediaSource)
            player.prepareSource()

            // Retrieve the last playback position from SharedPreferences
            val sharedPreferences = getSharedPreferences("VideoPlayerPrefs", MODE_PRIVATE)
            // Reads the position that onPause stored under the full videoUrl, license suffix
            // included. It returns 0 when nothing has been saved for this exact string.
            val startPosition = sharedPreferences.getLong(videoUrl, 0L)

            // Restore the saved playback position
            player.seekTo(5, startPosition)

            // Ensure the video starts playing
            player.setPlayWhenReady(true)

            // The player and controller-visibility listeners are attached only when player is
            // non-null. They receive this activity so they can reach its public fields and
            // methods.
            player.addListener(PlayerEventListener(this, 1))

            playerView.setControllerVisibilityListener(ControllerVisibilityListener(this, 1))
        }
        player?.addAnalyticsListener(AudioDecoderListener(1))

        // Attached after the early return, so the settings button gets its listener only when the
        // URL is valid.
        btnSettings.setOnClickListener(PlayerControlClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player and then clearing the field turns any later player?. call, such as
        // in onPause or in the PiP callback, into a no-op.
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        // The position is saved only while the activity is finishing. Leaving it in the background
        // does not save it, so a reopened URL resumes from the last close. A null player saves 0.
        if (isFinishing) {
            // Save the current playback position to SharedPreferences
            val sharedPreferences = getSharedPreferences("VideoPlayerPrefs", MODE_PRIVATE)
            with(sharedPreferences.edit()) {
                putLong(videoUrl!!, player?.currentPosition ?: 0L)
                apply()
            }
        }
        // Pausing here and clearing keep-screen-on undoes what onResume sets, so the screen may
        // turn off while the activity is not in the foreground.
        player?.setPlayWhenReady(false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // On entering PiP, all custom controls are hidden and playback is kept running. On leaving
        // PiP, the controls are shown and playback is paused.
        if (isInPictureInPictureMode) {
            hideControls()
            playerView.b()
            player?.setPlayWhenReady(true)
        } else {
            // Handle transition from PiP to full-screen mode
            showControls()
            player?.setPlayWhenReady(false)
            // When the lock is on, the controls that showControls just made visible are hidden
            // again, including the lock button itself.
            if (isLocked) {
                playerView.b()
                hideControls()
                btnLock.visibility = View.GONE
            }else{
                playerView.g(playerView.f())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyFullscreen()
        // Pairs with onPause: playback resumes, and the screen is kept on while the activity is in
        // the foreground.
        player?.setPlayWhenReady(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // On API 26 and up, leaving by the home action keeps playback running and enters PiP. The
        // aspect ratio comes from the current view size, so a 1920x1080 view requests a 1920:1080
        // window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player?.setPlayWhenReady(true)
            enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(playerView.width, playerView.height)).build(),
            )
        }
    }

    /**
     * hideControls and showControls toggle the same ten views. pipIcon and progressBar are left
     * alone by both.
     */
    fun hideControls() {
        btnAspectRatio.visibility = View.GONE
        btnSettings.visibility = View.GONE
        titleName.visibility = View.GONE
        layerBlack.visibility = View.GONE
        closeImg.visibility = View.GONE
        downBtn.visibility = View.GONE
        copyBtn.visibility = View.GONE
        settingS.visibility = View.GONE
        expandableListView.visibility = View.GONE
        btnLock.visibility = View.GONE
    }

    fun showControls() {
        btnAspectRatio.visibility = View.VISIBLE
        btnSettings.visibility = View.VISIBLE
        titleName.visibility = View.VISIBLE
        layerBlack.visibility = View.VISIBLE
        closeImg.visibility = View.VISIBLE
        downBtn.visibility = View.VISIBLE
        copyBtn.visibility = View.VISIBLE
        settingS.visibility = View.VISIBLE
        expandableListView.visibility = View.VISIBLE
        btnLock.visibility = View.VISIBLE
    }

    /** Hides the controller 3 s from now, in place of a hide still pending. */
    fun scheduleControllerHide() {
        // Removing the callback first leaves at most one hide pending. For example, calls at 0 s
        // and at 2 s hide the controller at 5 s, not at 3 s.
        handler.removeCallbacks(controllerHide)
        handler.postDelayed(controllerHide, 3000)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun showFadingText(view: TextView, text: String) {
            // The view is made visible, and its alpha is animated to 1 over 500 ms. A
            // ViewHideRunnable built with the view and 9 runs as the end action, even when the
            // alpha was already 1.
            view.text = text
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .setDuration(500)
                .withEndAction(ViewHideRunnable(view, 9))
                .start()
        }
    }
}

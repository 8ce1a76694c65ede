/*
 * Plays one video stream full screen in landscape, taking its address and optional extras from the
 * launching intent and choosing a DASH, HLS or progressive source for an ExoPlayer. onCreate finds
 * the views and attaches listener objects, each given this activity and an int argument. It then
 * builds the player with a track selector capped at 1279 by 719, parses the "|"-separated address
 * and attaches the media source. The lifecycle callbacks pause playback when the activity leaves
 * the screen unless it is in picture-in-picture, resume it on return, keep the screen on while
 * resumed and release the player on destroy. Overlay controls are shown and hidden as one group,
 * and isLocked decides which of them come back after picture-in-picture.
 */
package com.obtalix.tv

import cache.CacheLoader
import logging.Logger
import app.player.ControllerVisibilityListener
import app.player.PlayerClickListener
import app.player.PlayerEventListener
import app.player.PlayerGestureListener
import app.player.PlayerMenuClickListener
import app.player.PlayerTouchListener
import app.player.AudioDecoderListener
import app.player.ViewHideRunnable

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
import android.view.WindowManager
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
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

import androidx.appcompat.app.AppCompatActivity

import kotlin.jvm.internal.Ref

class ExoPlayerActivity : AppCompatActivity() {

    lateinit var playerView: PlayerView
    private lateinit var btnAspectRatio: TextView
    private lateinit var btnSettings: ImageView
    lateinit var progressBar: ProgressBar
    private lateinit var titleName: TextView
    private lateinit var layerBlack: LinearLayout
    private lateinit var closeImg: ImageView
    private lateinit var settingS: ScrollView
    private lateinit var expandableListView: ExpandableListView
    lateinit var lockButton: ImageView
    /**
     * Null before onCreate builds it, after onDestroy releases it, and for good if onCreate
     * returns early, so every use of this field goes through ?.
     */
    @JvmField
    var player: ExoPlayer? = null
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Raw "videoUrl1" intent extra: the stream address, optionally followed by |key=value extras
     * that onCreate splits off.
     */
    private var videoUrl: String? = null
    /**
     * Main-looper handler, so the controller hide posted by scheduleControllerHide runs on the UI
     * thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private lateinit var pipIcon: ImageButton

    @JvmField
    var audioManager: AudioManager? = null
    @JvmField
    var maxVolume: Int = 0
    @JvmField
    var currentVolume: Int = 0
    @JvmField
    var brightness = 0.5f // Default brightness

    lateinit var gestureDetector: GestureDetector

    @JvmField
    val dragSensitivity = 0.4f

    // Hides the controller; scheduleControllerHide posts it again on each call.
    private val controllerHide = Runnable { playerView.b() }

    /**
     * Sets the immersive-sticky full-screen flags first. On API 30 and up, the insets controller
     * also hides the system bars. Below API 30, the else branch reassigns the flags to the shorter
     * set of three, which replaces the layout flags set just above.
     */
    fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // Hide status bar and navigation bar (modern way)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Read when leaving picture-in-picture: true brings back only the lock button and leaves the
     * other overlay views hidden.
     */
    @JvmField
    var isLocked = false; // Lock state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exo_player)
        // The system bars are hidden once directly below and again 100 ms later through this
        // separate main-looper handler.
        val mRunnable = Runnable {
            hideSystemUi()
        }
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(mRunnable, 100)
        window.statusBarColor = Color.BLACK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        // Landscape in either direction, following the sensor.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        hideSystemUi()
        playerView = findViewById(R.id.playerView)
        progressBar = findViewById(R.id.progressBar)
        btnAspectRatio = findViewById(R.id.btn_speed)
        btnSettings = findViewById(R.id.btn_pip)
        titleName = findViewById(R.id.title_name)
        layerBlack = findViewById(R.id.linearLayer)
        settingS = findViewById(R.id.settingsScrollView)
        settingS.visibility = View.VISIBLE
        expandableListView = findViewById(R.id.expandableListView)
        lockButton = findViewById(R.id.lockButton)
        val lockImage = findViewById<ImageView>(R.id.lockButton)
        settingS.bringToFront()
        pipIcon = findViewById(R.id.btn_settings)
        closeImg = findViewById(R.id.closeImage)

        // A missing "title" extra sets a null text, which the TextView shows as empty.
        videoUrl = intent.getStringExtra("videoUrl1")
        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.title_name).text = title
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        // The same PlayerClickListener class serves four buttons with the values 0 to 3; value 3
        // is attached at the end of onCreate.
        gestureDetector = GestureDetector(this, PlayerGestureListener(this, 0))
        playerView.setOnTouchListener(PlayerTouchListener(this, 0))
        pipIcon.setOnClickListener(PlayerClickListener(this, 0))

        lockButton.setOnClickListener(PlayerClickListener(this, 1))
        closeImg.setOnClickListener(PlayerClickListener(this, 2))

        // Listeners are already attached at this point, but returning here means no player is
        // built, so player stays null and onDestroy's release does nothing.
        if (videoUrl.isNullOrEmpty()) {
            Toast.makeText(this, "Invalid video URL", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val videoUrlString: String = videoUrl!!
        // Button to change aspect ratio
        val nTextView = findViewById<View>(R.id.btn_speed) as TextView

        // Mutable state shared with the aspect ratio click listener
        val minAspect = Ref.IntRef()

        // The label starts as "Fit" while minAspect.element starts at 0; the listener receives
        // both along with this activity.
        nTextView.text = "Fit"
        nTextView.setOnClickListener(PlayerMenuClickListener(minAspect, nTextView, this, 0))

        trackSelector = DefaultTrackSelector(this)

        // The cap is written into the selector's parameters before the player is built, so a
        // 1280x720 or larger track is passed over when a smaller one exists.
        val parametersBuilder = trackSelector.buildUponParameters()
        parametersBuilder.setMaxVideoSize(1279, 719)
        trackSelector.parameters = parametersBuilder.build()

        val renderersFactory = DefaultRenderersFactory(this).setExtensionRendererMode(2)
        val customMediaSourc = AudioAttributes(3, 0, 1, 1, 0)

        // The providers hand back the factory and selector configured above, so the size cap
        // applies to this player.
        val builder = ExoPlayer.Builder(this)
        builder.setRendererProvider { renderersFactory }
        builder.setTrackSelectorProvider { trackSelector }

        val exoPlayer = builder.build().apply {
            setAttributes(customMediaSourc)
            prepare()
            if (!isReady) {
                controller.setVisible(true)
            }
        }
        // Stored in the field so the lifecycle callbacks and the listeners given this activity
        // reach the same instance.
        player = exoPlayer
        exoPlayer.prepare()
        exoPlayer.play()
        playerView.player = player

        // Example: "stream.m3u8|http-user-agent=UA|cookie=k=v" gives the address "stream.m3u8",
        // the user agent "UA" and the cookie "k=v". substringAfter cuts only at the first "=", so
        // the "=" inside the cookie value is kept.
        val parts = videoUrlString.split("|")
        var licenseUrl: String? = null
        var userAgent: String? = null
        var cookie: String? = null

        // Only parts after the address are read. An unknown key is ignored, a repeated key keeps
        // its last value, and keys match case-sensitively.
        for (part in parts.drop(1)) {
            when {
                part.startsWith("LicenseURL=") -> licenseUrl = part.substringAfter("LicenseURL=").trim()
                part.startsWith("http-user-agent=") -> userAgent = part.substringAfter("http-user-agent=").trim()
                part.startsWith("cookie=") -> cookie = part.substringAfter("cookie=").trim()
            }
        }

        var parsedVideoUrl = parts[0].trim()
        // The cookie value never reaches the log, only "<hidden>" or null.
        Logger.debug("ExoPlayer", "Extracted Data -> URL: $parsedVideoUrl, License: $licenseUrl, User-Agent: $userAgent, Cookie: ${if (cookie != null) "<hidden>" else null}")

        var mediaSource: MediaSource?

        Logger.debug("ExoPlayer", "Parsed URL: $parsedVideoUrl")
        Logger.debug("ExoPlayer", "License URL: $licenseUrl")
        Logger.debug("ExoPlayer", "Custom User-Agent: $userAgent")
        Logger.debug("ExoPlayer", "Cookie Header: ${if (cookie != null) "<hidden>" else null}")

        // The same map is copied into the DRM builder below, so with a license URL it holds the
        // headers for both uses.
        val newRequestProperties = mutableMapOf<String, String>()
        val dataSource = DefaultHttpDataSource.Factory().apply {
            enabled = true

            userAgent?.let { newRequestProperties["User-Agent"] = it }
            cookie?.let { newRequestProperties["Cookie"] = it }

            // With neither a user agent nor a cookie, the factory's own request properties are
            // left as they are. Otherwise they are cleared and refilled under a lock on that
            // object.
            if (newRequestProperties.isNotEmpty()) {
                val requestProperties = a
                synchronized(requestProperties) {
                    requestProperties.b = null
                    requestProperties.a.clear()
                    requestProperties.a.putAll(newRequestProperties)
                }
            }
        }


        // Any LicenseURL extra makes the stream DASH with the ClearKey scheme, whatever the
        // address ends with.
        if (licenseUrl != null) {
            val drmConfigurationBuilder = MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID)
            drmConfigurationBuilder.setLicenseUri(Uri.parse(licenseUrl))
            drmConfigurationBuilder.g = ImmutableList.copyOf(ImmutableList.of(2, 1))
            drmConfigurationBuilder.c = ImmutableMap.copyOf(newRequestProperties)
            val drmConfiguration = drmConfigurationBuilder.build()
            val uri = Uri.parse(parsedVideoUrl)

            // The media item carries the DRM configuration
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setDrmConfiguration(drmConfiguration)
                .build()

            mediaSource = DashMediaSource.Factory(dataSource).createMediaSource(mediaItem)
        } else {
            // Looks for a user agent still inside the address text. When one is found, the address
            // is cut before "|http-user-agent=", and the value is only logged, not added to the
            // request headers.
            val iFdClient = Regex("http-user-agent=([^|]*)").find(parsedVideoUrl)
            iFdClient?.let {
                val clean = it.groupValues[1] // Extract user agent
                parsedVideoUrl = parsedVideoUrl.substringBefore("|http-user-agent=")
                Logger.debug("ExoPlayer", "Extracted User-Agent: $clean")
            }

            // The extension is matched on the address without its query string, in any case, so
            // ".M3U8" and ".m3u8?token=1" are HLS too.
            val path = parsedVideoUrl.substringBefore('?').lowercase()
            // Checked in order: ".mpd" goes to DASH, while ".m3u8" and also ".php" go to HLS. For
            // example, "video.php?id=7" is played as HLS, and anything else is progressive.
            mediaSource = when {
                path.endsWith(".mpd") -> {
                    Logger.debug("ExoPlayer", "Creating DASH Media Source")
                    DashMediaSource.Factory(dataSource).createMediaSource(
                        MediaItem.fromUri(parsedVideoUrl)
                    ) // Full URL
                }

                path.endsWith(".m3u8") -> {
                    Logger.debug("ExoPlayer", "Creating HLS Media Source")
                    HlsMediaSource.Factory(dataSource).createMediaSource(
                        MediaItem.fromUri(parsedVideoUrl))
                }
                path.endsWith(".php") -> {
                    Logger.debug("ExoPlayer", "Creating Media Source")
                    HlsMediaSource.Factory(dataSource).createMediaSource(
                        MediaItem.fromUri(parsedVideoUrl)
                    )
                }
                else -> {
                    Logger.debug("ExoPlayer", "Creating Progressive Media Source")

                    // Wraps the HTTP factory so that file and content URIs can also be read, while
                    // http and https requests still go through it with the headers set above.
                    val factory = DefaultDataSource.Factory(this, dataSource)

                    val extractorsFactory = DefaultExtractorsFactory()
                    val extractorFactory = CacheLoader(extractorsFactory)
                    val drmSessionManagerProvider = DefaultDrmSessionManagerProvider(14)
                    val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(5)
                    val mediaItem = MediaItem.fromUri(parsedVideoUrl)
                    // Asserts that the item has a local configuration; an item built from a URI
                    // always has one, so this does not throw here.
                    mediaItem.localConfiguration!!

                    ProgressiveMediaSource(
                        mediaItem, factory, extractorFactory,
                        drmSessionManagerProvider.get(mediaItem), loadErrorHandlingPolicy
                    )
                }
            }
        }

        // Runs only when a player exists. The media source replaces anything set before, and the
        // event, controller-visibility and analytics listeners are attached after it.
        player?.apply {
            setMediaSource(mediaSource)
            prepareSource()
            setPlayWhenReady(true)

            addListener(PlayerEventListener(this@ExoPlayerActivity, 0))
            playerView.setControllerVisibilityListener(ControllerVisibilityListener(this@ExoPlayerActivity, 0))
            val analyticsListener = AudioDecoderListener(0)
            addAnalyticsListener(analyticsListener)
        }

        // Attached last, after playback is configured; this is the fourth use of
        // PlayerClickListener.
        btnSettings.setOnClickListener(PlayerClickListener(this, 3))
    }

    /**
     * Releasing the player and then nulling the field turns later player?. calls into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * In picture-in-picture the activity is paused but still shown, so playback continues;
     * otherwise it stops. The keep-screen-on flag is cleared in both cases and set again in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        if (!isInPictureInPictureMode) {
            player?.setPlayWhenReady(false)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // Entering picture-in-picture hides every overlay view and forces playback on.
        if (isInPictureInPictureMode) {
            // Hide all controls when entering PiP mode
            hideControls()
            playerView.b()

            player?.setPlayWhenReady(true)

        } else {
            // Show controls when exiting PiP mode
            showControls()

            // On leaving, every overlay view is shown first, and when the screen is locked all but
            // the lock button are hidden again. In both branches the final setPlayWhenReady(false)
            // leaves playback paused.
            if (isLocked) {
                // Hide controls if locked
                playerView.b()
                hideControls()
                lockButton.visibility = View.VISIBLE
                player?.setPlayWhenReady(false)
            } else {

               playerView.g(playerView.f())
            }

            player?.setPlayWhenReady(false)

        }
    }

    /**
     * Counterpart of onPause: it hides the system bars again, resumes playback outside
     * picture-in-picture and keeps the screen on.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUi()

        if (!isInPictureInPictureMode) {
            player?.setPlayWhenReady(true)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * On API 26 and up the activity enters picture-in-picture shaped like the player view at that
     * moment, so 1920 by 1080 gives 16:9; below API 26 nothing happens.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player?.setPlayWhenReady(true)

            // Build the PiP params with the desired aspect ratio
            val builder = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(playerView.width, playerView.height))

            // Enter PiP mode
            enterPictureInPictureMode(builder.build())
        }
    }

    /**
     * Hides exactly the eight views that showControls shows; the player view and the progress bar
     * are not touched.
     */
    fun hideControls() {
        btnAspectRatio.visibility = View.GONE
        btnSettings.visibility = View.GONE
        titleName.visibility = View.GONE
        layerBlack.visibility = View.GONE
        closeImg.visibility = View.GONE
        settingS.visibility = View.GONE
        expandableListView.visibility = View.GONE
        lockButton.visibility = View.GONE
    }

    fun showControls() {
        btnAspectRatio.visibility = View.VISIBLE
        btnSettings.visibility = View.VISIBLE
        titleName.visibility = View.VISIBLE
        layerBlack.visibility = View.VISIBLE
        closeImg.visibility = View.VISIBLE
        settingS.visibility = View.VISIBLE
        expandableListView.visibility = View.VISIBLE
        lockButton.visibility = View.VISIBLE
    }

    /** Hides the controller 3 s from now, in place of a hide still pending. */
    fun scheduleControllerHide() {
        // Removing first keeps at most one hide pending: calls at 0 s and 2 s give a single hide
        // at 5 s.
        handler.removeCallbacks(controllerHide)
        handler.postDelayed(controllerHide, 3000)
    }

    companion object {
        const val initialMode = 0

        // Function to display fading text
        @JvmStatic
        fun showFadingText(textView: TextView, text: String) {
            // The text becomes visible and its alpha animates to 1 over 500 ms, after which
            // ViewHideRunnable runs with the view and 3. If alpha is already 1, the animation only
            // waits out the 500 ms.
            textView.text = text
            textView.visibility = View.VISIBLE
            textView.animate().alpha(1f).setDuration(500).withEndAction(ViewHideRunnable(textView, 3)).start()
        }
    }
}

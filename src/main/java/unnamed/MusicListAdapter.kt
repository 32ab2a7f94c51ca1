/*
 * Drives a RecyclerView that shows one header row followed by the entries of musicList, so list
 * index i is drawn at adapter position i + 1. Binding chooses each row's icon, selected marker and
 * Lottie "playing" animation from selectedMusic, the item's download state and the player reached
 * through MusicEventBus. Tapping a playable row updates MusicDataManager and posts a
 * MusicPlayRequest on the bus. Tapping an undownloaded row checks the network, builds a
 * MusicDownloadDialog by hand, starts a DownloadTask through SingleDownloader and then shows the
 * dialog.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import java.io.File
import java.util.Objects
import strong.vibrator.massage.vibration.forwomen.R
import strong.vibrator.massage.vibration.forwomen.music.MusicDownloadDialog

/**
 * The context is used for inflation, Glide, download checks and toasts, and the download dialog
 * opens only when it is a live Activity.
 */
class MusicListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers replace or fill this list directly; nothing here calls notifyDataSetChanged when it
     * changes.
     */
    @JvmField
    var musicList: MutableList<MusicItem> = ArrayList()
    /**
     * Compared with list items by equality when binding, and set only by a click on a playable
     * row.
     */
    @JvmField
    var selectedMusic: MusicItem? = null

    override fun getItemCount(): Int {
        // One extra row for the header, e.g. 5 songs give 6 rows at positions 0 to 5.
        return (musicList?.size ?: 0) + 1 // +1 for header
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position uses the music layout.
        return if (position == 0) 0 else 1 // 0: header, 1: music item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_music_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_music, parent, false)
            MusicViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header needs no per-position data, so binding stops here.
        if (position == 0) {
            // Header bind (if needed)
            return
        }
        if (holder is MusicViewHolder) {
            // Maps the adapter position back to a list index and returns null rather than throwing
            // when the list has shrunk since layout.
            val musicItem =
                if (musicList != null && musicList.size >= 1 && position - 1 >= 0 && position - 1 < musicList.size) musicList.get(
                    position - 1
                ) else null
            // A null item leaves the recycled holder showing whatever it was last bound to.
            musicItem ?: return
            // Load cover image from asset folder
            Glide.with(context)
                .load("file:///android_asset/cover/" + musicItem.coverFileName)
                .into(holder.coverImage)

            // Set title
            holder.titleText.text = musicItem.name

            // Handle selected state
            holder.selectedIndicator.isSelected = false

            // Handle status icon
            holder.statusIcon.visibility = View.GONE
            // Holders are reused, so the visibility and the running animation from an earlier bind
            // must be cleared before this row's state is applied.
            holder.playingAnimation.visibility = View.GONE
            holder.playingAnimation.cancelAnimation()

            // Position 1, the first song, is treated as playable without checking whether it was
            // downloaded.
            if (position == 1 || musicItem.isDownloaded(context)) {
                // Only the selected playable row gets the visible icon and the selected marker;
                // other playable rows keep both hidden.
                if (musicItem == selectedMusic) {
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(R.drawable.paused)
                    holder.selectedIndicator.isSelected = true
                    // The first song can be selected but never shows the playing animation.
                    if (position != 1) {
                        val musicEventBus: MusicEventBus = MusicEventBus.getInstance()
                        // Only show the animation while this item is the one currently playing
                        var isPlaying: Boolean? = null
                        val busContext = musicEventBus.context
                        if (busContext != null) {
                            val req =
                                MusicPlayRequest(busContext, musicItem)
                            val playService = musicEventBus.playService
                            if (playService != null) {
                                val player = playService.player
                                // This compares a freshly built request with the player's current
                                // one, so it depends on MusicPlayRequest equality, not
                                // identity. isPlaying stays null when the bus has no context or
                                // service, and only true shows the animation.
                                isPlaying = player != null && req == player.currentRequest && player.playing
                            }
                        }
                        // A false or null result leaves the animation hidden and cancelled from
                        // the reset above.
                        if (isPlaying == true) {
                            holder.playingAnimation.visibility = View.VISIBLE
                            holder.playingAnimation.playAnimation()
                        }
                    }
                }
            } else {
                // Rows that still need downloading always show this icon, whatever the selection.
                holder.statusIcon.visibility = View.VISIBLE
                holder.statusIcon.setImageResource(R.drawable.pause)
            }

            // Set click listener
            val clicked = musicItem
            // A new listener is set on every bind, and it captures this bind's position, so the
            // position-1 check below uses the value from when the row was last bound.
            holder.itemView.setOnClickListener(object : ClickListener() {
                override fun onSingleClick(view: View) {
                    // Uses the same playable test as binding, so a row that finished downloading
                    // after binding becomes playable on click.
                    if (position == 1 || clicked.isDownloaded(context)) {
                        selectedMusic = clicked
                        // selectedMusic was just assigned, so this step stores the clicked item as
                        // the data manager's current item.
                        val dataManager: MusicDataManager = MusicDataManager.getInstance()
                        if (selectedMusic == null) {
                            dataManager.current = dataManager.defaultItem()
                        } else {
                            dataManager.current = selectedMusic!!
                        }
                        // Playback is requested through the bus rather than by calling the player
                        // directly.
                        MusicEventBus.getInstance()
                            .post(MusicPlayRequest(context, clicked))
                    } else {
                        // With no connection the user gets a toast and no dialog or download is
                        // created.
                        if (!AdLogger.isNetworkAvailable(context)) {
                            Toast.makeText(context, R.string.message_network_disconnected, Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        // Opening a dialog on a finishing or destroyed Activity would fail, so the
                        // click is ignored in that case.
                        if (context is Activity && !context.isFinishing() && !context.isDestroyed) {
                            val dialog = MusicDownloadDialog(context, musicItem)
                            dialog.setCancelable(false)
                            dialog.setContentView(R.layout.dialog_music_download)
                            Glide.with(dialog.context)
                                .load("file:///android_asset/cover/" + Objects.requireNonNull<MusicItem>(
                                        dialog.music
                                    ).coverFileName)
                                .into(dialog.findViewById<ImageView>(R.id.ivMusicCover)!!)
                            // The cancel button is optional in the layout, while the views fetched
                            // with !! below must exist or binding throws.
                            val cancel = dialog.findViewById<ImageView>(R.id.iv_cancel)
                            cancel?.setOnClickListener(CancelDownloadClickListener(dialog))
                            dialog.titleText =
                                dialog.findViewById<AppCompatTextView>(R.id.tvTitle)!!
                            dialog.progressBar =
                                dialog.findViewById<ProgressBar>(R.id.progressBar)!!
                            dialog.percentText =
                                dialog.findViewById<AppCompatTextView>(R.id.tvPercent)!!
                            dialog.statusLayout =
                                dialog.findViewById<LinearLayout>(R.id.statusLayout)!!
                            dialog.messageText =
                                dialog.findViewById<AppCompatTextView>(R.id.text_network_message)!!
                            dialog.contentView = dialog.findViewById<View>(R.id.content_layout)!!
                            // The receiver is registered on the dialog's context so the dialog can
                            // react to connectivity changes while it is open.
                            dialog.networkReceiver = dialog.NetworkChangeReceiver()
                            dialog.context.registerReceiver(
                                dialog.networkReceiver,
                                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                            )
                            dialog.titleText.setText(
                                String.format(
                                    dialog.context.getString(R.string.x_is_downloading),
                                    dialog.music.name
                                )
                            )
                            val music = dialog.music
                            // The progress listener wraps the dialog, so download callbacks reach
                            // the dialog that owns this task.
                            val downloadTask = DownloadTask(
                                dialog.context,
                                music,
                                DownloadProgressListener(dialog)
                            )
                            dialog.downloadTask = downloadTask
                            downloadTask.cancelled = false
                            // Resets the task's state before any work starts.
                            downloadTask.remainingMs = 7000
                            // Start downloading the music file into the download folder
                            if (music != null && !TextUtils.isEmpty(music.getUrl())) {
                                val taskContext = downloadTask.context
                                val fileName = downloadTask.music.fileName
                                // The target file sits in the vibrate music cache dir, e.g. a
                                // cache dir ending in /music and fileName song.mp3 give
                                // /music/song.mp3 at its end.
                                val path = "${AdUtils.getVibrateMusicCacheDir(taskContext)}${File.separator}$fileName"
                                downloadTask.file = File(path)
                                downloadTask.startTime = System.currentTimeMillis()
                                downloadTask.progress = 0
                                // Message 1 is queued on the task's handler to arrive 30000 ms
                                // after the start time recorded above.
                                downloadTask.handler.sendEmptyMessageDelayed(1, 30000L)
                                SingleDownloader.getInstance().download(
                                    downloadTask.music.getUrl(),
                                    downloadTask.file,
                                    "",
                                    downloadTask.downloadListener
                                )
                                // The timer animator is created lazily on first use and reused
                                // after that.
                                if (downloadTask.animator == null) {
                                    downloadTask.initTimer()
                                }
                                downloadTask.animator!!.start()
                            } else {
                                // Without a URL no file, timer or download is set up, and the
                                // error reaches the callback only when one is set.
                                downloadTask.callback?.onError("empty download url")
                            }
                            // A failure while showing the native ad is only logged, so the dialog
                            // still opens.
                            try {
                                AdManager.getInstance()
                                    .showNativeAd(dialog.context as Activity, dialog.statusLayout)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dialog.show()
                        }
                    }
                }
            })
        }
    }

    /**
     * Looks up every child view once when the holder is created; each lookup uses !!, so the item
     * layout must contain all of these ids.
     */
    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView
        var coverImage: ImageView = itemView.findViewById<ImageView>(R.id.music_cover)!!
        var titleText: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.music_title)!!
        var selectedIndicator: View = itemView.findViewById<View>(R.id.selected_indicator)!!
        var playingAnimation: LottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.playingAnimation)!!
        var statusIcon: ImageView = itemView.findViewById<ImageView>(R.id.status_icon)!!

        init {
            try {
                // On API levels 21 to 23 the animation is drawn in software, while other levels
                // keep Lottie's default render mode.
                if (android.os.Build.VERSION.SDK_INT == 21 || android.os.Build.VERSION.SDK_INT == 22 || android.os.Build.VERSION.SDK_INT == 23) {
                    playingAnimation.setRenderMode(RenderMode.SOFTWARE)
                }
                playingAnimation.enableMergePathsForKitKatAndAbove(true)
                // Loops forever, so onBindViewHolder must cancel it on rows that are not playing.
                playingAnimation.setRepeatCount(LottieDrawable.INFINITE)
                playingAnimation.setAnimation("lottie/music_playing.json")
            } catch (ee: Exception) {
                ee.printStackTrace()
            }
        }
    }

    /**
     * The header row keeps only its root view, and binding does nothing for it.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView

        init {
            val titleGroup = itemView.findViewById<AppCompatTextView>(R.id.title_group)
        }
    }
}

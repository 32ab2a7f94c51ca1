/*
 * Runs a feedback screen where the user picks reasons from a list, types a description and
 * attaches photos from the camera or from another activity. The collected answers are then handed
 * to the static wrapperFactory for reporting. The caller supplies the config adapter class, the
 * dark flag and the reason list through intent extras. It must also set wrapperFactory before
 * launch, because onCreate closes the screen at once when it is null and every finish clears it.
 * Text changes, photo results and restored state all lead to updateSubmitButtons, which switches
 * between an inactive and a clickable submit button. After a report, finishing is deferred to
 * onStop through pendingFinish, and only that path sets result code 602.
 */
package androidx.appcompat.widget.alpha.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drojian.alpha.feedbacklib.R
import com.drojian.alpha.feedbacklib.adapter.FeedbackPageConfigAdapter
import com.drojian.alpha.feedbacklib.adapter.ReasonAdapter
import com.drojian.alpha.feedbacklib.adapter.ReasonType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread
import strong.vibrator.massage.vibration.forwomen.common.utils.ShareFileProvider
import unnamed.ClickStub
import unnamed.ContextWrapperFactory
import unnamed.FeedbackItemListener
import unnamed.InputWatcher
import unnamed.PhotoAdapter
import unnamed.PhotoCheckTask
import unnamed.PhotoScrollListener
import unnamed.ReasonItemListener
import unnamed.ReasonLayoutTask
import unnamed.SubmitState

class FeedbackActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by every instance and read in attachBaseContext before onCreate runs; it wraps
         * the base context and receives the report, and finishWithResult resets it to null.
         */
        var wrapperFactory: ContextWrapperFactory? = null
        var defaultTheme = R.style.fb_BottomDialogLight
    }

    /**
     * Builds an instance of the class passed in the "adapter" extra through its public no-argument
     * constructor; if construction throws or the class is not a FeedbackPageConfigAdapter, a plain
     * FeedbackPageConfigAdapter is used.
     */
    private val configAdapter: FeedbackPageConfigAdapter by lazy {
        val clazz = intent.getSerializableExtra("adapter") as Class<*>
        try {
            clazz.getConstructor().newInstance() as? FeedbackPageConfigAdapter
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: FeedbackPageConfigAdapter()
    }
    private val isDark by lazy {
        intent.getBooleanExtra("isDark", false)
    }

    val inputReason by lazy { findViewById<EditText>(R.id.input_reason)!! }
    private val submit by lazy { findViewById<TextView>(R.id.bt_ok)!! }
    private val btOkNoclick by lazy { findViewById<TextView>(R.id.bt_ok_noclick)!! }

    // reason
    val reasonRV by lazy { findViewById<RecyclerView>(R.id.rv_reason)!! }
    /**
     * Takes the reason list from the "reasonList" extra; each item's selected flag is what the
     * submit handler reads when building the report.
     */
    val reasonAdapter by lazy {
        ReasonAdapter(
            isRtlLayout(),
            intent.getSerializableExtra("reasonList") as ArrayList<ReasonType>,
            ReasonItemListener(this)
        )
    }

    // photo
    private val photoRecyclerview by lazy { findViewById<RecyclerView>(R.id.photo_recyclerview)!! }
    /**
     * Receives the photoUris list object itself, so appending to photoUris and calling
     * notifyDataSetChanged is enough to show a new photo.
     */
    val photoListAdapter by lazy {
        PhotoAdapter(
            this, isDark, isRtlLayout(),
            photoUris, 6, configAdapter, FeedbackItemListener(this)
        )
    }
    var photoUris = ArrayList<Uri>()

    /**
     * True only when the current locale language is ar, iw, fa or ur; any exception while reading
     * the configuration yields false.
     */
    private val isRtl by lazy {
        try {
            val config = resources.configuration
            val locale = config.locale
            val language = locale.language
            when (language.lowercase(Locale.getDefault())) {
                "ar", "iw", "fa", "ur" -> {
                    true
                }
                else -> {
                    false
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
    /**
     * True when the application info flags declare RTL support, in which case the framework
     * mirrors layouts itself.
     */
    private val isSupportRTL by lazy {
        applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL == ApplicationInfo.FLAG_SUPPORTS_RTL
    }
    /**
     * Content URI of the file the camera was last asked to write into; onActivityResult uses it
     * for request code 1001, and the saved state keeps it across recreation.
     */
    private var photoUri: Uri? = null

    /**
     * Raised by the report callback; onStop checks it, so the success finish happens only once the
     * activity has stopped.
     */
    private var pendingFinish = false

    /**
     * Lets wrapperFactory replace the base context before any resources are read; with no factory
     * the original context is used unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val base = wrapperFactory?.wrap(newBase) ?: newBase
        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick up
        // the dark or light styles.
        setTheme(
            if (isDark) R.style.fb_DarkTheme else R.style.fb_LightTheme
        )
        super.onCreate(savedInstanceState)
        // The mirrored layout is inflated only when isRtlLayout holds; for example, Arabic without
        // the RTL flag gets the rtl layout, while Arabic with the flag gets the normal layout and
        // the framework mirrors it.
        val layout = if (isRtlLayout()) {
            R.layout.fb_activity_feedback_rtl
        } else {
            R.layout.fb_activity_feedback
        }
        setContentView(layout)

        try {
            // The indices 0, 1 and 2 read below follow the order of this attribute array, so
            // reordering it changes which value each read gets.
            val a = obtainStyledAttributes(
                if (isDark) R.style.fb_DarkTheme else R.style.fb_LightTheme,
                intArrayOf(
                    R.attr.fb_pagebgcolor,
                    R.attr.fb_isStatusTextBlack,
                    R.attr.fb_navigationBarColor
                )
            )
            val pageBgColor = a.getColor(0, 0)
            val isTextBlack = a.getBoolean(1, false)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = pageBgColor
            // Dark status bar text needs the light-status-bar flag; otherwise the flags are set to
            // layout-stable only, which also clears any light flag.
            if (isTextBlack) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window.navigationBarColor = a.getColor(2, 0)
            a.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        pendingFinish = false

        // The hint is formatted with the same six-character minimum that updateSubmitButtons
        // checks.
        inputReason.hint = String.format(getString(R.string.fb_please_tell_more), "6")
        inputReason.addTextChangedListener(InputWatcher(this))

        // The config adapter chooses between a wrapping flexbox row of reasons and a plain
        // vertical list; in the flexbox case items pack toward the end when the layout is manually
        // mirrored.
        reasonRV.layoutManager = if (configAdapter.useFlexbox(this)) {
            FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = if (isRtlLayout())
                    JustifyContent.FLEX_END else JustifyContent.FLEX_START
            }
        } else {
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
        reasonRV?.adapter = reasonAdapter
        reasonRV?.post(ReasonLayoutTask(this))

        photoRecyclerview.layoutManager = GridLayoutManager(this, 3,
            RecyclerView.VERTICAL, false)
        photoRecyclerview.addOnScrollListener(PhotoScrollListener(this))
        photoRecyclerview.adapter = photoListAdapter

        updateSubmitButtons()

        // Views are set up first, but with no factory installed there is nowhere to report, so the
        // screen closes at once without a success result.
        if (wrapperFactory == null) {
            finishWithResult(false)
            return
        }
        submit.setOnClickListener(
            object : ClickStub() {
                override fun onCompatClick(v: View, count: Int, always: Boolean) {
                    val time = System.currentTimeMillis()
                    val title = findViewById<TextView>(R.id.feedback_title)?.text?.toString() ?: ""
                    val titleEn = findViewById<TextView>(R.id.feedback_title_en)?.text?.toString() ?: ""

                    val selected = ArrayList<String>()
                    for (item in reasonAdapter.reasonList) {
                        if (item.selected) selected.add(item.title)
                    }

                    val uris = arrayListOf<String>().apply {
                        photoUris.forEach { add(it.toString()) }
                    }
                    // The report holds the trimmed description, the selected reason titles, the
                    // photo URIs as strings, an empty video entry, the click timestamp and both
                    // title texts; the same timestamp and title also go to dataReport directly.
                    val data = HashMap<String, Any>().apply {
                        put("descript", inputReason.text.trim().toString())
                        put("reasons", selected)
                        put("descPhotos", uris)
                        put("descVideo", "")
                        put("time", time)
                        put("title", title)
                        put("titleEn", titleEn)
                    }
                    // The callback only raises pendingFinish; the screen is closed later in
                    // onStop, not here.
                    wrapperFactory?.dataReport(
                        {
                            pendingFinish = true
                        }, time, title, data)
                }
            })
        findViewById<TextView>(R.id.feedback_desc)!!.text =
            getString(R.string.fb_tell_us_your_problem)
        findViewById<ImageView>(R.id.back_iv)!!.setOnClickListener {
            finishWithResult(false)
        }
    }

    /**
     * Result code 602 is set only on success; in both cases the static factory is cleared, so a
     * later launch must install it again.
     */
    private fun finishWithResult(okState: Boolean) {
        if (okState) {
            setResult(602)
        }
        wrapperFactory = null
        finish()
    }

    /**
     * Back closes the screen without a success result and returns false instead of passing the key
     * to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun isRtlLayout(): Boolean {
        return isRtl && !isSupportRTL
    }

    /**
     * Example: with no photos, the text "abc  " trims to length 3, so the inactive button shows;
     * one photo with empty text, or six non-blank characters, shows the clickable button. For both
     * states computed here exactly one of the two views is visible.
     */
    fun updateSubmitButtons() {
        val state = if (photoUris.isEmpty()
            && inputReason.text.trim().length < 6
        ) {
            SubmitState.VISIBLE_NOCLICK
        } else {
            SubmitState.VISIBLE
        }
        when (state) {
            SubmitState.GONE -> {
                btOkNoclick.visibility = View.GONE
                submit.visibility = View.GONE
            }
            SubmitState.VISIBLE_NOCLICK -> {
                btOkNoclick.visibility = View.VISIBLE
                submit.visibility = View.GONE
            }
            SubmitState.VISIBLE -> {
                btOkNoclick.visibility = View.GONE
                submit.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Without camera permission this only requests it with code 40, and onRequestPermissionsResult
     * calls back here once it is granted. With permission, it creates a timestamp-named jpg path
     * under fb_image_cache in the protected context's files directory and asks a camera app to
     * write there.
     */
    fun takePhoto() {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            try {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 40)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // This authority must match a FileProvider registered for the app; otherwise
            // getUriForFile throws and the outer catch leaves photoUri null.
            val authority = applicationInfo.packageName + ".fb.fileprovider"
            var photoUri: Uri? = null
            try {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val cacheFile = File(ShareFileProvider.getProtectedContext(this).filesDir.absolutePath + "/fb_image_cache/").apply {
                    if (!this.exists()) {
                        mkdirs()
                        if (!isDirectory) {
                            mkdirs()
                        }
                    }
                }
                val uriFile = File(cacheFile.absolutePath, "${System.currentTimeMillis()}.jpg")
                photoUri = FileProvider.getUriForFile(this, authority, uriFile)
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, authority, uriFile)
                )
                try {
                    startActivityForResult(takePictureIntent, 1001)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Written even after an exception, so a failed attempt replaces any earlier pending
            // URI with null.
            this.photoUri = photoUri
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored. Request 1002 takes the URI from the returned intent, 1001
        // uses the file prepared in takePhoto, and any other code or a null URI returns early.
        if (resultCode == Activity.RESULT_OK) {
            val uri = when (requestCode) {
                1002 -> {
                    data?.data
                }
                1001 -> {
                    photoUri
                }
                else -> null
            } ?: return
            // the photo is checked off the main thread before it is added
            thread(block = PhotoCheckTask(this, photoUris, uri) { ok ->
                if (ok) {
                    // A passed check appends the URI, redraws the grid and re-evaluates the
                    // buttons, since a first photo can enable submitting with empty text; a failed
                    // check only shows a toast formatted with 20.
                    photoUris.add(uri)
                    photoListAdapter.notifyDataSetChanged()
                    updateSubmitButtons()
                } else {
                    Toast.makeText(this, getString(R.string.fb_exceed_x_limit, "20"), Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first entry is examined, and an empty result array does nothing.
            40 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takePhoto()
                    } else {
                        // When the system would no longer show a rationale after a denial, the
                        // user is sent to this app's details page in system settings, opened as a
                        // new task and kept out of history and recents.
                        val shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissions[0])
                        if (!shouldShowRequest) {
                            // 权限已被永久拒绝
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            intent.data = Uri.fromParts(
                                "package", packageName, null
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores a copy of the saved reason list with its selections, hands the saved URIs to the
     * photo adapter and restores the pending camera URI so a later camera result still finds its
     * file; failing casts are only logged.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getSerializable("reasonStateList")?.let {
            try {
                reasonAdapter.reasonList = ArrayList(it as ArrayList<ReasonType>)
                reasonAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        savedInstanceState.getSerializable("uriList")?.let {
            try {
                photoListAdapter.setData(it as ArrayList<Uri>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        savedInstanceState.getParcelable<Uri>("takePhotoUri")?.let {
            photoUri = it
        }

        updateSubmitButtons()
    }

    /**
     * Saves the reason list with its selection flags, the photo URIs and, if set, the pending
     * camera URI, under the keys onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("reasonStateList", reasonAdapter.reasonList)
        outState.putSerializable("uriList", photoUris)
        photoUri?.let {
            outState.putParcelable("takePhotoUri", it)
        }
    }

    /**
     * The flag is cleared before finishing so the success path runs only once, however many times
     * onStop is called.
     */
    override fun onStop() {
        super.onStop()
        if (pendingFinish) {
            pendingFinish = false
            finishWithResult(true)
        }
    }
}

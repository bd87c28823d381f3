package cards.davno.sharing

import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cards.davno.AppTestSupport
import cards.davno.AppTestSupport.waitUntil
import cards.davno.R
import cards.davno.ui.main.MainActivity
import cards.davno.ui.message.MessageFragment
import cards.davno.ui.single_postcard.SinglePostcardFragment
import cards.davno.ui.single_postcard.SinglePostcardFragmentDirections
import cards.davno.ui.single_postcard.dialog.DownloadDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SharingTest {

    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
    private val single get() = host.fragments.filterIsInstance<SinglePostcardFragment>().single()
    private fun sheet() = host.fragments.filterIsInstance<MessageFragment>().singleOrNull()
    private fun destination() = Navigation.findNavController(activity, R.id.navHostFragment).currentDestination?.id
    private fun click(id: Int) = single.requireView().findViewById<View>(id).performClick()

    /** Runs the delayed steps (progress, then the ad decision 400 ms later). */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Closes the interstitial (the Appodeal stand-in's plain Dialog); a before-send action waits for it. */
    private fun closeAd() {
        later()
        ShadowDialog.getShownDialogs().single { it.javaClass == Dialog::class.java && it.isShowing }.dismiss()
        later()
    }

    private fun alertText() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Taps the list item at the adapter position (0 is the tag header), after the tag if given; returns the cached image. */
    private fun openCard(position: Int, title: String, tag: String? = null): File {
        val list = activity.findViewById<RecyclerView>(R.id.rvCards)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        if (tag != null) {
            val found = arrayListOf<View>()
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewsWithText(found, tag, View.FIND_VIEWS_WITH_TEXT)
            found.single().performClick()
        }
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.textView1)?.text == title }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil { destination() == R.id.singlePostcardFragment }
        val postcard = single.viewModel.data.value!!.postcards.single { it.title == title }
        waitUntil { postcard.getCacheFullCardFile(activity) != null }
        return postcard.getCacheFullCardFile(activity)!!
    }

    /** Starts the app keeping its controller, for tests that stop or turn the screen. */
    private fun startControlled() = AppTestSupport.server.let { Robolectric.buildActivity(MainActivity::class.java) }.also {
        activity = it.setup().get()
        waitUntil { destination() == R.id.postcardListFragment }
    }

    /** Puts an app taking shared images into the package manager. */
    private fun install(pkg: String) = shadowOf(activity.packageManager).run {
        val share = ComponentName(pkg, "$pkg.Share")
        addActivityIfNotPresent(share)
        addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
    }

    private fun sentBytes(intent: Intent) =
        activity.contentResolver.openInputStream(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.readBytes()

    /**
     * FileProvider keeps its roots in a static map, which would keep an earlier test's data dir.
     * Robolectric puts Pictures outside its external storage directory; on a device it lies inside.
     */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
    }

    @Test
    fun sendWithMessageStartsChooserCopiesTextAndClosesOnReturn() {
        val controller = startControlled()
        // "For her": Red roses, Blue sky, Purple velvet; Blue sky is card 2 of all.
        val card = openCard(2, "Blue sky", "For her")
        install("org.mail")

        click(R.id.tvShare)
        waitUntil { sheet() != null }
        closeAd()
        val sheet = sheet()!!
        assertEquals(2, sheet.requireArguments().getInt("postcard_position"))
        waitUntil { sheet.viewModel.events.postcard().value != null }
        sheet.layout.editText.setText("Happy day!")
        sheet.layout.btnSend.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val message = "Happy day!\n\nSent with Birthday Cards" // the text, then the catalogue's AppSignature
        assertEquals(message, send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Blue sky", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertArrayEquals(card.readBytes(), sentBytes(send))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(message, clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "card_send {postcard_id=3}" })

        // Back from the chosen app: the sheet closes and the after-send interstitial shows. (The send
        // goes to RateDialogController, which counts none here: it counts only with the ads scheme off.)
        controller.pause().stop()
        controller.restart().start().resume()
        waitUntil { sheet() == null }
        closeAd()
    }

    /** Types the text into the text dialog that the last tap opened. */
    private fun enterText(text: String) {
        val textDialog = ShadowDialog.getLatestDialog()
        textDialog.findViewById<EditText>(R.id.etUserText).setText(text)
        textDialog.findViewById<View>(R.id.btnDone).performClick()
    }

    /** Whether some pixel of the box is white, as the text of these cards is. */
    private fun hasWhite(image: BufferedImage, xs: IntRange, ys: IntRange) =
        xs.any { x -> ys.any { y -> (0..16 step 8).all { (image.getRGB(x, y) shr it and 0xFF) > 0xC0 } } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareOnACardWithTextPropertiesAsksForTheTextFirstThenSendsTheCardWithIt() {
        activity = AppTestSupport.startApp()
        val card = openCard(1, "Red roses")
        click(R.id.tvShare)
        assertNull(sheet())
        enterText("Dear Ann")
        click(R.id.tvShare)
        waitUntil { sheet() != null }
        assertEquals(0, sheet()!!.requireArguments().getInt("postcard_position"))
        // The text is at the card's own 12,120 (the screen shows the card larger); the cached card stays as it was.
        val sent = File(sheet()!!.requireArguments().getString("postcard_file_path")!!)
        assertTrue(hasWhite(ImageIO.read(sent), 12 until 60, 120 until 145))
        assertFalse(hasWhite(ImageIO.read(card), 0 until 120, 0 until 160))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedGifCardHasTheTextOnEveryFrame() {
        activity = AppTestSupport.startApp()
        openCard(6, "Dancing square")
        click(R.id.tvDownload)
        enterText("Hi")
        click(R.id.tvDownload)
        waitUntil { later(); ShadowDialog.getShownDialogs().any { it.javaClass == Dialog::class.java && it.isShowing } }
        closeAd()
        val dialog = (single.childFragmentManager.findFragmentByTag("DownloadDialog") as DownloadDialog).requireDialog()
        waitUntil { dialog.findViewById<View>(R.id.groupOpen).visibility == View.VISIBLE }

        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "card6.gif")
        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = ImageIO.createImageInputStream(saved)
        assertEquals(3, reader.getNumImages(true))
        // The moving white square never comes left of x 40; the text at 10,140 does.
        for (i in 0 until 3) assertTrue(hasWhite(reader.read(i), 10 until 40, 140 until 160))
    }

    @Test
    fun downloadSavesTheSameBytesToPicturesNotifiesAndOpens() {
        activity = AppTestSupport.startApp()
        val card = openCard(3, "Blue sky")
        // A folder in the way: the old file cannot be replaced, so the first save fails with its message.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), card.name)
        File(saved, "keep").apply { parentFile!!.mkdirs() }.writeText("x")
        click(R.id.tvDownload)
        closeAd()
        val dialog = (single.childFragmentManager.findFragmentByTag("DownloadDialog") as DownloadDialog).requireDialog()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_pattern, activity.getString(R.string.postcard_saving_error)) }

        saved.deleteRecursively()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { dialog.findViewById<View>(R.id.groupOpen).visibility == View.VISIBLE }
        assertArrayEquals(card.readBytes(), saved.readBytes())
        val notice = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(shadowOf(notice).contentText.contains(saved.absolutePath))
        // The notice and Open hand other apps the file through the FileProvider, not a file:// path.
        val uri = FileProvider.getUriForFile(activity, "cards.davno.bday", saved)
        assertEquals(uri, shadowOf(notice.contentIntent).savedIntent.data)

        dialog.findViewById<View>(R.id.tvOpen).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(uri, view.data)
        assertArrayEquals(card.readBytes(), activity.contentResolver.openInputStream(uri)!!.readBytes())

        // Back on the card after another screen, the download dialog does not open again.
        val nav = Navigation.findNavController(activity, R.id.navHostFragment)
        nav.navigate(SinglePostcardFragmentDirections.toShopFragment(3))
        waitUntil { destination() == R.id.shopFragment }
        nav.popBackStack()
        waitUntil { single.view != null }
        later()
        assertNull(single.childFragmentManager.findFragmentByTag("DownloadDialog"))
    }

    @Test
    fun aShareWhoseScreenTurnedMeanwhileStartsNothing() {
        val controller = startControlled()
        openCard(3, "Blue sky")
        install("com.facebook.katana")
        click(R.id.tvFacebookShare)
        controller.recreate() // within the 400 ms before the ad decision
        closeAd()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun facebookAndMessengerShareToTheInstalledAppElseFallBack() {
        activity = AppTestSupport.startApp()
        val card = openCard(3, "Blue sky")
        shadowOf(activity.application).checkActivities(true)

        click(R.id.tvFacebookShare)
        closeAd()
        assertEquals(activity.getString(R.string.please_install_facebook), alertText())
        click(R.id.tvMessengerShare)
        closeAd()
        assertEquals(activity.getString(R.string.please_install_messenger), alertText())

        for ((button, pkg) in listOf(R.id.tvFacebookShare to "com.facebook.katana", R.id.tvMessengerShare to "com.facebook.orca")) {
            install(pkg)
            click(button)
            closeAd()
            val share = shadowOf(activity).nextStartedActivity
            assertEquals(pkg, share.`package`)
            assertArrayEquals(card.readBytes(), sentBytes(share))
        }
    }
}

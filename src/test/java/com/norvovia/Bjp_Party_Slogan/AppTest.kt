/*
 * These Robolectric tests drive the app's screens end to end: the launcher splash and its Start
 * button, the slogan list, its menu store actions, offline behaviour, opening a slogan, choosing a
 * picture, and a tap counter kept in SharedPreferences file myPrefs under the key name. Most steps
 * idle the main looper before reading views or started intents, because list layout and the stub
 * interstitial's close both arrive as posted work. The helpers tap through the real views and read
 * nextStartedActivity, which hands each started intent back once.
 */
package com.norvovia.Bjp_Party_Slogan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This gives the expected slogan order, and slogans[1] is the text that the second card must
     * pass on.
     */
    private val slogans = context.resources.getStringArray(R.array.bjp_slogans_list)
    private val prefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    /**
     * setup() drives the activity through create, start and resume and makes it visible.
     */
    private fun sloganList() = Robolectric.buildActivity(SloganListActivity::class.java).setup().get()

    private fun laidOutList(activity: Activity, id: Int): RecyclerView {
        // Without this idle, the RecyclerView has not laid out and
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(id)
    }

    // Taps the card of slogan pos and returns what the list started.
    private fun tapSlogan(activity: SloganListActivity, pos: Int): Intent? {
        laidOutList(activity, R.id.recyclerview_slogan_list).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle() // closes a shown interstitial
        // This is null when nothing was started, as when the device is offline.
        return shadowOf(activity).nextStartedActivity
    }

    private fun shownPicture(activity: MainActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.imageview_selected).drawable).createdFromResId

    @Test
    fun launcherSplashStartOpensSloganList() {
        // The launch intent resolves the launcher activity from the manifest.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val start = splash.findViewById<TextView>(R.id.btb_start)
        assertEquals("Start", start.text.toString())
        // Each tap shows the loaded interstitial; its close opens the list, also on coming back.
        for (tap in 1..2) {
            start.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Each call consumes one started intent, so the second loop pass checks a fresh start
            // and not a leftover one.
            assertEquals(SloganListActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun sloganListShowsEverySloganInOrder() {
        val list = laidOutList(sloganList(), R.id.recyclerview_slogan_list)
        val shown = slogans.indices.map {
            // Only on-screen positions have a view holder, so each slogan is scrolled into view
            // and laid out before it is read.
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_txtview_slogan_list).text.toString()
        }
        assertEquals(slogans.toList(), shown)
    }

    @Test
    fun menuActionsStartStoreIntents() {
        val activity = sloganList()
        val started = { item: Int ->
            shadowOf(activity).clickMenuItem(item)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity
        }
        val share = started(R.id.action_share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", shared.type)
        assertEquals("https://play.google.com/store/apps/details?id=com.norvovia.Bjp_Party_Slogan", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("market://details?id=com.norvovia.Bjp_Party_Slogan", started(R.id.action_rateus).dataString)
        assertEquals("market://search?q=pub:Norvovia", started(R.id.action_morepps).dataString)
    }

    @Test
    fun offlineEveryActionOnlyToasts() {
        // With no active network, Utility.isNetworkAvailable returns false.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = sloganList()
        for (item in intArrayOf(R.id.action_share, R.id.action_rateus, R.id.action_morepps)) {
            shadowOf(activity).clickMenuItem(item)
        }
        assertNull(tapSlogan(activity, 0))
        // Three menu actions plus one slogan tap make four toasts, all with the no-connection
        // text.
        assertEquals(4, ShadowToast.shownToastCount())
        assertEquals(context.getString(R.string.nointernetconnection), ShadowToast.getTextOfLatestToast())
        // An offline tap stores no counter value.
        assertNull(prefs.getString("name", null))
    }

    @Test
    fun tappedSloganOpensInMainActivity() {
        val opened = tapSlogan(sloganList(), 1)!!
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // Created only: a laid-out strip would leave Glide loads running past this test, and Glide's
        // process-wide engine would hand their dead jobs to the next test's loads.
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).create().get()
        // The slogan reaches MainActivity only through the slogan_string extra of the intent that
        // the tap started.
        assertEquals(slogans[1], main.findViewById<TextView>(R.id.txtview_slogan).text.toString())
    }

    @Test
    fun tappedPictureShowsBehindSlogan() {
        // This activity is built without the slogan_string extra; only the pictures are checked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pictures = laidOutList(main, R.id.recyclerview_image_list)
        // Four matches the size of MainActivity's pictures array.
        assertEquals(4, pictures.adapter!!.itemCount)
        assertEquals(R.drawable.picture_saffron, shownPicture(main))
        // Glide posts each loaded picture to the main looper once the strip is laid out.
        val allLoaded = { (0 until 4).all { pictures.getChildAt(it).findViewById<ImageView>(R.id.item_imageview).drawable != null } }
        // This polls at most 50 times: idleFor advances the looper clock 100 ms to run posted
        // results, and the 20 ms sleep gives loads off the main thread real time, about 1 s of
        // wall time in all.
        for (i in 1..50) {
            if (allLoaded()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(allLoaded())
        // Position 2 holds picture_blue, the third entry of pictures.
        pictures.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(R.drawable.picture_blue, shownPicture(main))
    }

    @Test
    fun sloganTapCounterFollowsStoredValue() {
        val first = sloganList()
        val opened = { activity: SloganListActivity -> tapSlogan(activity, 0)!!.component!!.className }
        assertEquals(MainActivity::class.java.name, opened(first))
        // The first tap stores "1", and the second tap on the same list stores "2".
        assertEquals("1", prefs.getString("name", null))
        assertEquals(MainActivity::class.java.name, opened(first))
        assertEquals("2", prefs.getString("name", null))
        // commit() writes synchronously, so the new list sees "3" when it is created.
        prefs.edit().putString("name", "3").commit()
        assertEquals(MainActivity::class.java.name, opened(sloganList()))
        // With "3" stored, the next tap stores "1" rather than "4", so the count starts over after
        // 3.
        assertEquals("1", prefs.getString("name", null))
    }
}

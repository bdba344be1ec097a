/*
 * Runs the app screen by screen under Robolectric. launch resolves the launcher intent and builds
 * that activity. follow keeps building each activity the app has since asked to start. Every
 * action ends by idling the main looper for one frame and laying out the Compose roots. texts, tap
 * and capture all read the same pre-order walk of shown, on-screen views under the front
 * activity's decor view. waitUntil and settle poll in real time, sleeping between idles so that
 * background threads can post their results. Constructing a driver resets process-wide Compose and
 * snackbar state, so build a fresh one for each run, before launching.
 */
package com.brirolor.diadoc.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app the way a user does under Robolectric: starts it from the manifest's launcher
 * activity, follows the activities it starts, taps views found by their text, and records what a
 * screen shows.
 */
class AppDriver {

    /**
     * The process's Application: the source of the launch intent, and the shadow whose queue of
     * started activities follow drains.
     */
    private val application = RuntimeEnvironment.getApplication()

    /**
     * As under Compose's own test rule, what runs frame after frame for ever (a spinner, a popup
     * looking each frame for its anchor's place on the screen) does not run: each frame asks for the
     * next at once here, and the main looper would never come to rest.
     *
     * Compose's main dispatcher lives as long as the process, but Robolectric empties the main looper
     * between tests: a dispatch it had posted, when dropped, would be waited for for ever, and no
     * Compose screen would change again. Its callback is posted anew, as the dropped one would have run.
     *
     * Material's snackbar manager lives as long as the process too. An earlier test's snackbar, its
     * dismissing timeout dropped with that looper, would stay shown to it: this test's first snackbar
     * would wait behind it, held only weakly meanwhile, and be lost to a garbage collection. The
     * manager forgets it, and any snackbar queued, as a fresh process has none.
     */
    init {
        // The factory is global and is read when a window's recomposer is created, so it has to be
        // in place before launch builds any Compose view.
        @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        // The main dispatcher is the ContinuationInterceptor element of AndroidUiDispatcher.Main.
        // Its private frame callback is read by reflection and posted to the current
        // Choreographer, so the next frame runs the dispatch this looper never received. A missing
        // field throws here, at construction.
        Choreographer.getInstance().postFrameCallback(
            AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
                .get(AndroidUiDispatcher.Main[ContinuationInterceptor]) as Choreographer.FrameCallback
        )
        // The manager is loaded by name and reached through its static getInstance, so nothing
        // here refers to its type. Both fields are cleared on that one shared instance.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").run {
            val manager = getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
            // Clearing the queued record as well as the current one means the next snackbar shown
            // finds nothing to wait behind.
            listOf("currentSnackbar", "nextSnackbar").forEach { getDeclaredField(it).apply { isAccessible = true }.set(manager, null) }
        }
    }

    /**
     * Throwing CancellationException ends the infinite operation as an ordinary coroutine
     * cancellation, so the animating content stops quietly instead of failing the run.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("No infinite animations under Robolectric")
    }

    /** The activity in front: the last one the app started. */
    lateinit var activity: Activity
        /**
         * Set only by start, so reading it before launch throws
         * UninitializedPropertyAccessException.
         */
        private set

    /** Starts the app as the launcher does and follows it to its first screen. */
    fun launch(): Activity {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity. A null result
        // becomes an IllegalStateException carrying this message.
        val intent = checkNotNull(application.packageManager.getLaunchIntentForPackage(application.packageName)) {
            "The manifest names no launcher activity"
        }
        start(intent)
        // The launcher activity is built directly; follow then picks up any activity it started at
        // once, so activity ends up as the last one built.
        follow()
        return activity
    }

    /** Brings up every activity the app has asked to start since the last look. */
    fun follow() {
        // Idling first runs queued work, which may itself start an activity.
        idle()
        while (true) {
            // nextStartedActivity removes the intent from the shadow's queue and returns null when
            // none is left. Each new activity is idled before the next intent is taken, so a chain
            // of starts is followed to its end.
            val next = shadowOf(application).nextStartedActivity ?: break
            start(next)
            idle()
        }
    }

    /**
     * setup takes the activity through create, start, post-create, resume and visible. The intent
     * needs an explicit component, or checkNotNull throws. The previous activity is not touched;
     * the field is simply replaced.
     */
    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(checkNotNull(intent.component).className) as Class<Activity>
        activity = Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs what is due on the main thread, a frame's time on (data binding redraws per frame). Compose
     * lays out changed content when its view is drawn, which Robolectric doesn't do; as under Compose's
     * own test rule, that layout is made here.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle() {
        // idleFor advances the paused looper's clock by 16 ms and runs every task due within that
        // time; a task posted with a longer delay stays queued for a later idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS))
        // Layout comes after the looper, so it measures the state those tasks changed.
        composeRoots().forEach(ViewRootForTest::measureAndLayoutForTest)
    }

    /** Lets background work (server calls) finish and reach the main thread until [condition]. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // The deadline is wall-clock: with TIMEOUT_MS at 20 000, a condition that is never met
        // fails after about 20 s and reports the texts on screen.
        val deadline = System.currentTimeMillis() + TIMEOUT_MS
        idle()
        // The condition is checked before any sleep, so a condition that already holds returns
        // after a single idle.
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what; the screen shows ${texts()}" }
            // The sleep gives background threads real time to answer. follow then drains what they
            // posted and any activity they started, so activity may change between checks.
            Thread.sleep(20)
            follow()
        }
    }

    /** Waits until what the screen shows stops changing and no list shows it is loading. */
    fun settle() {
        // Any change of texts, or a shown refreshing list, restarts the clock. For example, texts
        // change at 0 ms and at 300 ms and then stay the same: settle returns on the first poll at
        // or after 800 ms.
        var last = texts()
        var stableSince = System.currentTimeMillis()
        waitUntil("the screen to settle") {
            val now = texts()
            // A refreshing list restarts the clock even when the texts are unchanged, since a
            // spinner adds no text.
            if (now != last || refreshing(root)) {
                last = now
                stableSince = System.currentTimeMillis()
            }
            System.currentTimeMillis() - stableSince >= SETTLE_MS
        }
    }

    /**
     * A depth-first search that stops at any view not shown, so a hidden SwipeRefreshLayout, or
     * one under a hidden parent, never counts. && binds tighter than ||, which pairs the type
     * check with isRefreshing and the recursion with ViewGroup.
     */
    private fun refreshing(view: View): Boolean = view.isShown &&
        (view is SwipeRefreshLayout && view.isRefreshing ||
            view is ViewGroup && (0 until view.childCount).any { refreshing(view.getChildAt(it)) })

    /**
     * Read anew on each use, so after follow replaces activity this is the new front window's
     * decor view.
     */
    private val root: View get() = activity.window.decorView

    /** The texts shown on the screen, top to bottom as laid out. */
    fun texts(): List<String> = shownViews(root).filterIsInstance<TextView>()
        .map { it.text.toString().trim() }
        .filter(String::isNotEmpty)

    /** The screen's name: the fragment shown in the activity's content, or the activity. */
    fun screenName(): String {
        // A plain Activity makes the safe call yield null, and orEmpty turns that into no
        // fragments.
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        // The last visible fragment in the manager's list is taken. With none visible, the
        // activity's own simple class name is used.
        return fragments.lastOrNull(Fragment::isVisible)?.javaClass?.simpleName ?: activity.javaClass.simpleName
    }

    /** Taps the shown view with this text (the clickable view that holds it). */
    fun tap(text: String) {
        // The trimmed text must match exactly, so a view whose text merely contains it does not
        // match. The first match in layout order wins.
        val view = shownViews(root).firstOrNull { it is TextView && it.text.toString().trim() == text }
            ?: error("No \"$text\" on the screen; it shows ${texts()}")
        var target: View = view
        // Climbs to the nearest clickable ancestor, such as a row around its label. If none is
        // clickable, the climb ends at the root view, whose parent is not a View, and performClick
        // is called on that root anyway.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        // follow runs the click's effects and picks up any activity the click started.
        follow()
    }

    /** Types [text] into the shown field with this id. */
    fun type(id: Int, text: String) {
        // The text is set directly, with no key events. findViewById searches the whole window; an
        // absent id gives null, and the assignment then throws NullPointerException.
        activity.findViewById<TextView>(id).text = text
        // Idling runs the work that text watchers posted, plus one frame.
        idle()
    }

    /** Writes the screen as `<name>.png` and its texts as `<name>.txt` to [directory]. */
    fun capture(directory: File, name: String) {
        directory.mkdirs()
        // The bitmap takes the decor view's laid-out size. A root with zero width or height makes
        // createBitmap throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless and ignores the quality of 100; use closes the stream after writing.
        File(directory, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // One text per line with a trailing newline; an empty screen gives a file holding a single
        // newline.
        File(directory, "$name.txt").writeText(texts().joinToString("\n", postfix = "\n"))
    }

    private fun shownViews(view: View): List<View> {
        // isShown needs this view and all its ancestors visible and attached. getGlobalVisibleRect
        // returns false when no part lies inside the window, so clipped or scrolled-off views are
        // dropped together with their subtrees.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } }
        // Each parent comes before its children, and children follow index order. texts and tap
        // both rely on this top-to-bottom order.
        return listOf(view) + children.orEmpty()
    }

    /**
     * TIMEOUT_MS caps waitUntil, SETTLE_MS is the quiet time settle needs, and FRAME_MS is roughly
     * one 60 Hz frame per idle.
     */
    private companion object {
        const val TIMEOUT_MS = 20_000L
        const val SETTLE_MS = 500L
        const val FRAME_MS = 16L
    }
}

/** The Compose views of every window shown, popups included. */
fun composeRoots(): List<ViewRootForTest> = WindowManagerGlobal.getInstance().windowViews.filter(View::isShown).flatMap(::composeRoots)

/**
 * Descent stops at the first ViewRootForTest, so views nested inside a Compose root are not
 * searched. Leaves of any other kind add nothing.
 */
private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> view.children.flatMap(::composeRoots).toList()
    else -> emptyList()
}

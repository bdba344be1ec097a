/*
 * Declares three mutable, process-wide, nullable graphics globals that start as null, an
 * AnimatorSet helper that pads a group to its longest member, and an addSuppressed extension that
 * ignores self-suppression. Callers must assign the globals before use and must null-check them on
 * reads.
 */
package kotlin

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import kotlin.internal.IMPLEMENTATIONS

@JvmField
public var canvas: Canvas? = null

@JvmField
public var canvasDrawScope: CanvasDrawScope? = null

@JvmField
public var imageBitmap: ImageBitmap? = null

/**
 * It finds the largest startDelay plus duration, for example delay 100 with duration 200 and delay
 * 0 with duration 500 give 500. It then inserts a 0-to-0 ValueAnimator of that length at index 0
 * of the caller's list, which it mutates.
 */
public fun AnimatorSet.playTogether(items: MutableList<Animator>) {
    var longestDuration: Long = 0
    var i = 0
    val numItems: Int = items.size
    while (i < numItems) {
        val nextAnim = items[i]
        longestDuration = (nextAnim.startDelay + nextAnim.duration)
            .coerceAtLeast(longestDuration)
        i++
    }
    val nothing = ValueAnimator.ofInt(0, 0)
    nothing.duration = longestDuration
    items.add(0, nothing as Animator)
    // This resolves to AnimatorSet's member playTogether(Collection), because members win over
    // extensions, so the call does not recurse.
    playTogether(items)
}

/**
 * Appends the specified exception to the exceptions suppressed by this one,
 * unless it is this exception itself.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

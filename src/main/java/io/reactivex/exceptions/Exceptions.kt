/*
 * Exceptions joins three unrelated roles in one class: it implements zzed, whose zza touches zzeh
 * and then returns the result of a zzpc call chain, and it serves as a Gson ObjectConstructor for
 * sorted maps. Its companion holds a shared instance, stateless Compose pointer-change tests
 * (press and release transitions, bounds checks, movement deltas) and a filter that rethrows fatal
 * JVM errors. None of the helpers share state, and they can be called in any order.
 */
package io.reactivex.exceptions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh
import com.google.gson.internal.ObjectConstructor
import java.util.SortedMap
import java.util.TreeMap

class Exceptions : zzed, ObjectConstructor<SortedMap<*, *>> {

    override fun zza(): Any? {
        // Touches zzeh so that its class is initialised first.
        zzeh.zza
        return zzpc.zza.zza().zzl()
    }

    /**
     * Every call returns a fresh empty TreeMap with natural ordering, so the keys Gson later
     * inserts must be mutually Comparable, or the insert throws ClassCastException.
     */
    override fun construct(): SortedMap<*, *> = TreeMap<Any, Any>()

    companion object {

        // A single shared instance, exposed as a static field for Java callers.
        @JvmField
        val zza = Exceptions()

        @JvmStatic
        fun changedToDown(change: PointerInputChange): Boolean {
            // True only for the up-to-down transition of an unconsumed change; for example,
            // previousPressed=false, pressed=true and not consumed gives true, while the same
            // change already consumed gives false.
            return !change.isConsumed && !change.previousPressed && change.pressed
        }

        @JvmStatic
        fun changedToDownIgnoreConsumed(change: PointerInputChange): Boolean {
            // Same press transition as changedToDown, but it also reports changes that another
            // handler has already consumed.
            return !change.previousPressed && change.pressed
        }

        @JvmStatic
        fun changedToUp(change: PointerInputChange): Boolean {
            // True only for the down-to-up transition of an unconsumed change, so a pointer that
            // stays held or stays released gives false.
            return !change.isConsumed && change.previousPressed && !change.pressed
        }

        @JvmStatic
        fun changedToUpIgnoreConsumed(change: PointerInputChange): Boolean {
            // Same release transition as changedToUp, but consumption is not checked.
            return change.previousPressed && !change.pressed
        }

        @JvmStatic
        fun isOutOfBounds(change: PointerInputChange, containerSize: IntSize): Boolean {
            val width = containerSize.width.toFloat()
            val height = containerSize.height.toFloat()
            val position = change.position
            // The edges count as inside: with a width of 100, x=100 is in bounds and x=100.5 is
            // out.
            return position.x < 0 || position.x > width ||
                position.y < 0 || position.y > height
        }

        @JvmStatic
        fun isOutOfBounds(change: PointerInputChange, containerSize: IntSize, size: Size): Boolean {
            // Only touch pointers get a margin of size on every side; with a container width of
            // 100 and a margin width of 20, x may range from -20 to 120. Any other pointer type
            // falls back to the strict container bounds.
            return if (change.type == PointerType.Touch) {
                val extendedWidth = size.width
                val extendedHeight = size.height
                val containerWidth = containerSize.width.toFloat()
                val containerHeight = containerSize.height.toFloat()
                val position = change.position
                position.x < -extendedWidth ||
                    position.x > containerWidth + extendedWidth ||
                    position.y < -extendedHeight ||
                    position.y > containerHeight + extendedHeight
            } else {
                isOutOfBounds(change, containerSize)
            }
        }

        // The delta is the current position minus the previous one, for example (13,6) minus
        // (10,10) gives (3,-4). A consumed change yields Offset.Zero unless ignoreConsumed is
        // true.
        @JvmStatic
        fun positionChangeInternal(change: PointerInputChange, ignoreConsumed: Boolean): Offset =
            (change.position - change.previousPosition)
                .let { if (!ignoreConsumed && change.isConsumed) Offset.Zero else it }

        @JvmStatic
        fun positionChange(change: PointerInputChange): Offset = positionChangeInternal(
            change,
            ignoreConsumed = false
        )

        @JvmStatic
        fun throwIfFatal(error: Throwable) {
            // Only VirtualMachineError, ThreadDeath and LinkageError are rethrown. Any other
            // throwable returns normally, so the caller can go on to handle it.
            when (error) {
                is VirtualMachineError,
                is ThreadDeath,
                is LinkageError -> throw error
            }
        }
    }
}

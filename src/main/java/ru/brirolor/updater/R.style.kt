/*
 * Compose layout helpers that find the topmost LayoutCoordinates, measure a node's bounds or
 * position against that root or its parent, and build a Float Animatable. boundsInRoot relies on
 * findRoot, which climbs the parent links and then the root's wrappedBy chain.
 */
package ru.brirolor.updater

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNodeWrapper

fun LayoutCoordinates.boundsInRoot(): Rect {
    return findRoot().localBoundingBoxOf(this)
}

/**
 * Самый верхний LayoutCoordinates: сначала поднимаемся по родителям,
 * затем по внешним обёрткам корневого узла
 */
fun LayoutCoordinates.findRoot(): LayoutCoordinates {
    var root = this
    var parent = root.parentLayoutCoordinates
    while (parent != null) {
        root = parent
        parent = root.parentLayoutCoordinates
    }
    // Top coordinates that are not a LayoutNodeWrapper have no wrapper chain to follow, so they
    // are already the root.
    var rootWrapper = root as? LayoutNodeWrapper ?: return root
    var wrappedBy = rootWrapper.wrappedBy
    while (wrappedBy != null) {
        rootWrapper = wrappedBy
        wrappedBy = rootWrapper.wrappedBy
    }
    return rootWrapper
}

fun LayoutCoordinates.positionInRoot(): Offset {
    return localToRoot(Offset.Zero)
}

fun createAnimatable(value: Float): Animatable<Float, AnimationVector1D> {
    // The third argument is the visibility threshold: the animation counts as settled once it is
    // within 0.01 of its target.
    return Animatable(value, Float.VectorConverter, 0.01f)
}

fun LayoutCoordinates.boundsInParent(): Rect {
    // The receiver must be a LayoutNodeWrapper; any other LayoutCoordinates fails this cast with
    // ClassCastException.
    val wrapper = this as LayoutNodeWrapper
    val parent = wrapper.parentLayoutCoordinates
    return if (parent != null) {
        parent.localBoundingBoxOf(this)
    } else {
        // With no parent, the bounds start at the origin: a 100x40 node gives Rect(0, 0, 100, 40).
        val size = size
        Rect(
            0f, 0f,
            size.width.toFloat(), size.height.toFloat()
        )
    }
}

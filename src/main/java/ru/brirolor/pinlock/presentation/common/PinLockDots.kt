/*
 * Row of PIN progress dots built from XML. The constructor reads spacing, size and two drawable
 * resource ids from the PinLockDots styleable, and setting dotCount rebuilds the row.
 */
package ru.brirolor.pinlock.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.brirolor.pinlock.R

class PinLockDots(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    var dotSpacing: Int
    var dotDiameter: Int
    var dotBackgroundFill: Int
    var dotBackgroundEmpty: Int

    var dotCount: Int = 0
        set(value) {
            // Each assignment removes every child and adds value dots, all with the empty
            // background. Zero or a negative count leaves the row empty. Later size changes apply
            // only when dotCount is set again.
            field = value
            removeAllViews()
            for (index in 0 until field) {
                val params = LayoutParams(dotDiameter, dotDiameter)
                // Spacing is added on both sides, so neighbouring dots end up 2 × dotSpacing
                // apart.
                params.setMargins(dotSpacing, 0, dotSpacing, 0)
                val view = View(context)
                view.setBackgroundResource(dotBackgroundEmpty)
                view.layoutParams = params
                addView(view)
            }
        }

    init {
        val array = context
            .obtainStyledAttributes(attributeSet, R.styleable.PinLockDots)

        try {
            dotSpacing = array.getDimension(R.styleable.PinLockDots_dotSpacing, 0.0f).toInt()
            dotDiameter = array.getDimension(R.styleable.PinLockDots_dotSize, 0.0f).toInt()
            dotBackgroundFill = array.getResourceId(R.styleable.PinLockDots_dotBackgroundFill, 0)
            dotBackgroundEmpty = array.getResourceId(R.styleable.PinLockDots_dotBackgroundEmpty, 0)
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            array.recycle()
        }

    }
}

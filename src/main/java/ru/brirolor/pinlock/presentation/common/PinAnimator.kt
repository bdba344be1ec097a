/*
 * The ten values start and end at 0 and alternate in sign while shrinking in size.
 */
package ru.brirolor.pinlock.presentation.common

import android.util.Property
import android.view.View

/**
 * Ключевые кадры "встряхивания" при неверном PIN для анимации [property]
 */
class PinAnimator(val property: Property<View, Float>) {

    val values: FloatArray = floatArrayOf(0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
}

/*
 * Corner shapes for the theme: small components get 10dp corners, medium 16dp, and large stay
 * square.
 */
@file:JvmName("ShapesKt")

package com.brirolor.diadoc.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes (
    small = RoundedCornerShape(10.dp),
    medium = RoundedCornerShape(16.dp),
    large = RoundedCornerShape(0.dp)
)

/*
 * Type scale passed to MaterialTheme by AppTheme. Headings h1 to h4 are bold and step down by 4sp,
 * from 32sp to 20sp. The remaining styles named here are all 14sp and differ only in weight and
 * spacing. Styles not named keep the Typography defaults.
 */
@file:JvmName("TypographyKt")

package com.brirolor.diadoc.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Button is the only style with non-zero letter spacing, 1.25sp. Body2 and button use Medium
 * weight to set them apart from the Normal 14sp styles.
 */
val Typography = Typography(
    h1 = TextStyle(
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        fontSize = 32.sp
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        fontSize = 28.sp
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        fontSize = 24.sp
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        fontSize = 20.sp
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        fontSize = 14.sp
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        fontSize = 14.sp
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        fontSize = 14.sp
    ),
    button = TextStyle(
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.25.sp,
        fontSize = 14.sp
    ),
    overline = TextStyle(
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        fontSize = 14.sp
    )
)

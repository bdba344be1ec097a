/*
 * Rounds only the chosen corners of a bitmap for Picasso. transform paints the source through a
 * BitmapShader onto a new bitmap of the same size. It covers the image with one or two rounded
 * rectangles, whose arcs give the wanted corners, plus plain rectangles that square off every
 * other corner. The corner type passed to the constructor picks which shapes are drawn. Radius,
 * diameter and margin are fixed fields, and key folds all four values into the cache key.
 */
package ru.brirolor.chat.presentation.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * mCornerType should be one of the companion constants 1..15; any other value falls into the empty
 * else branch, so nothing is drawn and the output is fully transparent.
 */
class CornersTransformation(
    private var mCornerType: Int
) : Transformation {
    /**
     * Radius is in bitmap pixels, not dp. mDiameter is computed once from the initial radius (30
     * gives 60), so the two must be changed together.
     */
    private var mRadius = 30f
    private var mDiameter = mRadius * 2
    /**
     * Insets the drawn area on every side; with 0 the shapes reach the bitmap edges.
     */
    private var mMargin = 0f

    override fun transform(source: Bitmap): Bitmap {
        // Pixels that no shape covers stay transparent, and that is what makes a corner look cut
        // off.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        // The shader samples the source at the same coordinates, so each shape reveals the image
        // beneath it rather than a solid colour.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        // width and height are right and bottom edge coordinates, not sizes: for a 200x100 source
        // with margin 0 they are 200 and 100.
        val width = source.width.toFloat() - mMargin
        val height = source.height.toFloat() - mMargin
        when (mCornerType) {
            ALL -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, width, height), mRadius, mRadius, paint)
            }
            // Example for 200x100: a 60x60 rounded square at the origin gives the top-left arc.
            // The strip x 0..30, y 30..100 and the rect x 30..200 cover the square's other three
            // arcs, so those corners stay square.
            TOP_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mDiameter + mMargin, mDiameter + mMargin), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mRadius + mMargin, mRadius + mMargin, height), paint)
                canvas.drawRect(RectF(mRadius + mMargin, mMargin, width, height), paint)
            }
            TOP_RIGHT -> {
                canvas.drawRoundRect(RectF(width - mDiameter, mMargin, width, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, width - mRadius, height), paint)
                canvas.drawRect(RectF(width - mRadius, mRadius + mMargin, width, height), paint)
            }
            BOTTOM_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, height - mDiameter, mMargin + mDiameter, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mDiameter + mMargin, height - mRadius), paint)
                canvas.drawRect(RectF(mRadius + mMargin, mMargin, width, height), paint)
            }
            BOTTOM_RIGHT -> {
                canvas.drawRoundRect(RectF(width - mDiameter, height - mDiameter, width, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, width - mRadius, height), paint)
                canvas.drawRect(RectF(width - mRadius, mMargin, width, height - mRadius), paint)
            }
            // A full-width band 60 high rounds both top corners; the rect from y 30 down hides the
            // band's lower arcs.
            TOP -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, width, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin + mRadius, width, height), paint)
            }
            BOTTOM -> {
                canvas.drawRoundRect(RectF(mMargin, height - mDiameter, width, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, width, height - mRadius), paint)
            }
            LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mMargin + mDiameter, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin, width, height), paint)
            }
            RIGHT -> {
                canvas.drawRoundRect(RectF(width - mDiameter, mMargin, width, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, width - mRadius, height), paint)
            }
            // Each EXCEPT case rounds two edge bands; their overlap gives three rounded corners.
            // The rect then fills the one square corner plus the inner arcs of both bands.
            EXCEPT_TOP_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, height - mDiameter, width, height), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(width - mDiameter, mMargin, width, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, width - mRadius, height - mRadius), paint)
            }
            EXCEPT_TOP_RIGHT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mDiameter + mMargin, height), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mMargin, height - mDiameter, width, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin, width, height - mRadius), paint)
            }
            EXCEPT_BOTTOM_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, width, mDiameter + mMargin), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(width - mDiameter, mMargin, width, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin + mRadius, width - mRadius, height), paint)
            }
            EXCEPT_BOTTOM_RIGHT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, width, mDiameter + mMargin), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mMargin, mMargin, mDiameter + mMargin, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin + mRadius, width, height), paint)
            }
            // Two small rounded squares sit on opposite corners. The two overlapping rects fill
            // everything else, including the other two corners, which stay square.
            DIAGONAL_TOP_LEFT_BOTTOM_RIGHT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mDiameter + mMargin, mDiameter + mMargin), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(width - mDiameter, height - mDiameter, width, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mRadius + mMargin, width - mDiameter, height), paint)
                canvas.drawRect(RectF(mDiameter + mMargin, mMargin, width, height - mRadius), paint)
            }
            DIAGONAL_TOP_RIGHT_BOTTOM_LEFT -> {
                canvas.drawRoundRect(RectF(width - mDiameter, mMargin, width, mDiameter + mMargin), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mMargin, height - mDiameter, mDiameter + mMargin, height), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, width - mRadius, height - mRadius), paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin + mRadius, width, height), paint)
            }
            else -> {
            }
        }
        // Picasso's Transformation contract requires recycling the source when a new bitmap is
        // returned; the source must not be touched after this.
        source.recycle()
        return output
    }

    /**
     * Picasso caches by this string, so including the corner type keeps different corner shapes of
     * the same image apart.
     */
    override fun key(): String {
        return "RoundedTransformation(radius=$mRadius, margin=$mMargin, diameter=$mDiameter, cornerType=${name(mCornerType)})"
    }

    companion object {
        // Corner type values start at 1
        const val ALL = 1
        const val TOP_LEFT = 2
        const val TOP_RIGHT = 3
        const val BOTTOM_LEFT = 4
        const val BOTTOM_RIGHT = 5
        const val TOP = 6
        const val BOTTOM = 7
        const val LEFT = 8
        const val RIGHT = 9
        const val EXCEPT_TOP_LEFT = 10
        const val EXCEPT_TOP_RIGHT = 11
        const val EXCEPT_BOTTOM_LEFT = 12
        const val EXCEPT_BOTTOM_RIGHT = 13
        const val DIAGONAL_TOP_LEFT_BOTTOM_RIGHT = 14
        const val DIAGONAL_TOP_RIGHT_BOTTOM_LEFT = 15
        /**
         * Maps a corner type back to its constant name for key; unknown values give an empty
         * string.
         */
        private fun name(cornerType: Int): String {
            return when (cornerType) {
                ALL -> "ALL"
                TOP_LEFT -> "TOP_LEFT"
                TOP_RIGHT -> "TOP_RIGHT"
                BOTTOM_LEFT -> "BOTTOM_LEFT"
                BOTTOM_RIGHT -> "BOTTOM_RIGHT"
                TOP -> "TOP"
                BOTTOM -> "BOTTOM"
                LEFT -> "LEFT"
                RIGHT -> "RIGHT"
                EXCEPT_TOP_LEFT -> "EXCEPT_TOP_LEFT"
                EXCEPT_TOP_RIGHT -> "EXCEPT_TOP_RIGHT"
                EXCEPT_BOTTOM_LEFT -> "EXCEPT_BOTTOM_LEFT"
                EXCEPT_BOTTOM_RIGHT -> "EXCEPT_BOTTOM_RIGHT"
                DIAGONAL_TOP_LEFT_BOTTOM_RIGHT -> "DIAGONAL_TOP_LEFT_BOTTOM_RIGHT"
                DIAGONAL_TOP_RIGHT_BOTTOM_LEFT -> "DIAGONAL_TOP_RIGHT_BOTTOM_LEFT"
                else -> ""
            }
        }
    }

}

// Stands in for PhotoView (com.github.chrisbanes.photoview.PhotoView), the zoomable ImageView that
// no registry serves. The chat shows attachments in it as in a plain ImageView; zooming is left out.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)

/*
 * Binds a boolean attribute to View visibility, or an integer to an ImageView drawable. isVisible
 * and isGone mirror each other: isVisible false and isGone true both give GONE. isHidden uses
 * INVISIBLE, so the view keeps its layout space.
 */
package ru.brirolor.livedata

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * Адаптеры data binding для видимости и картинок.
 */

/** Показывает view при true, иначе убирает (GONE). */
@BindingAdapter("isVisible")
fun setIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Убирает view (GONE) при true, иначе показывает. */
@BindingAdapter("isGone")
fun setIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

/** Скрывает view с сохранением места (INVISIBLE) при true, иначе показывает. */
@BindingAdapter("isHidden")
fun setIsHidden(view: View, isHidden: Boolean) {
    view.visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
}

/** Ставит картинку из ресурса; 0 или null очищает её. */
@BindingAdapter("imageResource")
fun setImageResource(view: ImageView, @DrawableRes resId: Int?) {
    view.setImageResource(resId ?: 0)
}

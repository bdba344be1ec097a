/*
 * Gives each of ViewPager's three callbacks an empty body, so a subclass that overrides one of
 * them ignores the other events.
 */
package com.brirolor.diadoc.presentation.common

import androidx.viewpager.widget.ViewPager

/**
 * A pager listener where only the callbacks that are needed get overridden.
 */
open class PageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}

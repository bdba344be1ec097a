/*
 * Fragment base that shows the bottom navigation again on each resume.
 */
package com.brirolor.diadoc.presentation.base

abstract class BaseNavigationFragment : BaseFragment() {
    override fun onResume() {
        super.onResume()
        setNavigationVisible(true)
    }

    open fun onNavigationItemReselected() {}
}

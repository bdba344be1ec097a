/*
 * Base fragment that injects itself from a per-fragment Toothpick scope and offers helpers acting
 * on the host activity. Navigation helpers act only when the host is MainActivity, and action bar
 * helpers only when it is an AppCompatActivity; otherwise they do nothing. Each resume hides the
 * bottom navigation, which subclasses may show again.
 */
package com.brirolor.diadoc.presentation.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brirolor.diadoc.R
import com.brirolor.diadoc.presentation.main.MainActivity
import toothpick.ktp.KTP
import toothpick.smoothie.lifecycle.closeOnDestroy

abstract class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = KTP.openRootScope().openSubScope(this)
        scope.closeOnDestroy(this).inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Hidden by default; BaseNavigationFragment calls super first and then shows it.
        setNavigationVisible(false)
    }

    fun setNavigationActiveItem(itemId: Int) {
        val activity = activity as? MainActivity
        activity?.let {
            // Skips re-checking the item already selected; an item id missing from the menu is
            // ignored.
            if (it.binding.bnvNavigation.selectedItemId != itemId) {
                it.binding.bnvNavigation.menu.findItem(itemId)?.isChecked = true
            }
        }
    }

    fun setNavigationVisible(isVisible: Boolean) {
        val activity = activity as? MainActivity
        activity?.let {
            it.binding.bnvNavigation.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setDisplayCloseAsUpIndicator() {
        val activity = activity as? AppCompatActivity
        activity?.let { appCompatActivity ->
            appCompatActivity.supportActionBar?.let { actionBar ->
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24)
            }
        }
    }

    fun setDisplayHomeAsUpEnabled() {
        val activity = activity as? AppCompatActivity
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setSupportActionBar(toolbar: Toolbar?) {
        val activity = activity as? AppCompatActivity
        activity?.setSupportActionBar(toolbar)
    }
}

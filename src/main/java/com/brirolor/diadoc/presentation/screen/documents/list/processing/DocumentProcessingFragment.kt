/*
 * Shows a toolbar over two tabbed document-category pages and passes menu preparation, option-item
 * clicks and navigation reselects on to the page currently shown. The pager adapter gets the child
 * fragment manager, and getCurrentFragment finds the visible child by using the pager's current
 * index into that manager's fragment list. Selecting a page invalidates the options menu, so
 * onPrepareOptionsMenu runs again for the new page.
 */
package com.brirolor.diadoc.presentation.screen.documents.list.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.brirolor.diadoc.databinding.FragmentDocumentsProcessingBinding
import com.brirolor.diadoc.presentation.base.BaseNavigationFragment
import com.brirolor.diadoc2.R

class DocumentProcessingFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses below hold only between
     * those two calls.
     */
    private var _binding: FragmentDocumentsProcessingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_documents_processing, container, false);

        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Lets the visible child change the filter menu inflated in onCreateOptionsMenu.
        getCurrentFragment()?.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.apply {
            toolbar.let {
                setSupportActionBar(it)
            }

            viewPager.apply {
                adapter = DocumentProcessingPagerAdapter(resources, childFragmentManager)
                addOnPageChangeListener(ViewPagerPageChangeListener())
            }

            tabLayout.setupWithViewPager(viewPager)
        }
    }

    override fun onNavigationItemReselected() {
        getCurrentFragment()?.onNavigationItemReselected()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false when no child matches, so the click is left unhandled here.
        return getCurrentFragment()?.onOptionsItemSelected(item) ?: false
    }

    /**
     * Assumes the order of childFragmentManager.fragments matches pager positions. getOrNull gives
     * null for an index past the list, and the safe cast gives null for a child of another type.
     */
    fun getCurrentFragment():
        BaseNavigationFragment? = childFragmentManager.fragments.getOrNull(_binding!!.viewPager.currentItem) as? BaseNavigationFragment

    companion object {}

    inner class ViewPagerPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Makes the menu be prepared again for the newly selected page.
            activity?.invalidateOptionsMenu()
        }
    }

}

/*
 * Provides exactly two pages. Position 0 is the pending-resolutions category and position 1 is the
 * closed-resolutions category, each with a title read from string resources.
 */
package com.brirolor.diadoc.presentation.screen.documents.list.processing

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryFragment
import com.brirolor.diadoc2.R

class DocumentProcessingPagerAdapter(
    private val resources: Resources,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Throws IllegalStateException for any position other than 0 or 1.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> resources.getString(R.string.document_processing_pending_resolution_title)
        1 -> resources.getString(R.string.document_processing_closed_resolution_title)
        else -> error("Unexpected position: $position")
    }

    /**
     * Any position other than 0, including out-of-range values, maps to the closed category,
     * whereas getPageTitle rejects them.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> DocumentCategoryFragment.newInstance(DocumentCategory.PendingResolutions)
        else -> DocumentCategoryFragment.newInstance(DocumentCategory.ClosedResolutions)
    }

    override fun getCount(): Int = 2
}

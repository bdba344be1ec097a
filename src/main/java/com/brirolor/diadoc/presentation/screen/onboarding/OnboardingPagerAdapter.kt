/*
 * Supplies the four onboarding pages to a ViewPager. Positions 0 to 2 inflate static layouts, and
 * position 3 inflates the data-bound certificate page, whose link runs the navigation callback
 * passed in at construction. Each page view is added to the container and returned as its own key,
 * which is how isViewFromObject matches it and destroyItem removes it.
 */
package com.brirolor.diadoc.presentation.screen.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.brirolor.diadoc.databinding.PageCertificateBinding
import com.brirolor.diadoc2.R

class OnboardingPagerAdapter(
        val context: Context,
        val certificateNavigation: () -> Unit
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Any position from 3 up falls into the else branch, and with a count of 4 only position 3
        // reaches it.
        return when (position) {
            0 -> inflate(container, inflater, R.layout.page_receive_documents)
            1 -> inflate(container, inflater, R.layout.page_sign_documents)
            2 -> inflate(container, inflater, R.layout.page_send_documents)
            else -> DataBindingUtil.inflate<PageCertificateBinding>(inflater, R.layout.page_certificate, container, false).let {
                it.tvCertificate.setOnClickListener { certificateNavigation() }
                container.addView(it.root)
                it.root
            }
        }
    }

    /**
     * Inflates without attaching and then adds the view by hand, because the pager needs the view
     * both inside the container and as the returned key.
     */
    fun inflate(container: ViewGroup, inflater: LayoutInflater, @LayoutRes layoutRes: Int): Any {
        val view = inflater.inflate(layoutRes, container, false)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, objectValue: Any) {
        container.removeView(objectValue as View)
    }

    /**
     * Equality is enough here because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, objectValue: Any) = view == objectValue

    override fun getCount() = 4
}

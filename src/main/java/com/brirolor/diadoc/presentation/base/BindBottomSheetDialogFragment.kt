/*
 * Bottom sheet base that inflates the data-binding layout given to its constructor, lets the
 * subclass fill binding values, and drops the binding only in onDestroy.
 */
package com.brirolor.diadoc.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindBottomSheetDialogFragment<VB : ViewDataBinding>(@LayoutRes val layoutRes: Int) : BaseBottomSheetDialogFragment() {
    protected var _binding: VB? = null

    /** The binding of the current view; throws while none is bound. */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is returned unattached for the fragment to place; initBindingValues runs before
        // the view is returned.
        _binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        initBindingValues()
        return _binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    abstract fun initBindingValues()
}

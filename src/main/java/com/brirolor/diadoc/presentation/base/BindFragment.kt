/*
 * Fragment base that inflates the constructor's data-binding layout in onCreateView and clears the
 * binding in onDestroyView, so binding is only usable while a view exists.
 */
package com.brirolor.diadoc.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindFragment<VB : ViewDataBinding>(@LayoutRes val layoutRes: Int) : BaseFragment() {
    protected var _binding: VB? = null

    /** The binding of the current view; throws while none is bound. */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        initBindingValues()
        return _binding!!.root
    }

    /**
     * Called right after inflation, before the view is returned; the default does nothing.
     */
    open fun initBindingValues() {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

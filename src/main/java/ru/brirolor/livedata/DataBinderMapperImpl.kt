/*
 * Every binder lookup returns null whatever the layout id or views, and getLayoutId gives 0 for
 * any tag. No BR id has a name, so a lookup routed here finds nothing.
 */
package ru.brirolor.livedata

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Data-binding mapper of this module: the module binds no layouts of its own.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}

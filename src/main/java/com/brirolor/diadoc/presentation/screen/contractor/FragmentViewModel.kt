/*
 * Lets a fragment get a Toothpick-built view model in one line: the factory asks a subscope opened
 * for this fragment for the class that ViewModelProvider requests.
 */
package com.brirolor.diadoc.presentation.screen.contractor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * The fragment's view model of type [VM], made on first use from the fragment's Toothpick
 * subscope, into which [bindings] first installs what the screen was opened with (its context).
 * The view model store keeps it, so a recreated view gets the same one.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(crossinline bindings: (Module) -> Unit): Lazy<VM> = lazy {
    val fragment = this
    ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The subscope is keyed by the fragment object; create runs only when the store has no
            // view model yet, so the bindings are installed once per store.
            val scope = KTP.openRootScope().openSubScope(fragment)
            scope.installModules(Module().also { bindings(it) })
            return scope.getInstance(modelClass)
        }
    })[VM::class.java]
}

/*
 * Shows one department's details. The view model is built lazily through a Toothpick subscope
 * opened for this fragment, with the DepartmentDetailsContext from the "context" argument bound
 * into it, so arguments must be set before initBindingValues first reads it. initBindingValues
 * hands the layout the view model and a row binding, and onViewCreated makes the toolbar the
 * action bar with an up button.
 */
package com.brirolor.diadoc.presentation.screen.department

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.BR
import com.brirolor.diadoc.databinding.FragmentDepartmentDetailsBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * Детали подразделения.
 */
class DepartmentDetailsFragment: BindFragment<FragmentDepartmentDetailsBinding>(R.layout.fragment_department_details) {

    val viewModel by lazy {
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val factoryScope = KTP.openRootScope().openSubScope(this@DepartmentDetailsFragment)
                val factoryModule = Module().apply {
                    // Throws if the "context" argument is absent or of another type.
                    bind(DepartmentDetailsContext::class.java).toInstance(arguments?.getSerializable("context") as DepartmentDetailsContext)
                }
                factoryScope.installModules(factoryModule)
                return factoryScope.getInstance(modelClass)
            }
        }
        // Stored in this fragment's viewModelStore, so the factory runs only when no instance is
        // kept there yet.
        ViewModelProvider(viewModelStore, viewModelFactory).get(DepartmentDetailsViewModel::class.java)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
        // Every row uses item_department_details, whatever its position.
        binding.binding = ItemBinding.of<DepartmentDetailsItemViewModel> { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_department_details)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.also {
            setSupportActionBar(it)
            setDisplayHomeAsUpEnabled()
        }
    }

    companion object
}

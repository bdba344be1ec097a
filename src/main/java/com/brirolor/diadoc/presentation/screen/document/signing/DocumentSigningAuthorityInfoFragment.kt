/*
 * Shows authority information in a data-bound layout. The view model is created lazily through a
 * ViewModelProvider whose factory resolves the requested class from a Toothpick sub scope keyed on
 * this fragment. initBindingValues passes that view model to the binding as vm. onViewCreated sets
 * the binding's toolbar as the action bar, with a close icon for up.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentSigningAuthorityInfoBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import toothpick.ktp.KTP

class DocumentSigningAuthorityInfoFragment :
    BindFragment<FragmentDocumentSigningAuthorityInfoBinding>(R.layout.fragment_document_signing_authority_info) {

    companion object

    /**
     * ViewModelProvider reuses the instance already in viewModelStore, so the factory below runs
     * only when the store has none.
     */
    private val viewModel: DocumentSigningAuthorityInfoViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            object : ViewModelProvider.Factory {
                // Resolves whatever class is requested from the fragment's sub scope.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    KTP.openRootScope()
                        .openSubScope(this@DocumentSigningAuthorityInfoFragment)
                        .getInstance(modelClass)
            }
        ).get(DocumentSigningAuthorityInfoViewModel::class.java)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
        setDisplayCloseAsUpIndicator()
    }
}

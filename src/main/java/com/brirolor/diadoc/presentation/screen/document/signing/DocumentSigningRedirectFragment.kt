/*
 * Shows the redirect step of signing through a data-bound layout whose toolbar acts as the action
 * bar with up navigation. The view model is created lazily through a factory. That factory opens a
 * Toothpick scope keyed by the fragment, binds the "context" argument and resolves the requested
 * class. initBindingValues passes the view model to the binding.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentSigningRedirectBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc2.R
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentSigningRedirectFragment : BindFragment<FragmentDocumentSigningRedirectBinding>(R.layout.fragment_document_signing_redirect) {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.toolbar.run {
			setSupportActionBar(this)
			setDisplayHomeAsUpEnabled()
		}
	}

	/**
	 * Built on first access. ViewModelProvider reuses an instance already held in viewModelStore,
	 * so the factory runs only when none is held.
	 */
	private val viewModel by lazy {

		val factory = object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T  {

				// Keyed by the fragment instance rather than its view lifecycle.
				val scope = KTP.openRootScope().openSubScope(this@DocumentSigningRedirectFragment)

				// Throws when the "context" argument is absent.
				val arg = arguments?.getSerializable("context") as DocumentActionContext
				val toothpickModule = Module().apply {
					bind(DocumentActionContext::class.java).toInstance(arg)
				}

				scope.installModules(toothpickModule)

				// Here modelClass is DocumentSigningRedirectViewModel, so the scope must be able
				// to construct it.
				return scope.getInstance(modelClass)

			}
		}

		ViewModelProvider(viewModelStore, factory)
			.get(DocumentSigningRedirectViewModel::class.java)
	}

	override fun initBindingValues() {
		// This first read of viewModel triggers its lazy creation.
		binding.vm = viewModel
	}

	companion object
}

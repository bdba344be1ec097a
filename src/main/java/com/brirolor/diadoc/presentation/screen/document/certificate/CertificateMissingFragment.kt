/*
 * Shows the missing-certificate screen by binding a CertificateMissingViewModel into a
 * data-binding layout and making the toolbar an action bar with an up button. The view model is
 * built lazily by a ViewModelProvider factory that resolves it from a Toothpick subscope opened
 * for this fragment.
 */
package com.brirolor.diadoc.presentation.screen.document.certificate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentCertificateMissingBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import toothpick.ktp.KTP

class CertificateMissingFragment : BindFragment<FragmentCertificateMissingBinding>(R.layout.fragment_certificate_missing) {


    // Resolves the view model from a Toothpick subscope opened for this fragment
    private val viewModel: CertificateMissingViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A subscope is opened on each factory call, but ViewModelProvider calls create
                // only when its store holds no instance yet.
                val scope = KTP.openRootScope().openSubScope((this@CertificateMissingFragment))
                return scope.getInstance(modelClass)
            }
        }
        // The fragment's own viewModelStore keeps this instance for the fragment's lifetime.
        ViewModelProvider(viewModelStore, factory).get(CertificateMissingViewModel::class.java)
    }

    override fun initBindingValues() {
        // Reading viewModel here runs the lazy creation if nothing has read it before.
        binding.vm = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
    }

    companion object

}

/*
 * Opens a web page whose address comes from a string resource, loading it into the layout's web
 * view once the view exists.
 */
package com.brirolor.diadoc.presentation.screen.policy

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.databinding.DataProcessingPolicyBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R

class DataProcessingPolicyFragment :
    BindFragment<DataProcessingPolicyBinding>(R.layout.data_processing_policy) {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Loading runs only after super.onViewCreated has run, and the !! throws if _binding is
        // still null at this point.
        _binding!!
            .webView
            .loadUrl(getString(R.string.data_processing_poliicy_url))
    }

    companion object
}

/*
 * Runs the onboarding pager with an OnboardingViewModel taken from a Toothpick subscope. The page
 * indicator reports selections to onPageSelected, and pageLiveData moves the pager back. A page
 * action from the adapter logs analytics and opens the DSS description dialog. An auth navigation
 * request starts authorization and closes the activity stack. The status bar is tinted once the
 * view is created.
 */
package com.brirolor.diadoc.presentation.screen.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentOnboardingBinding
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.common.PageChangeListener
import com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingDialogFragment
import com.brirolor.diadoc2.R
import ru.brirolor.auth.AuthManager
import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

class OnboardingFragment : BindFragment<FragmentOnboardingBinding>(R.layout.fragment_onboarding) {

    private val viewModel: OnboardingViewModel by lazy {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return KTP.openRootScope().openSubScope(this@OnboardingFragment)
                    .getInstance(modelClass) as T
            }
        })[OnboardingViewModel::class.java]
    }

    /**
     * Used only to start authorization when an auth navigation request arrives.
     */
    private val authManager: AuthManager by EagerDelegateProvider(AuthManager::class.java)

    override fun initBindingValues() {
        binding.vm = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.pageLiveData.observe(viewLifecycleOwner, { position ->
            binding.vpOnboarding.currentItem = position
        })

        viewModel.dssDescriptionDialog.observe(viewLifecycleOwner, {
            val fm = requireActivity().supportFragmentManager
            // Checking the tag first keeps a repeated event from showing a second copy of the
            // dialog.
            if (fm.findFragmentByTag("DssOnboardingDialogFragment") == null) {
                DssOnboardingDialogFragment().apply {
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTransparentDialog)
                }.show(fm, "DssOnboardingDialogFragment")
            }
        })

        viewModel.authNavigationRequest.observe(this, {
            authManager.authorize(requireActivity(), null)
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so back navigation cannot return to onboarding.
            requireActivity().finishAffinity()
        })

        // The adapter runs this lambda for its page action: it logs the business event first and
        // then fires the dialog stream observed above.
        binding.vpOnboarding.adapter = OnboardingPagerAdapter(requireContext()) {
            viewModel.analytics.onboarding.track(Event.Business("onboarding_dss_details", emptyMap()))
            viewModel.dssDescriptionDialog.show()
        }

        with(binding.tlPages) {
            setViewPager(binding.vpOnboarding)
        }

        binding.tlPages.setOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })

        setOnboardingStatusBarColor()
    }

    /**
     * Окрашивает статус бар в цвет онбординга.
     */
    private fun setOnboardingStatusBarColor() {
        activity?.run {
            val statusBarColour = ContextCompat.getColor(this, R.color.onboarding_gray)
            window.statusBarColor = statusBarColour
        }
    }

    companion object
}

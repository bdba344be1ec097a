/*
 * Settings screen that shows the user's organization data and the PIN and fingerprint switches.
 * The view model comes from a Toothpick subscope and is first touched in onCreateView, which
 * starts its loading. Each onStart copies the stored PIN state into the view model's flags.
 * onViewCreated turns the view model's dialog event into a support-phone dialog and installs the
 * toolbar. onResume marks the settings item in the navigation menu.
 */
package com.brirolor.diadoc.presentation.screen.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brirolor.diadoc.databinding.FragmentSettingsBinding
import com.brirolor.diadoc.presentation.base.BaseNavigationFragment
import com.brirolor.diadoc2.R
import toothpick.ktp.KTP

/**
 * Экран с информацией об организации текущего пользователя
 */
class SettingsFragment : BaseNavigationFragment() {
    // ViewModel берётся из дочернего скоупа Toothpick, открытого для фрагмента
    private val viewModel: SettingsViewModel by lazy {
        // The factory runs only when viewModelStore has no SettingsViewModel yet. It ignores the
        // usual construction and asks a subscope keyed by this fragment for an instance of the
        // requested class.
        ViewModelProvider(
            viewModelStore,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    KTP.openRootScope().openSubScope(this@SettingsFragment).getInstance(modelClass)
            },
        ).get(SettingsViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads elsewhere rely on that
     * window.
     */
    private var _binding: FragmentSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_settings,
                container,
                false,
            )
        // This is normally the first access to the lazy viewModel, so its init, and with it the
        // organization request, starts here.
        _binding?.vm = viewModel
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive; the next
        // onCreateView sets it again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume so the menu highlight matches this screen whenever it comes
        // back to the front.
        setNavigationActiveItem(R.id.menuNavSettings)
    }

    override fun onStart() {
        super.onStart()
        // The flags are read again on every start, so the switches follow the stored values each
        // time the screen becomes visible.
        val pinActive =
            viewModel.pinManager.scope.pinInteractor.pinRepository.storage
                .getBoolean("ru_brirolor_pinlock_pin_active")
        // When the PIN is off, the PIN and fingerprint flags are cleared; the support flag keeps
        // its previous value.
        viewModel.isPinCheckAvailable.set(pinActive)
        if (!pinActive) {
            viewModel.isFingerprintCheckActive.set(false)
        }
        // For example, PIN stored as active, fingerprint flag stored as false and biometrics
        // supported give the flags true, false and true.
        if (pinActive) {
            val fingerprintActive =
                viewModel.pinManager.scope.pinSensorInteractor.pinSettingsRepository.storage
                    .getBoolean("ru_brirolor_pinlock_fingerprint_available")
            val isBiometricSupported =
                viewModel.pinManager.scope.pinSensorInteractor.isBiometricSupported()

            viewModel.isPinCheckAvailable.set(pinActive)
            viewModel.isFingerprintCheckActive.set(fingerprintActive)
            viewModel.isFingerprintCheckSupported.set(isBiometricSupported)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer goes away with the view. Each show() opens
        // the dialog once.
        viewModel.supportPhoneDialog.observe(viewLifecycleOwner) {
                // The positive button hands off to globalRouter for the support phone. The
                // negative button has a null listener, so it only closes the dialog.
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.app_support_phone)
                    setPositiveButton(R.string.dialog_button_call) { _, _ ->
                        viewModel.globalRouter.navigateToSupportPhone()
                    }
                    setNegativeButton(R.string.dialog_button_cancel, null)
                }
                    .show()
        }

        // This needs the binding from onCreateView, so it must stay inside the view lifecycle.
        setSupportActionBar(_binding!!.toolbar)
    }

    companion object
}

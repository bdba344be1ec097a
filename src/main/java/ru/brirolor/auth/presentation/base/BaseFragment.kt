/*
 * Gives every auth screen one shared implementation of the BaseView calls: navigation, keyboard
 * hiding and snackbar messages. Navigation maps a Screens value to a new fragment, packs the
 * argument into that fragment's Bundle and hands it to MainActivity's navigateFragment or
 * replaceFragment. If the host activity is of another type, each navigation call does nothing.
 * These calls arrive from a presenter's view state, so they run on whichever fragment is attached
 * when the command is applied.
 */
package ru.brirolor.auth.presentation.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar

import moxy.MvpAppCompatFragment

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.auth.AuthFragment
import ru.brirolor.auth.presentation.login.LoginByPassFragment
import ru.brirolor.auth.presentation.main.MainActivity
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFlow
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFragment
import ru.brirolor.auth.presentation.phone.login.LoginByPhoneFragment
import ru.brirolor.auth.presentation.restore.RestorePasswordFragment
import ru.brirolor.auth.presentation.totp.TotpContext
import ru.brirolor.auth.presentation.totp.TotpFragment
import ru.brirolor.auth.presentation.totp.ban.TotpBanContext
import ru.brirolor.auth.presentation.totp.ban.TotpBanFragment
import ru.brirolor.auth.presentation.totp.code.TotpEnterCodeFragment
import ru.brirolor.auth.presentation.totp.refuse.TotpRefuseFragment

@Suppress("DEPRECATION")
abstract class BaseFragment : MvpAppCompatFragment, BaseView {

    constructor() : super()

    constructor(resId: Int) : super(resId)

    override fun navigateTo(screen: Screens, argument: Any?) {
        // The call ends here when the fragment is detached or hosted by another activity.
        val activity = (activity as? MainActivity) ?: return
        when (screen) {
            Screens.Auth -> activity.navigateFragment(AuthFragment(), addToBackStack = true)
            Screens.LoginByPassword -> activity.navigateFragment(
                LoginByPassFragment(),
                addToBackStack = true
            )
            Screens.LoginByPhone -> activity.navigateFragment(LoginByPhoneFragment(), addToBackStack = true)
            Screens.ApprovePhone -> {
                // argument must be a non-null PhoneApproveFlow, or the cast throws. It is stored
                // as a Serializable under approve_flow.
                val flow = argument as PhoneApproveFlow
                val fragment = PhoneApproveFragment()
                fragment.arguments = Bundle().apply { putSerializable("approve_flow", flow) }
                activity.navigateFragment(fragment, addToBackStack = true)
            }
            Screens.RestorePassword -> activity.navigateFragment(
                RestorePasswordFragment(),
                addToBackStack = true
            )
            Screens.Totp -> {
                // The Totp, TotpEnterCode and TotpCancel screens each need a non-null TotpContext,
                // stored as a Parcelable under totp_context_key. Any other argument throws on the
                // cast.
                val totpContext = argument as TotpContext
                val fragment = TotpFragment()
                fragment.arguments = Bundle().apply { putParcelable("totp_context_key", totpContext) }
                activity.navigateFragment(fragment, addToBackStack = true)
            }
            Screens.TotpEnterCode -> {
                val totpContext = argument as TotpContext
                val fragment = TotpEnterCodeFragment()
                fragment.arguments = Bundle().apply { putParcelable("totp_context_key", totpContext) }
                activity.navigateFragment(fragment, addToBackStack = true)
            }
            Screens.TotpBan -> {
                // The ban screen differs from the other screens: it needs a TotpBanContext, stored
                // under its own key totp_ban_context_key.
                val banContext = argument as TotpBanContext
                val fragment = TotpBanFragment()
                fragment.arguments = Bundle().apply { putParcelable("totp_ban_context_key", banContext) }
                activity.navigateFragment(fragment, addToBackStack = true)
            }
            Screens.TotpCancel -> {
                val totpContext = argument as TotpContext
                val fragment = TotpRefuseFragment()
                fragment.arguments = Bundle().apply { putParcelable("totp_context_key", totpContext) }
                activity.navigateFragment(fragment, addToBackStack = true)
            }
            // argument must be a String URL, which is opened through ACTION_VIEW by another app.
            // If no app can handle it, the ActivityNotFoundException is swallowed and nothing is
            // shown; only that exception is caught.
            Screens.ExternalUrl -> {
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(argument as String))
                    activity.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    //Ignored
                }
            }
        }
    }

    /**
     * Only Auth may become the root; any other screen throws IllegalStateException.
     */
    override fun newRootScreen(screen: Screens) {
        val activity = (activity as? MainActivity) ?: return
        when (screen) {
            Screens.Auth -> {
                val newFragment = AuthFragment()
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The new
                // Auth fragment is then added with no back-stack entry, so no earlier auth screen
                // remains to return to.
                activity.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                activity.navigateFragment(newFragment, addToBackStack = false)
            }
            else -> throw IllegalStateException("Unexpected screen: $screen")
        }
    }

    /**
     * Handles only the three TotpContext screens and uses replaceFragment instead of
     * navigateFragment; every other screen throws IllegalStateException.
     */
    override fun navigateReplaceTo(screen: Screens, argument: Any?) {
        val activity = (activity as? MainActivity) ?: return
        when (screen) {
            Screens.Totp -> {
                val totpContext = argument as TotpContext
                val fragment = TotpFragment()
                fragment.arguments = Bundle().apply { putParcelable("totp_context_key", totpContext) }
                activity.replaceFragment(fragment)
            }
            Screens.TotpEnterCode -> {
                val totpContext = argument as TotpContext
                val fragment = TotpEnterCodeFragment()
                fragment.arguments = Bundle().apply { putParcelable("totp_context_key", totpContext) }
                activity.replaceFragment(fragment)
            }
            Screens.TotpCancel -> {
                val totpContext = argument as TotpContext
                val fragment = TotpRefuseFragment()
                fragment.arguments = Bundle().apply { putParcelable("totp_context_key", totpContext) }
                activity.replaceFragment(fragment)
            }
            else -> throw IllegalStateException("Unexpected screen: $screen")
        }
    }

    override fun hideKeyboard() {
        // The focused view supplies the window token, so nothing happens without a focused view or
        // without an activity.
        val currentFocus = activity?.window?.currentFocus
        if (currentFocus != null) {
            val inputMethodManager =
                context?.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as? InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            inputMethodManager?.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun showMessage(messageId: Int) {
        // android.R.id.content is the activity's content root, so the Snackbar attaches to the
        // whole screen; a detached fragment shows nothing.
        val rootView: View? = activity?.findViewById(android.R.id.content)
        if (rootView != null) {
            // messageId must be a string resource id, or getText throws
            // Resources.NotFoundException.
            Snackbar.make(rootView, rootView.resources.getText(messageId), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing unless the activity is an AppCompatActivity that has a support action bar.
     */
    fun setDisplayHomeAsUpEnabled() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Does nothing when the activity is not an AppCompatActivity; a null toolbar is passed on as
     * is.
     */
    fun setSupportActionBar(toolbar: Toolbar?) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

}

/*
 * Hosts the auth screens in one content container: on first creation it shows AuthFragment with no
 * back-stack entry, and later screens are swapped in through navigateFragment or replaceFragment.
 * The Moxy-injected MainPresenter reports a finished login through MainView, and the activity then
 * hands itself to the AuthCallback and closes.
 */
package ru.brirolor.auth.presentation.main

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.brirolor.diadoc2.R

import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter

import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.presentation.auth.AuthFragment

internal class MainActivity : MvpAppCompatActivity(), MainView {
    @InjectPresenter
    lateinit var presenter: MainPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ru_brirolor_auth_activity_main)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // current screen, which this replace would reset to AuthFragment.
        if (savedInstanceState == null) {
            navigateFragment(AuthFragment(), addToBackStack = false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar's Up arrow acts the same as the system back press.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    // region MainView
    override fun onAuthorizationSuccess(callback: AuthCallback) {
        // The callback gets this activity as its context before finish() closes it.
        callback.onAuthorizationSucceed(context = this)
        finish()
    }
    // endregion

    fun replaceFragment(fragment: Fragment) {
        // Pops the top entry before pushing the new one, so the new screen takes the old one's
        // place in history instead of stacking on it.
        supportFragmentManager.popBackStack()
        navigateFragment(fragment, addToBackStack = true)
    }

    fun navigateFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.commit {
            replace(R.id.ru_brirolor_auth_flContent, fragment, fragment.tag)

            if (addToBackStack) {
                addToBackStack(fragment.tag)
            }
        }
    }

    companion object
}

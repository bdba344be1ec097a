/*
 * Opens MainActivity from onCreate, after the base activity's setup has run, and sets no screen
 * content of its own.
 */
package com.brirolor.diadoc.presentation.screen.splash

import android.content.Intent
import android.os.Bundle
import com.brirolor.diadoc.presentation.base.BaseActivity
import com.brirolor.diadoc.presentation.main.MainActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent names MainActivity directly, so the launch needs no extras or flags.
        startActivity(Intent(this, MainActivity::class.java))
    }

    companion object
}

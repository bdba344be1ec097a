/*
 * Base activity that injects itself from its own Toothpick scope and attaches a locale-adjusted
 * context.
 */
package com.brirolor.diadoc.presentation.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.brirolor.components.extensions.setLocale
import toothpick.ktp.KTP
import toothpick.smoothie.lifecycle.closeOnDestroy

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Child of the root scope keyed by this activity, closed by closeOnDestroy when the
        // activity is destroyed.
        val scope = KTP.openRootScope().openSubScope(this)
        scope.closeOnDestroy(this).inject(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base.setLocale())
    }
}

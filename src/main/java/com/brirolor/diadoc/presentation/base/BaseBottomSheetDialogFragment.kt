/*
 * Base bottom sheet that, in onCreate, injects itself from a Toothpick child scope of the root,
 * keyed by this fragment and closed when it is destroyed.
 */
package com.brirolor.diadoc.presentation.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import toothpick.ktp.KTP
import toothpick.smoothie.lifecycle.closeOnDestroy

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = KTP.openRootScope().openSubScope(this)
        scope.closeOnDestroy(this).inject(this)
    }
}

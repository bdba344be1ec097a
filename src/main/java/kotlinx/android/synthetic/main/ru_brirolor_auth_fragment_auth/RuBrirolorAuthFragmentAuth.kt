// Stands in for the view accessors that the retired kotlin-android-extensions plugin generated for
// the layout ru_brirolor_auth_fragment_auth (AuthFragment imports them).
package kotlinx.android.synthetic.main.ru_brirolor_auth_fragment_auth

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brirolor.diadoc2.R
import com.google.android.material.button.MaterialButton

/**
 * Each accessor looks up its view again on every read through requireView(), so a read throws
 * IllegalStateException while the fragment has no view. The view found must be a MaterialButton,
 * or the read fails with ClassCastException.
 */
val Fragment.ru_brirolor_auth_btnPassword: MaterialButton
    get() = requireView().findViewById(R.id.ru_brirolor_auth_btnPassword)

val Fragment.ru_brirolor_auth_btnPhone: MaterialButton
    get() = requireView().findViewById(R.id.ru_brirolor_auth_btnPhone)

val Fragment.ru_brirolor_auth_llHelpContainer: LinearLayout
    get() = requireView().findViewById(R.id.ru_brirolor_auth_llHelpContainer)

/**
 * Typed as TextView, so any TextView subclass in the layout satisfies this accessor.
 */
val Fragment.ru_brirolor_auth_btnHelp: TextView
    get() = requireView().findViewById(R.id.ru_brirolor_auth_btnHelp)

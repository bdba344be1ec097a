// Stand-in for the Toothpick Kotlin extension (toothpick-ktp), which no registry serves: the
// entry point that the app calls, over the served Toothpick runtime.
package toothpick.ktp

import toothpick.Scope
import toothpick.Toothpick

object KTP {
    /** The one root scope of the process; opened on first use. */
    fun openRootScope(): Scope = Toothpick.openRootScope()

    /** Closes the scope of this name and its children; an unknown name changes nothing. */
    fun closeScope(name: Any) = Toothpick.closeScope(name)
}

// Stand-in for the Toothpick Kotlin extension (toothpick-ktp), which no registry serves: the same
// binding entry point under the package some callers import it from.
package toothpick.ktp.extension

import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

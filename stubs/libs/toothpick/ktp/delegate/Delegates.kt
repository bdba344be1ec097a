// Stand-in for the Toothpick Kotlin extension's property delegates (toothpick-ktp), which no
// registry serves. A delegate resolves from the scope named by the object that holds it, which
// is how the app opens its screens' scopes (openSubScope(this)), or from the root scope where no
// such scope is open; the value is resolved once, on first read.
package toothpick.ktp.delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import toothpick.Toothpick
import toothpick.ktp.KTP

class InjectDelegate<T : Any>(private val clazz: Class<T>, private val name: String?) : ReadOnlyProperty<Any, T> {
    private var value: T? = null

    /**
     * The delegate resolves itself on first read, unlike toothpick-ktp, whose inject() delegates
     * are filled only when the holder is injected and fail if read earlier.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = value ?: run {
        val scope = if (Toothpick.isScopeOpen(thisRef)) Toothpick.openScope(thisRef) else KTP.openRootScope()
        scope.getInstance(clazz, name).also { value = it }
    }
}

inline fun <reified T : Any> inject(name: String? = null): InjectDelegate<T> = InjectDelegate(T::class.java, name)

inline fun <reified T : Any> lazy(name: String? = null): InjectDelegate<T> = InjectDelegate(T::class.java, name)

class EagerDelegateProvider<T : Any>(private val clazz: Class<T>, private val name: String? = null) {
    operator fun provideDelegate(thisRef: Any, property: KProperty<*>): ReadOnlyProperty<Any, T> =
        InjectDelegate(clazz, name)
}

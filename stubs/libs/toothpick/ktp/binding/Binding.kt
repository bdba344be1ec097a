// Stand-in for the Toothpick Kotlin extension's binding DSL (toothpick-ktp), which no registry
// serves: reified forms of the served toothpick.config.Binding steps.
package toothpick.ktp.binding

import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Binding
import toothpick.config.Module

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

open class CanBeBound<T : Any>(private val delegate: Binding<T>.CanBeBound) {
    fun singleton(): Binding<T>.CanBeReleasable = delegate.singleton()

    fun toInstance(instance: T) = delegate.toInstance(instance)

    /** Also takes providers declared with a nullable type, as `Provider<Preferences?>`. */
    @Suppress("UNCHECKED_CAST")
    fun <P : Provider<out T?>> toProvider(providerClass: KClass<P>): Binding<T>.CanProvideSingletonOrSingleton =
        delegate.toProvider(providerClass.java as Class<out Provider<out T>>)

    inline fun <reified P : Provider<out T?>> toProvider(): Binding<T>.CanProvideSingletonOrSingleton =
        toProvider(P::class)
}

class CanBeNamed<T : Any>(private val named: Binding<T>.CanBeNamed) : CanBeBound<T>(named) {
    fun <A : Annotation> withName(annotation: KClass<A>): CanBeBound<T> = CanBeBound(named.withName(annotation.java))

    inline fun <reified A : Annotation> withName(): CanBeBound<T> = withName(A::class)
}

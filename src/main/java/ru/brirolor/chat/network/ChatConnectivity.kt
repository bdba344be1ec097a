package ru.brirolor.chat.network

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry

import org.reactivestreams.Subscriber

class ChatConnectivity : Lifecycle {
    /**
     * No state until the chat screen reports one: the socket is open only while the screen is
     * attached (ChatPresenter.attachView and detachView).
     */
    val registry = LifecycleRegistry()

    override fun combineWith(vararg others: Lifecycle): Lifecycle = registry.combineWith(*others)

    override fun subscribe(lifecycleObserver: Subscriber<in Lifecycle.State>) {
        registry.subscribe(lifecycleObserver)
    }
}

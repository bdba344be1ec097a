package ru.brirolor.chat.network

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry

import org.reactivestreams.Subscriber

class ChatConnectivity : Lifecycle {
    private val registry = LifecycleRegistry()

    /**
     * Started is the only state ever emitted, so Scarlet connects on subscription and never stops.
     */
    init {
        registry.onNext(Lifecycle.State.Started)
    }

    override fun subscribe(lifecycleObserver: Subscriber<in Lifecycle.State>) {
        registry.subscribe(lifecycleObserver)
    }
}

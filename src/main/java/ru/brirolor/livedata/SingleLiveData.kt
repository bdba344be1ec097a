/*
 * setValue raises a pending flag and the first observer callback clears it, so each value reaches
 * one observer once. With two observers, only the first one notified gets the value. An observer
 * added after delivery receives nothing.
 */
package ru.brirolor.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData, который доставляет каждое значение один раз: новый подписчик не получает уже
 * доставленное значение повторно.
 */
open class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}

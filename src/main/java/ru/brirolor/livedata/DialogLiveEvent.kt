/*
 * Assigning value calls setValue, so show must run on the main thread.
 */
package ru.brirolor.livedata

/**
 * Запрос на показ диалога без данных; каждый [show] доставляется один раз.
 */
class DialogLiveEvent : DialogLiveData<Unit>() {

    fun show() {
        value = Unit
    }
}

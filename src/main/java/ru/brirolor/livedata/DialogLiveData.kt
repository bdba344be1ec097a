package ru.brirolor.livedata

/**
 * Данные для показа диалога; доставляются один раз.
 */
open class DialogLiveData<T> : SingleLiveData<T>()

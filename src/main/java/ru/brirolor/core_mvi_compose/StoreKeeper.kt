/*
 * Stores are keyed by the Class passed to getOrCreate, and the unchecked cast relies on the
 * factory building that class. onCleared calls onDestroy on every store before emptying the map.
 */
package ru.brirolor.core_mvi_compose

import androidx.lifecycle.ViewModel
import ru.brirolor.core_mvi.BaseStore

/**
 * Хранит по одному store на класс, чтобы он пережил смену конфигурации экрана;
 * при уничтожении экрана завершает их
 */
class StoreKeeper : ViewModel() {

    private val stores = mutableMapOf<Class<*>, BaseStore<*, *, *>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseStore<*, *, *>> getOrCreate(clazz: Class<T>, factory: () -> T): T =
        stores.getOrPut(clazz, factory) as T

    override fun onCleared() {
        stores.values.forEach { it.onDestroy() }
        stores.clear()
    }
}

/*
 * Splits an id lookup into queries of at most 999 bind variables, SQLite's classic per-statement
 * limit, then zips the chunk results into one list in chunk order.
 */
@file:JvmName("DatabaseKt")

package com.brirolor.diadoc.data.db

import io.reactivex.Single

private const val MAX_VARIABLE_NUMBER = 999

// Runs getAll on chunks of at most MAX_VARIABLE_NUMBER items and merges the results.
fun <T, R> maxVariablesTransactionSplit(
    list: List<T>,
    getAll: Function1<List<T>, Single<List<R>>>,
): Single<List<R>> {
    if (list.size < MAX_VARIABLE_NUMBER) {
        return getAll.invoke(list)
    }

    // For example, 2500 ids give chunks of 999, 999 and 502, and zip fails if any chunk fails.
    val chunks = list.chunked(MAX_VARIABLE_NUMBER)
        .map {
            getAll.invoke(it)
        }

    var observable =
        if (chunks.isEmpty()) {
            Single.just(emptyList<List<R>>())
        } else {
            Single.zip(chunks) { values ->
                @Suppress("UNCHECKED_CAST")
                values.map { it as List<R> }
            }
        }

    return observable.map { list -> list.flatten() }
}

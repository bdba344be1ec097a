/*
 * Holds two unrelated RxJava mapping steps behind one Function type, chosen by classId. One takes
 * a list out of the first slot of a Pair, and the other wraps a document-category batch as a
 * Success state.
 */
package com.brirolor.diadoc.data.repository.repos.organization

import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryActionState
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityBatch
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryListCursor

import io.reactivex.functions.Function

class FirstOfPairOrDocumentCategorySuccessFunction(private val classId:Int):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        // Only 0 selects the Pair branch; every other classId, not just 1, takes the batch branch.
        when (classId) {
            // Keeps only the first element of the Pair and casts it to a list.
            0->return (input as Pair<*, *>).first as List<*>
            else->return (input as DocumentCategoryEntityBatch).let {DocumentCategoryActionState.Success(it,DocumentCategoryListCursor(it.cursor))}
        }
    }
    /**
     * Shared instances: FIRST_OF_PAIR takes the first element of a Pair, and SUCCESS_FROM_BATCH wraps a batch in
     * Success with a cursor built from the batch's own cursor.
     */
    companion object {
        @JvmField val FIRST_OF_PAIR=FirstOfPairOrDocumentCategorySuccessFunction(0)
        @JvmField val SUCCESS_FROM_BATCH=FirstOfPairOrDocumentCategorySuccessFunction(1)
    }
}

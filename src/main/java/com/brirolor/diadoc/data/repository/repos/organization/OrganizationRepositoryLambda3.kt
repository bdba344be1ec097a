package com.brirolor.diadoc.data.repository.repos.organization

import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryActionState
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityBatch
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryListCursor

import io.reactivex.functions.Function

class OrganizationRepositoryLambda3(private val classId:Int):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        when (classId) {
            // Keeps only the first element of the Pair and casts it to a list.
            0->return (input as Pair<*, *>).first as List<*>
            else->return (input as DocumentCategoryEntityBatch).let {DocumentCategoryActionState.Success(it,DocumentCategoryListCursor(it.cursor))}
        }
    }
    /**
     * Shared instances: INSTANCE takes the first element of a Pair, and INSTANCE1 wraps a batch in
     * Success with a cursor built from the batch's own cursor.
     */
    companion object {
        @JvmField val INSTANCE=OrganizationRepositoryLambda3(0)
        @JvmField val INSTANCE1=OrganizationRepositoryLambda3(1)
    }
}

/*
 * Two mapping steps share one Function type and pick their branch by classId. One finds a single
 * organization by id in a stored list, and the other turns a failed chunk load into a ChunkError
 * state.
 */
package com.brirolor.diadoc.data.repository.repos.organization

import com.brirolor.diadoc.data.db.model.organization.OrganizationData
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryActionState
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryListCursor

import io.reactivex.functions.Function

/**
 * classId 0 looks up an organization by the captured id. Any other value builds a ChunkError from
 * the input Throwable and the captured cursor.
 */
class OrganizationByIdOrChunkErrorFunction(private val captured:Any?, private val classId:Int):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        when (classId) {
            0->{
                // For classId 0 the captured value must be a String, or the cast throws
                // ClassCastException on every call. find returns the first match, so when ids
                // repeat, the earliest entry in list order wins.
                val id=captured as String
                // Returns null when no organization has a matching id.
                return (input as List<OrganizationData>).find { it.id==id }
            }
            else->return DocumentCategoryActionState.ChunkError(input as Throwable,captured as DocumentCategoryListCursor)
        }
    }
}

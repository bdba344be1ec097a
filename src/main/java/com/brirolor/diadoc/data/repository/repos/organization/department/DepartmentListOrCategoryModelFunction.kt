/*
 * Joins two unrelated mapping steps in one Function type, selected by classId. One maps stored
 * departments through a DepartmentRepository, and the other builds a document-category model from
 * an aggregate batch.
 */
package com.brirolor.diadoc.data.repository.repos.organization.department

import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateBatch
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryModelBuilder

import io.reactivex.functions.Function

class DepartmentListOrCategoryModelFunction(private val captured:Any?, private val classId:Int):Function<Any?,Any?> {

    /**
     * classId 0 maps a department list with the captured repository's mapper. Any other value
     * builds a model from a DocumentAggregateBatch using the captured builder.
     */
    override fun apply(input:Any):Any?{
        when (classId) {

            0-> {
                // Here captured must be a DepartmentRepository; any other type throws
                // ClassCastException when the cast runs.
                return (captured as DepartmentRepository).departmentMapper.map(input as List<DepartmentData>)
            }

            else-> {
                // Here captured must be a DocumentCategoryModelBuilder and the input a
                // DocumentAggregateBatch. The builder's result is returned unchanged.
                return (captured as DocumentCategoryModelBuilder).build(input as DocumentAggregateBatch)
            }
        }
    }
}

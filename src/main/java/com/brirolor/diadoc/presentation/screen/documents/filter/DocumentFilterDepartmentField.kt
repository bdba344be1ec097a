/*
 * Department row of the document filter, made of an id field plus an observable flag for including
 * sub-departments.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import androidx.databinding.ObservableBoolean

class DocumentFilterDepartmentField(
    val setting: DocumentFilterDepartmentFieldSetting,
) : DocumentFilterIdField(setting) {

    val includeSubDepartmentsField = ObservableBoolean()

    fun setIncludeSubDepartments(value: Boolean?) {
        // A null value is stored as false.
        includeSubDepartmentsField.set(value == true)
    }
}

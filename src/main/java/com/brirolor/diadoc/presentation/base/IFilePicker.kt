/*
 * Declares callbacks for a chosen file and for onPermissionHardlyDenied.
 */
package com.brirolor.diadoc.presentation.base

interface IFilePicker {
    fun onFileSelected(file: Any)

    fun onPermissionHardlyDenied()
}

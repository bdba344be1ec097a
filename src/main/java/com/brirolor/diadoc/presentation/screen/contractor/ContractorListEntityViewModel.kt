/*
 * Models the contractor list rows as text headers and selectable contractor items; each item's
 * isChecked meets the list widget's CheckedItem contract.
 */
package com.brirolor.diadoc.presentation.screen.contractor

import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList

sealed class ContractorListEntityViewModel {

    data class Header(
        val text: String
    ) : ContractorListEntityViewModel()

    data class Item(
        val boxId: String,
        val name: String,
        val requisites: String?,
        override val isChecked: Boolean
    ) : ContractorListEntityViewModel(), AsyncDiffScrollableList.CheckedItem

}

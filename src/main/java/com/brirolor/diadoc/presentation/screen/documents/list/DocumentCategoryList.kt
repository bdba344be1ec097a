/*
 * Holds document list rows in an AsyncDiffObservableList with a shared DiffUtil callback. Date
 * headers match by id and documents by key. Any two State rows count as the same row, and pairs of
 * different kinds never match. Contents are compared with ==.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import androidx.recyclerview.widget.DiffUtil
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList

class DocumentCategoryList : AsyncDiffObservableList<DocumentCategoryEntityViewModel>(callback) {

    companion object {
        private val callback = object : DiffUtil.ItemCallback<DocumentCategoryEntityViewModel>() {
            override fun areItemsTheSame(oldItem: DocumentCategoryEntityViewModel, newItem: DocumentCategoryEntityViewModel): Boolean {
                return when {
                    oldItem is DocumentCategoryEntityViewModel.Date && newItem is DocumentCategoryEntityViewModel.Date -> oldItem.id == newItem.id
                    // Any State row is treated as the same row as any other State row, so a
                    // changed state updates that row in place rather than removing and inserting
                    // it.
                    oldItem is DocumentCategoryEntityViewModel.State && newItem is DocumentCategoryEntityViewModel.State -> true
                    oldItem is DocumentCategoryEntityViewModel.Document && newItem is DocumentCategoryEntityViewModel.Document -> oldItem.key == newItem.key
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: DocumentCategoryEntityViewModel, newItem: DocumentCategoryEntityViewModel): Boolean {
                return oldItem == newItem
            }
        }
    }

}

/*
 * Wraps a nullable cursor string; DocumentContextBag caches one per document category.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

data class DocumentCategoryListCursor(val value: String?)

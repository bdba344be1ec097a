package com.brirolor.diadoc.features.document.details

// Default content type for indexed items: the item is read, but every item gets null.
fun indexedItemContentType(items: List<*>): (Int) -> Any? = { index ->
    items[index]
    null
}

package com.brirolor.diadoc.presentation.screen.contractor

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationFragment
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.open
import com.brirolor.diadoc.presentation.screen.document.storeOf
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R

/** Types [query] into the search field of the picker in front, as its toolbar offers it. */
fun AppDriver.search(query: String) {
    val item = front!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuSearch)
    item.expandActionView()
    (item.actionView as SearchView).setQuery(query, false)
    idle()
}

/** The document creation screen, opened from the main screen, and its store. */
fun AppDriver.documentCreation(): DocumentCreationStore {
    open(Screens.DocumentCreation)
    return storeOf(waitFor<DocumentCreationFragment>(), DocumentCreationStore::class.java)
}

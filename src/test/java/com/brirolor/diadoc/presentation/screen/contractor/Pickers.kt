/*
 * Helpers on AppDriver shared by the picker tests in other packages. They act on the fragment in
 * front, which must exist; search and content also need that fragment to have a toolbar with the
 * id R.id.toolbar. documentCreation opens the creation screen and returns its store, so tests can
 * send events to it and read back the state.
 */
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
    // The action view must be expanded before its SearchView takes a query. Passing false only
    // changes the text without submitting it, and idle lets the list update.
    item.expandActionView()
    (item.actionView as SearchView).setQuery(query, false)
    idle()
}

/** The texts of the screen in front below its toolbar (title and menu items), top to bottom. */
fun AppDriver.content(): List<String> {
    val toolbar = front!!.requireView().findViewById<Toolbar>(R.id.toolbar)
    val bar = listOfNotNull(toolbar.title?.toString()) + (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).title.toString() }
    // dropWhile removes only the leading texts that equal the title or a menu item's title, so the
    // same text further down the screen is kept.
    return texts().dropWhile { it in bar }
}

/** The document creation screen, opened from the main screen, and its store. */
fun AppDriver.documentCreation(): DocumentCreationStore {
    open(Screens.DocumentCreation)
    return storeOf(waitFor<DocumentCreationFragment>(), DocumentCreationStore::class.java)
}

/*
 * Gives every navigable screen one sealed type that carries a parameter map for analytics; a
 * concrete screen extends FragmentScreen or ActivityScreen, which add Cicerone's way of showing
 * it.
 */
package com.brirolor.diadoc.presentation.navigation

import com.github.terrakok.cicerone.Screen

/**
 * A screen of the app: a fixed [screenKey] and the parameters it was opened with, which
 * MainNavigator sends to analytics with every move to it. Screens without parameters report none.
 */
sealed interface Parametrized : Screen {

    /**
     * Screens that have parameters override this to report them; the map's values may be null.
     */
    fun getExtra(): Map<String, Any?> = emptyMap()

    /** A screen shown as a fragment in MainActivity's container. */
    abstract class FragmentScreen : Parametrized, com.github.terrakok.cicerone.androidx.FragmentScreen

    /** A screen that starts an activity, of this app or another one. */
    abstract class ActivityScreen : Parametrized, com.github.terrakok.cicerone.androidx.ActivityScreen
}

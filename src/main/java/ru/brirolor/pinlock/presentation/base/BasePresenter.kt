/*
 * Common generic Moxy presenter base, usable with any MvpView subtype.
 */
package ru.brirolor.pinlock.presentation.base

import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>()

/*
 * Memberless marker interface that side-effect types implement to be typed as side effects.
 */
package ru.brirolor.core_mvi

interface UiSideEffect

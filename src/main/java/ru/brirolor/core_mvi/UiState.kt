/*
 * Memberless marker interface that state types implement to be typed as UI states.
 */
package ru.brirolor.core_mvi

interface UiState

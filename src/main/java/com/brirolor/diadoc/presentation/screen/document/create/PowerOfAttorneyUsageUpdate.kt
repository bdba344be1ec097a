/*
 * Reducer that changes only powerOfAttorney.isUsed, taking the new value from the event given at
 * construction, while the nested copy keeps the other power-of-attorney fields.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.Event
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State

internal class PowerOfAttorneyUsageUpdate(private val event: Event) : (State) -> State {
    override fun invoke(state: State): State {
        // The event must be an Event.PowerOfAttorneyUsageChanged. The cast runs on every invoke,
        // so any other event throws ClassCastException when the reducer is applied, not when it is
        // built.
        return state.copy(
            powerOfAttorney = state.powerOfAttorney.copy(
                isUsed = (event as Event.PowerOfAttorneyUsageChanged).isUsed,
            )
        )
    }
}

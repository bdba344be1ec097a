/*
 * Writes each emitted token to protectedPreferences under the key that the logout action
 * overwrites.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.common.SessionRepository

import io.reactivex.functions.Consumer

class SaveAccessTokenConsumer(private val repository: SessionRepository) : Consumer<String> {

    override fun accept(token: String) {
        repository.protectedPreferences.putString("access_token", token)
    }

}

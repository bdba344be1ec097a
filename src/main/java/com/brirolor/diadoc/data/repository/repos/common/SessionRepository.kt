/*
 * Reads the stored organization id and box id from the plain Preferences under fixed keys; the
 * protected preferences and ServiceApi are exposed as properties.
 */
package com.brirolor.diadoc.data.repository.repos.common

import com.brirolor.diadoc.data.network.service.ServiceApi
import ru.brirolor.preferences.Preferences
import ru.brirolor.preferences.ProtectedPreferences

class SessionRepository(
    val serviceApi: ServiceApi,
    val preferences: Preferences,
    val protectedPreferences: ProtectedPreferences
) {

    fun getOrganizationId() = preferences.getString("organization_id")
    fun getOrganizationBoxId() = preferences.getString("organization_box_id")
}

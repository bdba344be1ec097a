/*
 * Keeps two address providers and puts a label and a space before non-empty text.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate

class DepartmentAggregateInfoBuilder(
    val addressRussianProvider: AddressRussianProvider,
    val addressForeignProvider: AddressForeignProvider
) {
    /**
     * For example ("1234", "КПП") gives "КПП 1234". Empty text comes back unchanged, but
     * whitespace-only text still gets the prefix.
     */
    fun appendPrefix(text: String, prefix: String) = if (text.isEmpty()) text else "$prefix $text"

}

/*
 * Maps each way of picking a filter period to its string key; Range alone uses a key unlike its
 * name.
 */
package com.brirolor.diadoc.domain.model.document.filter

/**
 * How a filter period was picked; [key] as DocumentFilterDateTypeNames.getKey gives it.
 */
enum class DocumentFilterDateType(val key: String) {
    Any("any"),
    Day("day"),
    Month("month"),
    Quarter("quarter"),
    Year("year"),
    Range("period")
}

package com.brirolor.diadoc.data.db.converters

object DepartmentConverter {

    @JvmStatic
    fun fromHierarchyIds(value: List<String>?): String? {
        return value?.filter { it.isNotEmpty() }
            ?.joinToString(",")
    }

    @JvmStatic
    fun toHierarchyIds(value: String?): List<String> {
        // Empty ids are dropped as fromHierarchyIds drops them, so an empty list reads back empty.
        return value?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
    }
}

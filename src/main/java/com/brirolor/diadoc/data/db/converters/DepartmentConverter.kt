package com.brirolor.diadoc.data.db.converters

object DepartmentConverter {

    @JvmStatic
    fun fromHierarchyIds(value: List<String>?): String? {
        return value?.filter { it.isNotEmpty() }
            ?.joinToString(",")
    }

    @JvmStatic
    fun toHierarchyIds(value: String?): List<String> {
        // An empty stored string splits into one empty id, not an empty list.
        return value?.split(",") ?: emptyList()
    }
}

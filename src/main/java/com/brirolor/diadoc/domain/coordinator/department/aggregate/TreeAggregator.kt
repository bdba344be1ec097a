/*
 * Builds aggregates for tree-shaped records by following parent ids upward through a lookup map
 * keyed by id. The ancestor chain found for each record is handed to the subclass's createEntity.
 * Subclasses supply only the id, the parent id and the final construction.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate

private typealias EntityMap<Source> = LinkedHashMap<String, Source>

abstract class TreeAggregator<Source, AggregateEntity> {
    fun aggregate(source: Source, departments: List<Source>): AggregateEntity {
        return createEntity(source, departments.associateByTo(EntityMap(), ::getSourceId))
    }

    // The id map is built once and shared by every item in the batch, and the output keeps the
    // order of departments.
    fun aggregate(departments: List<Source>, allDepartments: List<Source>): List<AggregateEntity> {
        val allDepartmentsMap = allDepartments.associateByTo(EntityMap(), ::getSourceId)
        return departments.mapTo(ArrayList(departments.size)) { department ->
            createEntity(department, allDepartmentsMap)
        }
    }

    private fun createEntity(source: Source, allDepartmentsMap: Map<String, Source>): AggregateEntity {
        val parentId = getParentId(source)
        val departmentPathIds = mutableListOf<AggregateEntity>()
        var parent = allDepartmentsMap[parentId]
        while (parent != null) {
            // Передаем пустые хлебные крошки, чтобы в конечном результате не строить полное проваливание
            val aggregate = createEntity(parent, emptyMap<String, Source>())
            departmentPathIds.add(aggregate)
            parent = allDepartmentsMap[getParentId(parent)]
        }
        return createEntity(source, departmentPathIds)
    }

    internal abstract fun getParentId(source: Source): String?

    internal abstract fun getSourceId(source: Source): String

    internal abstract fun createEntity(source: Source, list: List<AggregateEntity>): AggregateEntity
}

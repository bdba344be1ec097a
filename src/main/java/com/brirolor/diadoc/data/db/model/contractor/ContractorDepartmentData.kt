package com.brirolor.diadoc.data.db.model.contractor

import androidx.room.Entity

/**
 * Represents entity of [ContractorDepartment] in database.
 *
 * @param primaryKey primary key of the entity
 * @param id identifier of the department
 * @param parentId identifier of parent department
 * @param organizationBoxId identifier of the associated organization box
 * @param name department name
 * @param address address of the department
 * @param kpp department kpp
 * @param abbreviation department abbreviation
 * @param isVisible checks if recipient visible
 * @param hierarchyIds list of identifiers of all parent departments
 */
@Entity(primaryKeys = ["primaryKey"])
data class ContractorDepartmentData(
    var primaryKey: String,
    val id: String,
    val parentId: String,
    val organizationBoxId: String,
    val name: String,
    val address: String,
    val kpp: String,
    val abbreviation: String,
    val isVisible: Boolean,
    val hierarchyIds: List<String>
)

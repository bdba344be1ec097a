/*
 * Carries the chosen employee, department, optional comment and recipient flag.
 */
package com.brirolor.diadoc.presentation.screen.document.create.sending

data class SendingData(
    val employeeId: String,
    val departmentId: String,
    val commentValue: String?,
    val needSendToRecipient: Boolean,
)

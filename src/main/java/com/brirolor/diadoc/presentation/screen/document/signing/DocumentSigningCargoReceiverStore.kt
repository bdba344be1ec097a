/*
 * Store for the cargo receiver form of a document being signed. The constructor turns the signing
 * screen's form into per-field state, splitting one content object into employee, individual and
 * organisation fields by receiver type. Events then change the receiver or a single field. Save
 * marks empty required fields, checks them, and only then pushes a new form built by toContent and
 * emits NavigateBack. fieldOf, changeField and withError each map a FieldType to its place in
 * State, so all three must change together when a type is added.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningCargoReceiverContent
import com.brirolor.diadoc.features.document.creation.edit.Field
import com.brirolor.diadoc.features.document.signing.cargoReceiver.CargoReceiverContract.Event
import com.brirolor.diadoc.features.document.signing.cargoReceiver.CargoReceiverContract.SideEffect
import com.brirolor.diadoc.features.document.signing.cargoReceiver.CargoReceiverContract.State
import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import com.brirolor.diadoc.features.document.signing.cargoReceiver.FieldType
import com.brirolor.diadoc.features.document.signing.cargoReceiver.FullName
import com.brirolor.diadoc.presentation.base.AppBaseStore

/**
 * Edits who received the cargo of a document being signed as its buyer. It starts from the form the
 * signing screen holds and, on Save, hands the edited form back through [formDataDispatcher] once
 * every field the chosen receiver needs is filled.
 */
class DocumentSigningCargoReceiverStore(
    private val form: DocumentSigningCargoReceiverForm,
    private val formDataDispatcher: DocumentSigningFormDataDispatcher
) : AppBaseStore<Event, State, SideEffect>() {

    // The base store asks for its first state before [form] is set, so the form's values are put
    // in just after.
    override fun createInitialState() = State()

    init {
        setState { formState() }
    }

    private fun formState(): State {
        // A form without content starts from an empty DocumentSigningCargoReceiverContent, so
        // every field starts from that class's defaults.
        val content = form.content ?: DocumentSigningCargoReceiverContent()
        val name = FullName(Field(content.surname), Field(content.name), Field(content.patronymic))
        // Both employee types share the employee name fields. The name goes to employee or to
        // individualPerson by type, and the other side starts empty. Example:
        // OtherAuthorizedPerson puts surname, name and patronymic into individualPerson and leaves
        // employee blank; DefaultReceiver leaves both blank.
        val isEmployee = form.type == DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver ||
            form.type == DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization
        // Position, organisation, organisation grounds and other information are filled from
        // content whatever the type; only other information gets an explicit maxLength.
        return State(
            cargoReceiver = form.type,
            employee = if (isEmployee) name else FullName(),
            individualPerson = if (form.type == DocumentSigningCargoReceiverType.OtherAuthorizedPerson) name else FullName(),
            groundsForEmployeeAuthority = Field(
                if (form.type == DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization) {
                    // Employee grounds come from employeeAuthorityBasement for an authorized
                    // organisation's employee and from authorityBasement for an own employee;
                    // individual grounds come from authorityBasement only for an authorized
                    // person.
                    content.employeeAuthorityBasement
                } else if (isEmployee) content.authorityBasement else ""
            ),
            groundsForIndividualAuthority = Field(
                if (form.type == DocumentSigningCargoReceiverType.OtherAuthorizedPerson) content.authorityBasement else ""
            ),
            position = Field(content.position),
            organization = Field(content.organizationName),
            groundsForOrganizationAuthority = Field(content.organizationAuthorityBasement),
            otherInformation = Field(content.employeeInfo, maxLength = OTHER_INFORMATION_MAX_LENGTH)
        )
    }

    override fun handleEvent(event: Event) {
        // Changing the receiver keeps every typed field and its error; only requiredTypes and
        // toContent then look at a different set of fields.
        when (event) {
            is Event.CargoReceiverChanged -> setState { copy(cargoReceiver = event.cargoReceiver) }
            is Event.FieldValueChanged -> setState { changeField(event.type, event.value) }
            Event.Save -> saveCargoReceiverResult()
        }
    }

    /**
     * Marks the empty required fields of the chosen receiver; when there are none, publishes the
     * form and leaves the screen.
     */
    fun saveCargoReceiverResult() {
        // Marking comes first, so the required errors are on screen even when the save stops at
        // the next check.
        setState { requireFields() }
        val state = currentState
        // requiredFields always includes otherInformation, so its validity is checked for every
        // receiver, the default one included.
        if (state.requiredFields().any { !it.isValid() }) return
        // The pushed form carries the chosen receiver type and only the content that toContent
        // keeps for it; NavigateBack follows the push.
        formDataDispatcher.push(DocumentSigningCargoReceiverForm(state.cargoReceiver, state.toContent()))
        setSideEffect { SideEffect.NavigateBack }
    }

    private fun State.changeField(type: FieldType, value: String): State {
        // Typing always replaces the error: text over the field's maxLength gets tooLong, anything
        // else clears the error, the required error included. With maxLength 255, other
        // information of 256 characters gets tooLong.
        val field = fieldOf(type).let { it.copy(text = value, error = if (value.length > it.maxLength) tooLong else "") }
        return when (type) {
            FieldType.EmplLastName -> copy(employee = employee.copy(lastName = field))
            FieldType.EmplFirstName -> copy(employee = employee.copy(firstName = field))
            FieldType.EmplPatronymic -> copy(employee = employee.copy(patronymic = field))
            FieldType.Position -> copy(position = field)
            FieldType.GroundsForEmployeeAuthority -> copy(groundsForEmployeeAuthority = field)
            FieldType.IndLastName -> copy(individualPerson = individualPerson.copy(lastName = field))
            FieldType.IndFirstName -> copy(individualPerson = individualPerson.copy(firstName = field))
            FieldType.IndPatronymic -> copy(individualPerson = individualPerson.copy(patronymic = field))
            FieldType.GroundsForIndividualAuthority -> copy(groundsForIndividualAuthority = field)
            FieldType.Organization -> copy(organization = field)
            FieldType.GroundsForOrganizationAuthority -> copy(groundsForOrganizationAuthority = field)
            FieldType.OtherInformation -> copy(otherInformation = field)
        }
    }

    /**
     * Reads the field that a FieldType names; changeField and withError write to the same places.
     */
    private fun State.fieldOf(type: FieldType): Field = when (type) {
        FieldType.EmplLastName -> employee.lastName
        FieldType.EmplFirstName -> employee.firstName
        FieldType.EmplPatronymic -> employee.patronymic
        FieldType.Position -> position
        FieldType.GroundsForEmployeeAuthority -> groundsForEmployeeAuthority
        FieldType.IndLastName -> individualPerson.lastName
        FieldType.IndFirstName -> individualPerson.firstName
        FieldType.IndPatronymic -> individualPerson.patronymic
        FieldType.GroundsForIndividualAuthority -> groundsForIndividualAuthority
        FieldType.Organization -> organization
        FieldType.GroundsForOrganizationAuthority -> groundsForOrganizationAuthority
        FieldType.OtherInformation -> otherInformation
    }

    /** The fields the title cannot go without for the chosen receiver. */
    private fun State.requiredTypes(): List<FieldType> = when (cargoReceiver) {
        // The default receiver needs no field, so its save depends only on other information.
        DocumentSigningCargoReceiverType.DefaultReceiver -> emptyList()
        DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver ->
            listOf(FieldType.EmplLastName, FieldType.EmplFirstName, FieldType.Position)
        DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization ->
            listOf(FieldType.EmplLastName, FieldType.EmplFirstName, FieldType.Position, FieldType.Organization)
        DocumentSigningCargoReceiverType.OtherAuthorizedPerson ->
            listOf(FieldType.IndLastName, FieldType.IndFirstName)
    }

    private fun State.requiredFields(): List<Field> = requiredTypes().map { fieldOf(it) } + otherInformation

    /**
     * Folds over the required types and adds the required error to each blank field; text of only
     * spaces counts as blank. Example: an own employee with last name "  ", a first name filled in
     * and an empty position ends with errors on last name and position.
     */
    private fun State.requireFields(): State = requiredTypes().fold(this) { state, type ->
        if (state.fieldOf(type).text.isBlank()) state.withError(type, required) else state
    }

    /**
     * Only the types that requiredTypes can return take an error; for any other type the state
     * comes back unchanged.
     */
    private fun State.withError(type: FieldType, error: String): State {
        val field = fieldOf(type).copy(error = error)
        return when (type) {
            FieldType.EmplLastName -> copy(employee = employee.copy(lastName = field))
            FieldType.EmplFirstName -> copy(employee = employee.copy(firstName = field))
            FieldType.IndLastName -> copy(individualPerson = individualPerson.copy(lastName = field))
            FieldType.IndFirstName -> copy(individualPerson = individualPerson.copy(firstName = field))
            FieldType.Position -> copy(position = field)
            FieldType.Organization -> copy(organization = field)
            else -> this
        }
    }

    /**
     * The form content as DocumentSigningStartFunction reads it for each receiver: an employee's
     * grounds are authorityBasement, those of an entrusted organisation's employee
     * employeeAuthorityBasement, and an authorised person's authorityBasement.
     */
    private fun State.toContent(): DocumentSigningCargoReceiverContent = when (cargoReceiver) {
        // Only the fields of the chosen receiver are copied, each trimmed; for the default
        // receiver only other information survives and the name fields keep their defaults.
        DocumentSigningCargoReceiverType.DefaultReceiver ->
            DocumentSigningCargoReceiverContent(employeeInfo = otherInformation.text.trim())
        DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver -> DocumentSigningCargoReceiverContent(
            name = employee.firstName.text.trim(),
            surname = employee.lastName.text.trim(),
            patronymic = employee.patronymic.text.trim(),
            position = position.text.trim(),
            authorityBasement = groundsForEmployeeAuthority.text.trim(),
            employeeInfo = otherInformation.text.trim()
        )
        // Only this type sends the organisation name and the organisation grounds, and its
        // employee grounds go to employeeAuthorityBasement, not to authorityBasement.
        DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization -> DocumentSigningCargoReceiverContent(
            name = employee.firstName.text.trim(),
            surname = employee.lastName.text.trim(),
            patronymic = employee.patronymic.text.trim(),
            position = position.text.trim(),
            organizationName = organization.text.trim(),
            employeeAuthorityBasement = groundsForEmployeeAuthority.text.trim(),
            organizationAuthorityBasement = groundsForOrganizationAuthority.text.trim(),
            employeeInfo = otherInformation.text.trim()
        )
        DocumentSigningCargoReceiverType.OtherAuthorizedPerson -> DocumentSigningCargoReceiverContent(
            name = individualPerson.firstName.text.trim(),
            surname = individualPerson.lastName.text.trim(),
            patronymic = individualPerson.patronymic.text.trim(),
            authorityBasement = groundsForIndividualAuthority.text.trim(),
            employeeInfo = otherInformation.text.trim()
        )
    }

    private companion object {
        /**
         * Takes effect through the maxLength set on other information in formState and through the
         * length test in changeField.
         */
        const val OTHER_INFORMATION_MAX_LENGTH = 255
        const val required = "Обязательное поле"
        const val tooLong = "Слишком длинный текст"
    }
}

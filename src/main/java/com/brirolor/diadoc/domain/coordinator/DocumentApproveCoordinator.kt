/*
 * Posts a resolution request for one document as a message patch, then reloads the document from
 * the server, reporting only success or failure. The recipient is either a department or a person,
 * never both, chosen from the ids passed in.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.model.message.patch.ApiResolutionRequestAttachment
import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.document.DocumentApprovalRouteType
import com.brirolor.diadoc.domain.model.document.DocumentKey
import io.reactivex.Completable

class DocumentApproveCoordinator(
    private val documentInteractor: DocumentInteractor,
    private val documentMessagePatchRepository: DocumentMessagePatchRepository
) {
    /**
     * Запрос смены маршрута документа.
     *
     * @param key идентификатор документа.
     * @param type тип маршрута.
     * @param personId Guid сотрудника.
     * @param departmentId Guid подразделения.
     */
    fun requestDocumentResolutionInternal(
        key: DocumentKey,
        type: DocumentApprovalRouteType,
        personId: String?,
        departmentId: String?,
        comment: String?
    ): Completable {
        // Определяем получателя
        val departmentToRequest: String? = departmentId.takeUnless { da -> da == "00000000-0000-0000-0000-000000000000" }
        // The person id is used only when no department is to be requested. For example, a null
        // departmentId with personId set sends employeeId. Any other departmentId is sent instead,
        // and the person is dropped.
        val personToRequest: String? = personId.takeIf { departmentToRequest == null }

        // resolutionType is the enum ordinal, so reordering DocumentApprovalRouteType changes the
        // value posted. ignoreElement drops the reloaded document. The Completable finishes only
        // after the REMOTE reload, and a failure in either step fails it.
        return documentMessagePatchRepository.postMessagePatchInternal(
            ApiMessagePatchToPost(
                boxId = key.boxId,
                messageId = key.messageId,
                resolutionRequests = listOf(
                    ApiResolutionRequestAttachment(
                        initialDocumentId = key.documentId,
                        resolutionType = type.ordinal,
                        employeeId = personToRequest,
                        departmentId = departmentToRequest,
                        comment = comment
                    )
                )
            )
        )
            // После подтверждения обновляем документ.
            .flatMap { documentInteractor.getDocument(key, RequestStrategy.REMOTE) }
            .ignoreElement()
    }
}

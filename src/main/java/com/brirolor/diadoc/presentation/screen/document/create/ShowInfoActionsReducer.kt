/*
 * Rebuilds the creation screen's action menus from an optional certificate, the employee's
 * permissions and the enabled features, then copies them into the state. A signing item and an
 * approval item are each built or left null by their own permission check, with titles and child
 * items coming from the store's actionBuilder. Both fields are replaced on every run, so a null
 * result clears an item set earlier, and the power of attorney is refreshed from signingInitInfo
 * at the same time.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.domain.model.document.filter.Feature
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.toUiState
import com.brirolor.diadoc.presentation.model.DocumentCreationInfo
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationAction
import com.brirolor.diadoc2.R

class ShowInfoActionsReducer(
    private val store: DocumentCreationStore,
    private val certificate: Certificate?,
    private val info: DocumentCreationInfo
) : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        // Signing needs a certificate plus both create and sign permissions; if any is missing,
        // for example maySignDocuments is false, signingAction becomes null even though the
        // approval item may still be built.
        val signingAction = (if (certificate != null &&
            info.employee.permissions.mayCreateDocuments &&
            info.employee.permissions.maySignDocuments
        ) {
            when {
                // With approvement signatures the signing actions are grouped under one title
                info.features.contains(Feature.AllowApprovementSignatures) -> {
                    DocumentCreationActionItemViewModel(
                        store.actionBuilder.resourceProvider.getString(R.string.document_creation_action_signing_title),
                        null,
                        listOf(
                            store.actionBuilder.createActionItem(
                                R.string.document_creation_action_sign_and_send_to_recipient_grouped,
                                CreationAction.SignAndSendToPartner
                            ),
                            store.actionBuilder.createActionItem(
                                R.string.document_creation_action_only_sign,
                                CreationAction.SignOnly
                            )
                        )
                    )
                }
                else -> {
                    // Without AllowApprovementSignatures, one item carries SignAndSendToPartner
                    // itself and has an empty child list.
                    DocumentCreationActionItemViewModel(
                        store.actionBuilder.resourceProvider.getString(R.string.document_creation_action_sign_and_send_to_recipient),
                        CreationAction.SignAndSendToPartner,
                        emptyList()
                    )
                }
            }
        } else {
            null
        })

        // The approval group ignores the certificate and checks only the create and
        // resolution-request permissions; it puts RequestApprovement and RequestSignature as
        // children under a title with a null action.
        val approveAction = (if (info.employee.permissions.mayCreateDocuments &&
            info.employee.permissions.mayRequestResolutions
        ) {
            DocumentCreationActionItemViewModel(
                store.actionBuilder.resourceProvider.getString(R.string.document_creation_action_approve_title),
                null,
                listOf(
                    store.actionBuilder.createActionItem(
                        R.string.document_creation_action_send_to_approve,
                        CreationAction.RequestApprovement
                    ),
                    store.actionBuilder.createActionItem(
                        R.string.document_creation_action_send_to_sign,
                        CreationAction.RequestSignature
                    )
                )
            )
        } else {
            null
        })

        // attorney is read through a safe call, so toUiState gets null when signingInitInfo is
        // absent, together with the previous powerOfAttorney.
        return state.copy(
            powerOfAttorney = info.signingInitInfo?.attorney.toUiState(state.powerOfAttorney),
            signingAction = signingAction,
            resolveAction = approveAction
        )
    }
}

/*
 * Turns stored DSS task rows back into domain tasks, and the server's operation and file statuses
 * into the Int codes the domain compares. A task's source becomes its ordinal plus one, so the
 * formal source, second in the stored order, becomes 2; a missing content URI becomes an empty
 * URI. File statuses follow the server's own order: unknown gives 1, completed 2, error 3, and no
 * status 0.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFileStatus
import com.brirolor.diadoc.data.network.model.dss.result.ApiDssCryptoStatus
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask
import java.net.URI

/**
 * DSS task rows and server statuses to the domain's Int codes. As elsewhere in the domain models, a
 * code is the position of the value in its list plus one, and 0 stands for no value.
 */
class DssCryptoMapper {

    /**
     * source is the position of the stored source (reject, formal, informal, approvingly) plus one,
     * the code DssCryptoTaskCallable reads back.
     */
    fun map(data: DssCryptoTaskData): DssCryptoTask = DssCryptoTask(
        id = data.id,
        boxId = data.boxId,
        messageId = data.messageId,
        documentId = data.documentId,
        source = data.source.ordinal + 1,
        patchedContentId = data.patchedContentId,
        contentUri = data.contentUri ?: URI("")
    )

    /**
     * The operation status in the order DssCryptoCoordinator tells its stages apart: unknown, timeout,
     * failure, completed, in progress, canceled, unconfirmed. A task the server wants retried can no
     * longer complete, so it counts as failed.
     */
    fun mapStatus(status: ApiDssCryptoStatus?): Int = when (status) {
        // No status in the response gives 0, below every listed status.
        null -> 0
        ApiDssCryptoStatus.Unknown -> 1
        ApiDssCryptoStatus.Timeout -> 2
        // Two server values share code 3, so code alone cannot tell a retry request apart from a
        // crash.
        ApiDssCryptoStatus.Crashed, ApiDssCryptoStatus.OperationRetryRequired -> 3
        ApiDssCryptoStatus.Completed -> 4
        ApiDssCryptoStatus.InProgress -> 5
        ApiDssCryptoStatus.CanceledByUser -> 6
        ApiDssCryptoStatus.UserHasUnconfirmedOperation -> 7
    }

    /** Unknown, completed or error, in the server's order. */
    fun mapFileStatus(status: ApiDssCryptoFileStatus?): Int = status?.let { it.ordinal + 1 } ?: 0
}

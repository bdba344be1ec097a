/*
 * Represents each stage a DSS crypto task can report, from progress through completion and
 * post-processing to several error outcomes; every stage carries its task id, and because the
 * class is sealed, a when over its nine subclasses can be exhaustive.
 */
package com.brirolor.diadoc.domain.model.dss.request

import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResultFile

/**
 * Стадия выполнения криптооперации DSS
 */
sealed class DssCryptoStage {

    abstract val taskId: String

    // ============================= Errors =============================

    class Error(
        override val taskId: String,
        val error: Throwable
    ) : DssCryptoStage()

    /**
     * Unlike Error, the Failure, Timeout and Canceled stages carry no cause, only the task id.
     */
    class Failure(
        override val taskId: String
    ) : DssCryptoStage()

    class Timeout(
        override val taskId: String
    ) : DssCryptoStage()

    class Canceled(
        override val taskId: String
    ) : DssCryptoStage()

    /**
     * Криптооперация завершена, [files] — полученные файлы
     */
    class Completed(
        override val taskId: String,
        val files: List<DssCryptoResultFile> = emptyList()
    ) : DssCryptoStage()

    class UserHasUnconfirmedOperation(
        override val taskId: String
    ) : DssCryptoStage()

    /**
     * Результат получен, идет постобработка
     */
    class PostProcessing(
        override val taskId: String
    ) : DssCryptoStage()

    /**
     * Ошибка во время постобработки
     */
    class PostProcessingError(
        override val taskId: String,
        val error: Throwable
    ) : DssCryptoStage()

    /**
     * Like the other stages this is a plain class, not a data class, so two instances with the
     * same task id are not equal.
     */
    class InProgress(
        override val taskId: String
    ) : DssCryptoStage()
}

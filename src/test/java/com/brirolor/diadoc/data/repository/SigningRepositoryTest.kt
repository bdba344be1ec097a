/*
 * Checks the repositories behind signing: certificate parsing, signer details, powers of attorney
 * with their prevalidation, and the local storage of DSS crypto tasks. Most tests call serviceApi
 * directly and run the response through the mapper, function or callable the repository uses, so
 * the mapping is tested step by step. One test opens a second scope for another login and must
 * close it itself. DSS task work that touches Room goes through io, because Room rejects the
 * test's thread.
 */
package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ConfidantCertificateToPrevalidate
import com.brirolor.diadoc.data.network.model.powerOfAttorney.PrevalidatePowerOfAttorneyRequestBody
import com.brirolor.diadoc.data.repository.repos.certificate.CertificateRepository
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoProceedCallable
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoRepository
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoTaskCallable
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoTaskMapper
import com.brirolor.diadoc.data.repository.repos.powerOfAttorney.PowerOfAttorneyRepository
import com.brirolor.diadoc.data.repository.repos.powerOfAttorney.PowerOfAttorneyRepositoryMapper
import com.brirolor.diadoc.data.repository.repos.signer.SignerDetailsRepository
import com.brirolor.diadoc.data.repository.repos.signer.SignerDetailsRepositoryDetailsMapper
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask
import com.brirolor.diadoc.domain.model.signer.SignerPowers
import com.brirolor.diadoc.domain.model.signer.SignerStatus
import io.reactivex.Single
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningRepositoryTest {

    /**
     * Built per test instance and closed in tearDown.
     */
    private val scope = stubApiScope(this, "petrova")

    @After
    fun tearDown() = scope.close(this)

    @Test
    fun certificatesOfTheUserAreParsedForTheBox() {
        val repository = scope.get<CertificateRepository>()

        // The certificates are parsed for the box and judged against the organization INN passed
        // in. Exactly one certificate is expected, and single fails otherwise.
        val certificate = repository.serviceApi.getCertificates(BOX)
            .map { repository.parseCertificates(BOX, ORG_INN, it) }.blockingGet().single()

        assertEquals(PETROVA_CERTIFICATE, certificate.thumbprint)
        assertEquals(BOX, certificate.boxId)
        assertEquals("Петрова А. С.", certificate.userShortName)
        assertEquals("ООО «Ромашка»", certificate.organizationName)
        // OffsetDateTime equality compares the local time and the offset, so the parsed value must
        // keep the UTC offset to match.
        assertEquals(OffsetDateTime.parse("2026-12-31T20:59:59Z"), certificate.privateValidTo)
        assertTrue(certificate.isDss)
        assertFalse(certificate.isDefault)
        // An employee's own certificate (personal INN) signs under a power of attorney
        assertTrue(certificate.attorneyIsAvailable)
    }

    @Test
    fun signerDetailsAreMappedAndMissingOnesAreNotFound() {
        // Another session (ivanov's) in a scope of its own
        val owner = Any()
        // tearDown closes only the class scope, so the test closes this one itself at its end.
        val repository = stubApiScope(owner, "ivanov").get<SignerDetailsRepository>()

        // The same certificate is requested with two values of the last argument: one the server
        // has details for, and one it answers with 404.
        val details = repository.serviceApi.getExtendedSignerDetails(BOX, IVANOV_CERTIFICATE, 8)
            .map(SignerDetailsRepositoryDetailsMapper(repository.signerDetailsMapper)).blockingGet()

        assertEquals("Генеральный директор", details.jobTitle)
        assertEquals(SignerStatus.BuyerEmployee, details.signerStatus)
        assertEquals(SignerPowers.PersonDocumentedOperation, details.signerPowers)
        assertEquals("Устав", details.signerPowersBase)
        // A missing registration certificate maps to an empty string, not null.
        assertEquals("", details.registrationCertificate)

        val missing = runCatching { repository.serviceApi.getExtendedSignerDetails(BOX, IVANOV_CERTIFICATE, 3).blockingGet() }
        assertEquals(404, (missing.exceptionOrNull() as HttpException).code())
        // openScope with an owner whose scope is open returns that scope. close then shuts its
        // database and the scope.
        toothpick.Toothpick.openScope(owner).close(owner)
    }

    @Test
    fun powersOfAttorneyInForceAreMappedAndPrevalidated() {
        val repository = scope.get<PowerOfAttorneyRepository>()

        // The flag narrows the list: false returns both seeded powers of attorney, true only the
        // one in force.
        val all = repository.serviceApi.getEmployeePowersOfAttorney(BOX, false).blockingGet().powersOfAttorney
        assertEquals(2, all.size)
        val actual = repository.serviceApi.getEmployeePowersOfAttorney(BOX, true).blockingGet().powersOfAttorney
            .map(repository.powerOfAttorneyMapper::map)
        val attorney = actual.single()
        assertEquals(VALID_POA, attorney.registrationNumber)
        assertEquals(ORG_INN, attorney.issuerInn)
        assertEquals("ООО «Ромашка»", attorney.organizationName)
        assertEquals(OffsetDateTime.parse("2030-12-31T20:59:59Z"), attorney.expireAt)
        assertTrue(attorney.isDefault)

        val valid = prevalidate(repository, VALID_POA).blockingGet()
        assertEquals(3, valid.severity) // Success
        assertEquals(3, valid.powerOfAttorneyValidationStatusNamedId) // IsValid
        // A valid power of attorney carries an empty error list rather than null.
        assertEquals(emptyList<String>(), valid.powerOfAttorneyValidationError)

        val expired = prevalidate(repository, EXPIRED_POA).blockingGet()
        assertEquals(5, expired.severity) // Error
        assertEquals(4, expired.powerOfAttorneyValidationStatusNamedId) // IsNotValid
        assertEquals(listOf("Срок действия доверенности истёк"), expired.powerOfAttorneyValidationError)
    }

    /**
     * Sends the signer's certificate for checking against the given power of attorney and maps the
     * answer with the repository's mapper.
     */
    private fun prevalidate(repository: PowerOfAttorneyRepository, number: String) =
        repository.serviceApi.prevalidatePowerOfAttorney(
            BOX, number, ORG_INN, PrevalidatePowerOfAttorneyRequestBody(ConfidantCertificateToPrevalidate(PETROVA_CERTIFICATE))
        ).map(PowerOfAttorneyRepositoryMapper(repository))

    @Test
    fun aDssTaskKeepsItsContentUntilTheOperationProceeds() {
        val repository = scope.get<DssCryptoRepository>()
        val key = DocumentKey(BOX, "message", "document")

        // The callable writes the content to a file and a database row, and the mapper turns the
        // result into a DssCryptoTask. Both run inside io because they touch Room.
        val task: DssCryptoTask = Single.fromCallable(DssCryptoTaskCallable(repository, "task-1", byteArrayOf(1, 2, 3), key, 3, "patched"))
            .map(DssCryptoTaskMapper(repository)).let { single -> io { single.blockingGet() as DssCryptoTask } }

        // Box, message and document ids come from the key. The 3 and "patched" arguments are kept
        // as given, and contentUri is the only generated field.
        assertEquals(DssCryptoTask("task-1", BOX, "message", "document", 3, "patched", task.contentUri), task)
        // The bytes passed in are exactly what the content file holds.
        assertArrayEquals(byteArrayOf(1, 2, 3), File(task.contentUri).readBytes())
        // Reading the row back by task id and converting it gives an equal task, so the row keeps
        // every field.
        assertEquals(task, repository.toDssCryptoTask(io { repository.database.dao.get("task-1").blockingGet() }))

        // Proceeding deletes the content file, so the content lives only until the operation
        // proceeds.
        assertEquals(1, io { DssCryptoProceedCallable(repository).call() })
        assertFalse(File(task.contentUri).exists())
    }

    /**
     * Ids and values that the stub server's seed data knows.
     */
    private companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val ORG_INN = "7701234567"
        const val PETROVA_CERTIFICATE = "A1B2C3D4E5F60718293A4B5C6D7E8F9012345602"
        const val IVANOV_CERTIFICATE = "A1B2C3D4E5F60718293A4B5C6D7E8F9012345601"
        const val VALID_POA = "5a8f0c1e-0d4b-4c3a-9e21-7b6d5c4a3f01"
        const val EXPIRED_POA = "5a8f0c1e-0d4b-4c3a-9e21-7b6d5c4a3f02"
    }
}

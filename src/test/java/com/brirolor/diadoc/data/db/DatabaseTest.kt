/*
 * Exercises the Room DAOs and their table wrappers on a real database under Robolectric. They are
 * resolved from a Toothpick scope that binds the test Application and a singleton Database. Writes
 * and reads run on the io scheduler and are awaited. After each test both the database and the
 * scope are closed, so every test works with its own Database instance. The tests pin down how
 * rows are split by box, category and organization, what each updateAll replaces, how the text
 * filters match and how the document cache is trimmed.
 */
package com.brirolor.diadoc.data.db

import android.app.Application
import androidx.room.EmptyResultSetException
import com.brirolor.diadoc.data.db.bases.ContractorDepartmentDatabase
import com.brirolor.diadoc.data.db.bases.DepartmentDatabase
import com.brirolor.diadoc.data.db.bases.DepartmentDatabaseGetAll
import com.brirolor.diadoc.data.db.bases.DocumentDatabase
import com.brirolor.diadoc.data.db.bases.DocumentHistoryDatabase
import com.brirolor.diadoc.data.db.bases.DocumentTypeDatabase
import com.brirolor.diadoc.data.db.bases.DssCryptoTaskDatabase
import com.brirolor.diadoc.data.db.bases.EmployeeDatabase
import com.brirolor.diadoc.data.db.bases.OrganizationDatabase
import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData
import com.brirolor.diadoc.data.db.model.document.DocumentActionData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData.Incoming
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData.Outgoing
import com.brirolor.diadoc.data.db.model.document.DocumentContractorData
import com.brirolor.diadoc.data.db.model.document.DocumentCorrectionData
import com.brirolor.diadoc.data.db.model.document.DocumentData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.db.model.document.DocumentFullVersionData
import com.brirolor.diadoc.data.db.model.document.DocumentLetterInfoData
import com.brirolor.diadoc.data.db.model.document.DocumentOriginalData
import com.brirolor.diadoc.data.db.model.document.DocumentParticipantRoleData
import com.brirolor.diadoc.data.db.model.document.DocumentTimestampData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusSeverityData
import com.brirolor.diadoc.data.db.model.document.status.PowerOfAttorneyChecking
import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData
import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData
import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskSourceData
import com.brirolor.diadoc.data.db.model.employee.EmployeeData
import com.brirolor.diadoc.data.db.model.organization.OrganizationData
import com.brirolor.diadoc.data.db.model.organization.department.AddressData
import com.brirolor.diadoc.data.db.model.organization.department.AddressForeignData
import com.brirolor.diadoc.data.db.model.organization.department.AddressRussianData
import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData
import com.brirolor.diadoc.di.provider.DatabaseProvider
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import java.math.BigDecimal
import java.net.URI
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {

    // Bound as DataModule binds it: the Database from its provider, the table wrappers through
    // their factories.
    private val scope: Scope = Toothpick.openScope(this).installModules(object : Module() {
        init {
            // Anything built in this scope that takes an Application receives the one Robolectric
            // created.
            bind(Application::class.java).toInstance(RuntimeEnvironment.getApplication())
            // As a singleton, every get<Database>() and every wrapper built during one test share
            // one instance. That is what lets close shut the very database the test wrote to.
            bind(Database::class.java).toProvider(DatabaseProvider::class.java).providesSingleton()
        }
    })

    /**
     * The reified T lets a test write get<DocumentDatabase>() and resolve it from this test's
     * scope.
     */
    private inline fun <reified T> get(): T = scope.getInstance(T::class.java)

    /** Room refuses the main thread, which is the test's thread here, so the work runs on io. */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @After
    fun close() {
        // The database is closed while the scope still holds its singleton, so get returns the
        // instance the test used rather than building another.
        get<Database>().close()
        Toothpick.closeScope(this)
    }

    /**
     * Every date is midnight UTC on a day of one month, so comparing day numbers compares dates:
     * day 5 is newer than day 2.
     */
    private fun date(day: Int) = OffsetDateTime.of(2024, 1, day, 0, 0, 0, 0, ZoneOffset.UTC)

    /**
     * The first value joins the box, "m", the id and the category key, so document("1", 1) under
     * Incoming and under Outgoing are two rows. Plain calls land in box and Incoming, and all
     * other values are fixed, so only the arguments vary between rows.
     */
    private fun document(id: String, day: Int, box: String = "box", category: DocumentCategoryData = Incoming) =
        DocumentData(
            "${box}_m_${id}_${category.key}", box, "m", id, "Act $id", date(day), "", category,
            DocumentDirectionData.Incoming, "Act $id from", null, null, null, DocumentParticipantRoleData.Unknown,
            emptySet(), DocumentStatusData("Sent", null, "", null, null), null,
            DocumentContractorData("Sender", "d1"), DocumentContractorData("Recipient", "d2"), null, null,
            DocumentLetterInfoData(null, false), null,
        )

    @Test
    fun documentWithEveryPartReadsBackEqual() {
        // Every optional part is filled with a non-default value, so the read-back equality covers
        // each column's conversion. This includes currency, decimals, the action set, the nested
        // status, timestamps, letter info and the version enums.
        val full = document("1", 5).copy(
            currency = Currency.getInstance("RUB"), totalSum = BigDecimal("1200.50"), totalVat = BigDecimal("200.08"),
            participantRole = DocumentParticipantRoleData.LetterSender,
            availableActions = setOf(DocumentActionData.Move, DocumentActionData.SignDocumentByRecipient),
            status = DocumentStatusData("Signed", DocumentStatusSeverityData.Success, "Check", DocumentStatusSeverityData.Warning,
                PowerOfAttorneyChecking("Valid", PowerOfAttorneyCheckingStatus.WARNING, "valid")),
            original = DocumentOriginalData("o1", null, "om"),
            correction = DocumentCorrectionData(BigDecimal("1.00"), null, null, BigDecimal("0.20")),
            timestamp = DocumentTimestampData(date(1), null, date(3)),
            letterInfo = DocumentLetterInfoData("r1", true),
            fullVersion = DocumentFullVersionData(DocumentVersionData.UTD_05_01_01, DocumentFunctionData.SF_DOP,
                DocumentTypeNameData.UniversalTransferDocument),
        )
        val plain = document("2", 6)
        val documents = get<DocumentDatabase>()
        io { documents.dao.writeAll(listOf(full, plain)) }

        // This get is subscribed on io instead of being wrapped in io, and either way the query
        // runs off the test thread. Data class equality means every field must read back
        // unchanged.
        assertEquals(full, documents.dao.get("box", "m", "1").subscribeOn(Schedulers.io()).blockingGet())
        assertEquals(listOf(plain), io { documents.dao.getAll("box", "m", "2").blockingGet() })
        // An absent document completes empty, so blockingGet returns null instead of throwing.
        assertNull(documents.dao.get("box", "m", "3").subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun documentListsAreKeptPerBoxAndCategory() {
        val documents = get<DocumentDatabase>()
        io {
            // Ids 1 and 2 go into box under Incoming, id 1 goes in again under Outgoing, and id 3
            // goes into another box. Only ids 1 and 2 match box and Incoming.
            documents.dao.writeAll(listOf(document("1", 1), document("2", 2), document("1", 1, category = Outgoing),
                document("3", 3, box = "other")))
        }
        // This is a lambda, so each call queries again and sees the table as left by the last
        // change.
        val incoming = { io { documents.dao.getAll("box", Incoming).blockingGet().map { it.documentId }.toSet() } }
        assertEquals(setOf("1", "2"), incoming())
        // observeCount emits the current count on subscription, and blockingFirst takes that first
        // value and disposes.
        assertEquals(2L, documents.dao.observeCount("box", Incoming).subscribeOn(Schedulers.io()).blockingFirst())
        // One document stored under two categories is two rows.
        assertEquals(2, io { documents.dao.getAll("box", "m", "1").blockingGet().size })

        // updateAll replaces the whole box-and-Incoming slice. Ids 1 and 2 are removed and 4 is
        // written, while the Outgoing copy of id 1 is left alone.
        io { documents.dao.updateAll("box", Incoming, listOf(document("4", 4))) }
        assertEquals(setOf("4"), incoming())
        assertEquals(1, io { documents.dao.getAll("box", Outgoing).blockingGet().size })

        // Deleting box, "m", "1" removes the Outgoing row that survived updateAll. The single row
        // in the other box is untouched.
        documents.dao.delete("box", "m", "1").subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(0, io { documents.dao.getAll("box", Outgoing).blockingGet().size })
        assertEquals(1, io { documents.dao.getAll("other", Incoming).blockingGet().size })
    }

    @Test
    fun cacheTrimmingKeepsTheNewestDocumentsAndTheFreshPageSpan() {
        val documents = get<DocumentDatabase>()
        // Incoming documents are dated days 1 to 6, plus one Outgoing document on day 9 that shows
        // trimming keeps to the given category.
        io { documents.dao.writeAll((1..6).map { document("$it", it) } + document("9", 9, category = Outgoing)) }
        val incoming = { io { documents.dao.getAll("box", Incoming).blockingGet().map { it.documentId }.toSet() } }

        // With days 5 and 2 as bounds, deleteOutdated keeps days 2 through 5, both ends included.
        // It removes day 1 as older than the span and day 6 as newer.
        io { documents.deleteOutdated("box", Incoming, date(5), date(2)) }
        assertEquals(setOf("2", "3", "4", "5"), incoming())

        // Keeps the three newest of the remaining four documents, so day 2 goes and days 3, 4 and
        // 5 stay.
        io { documents.deleteExceptFirst("box", Incoming, 3) }
        assertEquals(setOf("3", "4", "5"), incoming())
        // The day-9 Outgoing row survives both trims.
        assertEquals(1, io { documents.dao.getAll("box", Outgoing).blockingGet().size })
    }

    @Test
    fun departmentTreeIsKeptPerOrganization() {
        // The fixtures cover a Russian address, a foreign one and none at all, and each must read
        // back as written.
        val russian = AddressRussianData("620000", "66", "", "City", "", "Main", "1", "", "10")
        // r, s and d form a chain in org. Each names the previous one as its second value and
        // lists the ids before it in the chain, nearest first. x belongs to org2 and is used to
        // check the separation between organizations.
        val root = DepartmentData("r", "", "org", "6601", "Head office", AddressData("643", russian, null), "HO", emptyList())
        val sales = DepartmentData("s", "r", "org", "6602", "Sales", AddressData("", null, AddressForeignData("KZ", "Almaty")), "S", listOf("r"))
        val desk = DepartmentData("d", "s", "org", "", "Sales desk", AddressData("", null, null), "", listOf("s", "r"))
        val foreign = DepartmentData("x", "", "org2", "", "Other", AddressData("", null, null), "", emptyList())
        val departments = get<DepartmentDatabase>()
        io { departments.dao.writeAll(listOf(root, sales, desk, foreign)) }

        // Only org's three departments come back, and x in org2 is excluded.
        assertEquals(setOf(root, sales, desk), io { departments.dao.getAll("org").blockingGet().toSet() })
        // The text argument narrows the result to departments whose name contains it: the two
        // Sales departments, but not the head office.
        assertEquals(setOf(sales, desk), io { departments.dao.getAll("org", "Sales").blockingGet().toSet() })
        @Suppress("UNCHECKED_CAST")
        val byIds = DepartmentDatabaseGetAll(departments).invoke(mutableListOf("d", "x")) as Single<List<DepartmentData>>
        assertEquals(setOf(desk, foreign), byIds.subscribeOn(Schedulers.io()).blockingGet().toSet())
        assertEquals(desk, io { departments.dao.get("d").blockingGet() })
        // A missing id makes this get fail rather than complete empty, so onErrorReturn supplies
        // root. The identity check proves the fallback object came back, not a stored copy.
        assertTrue(io { departments.dao.get("none").onErrorReturn { root }.blockingGet() } === root)

        // updateAll([desk]) leaves org with desk alone while org2 keeps x. Here the replacement
        // reached only the organization of the rows passed in.
        io { departments.dao.updateAll(listOf(desk)) }
        assertEquals(listOf(desk), io { departments.dao.getAll("org").blockingGet() })
        assertEquals(listOf(foreign), io { departments.dao.getAll("org2").blockingGet() })
    }

    @Test
    fun organizationsAndEmployeesReadBack() {
        val organizations = get<OrganizationDatabase>()
        // The two organizations differ in the last value, null against a string, so both a null
        // column and a set column are read back.
        val first = OrganizationData("o1", "b1", "First LLC", "First", "6601", "660101", null)
        val second = OrganizationData("o2", "b2", "Second LLC", "Second", "6602", "660201", "2020-01-01")
        io { organizations.dao.writeAll(listOf(first, second)) }
        // The lookup goes by the second value, "b2" here, not by the first.
        assertEquals(second, organizations.dao.get("b2").subscribeOn(Schedulers.io()).blockingGet())
        // updateAll([first]) replaces the whole table: getAll returns only first, and get for b2
        // now completes empty.
        io { organizations.dao.updateAll(listOf(first)) }
        assertEquals(listOf(first), io { organizations.dao.getAll().blockingGet() })
        assertNull(organizations.dao.get("b2").subscribeOn(Schedulers.io()).blockingGet())

        val employees = get<EmployeeDatabase>()
        val anna = EmployeeData("e1", "d1", "o1", "Anna", false, true, false)
        val boris = EmployeeData("e2", "d1", "o1", "Boris", true, false, true)
        // The third employee shares the first one's name but sits under d2, so the d1 query has to
        // leave it out.
        io { employees.dao.writeAll(listOf(anna, boris, EmployeeData("e3", "d2", "o1", "Anna", false, false, false))) }
        assertEquals(setOf(anna, boris), io { employees.dao.getAll("o1", "d1").blockingGet().toSet() })
        // The text "ori" matches in the middle of the second employee's name, so the filter finds
        // the text anywhere in a name, not only at its start.
        assertEquals(listOf(boris), io { employees.dao.getAll("o1", "d1", "ori").blockingGet() })
    }

    @Test
    fun historyTypesTasksAndContractorDepartmentsReadBack() {
        val history = get<DocumentHistoryDatabase>()
        val sent = DocumentHistoryData("h1", "box", "Box", "m", "1", Incoming, DocumentHistoryTypeData.DocumentSent, "",
            DocumentHistoryCategoryData.Outgoing, "Sent", "Ivanov I.", null, null, date(2))
        // This writeAll belongs to the wrapper, not the DAO. The two history rows differ only in
        // id and in the document category they belong to.
        io { history.writeAll(listOf(sent, sent.copy(id = "h2", documentCategory = Outgoing))) }
        // Filtering by document category returns only the Incoming row.
        assertEquals(listOf(sent), io { history.dao.getAll("m", "1", Incoming).blockingGet() })
        // updateAll with Incoming and an empty list clears that category's history and leaves the
        // Outgoing row.
        io { history.dao.updateAll(Incoming, emptyList()) }
        assertEquals(0, io { history.dao.getAll("m", "1", Incoming).blockingGet().size })
        assertEquals(1, io { history.dao.getAll("m", "1", Outgoing).blockingGet().size })

        val types = get<DocumentTypeDatabase>()
        val act = DocumentTypeData("t1", "box", DocumentTypeNameData.XmlAcceptanceCertificate, null, DocumentFunctionData.Default, true)
        // Writes t1 and a copy with no name that is not formal, so a null name and both flag
        // values are read back.
        io { types.dao.updateAll(listOf(act, act.copy(id = "t2", name = null, isFormal = false))) }
        assertEquals(setOf("t1", "t2"), io { types.dao.getAll("box").blockingGet().map { it.id }.toSet() })
        // The in check uses data class equality, so t1 must come back field for field.
        assertTrue(act in io { types.dao.getAll("box").blockingGet() })

        val tasks = get<DssCryptoTaskDatabase>()
        // The last value is a URI, so its column conversion is covered too.
        val task = DssCryptoTaskData("k1", "box", "m", "1", DssCryptoTaskSourceData.DocumentFormalSigning, null, URI("content://files/1"))
        io { tasks.dao.writeAll(listOf(task, task.copy(id = "k2"))) }
        // update changes only patchedContentId on k1, which must then read back with the new
        // value.
        io { tasks.dao.update(task.copy(patchedContentId = "p")) }
        assertEquals(task.copy(patchedContentId = "p"), io { tasks.dao.get("k1").blockingGet() })
        // After these calls, get for k2 fails with Room's EmptyResultSetException. A found row and
        // every other error both map to false, so the assertion accepts only that exception.
        assertTrue(io { tasks.dao.get("k2").map { false }.onErrorReturn { it is EmptyResultSetException }.blockingGet() })

        val contractors = get<ContractorDepartmentDatabase>()
        // "ranc" matches in the middle of "Branch", so this query also finds the text anywhere in
        // a name.
        val branch = ContractorDepartmentData("p1", "c1", "", "partner", "Branch", "Street 1", "", "", true, listOf("c0"))
        // updateAll is scoped by its first value, the same one the query passes.
        io { contractors.dao.updateAll("partner", listOf(branch)) }
        assertEquals(listOf(branch), io { contractors.dao.getAll("partner", "ranc").blockingGet() })
    }
}

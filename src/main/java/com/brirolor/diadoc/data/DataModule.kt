/*
 * Registers the data layer's bindings with Toothpick, so that code can ask an injection scope for
 * preferences, the database, per-table database classes, repositories and mappers. Every binding
 * is made once, inside the init block of a Kotlin object. That block runs on first access to
 * DataModule, and the same module instance and its bindings are reused wherever the module is
 * installed. The only object built here is one RuntimePreferences. Everything else is built lazily
 * by Toothpick the first time it is requested from a scope that has this module installed, and is
 * then kept for that scope. The order of the bind calls only groups them, because Toothpick
 * resolves dependencies when an instance is requested, not in declaration order.
 */
package com.brirolor.diadoc.data

import com.brirolor.diadoc.data.db.Database
import com.brirolor.diadoc.data.db.SingleEventStorage
import com.brirolor.diadoc.data.db.bases.ContractorDepartmentDatabase
import com.brirolor.diadoc.data.db.bases.DepartmentDatabase
import com.brirolor.diadoc.data.db.bases.DocumentDatabase
import com.brirolor.diadoc.data.db.bases.DocumentFilterDatabase
import com.brirolor.diadoc.data.db.bases.DocumentHistoryDatabase
import com.brirolor.diadoc.data.db.bases.DocumentTypeDatabase
import com.brirolor.diadoc.data.db.bases.DssCryptoTaskDatabase
import com.brirolor.diadoc.data.db.bases.EmployeeDatabase
import com.brirolor.diadoc.data.db.bases.OrganizationDatabase
import com.brirolor.diadoc.data.network.mapper.EmployeeDataMapper
import com.brirolor.diadoc.data.network.mapper.HtmlTextMapper
import com.brirolor.diadoc.data.network.mapper.MyEmployeeMapper
import com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper
import com.brirolor.diadoc.data.network.mapper.SignerDetailsMapper
import com.brirolor.diadoc.data.network.mapper.common.CurrencyMapper
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper
import com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper
import com.brirolor.diadoc.data.network.mapper.contractor.ContractorDepartmentDataMapper
import com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentHistoryDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentTypeDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentTypeDataMetaMapper
import com.brirolor.diadoc.data.network.mapper.message.MessageToPostMapper
import com.brirolor.diadoc.data.repository.mapper.CertificateMapper
import com.brirolor.diadoc.data.repository.mapper.ContractorDepartmentMapper
import com.brirolor.diadoc.data.repository.mapper.ContractorMapper
import com.brirolor.diadoc.data.repository.mapper.DepartmentMapper
import com.brirolor.diadoc.data.repository.mapper.DocumentFilterMapper
import com.brirolor.diadoc.data.repository.mapper.DocumentHistoryMapper
import com.brirolor.diadoc.data.repository.mapper.DocumentMapper
import com.brirolor.diadoc.data.repository.mapper.DocumentTypeMapper
import com.brirolor.diadoc.data.repository.mapper.DocumentTypeMetaMapper
import com.brirolor.diadoc.data.repository.mapper.DssCryptoMapper
import com.brirolor.diadoc.data.repository.mapper.EmployeeMapper
import com.brirolor.diadoc.data.repository.mapper.MessagePatchCreator
import com.brirolor.diadoc.data.repository.mapper.OrganizationMapper
import com.brirolor.diadoc.data.repository.repos.FeaturesRepository
import com.brirolor.diadoc.data.repository.repos.attachment.FileUploaderRepository
import com.brirolor.diadoc.data.repository.repos.certificate.CertificateRepository
import com.brirolor.diadoc.data.repository.repos.common.SessionRepository
import com.brirolor.diadoc.data.repository.repos.contractor.ContractorRepository
import com.brirolor.diadoc.data.repository.repos.contractor.department.ContractorDepartmentRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentFilterRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentSigningRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentTypeRepository
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoRepository
import com.brirolor.diadoc.data.repository.repos.dss.PrepareDocumentsToSignRepository
import com.brirolor.diadoc.data.repository.repos.employee.MyEmployeeRepository
import com.brirolor.diadoc.data.repository.repos.message.MessageRepository
import com.brirolor.diadoc.data.repository.repos.organization.OrganizationRepository
import com.brirolor.diadoc.data.repository.repos.organization.department.DepartmentRepository
import com.brirolor.diadoc.data.repository.repos.organization.user.EmployeeRepository
import com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewFileRepository
import com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewRepository
import com.brirolor.diadoc.data.repository.repos.signer.SignerDetailsRepository
import com.brirolor.diadoc.data.repository.repos.sync.CachePreferences
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.di.provider.CachePreferencesProvider
import com.brirolor.diadoc.di.provider.DatabaseProvider
import com.brirolor.diadoc.di.provider.PreferencesProvider
import com.brirolor.diadoc.di.provider.ProtectedPreferencesProvider

import ru.brirolor.preferences.Preferences
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.preferences.RuntimePreferences

import toothpick.config.Module
import toothpick.ktp.extension.bind

/**
 * DataModule is an object rather than a class, so it has one instance for the whole process.
 * Installing it into more than one scope hands each of those scopes the same set of bindings,
 * including the single RuntimePreferences object below.
 */
object DataModule : Module() {
    init {
        // providesSingleton makes Toothpick call PreferencesProvider once and return that same
        // Preferences object on every later request in the scope, instead of asking the provider
        // again each time.
        bind<Preferences>().toProvider(PreferencesProvider::class).providesSingleton()
        bind<CachePreferences>().toProvider(CachePreferencesProvider::class).providesSingleton()
        // toInstance binds an object that is built right here, when the init block runs, rather
        // than on first request. Because DataModule is an object, this one RuntimePreferences is
        // shared by every scope that installs the module.
        bind<RuntimePreferences>().toInstance(RuntimePreferences())

        bind<ProtectedPreferences>().toProvider(ProtectedPreferencesProvider::class).providesSingleton()
        // Database is bound like the preferences above, through a provider with providesSingleton,
        // so every consumer in the scope receives the same Database object.
        bind<Database>().toProvider(DatabaseProvider::class).providesSingleton()

        // Each bind<T>().singleton() binds the class to itself. Toothpick creates it through the
        // class's own factory on first request, then returns that one instance within the scope,
        // so every class that injects the same type shares it rather than getting a separate copy.
        bind<ContractorDepartmentDatabase>().singleton()
        bind<DocumentDatabase>().singleton()
        bind<DocumentHistoryDatabase>().singleton()
        bind<DssCryptoTaskDatabase>().singleton()
        bind<OrganizationDatabase>().singleton()
        bind<DepartmentDatabase>().singleton()
        bind<DocumentFilterDatabase>().singleton()
        bind<DocumentTypeDatabase>().singleton()
        bind<EmployeeDatabase>().singleton()

        bind<SyncRepository>().singleton()

        // Repositories follow the same lazy single-instance rule, so any state a repository keeps
        // in its fields is common to every class that injects it from this scope.
        bind<FileUploaderRepository>().singleton()
        bind<CertificateRepository>().singleton()
        bind<SessionRepository>().singleton()
        bind<ContractorRepository>().singleton()
        bind<ContractorDepartmentRepository>().singleton()
        bind<DocumentContentFileRepository>().singleton()
        bind<DocumentMessagePatchRepository>().singleton()
        bind<DocumentSigningRepository>().singleton()
        bind<DocumentFilterRepository>().singleton()
        bind<DocumentRepository>().singleton()
        bind<DocumentTypeRepository>().singleton()
        bind<DssCryptoRepository>().singleton()
        bind<MyEmployeeRepository>().singleton()
        bind<MessageRepository>().singleton()
        bind<OrganizationRepository>().singleton()
        bind<DepartmentRepository>().singleton()
        bind<EmployeeRepository>().singleton()
        bind<DocumentPreviewFileRepository>().singleton()
        bind<DocumentPreviewRepository>().singleton()
        bind<SignerDetailsRepository>().singleton()
        bind<PrepareDocumentsToSignRepository>().singleton()

        // Mappers are singletons as well, so a mapper holding any fields shares them with all of
        // its users. This group comes from the repository.mapper package, while the group further
        // down comes from the network.mapper packages.
        bind<CertificateMapper>().singleton()
        bind<ContractorMapper>().singleton()
        bind<DocumentFilterMapper>().singleton()
        bind<DocumentMapper>().singleton()
        bind<DocumentTypeMetaMapper>().singleton()
        bind<EmployeeMapper>().singleton()
        bind<OrganizationMapper>().singleton()
        bind<ContractorDepartmentMapper>().singleton()
        bind<DepartmentMapper>().singleton()
        bind<DocumentHistoryMapper>().singleton()
        bind<DocumentTypeMapper>().singleton()
        bind<DssCryptoMapper>().singleton()
        bind<MessagePatchCreator>().singleton()

        bind<FeaturesRepository>().singleton()

        // SingleEventStorage is created when first injected and then kept, so whatever it stores
        // is seen by all of its consumers in the scope.
        bind<SingleEventStorage>().singleton()

        // These are mappers from the network.mapper package and its common, contractor, document
        // and message subpackages, bound with the same lazy single-instance rule as the repository
        // mappers above.
        bind<DocumentDataMapper>().singleton()
        bind<DocumentTypeDataMapper>().singleton()
        bind<EmployeeDataMapper>().singleton()
        bind<MyEmployeeMapper>().singleton()
        bind<SignerDetailsMapper>().singleton()
        bind<DocumentHistoryDataMapper>().singleton()
        bind<DocumentTypeDataMetaMapper>().singleton()
        bind<HtmlTextMapper>().singleton()
        bind<OrganizationDataMapper>().singleton()
        bind<CurrencyMapper>().singleton()
        bind<DateTimeMapper>().singleton()
        bind<DocumentContentMapper>().singleton()
        bind<ContractorDepartmentDataMapper>().singleton()
        bind<DepartmentDataMapper>().singleton()
        // To give a new data-layer type one shared instance in this scope, add another
        // bind<T>().singleton() line in this block, next to the group it belongs with.
        bind<MessageToPostMapper>().singleton()
    }
}

/*
 * Registers the domain-layer classes with Toothpick, binding each listed class to itself as a
 * singleton. No implementations or providers are named, so Toothpick builds every class through
 * its injectable constructor, and a scope that installs the module keeps one shared instance per
 * class. The bindings fall into groups: interactors, document coordinators and builders, employee
 * and organization coordinators, department aggregate helpers, and two standalone classes. Their
 * order in the block has no effect on how dependencies resolve.
 */
package com.brirolor.diadoc.domain

import com.brirolor.diadoc.domain.coordinator.DocumentAggregateActionBuilder
import com.brirolor.diadoc.domain.coordinator.DocumentAggregateBuilder
import com.brirolor.diadoc.domain.coordinator.DocumentAggregateHistoryBuilder
import com.brirolor.diadoc.domain.coordinator.DocumentApproveCoordinator
import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator
import com.brirolor.diadoc.domain.coordinator.DocumentCreationCoordinator
import com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator
import com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator
import com.brirolor.diadoc.domain.coordinator.EmployeeCoordinator
import com.brirolor.diadoc.domain.coordinator.EmployeeOrganizationCoordinator
import com.brirolor.diadoc.domain.coordinator.OrganizationCertificateCoordinator
import com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator
import com.brirolor.diadoc.domain.coordinator.UtdValidator
import com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator
import com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressForeignProvider
import com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressRussianProvider
import com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder
import com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder
import com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder
import com.brirolor.diadoc.domain.coordinator.dss.DssCryptoCoordinator
import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor
import com.brirolor.diadoc.domain.interactor.ContractorInteractor
import com.brirolor.diadoc.domain.interactor.DepartmentInteractor
import com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor
import com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor
import com.brirolor.diadoc.domain.interactor.DssCryptoInteractor
import com.brirolor.diadoc.domain.interactor.EmployeeInteractor
import com.brirolor.diadoc.domain.interactor.FileUploaderInteractor
import com.brirolor.diadoc.domain.interactor.MyEmployeeInteractor
import com.brirolor.diadoc.domain.interactor.OrganizationInteractor
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.domain.interactor.SignerDetailsInteractor
import com.brirolor.diadoc.domain.interactor.signing.DocumentSigningInteractor
import com.brirolor.diadoc.domain.interactor.signing.DocumentSigningTitleBuilder
import com.brirolor.diadoc.domain.interactor.signing.DocumentSigningXmlBuilder
import com.brirolor.diadoc.domain.interactor.signing.PrepareDocumentsToSignInteractor
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

/**
 * Модуль для регистрации зависимостей слоя Domain.
 */
object DomainModule : Module() {

    /**
     * Runs once, on first access to the object, so every installation of the module shares these
     * same binding definitions.
     */
    init {
        // Each line wraps Toothpick's raw binding in the ktp CanBeNamed adapter, which exposes
        // singleton(). No name or target class is given, so the class itself is both the key and
        // the implementation.
        CanBeNamed(bind(FileUploaderInteractor::class.java)).singleton()
        // A Lazy<SessionInteractor>, like the one WebHttpClientProvider takes, yields this shared
        // instance on its first get() when resolved in a scope that sees this module.
        CanBeNamed(bind(SessionInteractor::class.java)).singleton()
        CanBeNamed(bind(ContractorInteractor::class.java)).singleton()
        CanBeNamed(bind(ContractorDepartmentInteractor::class.java)).singleton()
        CanBeNamed(bind(OrganizationInteractor::class.java)).singleton()
        CanBeNamed(bind(DepartmentInteractor::class.java)).singleton()
        CanBeNamed(bind(EmployeeInteractor::class.java)).singleton()
        CanBeNamed(bind(MyEmployeeInteractor::class.java)).singleton()
        CanBeNamed(bind(CertificateInteractor::class.java)).singleton()
        CanBeNamed(bind(DocumentInteractor::class.java)).singleton()
        CanBeNamed(bind(DocumentPreviewInteractor::class.java)).singleton()
        CanBeNamed(bind(DocumentFilterInteractor::class.java)).singleton()
        CanBeNamed(bind(SignerDetailsInteractor::class.java)).singleton()
        // The signing interactor and its XML and title builders are separate singletons, so every
        // class injected with them in a scope reuses the same objects.
        CanBeNamed(bind(DocumentSigningInteractor::class.java)).singleton()
        CanBeNamed(bind(DocumentSigningXmlBuilder::class.java)).singleton()
        CanBeNamed(bind(DocumentSigningTitleBuilder::class.java)).singleton()
        CanBeNamed(bind(DocumentResolveInteractor::class.java)).singleton()
        CanBeNamed(bind(DssCryptoInteractor::class.java)).singleton()
        CanBeNamed(bind(PrepareDocumentsToSignInteractor::class.java)).singleton()

        // Document coordinators and document aggregate builders. As singletons, any state one of
        // them keeps is shared by every class injected with it in the scope.
        CanBeNamed(bind(DocumentCoordinator::class.java)).singleton()
        CanBeNamed(bind(DocumentAggregateBuilder::class.java)).singleton()
        CanBeNamed(bind(DocumentAggregateActionBuilder::class.java)).singleton()
        CanBeNamed(bind(DocumentAggregateHistoryBuilder::class.java)).singleton()
        CanBeNamed(bind(DocumentApproveCoordinator::class.java)).singleton()
        CanBeNamed(bind(DocumentSigningCoordinator::class.java)).singleton()
        CanBeNamed(bind(DocumentResolveCoordinator::class.java)).singleton()
        CanBeNamed(bind(DocumentCreationCoordinator::class.java)).singleton()

        // Employee, organization, certificate and department coordinators, each shared within the
        // scope like the interactors above.
        CanBeNamed(bind(EmployeeCoordinator::class.java)).singleton()
        CanBeNamed(bind(OrganizationCertificateCoordinator::class.java)).singleton()
        CanBeNamed(bind(OrganizationCoordinator::class.java)).singleton()
        CanBeNamed(bind(EmployeeOrganizationCoordinator::class.java)).singleton()
        CanBeNamed(bind(DepartmentCoordinator::class.java)).singleton()

        // Department aggregate builders and the foreign and Russian address providers, bound as
        // their own concrete classes rather than behind an interface.
        CanBeNamed(bind(DepartmentAggregateInfoBuilder::class.java)).singleton()
        CanBeNamed(bind(DepartmentsAggregateBuilder::class.java)).singleton()
        CanBeNamed(bind(ContractorDepartmentsAggregateBuilder::class.java)).singleton()
        CanBeNamed(bind(AddressForeignProvider::class.java)).singleton()
        CanBeNamed(bind(AddressRussianProvider::class.java)).singleton()

        // DssCryptoCoordinator is bound the same way, separately from the DssCryptoInteractor
        // registered with the interactors.
        CanBeNamed(bind(DssCryptoCoordinator::class.java)).singleton()

        // A class added here needs an injectable constructor whose dependencies are all bound in a
        // reachable scope, or Toothpick fails when it first builds the instance.
        CanBeNamed(bind(UtdValidator::class.java)).singleton()
    }
}

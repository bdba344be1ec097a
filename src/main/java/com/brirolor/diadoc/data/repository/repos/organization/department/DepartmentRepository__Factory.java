/*
 * Assembles a DepartmentRepository for Toothpick from the department and organization databases,
 * the sync repository, the date-time provider, the service API and three mappers, all taken from
 * the scope passed in. The flag methods return false and getTargetScope returns its argument. So
 * the repository is tied to no scope, is not held as a singleton, and is built afresh on each
 * createInstance call.
 */
package com.brirolor.diadoc.data.repository.repos.organization.department;

import com.brirolor.diadoc.data.db.bases.DepartmentDatabase;
import com.brirolor.diadoc.data.db.bases.OrganizationDatabase;
import com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper;
import com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper;
import com.brirolor.diadoc.data.network.service.ServiceApi;
import com.brirolor.diadoc.data.repository.mapper.DepartmentMapper;
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository;
import com.brirolor.diadoc.di.provider.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link DepartmentRepository}.
 */
public final class DepartmentRepository__Factory implements Factory<DepartmentRepository> {
    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public DepartmentRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // DepartmentDatabase is requested here and again four lines below, once for each of the
        // two constructor parameters of that type. Whether both get the same object depends on how
        // the scope binds the type.
        DepartmentDatabase departmentDatabase_ = targetScope.getInstance(DepartmentDatabase.class);
        SyncRepository syncRepository_ = targetScope.getInstance(SyncRepository.class);
        DateTimeProvider dateTimeProvider_ = targetScope.getInstance(DateTimeProvider.class);
        DepartmentMapper departmentMapper_ = targetScope.getInstance(DepartmentMapper.class);
        DepartmentDatabase diadocDepartmentBase_ = targetScope.getInstance(DepartmentDatabase.class);
        OrganizationDatabase diadocOrganizationDatabase_ = targetScope.getInstance(OrganizationDatabase.class);
        DepartmentDataMapper contractorDepartmentDataMapper = targetScope.getInstance(DepartmentDataMapper.class);
        OrganizationDataMapper organizationDataMapper = targetScope.getInstance(OrganizationDataMapper.class);
        ServiceApi serviceApi_ = targetScope.getInstance(ServiceApi.class);
        // Order matters most for the first and fifth arguments. Both are DepartmentDatabase, so
        // swapping them would still compile; keep them in the position the constructor expects for
        // each. The other seven types all differ from one another.
        return new DepartmentRepository(
                departmentDatabase_,
                syncRepository_,
                dateTimeProvider_,
                departmentMapper_,
                diadocDepartmentBase_,
                diadocOrganizationDatabase_,
                contractorDepartmentDataMapper,
                organizationDataMapper,
                serviceApi_
        );
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

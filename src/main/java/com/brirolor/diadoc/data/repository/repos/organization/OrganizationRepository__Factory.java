/*
 * Wires an OrganizationRepository for Toothpick from nine dependencies taken from the scope handed
 * to createInstance. They are the general database, the department and organization databases, the
 * service API, the sync repository, a date-time provider, and three mappers. The flag methods all
 * report false and getTargetScope returns the scope unchanged. So the factory neither pins the
 * repository to a scope nor keeps it as a singleton, and each request yields a new object built
 * from whatever the requesting scope binds.
 */
package com.brirolor.diadoc.data.repository.repos.organization;

import com.brirolor.diadoc.data.db.Database;
import com.brirolor.diadoc.data.db.bases.DepartmentDatabase;
import com.brirolor.diadoc.data.db.bases.OrganizationDatabase;
import com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper;
import com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper;
import com.brirolor.diadoc.data.network.service.ServiceApi;
import com.brirolor.diadoc.data.repository.mapper.OrganizationMapper;
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository;
import com.brirolor.diadoc.di.provider.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link OrganizationRepository}.
 */
public final class OrganizationRepository__Factory implements Factory<OrganizationRepository> {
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

    /**
     * All nine lookups finish before the constructor runs, so a type that cannot be resolved
     * aborts creation with nothing built. The arguments are passed by position and must follow the
     * constructor's parameter order, so adding or removing a dependency means changing both this
     * list and the lookups above it.
     */
    @Override
    public OrganizationRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Database database =
                targetScope.getInstance(com.brirolor.diadoc.data.db.Database.class);
        ServiceApi serviceApi =
                targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
        SyncRepository syncRepository =
                targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.sync.SyncRepository.class);
        DateTimeProvider dateTimeProvider =
                targetScope.getInstance(com.brirolor.diadoc.di.provider.DateTimeProvider.class);
        OrganizationMapper organizationMapper =
                targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.OrganizationMapper.class);
        DepartmentDatabase diadocDepartmentBase =
                targetScope.getInstance(com.brirolor.diadoc.data.db.bases.DepartmentDatabase.class);
        OrganizationDatabase diadocOrganizationBase =
                targetScope.getInstance(com.brirolor.diadoc.data.db.bases.OrganizationDatabase.class);
        DepartmentDataMapper contractorDepartmentFromServerMapper =
                targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper.class);
        OrganizationDataMapper organizationFromServerMapper =
                targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper.class);
        return new OrganizationRepository(database, serviceApi, syncRepository, dateTimeProvider, organizationMapper, diadocDepartmentBase, diadocOrganizationBase, contractorDepartmentFromServerMapper, organizationFromServerMapper);
    }

    /**
     * Returning the given scope means each dependency is resolved from the scope where the request
     * was made, not from a fixed scope chosen by this factory.
     */
    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

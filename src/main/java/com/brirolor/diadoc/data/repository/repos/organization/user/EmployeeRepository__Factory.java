/*
 * Creates an EmployeeRepository for Toothpick, resolving six dependencies from the scope supplied
 * to createInstance: the employee database, the service API, the two employee mappers, the sync
 * repository and the date-time provider. Every flag is false and getTargetScope returns its
 * argument. So the factory attaches the repository to no scope and, having no fields, keeps no
 * instance between calls.
 */
package com.brirolor.diadoc.data.repository.repos.organization.user;

import com.brirolor.diadoc.data.db.bases.EmployeeDatabase;
import com.brirolor.diadoc.data.network.mapper.EmployeeDataMapper;
import com.brirolor.diadoc.data.network.service.ServiceApi;
import com.brirolor.diadoc.data.repository.mapper.EmployeeMapper;
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository;
import com.brirolor.diadoc.di.provider.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link EmployeeRepository}.
 */
public final class EmployeeRepository__Factory implements Factory<EmployeeRepository> {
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
     * All six lookups complete before the constructor is called, so a type the scope cannot
     * provide prevents any repository from being built.
     */
    @Override
    public EmployeeRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        EmployeeDatabase diadocEmployeeDatabase_ =
                targetScope.getInstance(EmployeeDatabase.class);
        ServiceApi serviceApi_ =
                targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
        EmployeeDataMapper employeeDataMapper_ =
                targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.EmployeeDataMapper.class);
        EmployeeMapper employeeMapper_ =
                targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.EmployeeMapper.class);

        SyncRepository syncRepository = targetScope.getInstance(SyncRepository.class);
        DateTimeProvider dateTimeProvider = targetScope.getInstance(DateTimeProvider.class);
        // The arguments are positional. The database and service API come first, then
        // EmployeeDataMapper before EmployeeMapper, then the sync repository and date-time
        // provider, following the constructor's parameter order.
        return new EmployeeRepository(
                diadocEmployeeDatabase_,
                serviceApi_,
                employeeDataMapper_,
                employeeMapper_,
                syncRepository,
                dateTimeProvider
        );
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

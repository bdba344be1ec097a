/*
 * Creates MyEmployeeRepository instances for Toothpick, taking the service API and
 * MyEmployeeMapper from the requesting scope and handing both to the constructor in that order.
 */
package com.brirolor.diadoc.data.repository.repos.employee;

import com.brirolor.diadoc.data.network.mapper.MyEmployeeMapper;
import com.brirolor.diadoc.data.network.service.ServiceApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link MyEmployeeRepository}.
 */
public final class MyEmployeeRepository__Factory implements Factory<MyEmployeeRepository> {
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
     * Nothing is cached here: each call resolves both dependencies again and returns a new
     * repository. Because getTargetScope returns its argument, the caller's scope decides which
     * bindings are used.
     */
    @Override
    public MyEmployeeRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ServiceApi serviceApi_ = targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
        MyEmployeeMapper myEmployeeMapper_ = targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.MyEmployeeMapper.class);
        return new MyEmployeeRepository(serviceApi_, myEmployeeMapper_);
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

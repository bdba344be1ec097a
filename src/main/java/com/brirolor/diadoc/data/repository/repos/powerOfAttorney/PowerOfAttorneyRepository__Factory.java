/*
 * Builds a PowerOfAttorneyRepository for Toothpick. It takes the ServiceApi and the two
 * power-of-attorney mappers from the scope and passes them to the constructor in that order. Every
 * flag method returns false, which tells Toothpick the class carries no scope, singleton or
 * releasable annotation, so the repository is not kept as a singleton.
 */
package com.brirolor.diadoc.data.repository.repos.powerOfAttorney;

import com.brirolor.diadoc.data.network.service.ServiceApi;
import com.brirolor.diadoc.data.repository.mapper.PowerOfAttorneyMapper;
import com.brirolor.diadoc.data.repository.mapper.PrevalidationPowerOfAttorneyMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class PowerOfAttorneyRepository__Factory implements Factory<PowerOfAttorneyRepository> {

    @Override @SuppressWarnings("ConstantConditions")
    public PowerOfAttorneyRepository createInstance(Scope scope) {
        // Dependencies are looked up in the same scope the request came from, because
        // getTargetScope returns its argument unchanged.
        Scope targetScope = getTargetScope(scope);
        ServiceApi api = targetScope.getInstance(ServiceApi.class);
        PowerOfAttorneyMapper powerOfAttorneyMapper = targetScope.getInstance(PowerOfAttorneyMapper.class);
        PrevalidationPowerOfAttorneyMapper prevalidationPowerOfAttorneyMapper
                = targetScope.getInstance(PrevalidationPowerOfAttorneyMapper.class);
        return new PowerOfAttorneyRepository(api, powerOfAttorneyMapper, prevalidationPowerOfAttorneyMapper);
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }
    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
    @Override public boolean hasScopeAnnotation() {
        return false;
    }
    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }
    @Override public boolean hasSingletonAnnotation() {
        return false;
    }
}

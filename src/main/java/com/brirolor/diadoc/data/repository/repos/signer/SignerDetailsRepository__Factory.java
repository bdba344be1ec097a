/*
 * Builds a SignerDetailsRepository for Toothpick from the ServiceApi and a SignerDetailsMapper
 * taken from the requesting scope, passed to the constructor in that order. getTargetScope returns
 * the given scope, so lookups start where the request was made. The false annotation flags keep
 * the repository unscoped and not a singleton.
 */
package com.brirolor.diadoc.data.repository.repos.signer;

import com.brirolor.diadoc.data.network.mapper.SignerDetailsMapper;
import com.brirolor.diadoc.data.network.service.ServiceApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class SignerDetailsRepository__Factory implements Factory<SignerDetailsRepository> {

    @Override @SuppressWarnings("ConstantConditions")
    public SignerDetailsRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ServiceApi serviceApi = targetScope.getInstance(ServiceApi.class);
        SignerDetailsMapper signerDetailsMapper = targetScope.getInstance(SignerDetailsMapper.class);
        // Both lookups finish before the constructor runs, so the repository is only built once
        // every dependency has been resolved.
        return new SignerDetailsRepository(serviceApi, signerDetailsMapper);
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

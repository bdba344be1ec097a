/*
 * Produces MessageRepository objects for Toothpick from two dependencies resolved from the scope,
 * the service API and the MessageToPostMapper. The flag methods declare no scope, singleton or
 * releasable behaviour.
 */
package com.brirolor.diadoc.data.repository.repos.message;

import com.brirolor.diadoc.data.network.mapper.message.MessageToPostMapper;
import com.brirolor.diadoc.data.network.service.ServiceApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link MessageRepository}.
 */
public final class MessageRepository__Factory implements Factory<MessageRepository> {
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
     * Both lookups run before construction, so if the scope cannot supply either type, no
     * repository is created. Otherwise each call returns a new one, with arguments in the
     * constructor's order.
     */
    @Override
    public MessageRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ServiceApi serviceApi =
                targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
        MessageToPostMapper messageToPostMapper =
                targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.message.MessageToPostMapper.class);
        return new MessageRepository(serviceApi, messageToPostMapper);
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

/*
 * Builds a SyncRepository for Toothpick from three values resolved in the requesting scope:
 * CachePreferences, a DateTimeProvider and RuntimePreferences, passed to the constructor in that
 * order. CachePreferences is referenced without an import, so it sits in the same sync package.
 * Like the other repository factories here, it resolves in the scope it is given and reports no
 * scope or singleton annotation, so its results are not cached.
 */
package com.brirolor.diadoc.data.repository.repos.sync;

import com.brirolor.diadoc.di.provider.DateTimeProvider;

import ru.brirolor.preferences.RuntimePreferences;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class SyncRepository__Factory implements Factory<SyncRepository> {

    @Override @SuppressWarnings("ConstantConditions")
    public SyncRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        CachePreferences cachePreferences = targetScope.getInstance(CachePreferences.class);
        DateTimeProvider dateTimeProvider = targetScope.getInstance(DateTimeProvider.class);
        RuntimePreferences runtimePreferences = targetScope.getInstance(RuntimePreferences.class);
        return new SyncRepository(cachePreferences, dateTimeProvider, runtimePreferences);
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

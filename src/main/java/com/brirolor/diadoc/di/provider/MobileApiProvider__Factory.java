/*
 * Builds a MobileApiProvider for Toothpick from a Gson instance and a named OkHttpClient, both
 * taken from the requesting scope. Every annotation query returns false, and getTargetScope keeps
 * the caller's scope.
 */
package com.brirolor.diadoc.di.provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class MobileApiProvider__Factory implements Factory<MobileApiProvider> {
  @Override
  public MobileApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Gson gson = targetScope.getInstance(Gson.class);
    // The client is looked up under the name "com.brirolor.diadoc.di.qualifier.Mobile", so only an
    // OkHttpClient bound with that name satisfies it, not an unnamed one.
    OkHttpClient okHttpClient = targetScope.getInstance(OkHttpClient.class, "com.brirolor.diadoc.di.qualifier.Mobile");
    return new MobileApiProvider(gson, okHttpClient);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

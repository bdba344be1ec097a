package com.brirolor.diadoc.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class WebApiProvider__Factory implements Factory<com.brirolor.diadoc.di.provider.WebApiProvider> {
  @Override public WebApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    // The client is looked up under the "com.brirolor.diadoc.di.qualifier.Web" name, so only an
    // OkHttpClient bound with that qualifier matches. An unnamed OkHttpClient binding is not used.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.brirolor.diadoc.di.qualifier.Web");
    return new WebApiProvider(gson, okHttpClient);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}

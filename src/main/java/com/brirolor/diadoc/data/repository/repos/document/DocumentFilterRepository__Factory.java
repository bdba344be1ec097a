/*
 * Builds a DocumentFilterRepository from the ServiceApi, the DocumentFilterDatabase and a
 * DocumentFilterMapper, each resolved from the scope that makes the request. Because
 * getTargetScope returns that scope and every annotation flag is false, the factory places no
 * scope or singleton constraint on the result.
 */
package com.brirolor.diadoc.data.repository.repos.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterRepository__Factory implements Factory<DocumentFilterRepository> {
  @Override
  public DocumentFilterRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    // The database is fetched from the scope just like the network client. Replacing either
    // binding in a child scope changes what the repository uses without touching this code.
    com.brirolor.diadoc.data.db.bases.DocumentFilterDatabase param2 = (com.brirolor.diadoc.data.db.bases.DocumentFilterDatabase) targetScope.getInstance(com.brirolor.diadoc.data.db.bases.DocumentFilterDatabase.class);
    com.brirolor.diadoc.data.repository.mapper.DocumentFilterMapper param3 = (com.brirolor.diadoc.data.repository.mapper.DocumentFilterMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.DocumentFilterMapper.class);
    // The three lookups return distinct types, so passing them in the wrong order would fail to
    // compile instead of silently swapping a database for a mapper.
    return new DocumentFilterRepository(param1, param2, param3);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}

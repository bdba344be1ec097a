/*
 * Builds a DocumentTypeRepository from the DocumentTypeDatabase, the ServiceApi, the
 * SyncRepository, a DateTimeProvider and two document-type mappers, one from the network mapper
 * package and one from the repository mapper package. It uses the same SyncRepository and
 * DateTimeProvider keys as the document and contractor-department factories. All annotation flags
 * are false, and getTargetScope returns the caller's scope.
 */
package com.brirolor.diadoc.data.repository.repos.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentTypeRepository__Factory implements Factory<DocumentTypeRepository> {
  @Override
  public DocumentTypeRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // As in DocumentRepository__Factory, the database is fetched before the ServiceApi here,
    // following this constructor's parameter order.
    com.brirolor.diadoc.data.db.bases.DocumentTypeDatabase param1 = (com.brirolor.diadoc.data.db.bases.DocumentTypeDatabase) targetScope.getInstance(com.brirolor.diadoc.data.db.bases.DocumentTypeDatabase.class);
    com.brirolor.diadoc.data.network.service.ServiceApi param2 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    com.brirolor.diadoc.data.repository.repos.sync.SyncRepository param3 = (com.brirolor.diadoc.data.repository.repos.sync.SyncRepository) targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.sync.SyncRepository.class);
    com.brirolor.diadoc.di.provider.DateTimeProvider param4 = (com.brirolor.diadoc.di.provider.DateTimeProvider) targetScope.getInstance(com.brirolor.diadoc.di.provider.DateTimeProvider.class);
    com.brirolor.diadoc.data.network.mapper.document.DocumentTypeDataMapper param5 = (com.brirolor.diadoc.data.network.mapper.document.DocumentTypeDataMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.document.DocumentTypeDataMapper.class);
    com.brirolor.diadoc.data.repository.mapper.DocumentTypeMapper param6 = (com.brirolor.diadoc.data.repository.mapper.DocumentTypeMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.DocumentTypeMapper.class);
    // All six lookups finish before construction, so any binding that cannot be resolved stops the
    // call before a DocumentTypeRepository exists.
    return new DocumentTypeRepository(param1, param2, param3, param4, param5, param6);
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

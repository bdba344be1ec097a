/*
 * Creates a DocumentRepository from ten scope bindings: databases for documents and for document
 * history, the ServiceApi, a DateTimeMapper, paired network and repository mappers for documents
 * and for history, the SyncRepository and a DateTimeProvider. Each is looked up by its class in
 * the scope handed to createInstance, since getTargetScope returns that scope. All annotation
 * flags are false. The constructor takes the bindings by position, so param1 to param10 follow its
 * parameter order exactly.
 */
package com.brirolor.diadoc.data.repository.repos.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentRepository__Factory implements Factory<DocumentRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.db.bases.DocumentDatabase param1 = (com.brirolor.diadoc.data.db.bases.DocumentDatabase) targetScope.getInstance(com.brirolor.diadoc.data.db.bases.DocumentDatabase.class);
    com.brirolor.diadoc.data.db.bases.DocumentHistoryDatabase param2 = (com.brirolor.diadoc.data.db.bases.DocumentHistoryDatabase) targetScope.getInstance(com.brirolor.diadoc.data.db.bases.DocumentHistoryDatabase.class);
    com.brirolor.diadoc.data.network.service.ServiceApi param3 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    // DateTimeMapper and DateTimeProvider are separate bindings. The first sits in the network
    // mapper package and the second in the injection provider package. They reach the constructor
    // as the fourth and tenth arguments.
    com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper param4 = (com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper.class);
    com.brirolor.diadoc.data.network.mapper.document.DocumentDataMapper param5 = (com.brirolor.diadoc.data.network.mapper.document.DocumentDataMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.document.DocumentDataMapper.class);
    com.brirolor.diadoc.data.repository.mapper.DocumentMapper param6 = (com.brirolor.diadoc.data.repository.mapper.DocumentMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.DocumentMapper.class);
    // The history mappers form a pair: the network-package DocumentHistoryDataMapper and the
    // repository-package DocumentHistoryMapper. This mirrors the document mapper pair passed as
    // the fifth and sixth arguments.
    com.brirolor.diadoc.data.network.mapper.document.DocumentHistoryDataMapper param7 = (com.brirolor.diadoc.data.network.mapper.document.DocumentHistoryDataMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.document.DocumentHistoryDataMapper.class);
    com.brirolor.diadoc.data.repository.mapper.DocumentHistoryMapper param8 = (com.brirolor.diadoc.data.repository.mapper.DocumentHistoryMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.DocumentHistoryMapper.class);
    com.brirolor.diadoc.data.repository.repos.sync.SyncRepository param9 = (com.brirolor.diadoc.data.repository.repos.sync.SyncRepository) targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.sync.SyncRepository.class);
    com.brirolor.diadoc.di.provider.DateTimeProvider param10 = (com.brirolor.diadoc.di.provider.DateTimeProvider) targetScope.getInstance(com.brirolor.diadoc.di.provider.DateTimeProvider.class);
    // Every lookup above finishes before the constructor runs. A single unresolved binding
    // therefore means no DocumentRepository is created, and the exception reaches whoever asked
    // the scope.
    return new DocumentRepository(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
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

/*
 * Assembles DocumentSigningInteractor for Toothpick from eight collaborators: DocumentInteractor,
 * UtdValidator, PrepareDocumentsToSignInteractor, DssCryptoInteractor, the signing and
 * message-patch repositories, and the XML and title builders. Each is fetched from the given scope
 * in constructor order and passed positionally.
 */
package com.brirolor.diadoc.domain.interactor.signing;

import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository;
import com.brirolor.diadoc.data.repository.repos.document.DocumentSigningRepository;
import com.brirolor.diadoc.domain.coordinator.UtdValidator;
import com.brirolor.diadoc.domain.interactor.DocumentInteractor;
import com.brirolor.diadoc.domain.interactor.DssCryptoInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class DocumentSigningInteractor__Factory implements Factory<DocumentSigningInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentSigningInteractor createInstance(Scope scope) {
    // No scope switching takes place, so all eight lookups go to the scope passed in.
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(DocumentInteractor.class);
    Object param2 = targetScope.getInstance(UtdValidator.class);
    // PrepareDocumentsToSignInteractor, and the two builders requested below, each have a factory
    // in this package that Toothpick can use to build them when the scope resolves them.
    Object param3 = targetScope.getInstance(PrepareDocumentsToSignInteractor.class);
    Object param4 = targetScope.getInstance(DssCryptoInteractor.class);
    Object param5 = targetScope.getInstance(DocumentSigningRepository.class);
    Object param6 = targetScope.getInstance(DocumentSigningXmlBuilder.class);
    Object param7 = targetScope.getInstance(DocumentSigningTitleBuilder.class);
    Object param8 = targetScope.getInstance(DocumentMessagePatchRepository.class);
    // The order of the casts must mirror the eight lookups; param6 is the XML builder and param7
    // the title builder, matching the constructor's sixth and seventh arguments.
    return new DocumentSigningInteractor((com.brirolor.diadoc.domain.interactor.DocumentInteractor) param1, (com.brirolor.diadoc.domain.coordinator.UtdValidator) param2, (com.brirolor.diadoc.domain.interactor.signing.PrepareDocumentsToSignInteractor) param3, (com.brirolor.diadoc.domain.interactor.DssCryptoInteractor) param4, (com.brirolor.diadoc.data.repository.repos.document.DocumentSigningRepository) param5, (com.brirolor.diadoc.domain.interactor.signing.DocumentSigningXmlBuilder) param6, (com.brirolor.diadoc.domain.interactor.signing.DocumentSigningTitleBuilder) param7, (com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository) param8);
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

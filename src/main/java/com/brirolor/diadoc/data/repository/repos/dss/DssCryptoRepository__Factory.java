/*
 * Builds a DssCryptoRepository for Toothpick by taking its five collaborators from the scope it is
 * given: the crypto-task database, the service API, two mappers and the document-content file
 * repository. It then passes them to the constructor. Every has*Annotation method returns false
 * and getTargetScope hands back the caller's scope, so lookups happen where the request was made
 * and the factory, which has no fields, keeps no instance.
 */
package com.brirolor.diadoc.data.repository.repos.dss;

import com.brirolor.diadoc.data.db.bases.DssCryptoTaskDatabase;
import com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper;
import com.brirolor.diadoc.data.network.service.ServiceApi;
import com.brirolor.diadoc.data.repository.mapper.DssCryptoMapper;
import com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link DssCryptoRepository}.
 */
public final class DssCryptoRepository__Factory implements Factory<DssCryptoRepository> {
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
     * Each call constructs a new repository. All five lookups run before the constructor, so a
     * type the scope cannot supply stops creation before any repository exists. The arguments are
     * positional and follow the constructor's parameter order.
     */
    @Override
    public DssCryptoRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        DssCryptoTaskDatabase diadocDssCryptoTaskBase =
                targetScope.getInstance(com.brirolor.diadoc.data.db.bases.DssCryptoTaskDatabase.class);
        ServiceApi serviceApi =
                targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
        DssCryptoMapper dssCryptoMapper =
                targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.DssCryptoMapper.class);
        DocumentContentMapper documentContentFromLocalMapper =
                targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper.class);
        DocumentContentFileRepository documentContentFileRepository =
                targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository.class);
        return new DssCryptoRepository(diadocDssCryptoTaskBase, serviceApi, dssCryptoMapper, documentContentFromLocalMapper, documentContentFileRepository);
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

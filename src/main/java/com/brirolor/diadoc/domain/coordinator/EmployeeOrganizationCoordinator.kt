package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.MyEmployeeInteractor
import com.brirolor.diadoc.domain.interactor.OrganizationInteractor

/**
 * Данный класс - координатор, предназначенный для получения данных, представляющих собой комбинацию
 * данных из [OrganizationInteractor], [MyEmployeeInteractor] и [CertificateInteractor]
 * **/
class EmployeeOrganizationCoordinator(
    val organizationInteractor: OrganizationInteractor,
    val myEmployeeInteractor: MyEmployeeInteractor,
    val certificateInteractor: CertificateInteractor
) {
}

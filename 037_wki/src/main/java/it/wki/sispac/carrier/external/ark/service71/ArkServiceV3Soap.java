package it.wki.sispac.carrier.external.ark.service71;

import javax.jws.WebService;

/**
 * Port of the ArkServiceV3 web service (service71 version). Its operations are the ones its commands call; none
 * of those commands is built yet, so none is declared here.
 */
@WebService(name = "ArkServiceV3Soap", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
public interface ArkServiceV3Soap {

}

package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.jws.WebService;

/**
 * Port of the ArkServiceLul web service (serviceLUL version). Its operations are the ones its commands call; none
 * of those commands is built yet, so none is declared here.
 */
@WebService(name = "ArkServiceLulSoap", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
public interface ArkServiceLulSoap {

}

package it.wki.sispac.carrier.external.ark.service63;

import javax.jws.WebService;

/**
 * Port of the ArkService web service (service63 version). Its operations are the ones its commands call; none
 * of those commands is built yet, so none is declared here.
 */
@WebService(name = "ArkServiceSoap", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
public interface ArkServiceSoap {

}

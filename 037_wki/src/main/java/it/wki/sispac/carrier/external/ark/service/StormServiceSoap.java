package it.wki.sispac.carrier.external.ark.service;

import javax.jws.WebService;

/**
 * Port of the StormService web service (service version). Its operations are the ones its commands call; none
 * of those commands is built yet, so none is declared here.
 */
@WebService(name = "StormServiceSoap", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
public interface StormServiceSoap {

}

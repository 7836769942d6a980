/*
 * JAXB registry for this package's web-service types. Each method returns a new, empty instance
 * with nothing set; a CedolinoWS from here has its int fields at 0, its booleans false and its
 * references null.
 */
package it.wki.sispac.carrier.external.ark.service;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the StormService types that ArkManagerCarrier fills.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public SoggettoFatturanteWS createSoggettoFatturanteWS() {
        return new SoggettoFatturanteWS();
    }

    public CedolinoWS createCedolinoWS() {
        return new CedolinoWS();
    }

    public DittaWS createDittaWS() {
        return new DittaWS();
    }

    public FilialeWS createFilialeWS() {
        return new FilialeWS();
    }

    public CentroCostoWS createCentroCostoWS() {
        return new CentroCostoWS();
    }

    public ArrayOfCentroCostoWS createArrayOfCentroCostoWS() {
        return new ArrayOfCentroCostoWS();
    }
}

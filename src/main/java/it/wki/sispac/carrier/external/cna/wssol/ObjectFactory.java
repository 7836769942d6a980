/*
 * Registry for the five beans of this package, which JAXB uses to create instances while
 * unmarshalling. No constructor is written, so the compiler supplies the public no-argument one
 * JAXB needs.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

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

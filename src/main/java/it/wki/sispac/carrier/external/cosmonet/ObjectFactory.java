/*
 * Registry for Census and ArrayOfCensus; JAXB calls it to get new, empty instances while binding.
 */
package it.wki.sispac.carrier.external.cosmonet;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Census createCensus() {
        return new Census();
    }

    public ArrayOfCensus createArrayOfCensus() {
        return new ArrayOfCensus();
    }

}

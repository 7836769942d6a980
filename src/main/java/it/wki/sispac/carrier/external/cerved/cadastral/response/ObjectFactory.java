/*
 * Registry JAXB uses to create S2XResponse beans for this package; each call returns a new, empty
 * instance.
 */
package it.wki.sispac.carrier.external.cerved.cadastral.response;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public S2XResponse createS2XResponse() {
        return new S2XResponse();
    }

}

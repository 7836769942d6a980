/*
 * Registry for the two stamp beans and the SOAP header bean of this package; each method returns a
 * new, empty instance.
 */
package it.wki.sispac.carrier.external.registrystamp;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public RegistryStampElement createRegistryStampElement() {
        return new RegistryStampElement();
    }

    public ArrayOfRegistryStampElement createArrayOfRegistryStampElement() {
        return new ArrayOfRegistryStampElement();
    }

    /**
     * The header bean comes from the same registry as the body beans, so one JAXBContext on this
     * package covers both.
     */
    public SOAPAuthHeader createSOAPAuthHeader() {
        return new SOAPAuthHeader();
    }

}

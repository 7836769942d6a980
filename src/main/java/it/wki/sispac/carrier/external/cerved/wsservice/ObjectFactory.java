/*
 * Registry for the three beans of this package; JAXB calls these methods to get new, empty
 * instances while binding, and nothing is shared between calls.
 */
package it.wki.sispac.carrier.external.cerved.wsservice;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Credential createCredential() {
        return new Credential();
    }

    public CatVisuraOut createCatVisuraOut() {
        return new CatVisuraOut();
    }

    public CatStatoOut createCatStatoOut() {
        return new CatStatoOut();
    }

}

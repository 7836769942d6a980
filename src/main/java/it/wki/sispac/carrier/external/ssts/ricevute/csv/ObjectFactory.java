/*
 * Registry for the DatiInput and DatiOutput beans of this package; each call returns a new, empty
 * instance for JAXB to fill.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.csv;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public DatiInput createDatiInput() {
        return new DatiInput();
    }

    public DatiOutput createDatiOutput() {
        return new DatiOutput();
    }

}

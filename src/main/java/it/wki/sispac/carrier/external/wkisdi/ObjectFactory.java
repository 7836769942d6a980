/*
 * Lets JAXB create the ArrayOfString and InviaFatturaResult types; it declares no elements of its
 * own.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    public InviaFatturaResult createInviaFatturaResult() {
        return new InviaFatturaResult();
    }
}

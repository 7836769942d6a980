/*
 * JAXB registry for the VAT check types: each method returns a new, empty CheckVat or
 * CheckVatResponse.
 */
package it.wki.sispac.carrier.external.agenziae.vies;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CheckVat createCheckVat() {
        return new CheckVat();
    }

    public CheckVatResponse createCheckVatResponse() {
        return new CheckVatResponse();
    }
}

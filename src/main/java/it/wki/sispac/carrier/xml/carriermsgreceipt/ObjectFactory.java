/*
 * Registry JAXB uses to create empty CarrierMsgReceipt objects, a fresh instance per call.
 */
package it.wki.sispac.carrier.xml.carriermsgreceipt;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CarrierMsgReceipt createCarrierMsgReceipt() {
        return new CarrierMsgReceipt();
    }
}

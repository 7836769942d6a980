/*
 * Registry that JAXB uses to create new, empty CarrierControl objects for this package.
 */
package it.wki.sispac.carrier.xml.carriercontrol;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CarrierControl createCarrierControl() {
        return new CarrierControl();
    }
}

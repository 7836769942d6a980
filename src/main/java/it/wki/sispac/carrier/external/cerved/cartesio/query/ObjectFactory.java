/*
 * Registry through which JAXB creates the two beans of this package; each call returns a new,
 * empty instance, and no state is kept between calls.
 */
package it.wki.sispac.carrier.external.cerved.cartesio.query;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public AnagraficaImpresaType createAnagraficaImpresaType() {
        return new AnagraficaImpresaType();
    }

    public IndirizzoType createIndirizzoType() {
        return new IndirizzoType();
    }

}

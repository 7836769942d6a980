/*
 * Registry for Proprietario and RicevutaInvio; JAXB calls it to get new, empty instances, and no
 * state is kept between calls.
 */
package it.wki.sispac.carrier.external.ssts.invio;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Proprietario createProprietario() {
        return new Proprietario();
    }

    public RicevutaInvio createRicevutaInvio() {
        return new RicevutaInvio();
    }

}

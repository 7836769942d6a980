/*
 * Registry for DatiInput, DatiOutput, DettaglioEsito and Exception; each method returns a new,
 * empty instance.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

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

    public DettaglioEsito createDettaglioEsito() {
        return new DettaglioEsito();
    }

    /**
     * A type named Exception in this package takes precedence over java.lang.Exception; without
     * one, this method would create the standard exception instead.
     */
    public Exception createException() {
        return new Exception();
    }

}

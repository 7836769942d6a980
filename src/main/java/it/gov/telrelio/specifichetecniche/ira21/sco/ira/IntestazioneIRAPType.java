/*
 * Header of the IRAP supply: a mandatory supplier type and an optional free user field, bound by
 * field access in that order, with accessors that pass values through unchanged.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Intestazione della fornitura IRAP: tipo di fornitore e spazio a disposizione dell'utente.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_IRAP_Type", propOrder = {
    "tipoFornitore",
    "spazioUtente"
})
public class IntestazioneIRAPType {

    @XmlElement(name = "TipoFornitore", required = true)
    protected String tipoFornitore;
    // This element is optional; leaving it null omits SpazioUtente from the output, and no length
    // or content check is made.
    @XmlElement(name = "SpazioUtente")
    protected String spazioUtente;

    public String getTipoFornitore() {
        return tipoFornitore;
    }

    public void setTipoFornitore(String value) {
        this.tipoFornitore = value;
    }

    public String getSpazioUtente() {
        return spazioUtente;
    }

    public void setSpazioUtente(String value) {
        this.spazioUtente = value;
    }
}

/*
 * JAXB bean for the datiProprietario argument of inviaFileMtom: four strings bound by field
 * access. Each element takes its field's name, and they are written in propOrder order.
 */
package it.wki.sispac.carrier.external.ssts.invio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati della struttura sanitaria proprietaria dei dati inviati.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "proprietario", propOrder = {
    "codiceRegione",
    "codiceAsl",
    "codiceSSA",
    "cfProprietario"
})
public class Proprietario {

    // All four fields are Strings, so codes keep any leading zeros; for example, a value of 080
    // stays three characters. The class performs no length or format checks.
    protected String codiceRegione;
    protected String codiceAsl;
    protected String codiceSSA;
    protected String cfProprietario;

    public String getCodiceRegione() {
        return codiceRegione;
    }

    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    public String getCodiceAsl() {
        return codiceAsl;
    }

    public void setCodiceAsl(String value) {
        this.codiceAsl = value;
    }

    public String getCodiceSSA() {
        return codiceSSA;
    }

    public void setCodiceSSA(String value) {
        this.codiceSSA = value;
    }

    public String getCfProprietario() {
        return cfProprietario;
    }

    public void setCfProprietario(String value) {
        this.cfProprietario = value;
    }
}

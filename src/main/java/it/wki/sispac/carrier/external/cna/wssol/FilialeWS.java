/*
 * JAXB data type holding two strings, codice and descrizione. JAXB binds them straight from the
 * fields. RegistraCedolino carries one in its filialeWS field when a sendDocWSced request is
 * built.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilialeWS")
public class FilialeWS {

    protected String codice;
    protected String descrizione;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }
}

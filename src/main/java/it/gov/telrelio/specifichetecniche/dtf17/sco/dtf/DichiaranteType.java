/*
 * Identifies the party filing the submission by a fiscal code and a role value.
 * DatiFatturaHeaderType uses it as the Dichiarante element.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Soggetto che presenta l'invio per conto del contribuente.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dichiarante_Type", propOrder = {
    "codiceFiscale",
    "carica"
})
public class DichiaranteType {

    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    // Both elements are required in the schema but are plain strings here; nothing checks their
    // format or length.
    @XmlElement(name = "Carica", required = true)
    protected String carica;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getCarica() {
        return carica;
    }

    public void setCarica(String value) {
        this.carica = value;
    }
}

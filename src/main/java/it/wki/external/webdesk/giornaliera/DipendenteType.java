/*
 * Binds one dipendente element inside MensileDipendenteType, made of three text elements that JAXB
 * reads and writes through the fields.
 */
package it.wki.external.webdesk.giornaliera;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteType", propOrder = {
    "matricola",
    "codiceFiscale",
    "dataAssunzione"
})
public class DipendenteType {

    @XmlElement(name = "matricola")
    protected String matricola;
    @XmlElement(name = "codiceFiscale")
    protected String codiceFiscale;
    // dataAssunzione is kept as a String, so JAXB applies no date parsing. The text is stored and
    // written back unchanged, and any format check is up to the caller.
    @XmlElement(name = "dataAssunzione")
    protected String dataAssunzione;

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getDataAssunzione() {
        return dataAssunzione;
    }

    public void setDataAssunzione(String value) {
        this.dataAssunzione = value;
    }

}

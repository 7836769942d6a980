/*
 * Binds a NumeroRata element and an Importo element, both kept as plain text, with JAXB accessing
 * the fields directly.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Arredo_Type", propOrder = {
    "numeroRata",
    "importo"
})
public class SpeseArredoType {

    // A text value, not a number, so leading zeros or other formatting from the XML survive a read
    // and write unchanged.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "Importo")
    protected String importo;

    public String getNumeroRata() {
        return numeroRata;
    }

    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

}

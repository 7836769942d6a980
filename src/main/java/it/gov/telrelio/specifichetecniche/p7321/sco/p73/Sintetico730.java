/*
 * Root of the document tree. JAXB can unmarshal a Sintetico730 XML element straight into this
 * class and marshal it back, with DatiAnagrafici, DataElaborazione and ElencoFonti as its children
 * in that order.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "datiAnagrafici",
    "dataElaborazione",
    "elencoFonti"
})
@XmlRootElement(name = "Sintetico730")
public class Sintetico730 {

    // Marked required in the mapping, but nothing in this class checks it, so the field stays null
    // until something sets it.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    // The date is kept as plain text, and no parsing or format check happens here.
    @XmlElement(name = "DataElaborazione", required = true)
    protected String dataElaborazione;
    @XmlElement(name = "ElencoFonti")
    protected ElencoFontiType elencoFonti;

    public DatiAnagraficiType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagraficiType value) {
        this.datiAnagrafici = value;
    }

    public String getDataElaborazione() {
        return dataElaborazione;
    }

    public void setDataElaborazione(String value) {
        this.dataElaborazione = value;
    }

    public ElencoFontiType getElencoFonti() {
        return elencoFonti;
    }

    public void setElencoFonti(ElencoFontiType value) {
        this.elencoFonti = value;
    }

}

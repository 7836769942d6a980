/*
 * Root document of the binding, holding a personal-data block, a processing date kept as plain
 * text and an optional list of sources, written in that order. XmlRootElement lets a marshaller
 * write an instance as a whole XML document without wrapping it in a JAXBElement.
 */
package it.wki.external.mef.anno2020.modp73;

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

    // Both this and the processing date are marked required, but the setters accept null and
    // nothing here checks them, so callers must set both before marshalling.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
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

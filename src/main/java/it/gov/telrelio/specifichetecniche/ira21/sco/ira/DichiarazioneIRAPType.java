/*
 * Binds one IRAP declaration: a required Frontespizio child element and a required identificativo
 * attribute that tells declarations apart.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Una dichiarazione IRAP della fornitura, individuata dall'attributo identificativo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dichiarazione_IRAP_Type", propOrder = {
    "frontespizio"
})
public class DichiarazioneIRAPType {

    @XmlElement(name = "Frontespizio", required = true)
    protected FrontespizioIRAPType frontespizio;
    // Written as an XML attribute rather than a child element, which is why it is absent from
    // propOrder; required = true is binding metadata only, and the setter still accepts null.
    @XmlAttribute(name = "identificativo", required = true)
    protected String identificativo;

    public FrontespizioIRAPType getFrontespizio() {
        return frontespizio;
    }

    public void setFrontespizio(FrontespizioIRAPType value) {
        this.frontespizio = value;
    }

    public String getIdentificativo() {
        return identificativo;
    }

    public void setIdentificativo(String value) {
        this.identificativo = value;
    }
}

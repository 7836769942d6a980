/*
 * Binds Altri_Redditi_Ass_Lav_Type through JAXB, pairing a byte-sized number with an amount kept
 * as unparsed text.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Ass_Lav_Type", propOrder = {
    "assegnoDelConiuge",
    "importoRedditoAssimilato"
})
public class AltriRedditiAssLavType {

    // Byte maps to xs:byte, so the element text must be an integer from -128 to 127. The wrapper
    // type lets the field stay null when the element is absent, which a primitive byte could not.
    @XmlElement(name = "AssegnoDelConiuge")
    protected Byte assegnoDelConiuge;
    @XmlElement(name = "ImportoRedditoAssimilato")
    protected String importoRedditoAssimilato;

    public Byte getAssegnoDelConiuge() {
        return assegnoDelConiuge;
    }

    public void setAssegnoDelConiuge(Byte value) {
        this.assegnoDelConiuge = value;
    }

    public String getImportoRedditoAssimilato() {
        return importoRedditoAssimilato;
    }

    // Stores the value as given, with no numeric check.
    public void setImportoRedditoAssimilato(String value) {
        this.importoRedditoAssimilato = value;
    }

}

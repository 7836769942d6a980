/*
 * Binds an optional byte flag and an optional amount text from one XML element to a JAXB bean,
 * with plain accessors and no checks.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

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

    // Byte wrapper rather than byte, so an absent element stays null instead of 0; an element
    // value outside -128 to 127 cannot be held.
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

    public void setImportoRedditoAssimilato(String value) {
        this.importoRedditoAssimilato = value;
    }
}

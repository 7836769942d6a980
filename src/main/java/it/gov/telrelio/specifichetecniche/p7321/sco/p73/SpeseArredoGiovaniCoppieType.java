/*
 * Binds a Meno35Anni flag and an Importo text amount as JAXB fields, written in that order.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Arredo_Giovani_Coppie_Type", propOrder = {
    "meno35Anni",
    "importo"
})
public class SpeseArredoGiovaniCoppieType {

    // Boxed Byte rather than byte, so a missing element reads as null and stays distinct from an
    // explicit 0. Callers that unbox it must check for null first.
    @XmlElement(name = "Meno35Anni")
    protected Byte meno35Anni;
    @XmlElement(name = "Importo")
    protected String importo;

    public Byte getMeno35Anni() {
        return meno35Anni;
    }

    public void setMeno35Anni(Byte value) {
        this.meno35Anni = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

}

/*
 * JAXB binding for Stato_Type, used as the Stato child of Scelta8PerMilleType. It holds an
 * optional Codice string followed by an optional Firma Byte, and null values are omitted on
 * output. Its element shape matches the first two fields of Scelta2PerMilleType.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stato_Type", propOrder = {
    "codice",
    "firma"
})
public class StatoType {

    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Firma")
    protected Byte firma;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public Byte getFirma() {
        return firma;
    }

    public void setFirma(Byte value) {
        this.firma = value;
    }

}

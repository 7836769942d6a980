/*
 * Holds one invoice body: its general data and its goods-and-services lines, emitted in that
 * order. Both children are optional, so a body can be marshalled with either or neither; null
 * fields are left out.
 */
package it.wki.external.mef.fatturaele12;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FatturaElettronicaBodyType", propOrder = {
    "datiGenerali",
    "datiBeniServizi"
})
public class FatturaElettronicaBodyType {

    @XmlElement(name = "DatiGenerali")
    protected DatiGeneraliType datiGenerali;
    // Each body owns its own line list, separate from the other bodies of the same invoice.
    @XmlElement(name = "DatiBeniServizi")
    protected DatiBeniServiziType datiBeniServizi;

    public DatiGeneraliType getDatiGenerali() {
        return datiGenerali;
    }

    public void setDatiGenerali(DatiGeneraliType value) {
        this.datiGenerali = value;
    }

    public DatiBeniServiziType getDatiBeniServizi() {
        return datiBeniServizi;
    }

    public void setDatiBeniServizi(DatiBeniServiziType value) {
        this.datiBeniServizi = value;
    }

}

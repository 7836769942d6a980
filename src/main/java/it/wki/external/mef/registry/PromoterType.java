/*
 * Binds the promoter part of a registry record, with codicePromoter and dataUltimaModifica as
 * plain strings that JAXB reads and writes through the fields.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromoterType", propOrder = {
    "codicePromoter",
    "dataUltimaModifica"
})
public class PromoterType {

    @XmlElement(name = "codicePromoter")
    protected String codicePromoter;
    // A String, so comparing two values orders them by characters, which matches time order only
    // if both use the same fixed-width format.
    @XmlElement(name = "dataUltimaModifica")
    protected String dataUltimaModifica;

    public String getCodicePromoter() {
        return codicePromoter;
    }

    public void setCodicePromoter(String value) {
        this.codicePromoter = value;
    }

    public String getDataUltimaModifica() {
        return dataUltimaModifica;
    }

    public void setDataUltimaModifica(String value) {
        this.dataUltimaModifica = value;
    }

}

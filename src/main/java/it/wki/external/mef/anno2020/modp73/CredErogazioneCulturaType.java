/*
 * Holds the two text instalment values of a Cred_Erogazione_Cultura_Type element, bound by field
 * so JAXB fills them directly. Either may be null, and a null one is left out of the output.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes RataAnnoPrec before RataAnno.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cred_Erogazione_Cultura_Type", propOrder = {
    "rataAnnoPrec",
    "rataAnno"
})
public class CredErogazioneCulturaType {

    @XmlElement(name = "RataAnnoPrec")
    protected String rataAnnoPrec;
    @XmlElement(name = "RataAnno")
    protected String rataAnno;

    public String getRataAnnoPrec() {
        return rataAnnoPrec;
    }

    public void setRataAnnoPrec(String value) {
        this.rataAnnoPrec = value;
    }

    public String getRataAnno() {
        return rataAnno;
    }

    public void setRataAnno(String value) {
        this.rataAnno = value;
    }
}

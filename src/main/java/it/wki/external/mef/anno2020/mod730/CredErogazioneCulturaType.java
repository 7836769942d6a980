/*
 * Holds two optional string values, RataAnnoPrec before RataAnno, for a
 * Cred_Erogazione_Cultura_Type node, mapped by JAXB through its fields.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cred_Erogazione_Cultura_Type", propOrder = {
    "rataAnnoPrec",
    "rataAnno"
})
public class CredErogazioneCulturaType {

    // Order in the XML follows propOrder, not declaration order, though both agree here, and a
    // null value omits the element.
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

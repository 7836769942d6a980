/*
 * Holds three optional residual amounts as text, with plain accessors and no conversion.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Onlus_Type", propOrder = {
    "residuoAnnoPrec",
    "residuoAnno",
    "residuoDueAnniPrec"
})
public class ResiduoOnlusType {

    // Null when absent. The accessors only read and write the field.
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    @XmlElement(name = "ResiduoAnno")
    protected String residuoAnno;
    @XmlElement(name = "ResiduoDueAnniPrec")
    protected String residuoDueAnniPrec;

    public String getResiduoAnnoPrec() {
        return residuoAnnoPrec;
    }

    public void setResiduoAnnoPrec(String value) {
        this.residuoAnnoPrec = value;
    }

    public String getResiduoAnno() {
        return residuoAnno;
    }

    public void setResiduoAnno(String value) {
        this.residuoAnno = value;
    }

    public String getResiduoDueAnniPrec() {
        return residuoDueAnniPrec;
    }

    public void setResiduoDueAnniPrec(String value) {
        this.residuoDueAnniPrec = value;
    }

}

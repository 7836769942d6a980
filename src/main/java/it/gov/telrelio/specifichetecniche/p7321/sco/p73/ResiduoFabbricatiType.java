/*
 * Three optional amounts, each a String, written in the fixed order below. It repeats the
 * CreditoAnno and DiCuiCompensatoF24 elements of ResiduoCreditoCompensType with a leading
 * ResiduoPrecedenteDichiarazione, but does not extend that class.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Fabbricati_Type", propOrder = {
    "residuoPrecedenteDichiarazione",
    "creditoAnno",
    "diCuiCompensatoF24"
})
public class ResiduoFabbricatiType {

    // A field left null is omitted when the object is marshalled.
    @XmlElement(name = "ResiduoPrecedenteDichiarazione")
    protected String residuoPrecedenteDichiarazione;
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    public String getResiduoPrecedenteDichiarazione() {
        return residuoPrecedenteDichiarazione;
    }

    public void setResiduoPrecedenteDichiarazione(String value) {
        this.residuoPrecedenteDichiarazione = value;
    }

    public String getCreditoAnno() {
        return creditoAnno;
    }

    public void setCreditoAnno(String value) {
        this.creditoAnno = value;
    }

    public String getDiCuiCompensatoF24() {
        return diCuiCompensatoF24;
    }

    public void setDiCuiCompensatoF24(String value) {
        this.diCuiCompensatoF24 = value;
    }

}

/*
 * Maps three optional elements to strings, written in the order SpesaAnno, SpesaAnnoPrec,
 * ResiduoAnnoPrec. JAXB reads and writes the fields directly.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Scuola_Type", propOrder = {
    "spesaAnno",
    "spesaAnnoPrec",
    "residuoAnnoPrec"
})
public class CreditoErogazioniScuolaType {

  // The fields are independent. Leaving one null drops only that element, and the other two keep
  // their relative order; no value is checked against another.
  @XmlElement(name = "SpesaAnno")
  protected String spesaAnno;
  @XmlElement(name = "SpesaAnnoPrec")
  protected String spesaAnnoPrec;
  @XmlElement(name = "ResiduoAnnoPrec")
  protected String residuoAnnoPrec;

  public String getSpesaAnno() {
    return spesaAnno;
  }

  public void setSpesaAnno(String value) {
    this.spesaAnno = value;
  }

  public String getSpesaAnnoPrec() {
    return spesaAnnoPrec;
  }

  public void setSpesaAnnoPrec(String value) {
    this.spesaAnnoPrec = value;
  }

  public String getResiduoAnnoPrec() {
    return residuoAnnoPrec;
  }

  public void setResiduoAnnoPrec(String value) {
    this.residuoAnnoPrec = value;
  }

}

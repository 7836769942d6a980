/*
 * Maps four optional elements to plain strings, written in the fixed order SpesaAnno,
 * ResiduoAnnoPrec, RataAnnoPrec, RataDueAnniPrec. JAXB binds the fields directly, and the getters
 * and setters only pass values through.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Cultura_Type", propOrder = {
    "spesaAnno",
    "residuoAnnoPrec",
    "rataAnnoPrec",
    "rataDueAnniPrec"
})
public class CreditoErogazioniCulturaType {

  // Amounts are stored as text exactly as they appear in the XML, so nothing here parses, rounds
  // or checks the values. Any number format must be produced by the caller before setting.
  @XmlElement(name = "SpesaAnno")
  protected String spesaAnno;
  @XmlElement(name = "ResiduoAnnoPrec")
  protected String residuoAnnoPrec;
  @XmlElement(name = "RataAnnoPrec")
  protected String rataAnnoPrec;
  @XmlElement(name = "RataDueAnniPrec")
  protected String rataDueAnniPrec;

  public String getSpesaAnno() {
    return spesaAnno;
  }

  public void setSpesaAnno(String value) {
    this.spesaAnno = value;
  }

  public String getResiduoAnnoPrec() {
    return residuoAnnoPrec;
  }

  public void setResiduoAnnoPrec(String value) {
    this.residuoAnnoPrec = value;
  }

  public String getRataAnnoPrec() {
    return rataAnnoPrec;
  }

  public void setRataAnnoPrec(String value) {
    this.rataAnnoPrec = value;
  }

  public String getRataDueAnniPrec() {
    return rataDueAnniPrec;
  }

  public void setRataDueAnniPrec(String value) {
    this.rataDueAnniPrec = value;
  }

}

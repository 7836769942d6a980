/*
 * Maps three optional elements in the order Tipo, CodiceFiscale, Mesi: a byte code and two
 * strings, bound by JAXB field access.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Coniuge_Type", propOrder = {
    "tipo",
    "codiceFiscale",
    "mesi"
})
public class DatiConiugeType {

  // A boxed Byte lets null mean no Tipo element. The allowed codes are not checked here, beyond
  // fitting the byte range.
  @XmlElement(name = "Tipo")
  protected Byte tipo;
  @XmlElement(name = "CodiceFiscale")
  protected String codiceFiscale;
  @XmlElement(name = "Mesi")
  protected String mesi;

  public Byte getTipo() {
    return tipo;
  }

  public void setTipo(Byte value) {
    this.tipo = value;
  }

  public String getCodiceFiscale() {
    return codiceFiscale;
  }

  public void setCodiceFiscale(String value) {
    this.codiceFiscale = value;
  }

  public String getMesi() {
    return mesi;
  }

  public void setMesi(String value) {
    this.mesi = value;
  }

}

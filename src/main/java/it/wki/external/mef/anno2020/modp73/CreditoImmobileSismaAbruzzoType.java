/*
 * Binds three optional string elements, CodiceFiscale, NumeroRata and TotaleCredito, in that
 * order. This type also serves as the base mapping that the listed nested class of
 * PrimoModuloCreditiImpostaType is registered alongside.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Immobile_Sisma_Abruzzo_Type", propOrder = {
    "codiceFiscale",
    "numeroRata",
    "totaleCredito"
})
@XmlSeeAlso({
    PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo.class
})
public class CreditoImmobileSismaAbruzzoType {

  // All three values stay as raw strings, so the number format is not checked and neither is the
  // relation between NumeroRata and TotaleCredito.
  @XmlElement(name = "CodiceFiscale")
  protected String codiceFiscale;
  @XmlElement(name = "NumeroRata")
  protected String numeroRata;
  @XmlElement(name = "TotaleCredito")
  protected String totaleCredito;

  public String getCodiceFiscale() {
    return codiceFiscale;
  }

  public void setCodiceFiscale(String value) {
    this.codiceFiscale = value;
  }

  public String getNumeroRata() {
    return numeroRata;
  }

  public void setNumeroRata(String value) {
    this.numeroRata = value;
  }

  public String getTotaleCredito() {
    return totaleCredito;
  }

  public void setTotaleCredito(String value) {
    this.totaleCredito = value;
  }

}

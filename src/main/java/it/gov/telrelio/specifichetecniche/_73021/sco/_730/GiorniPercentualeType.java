package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both values are kept as text, so JAXB does no numeric parsing or range check on days or
 * percentage; any format rule is left to the schema or the caller.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Giorni_Percentuale_Type", propOrder = {
  "giorni",
  "percentuale"
})
public class GiorniPercentualeType {

  // Required in the schema, yet a null here is omitted silently on output rather than rejected.
  @XmlElement(name = "Giorni", required = true)
  protected String giorni;
  // As with Giorni, required is not enforced and a null percentage is dropped on output. The text
  // is written verbatim, so "50,00" and "50.00" both pass unchanged.
  @XmlElement(name = "Percentuale", required = true)
  protected String percentuale;

  /**
   * Recupera il valore della proprietà giorni.
   *
   * @return possibile object is {@link String }
   *
   */
  public String getGiorni() {
    // Returns the raw text. A caller needing a number must parse it and handle null or malformed
    // input.
    return giorni;
  }

  /**
   * Imposta il valore della proprietà giorni.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setGiorni(String value) {
    this.giorni = value;
  }

  /**
   * Recupera il valore della proprietà percentuale.
   *
   * @return possibile object is {@link String }
   *
   */
  public String getPercentuale() {
    return percentuale;
  }

  /**
   * Imposta il valore della proprietà percentuale.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setPercentuale(String value) {
    this.percentuale = value;
  }

}

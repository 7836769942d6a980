package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Frontespizio_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Frontespizio_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SoggettoFiscale" type="{urn:www.telrelio.gov.it:specificheTecniche:common}SoggettoFiscale_Type"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_Type", propOrder = {
    "soggettoFiscale"
})
public class FrontespizioType {

  // This is the single required child. A null value still marshals, with the element missing.
  @XmlElement(name = "SoggettoFiscale", required = true)
  protected SoggettoFiscaleType soggettoFiscale;

  /**
   * Recupera il valore della proprietà soggettoFiscale.
   * 
   * @return possible object is
   *         {@link SoggettoFiscaleType }
   * 
   */
  public SoggettoFiscaleType getSoggettoFiscale() {
    return soggettoFiscale;
  }

  /**
   * Imposta il valore della proprietà soggettoFiscale.
   * 
   * @param value
   *          allowed object is
   *          {@link SoggettoFiscaleType }
   * 
   */
  public void setSoggettoFiscale(SoggettoFiscaleType value) {
    this.soggettoFiscale = value;
  }

}

package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Frontespizio_SCE_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Frontespizio_SCE_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodiceFiscale" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Codice_Fiscale_Type" minOccurs="0"/&gt;
 *         &lt;element name="DatiAnagrafici" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}DatiAnagraficiScelte_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_SCE_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "codiceFiscale",
    "datiAnagrafici"
})
public class FrontespizioSCEType {

  // Both children are optional, so a null code or null personal data section is just omitted.
  @XmlElement(name = "CodiceFiscale")
  protected String codiceFiscale;
  // This holds the choice-specific personal data type, not a generic one.
  @XmlElement(name = "DatiAnagrafici")
  protected DatiAnagraficiScelteType datiAnagrafici;

  /**
   * Recupera il valore della proprietà codiceFiscale.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getCodiceFiscale() {
    return codiceFiscale;
  }

  /**
   * Imposta il valore della proprietà codiceFiscale.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setCodiceFiscale(String value) {
    this.codiceFiscale = value;
  }

  /**
   * Recupera il valore della proprietà datiAnagrafici.
   * 
   * @return possible object is
   *         {@link DatiAnagraficiScelteType }
   * 
   */
  public DatiAnagraficiScelteType getDatiAnagrafici() {
    return datiAnagrafici;
  }

  /**
   * Imposta il valore della proprietà datiAnagrafici.
   * 
   * @param value
   *          allowed object is
   *          {@link DatiAnagraficiScelteType }
   * 
   */
  public void setDatiAnagrafici(DatiAnagraficiScelteType value) {
    this.datiAnagrafici = value;
  }

}

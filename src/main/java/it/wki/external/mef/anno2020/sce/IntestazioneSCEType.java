package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Intestazione_SCE_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Intestazione_SCE_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TipoFornitore" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="SpazioUtente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_SCE_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "tipoFornitore",
    "spazioUtente"
})
public class IntestazioneSCEType {

  // Mandatory in the schema, but only a null check at validation time would catch its absence.
  @XmlElement(name = "TipoFornitore", required = true)
  protected String tipoFornitore;
  // Optional, so null leaves the element out.
  @XmlElement(name = "SpazioUtente")
  protected String spazioUtente;

  /**
   * Recupera il valore della proprietà tipoFornitore.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getTipoFornitore() {
    return tipoFornitore;
  }

  /**
   * Imposta il valore della proprietà tipoFornitore.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setTipoFornitore(String value) {
    this.tipoFornitore = value;
  }

  /**
   * Recupera il valore della proprietà spazioUtente.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getSpazioUtente() {
    return spazioUtente;
  }

  /**
   * Imposta il valore della proprietà spazioUtente.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setSpazioUtente(String value) {
    this.spazioUtente = value;
  }

}

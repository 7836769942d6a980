package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per IntestazioneType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="IntestazioneType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodiceFiscaleFornitore" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="SpazioServizioTelematico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntestazioneType", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", propOrder = {
    "codiceFiscaleFornitore",
    "spazioServizioTelematico"
})
@XmlRootElement(name = "Intestazione", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class IntestazioneType {

  // Unlike the sce types, this type lives in the telent namespace and can also be a root element
  // named Intestazione.
  @XmlElement(name = "CodiceFiscaleFornitore", required = true)
  protected String codiceFiscaleFornitore;
  // Optional, so null omits the element.
  @XmlElement(name = "SpazioServizioTelematico")
  protected String spazioServizioTelematico;

  /**
   * Recupera il valore della proprietà codiceFiscaleFornitore.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getCodiceFiscaleFornitore() {
    return codiceFiscaleFornitore;
  }

  /**
   * Imposta il valore della proprietà codiceFiscaleFornitore.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setCodiceFiscaleFornitore(String value) {
    this.codiceFiscaleFornitore = value;
  }

  /**
   * Recupera il valore della proprietà spazioServizioTelematico.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getSpazioServizioTelematico() {
    return spazioServizioTelematico;
  }

  /**
   * Imposta il valore della proprietà spazioServizioTelematico.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setSpazioServizioTelematico(String value) {
    this.spazioServizioTelematico = value;
  }

}

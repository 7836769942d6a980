package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Intestazione" type="{www.telrelio.gov.it:specificheTecniche:telent:v1}IntestazioneType"/&gt;
 *         &lt;element name="Contenuto" type="{www.telrelio.gov.it:specificheTecniche:telent:v1}ContenutoType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "contenuto"
})
@XmlRootElement(name = "Messaggio", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class Messaggio {

  // Both children are in the telent namespace and are required. Their output order is fixed by
  // propOrder.
  @XmlElement(name = "Intestazione", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", required = true)
  protected IntestazioneType intestazione;
  // The content type is declared elsewhere in the same package.
  @XmlElement(name = "Contenuto", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", required = true)
  protected ContenutoType contenuto;

  /**
   * Recupera il valore della proprietà intestazione.
   * 
   * @return possible object is
   *         {@link IntestazioneType }
   * 
   */
  public IntestazioneType getIntestazione() {
    return intestazione;
  }

  /**
   * Imposta il valore della proprietà intestazione.
   * 
   * @param value
   *          allowed object is
   *          {@link IntestazioneType }
   * 
   */
  public void setIntestazione(IntestazioneType value) {
    this.intestazione = value;
  }

  /**
   * Recupera il valore della proprietà contenuto.
   * 
   * @return possible object is
   *         {@link ContenutoType }
   * 
   */
  public ContenutoType getContenuto() {
    return contenuto;
  }

  /**
   * Imposta il valore della proprietà contenuto.
   * 
   * @param value
   *          allowed object is
   *          {@link ContenutoType }
   * 
   */
  public void setContenuto(ContenutoType value) {
    this.contenuto = value;
  }

}

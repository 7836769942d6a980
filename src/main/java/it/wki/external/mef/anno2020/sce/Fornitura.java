package it.wki.external.mef.anno2020.sce;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="Intestazione" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Intestazione_SCE_Type"/&gt;
 *         &lt;element name="Documento" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Documento_SCE_Type" maxOccurs="unbounded"/&gt;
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
    "documento"
})
public class Fornitura {

  @XmlElement(name = "Intestazione", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", required = true)
  protected IntestazioneSCEType intestazione;
  // The schema allows unbounded Documento entries but requires at least one. An empty list writes
  // no element, and nothing here checks the minimum.
  @XmlElement(name = "Documento", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", required = true)
  protected List<DocumentoSCEType> documento;

  /**
   * Recupera il valore della proprietà intestazione.
   * 
   * @return possible object is
   *         {@link IntestazioneSCEType }
   * 
   */
  public IntestazioneSCEType getIntestazione() {
    return intestazione;
  }

  /**
   * Imposta il valore della proprietà intestazione.
   * 
   * @param value
   *          allowed object is
   *          {@link IntestazioneSCEType }
   * 
   */
  public void setIntestazione(IntestazioneSCEType value) {
    this.intestazione = value;
  }

  /**
   * Gets the value of the documento property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the documento property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getDocumento().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link DocumentoSCEType }
   * 
   * 
   * @return
   *         The value of the documento property.
   */
  public List<DocumentoSCEType> getDocumento() {
    // The list is created lazily, so this getter never returns null. Callers add items to the
    // returned live list; there is no setter.
    if (documento == null) {
      documento = new ArrayList<DocumentoSCEType>();
    }
    return this.documento;
  }

}

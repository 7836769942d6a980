package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Domicilio_Fiscale_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Domicilio_Fiscale_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{urn:www.telrelio.gov.it:specificheTecniche:common}Domicilio_Ita_Type"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DataVariazione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_Fiscale_Type", propOrder = {
    "dataVariazione"
})
public class DomicilioFiscaleType
    extends DomicilioItaType {

  // This is kept as a plain string, so no date format is checked or converted on either side.
  @XmlElement(name = "DataVariazione")
  protected String dataVariazione;

  /**
   * Recupera il valore della proprietà dataVariazione.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getDataVariazione() {
    return dataVariazione;
  }

  /**
   * Imposta il valore della proprietà dataVariazione.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setDataVariazione(String value) {
    this.dataVariazione = value;
  }

}

package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Firma_Revisore_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Firma_Revisore_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Soggetto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CodiceFiscale" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="FirmaDichiarante" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Revisore_Type", propOrder = {
    "soggetto",
    "codiceFiscale",
    "firmaDichiarante"
})
public class FirmaRevisoreType {

  // All three children are optional. Null on any field leaves its element out on output.
  @XmlElement(name = "Soggetto")
  protected String soggetto;
  @XmlElement(name = "CodiceFiscale")
  protected String codiceFiscale;
  // Byte rather than byte, so an unset signature flag is omitted instead of written as 0.
  @XmlElement(name = "FirmaDichiarante")
  protected Byte firmaDichiarante;

  /**
   * Recupera il valore della proprietà soggetto.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getSoggetto() {
    return soggetto;
  }

  /**
   * Imposta il valore della proprietà soggetto.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setSoggetto(String value) {
    this.soggetto = value;
  }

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
   * Recupera il valore della proprietà firmaDichiarante.
   * 
   * @return possible object is
   *         {@link Byte }
   * 
   */
  public Byte getFirmaDichiarante() {
    return firmaDichiarante;
  }

  /**
   * Imposta il valore della proprietà firmaDichiarante.
   * 
   * @param value
   *          allowed object is
   *          {@link Byte }
   * 
   */
  public void setFirmaDichiarante(Byte value) {
    this.firmaDichiarante = value;
  }

}

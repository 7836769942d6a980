package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Firma_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Firma_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Firma" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/&gt;
 *         &lt;element name="CodiceFiscale" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Type", propOrder = {
    "firma",
    "codiceFiscale"
})
@XmlSeeAlso({
    // This lets a context built from this type also handle the subclass through xsi:type.
    Scelta2PerMilleAssCultType.class
})
public class FirmaType {

  // A null wrapper means the element is absent. Setting 0 writes an explicit zero.
  @XmlElement(name = "Firma")
  protected Byte firma;
  @XmlElement(name = "CodiceFiscale")
  protected String codiceFiscale;

  /**
   * Recupera il valore della proprietà firma.
   * 
   * @return possible object is
   *         {@link Byte }
   * 
   */
  public Byte getFirma() {
    return firma;
  }

  /**
   * Imposta il valore della proprietà firma.
   * 
   * @param value
   *          allowed object is
   *          {@link Byte }
   * 
   */
  public void setFirma(Byte value) {
    this.firma = value;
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

}

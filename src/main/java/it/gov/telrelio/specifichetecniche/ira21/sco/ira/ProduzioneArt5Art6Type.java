package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Produzione_Art5_Art6_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Produzione_Art5_Art6_Type", propOrder = {
    "componentiPositivi",
    "totalePositivi",
    "componentiNegativi",
    "totaleNegativi",
    "variazioniInAumento",
    "totalevariazioniInAumento",
    "variazioniInDiminuzione",
    "totaleVariazioniInDiminuzione",
    "valoreProduzione"
})
public class ProduzioneArt5Art6Type {

  // propOrder fixes the sequence as each block followed by its total, with ValoreProduzione last.
  // Adding a field means adding it to propOrder as well, or building the JAXB context fails.
  @XmlElement(name = "ComponentiPositivi")
  protected CompPosArt5Art6Type componentiPositivi;
  // The totals are stored text and are never computed from their component blocks here, so a total
  // and its components can disagree.
  @XmlElement(name = "TotalePositivi")
  protected String totalePositivi;
  @XmlElement(name = "ComponentiNegativi")
  protected CompNegArt5Art6Type componentiNegativi;
  @XmlElement(name = "TotaleNegativi")
  protected String totaleNegativi;
  @XmlElement(name = "VariazioniInAumento")
  protected VarAumArt5Art6Type variazioniInAumento;
  // The element name uses a lowercase "v", TotalevariazioniInAumento, unlike
  // TotaleVariazioniInDiminuzione. The annotation must keep that spelling.
  @XmlElement(name = "TotalevariazioniInAumento")
  protected String totalevariazioniInAumento;
  @XmlElement(name = "VariazioniInDiminuzione")
  protected VarDimArt5Art6Type variazioniInDiminuzione;
  @XmlElement(name = "TotaleVariazioniInDiminuzione")
  protected String totaleVariazioniInDiminuzione;
  // ValoreProduzione is held as given, with no calculation from the totals in this class.
  @XmlElement(name = "ValoreProduzione")
  protected String valoreProduzione;

  /**
   * Recupera il valore della proprietà componentiPositivi.
   * 
   * @return
   *     possible object is
   *     {@link CompPosArt5Art6Type }
   *     
   */
  public CompPosArt5Art6Type getComponentiPositivi() {
    return componentiPositivi;
  }

  /**
   * Imposta il valore della proprietà componentiPositivi.
   * 
   * @param value
   *     allowed object is
   *     {@link CompPosArt5Art6Type }
   *     
   */
  public void setComponentiPositivi(CompPosArt5Art6Type value) {
    this.componentiPositivi = value;
  }

  /**
   * Recupera il valore della proprietà totalePositivi.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getTotalePositivi() {
    return totalePositivi;
  }

  /**
   * Imposta il valore della proprietà totalePositivi.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setTotalePositivi(String value) {
    this.totalePositivi = value;
  }

  /**
   * Recupera il valore della proprietà componentiNegativi.
   * 
   * @return
   *     possible object is
   *     {@link CompNegArt5Art6Type }
   *     
   */
  public CompNegArt5Art6Type getComponentiNegativi() {
    return componentiNegativi;
  }

  /**
   * Imposta il valore della proprietà componentiNegativi.
   * 
   * @param value
   *     allowed object is
   *     {@link CompNegArt5Art6Type }
   *     
   */
  public void setComponentiNegativi(CompNegArt5Art6Type value) {
    this.componentiNegativi = value;
  }

  /**
   * Recupera il valore della proprietà totaleNegativi.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getTotaleNegativi() {
    return totaleNegativi;
  }

  /**
   * Imposta il valore della proprietà totaleNegativi.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setTotaleNegativi(String value) {
    this.totaleNegativi = value;
  }

  /**
   * Recupera il valore della proprietà variazioniInAumento.
   * 
   * @return
   *     possible object is
   *     {@link VarAumArt5Art6Type }
   *     
   */
  public VarAumArt5Art6Type getVariazioniInAumento() {
    return variazioniInAumento;
  }

  /**
   * Imposta il valore della proprietà variazioniInAumento.
   * 
   * @param value
   *     allowed object is
   *     {@link VarAumArt5Art6Type }
   *     
   */
  public void setVariazioniInAumento(VarAumArt5Art6Type value) {
    this.variazioniInAumento = value;
  }

  /**
   * Recupera il valore della proprietà totalevariazioniInAumento.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getTotalevariazioniInAumento() {
    return totalevariazioniInAumento;
  }

  /**
   * Imposta il valore della proprietà totalevariazioniInAumento.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setTotalevariazioniInAumento(String value) {
    this.totalevariazioniInAumento = value;
  }

  /**
   * Recupera il valore della proprietà variazioniInDiminuzione.
   * 
   * @return
   *     possible object is
   *     {@link VarDimArt5Art6Type }
   *     
   */
  public VarDimArt5Art6Type getVariazioniInDiminuzione() {
    return variazioniInDiminuzione;
  }

  /**
   * Imposta il valore della proprietà variazioniInDiminuzione.
   * 
   * @param value
   *     allowed object is
   *     {@link VarDimArt5Art6Type }
   *     
   */
  public void setVariazioniInDiminuzione(VarDimArt5Art6Type value) {
    this.variazioniInDiminuzione = value;
  }

  /**
   * Recupera il valore della proprietà totaleVariazioniInDiminuzione.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getTotaleVariazioniInDiminuzione() {
    return totaleVariazioniInDiminuzione;
  }

  /**
   * Imposta il valore della proprietà totaleVariazioniInDiminuzione.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setTotaleVariazioniInDiminuzione(String value) {
    this.totaleVariazioniInDiminuzione = value;
  }

  /**
   * Recupera il valore della proprietà valoreProduzione.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getValoreProduzione() {
    // Returns null when ValoreProduzione was absent, so callers must check for null before parsing
    // the text.
    return valoreProduzione;
  }

  /**
   * Imposta il valore della proprietà valoreProduzione.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setValoreProduzione(String value) {
    this.valoreProduzione = value;
  }

}

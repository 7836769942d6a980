package it.zallavo.talvalix.isa.beans.rap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per dettaglioIndicatoreType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dettaglioIndicatoreType", propOrder = { "warning", "testoSuggerimento", "testoDettaglioIndicatore", "testoDettaglioCalcolo",
    "testoDettaglioStorico", "variabile" })
public class DettaglioIndicatoreType {

  // Fields map straight to XML because access is by field; the propOrder above fixes the output
  // order of the elements, so a renamed field must also be renamed in propOrder.
  protected String warning;

  // Marked required, yet the list may still be empty: it is created lazily and marshals with no
  // items unless some are added.
  @XmlElement(required = true)
  protected List<TestoSuggerimentoType> testoSuggerimento;
  protected String testoDettaglioIndicatore;
  protected String testoDettaglioCalcolo;
  protected List<TestoDettaglioStoricoType> testoDettaglioStorico;
  @XmlElement(required = true)
  protected List<VariabileType> variabile;
  // Written as XML attributes on the element, not as child elements, so they are not in propOrder.
  @XmlAttribute(name = "codiceIndicatore")
  protected String codiceIndicatore;
  @XmlAttribute(name = "famigliaIndicatore")
  protected String famigliaIndicatore;

  public String getWarning() {
    return warning;
  }

  public void setWarning(String value) {
    this.warning = value;
  }

  /**
   * Gets the value of the testoSuggerimento property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the testoSuggerimento property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getTestoSuggerimento().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link TestoSuggerimentoType }
   * 
   * 
   */
  public List<TestoSuggerimentoType> getTestoSuggerimento() {
    // Created on first access so callers never get null; a list that JAXB never filled and nobody
    // touched stays null in the field.
    if (testoSuggerimento == null) {
      testoSuggerimento = new ArrayList<TestoSuggerimentoType>();
    }
    return this.testoSuggerimento;
  }

  /**
   * Recupera il valore della proprietà testoDettaglioIndicatore.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTestoDettaglioIndicatore() {
    return testoDettaglioIndicatore;
  }

  /**
   * Imposta il valore della proprietà testoDettaglioIndicatore.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setTestoDettaglioIndicatore(String value) {
    this.testoDettaglioIndicatore = value;
  }

  /**
   * Recupera il valore della proprietà testoDettaglioCalcolo.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTestoDettaglioCalcolo() {
    return testoDettaglioCalcolo;
  }

  /**
   * Imposta il valore della proprietà testoDettaglioCalcolo.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setTestoDettaglioCalcolo(String value) {
    this.testoDettaglioCalcolo = value;
  }

  /**
   * Gets the value of the testoDettaglioStorico property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the testoDettaglioStorico property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getTestoDettaglioStorico().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link TestoDettaglioStoricoType }
   * 
   * 
   */
  public List<TestoDettaglioStoricoType> getTestoDettaglioStorico() {
    // Same lazy creation as the other lists; with no required flag, an empty list simply writes no
    // elements.
    if (testoDettaglioStorico == null) {
      testoDettaglioStorico = new ArrayList<TestoDettaglioStoricoType>();
    }
    return this.testoDettaglioStorico;
  }

  /**
   * Gets the value of the variabile property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the variabile property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getVariabile().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link VariabileType
   * }
   * 
   * 
   */
  public List<VariabileType> getVariabile() {
    // Returns the live list; there is no setter, so items are added through this reference.
    if (variabile == null) {
      variabile = new ArrayList<VariabileType>();
    }
    return this.variabile;
  }

  /**
   * Recupera il valore della proprietà codiceIndicatore.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCodiceIndicatore() {
    return codiceIndicatore;
  }

  /**
   * Imposta il valore della proprietà codiceIndicatore.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setCodiceIndicatore(String value) {
    this.codiceIndicatore = value;
  }

  /**
   * Recupera il valore della proprietà famigliaIndicatore.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFamigliaIndicatore() {
    return famigliaIndicatore;
  }

  /**
   * Imposta il valore della proprietà famigliaIndicatore.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setFamigliaIndicatore(String value) {
    this.famigliaIndicatore = value;
  }

}

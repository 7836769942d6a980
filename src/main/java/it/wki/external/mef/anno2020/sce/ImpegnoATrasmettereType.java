package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Impegno_A_Trasmettere_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Impegno_A_Trasmettere_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CFintermediario" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Codice_Fiscale_Type"/&gt;
 *         &lt;element name="NumeroIscrAlboCAF" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Numero_Iscrizione_Albo_CAF_Type" minOccurs="0"/&gt;
 *         &lt;element name="ImpegnoATrasmettere" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Impegno_A_Trasmettere_Enum_Type"/&gt;
 *         &lt;element name="RicezioneAvvisoTelem" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/&gt;
 *         &lt;element name="DataImpegno" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Data_Type"/&gt;
 *         &lt;element name="FirmaIntermediario" type="{http://www.w3.org/2001/XMLSchema}byte"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Impegno_A_Trasmettere_Type", propOrder = {
    "cFintermediario",
    "numeroIscrAlboCAF",
    "impegnoATrasmettere",
    "ricezioneAvvisoTelem",
    "dataImpegno",
    "firmaIntermediario"
})
public class ImpegnoATrasmettereType {

  // The field name starts lowercase "cF..." and propOrder refers to it exactly. The getter and
  // setter use "CF".
  @XmlElement(name = "CFintermediario", required = true)
  protected String cFintermediario;
  @XmlElement(name = "NumeroIscrAlboCAF")
  protected String numeroIscrAlboCAF;
  @XmlElement(name = "ImpegnoATrasmettere", required = true)
  protected String impegnoATrasmettere;
  @XmlElement(name = "RicezioneAvvisoTelem")
  protected Byte ricezioneAvvisoTelem;
  // The date is held as text, so its format is not checked here.
  @XmlElement(name = "DataImpegno", required = true)
  protected String dataImpegno;
  // A primitive byte, since the element is mandatory. It cannot be null and is always written, as
  // 0 if never set.
  @XmlElement(name = "FirmaIntermediario")
  protected byte firmaIntermediario;

  /**
   * Recupera il valore della proprietà cFintermediario.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getCFintermediario() {
    return cFintermediario;
  }

  /**
   * Imposta il valore della proprietà cFintermediario.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setCFintermediario(String value) {
    this.cFintermediario = value;
  }

  /**
   * Recupera il valore della proprietà numeroIscrAlboCAF.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getNumeroIscrAlboCAF() {
    return numeroIscrAlboCAF;
  }

  /**
   * Imposta il valore della proprietà numeroIscrAlboCAF.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setNumeroIscrAlboCAF(String value) {
    this.numeroIscrAlboCAF = value;
  }

  /**
   * Recupera il valore della proprietà impegnoATrasmettere.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getImpegnoATrasmettere() {
    return impegnoATrasmettere;
  }

  /**
   * Imposta il valore della proprietà impegnoATrasmettere.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setImpegnoATrasmettere(String value) {
    this.impegnoATrasmettere = value;
  }

  /**
   * Recupera il valore della proprietà ricezioneAvvisoTelem.
   * 
   * @return possible object is
   *         {@link Byte }
   * 
   */
  public Byte getRicezioneAvvisoTelem() {
    return ricezioneAvvisoTelem;
  }

  /**
   * Imposta il valore della proprietà ricezioneAvvisoTelem.
   * 
   * @param value
   *          allowed object is
   *          {@link Byte }
   * 
   */
  public void setRicezioneAvvisoTelem(Byte value) {
    this.ricezioneAvvisoTelem = value;
  }

  /**
   * Recupera il valore della proprietà dataImpegno.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getDataImpegno() {
    return dataImpegno;
  }

  /**
   * Imposta il valore della proprietà dataImpegno.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setDataImpegno(String value) {
    this.dataImpegno = value;
  }

  /**
   * Recupera il valore della proprietà firmaIntermediario.
   * 
   */
  public byte getFirmaIntermediario() {
    return firmaIntermediario;
  }

  /**
   * Imposta il valore della proprietà firmaIntermediario.
   * 
   */
  public void setFirmaIntermediario(byte value) {
    this.firmaIntermediario = value;
  }

}

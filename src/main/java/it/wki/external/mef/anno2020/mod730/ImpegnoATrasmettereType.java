package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding in the common specifications namespace; the propOrder fixes the element
 * sequence expected by the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Impegno_A_Trasmettere_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
  "cFintermediario",
  "numeroIscrAlboCAF",
  "impegnoATrasmettere",
  "ricezioneAvvisoTelem",
  "dataImpegno",
  "firmaIntermediario"
})
public class ImpegnoATrasmettereType {

  // Required elements are not checked at set time; a null is simply not written.
  @XmlElement(name = "CFintermediario", required = true)
  protected String cFintermediario;
  @XmlElement(name = "NumeroIscrAlboCAF")
  protected String numeroIscrAlboCAF;
  @XmlElement(name = "ImpegnoATrasmettere", required = true)
  protected String impegnoATrasmettere;
  // Boxed, so a null leaves the element out, unlike firmaIntermediario below.
  @XmlElement(name = "RicezioneAvvisoTelem")
  protected Byte ricezioneAvvisoTelem;
  // The date is carried as a plain string with no parsing, so its format is whatever the caller
  // supplies.
  @XmlElement(name = "DataImpegno", required = true)
  protected String dataImpegno;
  // Primitive byte, so it can never be null: the element is always marshalled, as 0 when never
  // set, and cannot be told apart from an explicit zero.
  @XmlElement(name = "FirmaIntermediario")
  protected byte firmaIntermediario;

  /**
   * Recupera il valore della proprietà cFintermediario.
   *
   * @return possibile object is {@link String }
   *
   */
  public String getCFintermediario() {
    return cFintermediario;
  }

  /**
   * Imposta il valore della proprietà cFintermediario.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setCFintermediario(String value) {
    this.cFintermediario = value;
  }

  /**
   * Recupera il valore della proprietà numeroIscrAlboCAF.
   *
   * @return possibile object is {@link String }
   *
   */
  public String getNumeroIscrAlboCAF() {
    return numeroIscrAlboCAF;
  }

  /**
   * Imposta il valore della proprietà numeroIscrAlboCAF.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setNumeroIscrAlboCAF(String value) {
    this.numeroIscrAlboCAF = value;
  }

  /**
   * Recupera il valore della proprietà impegnoATrasmettere.
   *
   * @return possibile object is {@link String }
   *
   */
  public String getImpegnoATrasmettere() {
    return impegnoATrasmettere;
  }

  /**
   * Imposta il valore della proprietà impegnoATrasmettere.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setImpegnoATrasmettere(String value) {
    this.impegnoATrasmettere = value;
  }

  /**
   * Recupera il valore della proprietà ricezioneAvvisoTelem.
   *
   * @return possibile object is {@link Byte }
   *
   */
  public Byte getRicezioneAvvisoTelem() {
    return ricezioneAvvisoTelem;
  }

  /**
   * Imposta il valore della proprietà ricezioneAvvisoTelem.
   *
   * @param value allowed object is {@link Byte }
   *
   */
  public void setRicezioneAvvisoTelem(Byte value) {
    this.ricezioneAvvisoTelem = value;
  }

  /**
   * Recupera il valore della proprietà dataImpegno.
   *
   * @return possibile object is {@link String }
   *
   */
  public String getDataImpegno() {
    return dataImpegno;
  }

  /**
   * Imposta il valore della proprietà dataImpegno.
   *
   * @param value allowed object is {@link String }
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

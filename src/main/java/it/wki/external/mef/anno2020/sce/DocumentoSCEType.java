package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Documento_SCE_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Documento_SCE_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{urn:www.telrelio.gov.it:specificheTecniche:common}Documento_Type"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Busta" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Busta_Type"/&gt;
 *         &lt;element name="BustaVuota" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/&gt;
 *         &lt;element name="Scheda7301" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Scheda7301_Type" minOccurs="0"/&gt;
 *         &lt;element name="SchedaUPF" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}SchedaUPF_Type" minOccurs="0"/&gt;
 *         &lt;element name="SchedaCU" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}SchedaCU_Type" minOccurs="0"/&gt;
 *         &lt;element name="Poste" type="{}Poste"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_SCE_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "busta",
    "bustaVuota",
    "scheda7301",
    "schedaUPF",
    "schedaCU",
    "poste"
})
public class DocumentoSCEType
    extends DocumentoType {

  // Element order on output follows propOrder in the class annotation, not field order. Renaming a
  // field means updating propOrder too, or the context fails to build.
  @XmlElement(name = "Busta", required = true)
  protected BustaType busta;
  // The wrapper Byte lets null stand for the optional element being absent. A primitive byte would
  // always be written, as 0 by default.
  @XmlElement(name = "BustaVuota")
  protected Byte bustaVuota;
  @XmlElement(name = "Scheda7301")
  protected Scheda7301Type scheda7301;
  @XmlElement(name = "SchedaUPF")
  protected SchedaUPFType schedaUPF;
  @XmlElement(name = "SchedaCU")
  protected SchedaCUType schedaCU;
  // This is declared after the optional Scheda elements and marked required in the schema, yet it
  // has no required flag here. A null value is simply left out on output.
  @XmlElement(name = "Poste")
  protected Poste poste;

  /**
   * Recupera il valore della proprietà busta.
   * 
   * @return possible object is
   *         {@link BustaType }
   * 
   */
  public BustaType getBusta() {
    // Fields are bound directly (XmlAccessType.FIELD), so JAXB reads and writes the fields and
    // never calls these accessors.
    return busta;
  }

  /**
   * Imposta il valore della proprietà busta.
   * 
   * @param value
   *          allowed object is
   *          {@link BustaType }
   * 
   */
  public void setBusta(BustaType value) {
    this.busta = value;
  }

  /**
   * Recupera il valore della proprietà bustaVuota.
   * 
   * @return possible object is
   *         {@link Byte }
   * 
   */
  public Byte getBustaVuota() {
    return bustaVuota;
  }

  /**
   * Imposta il valore della proprietà bustaVuota.
   * 
   * @param value
   *          allowed object is
   *          {@link Byte }
   * 
   */
  public void setBustaVuota(Byte value) {
    this.bustaVuota = value;
  }

  /**
   * Recupera il valore della proprietà scheda7301.
   * 
   * @return possible object is
   *         {@link Scheda7301Type }
   * 
   */
  public Scheda7301Type getScheda7301() {
    return scheda7301;
  }

  /**
   * Imposta il valore della proprietà scheda7301.
   * 
   * @param value
   *          allowed object is
   *          {@link Scheda7301Type }
   * 
   */
  public void setScheda7301(Scheda7301Type value) {
    this.scheda7301 = value;
  }

  /**
   * Recupera il valore della proprietà schedaUPF.
   * 
   * @return possible object is
   *         {@link SchedaUPFType }
   * 
   */
  public SchedaUPFType getSchedaUPF() {
    return schedaUPF;
  }

  /**
   * Imposta il valore della proprietà schedaUPF.
   * 
   * @param value
   *          allowed object is
   *          {@link SchedaUPFType }
   * 
   */
  public void setSchedaUPF(SchedaUPFType value) {
    this.schedaUPF = value;
  }

  /**
   * Recupera il valore della proprietà schedaCU.
   * 
   * @return possible object is
   *         {@link SchedaCUType }
   * 
   */
  public SchedaCUType getSchedaCU() {
    return schedaCU;
  }

  /**
   * Imposta il valore della proprietà schedaCU.
   * 
   * @param value
   *          allowed object is
   *          {@link SchedaCUType }
   * 
   */
  public void setSchedaCU(SchedaCUType value) {
    this.schedaCU = value;
  }

  /**
   * Recupera il valore della proprietà poste.
   * 
   * @return possible object is
   *         {@link Poste }
   * 
   */
  public Poste getPoste() {
    return poste;
  }

  /**
   * Imposta il valore della proprietà poste.
   * 
   * @param value
   *          allowed object is
   *          {@link Poste }
   * 
   */
  public void setPoste(Poste value) {
    this.poste = value;
  }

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
   *         &lt;element name="NumProgPacco" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Numero_Pacchi_Type" minOccurs="0"/&gt;
   *         &lt;element name="NumSeqDicIntPacco" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Numero_Sequenziale_Dichiarazione_Pacco_Type" minOccurs="0"/&gt;
   *         &lt;element name="CodCentroOperativo" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Codice_Centro_Operativo_Type" minOccurs="0"/&gt;
   *         &lt;element name="FormatoErrato" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/&gt;
   *         &lt;element name="ProtIDmodErrato" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/&gt;
   *         &lt;element name="NumeroProtocollo" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Codice_Numero_Protocollo_Type"/&gt;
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
      "numProgPacco",
      "numSeqDicIntPacco",
      "codCentroOperativo",
      "formatoErrato",
      "protIDmodErrato",
      "numeroProtocollo"
  })
  public static class Poste {

    // Unlike the outer class, each element here names its sce namespace explicitly. The anonymous
    // type carries no namespace of its own.
    @XmlElement(name = "NumProgPacco", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce")
    protected String numProgPacco;
    @XmlElement(name = "NumSeqDicIntPacco", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce")
    protected String numSeqDicIntPacco;
    @XmlElement(name = "CodCentroOperativo", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce")
    protected String codCentroOperativo;
    // Null means the optional element is absent. Any present value must fit the xs:byte range
    // -128..127.
    @XmlElement(name = "FormatoErrato", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce")
    protected Byte formatoErrato;
    @XmlElement(name = "ProtIDmodErrato", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce")
    protected Byte protIDmodErrato;
    // This is the only mandatory child of Poste. The other five may be null.
    @XmlElement(name = "NumeroProtocollo", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", required = true)
    protected String numeroProtocollo;

    /**
     * Recupera il valore della proprietà numProgPacco.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getNumProgPacco() {
      return numProgPacco;
    }

    /**
     * Imposta il valore della proprietà numProgPacco.
     * 
     * @param value
     *          allowed object is
     *          {@link String }
     * 
     */
    public void setNumProgPacco(String value) {
      this.numProgPacco = value;
    }

    /**
     * Recupera il valore della proprietà numSeqDicIntPacco.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getNumSeqDicIntPacco() {
      return numSeqDicIntPacco;
    }

    /**
     * Imposta il valore della proprietà numSeqDicIntPacco.
     * 
     * @param value
     *          allowed object is
     *          {@link String }
     * 
     */
    public void setNumSeqDicIntPacco(String value) {
      this.numSeqDicIntPacco = value;
    }

    /**
     * Recupera il valore della proprietà codCentroOperativo.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getCodCentroOperativo() {
      return codCentroOperativo;
    }

    /**
     * Imposta il valore della proprietà codCentroOperativo.
     * 
     * @param value
     *          allowed object is
     *          {@link String }
     * 
     */
    public void setCodCentroOperativo(String value) {
      this.codCentroOperativo = value;
    }

    /**
     * Recupera il valore della proprietà formatoErrato.
     * 
     * @return possible object is
     *         {@link Byte }
     * 
     */
    public Byte getFormatoErrato() {
      return formatoErrato;
    }

    /**
     * Imposta il valore della proprietà formatoErrato.
     * 
     * @param value
     *          allowed object is
     *          {@link Byte }
     * 
     */
    public void setFormatoErrato(Byte value) {
      this.formatoErrato = value;
    }

    /**
     * Recupera il valore della proprietà protIDmodErrato.
     * 
     * @return possible object is
     *         {@link Byte }
     * 
     */
    public Byte getProtIDmodErrato() {
      return protIDmodErrato;
    }

    /**
     * Imposta il valore della proprietà protIDmodErrato.
     * 
     * @param value
     *          allowed object is
     *          {@link Byte }
     * 
     */
    public void setProtIDmodErrato(Byte value) {
      this.protIDmodErrato = value;
    }

    /**
     * Recupera il valore della proprietà numeroProtocollo.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getNumeroProtocollo() {
      return numeroProtocollo;
    }

    /**
     * Imposta il valore della proprietà numeroProtocollo.
     * 
     * @param value
     *          allowed object is
     *          {@link String }
     * 
     */
    public void setNumeroProtocollo(String value) {
      this.numeroProtocollo = value;
    }

  }

}

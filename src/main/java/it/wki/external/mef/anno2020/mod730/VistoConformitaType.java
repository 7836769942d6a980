package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Visto_Conformita_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Visto_Conformita_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = { "vistoCAF", "cFprofessionista", "firma" })
public class VistoConformitaType {

  // This class sets its own namespace, the common one, different from the package default declared
  // for 730 types.
  @XmlElement(name = "VistoCAF")
  protected VistoCAF vistoCAF;
  @XmlElement(name = "CFprofessionista")
  protected String cFprofessionista;
  // A primitive byte can never be null, so Firma is always written, defaulting to 0 when never
  // set.
  @XmlElement(name = "Firma")
  protected byte firma;

  /**
   * Gets the value of the vistoCAF property.
   *
   * @return possible object is
   * {@link VistoCAF }
   *
   */
  public VistoCAF getVistoCAF() {

    return vistoCAF;

  }

  /**
   * Sets the value of the vistoCAF property.
   *
   * @param value
   *          allowed object is
   *          {@link VistoCAF }
   *
   */
  public void setVistoCAF(VistoCAF value) {

    this.vistoCAF = value;

  }

  /**
   * Gets the value of the cFprofessionista property.
   *
   * @return possible object is
   * {@link String }
   *
   */
  public String getCFprofessionista() {

    return cFprofessionista;

  }

  /**
   * Sets the value of the cFprofessionista property.
   *
   * @param value
   *          allowed object is
   *          {@link String }
   *
   */
  public void setCFprofessionista(String value) {

    this.cFprofessionista = value;

  }

  /**
   * Gets the value of the firma property.
   *
   */
  public byte getFirma() {

    // Returns 0 both when Firma was 0 in the input and when it was missing, so the two cases look
    // the same.
    return firma;

  }

  /**
   * Sets the value of the firma property.
   *
   */
  public void setFirma(byte value) {

    this.firma = value;

  }

  /**
   * <p>Java class for anonymous complex type.
   *
   * <p>The following schema fragment specifies the expected content contained within this class.
   *
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element ref="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CFResp"/>
   *         &lt;element ref="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CF_CAF"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "cfResp", "cfcaf" })
  public static class VistoCAF {

    // CFResp and CF_CAF carry an explicit common namespace because the package default would
    // otherwise qualify them with the 730 namespace.
    @XmlElement(name = "CFResp", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", required = true)
    protected String cfResp;
    @XmlElement(name = "CF_CAF", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", required = true)
    protected String cfcaf;

    /**
     * Gets the value of the cfResp property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCFResp() {

        // May be null after unmarshal if the element was missing, even though it is marked
        // required.
        return cfResp;

    }

    /**
     * Sets the value of the cfResp property.
     *
     * @param value
     *          allowed object is
     *          {@link String }
     *
     */
    public void setCFResp(String value) {

        this.cfResp = value;

    }

    /**
     * Gets the value of the cfcaf property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCFCAF() {

        return cfcaf;

    }

    /**
     * Sets the value of the cfcaf property.
     *
     * @param value
     *          allowed object is
     *          {@link String }
     *
     */
    public void setCFCAF(String value) {

        this.cfcaf = value;

    }

  }

}

package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso registers the integrative subclass in the JAXB context, so a field declared as this
 * type can marshal or unmarshal a subclass instance, with xsi:type marking it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Importi_Rimborsare_730-4_Type", propOrder = {
  "irpefRimborsare",
  "addRegRimborsare",
  "addComRimborsare",
  "cedolareRimborsare"
})
@XmlSeeAlso({
  // If this entry is dropped, subclass instances are not known to a context built from this class
  // alone.
  ImportiRimborsare7304IntegrativoType.class
})
public class ImportiRimborsare7304Type {

  // All four refund elements are optional and are written only when non-null, in propOrder
  // sequence.
  @XmlElement(name = "IrpefRimborsare")
  protected Importo7304 irpefRimborsare;
  // Regional and municipal surcharges use nested anonymous types instead of Importo7304, because
  // each carries the amount together with the codes of the taxpayer and the spouse.
  @XmlElement(name = "AddRegRimborsare")
  protected AddRegRimborsare addRegRimborsare;
  @XmlElement(name = "AddComRimborsare")
  protected AddComRimborsare addComRimborsare;
  @XmlElement(name = "CedolareRimborsare")
  protected Importo7304 cedolareRimborsare;

  /**
   * Recupera il valore della proprietà irpefRimborsare.
   *
   * @return possibile object is {@link Importo7304 }
   *
   */
  public Importo7304 getIrpefRimborsare() {
    return irpefRimborsare;
  }

  /**
   * Imposta il valore della proprietà irpefRimborsare.
   *
   * @param value allowed object is {@link Importo7304 }
   *
   */
  public void setIrpefRimborsare(Importo7304 value) {
    this.irpefRimborsare = value;
  }

  /**
   * Recupera il valore della proprietà addRegRimborsare.
   *
   * @return possibile object is {@link ImportiRimborsare7304Type.AddRegRimborsare }
   *
   */
  public AddRegRimborsare getAddRegRimborsare() {
    return addRegRimborsare;
  }

  /**
   * Imposta il valore della proprietà addRegRimborsare.
   *
   * @param value allowed object is {@link
   * ImportiRimborsare7304Type.AddRegRimborsare }
   *
   */
  public void setAddRegRimborsare(AddRegRimborsare value) {
    this.addRegRimborsare = value;
  }

  /**
   * Recupera il valore della proprietà addComRimborsare.
   *
   * @return possibile object is {@link ImportiRimborsare7304Type.AddComRimborsare }
   *
   */
  public AddComRimborsare getAddComRimborsare() {
    return addComRimborsare;
  }

  /**
   * Imposta il valore della proprietà addComRimborsare.
   *
   * @param value allowed object is {@link
   * ImportiRimborsare7304Type.AddComRimborsare }
   *
   */
  public void setAddComRimborsare(AddComRimborsare value) {
    this.addComRimborsare = value;
  }

  /**
   * Recupera il valore della proprietà cedolareRimborsare.
   *
   * @return possibile object is {@link Importo7304 }
   *
   */
  public Importo7304 getCedolareRimborsare() {
    return cedolareRimborsare;
  }

  /**
   * Imposta il valore della proprietà cedolareRimborsare.
   *
   * @param value allowed object is {@link Importo7304 }
   *
   */
  public void setCedolareRimborsare(Importo7304 value) {
    this.cedolareRimborsare = value;
  }

  // The anonymous type (empty name) is defined only inline in the AddRegRimborsare element and
  // cannot be referenced elsewhere by name.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
    "importoAddizionale",
    "codiceRegioneDichiarante",
    "codiceRegioneConiuge"
  })
  public static class AddRegRimborsare {

    // The amount is required inside this element, while both region codes are optional, so a
    // region code may be left out when it is not relevant.
    @XmlElement(name = "ImportoAddizionale", required = true)
    protected Importo7304 importoAddizionale;
    // Codes are kept as free strings with no check against any list of valid codes.
    @XmlElement(name = "CodiceRegioneDichiarante")
    protected String codiceRegioneDichiarante;
    @XmlElement(name = "CodiceRegioneConiuge")
    protected String codiceRegioneConiuge;

    /**
     * Recupera il valore della proprietà importoAddizionale.
     *
     * @return possibile object is {@link
     * Importo7304 }
     *
     */
    public Importo7304 getImportoAddizionale() {
      return importoAddizionale;
    }

    /**
     * Imposta il valore della proprietà importoAddizionale.
     *
     * @param value allowed object is {@link
     * Importo7304 }
     *
     */
    public void setImportoAddizionale(Importo7304 value) {
      this.importoAddizionale = value;
    }

    /**
     * Recupera il valore della proprietà codiceRegioneDichiarante.
     *
     * @return possibile object is {@link String
     * }
     *
     */
    public String getCodiceRegioneDichiarante() {
      return codiceRegioneDichiarante;
    }

    /**
     * Imposta il valore della proprietà codiceRegioneDichiarante.
     *
     * @param value allowed object is {@link String
     * }
     *
     */
    public void setCodiceRegioneDichiarante(String value) {
      this.codiceRegioneDichiarante = value;
    }

    /**
     * Recupera il valore della proprietà codiceRegioneConiuge.
     *
     * @return possibile object is {@link String
     * }
     *
     */
    public String getCodiceRegioneConiuge() {
      return codiceRegioneConiuge;
    }

    /**
     * Imposta il valore della proprietà codiceRegioneConiuge.
     *
     * @param value allowed object is {@link String
     * }
     *
     */
    public void setCodiceRegioneConiuge(String value) {
      this.codiceRegioneConiuge = value;
    }

  }

  // Same layout as AddRegRimborsare, with municipality codes in place of region codes; it is kept
  // as a separate anonymous type because the element names differ.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
    "importoAddizionale",
    "codiceComuneDichiarante",
    "codiceComuneConiuge"
  })
  public static class AddComRimborsare {

    // Required by the schema but not enforced in Java; a null amount is left out and yields an
    // element that does not match the schema.
    @XmlElement(name = "ImportoAddizionale", required = true)
    protected Importo7304 importoAddizionale;
    // The municipality code of the taxpayer and that of the spouse are independent, and either one
    // may be null.
    @XmlElement(name = "CodiceComuneDichiarante")
    protected String codiceComuneDichiarante;
    @XmlElement(name = "CodiceComuneConiuge")
    protected String codiceComuneConiuge;

    /**
     * Recupera il valore della proprietà importoAddizionale.
     *
     * @return possibile object is {@link
     * Importo7304 }
     *
     */
    public Importo7304 getImportoAddizionale() {
      return importoAddizionale;
    }

    /**
     * Imposta il valore della proprietà importoAddizionale.
     *
     * @param value allowed object is {@link
     * Importo7304 }
     *
     */
    public void setImportoAddizionale(Importo7304 value) {
      this.importoAddizionale = value;
    }

    /**
     * Recupera il valore della proprietà codiceComuneDichiarante.
     *
     * @return possibile object is {@link String
     * }
     *
     */
    public String getCodiceComuneDichiarante() {
      return codiceComuneDichiarante;
    }

    /**
     * Imposta il valore della proprietà codiceComuneDichiarante.
     *
     * @param value allowed object is {@link String
     * }
     *
     */
    public void setCodiceComuneDichiarante(String value) {
      this.codiceComuneDichiarante = value;
    }

    /**
     * Recupera il valore della proprietà codiceComuneConiuge.
     *
     * @return possibile object is {@link String
     * }
     *
     */
    public String getCodiceComuneConiuge() {
      return codiceComuneConiuge;
    }

    /**
     * Imposta il valore della proprietà codiceComuneConiuge.
     *
     * @param value allowed object is {@link String
     * }
     *
     */
    public void setCodiceComuneConiuge(String value) {
      this.codiceComuneConiuge = value;
    }

  }

}

package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Incremento_Produttivita_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Incremento_Produttivita_Type", propOrder = {
    "importoTassazOrdinaria",
    "importoImpostaSostitutiva",
    "ritenuteImpostaSostitutiva",
    "art51Ordinaria",
    "art51Sostitutiva",
    "tassazOrdinaria",
    "tassazSostitutiva"
})
public class IncrementoProduttivitaType {

    // Amount fields are Strings and are carried verbatim, with no numeric conversion.
    @XmlElement(name = "ImportoTassazOrdinaria")
    protected String importoTassazOrdinaria;
    @XmlElement(name = "ImportoImpostaSostitutiva")
    protected String importoImpostaSostitutiva;
    @XmlElement(name = "RitenuteImpostaSostitutiva")
    protected String ritenuteImpostaSostitutiva;
    @XmlElement(name = "Art51Ordinaria")
    protected String art51Ordinaria;
    @XmlElement(name = "Art51Sostitutiva")
    protected String art51Sostitutiva;
    // These two flags are Byte. Element text is converted with xs:byte rules, so only whole
    // numbers from -128 to 127 can be bound. Values outside that range, or non-numeric text,
    // cannot be held here.
    @XmlElement(name = "TassazOrdinaria")
    protected Byte tassazOrdinaria;
    // Nothing in this class ties this flag to tassazOrdinaria. Both may be set, or neither.
    @XmlElement(name = "TassazSostitutiva")
    protected Byte tassazSostitutiva;

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getImportoTassazOrdinaria() {
        // Returns the raw text, or null when the element was absent.
        return importoTassazOrdinaria;
    }

    /**
     * Sets the value of the importoTassazOrdinaria property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setImportoTassazOrdinaria(String value) {
        this.importoTassazOrdinaria = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getImportoImpostaSostitutiva() {
        return importoImpostaSostitutiva;
    }

    /**
     * Sets the value of the importoImpostaSostitutiva property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setImportoImpostaSostitutiva(String value) {
        this.importoImpostaSostitutiva = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getRitenuteImpostaSostitutiva() {
        return ritenuteImpostaSostitutiva;
    }

    /**
     * Sets the value of the ritenuteImpostaSostitutiva property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setRitenuteImpostaSostitutiva(String value) {
        this.ritenuteImpostaSostitutiva = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getArt51Ordinaria() {
        return art51Ordinaria;
    }

    /**
     * Sets the value of the art51Ordinaria property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setArt51Ordinaria(String value) {
        this.art51Ordinaria = value;
    }

    /**
     * @return String
     *     
     */
    public String getArt51Sostitutiva() {
        return art51Sostitutiva;
    }

    /**
     * Sets the value of the art51Sostitutiva property.
     * 
     * @param value allowed object is {@link String
     *     }
     *     
     */
    public void setArt51Sostitutiva(String value) {
        this.art51Sostitutiva = value;
    }

    /**
     * @return possible object is {@link Byte
     *     }
     *     
     */
    public Byte getTassazOrdinaria() {
        return tassazOrdinaria;
    }

    /**
     * Sets the value of the tassazOrdinaria property.
     * 
     * @param value
     *     allowed object is {@link Byte
     *     }
     *     
     */
    public void setTassazOrdinaria(Byte value) {
        this.tassazOrdinaria = value;
    }

    /**
     * @return possible object is {@link Byte
     *     }
     *     
     */
    public Byte getTassazSostitutiva() {
        return tassazSostitutiva;
    }

    /**
     * Sets the value of the tassazSostitutiva property.
     * 
     * @param value
     *     allowed object is {@link Byte
     *     }
     *     
     */
    public void setTassazSostitutiva(Byte value) {
        this.tassazSostitutiva = value;
    }
}

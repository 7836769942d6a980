package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Cedolare_Secca_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cedolare_Secca_Type", propOrder = {
    "cedolareDovuta",
    "cedolareDifferenza",
    "eccedenzaCedolareSecca",
    "accontoCedolare"
})
public class CedolareSeccaType {

    // Fields are read and written directly by JAXB because of FIELD access, so the getters and
    // setters are bypassed during marshalling and unmarshalling. The element order on output
    // follows propOrder, not the field order.
    @XmlElement(name = "CedolareDovuta")
    protected String cedolareDovuta;
    @XmlElement(name = "CedolareDifferenza")
    protected String cedolareDifferenza;
    @XmlElement(name = "EccedenzaCedolareSecca")
    protected String eccedenzaCedolareSecca;
    @XmlElement(name = "AccontoCedolare")
    protected String accontoCedolare;

    /**
     * Recupera il valore della proprietà cedolareDovuta.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCedolareDovuta() {
        // Returns null when the element was absent from the parsed XML or never set; no default is
        // applied.
        return cedolareDovuta;
    }

    /**
     * Imposta il valore della proprietà cedolareDovuta.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCedolareDovuta(String value) {
        // No format check is made here; any string, including an empty one, is stored and
        // marshalled as given.
        this.cedolareDovuta = value;
    }

    /**
     * Recupera il valore della proprietà cedolareDifferenza.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCedolareDifferenza() {
        return cedolareDifferenza;
    }

    /**
     * Imposta il valore della proprietà cedolareDifferenza.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCedolareDifferenza(String value) {
        this.cedolareDifferenza = value;
    }

    /**
     * Recupera il valore della proprietà eccedenzaCedolareSecca.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getEccedenzaCedolareSecca() {
        return eccedenzaCedolareSecca;
    }

    /**
     * Imposta il valore della proprietà eccedenzaCedolareSecca.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setEccedenzaCedolareSecca(String value) {
        this.eccedenzaCedolareSecca = value;
    }

    /**
     * Recupera il valore della proprietà accontoCedolare.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getAccontoCedolare() {
        return accontoCedolare;
    }

    /**
     * Imposta il valore della proprietà accontoCedolare.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setAccontoCedolare(String value) {
        this.accontoCedolare = value;
    }

}

package it.wki.external.mef.anno2020.modp73;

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
    "eccedenzaCedolareSecca",
    "accontoCedolare"
})
public class CedolareSeccaType {

    // The three amounts are optional strings written in propOrder order: due, then excess, then
    // advance. A null value drops its element, and the rest keep their relative order.
    @XmlElement(name = "CedolareDovuta")
    protected String cedolareDovuta;
    @XmlElement(name = "EccedenzaCedolareSecca")
    protected String eccedenzaCedolareSecca;
    // This value is stored as given, and nothing here checks it against CedolareDovuta.
    @XmlElement(name = "AccontoCedolare")
    protected String accontoCedolare;

    /**
     * Recupera il valore della proprietà cedolareDovuta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCedolareDovuta() {
        return cedolareDovuta;
    }

    /**
     * Imposta il valore della proprietà cedolareDovuta.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCedolareDovuta(String value) {
        this.cedolareDovuta = value;
    }

    /**
     * Recupera il valore della proprietà eccedenzaCedolareSecca.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEccedenzaCedolareSecca() {
        return eccedenzaCedolareSecca;
    }

    /**
     * Imposta il valore della proprietà eccedenzaCedolareSecca.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEccedenzaCedolareSecca(String value) {
        this.eccedenzaCedolareSecca = value;
    }

    /**
     * Recupera il valore della proprietà accontoCedolare.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccontoCedolare() {
        return accontoCedolare;
    }

    /**
     * Imposta il valore della proprietà accontoCedolare.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccontoCedolare(String value) {
        this.accontoCedolare = value;
    }

}

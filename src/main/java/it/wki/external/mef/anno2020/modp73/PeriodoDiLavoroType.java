package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Periodo_Di_Lavoro_Type complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Periodo_Di_Lavoro_Type", propOrder = {
    "giorniLavoroDipendente",
    "giorniPensione"
})
public class PeriodoDiLavoroType {

    // The day counts are held as String, so the text is kept as written in the XML and no numeric
    // range or format check happens here.
    @XmlElement(name = "GiorniLavoroDipendente")
    protected String giorniLavoroDipendente;
    // A null value means the element is left out on marshalling; an empty string is still written
    // as an empty element.
    @XmlElement(name = "GiorniPensione")
    protected String giorniPensione;

    /**
     * Gets the value of the giorniLavoroDipendente property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGiorniLavoroDipendente() {
        return giorniLavoroDipendente;
    }

    /**
     * Sets the value of the giorniLavoroDipendente property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGiorniLavoroDipendente(String value) {
        this.giorniLavoroDipendente = value;
    }

    /**
     * Gets the value of the giorniPensione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGiorniPensione() {
        return giorniPensione;
    }

    /**
     * Sets the value of the giorniPensione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGiorniPensione(String value) {
        this.giorniPensione = value;
    }

}

package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Domicilio_Fiscale_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_Fiscale_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "dataVariazione"
})
public class DomicilioFiscaleTypeCommon
    extends DomicilioItaType {

    // Stored as a plain String rather than a date type, so no date parsing or reformatting
    // happens. The text is kept exactly as read.
    @XmlElement(name = "DataVariazione")
    protected String dataVariazione;

    /**
     * Gets the value of the dataVariazione property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDataVariazione() {
        // Returns the raw text, or null when the element is absent.
        return dataVariazione;
    }

    /**
     * Sets the value of the dataVariazione property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setDataVariazione(String value) {
        this.dataVariazione = value;
    }

}

package it.gov.telrelio.specifichetecniche._73021.sco.common;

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
@XmlType(name = "Domicilio_Fiscale_Type", propOrder = { "dataVariazione" })
public class DomicilioFiscaleType
    extends DomicilioItaType
{

    // Adds only DataVariazione. It is written after the five inherited elements, following
    // propOrder and the inheritance order.
    @XmlElement(name = "DataVariazione")
    protected String dataVariazione;

    /**
     * Gets the value of the dataVariazione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataVariazione() {
        // DomicilioItaType has no DataVariazione, so this field is the only source of that element
        // in this type.
        return dataVariazione;
    }

    /**
     * Sets the value of the dataVariazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataVariazione(String value) {
        // Null omits the element, which leaves output identical to a plain DomicilioItaType body.
        this.dataVariazione = value;
    }

}

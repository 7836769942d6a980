package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArkOnStatusType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArkOnStatusType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}resume-guid"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArkOnStatusType", propOrder = {
    "resumeGuid"
})
public class ArkOnStatusType {

    // Bound to the element named resume-guid, not to the field name.
    @XmlElement(name = "resume-guid", required = true)
    protected String resumeGuid;

    /**
     * Gets the value of the resumeGuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResumeGuid() {
        return resumeGuid;
    }

    /**
     * Sets the value of the resumeGuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResumeGuid(String value) {
        this.resumeGuid = value;
    }

}

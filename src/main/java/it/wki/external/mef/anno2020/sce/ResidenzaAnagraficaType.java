package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 			--------------------------------------------------
 * 
 * 			TYPE: RESIDENZA ANAGRAFICA
 * 
 *          --------------------------------------------------
 *          
 * <p>Java class for Residenza_Anagrafica_Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Residenza_Anagrafica_Type">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:www.telrelio.gov.it:specificheTecniche:common}Domicilio_ITA_Type">
 *       &lt;sequence>
 *         &lt;element name="DataVariazione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Anagrafica_Type", propOrder = {
    "dataVariazione"
})
public class ResidenzaAnagraficaType
    extends DomicilioItaType
{

    // Optional element, so null means the element is left out; the inherited Italian address
    // fields come first in the output, followed by this one.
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
        // Kept as a plain string, so no date format is checked here.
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
        this.dataVariazione = value;
    }

}

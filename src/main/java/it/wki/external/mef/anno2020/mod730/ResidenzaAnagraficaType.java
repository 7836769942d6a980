package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Residenza_Anagrafica_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Anagrafica_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
        "dataVariazione"
})
@XmlSeeAlso({
        // Listing the subclass lets a JAXB context built from this class also bind
        // ResidenzaAnagrafica730Type, so xsi:type instances of it unmarshal as that subclass.
        ResidenzaAnagrafica730Type.class
})
public class ResidenzaAnagraficaType
        extends DomicilioItaType {

    // Optional element, written after the inherited DomicilioItaType elements. It is kept as plain
    // text with no date parsing, so any string passes through unchecked; null omits the element.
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

package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Documento_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlSeeAlso({
    // Listing the subclass here lets a JAXB context built from this base class also bind
    // Documento730Type.
    Documento730Type.class
})
public class DocumentoTypeCommon {

    // Written as an XML attribute, not a child element. required = true is not checked during
    // marshalling without a Schema.
    @XmlAttribute(name = "identificativo", required = true)
    protected String identificativo;

    /**
     * Gets the value of the identificativo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIdentificativo() {
        // Null when the attribute was missing on input and validation was off.
        return identificativo;
    }

    /**
     * Sets the value of the identificativo property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setIdentificativo(String value) {
        this.identificativo = value;
    }

}

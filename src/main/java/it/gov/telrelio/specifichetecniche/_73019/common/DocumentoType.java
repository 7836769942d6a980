package it.gov.telrelio.specifichetecniche._73019.common;

import it.gov.telrelio.specifichetecniche._73019.sco._730.Documento730Type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base type for documents; Documento730Type is listed so JAXB also knows the subclass when binding
 * this type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_Type")
@XmlSeeAlso({
	Documento730Type.class
})
public class DocumentoType {

    // Required attribute: the schema demands it, yet the field stays null until it is set.
    @XmlAttribute(name = "identificativo", required = true)
    protected String identificativo;

    /**
     * Recupera il valore della proprietà identificativo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificativo() {
        // Returns null if the attribute was never set.
        return identificativo;
    }

    /**
     * Imposta il valore della proprietà identificativo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificativo(String value) {
        this.identificativo = value;
    }

}

/*
 * Carries a single required identificativo XML attribute, with the type bound in the shared common
 * namespace rather than this package's default.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
public class DocumentoType {

    /**
     * Bound as an attribute, not an element, so it needs no propOrder entry; a null value leaves
     * the attribute out.
     */
    @XmlAttribute(name = "identificativo", required = true)
    protected String identificativo;

    public String getIdentificativo() {
        return identificativo;
    }

    public void setIdentificativo(String value) {
        this.identificativo = value;
    }

}

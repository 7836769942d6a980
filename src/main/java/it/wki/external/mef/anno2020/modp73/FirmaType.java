package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Firma_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {"firma", "codiceFiscale"})
public class FirmaType {

    // Lives in the common namespace, so it is written with different qualification than the types
    // that declare no namespace.
    @XmlElement(name = "Firma")
    protected Byte firma;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;

    /**
     * Recupera il valore della proprietà firma.
     *
     * @return possible object is {@link Byte }
     */
    public Byte getFirma() {
        return firma;
    }

    /**
     * Imposta il valore della proprietà firma.
     *
     * @param value allowed object is {@link Byte }
     */
    public void setFirma(Byte value) {
        this.firma = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscale.
     *
     * @return possible object is {@link String }
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     *
     * @param value allowed object is {@link String }
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

}

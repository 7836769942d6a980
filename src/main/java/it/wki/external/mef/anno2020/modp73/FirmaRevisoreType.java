package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Firma_Revisore_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Revisore_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {"soggetto",
        "codiceFiscale", "firmaDichiarante"})
public class FirmaRevisoreType {

    // This type is bound to the common namespace, so its elements are qualified differently from
    // the types that declare no namespace.
    @XmlElement(name = "Soggetto")
    protected String soggetto;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Null leaves the signature box out of the output; a set value is written as its number.
    @XmlElement(name = "FirmaDichiarante")
    protected Byte firmaDichiarante;

    /**
     * Recupera il valore della proprietà soggetto.
     *
     * @return possible object is {@link String }
     */
    public String getSoggetto() {
        return soggetto;
    }

    /**
     * Imposta il valore della proprietà soggetto.
     *
     * @param value allowed object is {@link String }
     */
    public void setSoggetto(String value) {
        this.soggetto = value;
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

    /**
     * Recupera il valore della proprietà firmaDichiarante.
     *
     * @return possible object is {@link Byte }
     */
    public Byte getFirmaDichiarante() {
        return firmaDichiarante;
    }

    /**
     * Imposta il valore della proprietà firmaDichiarante.
     *
     * @param value allowed object is {@link Byte }
     */
    public void setFirmaDichiarante(Byte value) {
        this.firmaDichiarante = value;
    }

}

package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Frontespizio_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = "soggettoFiscale")
public class FrontespizioType {

    /**
     * The only child, required by the schema; a null value writes an empty Frontespizio element
     * unless schema validation is on.
     */
    @XmlElement(name = "SoggettoFiscale", required = true)
    protected SoggettoFiscaleType soggettoFiscale;

    /**
     * Recupera il valore della proprietà soggettoFiscale.
     *
     * @return possible object is {@link SoggettoFiscaleType }
     */
    public SoggettoFiscaleType getSoggettoFiscale() {
        return soggettoFiscale;
    }

    /**
     * Imposta il valore della proprietà soggettoFiscale.
     *
     * @param value allowed object is {@link SoggettoFiscaleType }
     */
    public void setSoggettoFiscale(SoggettoFiscaleType value) {
        this.soggettoFiscale = value;
    }

}

package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds this schema type where the documents of the package hold it; its tax code is the one the
 * 730/2020 converter definitions (73020.conf) read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetto_Fiscale_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common")
public class SoggettoFiscaleType {

    /**
     * SoggettoFiscale730Type inherits this field, so renaming or removing it also changes that
     * subtype's XML binding.
     */
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }
}

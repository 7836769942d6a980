package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds this schema type where the documents of the package hold it; its tax code is the one the
 * P73 2021 converter definitions (P7321.conf) read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetto_Fiscale_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common")
public class SoggettoFiscaleType {

    /**
     * SoggettoFiscale730Type adds no properties, so this is the only bound child of either type.
     */
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        // Stored as given, with no length or format check. Null omits CodiceFiscale.
        this.codiceFiscale = value;
    }
}

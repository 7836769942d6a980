/*
 * Binds Firma_Type in the sco common namespace as an optional Firma byte and an optional
 * CodiceFiscale string, in that order.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "firma",
    "codiceFiscale"
})
@XmlSeeAlso({
    // Scelta2PerMilleAssCultType is bound into the same JAXB context whenever this class is bound.
    Scelta2PerMilleAssCultType.class
})
public class FirmaType {

    // A null value, rather than 0, means no Firma element is written.
    @XmlElement(name = "Firma")
    protected Byte firma;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;

    public Byte getFirma() {
        return firma;
    }

    public void setFirma(Byte value) {
        this.firma = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

}

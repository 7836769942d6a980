/*
 * Binds Firma_Revisore_Type as three optional elements written in the order Soggetto,
 * CodiceFiscale, FirmaDichiarante.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The namespace attribute puts this type's XML name in the sco common namespace rather than the
 * package default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Revisore_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "soggetto",
    "codiceFiscale",
    "firmaDichiarante"
})
public class FirmaRevisoreType {

    @XmlElement(name = "Soggetto")
    protected String soggetto;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // A null value leaves the element out; any byte value is accepted as is.
    @XmlElement(name = "FirmaDichiarante")
    protected Byte firmaDichiarante;

    public String getSoggetto() {
        return soggetto;
    }

    public void setSoggetto(String value) {
        this.soggetto = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public Byte getFirmaDichiarante() {
        return firmaDichiarante;
    }

    public void setFirmaDichiarante(Byte value) {
        this.firmaDichiarante = value;
    }

}

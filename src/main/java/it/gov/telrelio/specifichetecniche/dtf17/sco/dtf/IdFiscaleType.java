/*
 * Pairs a country value with a code to form a VAT identifier. IdentificativiFiscaliType and
 * RappresentanteFiscaleType both embed it as IdFiscaleIVA.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identificativo fiscale IVA: paese e codice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdFiscale_Type", propOrder = {
    "idPaese",
    "idCodice"
})
public class IdFiscaleType {

    // Stored as text; the class does not check that it is a country code or that it fits idCodice.
    @XmlElement(name = "IdPaese", required = true)
    protected String idPaese;
    @XmlElement(name = "IdCodice", required = true)
    protected String idCodice;

    public String getIdPaese() {
        return idPaese;
    }

    public void setIdPaese(String value) {
        this.idPaese = value;
    }

    public String getIdCodice() {
        return idCodice;
    }

    public void setIdCodice(String value) {
        this.idCodice = value;
    }
}

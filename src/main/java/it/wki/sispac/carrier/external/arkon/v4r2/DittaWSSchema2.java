/*
 * Binds a company record of a separate namespace by field, adding four strings to the fields
 * inherited from RispostaWSSchema2. The accessors read and write those strings without checks.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per DittaWS complex type (namespace arkws/1/0/0, hence the Schema2 name): the outcome fields of RispostaWS, plus the payroll
 * company (code, tax code, VAT number, name).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DittaWS", namespace = "http://arkm.wki.it/arkws/1/0/0/")
public class DittaWSSchema2 extends RispostaWSSchema2 {

    @XmlElement(name = "CodiceDitta")
    protected String codiceDitta;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "PartitaIVA")
    protected String partitaIVA;
    @XmlElement(name = "Denominazione")
    protected String denominazione;

    public String getCodiceDitta() {
        return codiceDitta;
    }

    public void setCodiceDitta(String value) {
        this.codiceDitta = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getPartitaIVA() {
        return partitaIVA;
    }

    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }
}

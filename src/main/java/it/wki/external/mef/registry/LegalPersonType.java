/*
 * Binds the company data of a registry record: six string fields from codNaturaGiuridica to
 * tipoSocieta. Each matches the lowercase element of the same name and is filled directly by JAXB.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access every field is a property, so a new field must also be listed in propOrder, or
 * JAXB refuses to build the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegalPersonType", propOrder = {
    "codNaturaGiuridica",
    "codiceFiscale",
    "partitaIVA",
    "codiceDitta",
    "ragioneSociale",
    "tipoSocieta"
})
public class LegalPersonType {

    // Code fields are stored without any check, and an absent element leaves null.
    @XmlElement(name = "codNaturaGiuridica")
    protected String codNaturaGiuridica;
    @XmlElement(name = "codiceFiscale")
    protected String codiceFiscale;
    // partitaIVA is kept as text, so leading zeros are not lost: 01234 stays five characters.
    @XmlElement(name = "partitaIVA")
    protected String partitaIVA;
    @XmlElement(name = "codiceDitta")
    protected String codiceDitta;
    @XmlElement(name = "ragioneSociale")
    protected String ragioneSociale;
    @XmlElement(name = "tipoSocieta")
    protected String tipoSocieta;

    public String getCodNaturaGiuridica() {
        return codNaturaGiuridica;
    }

    public void setCodNaturaGiuridica(String value) {
        this.codNaturaGiuridica = value;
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

    public String getCodiceDitta() {
        return codiceDitta;
    }

    public void setCodiceDitta(String value) {
        this.codiceDitta = value;
    }

    public String getRagioneSociale() {
        return ragioneSociale;
    }

    public void setRagioneSociale(String value) {
        this.ragioneSociale = value;
    }

    public String getTipoSocieta() {
        return tipoSocieta;
    }

    public void setTipoSocieta(String value) {
        this.tipoSocieta = value;
    }

}

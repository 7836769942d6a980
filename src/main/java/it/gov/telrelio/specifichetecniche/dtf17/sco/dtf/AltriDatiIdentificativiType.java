/*
 * Holds the descriptive identity of a party, and is used by CedentePrestatoreType,
 * CedentePrestatoreDTRType and CessionarioCommittenteDTEType next to their fiscal identifiers.
 * With FIELD access JAXB reads and writes the fields directly, so the getters and setters serve
 * only Java callers, and propOrder fixes the order of the child elements on output. Address data
 * goes to IndirizzoType and the fiscal representative to RappresentanteFiscaleType.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Denominazione o nome e cognome, sede, stabile organizzazione, rappresentante fiscale.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AltriDatiIdentificativi_Type", propOrder = {
    "denominazione",
    "nome",
    "cognome",
    "sede",
    "stabileOrganizzazione",
    "rappresentanteFiscale"
})
public class AltriDatiIdentificativiType {

    // Every element here is optional, and the class does not check whether a company name or a
    // first and last name is given, so both or neither may be set.
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    @XmlElement(name = "Nome")
    protected String nome;
    @XmlElement(name = "Cognome")
    protected String cognome;
    @XmlElement(name = "Sede")
    protected IndirizzoType sede;
    @XmlElement(name = "StabileOrganizzazione")
    protected IndirizzoType stabileOrganizzazione;
    @XmlElement(name = "RappresentanteFiscale")
    protected RappresentanteFiscaleType rappresentanteFiscale;

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String value) {
        this.cognome = value;
    }

    public IndirizzoType getSede() {
        return sede;
    }

    public void setSede(IndirizzoType value) {
        this.sede = value;
    }

    public IndirizzoType getStabileOrganizzazione() {
        return stabileOrganizzazione;
    }

    public void setStabileOrganizzazione(IndirizzoType value) {
        this.stabileOrganizzazione = value;
    }

    public RappresentanteFiscaleType getRappresentanteFiscale() {
        return rappresentanteFiscale;
    }

    public void setRappresentanteFiscale(RappresentanteFiscaleType value) {
        this.rappresentanteFiscale = value;
    }
}

/*
 * Describes the fiscal representative of a party, referenced from AltriDatiIdentificativiType: a
 * required VAT identifier plus an optional company name, first name and last name. JAXB maps the
 * fields directly in the order given by propOrder.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Rappresentante fiscale: identificativo IVA e dati anagrafici.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RappresentanteFiscale_Type", propOrder = {
    "idFiscaleIVA",
    "denominazione",
    "nome",
    "cognome"
})
public class RappresentanteFiscaleType {

    @XmlElement(name = "IdFiscaleIVA", required = true)
    protected IdFiscaleType idFiscaleIVA;
    // The three name elements are optional and independent of each other; the class does not
    // require that any form of name be present.
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    @XmlElement(name = "Nome")
    protected String nome;
    @XmlElement(name = "Cognome")
    protected String cognome;

    public IdFiscaleType getIdFiscaleIVA() {
        return idFiscaleIVA;
    }

    public void setIdFiscaleIVA(IdFiscaleType value) {
        this.idFiscaleIVA = value;
    }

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
}

/*
 * Maps the Sostituto_Type element onto a JAXB bean bound by field: unmarshalling fills the six
 * protected fields straight from the child elements, and marshalling writes them back in propOrder
 * sequence, CodiceFiscale first and CodiceSede last. Name and address data nest into
 * DatiAnagraficiPF and ResidenzaType, so a full record is built bottom up and then attached
 * through the setters.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries are Java field names, not element names, so renaming a field without
 * updating this list makes JAXB reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Sostituto_Type", propOrder = {
    "codiceFiscale",
    "datiAnagraficiPF",
    "denominazionePNF",
    "residenza",
    "fax",
    "codiceSede"
})
public class SostitutoType {

    // No element here is marked required, so any child missing from the input leaves its field
    // null after unmarshalling.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // DatiAnagraficiPF and DenominazionePNF are both optional, and nothing in this class stops
    // both, or neither, from being set.
    @XmlElement(name = "DatiAnagraficiPF")
    protected DatiAnagraficiPF datiAnagraficiPF;
    @XmlElement(name = "DenominazionePNF")
    protected String denominazionePNF;
    @XmlElement(name = "Residenza")
    protected ResidenzaType residenza;
    @XmlElement(name = "Fax")
    protected String fax;
    @XmlElement(name = "CodiceSede")
    protected String codiceSede;

    
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    
    public DatiAnagraficiPF getDatiAnagraficiPF() {
        return datiAnagraficiPF;
    }

    public void setDatiAnagraficiPF(DatiAnagraficiPF value) {
        this.datiAnagraficiPF = value;
    }

    
    public String getDenominazionePNF() {
        return denominazionePNF;
    }

    public void setDenominazionePNF(String value) {
        this.denominazionePNF = value;
    }

    
    public ResidenzaType getResidenza() {
        return residenza;
    }

    public void setResidenza(ResidenzaType value) {
        this.residenza = value;
    }

    
    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    
    public String getCodiceSede() {
        return codiceSede;
    }

    public void setCodiceSede(String value) {
        this.codiceSede = value;
    }

    
    // The empty type name makes this an anonymous schema type that serves only as the content of
    // DatiAnagraficiPF, and its propOrder writes Cognome before Nome.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cognome",
        "nome"
    })
    public static class DatiAnagraficiPF {

        @XmlElement(name = "Cognome")
        protected String cognome;
        @XmlElement(name = "Nome")
        protected String nome;

        public String getCognome() {
            return cognome;
        }

        public void setCognome(String value) {
            this.cognome = value;
        }


        public String getNome() {
            return nome;
        }

        public void setNome(String value) {
            this.nome = value;
        }

    }

}

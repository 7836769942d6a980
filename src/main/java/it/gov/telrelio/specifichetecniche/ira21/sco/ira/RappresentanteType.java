/*
 * Carries the signing representative's identity and birth data as eight string elements bound
 * through fields; the setters store values unchecked, so fiscal code, sex and date formats are
 * whatever the caller supplies.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Rappresentante firmatario della dichiarazione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rappresentante_Type", propOrder = {
    "codiceFiscale",
    "codiceCarica",
    "cognome",
    "nome",
    "sesso",
    "dataNascita",
    "comuneNascita",
    "provinciaNascita"
})
public class RappresentanteType {

    // required=true on seven elements shapes a generated schema and schema validation, but plain
    // marshalling does not enforce it, so a null here is simply left out of the output.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    @XmlElement(name = "CodiceCarica", required = true)
    protected String codiceCarica;
    @XmlElement(name = "Cognome", required = true)
    protected String cognome;
    @XmlElement(name = "Nome", required = true)
    protected String nome;
    @XmlElement(name = "Sesso", required = true)
    protected String sesso;
    // The birth date is held as a String, not an XML date type, so no parsing or calendar check
    // happens on set or on unmarshal.
    @XmlElement(name = "DataNascita", required = true)
    protected String dataNascita;
    @XmlElement(name = "ComuneNascita", required = true)
    protected String comuneNascita;
    // Birth province is the only element not marked required, so a null value fits the mapping and
    // is left out of the output.
    @XmlElement(name = "ProvinciaNascita")
    protected String provinciaNascita;

    // Each accessor pair simply reads or replaces one field; none trims, normalises or validates.
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getCodiceCarica() {
        return codiceCarica;
    }

    public void setCodiceCarica(String value) {
        this.codiceCarica = value;
    }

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

    public String getSesso() {
        return sesso;
    }

    public void setSesso(String value) {
        this.sesso = value;
    }

    public String getDataNascita() {
        return dataNascita;
    }

    public void setDataNascita(String value) {
        this.dataNascita = value;
    }

    public String getComuneNascita() {
        return comuneNascita;
    }

    public void setComuneNascita(String value) {
        this.comuneNascita = value;
    }

    public String getProvinciaNascita() {
        return provinciaNascita;
    }

    public void setProvinciaNascita(String value) {
        this.provinciaNascita = value;
    }
}

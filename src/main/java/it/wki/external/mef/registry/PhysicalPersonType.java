/*
 * Binds the personal data of a registry record for a natural person as fourteen string fields,
 * from cognome to dataDocumento. JAXB fills each field directly from the lowercase element of the
 * same name, with no conversion.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The fourteen names in propOrder give the marshalling order and must match the fields one to one.
 * A field missing here makes JAXB fail when the context is created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhysicalPersonType", propOrder = {
    "cognome",
    "nome",
    "codiceFiscale",
    "codiceOsra",
    "dataNascita",
    "comuneNascita",
    "provinciaNascita",
    "nazionalita",
    "statoCivile",
    "cittadinanza",
    "tipoDocumento",
    "rilasciatoDa",
    "numeroDocumento",
    "dataDocumento"
})
public class PhysicalPersonType {

    @XmlElement(name = "cognome")
    protected String cognome;
    @XmlElement(name = "nome")
    protected String nome;
    // codiceFiscale is kept as text, with no length or checksum validation in this class.
    @XmlElement(name = "codiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "codiceOsra")
    protected String codiceOsra;
    // dataNascita is a String, so the date text is stored as received with no parsing. Two
    // spellings of the same day stay different, and sorting compares characters, not dates.
    @XmlElement(name = "dataNascita")
    protected String dataNascita;
    @XmlElement(name = "comuneNascita")
    protected String comuneNascita;
    // provinciaNascita and comuneNascita are free text with no length or code check.
    @XmlElement(name = "provinciaNascita")
    protected String provinciaNascita;
    @XmlElement(name = "nazionalita")
    protected String nazionalita;
    @XmlElement(name = "statoCivile")
    protected String statoCivile;
    @XmlElement(name = "cittadinanza")
    protected String cittadinanza;
    // tipoDocumento, rilasciatoDa and numeroDocumento together describe a single document, since
    // the type has no list for more.
    @XmlElement(name = "tipoDocumento")
    protected String tipoDocumento;
    @XmlElement(name = "rilasciatoDa")
    protected String rilasciatoDa;
    @XmlElement(name = "numeroDocumento")
    protected String numeroDocumento;
    // dataDocumento has the same String binding as dataNascita, so any date check or conversion is
    // left to the caller.
    @XmlElement(name = "dataDocumento")
    protected String dataDocumento;

    // Every getter returns its field as is: null when the element was absent, an empty string when
    // it was present but empty.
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

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getCodiceOsra() {
        return codiceOsra;
    }

    public void setCodiceOsra(String value) {
        this.codiceOsra = value;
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

    public String getNazionalita() {
        return nazionalita;
    }

    public void setNazionalita(String value) {
        this.nazionalita = value;
    }

    public String getStatoCivile() {
        return statoCivile;
    }

    public void setStatoCivile(String value) {
        this.statoCivile = value;
    }

    public String getCittadinanza() {
        return cittadinanza;
    }

    public void setCittadinanza(String value) {
        this.cittadinanza = value;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String value) {
        this.tipoDocumento = value;
    }

    public String getRilasciatoDa() {
        return rilasciatoDa;
    }

    public void setRilasciatoDa(String value) {
        this.rilasciatoDa = value;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    public String getDataDocumento() {
        return dataDocumento;
    }

    public void setDataDocumento(String value) {
        this.dataDocumento = value;
    }

}

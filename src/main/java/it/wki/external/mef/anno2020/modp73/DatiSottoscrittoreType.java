/*
 * Describes the person signing the declaration as XML through field-bound JAXB. Unlike the other
 * types in this package, its XmlType sets its own namespace, so the type name lives in a shared
 * common namespace. CodiceFiscale, CodiceCarica and DatiAnagrafici are marked required; the rest
 * are optional. Dates, phone number and codes are kept as unparsed text, ProceduraNonTerminata is
 * a Byte, and the personal and foreign-residence details sit in nested types.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The namespace attribute places this type outside the package default, so schema references to
 * Dati_Sottoscrittore_Type must use that namespace. Changing it breaks the match with the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Sottoscrittore_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "codiceFiscale",
    "codiceCarica",
    "codiceFiscaleSocieta",
    "datiAnagrafici",
    "residenzaEstera",
    "telefono",
    "dataCarica",
    "inizioProcedura",
    "proceduraNonTerminata",
    "fineProcedura"
})
public class DatiSottoscrittoreType {

    // required affects schema generation only. A null value here is simply left out on marshal
    // unless schema validation is turned on.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    @XmlElement(name = "CodiceCarica", required = true)
    protected String codiceCarica;
    @XmlElement(name = "CodiceFiscaleSocieta")
    protected String codiceFiscaleSocieta;
    // A required nested block. After unmarshalling unvalidated input it can still be null, so
    // readers of getDatiAnagrafici must allow for that.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiTypeCommon datiAnagrafici;
    @XmlElement(name = "ResidenzaEstera")
    protected ResidenzaEsteraType residenzaEstera;
    @XmlElement(name = "Telefono")
    protected String telefono;
    // DataCarica, InizioProcedura and FineProcedura are all plain Strings, so no date format or
    // ordering between them is checked here.
    @XmlElement(name = "DataCarica")
    protected String dataCarica;
    @XmlElement(name = "InizioProcedura")
    protected String inizioProcedura;
    // The only non-text scalar in this type: a Byte that holds -128 to 127, or null when absent.
    @XmlElement(name = "ProceduraNonTerminata")
    protected Byte proceduraNonTerminata;
    @XmlElement(name = "FineProcedura")
    protected String fineProcedura;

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

    public String getCodiceFiscaleSocieta() {
        return codiceFiscaleSocieta;
    }

    public void setCodiceFiscaleSocieta(String value) {
        this.codiceFiscaleSocieta = value;
    }

    public DatiAnagraficiTypeCommon getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagraficiTypeCommon value) {
        this.datiAnagrafici = value;
    }

    public ResidenzaEsteraType getResidenzaEstera() {
        return residenzaEstera;
    }

    public void setResidenzaEstera(ResidenzaEsteraType value) {
        this.residenzaEstera = value;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String value) {
        this.telefono = value;
    }

    public String getDataCarica() {
        return dataCarica;
    }

    public void setDataCarica(String value) {
        this.dataCarica = value;
    }

    public String getInizioProcedura() {
        return inizioProcedura;
    }

    public void setInizioProcedura(String value) {
        this.inizioProcedura = value;
    }

    public Byte getProceduraNonTerminata() {
        return proceduraNonTerminata;
    }

    public void setProceduraNonTerminata(Byte value) {
        this.proceduraNonTerminata = value;
    }

    public String getFineProcedura() {
        return fineProcedura;
    }

    public void setFineProcedura(String value) {
        this.fineProcedura = value;
    }

}

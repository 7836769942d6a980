package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati del sottoscrittore della dichiarazione
 * 
 * <p>Classe Java per Dati_Sottoscrittore_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Dati_Sottoscrittore_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodiceFiscale" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_CF"/&gt;
 *         &lt;element name="CodiceCarica" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Type_CodiceCarica" /&gt;
 *         &lt;element name="CodiceFiscaleSocieta" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_CF_Soc" minOccurs="0" /&gt;
 *         &lt;element name="DatiAnagrafici" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Dati_Anagrafici_Type" /&gt;
 *         &lt;element name="ResidenzaEstera" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Residenza_Estera_Type" minOccurs="0" /&gt;
 *         &lt;element name="Telefono" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_Telefono" minOccurs="0" /&gt;
 *         &lt;element name="DataCarica" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_Data_AAAAMMGG" minOccurs="0" /&gt;
 *         &lt;element name="InizioProcedura" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_Data_AAAAMMGG" minOccurs="0" /&gt;
 *         &lt;element name="ProceduraNonTerminata" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_FlagSN" minOccurs="0" /&gt;
 *         &lt;element name="FineProcedura" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_Data_AAAAMMGG" minOccurs="0" /&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Sottoscrittore_Type", propOrder = {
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

    /** Codice fiscale del soggetto */
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    
    /** Codice carica */
    @XmlElement(name = "CodiceCarica", required = true)
    protected String codiceCarica;
    
    /** Codice fiscale della società. Valorizzato nel caso in cui il codice carica corrisponda a quello di rappresentante/liquidatore/curatore fallimentare nome di una società */
    @XmlElement(name = "CodiceFiscaleSocieta")
    protected String codiceFiscaleSocieta;
    
    /** Dati anagrafici del soggetto */
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    
    /** Dati della residenza all’estero qualora il soggetto non sia residente nel territorio dello Stato */
    @XmlElement(name = "ResidenzaEstera")
    protected ResidenzaEsteraType residenzaEstera;
    
    /** Numero di telefono del sottoscrittore */
    @XmlElement(name = "Telefono")
    protected String telefono;
    
    /** Data di inizio del ruolo/carica del sottoscrittore all’interno dell’organizzazione */
    @XmlElement(name = "DataCarica")
    protected String dataCarica;
    
    /** Data di inizio della procedura concorsuale formalmente avviata */
    @XmlElement(name = "InizioProcedura")
    protected String inizioProcedura;
    
    /** Codice 1 nel caso in cui la procedura non è ancora terminata */
    @XmlElement(name = "ProceduraNonTerminata")
    protected Byte proceduraNonTerminata;
    
    /** Data di cessazione della procedura concorsuale */
    @XmlElement(name = "FineProcedura")
    protected String fineProcedura;

    // CodiceFiscale, CodiceCarica and DatiAnagrafici are required, but nulls are not rejected in
    // Java.
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public String getCodiceCarica() {
        return codiceCarica;
    }

    public void setCodiceCarica(String codiceCarica) {
        this.codiceCarica = codiceCarica;
    }

    // Fill this in only when the carica code refers to a representative, liquidator or curator of
    // a company. Otherwise leave it null.
    public String getCodiceFiscaleSocieta() {
        return codiceFiscaleSocieta;
    }

    public void setCodiceFiscaleSocieta(String codiceFiscaleSocieta) {
        this.codiceFiscaleSocieta = codiceFiscaleSocieta;
    }

    public DatiAnagraficiType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagraficiType datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
    }

    public ResidenzaEsteraType getResidenzaEstera() {
        return residenzaEstera;
    }

    public void setResidenzaEstera(ResidenzaEsteraType residenzaEstera) {
        this.residenzaEstera = residenzaEstera;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    // The date fields are AAAAMMGG strings, for example 20200131. The format is not checked here.
    public String getDataCarica() {
        return dataCarica;
    }

    public void setDataCarica(String dataCarica) {
        this.dataCarica = dataCarica;
    }

    public String getInizioProcedura() {
        return inizioProcedura;
    }

    public void setInizioProcedura(String inizioProcedura) {
        this.inizioProcedura = inizioProcedura;
    }

    // The field comment expects code 1 while the procedure is still ongoing. Null omits the
    // element.
    public Byte getProceduraNonTerminata() {
        return proceduraNonTerminata;
    }

    public void setProceduraNonTerminata(Byte proceduraNonTerminata) {
        this.proceduraNonTerminata = proceduraNonTerminata;
    }

    // Per the field comments, FineProcedura closes the procedure that InizioProcedura opened. No
    // ordering between the dates is enforced here.
    public String getFineProcedura() {
        return fineProcedura;
    }

    public void setFineProcedura(String fineProcedura) {
        this.fineProcedura = fineProcedura;
    }

}

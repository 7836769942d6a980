package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Aiuti_Di_Stato_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto
 * 
 * <pre>{@code
 * <complexType name="Aiuti_Di_Stato_Type">
 *   <sequence>
 *     <element name="TipoAiuto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CodiceAiuto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CodiceRegione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Quadro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="TipoNorma" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Anno" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Numero" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Articolo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Estensione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CommaNumero" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CommaEstensione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CommaLettera" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="FormaGiuridica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="DimensioneImpresa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CodiceAttivitaAteco" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Settore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="TipoSieg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="ImportoTotaleAiuto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="DataInizio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="DataFine" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CodRegioneProgetto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CodiceComune" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Cap" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Tipologia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Indirizzo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="NumCivico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="TipologiaCosti" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CostiAgevolabili" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="IntensitaAiuto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="ImportoAiutoSpettante" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="CodFiscaleImpresaUnica" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *   </sequence>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Aiuti_Di_Stato_Type", propOrder = {
    "tipoAiuto",
    "codiceAiuto",
    "codiceRegione",
    "quadro",
    "tipoNorma",
    "anno",
    "numero",
    "articolo",
    "estensione",
    "commaNumero",
    "commaEstensione",
    "commaLettera",
    "formaGiuridica",
    "dimensioneImpresa",
    "codiceAttivitaAteco",
    "settore",
    "tipoSieg",
    "importoTotaleAiuto",
    "dataInizio",
    "dataFine",
    "codRegioneProgetto",
    "codiceComune",
    "cap",
    "tipologia",
    "indirizzo",
    "numCivico",
    "tipologiaCosti",
    "costiAgevolabili",
    "intensitaAiuto",
    "importoAiutoSpettante",
    "codFiscaleImpresaUnica"
})
public class AiutiDiStatoType {

    // All fields in this class are optional strings and are null when the matching element is
    // absent; dates, amounts and codes are not parsed or checked here.
    @XmlElement(name = "TipoAiuto")
    protected String tipoAiuto;
    @XmlElement(name = "CodiceAiuto")
    protected String codiceAiuto;
    @XmlElement(name = "CodiceRegione")
    protected String codiceRegione;
    @XmlElement(name = "Quadro")
    protected String quadro;
    @XmlElement(name = "TipoNorma")
    protected String tipoNorma;
    // Anno, Numero and Articolo are text and are not checked against any range.
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "Numero")
    protected String numero;
    @XmlElement(name = "Articolo")
    protected String articolo;
    @XmlElement(name = "Estensione")
    protected String estensione;
    @XmlElement(name = "CommaNumero")
    protected String commaNumero;
    @XmlElement(name = "CommaEstensione")
    protected String commaEstensione;
    @XmlElement(name = "CommaLettera")
    protected String commaLettera;
    @XmlElement(name = "FormaGiuridica")
    protected String formaGiuridica;
    @XmlElement(name = "DimensioneImpresa")
    protected String dimensioneImpresa;
    @XmlElement(name = "CodiceAttivitaAteco")
    protected String codiceAttivitaAteco;
    @XmlElement(name = "Settore")
    protected String settore;
    @XmlElement(name = "TipoSieg")
    protected String tipoSieg;
    // Amounts such as ImportoTotaleAiuto and ImportoAiutoSpettante are plain text; callers must
    // parse them and handle empty or malformed values.
    @XmlElement(name = "ImportoTotaleAiuto")
    protected String importoTotaleAiuto;
    // DataInizio and DataFine are plain strings, so the code checks neither their format nor that
    // the start date comes before the end date.
    @XmlElement(name = "DataInizio")
    protected String dataInizio;
    @XmlElement(name = "DataFine")
    protected String dataFine;
    @XmlElement(name = "CodRegioneProgetto")
    protected String codRegioneProgetto;
    @XmlElement(name = "CodiceComune")
    protected String codiceComune;
    @XmlElement(name = "Cap")
    protected String cap;
    @XmlElement(name = "Tipologia")
    protected String tipologia;
    @XmlElement(name = "Indirizzo")
    protected String indirizzo;
    @XmlElement(name = "NumCivico")
    protected String numCivico;
    @XmlElement(name = "TipologiaCosti")
    protected String tipologiaCosti;
    @XmlElement(name = "CostiAgevolabili")
    protected String costiAgevolabili;
    @XmlElement(name = "IntensitaAiuto")
    protected String intensitaAiuto;
    @XmlElement(name = "ImportoAiutoSpettante")
    protected String importoAiutoSpettante;
    // Each CodFiscaleImpresaUnica element adds one entry in document order; duplicates are kept,
    // and there is no upper limit.
    @XmlElement(name = "CodFiscaleImpresaUnica")
    protected List<String> codFiscaleImpresaUnica;

    /**
     * Recupera il valore della proprietà tipoAiuto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoAiuto() {
        return tipoAiuto;
    }

    /**
     * Imposta il valore della proprietà tipoAiuto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoAiuto(String value) {
        this.tipoAiuto = value;
    }

    /**
     * Recupera il valore della proprietà codiceAiuto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAiuto() {
        return codiceAiuto;
    }

    /**
     * Imposta il valore della proprietà codiceAiuto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAiuto(String value) {
        this.codiceAiuto = value;
    }

    /**
     * Recupera il valore della proprietà codiceRegione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceRegione() {
        return codiceRegione;
    }

    /**
     * Imposta il valore della proprietà codiceRegione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    /**
     * Recupera il valore della proprietà quadro.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuadro() {
        return quadro;
    }

    /**
     * Imposta il valore della proprietà quadro.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuadro(String value) {
        this.quadro = value;
    }

    /**
     * Recupera il valore della proprietà tipoNorma.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoNorma() {
        return tipoNorma;
    }

    /**
     * Imposta il valore della proprietà tipoNorma.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoNorma(String value) {
        this.tipoNorma = value;
    }

    /**
     * Recupera il valore della proprietà anno.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * Recupera il valore della proprietà numero.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumero() {
        return numero;
    }

    /**
     * Imposta il valore della proprietà numero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumero(String value) {
        this.numero = value;
    }

    /**
     * Recupera il valore della proprietà articolo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArticolo() {
        return articolo;
    }

    /**
     * Imposta il valore della proprietà articolo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArticolo(String value) {
        this.articolo = value;
    }

    /**
     * Recupera il valore della proprietà estensione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstensione() {
        return estensione;
    }

    /**
     * Imposta il valore della proprietà estensione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstensione(String value) {
        this.estensione = value;
    }

    /**
     * Recupera il valore della proprietà commaNumero.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommaNumero() {
        return commaNumero;
    }

    /**
     * Imposta il valore della proprietà commaNumero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommaNumero(String value) {
        this.commaNumero = value;
    }

    /**
     * Recupera il valore della proprietà commaEstensione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommaEstensione() {
        return commaEstensione;
    }

    /**
     * Imposta il valore della proprietà commaEstensione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommaEstensione(String value) {
        this.commaEstensione = value;
    }

    /**
     * Recupera il valore della proprietà commaLettera.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommaLettera() {
        return commaLettera;
    }

    /**
     * Imposta il valore della proprietà commaLettera.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommaLettera(String value) {
        this.commaLettera = value;
    }

    /**
     * Recupera il valore della proprietà formaGiuridica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormaGiuridica() {
        return formaGiuridica;
    }

    /**
     * Imposta il valore della proprietà formaGiuridica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormaGiuridica(String value) {
        this.formaGiuridica = value;
    }

    /**
     * Recupera il valore della proprietà dimensioneImpresa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimensioneImpresa() {
        return dimensioneImpresa;
    }

    /**
     * Imposta il valore della proprietà dimensioneImpresa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimensioneImpresa(String value) {
        this.dimensioneImpresa = value;
    }

    /**
     * Recupera il valore della proprietà codiceAttivitaAteco.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAttivitaAteco() {
        return codiceAttivitaAteco;
    }

    /**
     * Imposta il valore della proprietà codiceAttivitaAteco.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAttivitaAteco(String value) {
        this.codiceAttivitaAteco = value;
    }

    /**
     * Recupera il valore della proprietà settore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSettore() {
        return settore;
    }

    /**
     * Imposta il valore della proprietà settore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSettore(String value) {
        this.settore = value;
    }

    /**
     * Recupera il valore della proprietà tipoSieg.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoSieg() {
        return tipoSieg;
    }

    /**
     * Imposta il valore della proprietà tipoSieg.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoSieg(String value) {
        this.tipoSieg = value;
    }

    /**
     * Recupera il valore della proprietà importoTotaleAiuto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoTotaleAiuto() {
        return importoTotaleAiuto;
    }

    /**
     * Imposta il valore della proprietà importoTotaleAiuto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoTotaleAiuto(String value) {
        this.importoTotaleAiuto = value;
    }

    /**
     * Recupera il valore della proprietà dataInizio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataInizio() {
        return dataInizio;
    }

    /**
     * Imposta il valore della proprietà dataInizio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataInizio(String value) {
        this.dataInizio = value;
    }

    /**
     * Recupera il valore della proprietà dataFine.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataFine() {
        return dataFine;
    }

    /**
     * Imposta il valore della proprietà dataFine.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataFine(String value) {
        this.dataFine = value;
    }

    /**
     * Recupera il valore della proprietà codRegioneProgetto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodRegioneProgetto() {
        return codRegioneProgetto;
    }

    /**
     * Imposta il valore della proprietà codRegioneProgetto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodRegioneProgetto(String value) {
        this.codRegioneProgetto = value;
    }

    /**
     * Recupera il valore della proprietà codiceComune.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceComune() {
        return codiceComune;
    }

    /**
     * Imposta il valore della proprietà codiceComune.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    /**
     * Recupera il valore della proprietà cap.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCap() {
        return cap;
    }

    /**
     * Imposta il valore della proprietà cap.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCap(String value) {
        this.cap = value;
    }

    /**
     * Recupera il valore della proprietà tipologia.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipologia() {
        return tipologia;
    }

    /**
     * Imposta il valore della proprietà tipologia.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipologia(String value) {
        this.tipologia = value;
    }

    /**
     * Recupera il valore della proprietà indirizzo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndirizzo() {
        return indirizzo;
    }

    /**
     * Imposta il valore della proprietà indirizzo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndirizzo(String value) {
        this.indirizzo = value;
    }

    /**
     * Recupera il valore della proprietà numCivico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumCivico() {
        return numCivico;
    }

    /**
     * Imposta il valore della proprietà numCivico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumCivico(String value) {
        this.numCivico = value;
    }

    /**
     * Recupera il valore della proprietà tipologiaCosti.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipologiaCosti() {
        return tipologiaCosti;
    }

    /**
     * Imposta il valore della proprietà tipologiaCosti.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipologiaCosti(String value) {
        this.tipologiaCosti = value;
    }

    /**
     * Recupera il valore della proprietà costiAgevolabili.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCostiAgevolabili() {
        return costiAgevolabili;
    }

    /**
     * Imposta il valore della proprietà costiAgevolabili.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCostiAgevolabili(String value) {
        this.costiAgevolabili = value;
    }

    /**
     * Recupera il valore della proprietà intensitaAiuto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIntensitaAiuto() {
        return intensitaAiuto;
    }

    /**
     * Imposta il valore della proprietà intensitaAiuto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIntensitaAiuto(String value) {
        this.intensitaAiuto = value;
    }

    /**
     * Recupera il valore della proprietà importoAiutoSpettante.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoAiutoSpettante() {
        return importoAiutoSpettante;
    }

    /**
     * Imposta il valore della proprietà importoAiutoSpettante.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoAiutoSpettante(String value) {
        this.importoAiutoSpettante = value;
    }

    /**
     * Gets the value of the codFiscaleImpresaUnica property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the codFiscaleImpresaUnica property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCodFiscaleImpresaUnica().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getCodFiscaleImpresaUnica() {
        // The list is created lazily, so a missing element gives an empty list rather than null,
        // and callers add items to this live list because there is no setter.
        if (codFiscaleImpresaUnica == null) {
            codFiscaleImpresaUnica = new ArrayList<String>();
        }
        return this.codFiscaleImpresaUnica;
    }

}

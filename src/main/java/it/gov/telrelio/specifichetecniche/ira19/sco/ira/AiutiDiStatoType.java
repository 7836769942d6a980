package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Aiuti_Di_Stato_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Aiuti_Di_Stato_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CodiceAiuto"/>
 *         &lt;element ref="{}TipoNorma" minOccurs="0"/>
 *         &lt;element ref="{}CodiceRegione" minOccurs="0"/>
 *         &lt;element ref="{}Data" minOccurs="0"/>
 *         &lt;element ref="{}Numero" minOccurs="0"/>
 *         &lt;element ref="{}Articolo" minOccurs="0"/>
 *         &lt;element ref="{}CommaNumero" minOccurs="0"/>
 *         &lt;element ref="{}CommaLettera" minOccurs="0"/>
 *         &lt;element ref="{}FormaGiuridica" minOccurs="0"/>
 *         &lt;element ref="{}DimensioneImpresa" minOccurs="0"/>
 *         &lt;element ref="{}CodiceAttivitaAteco" minOccurs="0"/>
 *         &lt;element ref="{}Settore" minOccurs="0"/>
 *         &lt;element ref="{}TipoSieg" minOccurs="0"/>
 *         &lt;element ref="{}ImportoTotaleAiuto" minOccurs="0"/>
 *         &lt;element ref="{}DataInizio" minOccurs="0"/>
 *         &lt;element ref="{}DataFine" minOccurs="0"/>
 *         &lt;element ref="{}CodRegioneProgetto" minOccurs="0"/>
 *         &lt;element ref="{}CodiceComune" minOccurs="0"/>
 *         &lt;element ref="{}Cap" minOccurs="0"/>
 *         &lt;element ref="{}Tipologia" minOccurs="0"/>
 *         &lt;element ref="{}Indirizzo" minOccurs="0"/>
 *         &lt;element ref="{}NumCivico" minOccurs="0"/>
 *         &lt;element ref="{}TipologiaCosti" minOccurs="0"/>
 *         &lt;element ref="{}CostiAgevolabili" minOccurs="0"/>
 *         &lt;element ref="{}IntensitaAiuto" minOccurs="0"/>
 *         &lt;element ref="{}ImportoAiutoSpettante" minOccurs="0"/>
 *         &lt;element ref="{}Continuazione" minOccurs="0"/>
 *         &lt;element ref="{}CodFiscaleImpresaUnica" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Aiuti_Di_Stato_Type", propOrder = { "codiceAiuto", "tipoNorma", "codiceRegione", "data", "numero",
		"articolo", "commaNumero", "commaLettera", "formaGiuridica", "dimensioneImpresa", "codiceAttivitaAteco",
		"settore", "tipoSieg", "importoTotaleAiuto", "dataInizio", "dataFine", "codRegioneProgetto", "codiceComune",
		"cap", "tipologia", "indirizzo", "numCivico", "tipologiaCosti", "costiAgevolabili", "intensitaAiuto",
		"importoAiutoSpettante", "continuazione", "codFiscaleImpresaUnica" })
public class AiutiDiStatoType {

	// The only required element; it must be set before marshalling or the document will not
	// validate, since this class does not check it.
	@XmlElement(name = "CodiceAiuto", required = true)
	protected String codiceAiuto;

	// Every field after CodiceAiuto is optional; null leaves the element out, and propOrder fixes
	// the output order regardless of the order fields are set.
	@XmlElement(name = "TipoNorma")
	protected String tipoNorma;

	@XmlElement(name = "CodiceRegione")
	protected String codiceRegione;

	// Dates are plain strings; no date format is checked or converted here.
	@XmlElement(name = "Data")
	protected String data;

	@XmlElement(name = "Numero")
	protected String numero;

	@XmlElement(name = "Articolo")
	protected String articolo;

	@XmlElement(name = "CommaNumero")
	protected String commaNumero;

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

	// Amount fields are text, so a caller doing arithmetic must parse them and must format them
	// back to the schema's lexical form.
	@XmlElement(name = "ImportoTotaleAiuto")
	protected String importoTotaleAiuto;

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

	// Boxed Byte so that null can mean the element is absent; a set value must fit the byte range
	// of -128 to 127.
	@XmlElement(name = "Continuazione")
	protected Byte continuazione;

	// Declared as a list because the element may repeat; only the getter gives access to it.
	@XmlElement(name = "CodFiscaleImpresaUnica")
	protected List<String> codFiscaleImpresaUnica;

	/**
	 * Recupera il valore della proprietà codiceAiuto.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceAiuto() {
		return codiceAiuto;
	}

	/**
	 * Imposta il valore della proprietà codiceAiuto.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceAiuto(String value) {
		this.codiceAiuto = value;
	}

	/**
	 * Recupera il valore della proprietà tipoNorma.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoNorma() {
		return tipoNorma;
	}

	/**
	 * Imposta il valore della proprietà tipoNorma.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipoNorma(String value) {
		this.tipoNorma = value;
	}

	/**
	 * Recupera il valore della proprietà codiceRegione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceRegione() {
		return codiceRegione;
	}

	/**
	 * Imposta il valore della proprietà codiceRegione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceRegione(String value) {
		this.codiceRegione = value;
	}

	/**
	 * Recupera il valore della proprietà data.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getData() {
		return data;
	}

	/**
	 * Imposta il valore della proprietà data.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setData(String value) {
		this.data = value;
	}

	/**
	 * Recupera il valore della proprietà numero.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Imposta il valore della proprietà numero.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

	/**
	 * Recupera il valore della proprietà articolo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArticolo() {
		return articolo;
	}

	/**
	 * Imposta il valore della proprietà articolo.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setArticolo(String value) {
		this.articolo = value;
	}

	/**
	 * Recupera il valore della proprietà commaNumero.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCommaNumero() {
		return commaNumero;
	}

	/**
	 * Imposta il valore della proprietà commaNumero.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCommaNumero(String value) {
		this.commaNumero = value;
	}

	/**
	 * Recupera il valore della proprietà commaLettera.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCommaLettera() {
		return commaLettera;
	}

	/**
	 * Imposta il valore della proprietà commaLettera.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCommaLettera(String value) {
		this.commaLettera = value;
	}

	/**
	 * Recupera il valore della proprietà formaGiuridica.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFormaGiuridica() {
		return formaGiuridica;
	}

	/**
	 * Imposta il valore della proprietà formaGiuridica.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFormaGiuridica(String value) {
		this.formaGiuridica = value;
	}

	/**
	 * Recupera il valore della proprietà dimensioneImpresa.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDimensioneImpresa() {
		return dimensioneImpresa;
	}

	/**
	 * Imposta il valore della proprietà dimensioneImpresa.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDimensioneImpresa(String value) {
		this.dimensioneImpresa = value;
	}

	/**
	 * Recupera il valore della proprietà codiceAttivitaAteco.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceAttivitaAteco() {
		return codiceAttivitaAteco;
	}

	/**
	 * Imposta il valore della proprietà codiceAttivitaAteco.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceAttivitaAteco(String value) {
		this.codiceAttivitaAteco = value;
	}

	/**
	 * Recupera il valore della proprietà settore.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSettore() {
		return settore;
	}

	/**
	 * Imposta il valore della proprietà settore.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSettore(String value) {
		this.settore = value;
	}

	/**
	 * Recupera il valore della proprietà tipoSieg.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoSieg() {
		return tipoSieg;
	}

	/**
	 * Imposta il valore della proprietà tipoSieg.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipoSieg(String value) {
		this.tipoSieg = value;
	}

	/**
	 * Recupera il valore della proprietà importoTotaleAiuto.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoTotaleAiuto() {
		return importoTotaleAiuto;
	}

	/**
	 * Imposta il valore della proprietà importoTotaleAiuto.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoTotaleAiuto(String value) {
		this.importoTotaleAiuto = value;
	}

	/**
	 * Recupera il valore della proprietà dataInizio.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataInizio() {
		return dataInizio;
	}

	/**
	 * Imposta il valore della proprietà dataInizio.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDataInizio(String value) {
		this.dataInizio = value;
	}

	/**
	 * Recupera il valore della proprietà dataFine.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataFine() {
		return dataFine;
	}

	/**
	 * Imposta il valore della proprietà dataFine.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDataFine(String value) {
		this.dataFine = value;
	}

	/**
	 * Recupera il valore della proprietà codRegioneProgetto.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodRegioneProgetto() {
		return codRegioneProgetto;
	}

	/**
	 * Imposta il valore della proprietà codRegioneProgetto.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodRegioneProgetto(String value) {
		this.codRegioneProgetto = value;
	}

	/**
	 * Recupera il valore della proprietà codiceComune.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceComune() {
		return codiceComune;
	}

	/**
	 * Imposta il valore della proprietà codiceComune.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceComune(String value) {
		this.codiceComune = value;
	}

	/**
	 * Recupera il valore della proprietà cap.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCap() {
		return cap;
	}

	/**
	 * Imposta il valore della proprietà cap.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCap(String value) {
		this.cap = value;
	}

	/**
	 * Recupera il valore della proprietà tipologia.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipologia() {
		return tipologia;
	}

	/**
	 * Imposta il valore della proprietà tipologia.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipologia(String value) {
		this.tipologia = value;
	}

	/**
	 * Recupera il valore della proprietà indirizzo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIndirizzo() {
		return indirizzo;
	}

	/**
	 * Imposta il valore della proprietà indirizzo.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setIndirizzo(String value) {
		this.indirizzo = value;
	}

	/**
	 * Recupera il valore della proprietà numCivico.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumCivico() {
		return numCivico;
	}

	/**
	 * Imposta il valore della proprietà numCivico.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNumCivico(String value) {
		this.numCivico = value;
	}

	/**
	 * Recupera il valore della proprietà tipologiaCosti.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipologiaCosti() {
		return tipologiaCosti;
	}

	/**
	 * Imposta il valore della proprietà tipologiaCosti.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipologiaCosti(String value) {
		this.tipologiaCosti = value;
	}

	/**
	 * Recupera il valore della proprietà costiAgevolabili.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCostiAgevolabili() {
		return costiAgevolabili;
	}

	/**
	 * Imposta il valore della proprietà costiAgevolabili.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCostiAgevolabili(String value) {
		this.costiAgevolabili = value;
	}

	/**
	 * Recupera il valore della proprietà intensitaAiuto.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIntensitaAiuto() {
		return intensitaAiuto;
	}

	/**
	 * Imposta il valore della proprietà intensitaAiuto.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setIntensitaAiuto(String value) {
		this.intensitaAiuto = value;
	}

	/**
	 * Recupera il valore della proprietà importoAiutoSpettante.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoAiutoSpettante() {
		return importoAiutoSpettante;
	}

	/**
	 * Imposta il valore della proprietà importoAiutoSpettante.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoAiutoSpettante(String value) {
		this.importoAiutoSpettante = value;
	}

	/**
	 * Recupera il valore della proprietà continuazione.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getContinuazione() {
		// May return null when the element was absent, so unboxing it to a primitive byte without
		// a null check throws NullPointerException.
		return continuazione;
	}

	/**
	 * Imposta il valore della proprietà continuazione.
	 * 
	 * @param value allowed object is {@link Byte }
	 * 
	 */
	public void setContinuazione(Byte value) {
		this.continuazione = value;
	}

	/**
	 * Gets the value of the codFiscaleImpresaUnica property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the codFiscaleImpresaUnica property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCodFiscaleImpresaUnica().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getCodFiscaleImpresaUnica() {
		// Lazy creation means this getter never returns null; a list that was never filled
		// marshals as zero CodFiscaleImpresaUnica elements.
		if (codFiscaleImpresaUnica == null) {
			// A plain ArrayList keeps the order of insertion, which becomes the element order in
			// the XML, and it accepts duplicates.
			codFiscaleImpresaUnica = new ArrayList<String>();
		}
		// The live list is returned, not a copy, so callers add or remove entries through it;
		// there is no setter.
		return this.codFiscaleImpresaUnica;
	}

}

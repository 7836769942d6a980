package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Indica i dati del Soggetto che sottoscrive la dichiarazione. Contiene: 
 * <ul>
 * <li>CodiceFiscale</li>
 * <li>CodiceCarica</li>
 * <li>CodiceFiscaleSocieta</li>
 * <li>DatiAnagrafici</li>
 * <li>ResidenzaEstera</li>
 * <li>Telefono</li>
 * <li>DataCarica</li> 
 * <li>InizioProcedura</li> 
 * <li>ProceduraNonTerminata</li> 
 * <li>FineProcedura</li> 
 * </ul>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Sottoscrittore_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = { "codiceFiscale",
		"codiceCarica", "codiceFiscaleSocieta", "datiAnagrafici", "residenzaEstera", "telefono",  
        "dataCarica", "inizioProcedura", "proceduraNonTerminata", "fineProcedura"  })
public class DatiSottoscrittoreType {

	// This type is bound to the common specifications namespace rather than the package default,
	// so its XML type name is resolved there.
	@XmlElement(name = "CodiceFiscale", required = true)
	protected String codiceFiscale;

	// CodiceFiscale, CodiceCarica and DatiAnagrafici are the only required elements; a null in any
	// of them gives output that fails schema validation.
	@XmlElement(name = "CodiceCarica", required = true)
	protected String codiceCarica;

	// Optional elements left null are omitted from the XML entirely, not written empty; an empty
	// string would instead produce an empty element.
	@XmlElement(name = "CodiceFiscaleSocieta")
	protected String codiceFiscaleSocieta;

	@XmlElement(name = "DatiAnagrafici", required = true)
	protected DatiAnagraficiType datiAnagrafici;

	@XmlElement(name = "ResidenzaEstera")
	protected ResidenzaEsteraType residenzaEstera;

	@XmlElement(name = "Telefono")
	protected String telefono;
	
	// DataCarica, InizioProcedura and FineProcedura are kept as plain strings, so no date format
	// is checked or converted on the Java side.
	@XmlElement(name = "DataCarica")
	protected String dataCarica;

	@XmlElement(name = "InizioProcedura")
	protected String inizioProcedura;

	// A boxed Byte lets the flag be absent (null, element omitted) rather than defaulting to 0 as
	// a primitive would.
	@XmlElement(name = "ProceduraNonTerminata")
	protected Byte proceduraNonTerminata;

	@XmlElement(name = "FineProcedura")
	protected String fineProcedura;

	
	/**
	 * @return the codiceFiscale
	 */
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	/**
	 * @param codiceFiscale the codiceFiscale to set
	 */
	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	/**
	 * @return the codiceCarica
	 */
	public String getCodiceCarica() {
		return codiceCarica;
	}

	/**
	 * @param codiceCarica the codiceCarica to set
	 */
	public void setCodiceCarica(String codiceCarica) {
		this.codiceCarica = codiceCarica;
	}

	/**
	 * @return the codiceFiscaleSocieta
	 */
	public String getCodiceFiscaleSocieta() {
		return codiceFiscaleSocieta;
	}

	/**
	 * @param codiceFiscaleSocieta the codiceFiscaleSocieta to set
	 */
	public void setCodiceFiscaleSocieta(String codiceFiscaleSocieta) {
		this.codiceFiscaleSocieta = codiceFiscaleSocieta;
	}

	/**
	 * @return the datiAnagrafici
	 */
	public DatiAnagraficiType getDatiAnagrafici() {
		return datiAnagrafici;
	}

	/**
	 * @param datiAnagrafici the datiAnagrafici to set
	 */
	public void setDatiAnagrafici(DatiAnagraficiType datiAnagrafici) {
		this.datiAnagrafici = datiAnagrafici;
	}

	/**
	 * @return the residenzaEstera
	 */
	public ResidenzaEsteraType getResidenzaEstera() {
		return residenzaEstera;
	}

	/**
	 * @param residenzaEstera the residenzaEstera to set
	 */
	public void setResidenzaEstera(ResidenzaEsteraType residenzaEstera) {
		this.residenzaEstera = residenzaEstera;
	}

	/**
	 * @return the telefono
	 */
	public String getTelefono() {
		return telefono;
	}

	/**
	 * @param telefono the telefono to set
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	
	
	/**
	 * @return the dataCarica
	 */
	public String getDataCarica() {
		return dataCarica;
	}

	/**
	 * @param dataCarica the dataCarica to set
	 */
	public void setDataCarica(String dataCarica) {
		this.dataCarica = dataCarica;
	}

	/**
	 * @return the inizioProcedura
	 */
	public String getInizioProcedura() {
		return inizioProcedura;
	}

	/**
	 * @param inizioProcedura the inizioProcedura to set
	 */
	public void setInizioProcedura(String inizioProcedura) {
		this.inizioProcedura = inizioProcedura;
	}

	/***
	 *  @return the proceduraNonTerminata 
	 */
	public Byte getProceduraNonTerminata() {
		// Returns null when the element was absent from the input.
		return proceduraNonTerminata;
	}

	/**
	 * @param proceduraNonTerminata the proceduraNonTerminata to set
	 */
	public void setProceduraNonTerminata(Byte proceduraNonTerminata) {
		this.proceduraNonTerminata = proceduraNonTerminata;
	}

	/**
	 * @return the fineProcedura
	 */
	public String getFineProcedura() {
		return fineProcedura;
	}

	/**
	 * @param fineProcedura the fineProcedura to set
	 */
	public void setFineProcedura(String fineProcedura) {
		this.fineProcedura = fineProcedura;
	}
}

package it.zallavo.talvalix.isa.beans.esito;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for dettaglioIndicatoreType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="dettaglioIndicatoreType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="titolo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="testoAlert" type="{}testoCondizionaleType" minOccurs="0"/>
 *         &lt;element name="testoDettaglioIndicatore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="variabile" type="{}variabileType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="testoDettaglioCalcolo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="testoDettaglioStorico" type="{}testoCondizionaleType" minOccurs="0"/>
 *         &lt;element name="testoSuggerimento" type="{}testoCondizionaleType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="codiceIndicatore" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="famigliaIndicatore" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *       &lt;attribute name="prefissoTelematico" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nomeFile" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isPresente" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isPresenteElaborazione" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dettaglioIndicatoreType", propOrder = { "titolo", "testoAlert", "testoDettaglioIndicatore",
		"variabile", "testoDettaglioCalcolo", "testoDettaglioStorico", "testoSuggerimento" })
public class DettaglioIndicatoreType {

	// The XML element order comes from propOrder. The variabile list sits between the optional
	// text elements, so adding a field means adding its name to propOrder in the matching
	// position.
	@XmlElement(required = true)
	protected String titolo;
	protected TestoCondizionaleType testoAlert;
	protected String testoDettaglioIndicatore;
	// The list starts as null and is created on first access through getVariabile. No setter
	// exists, so callers fill it by adding to the returned list.
	protected List<VariabileType> variabile;
	protected String testoDettaglioCalcolo;
	protected TestoCondizionaleType testoDettaglioStorico;
	protected TestoCondizionaleType testoSuggerimento;
	// The attributes below have no required flag. Each one is null when absent and is left out
	// when null.
	@XmlAttribute(name = "codiceIndicatore")
	protected String codiceIndicatore;
	@XmlAttribute(name = "famigliaIndicatore")
	protected String famigliaIndicatore;
	// The schema type is unsignedByte, so valid values are 0 to 255. The Integer field does not
	// enforce that range: a value such as 300 set here is still marshalled.
	@XmlAttribute(name = "tipoReddito")
	protected Integer tipoReddito;
	@XmlAttribute(name = "prefissoTelematico")
	protected String prefissoTelematico;
	@XmlAttribute(name = "nomeFile")
	protected String nomeFile;
	// isPresente and isPresenteElaborazione are kept as plain strings. No boolean conversion takes
	// place, so callers compare the literal text.
	@XmlAttribute(name = "isPresente")
	protected String isPresente;
	@XmlAttribute(name = "isPresenteElaborazione")
	protected String isPresenteElaborazione;

	/**
	 * Gets the value of the titolo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTitolo() {
		return titolo;
	}

	/**
	 * Sets the value of the titolo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTitolo(String value) {
		this.titolo = value;
	}

	/**
	 * Gets the value of the testoAlert property.
	 * 
	 * @return possible object is {@link TestoCondizionaleType }
	 * 
	 */
	public TestoCondizionaleType getTestoAlert() {
		return testoAlert;
	}

	/**
	 * Sets the value of the testoAlert property.
	 * 
	 * @param value allowed object is {@link TestoCondizionaleType }
	 * 
	 */
	public void setTestoAlert(TestoCondizionaleType value) {
		this.testoAlert = value;
	}

	/**
	 * Gets the value of the testoDettaglioIndicatore property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTestoDettaglioIndicatore() {
		return testoDettaglioIndicatore;
	}

	/**
	 * Sets the value of the testoDettaglioIndicatore property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTestoDettaglioIndicatore(String value) {
		this.testoDettaglioIndicatore = value;
	}

	/**
	 * Gets the value of the variabile property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the variabile property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVariabile().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link VariabileType
	 * }
	 * 
	 * 
	 */
	public List<VariabileType> getVariabile() {
		// Creating the list lazily means this getter never returns null. The check-then-assign is
		// not synchronized, so concurrent first calls on a shared instance can each create a list
		// and one list can be lost.
		if (variabile == null) {
			variabile = new ArrayList<VariabileType>();
		}
		// This is the live list, not a copy. Changes to it show up in the next marshal.
		return this.variabile;
	}

	/**
	 * Gets the value of the testoDettaglioCalcolo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTestoDettaglioCalcolo() {
		return testoDettaglioCalcolo;
	}

	/**
	 * Sets the value of the testoDettaglioCalcolo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTestoDettaglioCalcolo(String value) {
		this.testoDettaglioCalcolo = value;
	}

	/**
	 * Gets the value of the testoDettaglioStorico property.
	 * 
	 * @return possible object is {@link TestoCondizionaleType }
	 * 
	 */
	public TestoCondizionaleType getTestoDettaglioStorico() {
		return testoDettaglioStorico;
	}

	/**
	 * Sets the value of the testoDettaglioStorico property.
	 * 
	 * @param value allowed object is {@link TestoCondizionaleType }
	 * 
	 */
	public void setTestoDettaglioStorico(TestoCondizionaleType value) {
		this.testoDettaglioStorico = value;
	}

	/**
	 * Gets the value of the testoSuggerimento property.
	 * 
	 * @return possible object is {@link TestoCondizionaleType }
	 * 
	 */
	public TestoCondizionaleType getTestoSuggerimento() {
		return testoSuggerimento;
	}

	/**
	 * Sets the value of the testoSuggerimento property.
	 * 
	 * @param value allowed object is {@link TestoCondizionaleType }
	 * 
	 */
	public void setTestoSuggerimento(TestoCondizionaleType value) {
		this.testoSuggerimento = value;
	}

	/**
	 * Gets the value of the codiceIndicatore property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceIndicatore() {
		return codiceIndicatore;
	}

	/**
	 * Sets the value of the codiceIndicatore property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceIndicatore(String value) {
		this.codiceIndicatore = value;
	}

	/**
	 * Gets the value of the famigliaIndicatore property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFamigliaIndicatore() {
		return famigliaIndicatore;
	}

	/**
	 * Sets the value of the famigliaIndicatore property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFamigliaIndicatore(String value) {
		this.famigliaIndicatore = value;
	}

	/**
	 * Gets the value of the tipoReddito property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Sets the value of the tipoReddito property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setTipoReddito(Integer value) {
		this.tipoReddito = value;
	}

	/**
	 * Gets the value of the prefissoTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrefissoTelematico() {
		return prefissoTelematico;
	}

	/**
	 * Sets the value of the prefissoTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPrefissoTelematico(String value) {
		this.prefissoTelematico = value;
	}

	/**
	 * Gets the value of the nomeFile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNomeFile() {
		return nomeFile;
	}

	/**
	 * Sets the value of the nomeFile property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNomeFile(String value) {
		this.nomeFile = value;
	}

	/**
	 * Gets the value of the isPresente property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsPresente() {
		return isPresente;
	}

	/**
	 * Sets the value of the isPresente property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setIsPresente(String value) {
		this.isPresente = value;
	}

	/**
	 * Gets the value of the isPresenteElaborazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsPresenteElaborazione() {
		return isPresenteElaborazione;
	}

	/**
	 * Sets the value of the isPresenteElaborazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setIsPresenteElaborazione(String value) {
		this.isPresenteElaborazione = value;
	}

}

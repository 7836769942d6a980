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
 * Java class for variabileType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="variabileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codice" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descrizione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="variabileDiAppoggio" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="formula" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="datiTelematico" type="{}datiTelematicoType"/>
 *         &lt;element name="segnalazione" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="dettaglioVariabile" type="{}dettaglioIndicatoreType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="isPresente" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isPresenteElaborazione" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isPunteggio" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *       &lt;attribute name="isUltCompPos" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileType", propOrder = { "codice", "nome", "descrizione", "variabileDiAppoggio", "formula",
		"datiTelematico", "segnalazione", "dettaglioVariabile" })
public class VariabileType {

	// codice is optional here but required in VariabileTestoType; the two classes map different
	// schema types. This one is null when absent.
	protected String codice;
	@XmlElement(required = true)
	protected String nome;
	// descrizione is optional and can be null.
	protected String descrizione;
	@XmlElement(required = true)
	protected String variabileDiAppoggio;
	@XmlElement(required = true)
	protected String formula;
	// The required datiTelematico holds the progressivo, tipo and descrizione fields of
	// DatiTelematicoType. It is not checked to be non-null unless validation is on.
	@XmlElement(required = true)
	protected DatiTelematicoType datiTelematico;
	// segnalazione can repeat any number of times, including zero. Each string becomes its own
	// element in list order.
	protected List<String> segnalazione;
	// dettaglioVariabile is optional and reuses the indicator detail type. Because that type can
	// hold variabile elements in turn, the structure can nest recursively. Callers walking it
	// should allow for depth and must not assume the nesting ends at one level.
	protected DettaglioIndicatoreType dettaglioVariabile;
	// Presence flags are kept as raw strings with no boolean parsing.
	@XmlAttribute(name = "isPresente")
	protected String isPresente;
	@XmlAttribute(name = "isPresenteElaborazione")
	protected String isPresenteElaborazione;
	// isPunteggio and isUltCompPos are unsignedByte in the schema, so valid values are 0 to 255.
	// They are nullable Integers with no range check, and null means the attribute is absent.
	@XmlAttribute(name = "isPunteggio")
	protected Integer isPunteggio;
	@XmlAttribute(name = "isUltCompPos")
	protected Integer isUltCompPos;

	/**
	 * Gets the value of the codice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * Sets the value of the codice property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodice(String value) {
		this.codice = value;
	}

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Gets the value of the descrizione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Sets the value of the descrizione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDescrizione(String value) {
		this.descrizione = value;
	}

	/**
	 * Gets the value of the variabileDiAppoggio property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVariabileDiAppoggio() {
		return variabileDiAppoggio;
	}

	/**
	 * Sets the value of the variabileDiAppoggio property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setVariabileDiAppoggio(String value) {
		this.variabileDiAppoggio = value;
	}

	/**
	 * Gets the value of the formula property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFormula() {
		return formula;
	}

	/**
	 * Sets the value of the formula property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFormula(String value) {
		this.formula = value;
	}

	/**
	 * Gets the value of the datiTelematico property.
	 * 
	 * @return possible object is {@link DatiTelematicoType }
	 * 
	 */
	public DatiTelematicoType getDatiTelematico() {
		return datiTelematico;
	}

	/**
	 * Sets the value of the datiTelematico property.
	 * 
	 * @param value allowed object is {@link DatiTelematicoType }
	 * 
	 */
	public void setDatiTelematico(DatiTelematicoType value) {
		this.datiTelematico = value;
	}

	/**
	 * Gets the value of the segnalazione property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the segnalazione property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSegnalazione().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getSegnalazione() {
		// The list is created lazily and returned live. An empty list writes no segnalazione
		// elements, which the schema allows.
		if (segnalazione == null) {
			segnalazione = new ArrayList<String>();
		}
		return this.segnalazione;
	}

	/**
	 * Gets the value of the dettaglioVariabile property.
	 * 
	 * @return possible object is {@link DettaglioIndicatoreType }
	 * 
	 */
	public DettaglioIndicatoreType getDettaglioVariabile() {
		return dettaglioVariabile;
	}

	/**
	 * Sets the value of the dettaglioVariabile property.
	 * 
	 * @param value allowed object is {@link DettaglioIndicatoreType }
	 * 
	 */
	public void setDettaglioVariabile(DettaglioIndicatoreType value) {
		this.dettaglioVariabile = value;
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

	/**
	 * Gets the value of the isPunteggio property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getIsPunteggio() {
		return isPunteggio;
	}

	/**
	 * Sets the value of the isPunteggio property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setIsPunteggio(Integer value) {
		this.isPunteggio = value;
	}

	/**
	 * Gets the value of the isUltCompPos property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getIsUltCompPos() {
		return isUltCompPos;
	}

	/**
	 * Sets the value of the isUltCompPos property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setIsUltCompPos(Integer value) {
		this.isUltCompPos = value;
	}

}

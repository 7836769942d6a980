package it.talvalix.isa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Subclass fields are written after the inherited codice, valore and valoreFormattato elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileDettaglioIndicatoreOutputBean", propOrder = { "descrizione", "dettaglioVariabile", "nome",
		"punteggio", "variabileDiAppoggio" })
public class VariabileDettaglioIndicatoreOutputBean extends VariabileOutputBean {

	protected String descrizione;
	// Nested detail; null means the element is omitted.
	protected DettaglioIndicatoreOutputBean dettaglioVariabile;
	protected String nome;
	// Primitive boolean: an absent element leaves it false, so absence and false cannot be told
	// apart.
	protected boolean punteggio;
	// Last in propOrder; renaming requires updating the list above.
	protected String variabileDiAppoggio;

	/**
	 * Gets the value of the descrizione property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Sets the value of the descrizione property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setDescrizione(String value) {
		this.descrizione = value;
	}

	/**
	 * Gets the value of the dettaglioVariabile property.
	 * 
	 * @return possible object is {@link DettaglioIndicatoreOutputBean }
	 */
	public DettaglioIndicatoreOutputBean getDettaglioVariabile() {
		return dettaglioVariabile;
	}

	/**
	 * Sets the value of the dettaglioVariabile property.
	 * 
	 * @param value allowed object is {@link DettaglioIndicatoreOutputBean }
	 */
	public void setDettaglioVariabile(DettaglioIndicatoreOutputBean value) {
		this.dettaglioVariabile = value;
	}

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Gets the value of the punteggio property.
	 * 
	 */
	public boolean isPunteggio() {
		return punteggio;
	}

	/**
	 * Sets the value of the punteggio property.
	 * 
	 */
	public void setPunteggio(boolean value) {
		this.punteggio = value;
	}

	/**
	 * Gets the value of the variabileDiAppoggio property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getVariabileDiAppoggio() {
		return variabileDiAppoggio;
	}

	/**
	 * Sets the value of the variabileDiAppoggio property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setVariabileDiAppoggio(String value) {
		this.variabileDiAppoggio = value;
	}

}

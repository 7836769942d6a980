package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO RECORD SEZIONE "CREDITI DI IMPOSTA SUI FABBRICATI"
 * 
 * <p>
 * Classe Java per Crediti_Imposta_Fabbicati_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Fabbicati_Type", propOrder = { "residuoFabbricati", "canoniLocazioneNonPercepiti" })
public class CreditiImpostaFabbicatiType {

	// A nested record. Null omits the whole ResiduoFabbricati element.
	@XmlElement(name = "ResiduoFabbricati")
	protected ResiduoFabbricatiType residuoFabbricati;
	// Stored as text with no numeric check.
	@XmlElement(name = "CanoniLocazioneNonPercepiti")
	protected String canoniLocazioneNonPercepiti;

	/**
	 * Recupera il valore della proprietà residuoFabbricati.
	 * 
	 * @return possible object is {@link ResiduoFabbricatiType }
	 * 
	 */
	public ResiduoFabbricatiType getResiduoFabbricati() {
		return residuoFabbricati;
	}

	/**
	 * Definisce il valore della proprietà residuoFabbricati.
	 * 
	 * @param value allowed object is {@link ResiduoFabbricatiType }
	 * 
	 */
	public void setResiduoFabbricati(ResiduoFabbricatiType value) {
		// The instance is stored as given, not copied, so later changes by the caller show up
		// here.
		this.residuoFabbricati = value;
	}

	/**
	 * Recupera il valore della proprietà canoniLocazioneNonPercepiti.
	 * 
	 * {@link String }
	 * 
	 */
	public String getCanoniLocazioneNonPercepiti() {
		return canoniLocazioneNonPercepiti;
	}

	/**
	 * Definisce il valore della proprietà canoniLocazioneNonPercepiti.
	 * 
	 * {@link String }
	 * 
	 */
	public void setCanoniLocazioneNonPercepiti(String value) {
		this.canoniLocazioneNonPercepiti = value;
	}

}

package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per RicercaDocResultWS complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RicercaDocResultWS", propOrder = { "documenti" })
public class RicercaDocResultWS extends RispostaWS {

	// Outcome fields are inherited from RispostaWS. The Documenti element is null when absent from
	// the response.
	@XmlElement(name = "Documenti")
	protected ArrayOfDocsWS documenti;

	/**
	 * Recupera il valore della proprietà documenti.
	 * 
	 * @return possible object is {@link ArrayOfDocsWS }
	 * 
	 */
	public ArrayOfDocsWS getDocumenti() {
		return documenti;
	}

	/**
	 * Imposta il valore della proprietà documenti.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfDocsWS }
	 * 
	 */
	public void setDocumenti(ArrayOfDocsWS value) {
		this.documenti = value;
	}

}

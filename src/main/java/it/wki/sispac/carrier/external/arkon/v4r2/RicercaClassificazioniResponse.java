package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ricercaClassificazioniResult" })
@XmlRootElement(name = "RicercaClassificazioniResponse")
public class RicercaClassificazioniResponse {

	// The result wrapper is null when the response has no RicercaClassificazioniResult element.
	@XmlElement(name = "RicercaClassificazioniResult")
	protected ArrayOfClasseDocumento ricercaClassificazioniResult;

	/**
	 * Recupera il valore della proprietà ricercaClassificazioniResult.
	 * 
	 * @return possible object is {@link ArrayOfClasseDocumento }
	 * 
	 */
	public ArrayOfClasseDocumento getRicercaClassificazioniResult() {
		return ricercaClassificazioniResult;
	}

	/**
	 * Imposta il valore della proprietà ricercaClassificazioniResult.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfClasseDocumento }
	 * 
	 */
	public void setRicercaClassificazioniResult(ArrayOfClasseDocumento value) {
		this.ricercaClassificazioniResult = value;
	}

}

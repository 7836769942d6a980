package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al soggetto terzo intermediario o emittente la fattura
 * 
 * 
 * <p>
 * Classe Java di TerzoIntermediarioSoggettoEmittenteType complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="TerzoIntermediarioSoggettoEmittenteType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DatiAnagrafici" type="{http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v1.2}DatiAnagraficiTerzoIntermediarioType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TerzoIntermediarioSoggettoEmittenteType", propOrder = {
		"datiAnagrafici"
})
public class TerzoIntermediarioSoggettoEmittenteType {

	// The element is marked required, yet the setter accepts null. Callers must set it before
	// marshalling if the output has to satisfy the schema.
	@XmlElement(name = "DatiAnagrafici", required = true)
	protected DatiAnagraficiTerzoIntermediarioType datiAnagrafici;

	/**
	 * Recupera il valore della proprietÃ  datiAnagrafici.
	 * 
	 * Dati anagrafici relativi al soggetto terzo intermediario o emittente la
	 * fattura
	 * 
	 * @return possible object is {@link DatiAnagraficiTerzoIntermediarioType }
	 * 
	 */
	public DatiAnagraficiTerzoIntermediarioType getDatiAnagrafici() {
		return datiAnagrafici;
	}

	/**
	 * Imposta il valore della proprietÃ  datiAnagrafici.
	 * 
	 */
	public void setDatiAnagrafici(DatiAnagraficiTerzoIntermediarioType value) {
		// The reference is stored as given, so later changes to the passed object show up here.
		this.datiAnagrafici = value;
	}

}

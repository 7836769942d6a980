package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Premi_Risultato_Type complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 *
 * <pre>
 * &lt;complexType name="Premi_Risultato_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.telrelio.gov.it/specifichetecniche/730}Premi_Risultato_Modulo_Type"&gt;
 *       &lt;choice&gt;
 *         &lt;element name="TassazOrdinaria" type="{http://www.telrelio.gov.it/specifichetecniche/730}Flag_Type"/&gt;
 *         &lt;element name="TassazSostitutiva" type="{http://www.telrelio.gov.it/specifichetecniche/730}Flag_Type"/&gt;
 *         &lt;element name="AssenzaRequisiti" type="{http://www.telrelio.gov.it/specifichetecniche/730}Flag_Type"/&gt;
 *       &lt;/choice&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Premi_Risultato_Type", propOrder = { "tassazOrdinaria", "tassazSostitutiva", "assenzaRequisiti" })
public class PremiRisultatoType extends PremiRisultatoModuloType {

	// The schema makes these three elements a choice, so only one of them may appear. The setters
	// do not clear the others: callers must set exactly one and leave the other two null, and
	// nothing here enforces that.
	@XmlElement(name = "TassazOrdinaria")
	protected Byte tassazOrdinaria;
	// Byte wrappers let null stand for an absent element; a primitive byte would always be
	// written. Flag values are not range-checked here.
	@XmlElement(name = "TassazSostitutiva")
	protected Byte tassazSostitutiva;
	// This propOrder lists only the three fields declared here. The inherited elements come first
	// in the XML.
	@XmlElement(name = "AssenzaRequisiti")
	protected Byte assenzaRequisiti;

	/**
	 * Recupera il valore della proprietà tassazOrdinaria.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getTassazOrdinaria() {
		return tassazOrdinaria;
	}

	/**
	 * Imposta il valore della proprietà tassazOrdinaria.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setTassazOrdinaria(Byte value) {
		this.tassazOrdinaria = value;
	}

	/**
	 * Recupera il valore della proprietà tassazSostitutiva.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getTassazSostitutiva() {
		return tassazSostitutiva;
	}

	/**
	 * Imposta il valore della proprietà tassazSostitutiva.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setTassazSostitutiva(Byte value) {
		this.tassazSostitutiva = value;
	}

	/**
	 * Recupera il valore della proprietà assenzaRequisiti.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getAssenzaRequisiti() {
		return assenzaRequisiti;
	}

	/**
	 * Imposta il valore della proprietà assenzaRequisiti.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setAssenzaRequisiti(Byte value) {
		this.assenzaRequisiti = value;
	}

}

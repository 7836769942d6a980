package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO RECORD SEZIONE "CREDITI DI IMPOSTA"
 * 
 * <p>
 * Classe Java per Crediti_Imposta_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Type", propOrder = { "primoModulo", "modulo" })
public class CreditiImpostaType {
	// Marked required for the schema. Unmarshalling does not reject a missing element by default,
	// so this may still be null.
	@XmlElement(name = "PrimoModulo", required = true)
	protected PrimoModuloCreditiImpostaType primoModulo;
	// Optional repeated element. It stays null until first accessed through getModulo.
	@XmlElement(name = "Modulo")
	protected List<ModuloCreditiImpostaType> modulo;

	/**
	 * Recupera il valore della proprietà primoModulo.
	 * 
	 * @return possible object is {@link PrimoModuloCreditiImpostaType }
	 * 
	 */
	public PrimoModuloCreditiImpostaType getPrimoModulo() {
		return primoModulo;
	}

	/**
	 * Definisce il valore della proprietà primoModulo.
	 * 
	 * @param value allowed object is {@link PrimoModuloCreditiImpostaType }
	 * 
	 */
	public void setPrimoModulo(PrimoModuloCreditiImpostaType value) {
		this.primoModulo = value;
	}

	/**
	 * Gets the value of the modulo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the modulo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getModulo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ModuloCreditiImpostaType }
	 * 
	 * 
	 */
	public List<ModuloCreditiImpostaType> getModulo() {
		// Lazy creation means callers never receive null, even when no Modulo element was present.
		if (modulo == null) {
			// The list is live and is owned by this object. Additions are marshalled in insertion
			// order.
			modulo = new ArrayList<ModuloCreditiImpostaType>();
		}
		return this.modulo;
	}

}

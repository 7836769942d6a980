package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Annotazioni_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Annotazioni_Type", propOrder = { "annotazione" })
public class ModuloAnnotazioniType {

	// Required, meaning at least one Annotazione is expected, but an empty list still marshals
	// with no Annotazione elements and so breaks that rule.
	@XmlElement(name = "Annotazione", required = true)
	protected List<AnnotazioneType> annotazione;

	/**
	 * Gets the value of the annotazione property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the annotazione property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAnnotazione().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AnnotazioneType }
	 * 
	 * 
	 */
	public List<AnnotazioneType> getAnnotazione() {
		// Created lazily, so the getter never returns null and callers add to the returned list
		// directly.
		if (annotazione == null) {
			annotazione = new ArrayList<AnnotazioneType>();
		}
		return this.annotazione;
	}

}

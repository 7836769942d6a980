package it.gov.telrelio.specifichetecniche.sco.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Validazione_Xsd_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Validazione_Xsd_Type", propOrder = { "diagnosticoXsd" })
@XmlSeeAlso({ it.gov.telrelio.specifichetecniche.sco.common.EsitoDocXsdType.class })
public class ValidazioneXsdType {

	// The element repeats once per list entry in document order. An empty list writes no
	// DiagnosticoXsd element despite required = true.
	@XmlElement(name = "DiagnosticoXsd", required = true)
	protected List<DiagnosticoXsdType> diagnosticoXsd;

	/**
	 * Gets the value of the diagnosticoXsd property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is no <CODE>set</CODE> method for
	 * the diagnosticoXsd property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDiagnosticoXsd().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type are allowed in the list
	 * {@link DiagnosticoXsdType }
	 * 
	 * 
	 *
	 */
	public List<DiagnosticoXsdType> getDiagnosticoXsd() {
		// The list is created lazily, so this getter never returns null. A caller that reads the
		// field directly, including a subclass such as EsitoDocXsdType, may still see null.
		if (diagnosticoXsd == null) {
			diagnosticoXsd = new ArrayList<DiagnosticoXsdType>();
		}
		// The caller receives the live list, so any changes the caller makes are visible through
		// this object. The returned list is not a copy.
		return this.diagnosticoXsd;
	}

}

package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access mapping; the group list precedes the section title in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sezioneIndicatoriElementariAnomaliaOutputBean", propOrder = { "elencoGruppiIndicatori",
		"titoloSezione" })
public class SezioneIndicatoriElementariAnomaliaOutputBean {

	// Null groups survive a round trip as nil elements, so readers must check each item.
	@XmlElement(nillable = true)
	protected List<GruppoIndicatoriAnomaliaOutputBean> elencoGruppiIndicatori;
	protected String titoloSezione;

	/**
	 * Gets the value of the elencoGruppiIndicatori property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the elencoGruppiIndicatori property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getElencoGruppiIndicatori().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GruppoIndicatoriAnomaliaOutputBean }
	 * 
	 * 
	 */
	public List<GruppoIndicatoriAnomaliaOutputBean> getElencoGruppiIndicatori() {
		// Lazy initialisation means an absent element and an empty list are indistinguishable to
		// callers.
		if (elencoGruppiIndicatori == null) {
			elencoGruppiIndicatori = new ArrayList<GruppoIndicatoriAnomaliaOutputBean>();
		}
		return this.elencoGruppiIndicatori;
	}

	/**
	 * Gets the value of the titoloSezione property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTitoloSezione() {
		return titoloSezione;
	}

	/**
	 * Sets the value of the titoloSezione property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTitoloSezione(String value) {
		this.titoloSezione = value;
	}

}

package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is variables first, then the section title.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sezioneProspettoEconomicoOutputBean", propOrder = { "listaVariabili", "titoloSezione" })
public class SezioneProspettoEconomicoOutputBean {

	// Allows null variables in the list, written as nil elements.
	@XmlElement(nillable = true)
	protected List<VariabileProspettoEconomicoOutputBean> listaVariabili;
	protected String titoloSezione;

	/**
	 * Gets the value of the listaVariabili property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the listaVariabili property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getListaVariabili().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VariabileProspettoEconomicoOutputBean }
	 * 
	 * 
	 */
	public List<VariabileProspettoEconomicoOutputBean> getListaVariabili() {
		// Returns a live, never-null list; additions are marshalled directly.
		if (listaVariabili == null) {
			listaVariabili = new ArrayList<VariabileProspettoEconomicoOutputBean>();
		}
		return this.listaVariabili;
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

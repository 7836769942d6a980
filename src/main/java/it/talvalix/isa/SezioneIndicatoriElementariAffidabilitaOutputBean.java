package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access mapping; propOrder lists the indicator list before the section title.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sezioneIndicatoriElementariAffidabilitaOutputBean", propOrder = { "listaIndicatoriAffidabilita",
		"titoloSezione" })
public class SezioneIndicatoriElementariAffidabilitaOutputBean {

	// Entries may be null and are serialised as nil elements rather than skipped.
	@XmlElement(nillable = true)
	protected List<IndicatoreAffidabilitaOutputBean> listaIndicatoriAffidabilita;
	protected String titoloSezione;

	/**
	 * Gets the value of the listaIndicatoriAffidabilita property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the listaIndicatoriAffidabilita property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getListaIndicatoriAffidabilita().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link IndicatoreAffidabilitaOutputBean }
	 * 
	 * 
	 */
	public List<IndicatoreAffidabilitaOutputBean> getListaIndicatoriAffidabilita() {
		// Never returns null; the same list instance is returned on every call after the first.
		if (listaIndicatoriAffidabilita == null) {
			listaIndicatoriAffidabilita = new ArrayList<IndicatoreAffidabilitaOutputBean>();
		}
		return this.listaIndicatoriAffidabilita;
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

package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is fixed by propOrder; adding a field requires listing it there or JAXB rejects
 * the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroProspettoEconomicoOutputBean", propOrder = { "elencoSezioni", "tipoReddito", "titoloQuadro" })
public class QuadroProspettoEconomicoOutputBean {

	// Null entries are kept as nil elements, so consumers iterating the list must handle null
	// items.
	@XmlElement(nillable = true)
	protected List<SezioneProspettoEconomicoOutputBean> elencoSezioni;
	// Boxed Integer so an absent element stays null instead of defaulting to zero.
	protected Integer tipoReddito;
	protected String titoloQuadro;

	/**
	 * Gets the value of the elencoSezioni property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the elencoSezioni property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getElencoSezioni().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SezioneProspettoEconomicoOutputBean }
	 * 
	 * 
	 */
	public List<SezioneProspettoEconomicoOutputBean> getElencoSezioni() {
		// Lazy creation keeps the getter non-null; there is no setter, so the returned list is the
		// only way to fill it.
		if (elencoSezioni == null) {
			elencoSezioni = new ArrayList<SezioneProspettoEconomicoOutputBean>();
		}
		return this.elencoSezioni;
	}

	/**
	 * Gets the value of the tipoReddito property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Sets the value of the tipoReddito property.
	 * 
	 * @param value allowed object is {@link Integer }
	 */
	public void setTipoReddito(Integer value) {
		this.tipoReddito = value;
	}

	/**
	 * Gets the value of the titoloQuadro property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTitoloQuadro() {
		return titoloQuadro;
	}

	/**
	 * Sets the value of the titoloQuadro property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTitoloQuadro(String value) {
		this.titoloQuadro = value;
	}

}

package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TGruppo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGruppo", propOrder = { "riga", "sottoGruppo" })
public class TGruppo {

	// Both lists are optional and may be empty; riga is written before sottoGruppo, as propOrder
	// states.
	protected List<TRiga> riga;
	protected List<TSottoGruppo> sottoGruppo;
	// descrizione is an XML attribute, not a child element, so it is written on the TGruppo start
	// tag.
	@XmlAttribute(name = "descrizione")
	protected String descrizione;

	/**
	 * Gets the value of the riga property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the riga property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRiga().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TRiga }
	 * 
	 * 
	 */
	public List<TRiga> getRiga() {
		// Created on first access so callers can add to it directly; the getter never returns
		// null.
		if (riga == null) {
			riga = new ArrayList<TRiga>();
		}
		return this.riga;
	}

	/**
	 * Gets the value of the sottoGruppo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the sottoGruppo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSottoGruppo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TSottoGruppo }
	 * 
	 * 
	 */
	public List<TSottoGruppo> getSottoGruppo() {
		// Same lazy creation as for riga; an empty list produces no sottoGruppo elements.
		if (sottoGruppo == null) {
			sottoGruppo = new ArrayList<TSottoGruppo>();
		}
		return this.sottoGruppo;
	}

	/**
	 * Gets the value of the descrizione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Sets the value of the descrizione property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescrizione(String value) {
		this.descrizione = value;
	}

}

package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Its own elements follow the inherited ones, in the order nome then segnalazioneIndicatore.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileProspettoEconomicoOutputBean", propOrder = { "nome", "segnalazioneIndicatore" })
public class VariabileProspettoEconomicoOutputBean extends VariabileOutputBean {

	protected String nome;
	// Nil string entries are kept as null items in the list.
	@XmlElement(nillable = true)
	protected List<String> segnalazioneIndicatore;

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Gets the value of the segnalazioneIndicatore property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the segnalazioneIndicatore property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSegnalazioneIndicatore().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getSegnalazioneIndicatore() {
		// Never returns null; an absent element yields an empty list.
		if (segnalazioneIndicatore == null) {
			segnalazioneIndicatore = new ArrayList<String>();
		}
		return this.segnalazioneIndicatore;
	}

}

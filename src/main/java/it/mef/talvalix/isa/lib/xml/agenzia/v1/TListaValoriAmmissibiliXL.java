package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TListaValoriAmmissibiliXL complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TListaValoriAmmissibiliXL", propOrder = { "nome", "valoriAmmissibiliStringa" })
public class TListaValoriAmmissibiliXL {

	// nome and valoriAmmissibiliStringa are both required, and they are written in that order.
	@XmlElement(required = true)
	protected String nome;
	@XmlElement(required = true)
	protected TValoriAmmissibiliStringa valoriAmmissibiliStringa;

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Gets the value of the valoriAmmissibiliStringa property.
	 * 
	 * @return possible object is {@link TValoriAmmissibiliStringa }
	 * 
	 */
	public TValoriAmmissibiliStringa getValoriAmmissibiliStringa() {
		return valoriAmmissibiliStringa;
	}

	/**
	 * Sets the value of the valoriAmmissibiliStringa property.
	 * 
	 * @param value
	 *            allowed object is {@link TValoriAmmissibiliStringa }
	 * 
	 */
	public void setValoriAmmissibiliStringa(TValoriAmmissibiliStringa value) {
		this.valoriAmmissibiliStringa = value;
	}

}

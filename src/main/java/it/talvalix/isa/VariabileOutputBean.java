package it.talvalix.isa;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso registers the subclasses so the context can bind them where this base type is
 * declared, using xsi:type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileOutputBean", propOrder = { "codice", "valore", "valoreFormattato" })
@XmlSeeAlso({ ProbabilitaAssegnazioneMobOutputBean.class, VariabileDettaglioIndicatoreOutputBean.class,
		VariabileProspettoEconomicoOutputBean.class })
public class VariabileOutputBean {

	protected String codice;
	// BigDecimal keeps the exact decimal value from the XML, with no binary rounding.
	protected BigDecimal valore;
	// Kept separately from valore, so the two are not derived from each other here.
	protected String valoreFormattato;

	/**
	 * Gets the value of the codice property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * Sets the value of the codice property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setCodice(String value) {
		this.codice = value;
	}

	/**
	 * Gets the value of the valore property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 */
	public BigDecimal getValore() {
		return valore;
	}

	/**
	 * Sets the value of the valore property.
	 * 
	 * @param value allowed object is {@link BigDecimal }
	 */
	public void setValore(BigDecimal value) {
		this.valore = value;
	}

	/**
	 * Gets the value of the valoreFormattato property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getValoreFormattato() {
		return valoreFormattato;
	}

	/**
	 * Sets the value of the valoreFormattato property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setValoreFormattato(String value) {
		this.valoreFormattato = value;
	}

}

package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The two elements here are written after all elements inherited from ModuloFamiliariType, in the
 * order given by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Familiari_Type", propOrder = { "percUlteriore", "figliAffidoPread" })
public class PrimoModuloFamiliariType extends ModuloFamiliariType {

	// Kept as text, so values such as percentages are not parsed or range-checked here.
	@XmlElement(name = "PercUlteriore")
	protected String percUlteriore;
	// Raw String; the reader must interpret its content.
	@XmlElement(name = "FigliAffidoPread")
	protected String figliAffidoPread;

	/**
	 * Recupera il valore della proprietÃ  percUlteriore.
	 * 
	 */
	public String getPercUlteriore() {
		return percUlteriore;
	}

	/**
	 * Imposta il valore della proprietÃ  percUlteriore.
	 * 
	 */
	public void setPercUlteriore(String value) {
		this.percUlteriore = value;
	}

	/**
	 * Recupera il valore della proprietÃ  figliAffidoPread.
	 * 
	 */
	public String getFigliAffidoPread() {
		return figliAffidoPread;
	}

	/**
	 * Imposta il valore della proprietÃ  figliAffidoPread.
	 * 
	 */
	public void setFigliAffidoPread(String value) {
		this.figliAffidoPread = value;
	}

}

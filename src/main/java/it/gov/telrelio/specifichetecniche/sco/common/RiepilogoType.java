package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Riepilogo_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Riepilogo_Type", propOrder = { "docElaborati", "docCorretti", "docScartati", "docNoRisp", "docConfermati", "docSegnalati" })
public class RiepilogoType {

	// All six counters are primitive ints, so each element is always written, with 0 when unset.
	// An absent element reads back as 0 and is indistinguishable from an explicit zero. Nothing
	// here checks that the counts add up to DocElaborati.
	@XmlElement(name = "DocElaborati")
	protected int docElaborati;
	@XmlElement(name = "DocCorretti")
	protected int docCorretti;
	@XmlElement(name = "DocScartati")
	protected int docScartati;
	@XmlElement(name = "DocNoRisp")
	protected int docNoRisp;
	@XmlElement(name = "DocConfermati")
	protected int docConfermati;
	@XmlElement(name = "DocSegnalati")
	protected int docSegnalati;

	/**
	 * Gets the value of the docElaborati property.
	 * 
	 */
	public int getDocElaborati() {
		return docElaborati;
	}

	/**
	 * Sets the value of the docElaborati property.
	 * 
	 */
	public void setDocElaborati(int value) {
		this.docElaborati = value;
	}

	/**
	 * Gets the value of the docCorretti property.
	 * 
	 */
	public int getDocCorretti() {
		return docCorretti;
	}

	/**
	 * Sets the value of the docCorretti property.
	 * 
	 */
	public void setDocCorretti(int value) {
		this.docCorretti = value;
	}

	/**
	 * Gets the value of the docScartati property.
	 * 
	 */
	public int getDocScartati() {
		return docScartati;
	}

	/**
	 * Sets the value of the docScartati property.
	 * 
	 */
	public void setDocScartati(int value) {
		this.docScartati = value;
	}

	/**
	 * Gets the value of the docNoRisp property.
	 * 
	 */
	public int getDocNoRisp() {
		return docNoRisp;
	}

	/**
	 * Sets the value of the docNoRisp property.
	 * 
	 */
	public void setDocNoRisp(int value) {
		this.docNoRisp = value;
	}

	/**
	 * Gets the value of the docConfermati property.
	 * 
	 */
	public int getDocConfermati() {
		return docConfermati;
	}

	/**
	 * Sets the value of the docConfermati property.
	 * 
	 */
	public void setDocConfermati(int value) {
		this.docConfermati = value;
	}

	/**
	 * Gets the value of the docSegnalati property.
	 * 
	 */
	public int getDocSegnalati() {
		return docSegnalati;
	}

	/**
	 * Sets the value of the docSegnalati property.
	 * 
	 */
	public void setDocSegnalati(int value) {
		this.docSegnalati = value;
	}

}

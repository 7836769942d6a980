package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Altri componenti rilevanti ai fini ISA
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ulteriori_Comp_Pos_ISA_Type", propOrder = {
	"maggioriRicavi",
	"maggioriCompensi"
})
public class UlterioriCompPosISAType {

	/**
	 * Insussistenze passive e sopravvenienze attive reddituali (ad esempio per prescrizione, remissione del debito, etc.),  plusvalenze su cessioni di beni strumentali e altro
	 *
	 */
	@XmlElement(name = "MaggioriRicavi")
	protected String maggioriRicavi;
	/**
	* Totale degli ulteriori componenti positivi (C) compresi nei compensi
	*/
	@XmlElement(name = "MaggioriCompensi")
	protected String maggioriCompensi;

	// Both values are Strings and neither is parsed. An unset field is omitted from the XML rather
	// than written as zero.
	public String getMaggioriRicavi() {
		return maggioriRicavi;
	}

	// The value goes into MaggioriRicavi exactly as passed. Its number format, sign and decimal
	// separator must already be what the schema expects.
	public void setMaggioriRicavi(String maggioriRicavi) {
		this.maggioriRicavi = maggioriRicavi;
	}

	public String getMaggioriCompensi() {
		return maggioriCompensi;
	}

	// MaggioriCompensi is written after MaggioriRicavi, as propOrder fixes.
	public void setMaggioriCompensi(String maggioriCompensi) {
		this.maggioriCompensi = maggioriCompensi;
	}

}

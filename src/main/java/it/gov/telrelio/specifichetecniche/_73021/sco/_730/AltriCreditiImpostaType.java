/*
 * Holds one tax-credit entry, a required Codice plus four optional amount strings, as a JAXB bean
 * for the Altri_Crediti_Imposta_Type element. JAXB fills and reads the protected fields directly,
 * and the getters and setters serve only Java callers.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB ignores the accessors. propOrder fixes the order of child elements on
 * output and must name each field exactly, so renaming a field without updating this list makes
 * JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Crediti_Imposta_Type", propOrder = { "codice", "importo", "residuoAnnoPrec",
		"rataAnnoPrec", "diCuiCompensatoF24" })
public class AltriCreditiImpostaType {

	@XmlElement(name = "Codice", required = true)
	protected String codice;
	@XmlElement(name = "Importo")
	protected String importo;
	@XmlElement(name = "ResiduoAnnoPrec")
	protected String residuoAnnoPrec;
	@XmlElement(name = "RataAnnoPrec")
	protected String rataAnnoPrec;
	@XmlElement(name = "DiCuiCompensatoF24")
	protected String diCuiCompensatoF24;

	public String getCodice() {
		return this.codice;
	}

	public void setCodice(String value) {
		this.codice = value;
	}

	public String getImporto() {
		return this.importo;
	}

	public void setImporto(String value) {
		this.importo = value;
	}

	public String getResiduoAnnoPrec() {
		return this.residuoAnnoPrec;
	}

	public void setResiduoAnnoPrec(String value) {
		this.residuoAnnoPrec = value;
	}

	public String getRataAnnoPrec() {
		return this.rataAnnoPrec;
	}

	public void setRataAnnoPrec(String value) {
		this.rataAnnoPrec = value;
	}

	public String getDiCuiCompensatoF24() {
		return this.diCuiCompensatoF24;
	}

	public void setDiCuiCompensatoF24(String value) {
		this.diCuiCompensatoF24 = value;
	}

}

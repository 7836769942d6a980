/*
 * Holds three optional text amounts in the fixed order ResiduoPrecedenteDichiarazione,
 * CreditoAnno, DiCuiCompensatoF24. It declares its own copies of the two fields of
 * ResiduoCreditoCompensType instead of extending that class, so instances of the two classes
 * cannot be used in place of each other.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Fabbricati_Type", propOrder = {
		"residuoPrecedenteDichiarazione",
		"creditoAnno",
		"diCuiCompensatoF24"
})
public class ResiduoFabbricatiType {

	// Any field left null is simply not written when marshalling.
	@XmlElement(name = "ResiduoPrecedenteDichiarazione")
	protected String residuoPrecedenteDichiarazione;

	@XmlElement(name = "CreditoAnno")
	protected String creditoAnno;

	@XmlElement(name = "DiCuiCompensatoF24")
	protected String diCuiCompensatoF24;

	public String getResiduoPrecedenteDichiarazione() {
		return residuoPrecedenteDichiarazione;
	}

	public void setResiduoPrecedenteDichiarazione(String value) {
		this.residuoPrecedenteDichiarazione = value;
	}

	public String getCreditoAnno() {
		return creditoAnno;
	}

	public void setCreditoAnno(String value) {
		this.creditoAnno = value;
	}

	public String getDiCuiCompensatoF24() {
		return diCuiCompensatoF24;
	}

	public void setDiCuiCompensatoF24(String value) {
		this.diCuiCompensatoF24 = value;
	}

}

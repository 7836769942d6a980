/*
 * Holds two optional text amounts, CreditoAnno followed by DiCuiCompensatoF24. @XmlSeeAlso pulls
 * in the AnnoImposta subclass, so a JAXBContext created for this type also knows that subclass.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Credito_Compens_Type", propOrder = {
		"creditoAnno",
		"diCuiCompensatoF24"
})
@XmlSeeAlso({
		ResiduoCreditoCompensAnnoImpostaType.class
})
public class ResiduoCreditoCompensType {

	@XmlElement(name = "CreditoAnno")
	protected String creditoAnno;

	// Kept as given; no relation to CreditoAnno is checked here.
	@XmlElement(name = "DiCuiCompensatoF24")
	protected String diCuiCompensatoF24;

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

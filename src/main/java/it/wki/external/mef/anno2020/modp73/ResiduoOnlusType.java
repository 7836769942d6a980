/*
 * Binds a pair of optional text amounts, ResiduoAnnoPrec then ResiduoAnno, in that element order.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Onlus_Type", propOrder = {
		"residuoAnnoPrec",
		"residuoAnno"
})
public class ResiduoOnlusType {

	// Both values stay exactly as they were set or read from the XML; nothing here parses or adds
	// them.
	@XmlElement(name = "ResiduoAnnoPrec")
	protected String residuoAnnoPrec;

	@XmlElement(name = "ResiduoAnno")
	protected String residuoAnno;

	public String getResiduoAnnoPrec() {
		return residuoAnnoPrec;
	}

	public void setResiduoAnnoPrec(String value) {
		this.residuoAnnoPrec = value;
	}

	public String getResiduoAnno() {
		return residuoAnno;
	}

	public void setResiduoAnno(String value) {
		this.residuoAnno = value;
	}

}

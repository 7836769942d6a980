/*
 * Wraps a single CreditoSpettante value kept as raw text, so JAXB writes and reads the string
 * unchanged with no numeric parsing.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Credito_Negoziazione_Type", propOrder = {"creditoSpettante"})

public class ModuloCreditoNegoziazioneType {

	// required marks the element as mandatory in the mapping, but the field starts null and the
	// setter still accepts null.
	@XmlElement(name = "CreditoSpettante", required = true)
	protected String creditoSpettante;

	public String getCreditoSpettante() {
		return creditoSpettante;
	}

	public void setCreditoSpettante(String v) {
		this.creditoSpettante = v;
	}
}

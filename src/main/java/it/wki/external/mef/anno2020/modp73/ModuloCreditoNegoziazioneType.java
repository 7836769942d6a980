/*
 * Wraps one CreditoSpettante value as text under a Modulo_Credito_Negoziazione_Type element. The
 * value is neither parsed nor checked here, so any string that is set is written as it stands, and
 * null omits the element.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Credito_Negoziazione_Type", propOrder = {"creditoSpettante"})
public class ModuloCreditoNegoziazioneType {
	
	@XmlElement(name = "CreditoSpettante")
	protected String creditoSpettante;
	
	public String getCreditoSpettante() {
		return creditoSpettante;
	}
	public void setCreditoSpettante(String creditoSpettante) {
		this.creditoSpettante = creditoSpettante;
	}
}

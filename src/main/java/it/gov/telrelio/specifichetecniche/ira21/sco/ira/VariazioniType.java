/*
 * Groups increases and decreases for XML binding: each side is a nested object with its own string
 * total beside it. JAXB writes them as increase, total, decrease, total, following propOrder. The
 * totals are stored on their own and are never computed here from the nested objects.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variazioni_Type", propOrder = {
    "variazioniInAumento",
    "totaleVariazioniInAumento",
    "variazioniInDiminuzione",
    "totaleVariazioniInDiminuzione"
})
public class VariazioniType {

    @XmlElement(name = "VariazioniInAumento")
    protected VarAumArt5Art6Type variazioniInAumento;
    // A caller that changes variazioniInAumento must also update this total itself, because
    // neither setter touches the other field.
    @XmlElement(name = "TotaleVariazioniInAumento")
    protected String totaleVariazioniInAumento;
    @XmlElement(name = "VariazioniInDiminuzione")
    protected VarDimArt5Art6Type variazioniInDiminuzione;
    // Same rule as the increase total: it stays in step with variazioniInDiminuzione only if the
    // caller keeps it so.
    @XmlElement(name = "TotaleVariazioniInDiminuzione")
    protected String totaleVariazioniInDiminuzione;

	public VarAumArt5Art6Type getVariazioniInAumento() {
		return variazioniInAumento;
	}

	public void setVariazioniInAumento(VarAumArt5Art6Type value) {
		this.variazioniInAumento = value;
	}

	public String getTotaleVariazioniInAumento() {
		return totaleVariazioniInAumento;
	}

	public void setTotaleVariazioniInAumento(String value) {
		this.totaleVariazioniInAumento = value;
	}

	public VarDimArt5Art6Type getVariazioniInDiminuzione() {
		return variazioniInDiminuzione;
	}

	public void setVariazioniInDiminuzione(VarDimArt5Art6Type value) {
		this.variazioniInDiminuzione = value;
	}

	public String getTotaleVariazioniInDiminuzione() {
		return totaleVariazioniInDiminuzione;
	}

	public void setTotaleVariazioniInDiminuzione(String value) {
		this.totaleVariazioniInDiminuzione = value;
	}

}

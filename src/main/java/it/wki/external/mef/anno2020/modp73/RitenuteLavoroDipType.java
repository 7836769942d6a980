/*
 * Lists six optional text amounts, from RitIrpef to RitAccAddComAnnoPres, each bound directly to
 * its field. The accessors only store and return values. The XML order comes from propOrder, not
 * from the order of the fields or methods.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ritenute_Lavoro_Dip_Type", propOrder = {
		"ritIrpef",
		"ritRita",
		"ritAddRegionale",
		"ritAccAddComunale",
		"ritSaldoAddComunale",
		"ritAccAddComAnnoPres"
})
public class RitenuteLavoroDipType {

	// Stored as raw text, so the number format is whatever the caller supplies.
	@XmlElement(name = "RitIrpef")
	protected String ritIrpef;

	@XmlElement(name = "RitRita")
	protected String ritRita;

	@XmlElement(name = "RitAddRegionale")
	protected String ritAddRegionale;

	@XmlElement(name = "RitAccAddComunale")
	protected String ritAccAddComunale;

	// Separate from RitAccAddComunale; the class applies no rule between the two.
	@XmlElement(name = "RitSaldoAddComunale")
	protected String ritSaldoAddComunale;

	@XmlElement(name = "RitAccAddComAnnoPres")
	protected String ritAccAddComAnnoPres;

	public String getRitIrpef() {
		return ritIrpef;
	}

	public void setRitIrpef(String value) {
		this.ritIrpef = value;
	}

	public String getRitRita() {
		return ritRita;
	}

	public void setRitRita(String value) {
		this.ritRita = value;
	}

	public String getRitAddRegionale() {
		return ritAddRegionale;
	}

	public void setRitAddRegionale(String value) {
		this.ritAddRegionale = value;
	}

	public String getRitAccAddComunale() {
		return ritAccAddComunale;
	}

	public void setRitAccAddComunale(String value) {
		this.ritAccAddComunale = value;
	}

	public String getRitSaldoAddComunale() {
		return ritSaldoAddComunale;
	}

	public void setRitSaldoAddComunale(String value) {
		this.ritSaldoAddComunale = value;
	}

	public String getRitAccAddComAnnoPres() {
		return ritAccAddComAnnoPres;
	}

	public void setRitAccAddComAnnoPres(String value) {
		this.ritAccAddComAnnoPres = value;
	}

}

/*
 * Binds Ritenute_Acconti_Sospesi_Type as an optional CodiceEvento followed by six optional text
 * amounts, written in propOrder sequence. All seven fields are plain strings whose accessors pass
 * values straight through. JAXB reads and writes the protected fields directly, so the getters and
 * setters serve application code only.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ritenute_Acconti_Sospesi_Type", propOrder = {
		"codiceEvento",
		"irpef",
		"addRegionaleIrpef",
		"addComunaleIrpef",
		"sostitutivaPremi",
		"cedolareSecca",
		"sostitutivaRita"
})
public class RitenuteAccontiSospesiType {

	// Kept as received text; no set of allowed codes is applied here.
	@XmlElement(name = "CodiceEvento")
	protected String codiceEvento;

	// This and the five amounts after it are handled the same way: a null value leaves the element
	// out of the output.
	@XmlElement(name = "Irpef")
	protected String irpef;

	@XmlElement(name = "AddRegionaleIrpef")
	protected String addRegionaleIrpef;

	@XmlElement(name = "AddComunaleIrpef")
	protected String addComunaleIrpef;

	@XmlElement(name = "SostitutivaPremi")
	protected String sostitutivaPremi;

	@XmlElement(name = "CedolareSecca")
	protected String cedolareSecca;

	@XmlElement(name = "SostitutivaRita")
	protected String sostitutivaRita;

	// Returns whatever was last set or unmarshalled, which may be null.
	public String getCodiceEvento() {
		return codiceEvento;
	}

	public void setCodiceEvento(String value) {
		this.codiceEvento = value;
	}

	public String getIrpef() {
		return irpef;
	}

	public void setIrpef(String value) {
		this.irpef = value;
	}

	public String getAddRegionaleIrpef() {
		return addRegionaleIrpef;
	}

	public void setAddRegionaleIrpef(String value) {
		this.addRegionaleIrpef = value;
	}

	public String getAddComunaleIrpef() {
		return addComunaleIrpef;
	}

	public void setAddComunaleIrpef(String value) {
		this.addComunaleIrpef = value;
	}

	public String getSostitutivaPremi() {
		return sostitutivaPremi;
	}

	public void setSostitutivaPremi(String value) {
		this.sostitutivaPremi = value;
	}

	public String getCedolareSecca() {
		return cedolareSecca;
	}

	public void setCedolareSecca(String value) {
		this.cedolareSecca = value;
	}

	public String getSostitutivaRita() {
		return sostitutivaRita;
	}

	public void setSostitutivaRita(String value) {
		this.sostitutivaRita = value;
	}

}

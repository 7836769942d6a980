/*
 * Carries a repeated Rettifica element list that JAXB fills by field on unmarshal and writes in
 * list order on marshal.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Dati_Rettificati_Type", propOrder = {"rettifica"})
public class ModuloDatiRettificatiType {

	@XmlElement(name = "Rettifica", required = true)
	protected List<RettificaType> rettifica;

	// There is no setter: callers add to the list returned here, which is created empty on the
	// first call and shared with later calls.
	public List<RettificaType> getRettifica() {
		if (this.rettifica == null) {
			this.rettifica = new ArrayList<>();
		}
		return this.rettifica;
	}
}

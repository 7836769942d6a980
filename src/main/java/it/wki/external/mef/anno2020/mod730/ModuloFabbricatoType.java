/*
 * Binds one module of building data: a repeated FabbricatoOrd list followed by at most one
 * FabbricatoAgev, in that XML order.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Fabbricato_Type", propOrder = {"fabbricatoOrd", "fabbricatoAgev"})
public class ModuloFabbricatoType {

	@XmlElement(name = "FabbricatoOrd")
	protected List<FabbricatoOrdType> fabbricatoOrd;
	@XmlElement(name = "FabbricatoAgev")
	protected FabbricatoAgevType fabbricatoAgev;

	// Creates the list lazily, so this never returns null; since there is no setter, changes made
	// to the returned list are what get marshalled.
	public List<FabbricatoOrdType> getFabbricatoOrd() {
		if (this.fabbricatoOrd == null) {
			this.fabbricatoOrd = new ArrayList<>();
		}
		return this.fabbricatoOrd;
	}

	public FabbricatoAgevType getFabbricatoAgev() {
		return fabbricatoAgev;
	}

	public void setFabbricatoAgev(FabbricatoAgevType v) {
		this.fabbricatoAgev = v;
	}
}

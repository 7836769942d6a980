/*
 * Maps a Modulo_Fabbricato_Type element: a repeated FabbricatoOrd sequence followed by one
 * optional FabbricatoAgev. The repeated part is exposed only as a live list, so callers change it
 * through the returned list rather than through a setter.
 */
package it.wki.external.mef.anno2020.modp73;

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
	
	public List<FabbricatoOrdType> getFabbricatoOrd() {
		// The list is created on first access, so the result is never null. An empty list writes
		// no FabbricatoOrd elements.
		if (fabbricatoOrd == null) {
			fabbricatoOrd = new ArrayList<FabbricatoOrdType>();
		}
		return fabbricatoOrd;
	}
	public FabbricatoAgevType getFabbricatoAgev() {
		return fabbricatoAgev;
	}
	public void setFabbricatoAgev(FabbricatoAgevType fabbricatoAgev) {
		this.fabbricatoAgev = fabbricatoAgev;
	}
}

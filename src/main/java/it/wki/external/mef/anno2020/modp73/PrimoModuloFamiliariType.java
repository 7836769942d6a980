/*
 * Maps a first-form family record to and from XML through JAXB, adding two string elements to
 * those inherited from ModuloFamiliariType; the getters and setters store values as given, with no
 * checks.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads the fields directly, so each propOrder entry must match a field
 * name; JAXB writes these two elements after the superclass's own elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Familiari_Type", propOrder = {"percUlteriore", "figliAffidoPread"} )

public class PrimoModuloFamiliariType extends ModuloFamiliariType{

	// A null value is left out of the marshalled XML.
	@XmlElement(name = "PercUlteriore")	  
	protected String percUlteriore;
	
	@XmlElement(name = "FigliAffidoPread")
	protected String figliAffidoPread;

	public String getPercUlteriore() {
		return percUlteriore;
	}

	public void setPercUlteriore(String percUlteriore) {
		this.percUlteriore = percUlteriore;
	}

	public String getFigliAffidoPread() {
		return figliAffidoPread;
	}

	public void setFigliAffidoPread(String figliAffidoPread) {
		this.figliAffidoPread = figliAffidoPread;
	}

}

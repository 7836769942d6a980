/*
 * Maps a Modulo_Altri_Redditi_Type element to two optional child objects, RedditiDiCapitale and
 * RedditiTassazioneSeparata, written in that order. JAXB binds the fields directly, and the
 * accessors only get and set the references, with no copying or validation.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Altri_Redditi_Type", propOrder = {"redditiDiCapitale", "redditiTassazioneSeparata"})
public class ModuloAltriRedditiType {

	@XmlElement(name = "RedditiDiCapitale")
	protected RedditiCapitaleType redditiDiCapitale;
	// Each setter replaces the whole child object, and passing null removes that element from the
	// marshalled output.
	@XmlElement(name = "RedditiTassazioneSeparata")
	protected RedditiTassazioneSeparataType redditiTassazioneSeparata;
	
	public RedditiCapitaleType getRedditiDiCapitale() {
		return redditiDiCapitale;
	}
	public void setRedditiDiCapitale(RedditiCapitaleType redditiDiCapitale) {
		this.redditiDiCapitale = redditiDiCapitale;
	}
	public RedditiTassazioneSeparataType getRedditiTassazioneSeparata() {
		return redditiTassazioneSeparata;
	}
	public void setRedditiTassazioneSeparata(RedditiTassazioneSeparataType redditiTassazioneSeparata) {
		this.redditiTassazioneSeparata = redditiTassazioneSeparata;
	}
}

/*
 * Maps an Oneri_Non_Abbattuti_Type element whose nine children are all plain text values, each an
 * optional element that JAXB binds through its field. No child is parsed or validated here, so
 * amounts travel as the exact strings read or set. Formatting them is left to the code that fills
 * the object. Null fields are dropped when marshalling, and the rest are written in the propOrder
 * sequence.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Oneri_Non_Abbattuti_Type", propOrder = {"detrazSpeseAssPersonale", "detrazErogazBiennaleVenezia", "detrazErogazSpettacolo", "detrazErogazSettoreMusicale", "deduzContributiPaesiSviluppo", "deduzOnlus", "detrazOspedaleGalliera", "interessiMutuiAgrari", "deduzTrust"})
public class OneriNonAbbattutiType {

	@XmlElement(name = "DetrazSpeseAssPersonale")
	protected String detrazSpeseAssPersonale;
	@XmlElement(name = "DetrazErogazBiennaleVenezia")
	protected String detrazErogazBiennaleVenezia;
	@XmlElement(name = "DetrazErogazSpettacolo")
	protected String detrazErogazSpettacolo;
	@XmlElement(name = "DetrazErogazSettoreMusicale")
	protected String detrazErogazSettoreMusicale;
	@XmlElement(name = "DeduzContributiPaesiSviluppo")
	protected String deduzContributiPaesiSviluppo;
	@XmlElement(name = "DeduzOnlus")
	protected String deduzOnlus;
	@XmlElement(name = "DetrazOspedaleGalliera")
	protected String detrazOspedaleGalliera;
	// InteressiMutuiAgrari does not follow the Detraz/Deduz prefix pattern of its neighbours, but
	// it is bound the same way, as an optional text element.
	@XmlElement(name = "InteressiMutuiAgrari")
	protected String interessiMutuiAgrari;
	@XmlElement(name = "DeduzTrust")
	protected String deduzTrust;
	
	// Getters return the stored reference or null, with no default value, so callers must handle
	// an element that was absent from the input.
	public String getDetrazSpeseAssPersonale() {
		return detrazSpeseAssPersonale;
	}
	public void setDetrazSpeseAssPersonale(String detrazSpeseAssPersonale) {
		this.detrazSpeseAssPersonale = detrazSpeseAssPersonale;
	}
	public String getDetrazErogazBiennaleVenezia() {
		return detrazErogazBiennaleVenezia;
	}
	public void setDetrazErogazBiennaleVenezia(String detrazErogazBiennaleVenezia) {
		this.detrazErogazBiennaleVenezia = detrazErogazBiennaleVenezia;
	}
	public String getDetrazErogazSpettacolo() {
		return detrazErogazSpettacolo;
	}
	public void setDetrazErogazSpettacolo(String detrazErogazSpettacolo) {
		this.detrazErogazSpettacolo = detrazErogazSpettacolo;
	}
	public String getDetrazErogazSettoreMusicale() {
		return detrazErogazSettoreMusicale;
	}
	public void setDetrazErogazSettoreMusicale(String detrazErogazSettoreMusicale) {
		this.detrazErogazSettoreMusicale = detrazErogazSettoreMusicale;
	}
	public String getDeduzContributiPaesiSviluppo() {
		return deduzContributiPaesiSviluppo;
	}
	public void setDeduzContributiPaesiSviluppo(String deduzContributiPaesiSviluppo) {
		this.deduzContributiPaesiSviluppo = deduzContributiPaesiSviluppo;
	}
	public String getDeduzOnlus() {
		return deduzOnlus;
	}
	public void setDeduzOnlus(String deduzOnlus) {
		this.deduzOnlus = deduzOnlus;
	}
	public String getDetrazOspedaleGalliera() {
		return detrazOspedaleGalliera;
	}
	public void setDetrazOspedaleGalliera(String detrazOspedaleGalliera) {
		this.detrazOspedaleGalliera = detrazOspedaleGalliera;
	}
	public String getInteressiMutuiAgrari() {
		return interessiMutuiAgrari;
	}
	public void setInteressiMutuiAgrari(String interessiMutuiAgrari) {
		this.interessiMutuiAgrari = interessiMutuiAgrari;
	}
	public String getDeduzTrust() {
		return deduzTrust;
	}
	// Setters overwrite without any check. An empty string is kept and written as an empty
	// element, while null omits the element entirely.
	public void setDeduzTrust(String deduzTrust) {
		this.deduzTrust = deduzTrust;
	} 
}

/*
 * Binds a flat group of nine optional amounts, each kept as raw text and mapped to its own XML
 * element. Nothing here parses or checks the strings, so their format must already be correct
 * before a setter is called, and JAXB writes them out unchanged. Fields left null are omitted from
 * the output. The getters and setters are independent and can be used in any order.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order on output follows this list, not the order in which the fields are declared; each
 * entry must match a field name or JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Oneri_Non_Abbattuti_Type", propOrder = {
		"detrazSpeseAssPersonale",
		"detrazErogazBiennaleVenezia",
		"detrazErogazSpettacolo",
		"detrazErogazSettoreMusicale",
		"deduzContributiPaesiSviluppo",
		"deduzOnlus",
		"detrazOspedaleGalliera",
		"interessiMutuiAgrari",
		"deduzTrust"
})
public class OneriNonAbbattutiType {

	// All nine fields are String, so an empty string is still written as an empty element, while
	// null writes no element.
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
	@XmlElement(name = "InteressiMutuiAgrari")
	protected String interessiMutuiAgrari;
	@XmlElement(name = "DeduzTrust")
	protected String deduzTrust;

	public String getDetrazSpeseAssPersonale() {
		return detrazSpeseAssPersonale;
	}

	// Plain assignment; the same holds for every setter below, none of which trims or validates
	// its argument.
	public void setDetrazSpeseAssPersonale(String v) {
		this.detrazSpeseAssPersonale = v;
	}

	public String getDetrazErogazBiennaleVenezia() {
		return detrazErogazBiennaleVenezia;
	}

	public void setDetrazErogazBiennaleVenezia(String v) {
		this.detrazErogazBiennaleVenezia = v;
	}

	public String getDetrazErogazSpettacolo() {
		return detrazErogazSpettacolo;
	}

	public void setDetrazErogazSpettacolo(String v) {
		this.detrazErogazSpettacolo = v;
	}

	public String getDetrazErogazSettoreMusicale() {
		return detrazErogazSettoreMusicale;
	}

	public void setDetrazErogazSettoreMusicale(String v) {
		this.detrazErogazSettoreMusicale = v;
	}

	public String getDeduzContributiPaesiSviluppo() {
		return deduzContributiPaesiSviluppo;
	}

	public void setDeduzContributiPaesiSviluppo(String v) {
		this.deduzContributiPaesiSviluppo = v;
	}

	public String getDeduzOnlus() {
		return deduzOnlus;
	}

	public void setDeduzOnlus(String v) {
		this.deduzOnlus = v;
	}

	public String getDetrazOspedaleGalliera() {
		return detrazOspedaleGalliera;
	}

	public void setDetrazOspedaleGalliera(String v) {
		this.detrazOspedaleGalliera = v;
	}

	public String getInteressiMutuiAgrari() {
		return interessiMutuiAgrari;
	}

	public void setInteressiMutuiAgrari(String v) {
		this.interessiMutuiAgrari = v;
	}

	public String getDeduzTrust() {
		return deduzTrust;
	}

	public void setDeduzTrust(String v) {
		this.deduzTrust = v;
	}
}

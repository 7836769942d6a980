/*
 * Maps one group of decreases to fields for JAXB binding: two string amounts and a repeatable list
 * of AltreVariazioniDiminuzioneICType entries, written in propOrder sequence. It holds no logic
 * beyond storing and returning values.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variazioni_Diminuzione_Art5_Type", propOrder = {
    "utilizzoFondi",
    "altreVariazioniDiminuzione",
    "totaleAltreVariazioniDiminuzione"
})
@XmlSeeAlso({VarDimArt5Art6Type.class})
public class VariazioniDiminuzioneArt5Type {

    @XmlElement(name = "UtilizzoFondi")
    protected String utilizzoFondi;
    @XmlElement(name = "AltreVariazioniDiminuzione")
    protected List<AltreVariazioniDiminuzioneICType> altreVariazioniDiminuzione;
    @XmlElement(name = "TotaleAltreVariazioniDiminuzione")
    protected String totaleAltreVariazioniDiminuzione;

    public String getUtilizzoFondi() {
		return utilizzoFondi;
	}

	public void setUtilizzoFondi(String value) {
		this.utilizzoFondi = value;
	}

	// Creates an empty list on first call and returns the live list, not a copy, so callers add
	// entries through it. There is no setter, and JAXB fills this same field directly when reading
	// because access is by field.
	public List<AltreVariazioniDiminuzioneICType> getAltreVariazioniDiminuzione() {
		if (altreVariazioniDiminuzione == null) {
			altreVariazioniDiminuzione = new ArrayList<AltreVariazioniDiminuzioneICType>();
        }
        return this.altreVariazioniDiminuzione;
    }

	public String getTotaleAltreVariazioniDiminuzione() {
		return totaleAltreVariazioniDiminuzione;
	}

	public void setTotaleAltreVariazioniDiminuzione(String value) {
		this.totaleAltreVariazioniDiminuzione = value;
	}

}

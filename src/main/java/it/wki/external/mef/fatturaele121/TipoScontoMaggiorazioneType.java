/*
 * Two constants, SC and MG, whose names are the XML text; conversion goes through name() one way
 * and valueOf() the other.
 */
package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento Tipo Sconto/Maggiorazione
 * 
 */
@XmlType(name = "TipoScontoMaggiorazioneType")
@XmlEnum
public enum TipoScontoMaggiorazioneType {

	SC, MG;

	public final String value() {
		return name();
	}

	public static TipoScontoMaggiorazioneType fromValue(String v) {
		return valueOf(v);
	}

}

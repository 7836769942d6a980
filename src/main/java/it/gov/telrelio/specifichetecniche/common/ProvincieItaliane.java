/*
 * Binds the XML enumeration ProvincieItaliane to one constant per allowed code; value returns the
 * constant name and fromValue looks it up with valueOf.
 */
package it.gov.telrelio.specifichetecniche.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieItaliane")
@XmlEnum
public enum ProvincieItaliane {

	AG, AL, AN, AO, AP, AQ, AR, AT, AV, BA, BG, BI, BL, BN, BO, BR, BS, BT, BZ, CA, CB, CE, CH, CI, CL, CN, CO, CR, CS, CT, CZ, EN, FC, FE, FG, FI, FM, FR, GE, GO, GR, IM, IS, KR, LC, LE, LI, LO, LT, LU, MB, MC, ME, MI, MN, MO, MS, MT, NA, NO, NU, OG, OR, OT, PA, PC, PD, PE, PG, PI, PN, PO, PR, PT, PU, PV, PZ, RA, RC, RE, RG, RI, RM, RN, RO, SA, SI, SO, SP, SR, SS, SV, TA, TE, TN, TO, TP, TR, TS, TV, UD, VA, VB, VC, VE, VI, VR, VS, VT, VV;

	public String value() {
		return name();
	}

	/**
	 * Matching is exact and case-sensitive, so "mi" or " MI" throws IllegalArgumentException and
	 * null throws NullPointerException.
	 */
	public static ProvincieItaliane fromValue(String v) {
		return valueOf(v);
	}

}

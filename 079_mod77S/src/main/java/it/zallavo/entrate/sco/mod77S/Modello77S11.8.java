package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class Modello77S11 extends Modello77011 {

	private String cfDip = "";
	boolean isTitoloGHL = false;
	boolean isDataNoMin2010 = false;

	private boolean isCodiceAnnotazioni(String codAnn) {
		final String[] codiciAnnotazioni = {
				"AA", "AB",
				"AE", "AF", "AG", "AH", "AI", "AJ", "AK", "AL",
				"AM", "AN", "AO", "AP", "AR", "AS", "AT", "AU", "AV", "AW",
				"AZ", "BA", "BB", "BC", "BG", "BH", "BI", "BL", "BN", "BO",
				"BP", "BR", "BS", "BT", "BU", "BV", "BW", "BX", "BY", "ZZ"};
		for (int i = 0; i < codiciAnnotazioni.length; i++) {
			if (codAnn.equals(codiciAnnotazioni[i])) {
				return true;
			}
		}
		return false;
	}

	private int liquidaDBTfrAl31_12_2000(String quadro, String riga, String modulo) {
		int rc = 0;
		if ((dich.esisteCampo(quadro, riga, "A66", modulo) ||
				dich.esisteCampo(quadro, riga, "B66", modulo))
				== false)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
					quadro + riga + "A66" + modulo, "", "", "",
					cfDip);
		// periods are compared in months (years * 12 + months)
		long mesiComm = L(quadro + riga + "B66" + modulo);
		long anniComm = L(quadro + riga + "A66" + modulo);
		long mesiConv = L(quadro + riga + "B67" + modulo);
		long anniConv = L(quadro + riga + "A67" + modulo);
		long periodoComm = mesiComm + anniComm * 12;
		long periodoConv = mesiConv + anniConv * 12;
		if ((periodoComm != 0) && (periodoConv >= periodoComm))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280",
					quadro + riga + "A67" + modulo, periodoConv, "", "",
					cfDip);
		// the partial period and field 169 must be both present or both absent
		if ((dich.esisteCampo(quadro, riga, "A68", modulo) ||
				dich.esisteCampo(quadro, riga, "B68", modulo)) !=
				dich.esisteCampo(quadro, riga, "169", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6161",
					quadro + riga + "A68" + modulo, "", "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "A68", modulo) ||
				dich.esisteCampo(quadro, riga, "B68", modulo)) {
			long mesiParz = L(quadro + riga + "B68" + modulo);
			long anniParz = L(quadro + riga + "A68" + modulo);
			long periodoParz = mesiParz + anniParz * 12;
			if (periodoParz > periodoComm)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6300",
						quadro + riga + "A68" + modulo, periodoParz, "", "",
						cfDip);
		}
		long somma = L(quadro + riga + "171" + modulo) +
				L(quadro + riga + "173" + modulo) +
				L(quadro + riga + "175" + modulo);
		long tfrMaturato = L(quadro + riga + "170" + modulo);
		if (tfrMaturato < somma)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6354",
					quadro + riga + "170" + modulo, S(quadro + riga + "170" + modulo), somma, "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "172", modulo) && (dich.esisteCampo(quadro, riga, "171", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
					quadro + riga + "172" + modulo, S(quadro + riga + "172" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro, riga, "172", modulo) == false) && dich.esisteCampo(quadro, riga, "171", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "172" + modulo, S(quadro + riga + "172" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "172", modulo) && dich.esisteCampo(quadro, riga, "192", modulo) &&
				(S(quadro + riga + "172" + modulo).equals(S(quadro + riga + "192" + modulo)) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6508",
					quadro + riga + "172" + modulo, S(quadro + riga + "172" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "173", modulo) && isDataNoMin2010)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
					quadro + riga + "173" + modulo, S(quadro + riga + "173" + modulo), "", "",
					cfDip);
		if (L(quadro + riga + "174" + modulo) > 2009)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",
					quadro + riga + "174" + modulo, S(quadro + riga + "174" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "174", modulo) && (dich.esisteCampo(quadro, riga, "173", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142",
					quadro + riga + "174" + modulo, S(quadro + riga + "174" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro + riga + "176" + modulo) && (dich.esisteCampo(quadro + riga + "175" + modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6147",
					quadro + riga + "176" + modulo, S(quadro + riga + "176" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro + riga + "175" + modulo) == false) && dich.esisteCampo(quadro + riga + "176" + modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "175" + modulo, S(quadro + riga + "175" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro + riga + "177" + modulo) && (dich.esisteCampo(quadro + riga + "175" + modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6147",
					quadro + riga + "177" + modulo, S(quadro + riga + "177" + modulo), "", "",
					cfDip);
		if (L(quadro + riga + "177" + modulo) > L(quadro + riga + "175" + modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6379",
					quadro + riga + "177" + modulo, S(quadro + riga + "177" + modulo),
					L(quadro + riga + "175" + modulo), "", cfDip);
		if (dich.esisteCampo(quadro, riga, "179", modulo) && (dich.esisteCampo(quadro, riga, "178", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
					quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro, riga, "179", modulo) == false) && dich.esisteCampo(quadro, riga, "178", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "179", modulo)) {
			if (isTitoloGHL)
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6509",
						quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
						cfDip);
			if (S(quadro + riga + "179" + modulo).equals(S(quadro + riga + "197" + modulo)) == false)
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6510",
						quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
						cfDip);
		}
		if (dich.esisteCampo(quadro, riga, "179", modulo) && dich.esisteCampo(quadro, riga, "170", modulo)) {
			if (S(quadro + riga + "179" + modulo).equals("D") ||
					S(quadro + riga + "179" + modulo).equals("E") ||
					S(quadro + riga + "179" + modulo).equals("F"))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6511",
						quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
						cfDip);
		}
		if (dich.esisteCampo(quadro, riga, "180", modulo) && isDataNoMin2010)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
					quadro + riga + "180" + modulo, S(quadro + riga + "180" + modulo), "", "",
					cfDip);
		if (L(quadro + riga + "181" + modulo) > 2009)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",
					quadro + riga + "181" + modulo, S(quadro + riga + "181" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "181", modulo) && (dich.esisteCampo(quadro, riga, "180", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142",
					quadro + riga + "181" + modulo, S(quadro + riga + "181" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "183", modulo) && (dich.esisteCampo(quadro, riga, "182", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
					quadro + riga + "183" + modulo, S(quadro + riga + "183" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro, riga, "183", modulo) == false) && dich.esisteCampo(quadro, riga, "182", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "183" + modulo, S(quadro + riga + "183" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "183", modulo) && dich.esisteCampo(quadro, riga, "201", modulo) &&
				(S(quadro + riga + "183" + modulo).equals(S(quadro + riga + "201" + modulo)) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6512",
					quadro + riga + "183" + modulo, S(quadro + riga + "183" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "184", modulo) && isDataNoMin2010)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
					quadro + riga + "184" + modulo, S(quadro + riga + "184" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "185", modulo)) {
			if (S(quadro + riga + "185" + modulo).equals(codFiscDichiarante))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001",
						quadro + riga + "185" + modulo, S(quadro + riga + "185" + modulo), "", "",
						cfDip);
			if ((dich.esisteCampo(quadro, riga, "178", modulo) == false && dich.esisteCampo(quadro, riga, "180", modulo) == false &&
					dich.esisteCampo(quadro, riga, "182", modulo) == false && dich.esisteCampo(quadro, riga, "184", modulo) == false) ||
					dich.esisteCampo(quadro, riga, "171", modulo) || dich.esisteCampo(quadro, riga, "173", modulo))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6368",
						quadro + riga + "185" + modulo, S(quadro + riga + "185" + modulo), "", "",
						cfDip);
		}
		return rc;
	}

}

package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.mod770.Modello77011;

/**
 * The isTitoloGHL and isPrestazioni flags are package-visible and are read by the checks below but
 * never assigned here. They must be set before these methods run, or they keep their false
 * defaults.
 */
public class Modello77S11 extends Modello77011 {
	private String cfDip = "";
	boolean  isTitoloGHL = false;
	boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
	boolean isPrestazioni31_12_2000 = false;
	boolean isPrestazioni1_1_2007 = false;
	 
	/**
	 * Each Diagnostici.DIA call takes the running count and returns it updated. The method returns
	 * the number of diagnostics raised for this row and section.
	 */
	private int liquidaDBTfrPrestDal1_1_2007(String pagina, String ril, String sez) {
		int nTotDiagn = 0;
		//	IF C20=0 AND D20=0
		if (!dich.esisteCampo(pagina, ril, "C20", sez) && !dich.esisteCampo(pagina, ril, "D20", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6348", pagina + ril + "C20" + sez, "", "", "", cfDip); // e' necessaria l artecipazione ad almeno uno dei fondi
		}

		//	IF 221=0
		if (!dich.esisteCampo(pagina, ril, "221", sez)) {
			// When 221 is missing, 6348 is raised only if neither of the older prestazioni periods
			// applies. For the 2001-2006 period it is raised only when 219 is empty and 223 is
			// present.
			if (!isPrestazioni31_12_2000 && !isPrestazioni1_1_2001_al_31_12_2006) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6348", pagina + ril + "221" + sez, S(pagina + ril + "221" + sez), "", "", cfDip); // va indicato l'importo pensionabile
			}
			// IF 221=0 AND 219=0 AND 223<>0 Prestazioni dal 01/01/2001 al 31/12/2006
			if (isPrestazioni1_1_2001_al_31_12_2006 && !dich.esisteCampo(pagina + ril + "219" + sez) && dich.esisteCampo(pagina + ril + "223" + sez)) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6348", pagina + ril + "221" + sez, S(pagina + ril + "221" + sez), "", "", cfDip); // va indicato l'importo pensionabile
			}
		}
		//	IF 222<>0 AND 221=0
		if (dich.esisteCampo(pagina, ril, "222", sez) && !dich.esisteCampo(pagina, ril, "221", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6144", pagina + ril + "222" + sez, S(pagina + ril + "222" + sez), "", "", cfDip); // non va indicato il reddito pensionabile relativo all anno
		}
		//	IF 222=0 AND 221<>0
		if (!dich.esisteCampo(pagina, ril, "222", sez) && dich.esisteCampo(pagina, ril, "221", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6146", pagina + ril + "222" + sez, S(pagina + ril + "222" + sez), "", "", cfDip); // va indicato il reddito pensionabile relativo all anno
		}
		//	IF 223<>0 AND 219<>0
		if (dich.esisteCampo(pagina, ril, "223", sez) && dich.esisteCampo(pagina, ril, "219", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6388", pagina + ril + "223" + sez, S(pagina + ril + "223" + sez), "", "", cfDip); // va indicato o 223 o 219
		}
		return nTotDiagn;
	}

	private int liquidaDBTfrRiepilogativi(String pagina, String ril, String sez) {
		long i, d3;
		double d, d1, d2;
		int nTotDiagn = 0;
		//	IF 229<>0 AND Titolo_GHL
		if (dich.esisteCampo(pagina, ril, "229", sez) && isTitoloGHL) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6042", pagina + ril + "229" + sez, S(pagina + ril + "229" + sez), "", "", cfDip); // non compilare la sezione 2 per la trattenuta sulle amnistie fiscali
		}

		//	IF 204<>1 AND A31<>0 AND A32<>0
		if (L(pagina + ril + "204" + sez) != 1 && dich.esisteCampo(pagina + ril + "A31" + sez) && dich.esisteCampo(pagina + ril + "A32" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6390", pagina + ril + "A31" + sez, "", "", "", cfDip); // La misura della contribuzione agevolata deve essere stabilita da un unica aliquota
		}

		//	IF B31<>0 AND A31=0
		if (dich.esisteCampo(pagina + ril + "B31" + sez) && !dich.esisteCampo(pagina + ril + "A31" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6391", pagina + ril + "B31" + sez, S(pagina + ril + "B31" + sez), "", "", cfDip); // non indicare l'importo dell'agevolazione
		}

		//	IF B32<>0 AND A32=0
		if (dich.esisteCampo(pagina + ril + "B32" + sez) && !dich.esisteCampo(pagina + ril + "A32" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6391", pagina + ril + "B32" + sez, S(pagina + ril + "B32" + sez), "", "", cfDip); // non indicare l'importo dell'agevolazione
		}

		//	IF 233 <> 0 AND Prestazioni Non dal 01/01/2007
		if (dich.esisteCampo(pagina + ril + "233" + sez) && !isPrestazioni1_1_2007) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6392", pagina + ril + "233" + sez, S(pagina + ril + "233" + sez), "", "", cfDip); // non indicare l'aliquota di riferimento dell'agevolazione
		}

		//	IF 234<>0 AND Titolo_GHL
		if (dich.esisteCampo(pagina, ril, "234", sez) && isTitoloGHL) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6042", pagina + ril + "234" + sez, S(pagina + ril + "234" + sez), "", "", cfDip); // non compilare la sezione 2 per la trattenuta sulle amnistie fiscali
		}	
		//	IF 235<>0 AND contributo base agevolato eccedente
		if ( dich.esisteCampo(pagina + ril + "235" + sez) ) {
			// The base contribution is the sum of the listed fields plus 221, minus 234, clamped
			// at zero. For example, fields summing to 500 with 234 at 600 give 0, not -100.
			d = Math.max(0, 0	//	Contributo base complessivo
					+(D(pagina + ril + "157" + sez))
					+(D(pagina + ril + "159" + sez))
					+(D(pagina + ril + "161" + sez))
					+(D(pagina + ril + "163" + sez))

					+(D(pagina + ril + "171" + sez))
					+(D(pagina + ril + "173" + sez))
					+(D(pagina + ril + "178" + sez))
					+(D(pagina + ril + "180" + sez))

					+(D(pagina + ril + "182" + sez))
					+(D(pagina + ril + "184" + sez))
					+(D(pagina + ril + "191" + sez))
					+(D(pagina + ril + "193" + sez))

					+(D(pagina + ril + "196" + sez))
					+(D(pagina + ril + "198" + sez))
					+(D(pagina + ril + "200" + sez))
					+(D(pagina + ril + "202" + sez))

					+(D(pagina + ril + "206" + sez))
					+(D(pagina + ril + "208" + sez))
					+(D(pagina + ril + "214" + sez))
					+(D(pagina + ril + "216" + sez))

					+(D(pagina + ril + "221" + sez))
					-(D(pagina + ril + "234" + sez))); //	Fine contributo base complessivo

			// Line 235 may exceed the recomputed base contribution by at most 8 before error 6369
			// is raised, so 108 against a base of 100 passes and 109 fails. The comparison uses
			// the long value of 235 against the double base.
			if (L(pagina + ril + "235" + sez) > d+8) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6369", pagina + ril + "235" + sez, S(pagina + ril + "235" + sez), d, "", cfDip); // la differenza tra contributo convalidato e il contributo base complessivo eccede 8 euro
			}
		}
		//	Controllo della coerenza tra l'aliquota della contribuzione agevolata indicata in 236,
		//	l'aliquota indicata in A31 (o A32) e l'aliquota indicata in 233

		//	IF 211=0 AND 204<>1

		if (!dich.esisteCampo(pagina, ril, "211", sez)
				&& I(pagina + ril + "204" + sez) != 1) {
			// The part of 235 above the pensionable income 221 is charged at the A31 or A32 rate,
			// and 221 itself at the 233 rate. Both candidates are floored, so 221=1000, 235=1500,
			// A31=10 and 233=20 give 50+200=250.
			d = D( pagina + ril + "235" + sez) - D(pagina + ril + "221" + sez);//	La differenza tra l'operatore contributivo e il reddito pensionabile 
			d1 = Math.floor(((d * D(pagina + ril + "A31" + sez)/100) + (D(pagina + ril + "221" + sez) * (D(pagina + ril + "233" + sez)/100))));
			d2 = Math.floor(((d * D(pagina + ril + "A32" + sez)/100) + (D(pagina + ril + "221" + sez) * (D(pagina + ril + "233" + sez)/100))));

			// When 235 is below 221 the difference is negative and no consistency check on 236 is
			// made.
			if (d>=0) {
				// A31 takes precedence; d2 is only compared when A31 is empty and A32 is present.
				// A tolerance of 1 absorbs rounding of the declared 236.
				if (dich.esisteCampo(pagina + ril + "A31" + sez)) {
					if (Math.abs(D(pagina + ril + "236" + sez) - d1) > 1) {
						nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "1018", pagina + ril + "236" + sez, S(pagina + ril + "236" + sez), d1, "", cfDip); // aliquota della contribuzione agevolata non coerente
					}
				} else if(dich.esisteCampo(pagina + ril + "A32" + sez)) {
					if (Math.abs(D(pagina + ril + "236" + sez) - d2) > 1) {
						nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "1018", pagina + ril + "236" + sez, S(pagina + ril + "236" + sez), d2, "", cfDip); // aliquota della contribuzione agevolata non coerente
					}
				}
			}
		}

		//	IF 237<>0 AND (191=0 AND 193=0 OR 192="A")
		if ((!dich.esisteAlmenoUnCampo(pagina, ril, new String[] {"191", "193"}, sez) || S(pagina +ril + "192" + sez).equals("A")) && dich.esisteCampo(pagina + ril + "237" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6085", pagina + ril + "237" + sez, S(pagina + ril + "237" + sez), "", "", cfDip); // non indicare il credito per imposte ed addizionali annualmente versate
		}
		//	IF 238<>136
		if (L(pagina + ril + "238" + sez) != L(pagina + ril + "136" + sez) ) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6482", pagina + ril + "238" + sez, L(pagina + ril + "238" + sez), L(pagina + ril + "136" + sez), "", cfDip); // l'importo riportato e' diverso da 136
		}
		//	IF 240 > 239
		if (L(pagina + ril + "240" + sez) > L(pagina + ril + "239" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6091", pagina + ril + "240" + sez, S(pagina + ril + "240" + sez), "", "", cfDip); // l'importo eccede l'ammontare della contribuzione complessiva
		}

		// Both bounds passed to isAnnotazionePresente are the same row number, so only this row is
		// searched. ril must be numeric or parseInt throws NumberFormatException.
		boolean areBEorBF = isAnnotazionePresente("BE", Integer.parseInt(ril), Integer.parseInt(ril),sez) || isAnnotazionePresente("BF", Integer.parseInt(ril), Integer.parseInt(ril),sez);

		// The payment checks 6483 and 6088 apply only when neither 247 nor 248 is filled.
		if ((!dich.esisteCampo(pagina + ril + "247" + sez)) && (!dich.esisteCampo(pagina + ril + "248" + sez))) {
			//	IF 135=0 AND 239<>0 AND nota BE e nota BF Non valorizzate
			if (!dich.esisteCampo(pagina + ril + "135" + sez) && !areBEorBF) {
				if (dich.esisteCampo(pagina + ril + "239" + sez)) {
					nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6483", pagina + ril + "239" + sez, S(pagina + ril + "239" + sez), "", "", cfDip); // non effettuare il versamento
				}
			}

			//	IF 134=0 AND 241<>0
			if ((!dich.esisteCampo(pagina + ril + "134" + sez)) && dich.esisteCampo(pagina + ril + "241" + sez)) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6088", pagina + ril + "241" + sez, S(pagina + ril + "241" + sez), "", "", cfDip); // non effettuare il versamento (residuo arrotondamento)
			}
		}

		//	IF 242>241
		if (L(pagina + ril + "242" + sez) > L(pagina + ril + "241" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6092", pagina + ril + "242" + sez, S(pagina + ril + "242" + sez), "", "", cfDip); // l'importo eccede il totale dovuto per l'arrotondamento a C/C a debito
		}

		//	IF 243<>0 AND nota BE e nota BF Non valorizzate
		if (dich.esisteCampo(pagina + ril + "243" + sez) && !areBEorBF) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6099", pagina + ril + "243" + sez, S(pagina + ril + "243" + sez), "", "", cfDip); // lo spazio non e' riservato alla tua collocazione
		}

		//	IF 243 > ((239+241) - 236) + 1   
		d3 = Math.max(0L, (L(pagina + ril + "239" + sez) + L(pagina + ril + "241" + sez)) - L(pagina + ril + "236" + sez));
		i = L(pagina + ril + "243" + sez);
		if (i > d3+1) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6084", pagina + ril + "243" + sez, i, d3, "", cfDip); // l'importo a saldo debito per l'arrotondamento euro supera la parte decimale da versare
		}
		return nTotDiagn;
	}
}

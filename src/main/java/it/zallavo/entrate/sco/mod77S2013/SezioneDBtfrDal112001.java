package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Checks for section DB of one employee row, keyed by the employee's fiscal code read from field
 * DA001001 of the same module.
 */
public class SezioneDBtfrDal112001 extends Quadri77S {
	
	/**
	 * When set, the missing-period check (6355) and the 467/450 mismatch warning (6514) are
	 * skipped.
	 */
	private boolean isTitoloGHL = false;
	/**
	 * When set, any value in 463 or 468 raises 6140.
	 */
	private boolean isDataNoMin2012 = false;

	/**
	 * The two flags are fixed per instance, so the same section object must not be reused across
	 * declarations whose flags differ.
	 */
	protected SezioneDBtfrDal112001(String codFiscDichiarante, int codGravDatiIncoerenti,
                                    Dichiarazione dich, RecordParser recordA, RecordParser recordB,
                                    int codGravConferma, Trace d, boolean assistenza, boolean controlli,
                                    int codErrore,  String cfDip, int numMaxRighi, boolean isTitoloGHL, boolean isDataNoMin2012) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore, cfDip, numMaxRighi);
		// Both flags are assigned after the superclass constructor, so they keep their default
		// false during that call.
		this.isTitoloGHL = isTitoloGHL;
		this.isDataNoMin2012 = isDataNoMin2012;
	}

	/* (non-Javadoc)
	 * @see Quadri77S#liquidaComponente(java.lang.String, java.lang.String)
	 */
	protected int liquidaComponente(String modulo, String riga) {
		
		// Quadro
		final String quadro = "DB";
		
		// Codice fiscale del dipendente
		this.cfDip = S("DA" + "001" + "001" + modulo);
		
		// Codice di ritorno dei controlli
		int codError = 0;
		
		// Se non esistono né A54 né B54
		if (!dich.esisteCampo(quadro, riga, "A54", modulo) && !dich.esisteCampo(quadro, riga, "B54", modulo) && !isTitoloGHL) {
			// Imposto il codice di errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6355", quadro + riga + "A54" + modulo, "", "", "", cfDip);
		}
		
		// Periodi (54 e 55) espressi in mesi
		long mesiCommesso = L(quadro + riga + "B54" + modulo);
		// A missing field reads as zero here, and the missing period is reported separately by
		// 6355.
		long anniTotaliCommesso = L(quadro + riga + "A54" + modulo);
		//
		long mesiConvenzionali = L(quadro + riga + "B" + "55" + modulo);
		long anniTotaliConvenzionali = L(quadro + riga + "A" + "55" + modulo);
		//
		final long totaleMesiCommesso = mesiCommesso + (anniTotaliCommesso * 12);
		final	long totaleMesiConvenzionali = mesiConvenzionali + (anniTotaliConvenzionali * 12);
		
		// A period of zero months means the commesso period was not filled in, so the conventional
		// period is only compared against it when it is non-zero.
		if(totaleMesiCommesso != 0 && totaleMesiConvenzionali > totaleMesiCommesso) {
			// Code 6280 reports the conventional total in months, not the raw years and months
			// fields.
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6280", quadro + riga + "A54" + modulo, totaleMesiConvenzionali, "", "", cfDip);
		}
		
		// Se non esiste ne B56 ne A56 e invece c'è 457 o viceversa
		if(!dich.esisteCampo(quadro, riga, "A56", modulo) && !dich.esisteCampo(quadro, riga, "B56", modulo) && dich.esisteCampo(quadro, riga, "457", modulo) ||
				(dich.esisteCampo(quadro, riga, "A56", modulo) || dich.esisteCampo(quadro, riga, "B56", modulo)) && !dich.esisteCampo(quadro, riga, "457", modulo)) {
			// Imposto il codice di errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6161", quadro + riga + "A56" + modulo, "", "", "", cfDip);
		}
		
		// Se esiste 56A o 56B
		if(dich.esisteCampo(quadro, riga, "A56", modulo) || dich.esisteCampo(quadro, riga, "B56", modulo)) {
			// This block is entered only when A56 or B56 exists, so a partial period is never
			// compared when both parts are absent; a missing half reads as zero months.
			long mesiParziale = L(quadro + riga + "B" + "56" + modulo);
			long anniTotaliParziale = L(quadro + riga + "A" + "56" + modulo);
			final long totaleMesiParziale = mesiParziale + (anniTotaliParziale * 12);
			
			// Unlike the conventional check, this one runs even when the commesso total is zero,
			// so any non-zero partial period is then flagged.
			if(totaleMesiParziale > totaleMesiCommesso) {
				codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6300", quadro + riga + "A56" + modulo, totaleMesiParziale, "", "", cfDip);
			}
		}
		
		// Se 460 è diverso da A
		if(! S(quadro + riga + "460" + modulo).equals("A")) {
			// The sum is rounded to two decimals before the comparison so that floating point
			// residue does not make an equal 458 look smaller, e.g. 100.10 + 200.20 must compare
			// as 300.30.
			final double sommaTfrImporti = Util.arrotondaDecimali(D(quadro + riga + "459" + modulo)
					+ D(quadro + riga + "463" + modulo) + D(quadro + riga + "465" + modulo), 2);
			double tfrMat = D(quadro + riga + "458" + modulo);
			if(tfrMat < sommaTfrImporti) {
				// Imposto il codice d'errore
				codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6356", quadro + riga + "458" + modulo, S(quadro + riga + "458" + modulo), sommaTfrImporti, "", cfDip);
			}
		}
		
		// Se esiste 460 e non 459
		if(dich.esisteCampo(quadro, riga, "460", modulo) && !dich.esisteCampo(quadro, riga, "459", modulo)) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro + riga + "460" + modulo, S(quadro + riga + "460" + modulo), "", "", cfDip);
		}
		
		// Se esiste 459 e non 460
		if(! dich.esisteCampo(quadro, riga, "460", modulo) && dich.esisteCampo(quadro, riga, "459", modulo)) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro + riga + "460" + modulo, S(quadro + riga + "460" + modulo), "", "", cfDip);
		}

		// Se esiste 441 e 441 e 460 non coincidono
		if(dich.esisteCampo(quadro, riga, "460", modulo) && dich.esisteCampo(quadro, riga, "441", modulo) && 
				!S(quadro + riga + "460" + modulo).equals(S(quadro + riga + "441" + modulo))) {
			// Imposto il codice di avvertimento
			codError = d.DIA(codError, codGravConferma, codFiscDichiarante, "6513", quadro + riga + "460" + modulo, S(quadro + riga + "460" + modulo), "", "", cfDip);
		}
		
		// Se 460 vale M
		if(S(quadro + riga + "460" + modulo).equals("M")) {
			// Se non c'è 461
			if(!dich.esisteCampo(quadro, riga, "461", modulo)) {
				// Imposto il codice d'errore
				codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6358", quadro + riga + "461" + modulo, S(quadro + riga + "461" + modulo), "", "", cfDip);
			}
			// Se non c'è 462
			if(!dich.esisteCampo(quadro, riga, "462", modulo)) {
				// Imposto il codice d'errore
				codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6358", quadro + riga + "462" + modulo, S(quadro + riga + "462" + modulo), "", "", cfDip);
			}
		}
		
		// Se esiste 461 e non 462
		if(dich.esisteCampo(quadro, riga, "461", modulo) && !dich.esisteCampo(quadro, riga, "462", modulo)) {
			// Imposto il codice di errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6145", quadro + riga + "462" + modulo, S(quadro + riga + "462" + modulo), "", "", cfDip);
		}

		// Se esiste 462 e non 461
		if(!dich.esisteCampo(quadro, riga, "461", modulo) && dich.esisteCampo(quadro, riga, "462", modulo)) {
			// Imposto il codice di errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6148", quadro + riga + "461" + modulo, S(quadro + riga + "461" + modulo), "", "", cfDip);
		}

		// Se esiste 463
		if(dich.esisteCampo(quadro, riga, "463", modulo) && isDataNoMin2012) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro + riga + "463" + modulo, S(quadro + riga + "463" + modulo), "", "", cfDip);
		}
		
		// Se 464 > 2011
		if(L(quadro + riga + "464" + modulo) > 2011) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro + riga + "464" + modulo, S(quadro + riga + "464" + modulo), "", "", cfDip);
		}
		
		// Se esiste 464 e non 463
		if(dich.esisteCampo(quadro, riga, "464", modulo) && !dich.esisteCampo(quadro, riga, "463", modulo)) {
			// Imposto il codice di Avvertimento
			codError = d.DIA(codError, codGravConferma, codFiscDichiarante, "6142", quadro + riga + "464" + modulo, S(quadro + riga + "464" + modulo), "", "", cfDip);
		}
		
		// Se esiste 467 e non 466
		if(dich.esisteCampo(quadro, riga, "467", modulo) && !dich.esisteCampo(quadro, riga, "466", modulo)) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro + riga + "467" + modulo, S(quadro + riga + "467" + modulo), "", "", cfDip);
		}
		
		// Se esiste 466 e non 467
		if(!dich.esisteCampo(quadro, riga, "467", modulo) && dich.esisteCampo(quadro, riga, "466", modulo)) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro + riga + "467" + modulo, S(quadro + riga + "467" + modulo), "", "", cfDip);
		}

		// Se esistono 467 e 450
		if(dich.esisteCampo(quadro, riga, "467", modulo) && dich.esisteCampo(quadro, riga, "450", modulo)) {
			// Se 467 non vale N né O e differisce da 450
			if(!isTitoloGHL && !(S(quadro + riga + "467" + modulo).equals("N")) && (!(S(quadro + riga + "467" + modulo).equals("O"))) &&
					!(S(quadro + riga + "467" + modulo).equals(S(quadro + riga + "450" + modulo)))) {
				// Imposto il codice di avvertimento
				codError = d.DIA(codError, codGravConferma, codFiscDichiarante, "6514", quadro + riga + "467" + modulo, S(quadro + riga + "467" + modulo), "", "", cfDip);
			}
			
			// Se 467 == N e 450 diverso da G
			if(S(quadro + riga + "467" + modulo).equals("N") && (!S(quadro + riga + "450" + modulo).equals("G"))) {
				// Imposto il codice di avvertimento
				codError = d.DIA(codError, codGravConferma, codFiscDichiarante, "6526", quadro + riga + "450" + modulo, S(quadro + riga + "450" + modulo), "", "", cfDip);
				
			}
			// Se 467 == O e 450 diverso da H
			if(S(quadro + riga + "467" + modulo).equals("O") && (!S(quadro + riga + "450" + modulo).equals("H"))) {
				// Imposto il codice di avvertimento
				codError = d.DIA(codError, codGravConferma, codFiscDichiarante, "6527", quadro + riga + "450" + modulo, S(quadro + riga + "450" + modulo), "", "", cfDip);
			}
		}

		// Se esistono 467 (D, E o F) e 458
		if(dich.esisteCampo(quadro, riga, "467", modulo) && dich.esisteCampo(quadro, riga, "458", modulo) && 
				((S(quadro + riga + "467" + modulo).equals("D")) || (S(quadro + riga + "467" + modulo).equals("E")) ||
						S(quadro + riga + "467" + modulo).equals("F"))) {
			// Imposto il codice di Avvertimento
			codError = d.DIA(codError, codGravConferma, codFiscDichiarante, "6515", quadro + riga + "467" + modulo, S(quadro + riga + "467" + modulo), "", "", cfDip);
		}

		// Se esiste importo 468
		if(dich.esisteCampo(quadro, riga, "468", modulo) && isDataNoMin2012) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro + riga + "468" + modulo, S(quadro + riga + "468" + modulo), "", "", cfDip);
		}
		
		// Se 469 > 2011
		if(L(quadro + riga + "469" + modulo) > 2011) {
			// Imposto il codice d'errore
			codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro + riga + "469" + modulo, S(quadro + riga + "469" + modulo), "", "", cfDip);
		}

		// Se esiste 469 e non 468
		if(dich.esisteCampo(quadro, riga, "469", modulo) && !dich.esisteCampo(quadro, riga, "468", modulo)) {
			// Imposto il codice di Avvertimento
			codError = d.DIA(codError, codGravConferma, codFiscDichiarante, "6142", quadro + riga + "469" + modulo, S(quadro + riga + "469" + modulo), "", "", cfDip);
		}

		// Se esiste 470
		if(dich.esisteCampo(quadro, riga, "470", modulo)) {
			// Se 470 = codice fiscale del dichiarante
			if(S(quadro + riga + "470" + modulo).equals(codFiscDichiarante)) {
				// Imposto il codice d'errore
				codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6001", quadro + riga + "470" + modulo, S(quadro + riga + "470" + modulo), "", "", cfDip);
			}
			// Code 6380 is raised with 470 present when neither 466 nor 468 exists, or when 459 or
			// 463 exists, so 470 is accepted only alongside 466 or 468 and without 459 and 463.
			if((!dich.esisteCampo(quadro, riga, "466", modulo) && !dich.esisteCampo(quadro, riga, "468", modulo)) || dich.esisteCampo(quadro, riga, "459", modulo) ||
					dich.esisteCampo(quadro, riga, "463", modulo)) {
				// Imposto il codice d'errore
				codError = d.DIA(codError, codGravDatiIncoerenti, codFiscDichiarante, "6380", quadro + riga + "470" + modulo, S(quadro + riga + "470" + modulo), "", "", cfDip);
			}
		}
		
		// Each DIA call receives the current code and returns the updated one, so every check runs
		// and the result reflects all of them rather than only the first failure.
		return codError; 
	}

}

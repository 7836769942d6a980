package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.mod770.Modello77012;

public class Modello77S12 extends Modello77012 {	
	
	private String cfDip = "";
	boolean isTitoloGHL= false,
			isPrestazioni1_1_2001_al_31_12_2006= false,
			isPrestazioni31_12_2000= false,
			isPrestazioni1_1_2007= false;
	/**
	 * rc is passed into every d.DIA call and replaced by its result, so each diagnostic builds on
	 * the outcome of the previous ones; the same happens in the method below.
	 */
	private int liquidaDBTfrPrestDal1_1_2007(String nomeQuadro, String idRigo, String idMod) {
		int rc = 0;
		// Either C87 or D87 is enough to satisfy this check; the error is reported against C87
		// even when both are empty.
		if (!dich.esisteCampo(nomeQuadro,idRigo,"C87",idMod) && !dich.esisteCampo(nomeQuadro,idRigo,"D87",idMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", nomeQuadro + idRigo + "C87" + idMod, "", "", "" , cfDip);
		}
		if (!dich.esisteCampo(nomeQuadro,idRigo,"488",idMod)) {
			// If 488 is missing, the rule that applies depends on the period flags. A confirmation
			// is raised when neither earlier period applies, and also in the 2001–2006 case when
			// 490 is filled but 486 is not.
			if (!isPrestazioni31_12_2000 && !isPrestazioni1_1_2001_al_31_12_2006)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", nomeQuadro + idRigo + "488" + idMod, S(nomeQuadro + idRigo + "488" + idMod), "", "" , cfDip);
			if (isPrestazioni1_1_2001_al_31_12_2006 && !dich.esisteCampo(nomeQuadro + idRigo + "486" + idMod) && dich.esisteCampo(nomeQuadro + idRigo + "490" + idMod))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", nomeQuadro + idRigo + "488" + idMod, S(nomeQuadro + idRigo + "488" + idMod), "", "" , cfDip);
		}
		// This check and the next require 488 and 489 to be both filled or both empty, each
		// direction carrying its own code.
		if (dich.esisteCampo(nomeQuadro,idRigo,"489",idMod) && !dich.esisteCampo(nomeQuadro,idRigo,"488",idMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", nomeQuadro + idRigo + "489" + idMod, S(nomeQuadro + idRigo + "489" + idMod), "", "" , cfDip);
		}
		if (!dich.esisteCampo(nomeQuadro,idRigo,"489",idMod) && dich.esisteCampo(nomeQuadro,idRigo,"488",idMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", nomeQuadro + idRigo + "489" + idMod, S(nomeQuadro + idRigo + "489" + idMod), "", "" , cfDip);
		}
		if (dich.esisteCampo(nomeQuadro,idRigo,"490",idMod) && dich.esisteCampo(nomeQuadro,idRigo,"486",idMod)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6388", nomeQuadro + idRigo + "490" + idMod, S(nomeQuadro + idRigo + "490" + idMod), "", "" , cfDip);
		}
 		return rc;
	}
	private int liquidaDBTfrRiepilogativi(String nomeQuadro, String idRigo, String idMod) {
		int rc= 0;
				
		if (dich.esisteCampo(nomeQuadro,idRigo,"496",idMod) && isTitoloGHL) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6042", nomeQuadro + idRigo + "496" + idMod, S(nomeQuadro + idRigo +"496" + idMod), "", "" , cfDip);
		}
				
		// A98 and A99 may both be filled only when 471 is 1.
		if(L(nomeQuadro + idRigo +"471" + idMod) != 1L) {
			if (dich.esisteCampo(nomeQuadro + idRigo + "A98" + idMod) && dich.esisteCampo(nomeQuadro + idRigo + "A99" + idMod))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6390", nomeQuadro + idRigo +"A98" + idMod, "", "", "" , cfDip);		
		}
		if (dich.esisteCampo(nomeQuadro + idRigo + "B98" + idMod) && !dich.esisteCampo(nomeQuadro + idRigo + "A98" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6391", nomeQuadro + idRigo +"B98" + idMod, S(nomeQuadro + idRigo +"B98" + idMod), "", "" , cfDip);
		if (dich.esisteCampo(nomeQuadro + idRigo + "B99" + idMod) && !dich.esisteCampo(nomeQuadro + idRigo + "A99" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6391", nomeQuadro + idRigo +"B99" + idMod, S(nomeQuadro + idRigo +"B99" + idMod), "", "" , cfDip);
		
		if (dich.esisteCampo(nomeQuadro + idRigo + "500" + idMod) && !isPrestazioni1_1_2007) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6392", nomeQuadro + idRigo +"500" + idMod, S(nomeQuadro + idRigo +"500" + idMod), "", "" , cfDip);
		}
		if (dich.esisteCampo(nomeQuadro,idRigo,"501",idMod) && isTitoloGHL) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6042", nomeQuadro + idRigo + "501" + idMod, S(nomeQuadro + idRigo + "501" + idMod), "", "" , cfDip);
		}
		if (dich.esisteCampo(nomeQuadro + idRigo + "502" + idMod)) {
			// The total is clamped at zero, so a large 501 cannot make the threshold for 502
			// negative. Example: components summing to 500 with 501=600 give 0, so any 502 above 8
			// is flagged.
			double comodoA = Math.max(0.0, D(nomeQuadro + idRigo + "424" + idMod) + D(nomeQuadro + idRigo + "426" + idMod)
					+ D(nomeQuadro + idRigo + "428" + idMod) + D(nomeQuadro + idRigo + "430" + idMod)
					+ D(nomeQuadro + idRigo + "438" + idMod) + D(nomeQuadro + idRigo + "440" + idMod)
					+ D(nomeQuadro + idRigo + "445" + idMod) + D(nomeQuadro + idRigo + "447" + idMod)
					+ D(nomeQuadro + idRigo + "449" + idMod) + D(nomeQuadro + idRigo + "451" + idMod)
					+ D(nomeQuadro + idRigo + "458" + idMod) + D(nomeQuadro + idRigo + "460" + idMod)
					+ D(nomeQuadro + idRigo + "463" + idMod) + D(nomeQuadro + idRigo + "465" + idMod)
					+ D(nomeQuadro + idRigo + "467" + idMod) + D(nomeQuadro + idRigo + "469" + idMod)
					+ D(nomeQuadro + idRigo + "473" + idMod) + D(nomeQuadro + idRigo + "475" + idMod)
					+ D(nomeQuadro + idRigo + "481" + idMod) + D(nomeQuadro + idRigo + "483" + idMod)
					+ D(nomeQuadro + idRigo + "488" + idMod) - D(nomeQuadro + idRigo + "501" + idMod));
			// 502 may exceed the computed total by a tolerance of 8
			if (L(nomeQuadro + idRigo + "502" + idMod) > comodoA + 8.0)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6369", nomeQuadro + idRigo + "502" + idMod, S(nomeQuadro + idRigo + "502" + idMod), comodoA, "" , cfDip);
		}
		// Field 471 equal to 1 also switches off the A98/A99 conflict check above, so both paths
		// skip lines when 471 is 1.
		if (!dich.esisteCampo(nomeQuadro,idRigo,"478",idMod) && I(nomeQuadro + idRigo +"471" + idMod) != 1) {
			double appo = D(nomeQuadro + idRigo + "502" + idMod) - D(nomeQuadro + idRigo + "488" + idMod);
			// Expected value of 503 when A98 is filled: the share of 502 above 488 at the A98
			// percentage, plus 488 at the 500 percentage, floored. Example: 502=1000, 488=200,
			// A98=23, 500=10 gives floor(184 + 20) = 204.
			double oper1 = Math.floor((appo * D(nomeQuadro + idRigo + "A98" + idMod)/100) + (D(nomeQuadro + idRigo + "488" + idMod) * (D(nomeQuadro + idRigo + "500" + idMod)/100)));
			// Same as oper1, with A99 as the percentage; this is used only when A98 is empty.
			double oper2 = Math.floor((appo * D(nomeQuadro + idRigo + "A99" + idMod)/100) + (D(nomeQuadro + idRigo + "488" + idMod) * (D(nomeQuadro + idRigo + "500" + idMod)/100)));
			
			// When 488 exceeds 502, appo is negative and 503 is not recalculated at all.
			if (appo >= 0) {
				
				if (dich.esisteCampo(nomeQuadro + idRigo + "A98" + idMod) ) {
					// A difference of 1 either way is tolerated for rounding.
					if (Math.abs(D(nomeQuadro + idRigo + "503" + idMod) - oper1) > 1)
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", nomeQuadro + idRigo + "503" + idMod, S(nomeQuadro + idRigo + "503" + idMod), oper1, "" , cfDip);
				}
				else if (dich.esisteCampo(nomeQuadro + idRigo + "A99" + idMod)) {
					if (Math.abs(D(nomeQuadro + idRigo + "503" + idMod) - oper2) > 1)
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", nomeQuadro + idRigo + "503" + idMod, S(nomeQuadro + idRigo + "503" + idMod), oper2, "" , cfDip);
				}
			}
		}
		// Field 504 is flagged when neither 458 nor 460 is filled, or when 459 is "A".
		if (!dich.esisteAlmenoUnCampo(nomeQuadro,idRigo,new String[] {"458","460"}, idMod) || S(nomeQuadro + idRigo + "459" + idMod).equals("A") ) { 
			if (dich.esisteCampo(nomeQuadro + idRigo + "504" + idMod))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6085", nomeQuadro + idRigo + "504" + idMod, S(nomeQuadro + idRigo + "504" + idMod), "", "" , cfDip);
		}
		// Only a confirmation-level diagnostic is raised when 505 differs from 403; L compares the
		// two fields as whole numbers.
		if (L(nomeQuadro + idRigo + "505" + idMod) !=  L(nomeQuadro + idRigo + "403" + idMod))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6482", nomeQuadro + idRigo + "505" + idMod, L(nomeQuadro + idRigo + "505" + idMod), L(nomeQuadro + idRigo + "403" + idMod), "" , cfDip);
		if (L(nomeQuadro + idRigo + "507" + idMod) > L(nomeQuadro + idRigo + "506" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6091", nomeQuadro + idRigo + "507" + idMod, S(nomeQuadro + idRigo + "507" + idMod), "", "" , cfDip);
		// idRigo must be numeric, or parseInt throws NumberFormatException and the method stops
		// before reaching the remaining checks.
		int r=Integer.parseInt(idRigo);
		// The BE and BF annotations are looked up only for this row, which is why r is passed as
		// both bounds.
		boolean isBEoBF=isAnnotazionePresente("BE", r, r, idMod) || isAnnotazionePresente("BF", r, r, idMod);
		// Filling either 515 or 516 suppresses both the 506 and 508 confirmations below.
		if (!dich.esisteCampo(nomeQuadro + idRigo + "515" + idMod) && !dich.esisteCampo(nomeQuadro + idRigo + "516" + idMod)) {
			if(!dich.esisteCampo(nomeQuadro + idRigo + "402" + idMod) && !isBEoBF) {
				if (dich.esisteCampo(nomeQuadro + idRigo + "506" + idMod))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6483", nomeQuadro + idRigo + "506" + idMod, S(nomeQuadro + idRigo + "506" + idMod), "", "" , cfDip);
			}
			if (!dich.esisteCampo(nomeQuadro + idRigo + "401" + idMod) && dich.esisteCampo(nomeQuadro + idRigo + "508" + idMod))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6088", nomeQuadro + idRigo + "508" + idMod, S(nomeQuadro + idRigo + "508" + idMod), "", "" , cfDip);
		}
				
		if (L(nomeQuadro + idRigo + "509" + idMod) > L(nomeQuadro + idRigo + "508" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6092", nomeQuadro + idRigo + "509" + idMod, S(nomeQuadro + idRigo + "509" + idMod), "", "" , cfDip);
		if (dich.esisteCampo(nomeQuadro + idRigo + "511" + idMod) && !isBEoBF)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6099", nomeQuadro + idRigo + "511" + idMod, S(nomeQuadro + idRigo + "511" + idMod), "", "" , cfDip);
		// This is the room left for 511: 506 plus 508 minus 503, never below zero. Example:
		// 506=300, 508=100, 503=350 gives 50, so a 511 of 52 is flagged and 51 is not.
		long diff = Math.max(0, L(nomeQuadro + idRigo + "506" + idMod)+L(nomeQuadro + idRigo + "508" + idMod)-L(nomeQuadro + idRigo + "503" + idMod));
	
		long campo511 = L(nomeQuadro + idRigo + "511" + idMod); 
		if (campo511 > diff+1)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6084", nomeQuadro + idRigo + "511" + idMod, campo511, diff , "" , cfDip);
								
		return rc;		
		
	}
}

/*
 * Checks row primaRiga in every module of the section, computes each module's column 015 and
 * accumulates three totals. The checks on each module run only when esisteQuadroRigaModello finds
 * the row in that module. The totals are written into row primaRiga+1 after the loop. The method
 * then splits the difference of RR006 into a debit (RR007001) or a credit (RR008002), cross-checks
 * those against row 008, and verifies the balance of row 008 within a tolerance of 1.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SezioneRRProfessionisti extends Sezione {

	public SezioneRRProfessionisti(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		super(d, doc, "RR", numMaxMod, primaRiga);
	}

	protected void liquidaComponente() {
		long calcolato = 0;
		long tot_imponibile = 0;
		long tot_contributi_dovuti = 0;
		long tot_acconto_versato = 0;
		// riga stays fixed at primaRiga for the module loop and is only moved to the totals row
		// afterwards.
		String riga = Util.formNum(3, primaRiga);
		
		
		// Controlli e totali su tutti i moduli
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++){
			String modulo = Util.formNum(8, indmod);
			
			// verifica se esiste almeno una casella in compilazione nel rigo 
			boolean esiste_rigo = false;
			// esiste_rigo becomes true if any of columns 001 to 015 is filled in this module, and
			// it gates the checks that report a missing column.
			for (int c=1; c<=15; c++){
				if(doc.esisteCampo(quadro+riga+Util.formNum(3,c) + modulo))
					esiste_rigo = true;
			}
			
			// esegue i controlli se il rigo e' presente nel modulo
			if ( doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) ) {
				
				String codice = quadro+riga+"001" + modulo;
				// Mancato inserimento minimale
				if((!doc.dich.esisteCampo(codice)) && (esiste_rigo)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				
				codice = quadro+riga+"002" + modulo;
				// Mancato inserimento minimale
				if((!doc.dich.esisteCampo(codice)) && (esiste_rigo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				
				// Checks the pairs 003/004, 005/006, 007/008 and 009/010 so that both columns of a
				// pair are filled together.
				for(int indcolonna=3; indcolonna<=9; indcolonna+=2){
					codice = quadro+riga+Util.formNum(3,indcolonna) + modulo;
					if(doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna+1) + modulo) && !doc.dich.esisteCampo(codice)){
							// Colonna dispari mancante in presenza della successiva
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
					codice = quadro+riga+Util.formNum(3,indcolonna+1) + modulo;
					if(doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna) + modulo) && !doc.dich.esisteCampo(codice)){		
							// Colonna pari mancante in presenza della precedente
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
					}
				}
				
				// Column 011 is summed over every module where the row exists, for the cap check
				// after the loop.
				tot_imponibile += L(quadro+riga+"011" + modulo);

				codice = quadro+riga+"012" + modulo;
				// Mancato inserimento minimale
				if((!doc.dich.esisteCampo(codice)) && (esiste_rigo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				
				codice = quadro+riga+"013" + modulo;
				// Mancato inserimento minimale
				if((!doc.dich.esisteCampo(codice)) && (esiste_rigo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				else{
					if(I(codice) < I(quadro+riga+"012" + modulo)) // Colonna 013 inferiore alla colonna 012
						DIA(d.getInf().BLOCCANTE_NO_BP, "4580", codice, S(codice));
				}
				
				// A missing column 014 next to a filled column 011 is only a warning, and the rate
				// then falls back to 27.72%.
				codice = quadro+riga+"014" + modulo;
				// Colonna 014 mancante in presenza della colonna 011
				if((doc.esisteCampo(quadro+riga+"011" + modulo)) && (!doc.esisteCampo(codice)))
					DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");		

				codice = quadro+riga+"015" + modulo;
				
				// Code A gives 20%, and any other value, including empty, gives 27.72%. For a
				// column 011 of 10000 that is 2000 or 2772.
				if(S(quadro+riga+"014" + modulo).equals("A")) // Aliquota 20%
					calcolato = Math.round(D(quadro+riga+"011" + modulo) * 20 / 100);
				else // Aliquota 27,72%
					calcolato = Math.round(D(quadro+riga+"011" + modulo) * 27.72 / 100);
				if(calcolato < 0) 
					calcolato = 0;
				inserisciCampo(codice, calcolato);
				
				// Columns 015 and 016 of each module feed the totals written into columns 001 and
				// 002 of the next row.
				tot_contributi_dovuti += L(quadro+riga+"015" + modulo);
				tot_acconto_versato += L(quadro+riga+"016" + modulo);
			}
		}		
		
		// Controllo totale imponibile 
		calcolato = 99035;
		// The cap 99035 applies to the sum over all modules, and the diagnostic is reported on the
		// fixed field RR00501100000001.
		if(tot_imponibile > calcolato) 
			DIA(d.getInf().CONFERMA, "1027", "RR00501100000001", Util.format(tot_imponibile),
					calcolato);
		
		// The totals go to the row after primaRiga in module 00000001.
		riga = Util.formNum(3, primaRiga+1);
		// Totale contributi dovuti
		String codice = quadro+riga+"001" + "00000001";
		inserisciCampo(codice, tot_contributi_dovuti);
		controllaUguaglianza(codice, tot_contributi_dovuti, d.getInf().BLOCCANTE_NO_BP);
		// Math.round(27452.502) gives the cap 27453.
		calcolato = Math.round(27452.502);
		if(L(codice) > calcolato) 
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);

		// Totale acconti versati
		codice = quadro+riga+"002" + "00000001";
		inserisciCampo(codice, tot_acconto_versato);
		controllaUguaglianza(codice, tot_acconto_versato, d.getInf().BLOCCANTE_NO_BP);
		
		// Debito e credito dalla differenza delle colonne del rigo 006
		calcolato =  L("RR00600100000001")  - L("RR00600200000001");
		long debito = 0;
		long credito = 0;
		if(calcolato > 0){
			debito = calcolato;
			credito = 0;
		}
		else{
			debito = 0;
			credito = Math.abs(calcolato);
		}
		inserisciCampo("RR00700100000001", debito);
		inserisciCampo("RR00800200000001", credito);
		
		// Declared values may differ from the computed ones by up to 3, so 2003 against 2000
		// passes and 2004 does not.
		if(Math.abs(L("RR00700100000001") - debito) > 3)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00700100000001", S("RR00700100000001"), debito);
		if(Math.abs(L("RR00800200000001") - credito) > 3)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00800200000001", S("RR00800200000001"), credito);
		// Debit and credit may not both be nonzero.
		if((L("RR00700100000001") != 0) && (L("RR00800200000001") != 0))
			 DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RR00700100000001", "", "");
		
		codice = quadro+"008001" + "00000001";
		String[] parametriDescErrore = {"RR007001"};
		// The CONFERMA severity is read through InfUnico for this longer DIA form, which also
		// takes extra description parameters and a second code.
		if(L(codice) > L("RR00700100000001"))
			 DIA(((InfUnico)d.getInf()).CONFERMA, "1819", codice, S(codice), S("RR00700100000001"), "UNI14", parametriDescErrore, "4571");
		
		
		riga = "008";
		
		
		// Controllo quadratura di rigo RR 
		long comodo = L(quadro+riga+"002" + "00000001") +  
					  L(quadro+riga+"003" + "00000001") + 
					  L(quadro+riga+"004" + "00000001") - 
					  L(quadro+riga+"005" + "00000001");
		
		// Row 008 must balance within 1: 002 + 003 + 004 - 005 must equal 006 + 007. A mismatch is
		// reported on column 006.
		long comodo_1 = L(quadro+riga+"006" + "00000001") + 
						L(quadro+riga+"007" + "00000001");
		if(Math.abs(comodo - comodo_1) > 1)  
			DIA(d.getInf().BLOCCANTE_NO_BP, "4414", quadro+riga+"006" + "00000001", "", "");
	}
}

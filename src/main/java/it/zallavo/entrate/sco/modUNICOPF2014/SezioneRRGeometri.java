/*
 * Checks and recomputes rows 013, 014 and 015 of the section, always in module suffix 00000001,
 * and returns at once when none of the three rows is present. It first validates the code in row
 * 013 column 001. It then checks the column pairs and the month totals of rows 014 and 015, and
 * compares each row's column 009 with a floor summed from fields of other sections. Afterwards it
 * derives the computed columns of row 014, then those of row 015, in order. Each value is written
 * with inserisciCampo and checked with controllaUguaglianza or controllaMoltiplicazione, and later
 * steps read earlier results back through L.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRRGeometri extends Sezione {

	public SezioneRRGeometri(Trace d, ContenutoDocumento doc, int rc) {
		super(d, doc, "RR");
	}

	protected void liquidaComponente() {
		
		// Nessun controllo se i righi 013, 014 e 015 non sono presenti
		if ( (!doc.dich.esisteQuadroRiga(quadro+"013")) &&
			 (!doc.dich.esisteQuadroRiga(quadro+"014")) &&
			 (!doc.dich.esisteQuadroRiga(quadro+"015")) ) {
			return;
		}

		long calcolato = 0;
		String codice = quadro+"013001" + "00000001";
		if (doc.dich.esisteQuadroRiga(quadro+"014") || doc.dich.esisteQuadroRiga(quadro+"015")) {
			if(!doc.dich.esisteCampo(codice)){
				// Mancato inserimento minimale
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");		
			} else if(!S(codice).matches("[0-9]{6}[A-HJ-NP-Z]{1}"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4293", codice.substring(0, 8), S(codice));
		}
		
		// Handles rows 014 and 015 in turn; riga is the three-character row code built from
		// indriga.
		int indriga = 14;
		for(indriga=14; indriga<=15; indriga++){
			int indcolonna = 1;
			String riga = Util.formNum(3, indriga);
			
			// Controllo presenza della colonna 001
			codice = quadro+riga+"001" + "00000001";
			if(( ( doc.dich.esisteQuadroRiga(quadro + "013")) || 
				( doc.dich.esisteQuadroRiga(quadro + "014")) || 
				( doc.dich.esisteQuadroRiga(quadro + "015")) ) && !doc.dich.esisteCampo(codice)){
					// Mancato inserimento minimale
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
			}
			codice = quadro+riga+"002" + "00000001";
			if(doc.dich.esisteCampo(quadro+riga+"001" + "00000001") && !doc.dich.esisteCampo(codice)){
					// Colonna 002 mancante in presenza della colonna 001
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
			}
			// Walks the pairs 003/004, 005/006 and 007/008, so each code column and the month
			// column after it must be filled together or left empty together.
			for(indcolonna=3; indcolonna<=7; indcolonna+=2){
				codice = quadro+riga+Util.formNum(3,indcolonna) + "00000001";
				if(doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna+1) + "00000001") && !doc.dich.esisteCampo(codice)){
						// Colonna dispari mancante in presenza della successiva
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
				}
				codice = quadro+riga+Util.formNum(3,indcolonna+1) + "00000001";
				if(doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna) + "00000001") && !doc.dich.esisteCampo(codice)){
						// Colonna pari mancante in presenza della precedente
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
				}
			}
			
			codice = quadro+riga+"002" + "00000001";
			// The even columns hold months and must total 12, for example 6+6. A total of 6+4=10
			// reports 4294 with 10, while a total of zero skips the check.
			calcolato = I(quadro+riga+"002" + "00000001") + 
						I(quadro+riga+"004" + "00000001") + 
						I(quadro+riga+"006" + "00000001") +
						I(quadro+riga+"008" + "00000001");
			if((calcolato > 0) && (calcolato != 12)){
					// Totale mesi differente da 12
					DIA(d.getInf().BLOCCANTE_NO_BP, "4294", codice.substring(0, 8), Util.format(calcolato));
			}
			
			codice = quadro+riga+"009" + "00000001";
			if(indriga == 14){
				// Somma dei valori dei quadri RE, RH, LM e RL
				calcolato = L("RE02300100000001") + L("RH01500100000001") + L("LM00600100000001") + L("RL01500100000001") - L("RL01500200000001"); 
				for(int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("RL"); indmod++){
					String modello = Util.formNum(8, indmod);
					calcolato += L("RL001002" + modello);
				}
				if(L("RE02200100000001") > 0)
					calcolato += L("RE02100200000001");
				
				if(calcolato < 0)  
					calcolato = 0;
				
				if(L(codice) < calcolato) 
					DIA(4, "4295", codice.substring(0, 8), Util.format(calcolato));
			}
			else{
				// Somma del campo VE040001 su tutti i moduli
				calcolato = 0; 
				// Floor for row 015 column 009 is the sum of VE040001 over every VE module.
				for(int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("VE"); indmod++){
					String modello = Util.formNum(8, indmod);
					calcolato += L("VE040001" + modello);
				}
				
				// Controllo eseguito solo se B11 vale 1
				if((I("B11") == 1) && (L(codice) < calcolato)) 
					DIA(4, "4296", codice.substring(0, 8), S(codice), calcolato);
			}			
		}
		
		String riga = "014";
		// Splits row 014 column 009 at 150700. For 200000 the base part is 150700 and the excess
		// is 49300. A value of exactly 150700 takes the else branch with an excess of zero, which
		// gives the same result.
		long base_massima = 150700;
		calcolato = 0;
		double imposta = 0;
		double imposta_base = 0;
		double imposta_exibase = 0;
		
		if(L(quadro+riga+"009" + "00000001") < base_massima){
			imposta_base = L(quadro+riga+"009" + "00000001");
		}
		else{
			imposta_base = base_massima;
			imposta_exibase = L(quadro+riga+"009" + "00000001") - base_massima;
		}
		// Aliquote in base al codice della colonna, rapportate ai mesi della colonna successiva
		for(int indcolonna=1; indcolonna<=7; indcolonna+=2){
			codice = quadro+riga+Util.formNum(3,indcolonna) + "00000001";
			if ( (S(codice).equals("IO")) || (S(codice).equals("P")) || (S(codice).equals("C"))){
				imposta += (imposta_base*0.12 + imposta_exibase*0.035)*D(quadro+riga+Util.formNum(3,indcolonna+1) +
										"00000001")/12;
			}
			else { 
				if((S(codice).equals("N1")) || (S(codice).equals("C1"))){
					imposta += (imposta_base*0.03 + imposta_exibase*0.00875)*D(quadro+riga+Util.formNum(3,indcolonna+1) +
							"00000001")/12;

				}
				else if((S(codice).equals("N2")) || (S(codice).equals("C2"))){
					imposta += (imposta_base*0.06 + imposta_exibase*0.0175)*D(quadro+riga+Util.formNum(3,indcolonna+1) +
							"00000001")/12;
				}
			}
		}
		
		codice = quadro+riga+"010" + "00000001";
		// The fractional tax goes into column 010, and a mismatch is raised only with severity
		// CONFERMA.
		inserisciCampo(codice, imposta);
		controllaMoltiplicazione(codice, imposta, d.getInf().CONFERMA);
		
		// Limite massimo della colonna 012
		codice = quadro+riga+"012" + "00000001";
		// Column 012 is capped at 2500 with a blocking severity. When columns 003, 005 and 007 are
		// all absent, the severity drops to CONFERMA and the cap follows the column 001 code: P
		// 1250, N1 625, N2 1250, any code starting with C 0, otherwise 2500.
		calcolato = 2500;
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		// Caso in cui le colonne 003, 005 e 007 non sono compilate
		if((doc.esisteCampo(quadro+riga+"003" + "00000001") == false) &&
				(doc.esisteCampo(quadro+riga+"005" + "00000001") == false) &&
				(doc.esisteCampo(quadro+riga+"007" + "00000001") == false)){
			rcAppo = d.getInf().CONFERMA;
			if(S(quadro+riga+"001" + "00000001").equals("P"))
				calcolato = 1250;
			else{
				if(S(quadro+riga+"001" + "00000001").equals("N1"))
					calcolato = 625;
				else{
					if(S(quadro+riga+"001" + "00000001").equals("N2"))
						calcolato = 1250;
					else{
						if(S(quadro+riga+"001" + "00000001").startsWith("C"))
							calcolato = 0;
					}
				}
			}				
		}
		if(L(codice) > calcolato) 
			DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);
		
		codice = quadro+riga+"013" + "00000001";
		// Note: non eseguo controlli su campo 011
		calcolato = L(quadro+riga+"010" + "00000001") - L(quadro+riga+"011" + "00000001") - L(quadro+riga+"012" + "00000001"); 
		if(calcolato < 0)  
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// Colonna 014 non ammessa con codici che iniziano per "C"
		codice = quadro+riga+"014" + "00000001";
		// A positive column 014 is rejected when any code column of the row starts with C.
		if(((S(quadro+riga+"001" + "00000001").startsWith("C")) || 
			(S(quadro+riga+"003" + "00000001").startsWith("C")) || 
			(S(quadro+riga+"005" + "00000001").startsWith("C")) || 
			(S(quadro+riga+"007" + "00000001").startsWith("C"))) && (L(codice) > 0))
			 DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice.substring(0, 8), S(codice));
		
		
		riga = "015";
		
		codice = quadro+riga+"010" + "00000001";
		calcolato = L(quadro+riga+"009" + "00000001");
		// Row 015 column 010 may not exceed column 009.
		if(L(codice) > calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "4297", codice.substring(0, 8), S(codice),
					calcolato);
			
		codice = quadro+riga+"011" + "00000001";
		// Column 011 is 009 minus 010 with a floor of zero, so it is never negative when the rate
		// below is applied.
		calcolato = L(quadro+riga+"009" + "00000001") - L(quadro+riga+"010" + "00000001");
		if(calcolato < 0)  
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"012" + "00000001";
		// Note: in presenza del quadro LM l'aliquota e' il 4%
		double aliquota = 0.038462;
		if (doc.dich.esisteQuadro("LM")) 
			aliquota = 0.04;
		
		// Importo rapportato alla somma dei mesi delle colonne pari
		calcolato =  (Math.round (
				(D(quadro+riga+"011" + "00000001") * aliquota *
				 (D(quadro+riga+"002" + "00000001") + 
				  D(quadro+riga+"004" + "00000001") + 
				  D(quadro+riga+"006" + "00000001") +
				  D(quadro+riga+"008" + "00000001") 
				  ))/12));
		// Column 012 is the rounded product of column 011, the rate and the summed months divided
		// by 12. With 10000, no LM and 12 months it gives 384.62, written as 385; with 6 months it
		// gives 192.31, written as 192.
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		
		codice = quadro+riga+"014" + "00000001";
		// Column 014 is 012 minus 013, never below zero.
		calcolato = L(quadro+riga+"012" + "00000001") - L(quadro+riga+"013" + "00000001"); 
		if(calcolato < 0)  
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// Limite massimo della colonna 015
		codice = quadro+riga+"015" + "00000001";
		// Column 015 has a fixed cap of 1000, and exceeding it is blocking.
		calcolato = 1000;
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if(L(codice) > calcolato) 
			DIA(rcAppo, "1027", codice.substring(0, 8), S(codice),
					calcolato);
	}
}

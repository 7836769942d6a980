/*
 * Recomputes and checks the ACE deduction over three consecutive rows of the quadro starting at
 * primaRiga, mostly on module 00000001. The steps run in order because each reads columns stored
 * by earlier ones. The 008/009 loop over all modules yields totale_attribuiti, which later rows
 * reuse, and values from RV, RN, TN, GN, PN and RQ bound the results.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SezioneDeduzioneACE extends Sezione {
	
	public SezioneDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean usaWarning) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		this.usaWarning = usaWarning;
	}


	@Override
	protected void liquidaComponente() {
		long calcolato;
		String riga, modulo, codice, modello;
		
		riga = Util.formNum(3, primaRiga);
		
		codice =quadro+riga+"004"+"00000001";
		// Example: 001=1000, 002=100 and 003=50 give 004=850; a negative result is stored as is.
		calcolato = L(quadro+riga+"001"+"00000001") - L(quadro+riga+"002"+"00000001")
					-L(quadro+riga+"003"+"00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice =quadro+riga+"005"+"00000001";
		if (L(codice)>0 && L(quadro+riga+"004"+"00000001")<0)
		   DIA(d.getInf().BLOCCANTE_NO_BP, "5624", codice, S(codice));
		
		codice =quadro+riga+"006"+"00000001";
		double giorni = Util.countDays(((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE);
		// A 366-day period is counted as 365 days unless DATA_INIZIO begins with "0101" and is not
		// "01012012".
		if (!(((InfUnico)d.getInf()).DATA_INIZIO.substring(0, 4).equals("0101") && !((InfUnico)d.getInf()).DATA_INIZIO.equals("01012012")) && giorni==366)
			giorni = 365;
		calcolato = 0;
		// Column 006 stays 0 unless 005 is positive; otherwise it is the smaller of 004 and 005
		// scaled by days/365, so min(850, 600) over 365 days gives 600.
		if (L(quadro+riga+"005"+"00000001")>0)
			calcolato = Math.round(Math.min(L(quadro+riga+"004"+"00000001"), L(quadro+riga+"005"+"00000001"))
										*giorni/365d);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice =quadro+riga+"007"+"00000001";
		// This is three percent of 006, rounded, so 600 gives 18; negative results are floored to
		// 0.
		calcolato = Math.round(D(quadro+riga+"006"+"00000001")*0.03d);
		if (calcolato<0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		long totale_attribuiti = 0;
		// Each module with a 009 must also have an 008, and vice versa; only the 009 amounts are
		// summed into totale_attribuiti, which 012 and the later rows' 002 reuse.
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			
			if (doc.esisteCampo(quadro+riga+"009"+modulo)) {
				codice =quadro+riga+"008"+modulo;
				if (!doc.esisteCampo(codice))
				   DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); 
				
				totale_attribuiti += L(quadro+riga+"009"+modulo);
			}
			if (doc.esisteCampo(quadro+riga+"008"+modulo)) {
				codice =quadro+riga+"009"+modulo;
				if (!doc.esisteCampo(codice))
				   DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
		
		codice =quadro+riga+"010"+"00000001";
		calcolato = 0;
		// The bound for 010 sums column 001 of RV row 067 over every RV module, not over this
		// quadro's modules.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RV");
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			modello = Util.formNum(8, indmod);
			calcolato += D("RV"+"067"+"001"+modello);
		}
		if (L(codice)<calcolato)
		   DIA(usaWarning, ((InfUnico)d.getInf()).CONFERMA, "5630", codice.substring(0,8), S(codice), calcolato);
		
		codice =quadro+riga+"011"+"00000001";
		calcolato = L(quadro+riga+"012"+"00000001");
		if (L(codice)>calcolato)
		   DIA(((InfUnico)d.getInf()).CONFERMA, "5632", codice.substring(0,8), S(codice), calcolato);
		
		codice =quadro+riga+"012"+"00000001";
		// Example: 007=18, totale_attribuiti=200 and 010=0 give 012=218.
		calcolato = L(quadro+riga+"007"+"00000001") + totale_attribuiti
				  + L(quadro+riga+"010"+"00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice =quadro+riga+"013"+"00000001";
		calcolato = 0;
		// Subtracts from 012 the amounts already absorbed by RN, TN, GN and PN, each capped at
		// 012, plus TN017, GN022 and PN010 uncapped; when TRUST is 3 only RN and PN are taken,
		// with a single cap over their sum.
		if (((InfUnico)d.getInf()).TRUST!=3)
			calcolato = L(quadro+riga+"012"+"00000001")
				   - (Math.min(L(quadro+riga+"012"+"00000001"), L("RN"+"006"+"002"+"00000001") - L("RN"+"006"+"003"+"00000001"))
				    + Math.min(L(quadro+riga+"012"+"00000001"), L("TN"+"004"+"002"+"00000001") - L("TN"+"004"+"003"+"00000001")) + L("TN"+"017"+"001"+"00000001")
				    + Math.min(L(quadro+riga+"012"+"00000001"), L("GN"+"006"+"002"+"00000001") - L("GN"+"006"+"003"+"00000001")) + L("GN"+"022"+"001"+"00000001")
					+ Math.min(L(quadro+riga+"012"+"00000001"), L("PN"+"001"+"002"+"00000001") - L("PN"+"003"+"003"+"00000001") - L("PN"+"004"+"001"+"00000001"))
					   + L("PN"+"010"+"001"+"00000001"));
		else
			calcolato = L(quadro+riga+"012"+"00000001")
				   - (Math.min(L(quadro+riga+"012"+"00000001"), L("RN"+"006"+"002"+"00000001") - L("RN"+"006"+"003"+"00000001")
				    + (L("PN"+"001"+"002"+"00000001") - L("PN"+"003"+"003"+"00000001") - L("PN"+"004"+"001"+"00000001")))
					   + L("PN"+"010"+"001"+"00000001"));
		// With TRASPARENZA the result cannot exceed 011; in every case it is then floored at 0.
		if (((InfUnico)d.getInf()).TRASPARENZA && calcolato>L(quadro+riga+"011"+"00000001")) calcolato = L(quadro+riga+"011"+"00000001"); 
		if (calcolato<0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, usaWarning);
		
		
		riga = Util.formNum(3, primaRiga+1);
		
		codice =quadro+riga+"002"+"00000001";
		// On the second row, 002 is 001 plus the first row's 007 and totale_attribuiti.
		calcolato = L(quadro+riga+"001"+"00000001") + 
					L(quadro+Util.formNum(3, primaRiga)+"007"+"00000001") 
					+ totale_attribuiti;
		
		if (((InfUnico)d.getInf()).ADDIZIONALE_IRES){
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}
		else
		{
			 // Without ADDIZIONALE_IRES the declared 002 is only bounded: 5632 is raised if it is
			 // below 001, and 1027 if it is above the computed sum.
			 if ((L(codice)<L(quadro+riga+"001"+"00000001")))
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5632", codice, S(codice), L(quadro+riga+"001"+"00000001"));
			 if  (L(codice)>calcolato)
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);		
		}
		    
		codice =quadro+riga+"003"+"00000001";
		if (((InfUnico)d.getInf()).ADDIZIONALE_IRES){
		// Here 003 is 002 minus the part covered by RQ row 043 (006 less 007 and 008), with that
		// part capped at 002.
		calcolato = getValoreSePositivo(L(quadro+riga+"002"+"00000001") - 
					Math.min( L(quadro+riga+"002"+"00000001"),(L("RQ"+"043"+"006"+"00000001") 
							- L("RQ"+"043"+"007"+"00000001") 
							- L("RQ"+"043"+"008"+"00000001"))
							 ));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA, usaWarning);
		}
		else 
		{
			if (L(codice)<L(quadro+riga+"002"+"00000001"))
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5633", codice, S(codice),L(quadro+riga+"001"+"00000001"));
		}
		
		riga = Util.formNum(3, primaRiga+2);
		
		codice =quadro+riga+"002"+"00000001";
		calcolato = L(quadro+riga+"001"+"00000001") + 
					L(quadro+Util.formNum(3, primaRiga)+"007"+"00000001") 
					+ totale_attribuiti;

		
		// QuadroPN is built only to call isSoggettoOperativo. The third row's 002 is stored and
		// checked when RS100001 exists or the subject is not operative; otherwise it is only
		// bounded, as on the second row.
		QuadroPN qr = new QuadroPN(d, doc, "PN");
		
		if ((doc.esisteCampo("RS"+"100"+"001"+"00000001") 
			|| !qr.isSoggettoOperativo()))
			{
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA, usaWarning);
			}
		else 
		{
			if ((L(codice)<L(quadro+riga+"001"+"00000001")))
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5632", codice, S(codice), L(quadro+riga+"001"+"00000001"));
			 if (L(codice)>calcolato)
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice),calcolato);
		}

		qr = null;		
		codice =quadro+riga+"003"+"00000001";
		// Unlike the second row, the RQ row 062 amount is first floored at 0 and then capped at
		// 002.
		calcolato = getValoreSePositivo(L(quadro+riga+"002"+"00000001") - 
				Math.min( L(quadro+riga+"002"+"00000001"),Math.max(0, (L("RQ"+"062"+"001"+"00000001") 
						- L("RQ"+"062"+"002"+"00000001") 
						- L("RQ"+"062"+"003"+"00000001"))
						) ));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA, usaWarning);
	}

}

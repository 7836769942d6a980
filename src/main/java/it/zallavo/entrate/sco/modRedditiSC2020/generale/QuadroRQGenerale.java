package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiSC2020.RigaTassaEticaSC;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneConferimentiSIIQ_SIINQ_SC;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneFondiRischi_RiserveMatematiche;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneRiallineamentoIASIFRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQGenerale extends LiquidazioneGenerale {
	
	/**
	 * Codice esito
	 */
	int rc;

	@Override	
	protected void preliquidaComponente() {
		// Output fields are initialised over getNumMaxMod() modules before any line is computed.
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}
	
	@Override
	public void postliquida() {
		
		// Controllo preliminare
		
		if (I("B20")==0) {
		
			String codCampo = null;
			String colonna = null;
			boolean esisteCampoSezione = false;
			// Columns are formatted to three digits, so i=14 gives RQ04301400000001. Columns 17,
			// 18, 19 and 22 are skipped and never count as section content.
			for (int i=1; i<=22; i++) {
				colonna = Util.formNum(3, i);
				codCampo = "RQ043" + colonna + "00000001";
				if (i==17 || i==18 || i==19 || i==22) continue;
				if (doc.esisteCampo(codCampo)) { esisteCampoSezione = true; }
			} 
			if (doc.esisteQuadroRigaModello("RQ", "044", "00000001") || doc.esisteQuadroRigaModello("RQ", "045", "00000001") ||
				doc.esisteQuadroRigaModello("RQ", "046", "00000001") || doc.esisteQuadroRigaModello("RQ", "047", "00000001")) {
				esisteCampoSezione = true;
			}
			
			if (esisteCampoSezione) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5350", "RQ043001","");
			}
		}
		
		codiceCampo = "RQ04302000000001";
		double valoreImpRateizzata =0.0;
		// Type 3 is the default passed to getImpostaRateizzataTR2 and becomes 4 only when B20
		// equals 2.
		int valoreTipoImpTR2 = 3;
		if(I("B20")==2)
			valoreTipoImpTR2 = 4;
		valoreImpRateizzata = getImpostaRateizzataTR2(valoreTipoImpTR2,"TR002001","TR002003");
		// Column 020 is the smaller of the instalment amount and the net 014-015-016-017+018-019
		// floored at zero. A net of 1000 with 300 in instalments gives 300.
		calcolato = round(sePositivo(min(valoreImpRateizzata,sePositivo(D("RQ04301400000001")-D("RQ04301500000001")-D("RQ04301600000001")-D("RQ04301700000001")+D("RQ04301800000001")-D("RQ04301900000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);	
		
		codiceCampo = "RQ04302100000001";
		// Column 021 is the positive remainder after column 020, so it relies on the step above. A
		// net of 1000 less 300 gives 700.
		calcolato = round(sePositivo(D("RQ04301400000001")-D("RQ04301500000001")-D("RQ04301600000001")-D("RQ04301700000001")+D("RQ04301800000001")-D("RQ04301900000001")-D("RQ04302000000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ04302200000001";
		// Column 022 carries the size of a negative remainder. A remainder of -200 gives 200, and
		// a positive one gives 0.
		calcolato = round(sePositivo(abs(seNegativo(D("RQ04301400000001")-D("RQ04301500000001")-D("RQ04301600000001")-D("RQ04301700000001")+D("RQ04301800000001")-D("RQ04301900000001")-D("RQ04302000000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06202000000001";
		valoreImpRateizzata =0.0;
		valoreTipoImpTR2 = 2;
		valoreImpRateizzata = getImpostaRateizzataTR2(valoreTipoImpTR2,"TR002001","TR002003");
		calcolato = round(sePositivo(min(valoreImpRateizzata,sePositivo(D("RQ06201400000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);	
		
		codiceCampo = "RQ06202100000001";
		calcolato = round(sePositivo(D("RQ06201400000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06202200000001";
		calcolato = round(sePositivo(abs(seNegativo(D("RQ06201400000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}
	
	protected void liquidaCalcolati() {}
	
	@Override
	protected void liquidaComponente() {

		// calcolato2 to calcolato5 serve only the instalment check on RQ009 column 008.
		double calcolato = 0.0;
		double calcolato2 = 0.0;
		double calcolato3 = 0.0;
		double calcolato4 = 0.0;
		double calcolato5 = 0.0;

		String codice = "RQ00300100000001"; 

		calcolato  = D("RQ00100100000001")+D("RQ00200100000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);	

		codice = "RQ00400100000001";
		calcolato = Math.round(D("RQ00300100000001")*0.19);
		inserisciCampo(codice,calcolato);
		if (Math.abs(D(codice)-calcolato)>1.0) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		}		

		codice = "RQ00500100000001";
		calcolato = L("RQ00400100000001");										

		if (L(codice)>calcolato) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);					
		}

	
		// Controllo ritenute (quadro RU)
		calcolato = 0.0;  
		int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
		for(int indmod=1; indmod<=numMaxModRU; indmod++) {
			String modello = Util.formNum(8, indmod);
			calcolato = calcolato + D("RU007006"+modello) + D("RU404006"+modello);  			
		}
		String diagn = "5054";
		// 5055 replaces 5054 only under ASSISTENZA with rc equal to CONFERMA.
		if (((InfRedditi) d.getInf()).ASSISTENZA && rc == ((InfRedditi) d.getInf()).CONFERMA) diagn = "5055";
		
		if (calcolato < 0) { calcolato = 0; }
		// Any difference from the withholding total is reported at severity rc, whether higher or
		// lower.
		if (L(codice) != calcolato) {
			DIA(rc, diagn, codice, S(codice), calcolato);
		}
	
		codice = "RQ00600100000001";
		calcolato  = L("RQ00400100000001")-L("RQ00500100000001");
		if (calcolato < 0) { calcolato = 0; }
		if (L(codice)>calcolato) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		}
		
		codice = "RQ00700100000001";
		calcolato  = L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001");
		if (calcolato < 0) { calcolato = 0; }
		if (L(codice)>calcolato) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		}
		
		if (!((InfRedditi) d.getInf()).CONSOLIDATO && !((InfRedditi) d.getInf()).TRASPARENZA) {
			calcolato  = L("RN02400100000001")-L("RN02500100000001");
			if (calcolato < 0) { calcolato = 0; }
		} else if (((InfRedditi) d.getInf()).TRASPARENZA) {
			calcolato  = L("TN00900100000001");
		} else {
			// Consolidato: si usa GN se il quadro GC non esiste
			if (!doc.dich.esisteQuadro("GC")) {
				calcolato=L("GN01100100000001");				
			} else {
				calcolato=L("GC01100100000001");
			}
		}
		diagn = "5056"; 
		if (((InfRedditi) d.getInf()).ASSISTENZA && rc == ((InfRedditi) d.getInf()).CONFERMA) diagn = "5057";

		if (L(codice)>calcolato) { 
		// L'esito dipende da rc, impostato nel costruttore
		DIA(rc, diagn, codice, S(codice), calcolato); 
		} 

		codice="RQ00800100000001";
		calcolato = L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001")-L("RQ00700100000001");  
		if (calcolato < 0) { calcolato = 0; }
		inserisciCampo(codice,calcolato); 
		if (L(codice) != calcolato) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		}

		codice = "RQ00900300000001";
		calcolato  = L("RQ00900100000001")-L("RQ00900200000001");
		if (calcolato < 0) { calcolato = 0; }
		inserisciCampo(codice,calcolato); 
		if (L(codice) != calcolato) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		}

		codiceCampo = "RQ00900400000001";
		// Column 004 may not exceed 80% of column 003, so 1000 allows up to 800 (code 1826).
		calcolato = round(D("RQ00900300000001")*0.8);	
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "1826", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ00900500000001";
		// Column 005 may not exceed what column 004 leaves of column 003.
		calcolato = round(sePositivo(D("RQ00900300000001")-D("RQ00900400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "1826", d.getInf().BLOCCANTE_NO_BP);
				
		codice = "RQ00900600000001";
		// Column 006 is the part of column 003 left after columns 004 and 005.
		calcolato = sePositivo(L("RQ00900300000001")-L("RQ00900400000001")-L("RQ00900500000001"));
		if (calcolato < 0) { calcolato = 0; }
		inserisciCampo(codice,calcolato); 
		if (L(codice) != calcolato) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		}
		codice = "RQ00900700000001";
		// Column 007 is 20% of column 006, so 500 gives 100.
		calcolato = Math.round(L("RQ00900600000001")*0.2);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		// Ammesso l'importo intero oppure diviso da 2 a 5
		codice = "RQ00900800000001";
		calcolato = D("RQ00900700000001");
		// With 1000 in column 007, the accepted values are 1000, 500, 333, 250 and 200, each
		// within 1. Zero is always accepted.
		calcolato2 = Math.round(calcolato/2.0);
		calcolato3 = Math.round(calcolato/3.0);
		calcolato4 = Math.round(calcolato/4.0);
		calcolato5 = Math.round(calcolato/5.0);
		if (L(codice) != 0 && Math.abs(L(codice)-calcolato) > 1.0 && Math.abs(L(codice)-calcolato2) > 1.0 && Math.abs(L(codice)-calcolato3) > 1.0 &&
			Math.abs(L(codice)-calcolato4) > 1.0 && Math.abs(L(codice)-calcolato5) > 1.0) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), "");
		}

		
		Sezione sez;
		
		// Each section receives the RQ line number it starts from; some also take the module count
		// or a flag.
		sez = new SezioneConferimentiSIIQ_SIINQ_SC(d, doc, getNumMaxMod(),11);
		sez.liquida();
		
		//-------------------------------------------------------------------------
		// sezione Imposte sostitutive riserve di sospensione
		//-------------------------------------------------------------------------
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15,true);
		sez.liquida();
		
		
		codice = "RQ02000200000001";
		calcolato = Math.round(L("RQ02000100000001")*0.16);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();
		
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25,true);
		sez.liquida();

		//------------------------------------------------------------------------- 
		// Imposta sostitutiva da recuperare
		//------------------------------------------------------------------------- 
		
		sez = new SezioneImpostaSostitutivaDaRecuperare(d, doc, 33);
		sez.liquida();
		
		//------------------------------------------------------------------------- 
		// Imposta sostitutiva rimanenze finali
		//------------------------------------------------------------------------- 
		sez = new SezioneImpostaSostitutivaRimanenzeFinali(d, doc, 37);
		sez.liquida();
				
		// ------------------------------------------------------------------------- 
		// subSezione riallineamento per IAS IFRS
		// ------------------------------------------------------------------------- 
		
		sez = new SezioneRiallineamentoIASIFRS(d, doc, getNumMaxMod(), 38);
		sez.liquida();		
		
		//-------------------------------------------------------------------------
		// Tassa etica		
		//-------------------------------------------------------------------------
		
		Riga te = new RigaTassaEticaSC(d, doc, quadro, 49, doc.getMaxModulo("RV"));
		te.liquida();
		
		//-----------------------------------------
		// sezione Fondi rischi e riserve matematiche
		//-----------------------------------------

		sez = new SezioneFondiRischi_RiserveMatematiche(d, doc,50);
		sez.liquida();

		String mod = null; 
		for (int m=1; m<=getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			rigaI=58;
			while (rigaI<=59)
			{
				riga = getRiga(rigaI);
				codiceCampo = "RQ"+riga+"002"+mod;
	
				// When the date in B62 is after 31/12/2018, column 002 must equal 10% of column
				// 001 (7273, CONFERMA). Otherwise it must lie between 8% and 10%, so 1000 allows
				// 80 to 100 (1020).
				if(data1MaggioreDiData2(S("B62"),"31/12/2018"))
				{
					calcolato = round(sePositivo(D("RQ"+riga+"001"+mod)*0.1));
					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA, true);
				}
				else
				{
					calcolato = round(sePositivo(D("RQ"+riga+"001"+mod)*0.08));
					calcolato2 = round(sePositivo(D("RQ"+riga+"001"+mod)*0.1));
					controllaCampoInclusoNelRange(usaWarning, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, new double [] {calcolato,calcolato2});
				}
				
				rigaI++;
			}
				
			rigaI=60;
			while (rigaI<=60)
			{
				riga = getRiga(rigaI);
				codiceCampo = "RQ"+riga+"002"+mod;
	
				if(data1MaggioreDiData2(S("B62"),"31/12/2018"))
				{
					calcolato = round(sePositivo(D("RQ"+riga+"001"+mod)*0.11));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7275", d.getInf().CONFERMA, true);
				}
				else
				{
					calcolato = round(sePositivo(D("RQ"+riga+"001"+mod)*0.08));
					calcolato2 = round(sePositivo(D("RQ"+riga+"001"+mod)*0.11));
					controllaCampoInclusoNelRange(usaWarning, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, new double [] {calcolato,calcolato2});
				}
				rigaI++;
			}
			
			riga = "061";
			codiceCampo = "RQ"+riga+"002"+mod;
			
			if(data1MaggioreDiData2(S("B63"),"31/12/2018"))
			{
				calcolato = round(sePositivo(D("RQ"+riga+"001"+mod)*0.10));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7275", d.getInf().CONFERMA, true);
			}				
			else
			{    
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);   
			}				
		} 
	}

	/**
	 * rc is 4 when usaWarning is set under ASSISTENZA, stays 0 when usaWarning is set without it,
	 * and is CONFERMA when usaWarning is off.
	 */
	public QuadroRQGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RQ", quadroDaLiquidare);
		int rcAppo=0;
		if (usaWarning) {
			if (((InfRedditi) d.getInf()).ASSISTENZA) {
				rcAppo = 4;
			}
		}else {
			rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
		}
		rc=rcAppo;
	}	
}

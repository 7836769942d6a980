/*
 * Liquidates the RQ quadro in one pass through liquidaComponente. It checks rows RQ003 to RQ009
 * against amounts computed from other RQ rows and from RN, TN, GN, GC and RU rows, inserts some
 * results and reports mismatches through DIA. It then hands the remaining rows to a fixed sequence
 * of Sezione and Riga objects, each built with a row number and run through liquida. The field rc
 * is set once in the constructor and is the level for two checks.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICOSC2016.RigaTassaEticaSC;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneConferimentiSIIQ_SIINQ_SC;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneFondiRischi_RiserveMatematiche;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneImpostaRiorganizzazioneFondiComuniInvestimento;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRiallineamentoIASIFRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQGenerale extends LiquidazioneGenerale {
	
	/**
	 * Set only by the constructor. It is the DIA level for the RU-based RQ005001 check and the
	 * RQ007001 limit check, and it selects 5055 or 5057 over 5054 or 5056.
	 */
	int rc;

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	protected void liquidaCalcolati() {
		
	}

	@Override
	protected void liquidaComponente() {
		double calcolato=0;
		double calcolato2=0;
		double calcolato3=0;
		double calcolato4=0;
		double calcolato5=0;
		
		String codice="RQ00300100000001";
		//RQ00100100000001 	RQ00200100000001
		calcolato=D("RQ00100100000001")+D("RQ00200100000001");
		inserisciCampo(codice, calcolato);
	 	controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	 	
	 	codice="RQ00400100000001";
	 	// 19% of RQ003001, rounded to a whole number, with a difference of 1 tolerated. For 1000
	 	// the value is 190, so 191 passes and 192 raises 1018.
	 	calcolato=Math.round(D("RQ00300100000001")*0.19);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
		 	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	 	
	 	codice="RQ00500100000001";	
	 	calcolato=L("RQ00400100000001");
	 	// RQ005001 may not exceed RQ004001; a larger declared value raises 1027.
	 	if (L(codice) > calcolato)
		 	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
	 	
	 	
	 	calcolato=0;
	 	
	 	// RQ005001 is also compared for exact equality with the RU007006 and RU404006 amounts
	 	// summed over all RU modules and floored at zero.
	 	int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxModRU; indmod++) {
			String modello = Util.formNum(8, indmod);
			calcolato += D("RU007006" + modello)+D("RU404006" + modello);
		}
		
		String diagn = "5054";
		// 5055 replaces 5054 only when ASSISTENZA is set and rc equals CONFERMA.
		if (((InfUnico) d.getInf()).ASSISTENZA && rc == ((InfUnico) d.getInf()).CONFERMA)
			diagn = "5055";
				
		if (calcolato<0)
			calcolato=0;
		if (L(codice) != calcolato)
		    DIA(rc, diagn, codice, S(codice), calcolato);
	 	
    	
	 	codice="RQ00600100000001";
	 	// RQ006001 and RQ007001 are each bounded by what RQ004001 leaves after the earlier rows,
	 	// floored at zero. For example, 190 minus 100 leaves 90 allowed for RQ006001.
	 	calcolato=L("RQ00400100000001")-L("RQ00500100000001");
	 	
	 	if (calcolato<0)
			calcolato=0;
	 	
	 	if (L(codice) > calcolato)
		 	DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
	 	
	 	
	 	codice="RQ00700100000001";
	 	calcolato=L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001");
	 	if (calcolato<0)
			calcolato=0;
	 	if (L(codice) > calcolato)
		 	DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
	 	
	     	 	
	 	
	 	// Under CONSOLIDATO or TRASPARENZA the RQ007001 limit comes from TN009001 if TRASPARENZA
	 	// is set, else from GC011001 when GC exists, else from GN011001. Otherwise the limit is
	 	// RN024001 minus RN025001, floored at zero. This replaces the residual limit checked just
	 	// above.
	 	if (((InfUnico) d.getInf()).CONSOLIDATO || ((InfUnico) d.getInf()).TRASPARENZA) {
			if (((InfUnico) d.getInf()).TRASPARENZA)
				calcolato = L("TN00900100000001");
			else if (!doc.dich.esisteQuadro("GC"))
				calcolato = L("GN01100100000001");
			else
				calcolato = L("GC01100100000001");
		} else {
			calcolato = L("RN02400100000001")-L("RN02500100000001");
			if (calcolato<0)
				calcolato=0;
		}
	 	diagn = "5056";
		if (((InfUnico) d.getInf()).ASSISTENZA && rc == ((InfUnico) d.getInf()).CONFERMA)
			diagn = "5057";
		
    	if (L(codice) > calcolato)
    		
    		DIA(rc, diagn, codice, S(codice), calcolato);
    		
	    
	    codice="RQ00800100000001";
    	// RQ008001 is what remains of RQ004001 after rows 5 to 7, floored at zero. It is inserted
    	// and then checked for equality.
    	calcolato=L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001")-L("RQ00700100000001");
    	 	if (calcolato<0)
			calcolato=0;
    	inserisciCampo(codice, calcolato);
    	if (L(codice)!=calcolato)
    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    	
    	//RQ00900300000001
    	codice="RQ00900300000001";
	 	// RQ009003 is RQ009001 minus RQ009002, floored at zero. The next two checks, on
	 	// codiceCampo, use 80% of it and then what column 4 leaves. For example, 1000 gives a
	 	// limit of 800, and 700 declared in column 4 leaves 300 for column 5.
	 	calcolato=L("RQ00900100000001")-L("RQ00900200000001");
	 	if (calcolato<0)
			calcolato=0;
    	inserisciCampo(codice, calcolato);
    	if (L(codice)!=calcolato)
    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    	
		codiceCampo="RQ00900400000001";
	 	 
	 	calcolato=round(D("RQ00900300000001")*0.8);
	 	controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "1826", d.getInf().BLOCCANTE_NO_BP);
	 	
	 	codiceCampo="RQ00900500000001";
	 	
	 	calcolato=round(sePositivo(D("RQ00900300000001")-D("RQ00900400000001")));
	 	controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "1826", d.getInf().BLOCCANTE_NO_BP);
	 	
	 	
    	//RQ00900600000001 = RQ00900300000001 - RQ00900400000001 - RQ00900500000001
	 	codice="RQ00900600000001";
    	calcolato=sePositivo(L("RQ00900300000001")-L("RQ00900400000001")-L("RQ00900500000001"));
    	 	if (calcolato<0)
			calcolato=0;
    	inserisciCampo(codice, calcolato);
    	if (L(codice)!=calcolato)
    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    	
    	//RQ00900700000001 = RQ00900600000001 * 20%
    	codice="RQ00900700000001";
    	// 20% of RQ009006, rounded; for example, 450 gives 90.
    	calcolato=Math.round(L("RQ00900600000001")*0.20);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	
    	//RQ00900800000001
    	codice="RQ00900800000001";
    	calcolato=D("RQ00900700000001");
    	
    	// RQ009008 is accepted when it is zero or within 1 of the whole RQ009007 or of its half,
    	// third, quarter or fifth. For 90 these are 90, 45, 30, 23 (22.5 rounds up) and 18.
    	calcolato2=Math.round(calcolato/2);
    	calcolato3=Math.round(calcolato/3);
    	calcolato4=Math.round(calcolato/4);
    	calcolato5=Math.round(calcolato/5);
    	
    	//1018
    	if (L(codice)!=0 && Math.abs(L(codice)-calcolato)>1 && Math.abs(L(codice)-calcolato2)>1 && 
				 Math.abs(L(codice)-calcolato3)>1 && Math.abs(L(codice)-calcolato4)>1 && Math.abs(L(codice)-calcolato5)>1 )
    		
    		DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), "");

	    
	    // The remaining rows go to separate objects run in this order, each given a fixed row
	    // number. RQ020002 is computed between the second and third section.
	    Sezione sez = new SezioneConferimentiSIIQ_SIINQ_SC(d, doc, getNumMaxMod(), 11);
		sez.liquida();
		
		
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15, true);
		sez.liquida();
		
		//RQ02000200000001= RQ02000100000001*16,00%
		codice="RQ02000200000001";
	 	// 16% of RQ020001, rounded; for example, 1000 gives 160.
	 	calcolato=Math.round(L("RQ02000100000001")*0.16);
		inserisciCampo(codice, calcolato); 	
	 	controllaMoltiplicazione(codice, calcolato,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	 	
		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();
	
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc,getNumMaxMod(), 25, true);
		sez.liquida();
		
		sez = new SezioneImpostaSostitutivaDaRecuperare(d, doc, 33);
		sez.liquida();
		
		sez = new SezioneImpostaSostitutivaRimanenzeFinali(d, doc, 37);
		sez.liquida();
		
		
		sez = new SezioneRiallineamentoIASIFRS(d, doc, getNumMaxMod(), 38);
		sez.liquida();
		
		// RigaTassaEticaSC is a Riga rather than a Sezione, and it also receives the quadro code.
		Riga te = new RigaTassaEticaSC(d, doc, quadro, 49, getNumMaxMod());
		te.liquida();
		
		sez = new SezioneFondiRischi_RiserveMatematiche(d, doc, 50);
		sez.liquida();

		sez = new SezioneImpostaRiorganizzazioneFondiComuniInvestimento(d, doc, getNumMaxMod(), 55);
		sez.liquida();
		
	}

	public QuadroRQGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RQ", quadroDaLiquidare);
		// rc becomes 4 when usaWarning and ASSISTENZA are both set, stays 0 when usaWarning is set
		// without ASSISTENZA, and takes CONFERMA when usaWarning is false.
		int rcAppo = 0;
		if (usaWarning) {
			if (((InfUnico) d.getInf()).ASSISTENZA)
				rcAppo = 4;
		} else
			rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		rc = rcAppo;
	}
}

/*
 * Checks and recomputes the LM fields of a document, raising diagnostics through DIA wherever a
 * declared value breaks a rule or differs from the computed one. The constructor fixes two
 * severity levels, and preliquidaComponente seeds the derived cells with zero. liquidaComponente
 * then runs section I (rows 000–011) and section II (rows 020–039) when they are present. After
 * that it walks the credits of row 040 in a fixed order, capping each one by the income still left
 * after the credits before it. It ends with the totals, balance and loss rows. Field keys are the
 * quadro code, a 3-digit row, a 3-digit column and an 8-digit module number.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.RigaPerditePrecedenti;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.RigaAltriCrediti;
import it.zallavo.entrate.sco.modRPF2020.RigaCreditoRedditiEsteri;
import it.zallavo.entrate.sco.modRPF2020.RigaCreditoRiacquistoPrimaCasa;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoBonificaAmbientale;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoCultura;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoMediazioni;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoMonopattini;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoNegoziazioniArbitrato;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoReintegro;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoScuola;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoSportBonus;
import it.zallavo.entrate.sco.modRPF2021.SezioneCreditoVideosorveglianza;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroLM extends Quadro {
	/**
	 * Severity codes for checks whose strictness depends on the mode. They keep 4 only when the
	 * constructor runs in assistance mode with RN false.
	 */
	int rcAppoConferma=4;
	int rcAppoBloccante=4;
	
	// con B63 selezionato le perdite sono utilizzabili per intero
	double percentuale_perdite_piene=0.80d;
	/**
	 * Copied from the constructor argument; in the shown code only the constructor's parameter
	 * decides the severities.
	 */
	boolean RN;

	/**
	 * Seeds the computed cells with zero before liquidation: single-module cells for module 1, and
	 * per-module cells for every module from 1 to getNumMaxMod(). For example, module 2 gives the
	 * key LM022002 followed by 00000002.
	 */
	@Override
	protected void preliquidaComponente() {
		inserisciCampo("LM00400100000001", 0d);
		inserisciCampo("LM00600100000001", 0d);
		inserisciCampo("LM00800100000001", 0d);
		inserisciCampo("LM01000100000001", 0d);
		inserisciCampo("LM01100100000001", 0d);
		for(int m=1;m<=getNumMaxMod();m++){
			final String modello=Util.formNum(8,m);
			inserisciCampo("LM022002"+modello, 0d);
			inserisciCampo("LM022005"+modello, 0d);
			inserisciCampo("LM023002"+modello, 0d);
			inserisciCampo("LM023005"+modello, 0d);
			inserisciCampo("LM024002"+modello, 0d);
			inserisciCampo("LM024005"+modello, 0d);
			inserisciCampo("LM025002"+modello, 0d);
			inserisciCampo("LM025005"+modello, 0d);
			inserisciCampo("LM026002"+modello, 0d);
			inserisciCampo("LM026005"+modello, 0d);
			inserisciCampo("LM027002"+modello, 0d);
			inserisciCampo("LM027005"+modello, 0d);
			inserisciCampo("LM034003"+modello, 0d);
			inserisciCampo("LM035002"+modello, 0d);
			inserisciCampo("LM035002"+modello, 0d);
			inserisciCampo("LM036001"+modello, 0d);
			inserisciCampo("LM036001"+modello, 0d);
			inserisciCampo("LM038001"+modello, 0d);
			inserisciCampo("LM039001"+modello, 0d);
			inserisciCampo("LM039001"+modello, 0d);
		}
		inserisciCampo("LM04001300000001", 0d);
		inserisciCampo("LM04200100000001", 0d);
		inserisciCampo("LM04600100000001", 0d);
		inserisciCampo("LM04700100000001", 0d);
		inserisciCampo("LM04800100000001", 0d);
	}
	@Override
	protected void liquidaComponente() {
		// The field is never reset to 0.80 here, so later runs on the same instance keep 1.
		if (I("B63")==1)
			percentuale_perdite_piene=1d;
		
		// Sections are detected by the row ranges passed here: 0–11, 20–39 and 40–49.
		boolean esisteSezioneI=doc.esisteSezione(quadro, 0, 11);
		boolean esisteSezioneII=doc.esisteSezione(quadro, 20, 39);
		boolean esisteSezioneIII=doc.esisteSezione(quadro, 40, 49);
		if (esisteSezioneI) liquidaSezI();
		if (esisteSezioneII) liquidaSezII();
		// Credit rows without any income section are a blocking error.
		if (esisteSezioneIII && !esisteSezioneI && !esisteSezioneII)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4611","LM", "");
		
		// Only modules 1 and 2 of row 039 enter the income total; further modules are not counted.
		long somma_redditi=L("LM01100100000001")+L("LM03900100000001")+L("LM03900100000002");
		long somma_detrazioni=0;
		String codice=quadro+"04000100000001";
		long comodo=0;
		// In assistance mode the RN amounts are not read, so comodo stays 0.
		if (!d.getInf().ASSISTENZA)
			comodo=L("RN02400100000001");
		long tetto=somma_redditi;
		// First credit of row 040, checked against the RN amount and the full income.
		Riga r=new RigaCreditoRiacquistoPrimaCasa(d,doc,quadro, 40, 1, comodo, rcAppoBloccante, tetto);
		r.liquida();
		somma_detrazioni+=L("LM04000100000001");

		if (!d.getInf().ASSISTENZA) comodo=L("RN02900200000001");
		// Running ceiling: income minus credits already declared, floored at zero. For example,
		// income 1000 and 040001 = 300 give 700; if the credits reached 1200 the ceiling would be
		// 0.
		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		r=new RigaCreditoRedditiEsteri(d,doc,quadro, 40, 2, comodo, rcAppoBloccante, tetto);
		r.liquida();
		somma_detrazioni+=L("LM04000200000001");

		codice=quadro+"04000300000001";
		String diagn="4601";
		if (!d.getInf().ASSISTENZA)
			comodo=L("RN03200100000001");

		// Limit for 040003: RH020001 + RF102002 + RG037002 + RL004003 minus RN032001, floored at
		// zero.
		double calcolato=L("RH02000100000001")+L("RF10200200000001")+L("RG03700200000001")+L("RL00400300000001")-comodo;
		if (calcolato<0)
			calcolato=0;
		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		// The ceiling check runs only outside assistance; substring(0,8) drops the module number
		// and keeps quadro, row and column.
		if (!d.getInf().ASSISTENZA) {
			if (L(codice)>tetto)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice), tetto);
		}
		// The tighter of the two limits applies. For example, calcolato 500 and tetto 300 make the
		// limit 300, checked with rcAppoBloccante.
		calcolato=Math.min(calcolato, tetto);
		if (L(codice)>calcolato) DIA(rcAppoBloccante,diagn,codice.substring(0,8),S(codice), calcolato);
		
		somma_detrazioni+=L("LM04000300000001");
				
		// Amounts for the section-based credits from 040004 to 040014; all stay 0 in assistance
		// mode.
		long comodo4=0, comodo5=0, comodo6=0, comodo7=0, comodo8=0, comodo9=0, comodo10=0, comodo11=0, comodo12=0, comodo13=0, comodo14=0;
		if (!d.getInf().ASSISTENZA) {
			comodo4=L("RN02700100000001");
			comodo5=L("RN02800100000001");
			comodo6=L("RN02400300000001");
			comodo7=L("RN02400400000001");
			comodo8=L("RN02400500000001");
			comodo9=L("RN03000300000001");
			comodo10=L("RN03000600000001");
			comodo11=L("RN03000800000001");
			comodo12=L("RN03200500000001");
			comodo13=L("RN03200800000001");
			comodo14=L("RN03200900000001");
		} 

		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		// Abruzzo covers two cells, 040004 and 040005, and both are added to the running total.
		Sezione sez=new SezioneCreditoAbruzzo(d, doc, quadro, "LM04000400000001", "LM04000500000001", comodo4, comodo5, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04000400000001")+L("LM04000500000001");

		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		// Each following credit repeats the same cycle: recompute the ceiling, run the section,
		// then add its declared cell to somma_detrazioni.
		sez=new SezioneCreditoReintegro(d, doc, quadro, "LM04000600000001", comodo6, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04000600000001");

		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoMediazioni(d, doc, quadro, "LM04000700000001", comodo7, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04000700000001");

		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoNegoziazioniArbitrato(d, doc, quadro, "LM04000800000001", comodo8, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04000800000001");

		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoCultura(d, doc, quadro, "LM04000900000001", comodo9, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04000900000001");

		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoScuola(d, doc, quadro, "LM04001000000001", comodo10, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04001000000001");

		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoVideosorveglianza(d, doc, quadro, "LM04001100000001", comodo11, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04001100000001");
		
		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoSportBonus(d, doc, quadro, "LM04001200000001", comodo12, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04001200000001");
		
		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoBonificaAmbientale(d, doc, quadro, "LM04001300000001", comodo13, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04001300000001");
		
		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		sez=new SezioneCreditoMonopattini(d, doc, quadro, "LM04001400000001", comodo14, tetto, rcAppoConferma);
		sez.liquida();
		somma_detrazioni+=L("LM04001400000001");
		
		codice=quadro+"04001500000001";
		// 040015 declared while quadro RU is absent triggers a confirmation diagnostic.
		if (doc.esisteCampo(codice) && !doc.esisteQuadro("RU"))
			DIA(rcAppoConferma,"4685",codice.substring(0,8),S(codice));
		// senza la sezione RS il credito non puo' superare quanto indicato nei moduli RU con codice H8/H9
		if (!doc.esisteSezione("RS",280,347)) {
			calcolato=0;
			// Sums columns 4 and 5 of row 007 over RU modules whose code is H8 or H9. For example,
			// H8 modules holding 100+50 and 30+0 give a limit of 180.
			for (int m=1;m<=doc.getMaxModulo("RU");m++)
				if (S("RU001001"+Util.formNum(8,m)).equals("H8") || S("RU001001"+Util.formNum(8,m)).equals("H9"))
					calcolato+=L("RU007004"+Util.formNum(8,m))+L("RU007005"+Util.formNum(8,m));
			if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"4602",codice.substring(0,8),S(codice), calcolato);
		}
		
		// The declared 040015 enters the total even when the check above fails.
		somma_detrazioni+=L(codice);	
		if (!d.getInf().ASSISTENZA) comodo=L("RN03200200000001");
		tetto=Math.max(0, somma_redditi-somma_detrazioni);
		// Last credit row, 040016, using RN032002 and the remaining ceiling.
		r=new RigaAltriCrediti(d,doc,quadro,40, 16, comodo, rcAppoConferma, tetto);
		r.liquida();
		somma_detrazioni+=L("LM04001600000001");

		codice=quadro+"04001700000001";
		// 040017 holds the sum of all declared credits 040001–040016. Because the per-row checks
		// only raise diagnostics, this sum can exceed income, which the 4615 check catches.
		inserisciCampo(codice,somma_detrazioni);
		controllaUguaglianza(codice,somma_detrazioni,d.getInf().BLOCCANTE_NO_BP);
		
		calcolato=somma_redditi;
		if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"4615",codice.substring(0,8),S(codice), calcolato);
		
		// 041001 non superiore a RS040001 + somma di RS033002 su tutti i moduli
		codice=quadro+"04100100000001";
		calcolato=L("RS04000100000001");
		for (int modRS=1;modRS<=doc.getMaxModulo("RS");modRS++)
			calcolato+=L("RS033002"+Util.formNum(8, modRS));
		// Unlike the other checks, this one passes the full field key, including the module, to
		// DIA.
		if (L(codice)> calcolato) DIA(rcAppoBloccante,"4600",codice,S(codice), calcolato);
		
		//042001 = redditi - 040017 - 041001
		codice=quadro+"04200100000001";
		// No floor here, so 042001 can be negative. For example, 1000 − 300 − 100 = 600.
		calcolato=somma_redditi-L(quadro+"04001700000001")-L(quadro+"04100100000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		//045001 Trattenute
		codice=quadro+"04500100000001";
		// Withholdings in 045001 need flag B171 set.
		if (L(codice)>0 && I("B171")==0)
			DIA(rcAppoBloccante,"3042",codice,S(codice));
		codice=quadro+"04500100000001";
		calcolato=L(quadro+"04500200000001");
		if (L(codice)>calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1416",codice.substring(0,8),S(codice), calcolato);
		
		//046001 a debito, 047001 a credito
		double debito=0d;
		double credito=0d;
		// Net balance 042001 − 043001 + 044001 − 045002. A positive result goes to debit,
		// otherwise its absolute value goes to credit; zero leaves both at 0. For example, 600 −
		// 200 + 0 − 50 = 350 debit, while −120 gives 120 credit.
		calcolato=L(quadro+"04200100000001")-L(quadro+"04300100000001")+L(quadro+"04400100000001")-L(quadro+"04500200000001");
		if (calcolato>0)
			debito=calcolato;
		else
			credito=Math.abs(calcolato);
		codice=quadro+"04600100000001";
		inserisciCampo(codice,debito);
		// Compared directly and reported as 1018 rather than through controllaUguaglianza.
		if (L(codice)!=debito) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice), debito);
		codice=quadro+"04700100000001";
		inserisciCampo(codice,credito);
		if (L(codice)!=credito) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice), credito);
		
		//048001 = 003001 - 002003, non negativo
		codice=quadro+"04800100000001";
		// Mirror of 004001 (002003 − 003001), so at most one of 004001 and 048001 is positive.
		calcolato=L(quadro+"00300100000001")-L(quadro+"00200300000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		//049001 non superiore a 007001-007002+035001-035002 (moduli 1 e 2)
		codice=quadro+"04900100000001";
		calcolato=L(quadro+"00700100000001")-L(quadro+"00700200000001")+L(quadro+"03500100000001")-L(quadro+"03500200000001")+L(quadro+"03500100000002")-L(quadro+"03500200000002");
		if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"4603",codice.substring(0,8),S(codice), calcolato);
		
		//050006 + 051001 confrontati con la perdita in 006001
		calcolato=0d;
		// Only a negative 006001, a loss, gives a limit. For example, −400 allows 400; a
		// non-negative 006001 allows 0.
		if (L(quadro+"00600100000001")<0) calcolato=Math.abs(L(quadro+"00600100000001"));
		long dichiarato=L(quadro+"05000600000001")+L(quadro+"05100100000001");
		String codice_campo;
		// The diagnostic points at 050006 when it is positive, otherwise at 051001.
		if (L(quadro+"05000600000001")>0)
			codice_campo=quadro+"05000600000001";
		else
			codice_campo=quadro+"05100100000001";
		// The same excess is reported at two severities, CONFERMA and WARNING_CONTROLLI.
		if (dichiarato>calcolato)
			DIA(d.getInf().CONFERMA,"4604",codice_campo,Util.format(dichiarato), calcolato);
		if (dichiarato>calcolato)
			DIA(d.getInf().WARNING_CONTROLLI,"4604",codice_campo,Util.format(dichiarato), calcolato);
		codice=quadro+"05100200000001";
		calcolato=L(quadro+"05100100000001");
		// 051002 must be at least 051001.
		if (L(codice)<calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1401",codice,S(codice), calcolato);
	}
	
	/**
	 * Computes section I: flag check, rows 004–008 net income, loss use in row 009, and the 5%
	 * amount in row 011 that feeds somma_redditi.
	 */
	private void liquidaSezI() {
		int count=0;
		int col=3;
		String codice=quadro+"00000300000001";
		// Exactly one of the flag columns 1–3 of row 000 must hold 1. Scanning downward leaves col
		// at the lowest flagged column, or at 3 when none is flagged. For example, flags in
		// columns 1 and 3 give count 2 and report 4605 on column 001.
		for (int c=3;c>0;c--) {
			codice=quadro+"000"+Util.formNum(3, c)+"00000001";
			if (L(codice)==1) {
				count+=1;
				col=c;
			}
		}
		if (count>1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4605",quadro+"000"+Util.formNum(3, col)+"00000001","");
		else if (count==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4606",quadro+"000"+Util.formNum(3, col)+"00000001","");
		Sezione sez=new SezCodAtt(d,doc,getQuadro());
		sez.liquida();
		
		//004001 = 002003 - 003001, non negativo
		codice=quadro+"00400100000001";
		// 004001 is 002003 − 003001, floored at zero.
		double calcolato=L(quadro+"00200300000001")-L(quadro+"00300100000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

		// Processes 005005 of module 1 with MaggioreSommaColonne; 006001 reads 005005 right after,
		// so this must run first.
		Riga r=new MaggioreSommaColonne(d,doc,quadro, 5, 1L, 5, d.getInf().BLOCCANTE_NO_BP);
		r.liquida(); //005005

		codice=quadro+"00600100000001";
		// Not floored: a negative 006001 is the loss later compared with 050006 + 051001.
		calcolato=L(quadro+"00400100000001")-L(quadro+"00500500000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		//007001 Perdita esercizio
		codice=quadro+"00700100000001";
		// A prior-loss amount in 007001 is rejected when 006001 is not positive.
		if (L(codice)>0 && L(quadro+"00600100000001")<=0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4607",codice,S(codice));
		//007002 Perdite esercizi precedenti
		codice=quadro+"00700200000001";
		// Losses used are capped by income. For example, 006001 = 800 and 007001 = 1000 give 800;
		// 006001 = −50 gives 0.
		calcolato=Math.min(L(quadro+"00600100000001"), L(quadro+"00700100000001"));
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

		//008001 = 006001 - 007002, non negativo
		codice=quadro+"00800100000001";
		// A negative 006001 forces 008001 to 0; otherwise the difference is floored at zero.
		if (L(quadro+"00600100000001")<0)
			calcolato=0;
		else
			calcolato=L(quadro+"00600100000001")-L(quadro+"00700200000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		String riga="009";
		// 009001 non superiore alla quota di 008001 data da percentuale_perdite_piene
		double reddito=D(quadro+"00800100000001");
		codice=quadro+riga+"00100000001";
		// Equals reddito × percentage for percentages up to 1. For example, 1000 × 0.80 = 800, and
		// 801 still passes thanks to the +1 tolerance.
		calcolato=Math.min(reddito*percentuale_perdite_piene, reddito);
		if (L(codice)>calcolato+1) DIA(d.getInf().CONFERMA,"4413",codice,S(codice), calcolato);
		// 009002 non superiore a 008001 - 009001
		codice=quadro+riga+"00200000001";
		calcolato=reddito-L(quadro+riga+"00100000001");
		if (L(codice)>calcolato) DIA(d.getInf().CONFERMA,"4414",codice,S(codice), calcolato);
	
		//009003 almeno 009001 + 009002
		codice=quadro+"00900300000001";
		// 009003 must cover 009001 + 009002 and, as checked next, must not exceed 008001.
		calcolato=L(quadro+"00900100000001")+L(quadro+"00900200000001");
		if (L(codice)<calcolato) DIA(d.getInf().CONFERMA,"1402",codice,S(codice), calcolato);
	
		if (L(codice)>L(quadro+"00800100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro+"00800100000001"));
		//010001 = 008001 - 009003
		codice=quadro+"01000100000001";
		// Not floored; 009003 above 008001 is already reported as 4632.
		calcolato=L(quadro+"00800100000001")-L(quadro+"00900300000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	
		//011001 = 010001 * 5%
		codice=quadro+"01100100000001";
		// For example, 010001 = 2000 gives 011001 = 100.
		calcolato=D(quadro+"01000100000001")*.05d;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	/**
	 * Computes section II for each module: the flag and header checks, the row 022–027 amounts,
	 * the loss rows 034–038, and the tax in 039.
	 */
	private void liquidaSezII() {
		// percentuale ridotta per i contribuenti sotto i 35 anni
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
		double percentuale = .75d;
		if(eta < 35)
			percentuale = .60d;
		
		// Starts at −1 so the first module never matches. Afterwards, 021003 equal to the previous
		// module's value (for example 1 in modules 1 and 2) raises 4620.
		int nuova_attivita_modulo_precedente=-1;
		for (int m=1;m<=getNumMaxMod();m++) {
			final String modello=Util.formNum(8,m);
			int count=0;
			int col=3;
			String codice=quadro+"020003"+modello;
			// Same one-of-three flag rule as section I, applied to row 020 of this module.
			for (int c=3;c>0;c--) {
				codice=quadro+"020"+Util.formNum(3, c)+modello;
				if (L(codice)==1) {
					count+=1;
					col=c;
				}
			}
			if (count>1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"4605",quadro+"020"+Util.formNum(3, col)+modello,"");
			else if (count==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"4606",quadro+"020"+Util.formNum(3, col)+modello,"");
			
			codice=quadro+"021001"+modello;
			if (L(codice)==0) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,S(codice));
			}

			// Missing RS rows 375–382 raises 4628 on 021001, once for each module.
			if (!doc.esisteSezione("RS", 375,382))
				DIA(rcAppoBloccante,"4628",codice,"");
			
			codice=quadro+"021002"+modello;
			if (L(codice)==0) {
				DIA(d.getInf().CONFERMA,"1016",codice,S(codice));
			}

			// 021003 Nuova attività
			codice=quadro+"021003"+modello;
			if (L(codice)==nuova_attivita_modulo_precedente)
				DIA(d.getInf().CONFERMA,"4620",codice,S(codice));				
			nuova_attivita_modulo_precedente=I(codice);
			
			long somma=0l;
			// Row 022 is always processed; rows 023–027 only when the module contains them.
			for (int r=22;r<=27;r++) {
				
				final String riga=Util.formNum(3,r);
				if (r==22 || doc.esisteQuadroRigaModello(quadro, riga, modello)) {
					Sezione sez=new SezCodAtt(d,doc,getQuadro(),riga);
					sez.liquida();
					
					// The coefficient is checked only when an activity code is present in column
					// 1.
					if (doc.esisteCampo(quadro+riga+"001"+modello)) {
						codice=quadro+riga+"002"+modello;
						controllaCoefficienteRedditivita(riga,modello); 
						if (D(codice)==0)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,S(codice));
						else if (D(codice)!=40 && D(codice)!=54 && D(codice)!=62 && D(codice)!=67 && D(codice)!=78 && D(codice)!=86)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));
					}

					// colonna 5 = colonna 3 * coefficiente (colonna 2) + colonna 4 * percentuale
					codice=quadro+riga+"005"+modello;
					// For example, column 3 = 10000, coefficient 78 and column 4 = 1000 at 75%
					// give 7800 + 750 = 8550.
					double calcolato=D(quadro+riga+"003"+modello)*D(quadro+riga+"002"+modello)/100d+D(quadro+riga+"004"+modello)*percentuale;
					inserisciCampo(codice,calcolato);
					controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
					// The sum uses the value read back from the cell after insertion.
					somma+=L(codice);
				}
			}

			//034003 somma delle colonne 5 delle righe 022-027
			codice=quadro+"034003"+modello;
			double calcolato=somma;
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

			codice=quadro+"034001"+modello;
			// 034001 and 034002 together may not exceed 034003; each is checked against 034003
			// minus the other, floored at zero.
			calcolato=L(quadro+"034003"+modello)-L(quadro+"034002"+modello);
			if (calcolato<0) calcolato=0;
			if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"4633",codice,S(codice), calcolato);
			codice=quadro+"034002"+modello;
			calcolato=L(quadro+"034003"+modello)-L(quadro+"034001"+modello);
			if (calcolato<0) calcolato=0;
			if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"4634",codice,S(codice), calcolato);

			codice=quadro+"035001"+modello;
			// A prior loss in 035001 is rejected when 034003 is not positive.
			if (L(codice)>0 && L(quadro+"034003"+modello)<=0) 
				DIA(d.getInf().BLOCCANTE_NO_BP,"4607",codice,S(codice));

			//035002 = minimo tra 034003 e 035001
			codice=quadro+"035002"+modello;
			calcolato=Math.min(L(quadro+"034003"+modello), L(quadro+"035001"+modello));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); 
			//036001 = 034003 - 035002, non negativo
			codice=quadro+"036001"+modello;
			calcolato=L(quadro+"034003"+modello)-L(quadro+"035002"+modello);
			if (calcolato<0) calcolato=0;			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			codice=quadro+"037001"+modello;
			
			// 037001 and 037002 are each bounded by their 034 counterparts and by 037006 minus the
			// other.
			if (L(codice)>L(quadro+"034001"+modello))
				DIA(d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro+"034001"+modello));
			calcolato=L(quadro+"037006"+modello)-L(quadro+"037002"+modello);
			if (L(codice)>calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP,"4633",codice,S(codice), calcolato);
			codice=quadro+"037002"+modello;
			if (L(codice)>L(quadro+"034002"+modello))
				DIA(d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro+"034002"+modello));
			calcolato=L(quadro+"037006"+modello)-L(quadro+"037001"+modello);
			if (L(codice)>calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP,"4634",codice,S(codice), calcolato);

			// Checks previous losses on row 037 from column 3 for module m, with 036001 as the
			// amount.
			Riga rigaPerditePrecedenti=new RigaPerditePrecedenti(d,doc,quadro, 37, 3, m,D(quadro+"036001"+modello));
			rigaPerditePrecedenti.liquida();

			// Runs the MaggioreSommaColonne check on row 037 column 6 of this module, before
			// 037006 is compared with 036001 and subtracted below. The cast needs getInf() to
			// return an InfRedditi.
			Riga r=new MaggioreSommaColonne(d,doc,quadro, 37, m, 6, 3, 5, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();
			

			codice=quadro+"037006"+modello;
			if (L(codice)>L(quadro+"036001"+modello))
				DIA(d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro+"036001"+modello));
			codice=quadro+"038001"+modello;
			// Not floored; 037006 above 036001 is already reported as 4632.
			calcolato=L(quadro+"036001"+modello)-L(quadro+"037006"+modello);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
			codice=quadro+"039001"+modello;
			// 039001 = 038001 * aliquota
			// 15%
			double aliquota=.15d;
			// The 5% rate applies only when 021003 equals 1. For example, 038001 = 10000 gives
			// 1500 normally, or 500 at 5%.
			if (L(quadro+"021003"+modello)==1) {
				//nuova attività
				// 5%
				aliquota=.05d;
			}
			calcolato=D(quadro+"038001"+modello)*aliquota;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
			
		}
	}
	/**
	 * Derives the expected coefficient from a 6-digit numeric activity code, using the first 2
	 * digits as classe, the first 3 as categoria and the first 4 as sottoCategoria. Tests run in
	 * priority order and default to 40. For example, code 461000 gives 62, 681000 gives 86 and
	 * 702100 gives 78. Any other code returns without writing or checking.
	 */
	private void controllaCoefficienteRedditivita(String riga,String modello) {
		final String codAtt=S(quadro+riga+"001"+modello);
		final String codice=quadro+riga+"002"+modello;
		if (!Util.isNumericoAssoluto(codAtt) || codAtt.length()!=6) return;
		int classe=Integer.parseInt(codAtt.substring(0, 2));
		int categoria=Integer.parseInt(codAtt.substring(0, 3));
		String sottoCategoria =codAtt.substring(0, 4);
		double coefficiente=40;
		if (sottoCategoria.equals("4782") || sottoCategoria.equals("4789"))
			coefficiente=54;
		else
			if (classe==41 || classe==42 || classe==43 || classe==68)
				coefficiente=86;
			else
				if (categoria==461)
					coefficiente=62;
				else
					if ((classe>=64 && classe<=66)||(classe>=69 && classe<=75)|| (classe>=85 && classe<=88))
						coefficiente=78;
					else
						if ((classe>=1 && classe<=3)|| (classe>=5 && classe<=9)|| (classe>=12 && classe<=33)|| (classe>=35 && classe<=39)|| (classe>=49 && classe<=53)
								|| (classe>=58 && classe<=63)|| (classe>=77 && classe<=82)|| classe==84|| (classe>=90 && classe<=99))
							coefficiente=67;
		// The expected value is written before the declared value is checked.
		inserisciCampo(codice,coefficiente);		
		// A declared 0 skips both checks here; the caller reports it as 1016. A value different
		// from the derived one asks for confirmation (4621).
		if (L(codice)!=0) {
			if (D(codice)!=40 && D(codice)!=54 && D(codice)!=62 && D(codice)!=67 && D(codice)!=78 && D(codice)!=86)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));
			if (D(codice)!=coefficiente)
				DIA(d.getInf().CONFERMA,"4621",codice,S(codice), coefficiente);
		}
	}
	
	/**
	 * Outside assistance, or when RN is true, both severities become the strict values from
	 * getInf(); otherwise they keep 4.
	 */
	public QuadroLM(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean RN) {
		super( d, doc, "LM", quadroDaLiquidare);
		this.RN=RN;
		if (!d.getInf().ASSISTENZA || RN) {
			rcAppoBloccante=d.getInf().BLOCCANTE_NO_BP;
			rcAppoConferma=d.getInf().CONFERMA;
		}
	}

	/**
	 * Same as the main constructor with RN false.
	 */
	public QuadroLM(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		this(d,doc,quadroDaLiquidare,false);
	}
}

/*
 * Computes and cross-checks the RN summary section of a declaration from field values spread over
 * many other sections, and also fills computed fields in RV, RP, RM and RS. liquidaComponente
 * drives the work in a fixed order. impostaVariabiliGlobali first fills the shared redditi,
 * perdite and LSUconcorre state. liquidaComplessivo then derives total, taxable and reference
 * income. Deductions, credits, withholdings and the final debit or credit follow, and liquidaRV
 * closes with the regional and municipal surcharges. Most steps pass a computed value to
 * inserisciCampo and compare the field with it, calling DIA with a level and a code on mismatch.
 * Later steps read fields that earlier steps filled, so the order of calls matters.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.CF;
import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2013.AddizionaleComunale;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2012.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2013.RedditoPerditaTrasparenza;

/**
 * Field codes are built as a two-letter section, a three-digit line, a three-digit column and an
 * eight-digit module, as the string concatenations below show, so substring(0, 8) yields section,
 * line and column. Instance field initializers that prefix quadro run after the superclass
 * constructor returns, so they see whatever value quadro received there.
 */
public class QuadroRN extends QuadroRiepilogativo {
	
	/**
	 * LM is liquidated first so that later checks can see its results.
	 */
	private void liquidaRNImpresa()
	{
	    // This fixed level goes to both RedditoPerditaTrasparenza calls below, while the other
	    // calls in this method pass d.getInf().CONFERMA.
	    int rcAppoConferma = 16;
	    
		// quadri LM
		Quadro q;
		Sezione sez;
		
	    // QuadroLM is built and liquidated only when LM is present in doc. The trailing true is
	    // passed through unchanged.
	    if (doc.esisteQuadro("LM")) {
				q = new QuadroLM(d, doc, "LM", true);
				q.liquida();	
			}
		// fine LM
	    
	    String codice = "B169";
	    int rcAppo = d.getInf().BLOCCANTE_NO_BP;
	    // DIA is called with 4193 when B169 is 1 but the declaration has no LM section, at the
	    // BLOCCANTE_NO_BP level chosen just above.
	    if (I(codice) == 1 && !doc.dich.esisteQuadro("LM"))
	    	DIA(rcAppo,"4193",restituisciCodiceCampo(codice),S(codice));
	    
	    // Quadro RR
	    if (doc.dich.esisteQuadroRiga("RR", "016") || doc.dich.esisteQuadroRiga("RR", "017"))
	    {
	    	sez = new SezioneRRGeometri(d, doc, 16);
	    	sez.liquida();
	    }
	    // sezione RS
	    int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
		// For each RS module, the RS001001 value is used as a section name. When that field exists
		// but the named section is absent, DIA gets 4326 against RN001 column 1 of module 1.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteCampo("RS001001"+modulo) && !doc.dich.esisteQuadro(S("RS001001"+modulo)))
					DIA(d.getInf().CONFERMA,"4326","RN00100100000001",S("RS001001"+modulo));
		}
	    // PlusvalenzeSopravvenienze runs once for RF and once for RG, each with its own list of
	    // field codes. RS003 and RS005 appear in both lists, so both runs read them.
	    sez = new PlusvalenzeSopravvenienze(d, doc, "RF","RF005001","RF005002","RF006001","RF026001","RF026002","RF027001","RS002001","RS002002","RS003001","RS003002","RS004001","RS005001",d.getInf().CONFERMA);
	    sez.liquida();
	    sez = new PlusvalenzeSopravvenienze(d, doc, "RG","RG005001","RG005002","RG006001","RS003001","RS003002","RS005001",d.getInf().CONFERMA);
	    sez.liquida();
	    
	    // sezione RS020
	    sez = new RedditoPerditaTrasparenza(d, doc, "RF","RS020001","RF04200200000001","RF04300200000001",rcAppoConferma);
	    sez.liquida();
	    sez = new RedditoPerditaTrasparenza(d, doc, "RG","RS020001","RG02400200000001","RG02500200000001",rcAppoConferma);
	    sez.liquida();
	    // numMaxMod still holds the RS module count read above, so SezioneRS gets the same bound
	    // as the RS001 loop.
	    sez = new SezioneRS(d, doc, numMaxMod);
	    sez.liquida();
	    // perdite d'impresa
	    long perdite_impresa = 0;
	    // Business losses gather negative RD, RF and RH results by absolute value, plus RF044 and
	    // RH009. Each claimed loss is checked against this sum.
	    if (D("RD01600100000001")< 0)
	    	perdite_impresa = perdite_impresa + Math.abs(L("RD01600100000001"));
	    // A positive RF049 adds nothing here, while a negative one adds its absolute value.
	    if (D("RF04900100000001")< 0)
	    	perdite_impresa = perdite_impresa + Math.abs(L("RF04900100000001"));
	    if (D("RH00700200000001")-D("RH00800100000001")< 0)
	    	perdite_impresa = (long) (perdite_impresa + Math.abs(D("RH00700200000001")-D("RH00800100000001")));
	    perdite_impresa = perdite_impresa + L("RF04400100000001") + L("RH00900100000001");
	    	
	    // Worked cap: RD016 at -500, RF049 at 200, RH007 column 2 at 100, RH008 at 300 and RF044
	    // at 50 give 500 + 200 + 50 = 750. An RD017 column 2 of 1000 with column 1 of 100 gives
	    // 900 > 750, so DIA gets 4454.
	    if (D("RD01700200000001")-D("RD01700100000001")>perdite_impresa)
	    	DIA(d.getInf().CONFERMA,"4454","RD01700200000001","","");	    	
	    if (D("RF05000200000001")-D("RF05000100000001")>perdite_impresa)
	    	DIA(d.getInf().CONFERMA,"4452","RF05000200000001","","");	    	
	    if (D("RG03300200000001")-D("RG03300100000001")>perdite_impresa)
	    	DIA(d.getInf().CONFERMA,"4453","RG03300200000001","","");	    	
	    
	    // RH010 column 1 is compared whole, while the three checks above use column 2 minus column
	    // 1 of their line.
	    if (D("RH01000100000001")>perdite_impresa)
	    	DIA(d.getInf().CONFERMA,"4455","RH01000100000001","","");	    	
	    
	    // SezionePerdite receives this object's quadro and the CONFERMA level.
	    sez = new SezionePerdite(d, doc, quadro, d.getInf().CONFERMA);
	    sez.liquida();
	    // gli EC richiedono la presenza di RF
		if (!doc.esisteQuadro("RF") && doc.esisteQuadro("EC"))
			DIA(d.getInf().CONFERMA,"5518", quadro, "", "");
				  
	    // EC
	    Riga riga;
		// ComponentiEC is built on RF with the line numbers 4, 7, 12 and 18 passed as given.
		riga = new ComponentiEC(d, doc, "RF", 4, 7, 12, 18, d.getInf().CONFERMA);
		riga.liquida();
	    
	    codice = "RQ00300100000001";
	    double calcolato=0;
	    numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		// Each RU module adds its RU053 and RU111 column 6. With no RU modules the sum stays 0, so
		// any non-zero RQ003 then leads to DIA 4574.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			calcolato = calcolato + D("RU053006"+modello) + D("RU111006"+modello);
		}
		// The sum over RU modules is floored at 0 before it is compared with RQ003.
		if (calcolato<0) calcolato = 0;
		// L(codice) is a long and calcolato a double, so the comparison is numeric after widening.
		// A declared 1000 against a sum of 1000.0 passes.
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA,"4574",codice,S(codice),calcolato);
	}
	
	/**
	 * RV fields are zeroed first so a rerun never reads stale computed values.
	 */
	private void liquidaRV(){
		// quadro RV
		double calcolato = 0;
		double debito = 0, credito = 0;
		inserisciCampo("RV00100100000001", 0.0);
		inserisciCampo("RV00200200000001", 0.0);
		inserisciCampo("RV00300300000001", 0.0);
		inserisciCampo("RV00700100000001", 0.0);
		inserisciCampo("RV00800100000001", 0.0);
		inserisciCampo("RV01100100000001", 0.0);
		inserisciCampo("RV01100600000001", 0.0);
		inserisciCampo("RV01500100000001", 0.0);
		inserisciCampo("RV01600100000001", 0.0);
		inserisciCampo("RV01700600000001", 0.0);
		inserisciCampo("RV01700800000001", 0.0);

		// Any non-empty B53 is kept as it is. Only an empty one is replaced by B50.
		String provincia_residenza = S("B53");
		// When B53 is empty, the residence province falls back to B50.
		if (S("B53").equals(""))
			provincia_residenza = S("B50");
		double detrazioneBolzano = 0;
		// numeroFigli from this FamiliariAcarico feeds both AddizionaleComunale calls further
		// down.
		FamiliariAcarico fac = new FamiliariAcarico(d, doc, "FA", "", false);
		int numeroFigli = fac.restituisciNumeroFigli();
		// For any province other than BZ, detrazioneBolzano stays 0, and that 0 is what both
		// AddizionaleRegionale calls receive.
		if (provincia_residenza.equals("BZ"))
			detrazioneBolzano = fac.restituisciDetrazioneBolzano();
	
		Riga riga;
	
		if (d.getInf().ASSISTENZA) {
			// liquida preliminare della sezione da liquidare
			riga = new AddizionaleRegionale(d, doc, "RL", 24,
					L("RL02200100000001"), provincia_residenza,
					detrazioneBolzano,
					L("RL02400100000001"),
					L("RB01001400000001")+L("RB01001500000001"),
					I("RV00200100000001"),
					L("RV00100100000001"));
			riga.liquida();
		}
		// RV001
		calcolato = D(complessivo) - D(deduzioneAbitazione) - D(oneriDeducibili); 
		if (calcolato < 0)
			calcolato = 0;
		// When net tax after credits is 10 or less, the regional base is forced to 0.
		if (L(impostaLorda) - L(totaleDetrazioni) - L(detrazioniPatologie) - L(creditiEsteri) - L(creditiFondiOrdinari) <=10)
				calcolato=0;
		// The value passed here is the one after both the floor at 0 and the net-tax override
		// above. For example, a gross tax of 500 with 495 of deductions leaves 5, so 0 is passed.
		inserisciCampo("RV00100100000001", calcolato);
		if (D("RV00100100000001") != calcolato)
			DIA(d.getInf().CONFERMA,"1018","RV001001",S("RV00100100000001"),calcolato);
		// DIA 4327 fires when RV002 column 1 is present and ComuniProvincia.getRegDaProv gives
		// anything other than 21 for the residence province.
		if (doc.esisteCampo("RV00200100000001") && !ComuniProvincia.getRegDaProv(provincia_residenza).equals("21"))
			DIA(d.getInf().CONFERMA,"4327","RV002001",S("RV00200100000001"));
		riga = new AddizionaleRegionale(d, doc, "RV", 2,
				L("RV00100100000001"), provincia_residenza,
				detrazioneBolzano,
				L("RB01001400000001")+L("RB01001500000001"),
				I("RV00200100000001"),
				L("RV00100100000001"));
		riga.liquida();
		
		// RV003
		if (!getLSUconcorre())
			calcolato = D("RC01000200000001") + D("RL02400200000001");
		else
			calcolato = D("RC01200100000001") + D("RC01000200000001") + D("RL02400200000001");
		calcolato += D("RV00300100000001");
		inserisciCampo("RV00300300000001", calcolato);
		if (D("RV00300300000001") != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RV003003",S("RV00300300000001"),calcolato);
		// Columns 1 and 2 of RV003 may not exceed column 3, which was just computed. These use the
		// blocking level, unlike the CONFERMA check on column 3 itself.
		if (D("RV00300100000001") > D("RV00300300000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4477","RV003001","","");
		// DIA 4210 fires when RV003 column 1 is positive and none of RA, RD or RH is present.
		if (D("RV00300100000001") > 0 && !doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RH"))
			DIA(d.getInf().CONFERMA,"4210","RV003001","","");
		if (D("RV00300200000001") > D("RV00300300000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4478","RV003002","","");
		
		// RV004
		if (D("RV00400100000001") == 0 && D("RV00400300000001")!=0)
			DIA(d.getInf().WARNING_CONTROLLI, "4387", "RV004001", "", "");
		if (D("RV00400100000001") != 0 && D("RV00400300000001")==0)
			DIA(d.getInf().WARNING_CONTROLLI, "4387", "RV004001", "", "");
			
		if (D("RV00400200000001") > D("RV00400300000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4478","RV004002","","");

		//RV006
		if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.dich.esisteQuadroRiga("RV", "006"))
			DIA(d.getInf().CONFERMA,"4211","RV006","","");
		String codice = "RV00600100000001"; 
		// DIA 4207 fires when column 1 is positive together with a positive column 2 or column 3.
		// codice.substring(0, 8) gives RV006001 as the field reference.
		if (D(codice) > 0 && (D("RV00600200000001")>0 || D("RV00600300000001")>0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");
		// RV007 RV008
		
		calcolato = D("RV00200200000001") - D("RV00300300000001") - D("RV00400300000001") + D("RV00500100000001") - D("RV00600100000001") + D("RV00600200000001") + D("RV00600300000001");
		// A balance of exactly 0 takes the else branch, so both debit and credit are 0.
		if (calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		inserisciCampo("RV00700100000001", debito);
		inserisciCampo("RV00800100000001",credito);
		if (D("RV00700100000001") != debito)
			DIA(d.getInf().CONFERMA, "1018", "RV007001", S("RV00700100000001"),debito);
		if (D("RV00800100000001") != credito)
			DIA(d.getInf().CONFERMA, "1018", "RV008001", S("RV00800100000001"),credito);
		// Both RV007 and RV008 positive at once is blocking.
		if (D("RV00700100000001")>0 && D("RV00800100000001")>0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV007001", "", "");
		// Both RV009 columns present together give DIA 4306.
		if (doc.esisteCampo("RV00900100000001") && doc.esisteCampo("RV00900200000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV009001", "", "");
	
		// RV011
	
		long reddito_lav_dip = L("RC00500300000001") + L("RC00900100000001");
		// When LSUconcorre is true, RC005 column 1 is taken out of the employment income passed to
		// both municipal calls.
		if (getLSUconcorre())
			reddito_lav_dip = reddito_lav_dip - L("RC00500100000001");
		String codice_catastale_saldo = S("B51");
		String codice_catastale_acconto = S("B57");
		String data_nascita = S("B34");
		// For B10 equal to 1, the birth date is rebuilt from the fiscal code and always given the
		// century 19.
		if (I("B10") == 1)
			data_nascita = Util.formNum(2, CF.getGiornoInt(S("B2"))) + Util.formNum(2, CF.getMeseInt(S("B2"))) + "19" + Util.formNum(2, CF.getAnnoInt(S("B2")));
		// When B57 is empty, the advance call uses the same cadastral code as the balance call.
		if (codice_catastale_acconto.equals(""))
			codice_catastale_acconto = codice_catastale_saldo;
		String codice_soglia_esenzione_dichiarata = "";
	    // The empty string is passed when RV010 column 1 is 0. Otherwise the RV001 code is passed
	    // as the declared exemption-threshold field.
	    if (L("RV01000100000001")!=0)
	    	codice_soglia_esenzione_dichiarata = "RV00100100000001";
	    long partecipazione_semplificata = 0;
	    // Only RH lines whose column 2 equals 3 add their column 4 to the simplified
	    // participation.
	    for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++)
	        for (int r=1; r<=6; r++)
	    	   	if (L("RH" + Util.formNum(3, r) + "002" + Util.formNum(8, indmod))==3)
	    	   		partecipazione_semplificata = partecipazione_semplificata + L("RH" + Util.formNum(3, r) + "004" + Util.formNum(8, indmod));
	    long redditiCSezII =  L("RC00900100000001");
	    // RC009 column 1 is always the starting value. RC007 column 2 of every RC module is added
	    // only when B10 is 1, which matches the sum in impostaVariabiliGlobali.
	    if (I("B10") == 1) {
			for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RC"); indmod++)
				redditiCSezII += L("RC007002"+Util.formNum(8, indmod));
	    }
	  	Riga addizionaleComunale = new AddizionaleComunale(d, doc, "RV", 10, 2,L(complessivo), L(oneriDeducibili), 
		                                          		L("RV00100100000001"), (L("RA01101000000001")+L("RA01101100000001")), 
		                                          		L("RB01001300000001"), reddito_pensione,
		                                          		reddito_lav_dip,L(deduzioneAbitazione), 
		                                          		redditiCSezII + 
		                                          		L("RE02500100000001")+L("RH01700100000001")+			        
		                                          		L("RG03200100000001")+partecipazione_semplificata+
		                                          		L("RL01400100000001") + L("RL01500100000001")+L("RL01600100000001"), 
		                                          		L("RE02500100000001")+L("RH01700100000001"), 
		                                          		L("RF04900100000001") + L("RG03200100000001") + L("RD01500100000001")+
		                                          		L("RH00700200000001") - L("RH00800100000001"),
		                                          					            
		                                          		codice_catastale_saldo,
		                                          		data_nascita,I("RV01000100000001"),codice_soglia_esenzione_dichiarata  ,  "",                
		                                                    	               true,
		                                                    	               "RV00900200000001",
		                                                    	               numeroFigli, 
		                                                    	               L("RB01001400000001")+L("RB01001500000001"));
	  	
	    addizionaleComunale.liquida();
		// RV011 column 1 is RC010 column 3 plus column 4. Example: 120 + 30 gives 150.
		codice="RV01100100000001";
		calcolato=L("RC01000300000001")+L("RC01000400000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		codice = "RV01100600000001";
		// Column 6 is the sum of columns 1 to 4, read after column 1 was recomputed just above.
		calcolato = D("RV01100100000001") + D("RV01100200000001") + D("RV01100300000001") + D("RV01100400000001");
		inserisciCampo(codice, calcolato);
		if (D(codice)!=calcolato)
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
		// Column 5 above column 6 is blocking, with DIA 4540.
		if (D("RV01100500000001") > D("RV01100600000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4540", "RV011006", "", "");		
	
		//  RV012
		codice ="RV01200100000001";
		// The first two checks give warnings: amounts in RV012 column 2 or 3 with no column 1, or
		// a column 1 with a zero column 3.
		if (!doc.esisteCampo("RV01200100000001") && L("RV01200200000001") + L("RV01200300000001") != 0)
		    	DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012001", "", "");
	
		if (doc.esisteCampo("RV01200100000001") && L("RV01200300000001") == 0)
		    	DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012003", "", "");

		// A present RV012 column 1 must be a cadastral code known to ComuniProvincia.esisteCodCat.
		// Otherwise DIA 1012 is blocking.
		if (doc.esisteCampo(codice) && !ComuniProvincia.esisteCodCat(S(codice)))			
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));

		if (D("RV01200200000001") > D("RV01200300000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV012002", S("RV01200200000001"), L("RV01200300000001"));
		
		// RV014
	
		if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.dich.esisteQuadroRiga("RV", "014"))
			DIA(d.getInf().CONFERMA,"4211","RV014","","");
		
		codice = "RV01400100000001"; 
		if (D(codice) > 0 && (D("RV01400200000001")>0 || D("RV01400300000001")>0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");

		// RV015 RV016
		debito = 0;
		credito = 0;
		// This mirrors the RV007/RV008 balance using RV010 column 2, RV011 column 6, RV012 column
		// 3, RV013 and RV014. Example: 400 - 150 - 100 gives 150 of debit.
		calcolato = D("RV01000200000001") - D("RV01100600000001") - D("RV01200300000001") + D("RV01300100000001") - D("RV01400100000001") + D("RV01400200000001") + D("RV01400300000001");
		if (calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		inserisciCampo("RV01500100000001", debito);
		inserisciCampo("RV01600100000001",credito);
		if (D("RV01500100000001") != debito)
			DIA(d.getInf().CONFERMA, "1018", "RV015001", S("RV01500100000001"),debito);
		if (D("RV01600100000001") != credito)
			DIA(d.getInf().CONFERMA, "1018", "RV016001", S("RV01600100000001"),credito);
		if (D("RV01500100000001")>0 && D("RV01600100000001")>0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV015001", "", "");
		// RV017
		codice="RV01700200000001";
		// The advance base copies the regional base only when MV017 is 0. A B36 of 6 forces it to
		// 0.
		if (L("MV01700200000001")==0)
			inserisciCampo(codice, L("RV00100100000001"));
		// This runs after the MV017 branch, so a B36 of 6 passes 0 whatever MV017 holds.
		if (L("B36")==6)
			inserisciCampo(codice, 0.0);
		// The threshold code is reset so that the value chosen for the balance call does not carry
		// over into the advance call.
		codice_soglia_esenzione_dichiarata = "";
		if (L("RV01700100000001")!=0)
			codice_soglia_esenzione_dichiarata = "RV01700200000001";
		// Both RV017 columns 3 and 4 present together give DIA 4306, as RV009 does for the
		// balance.
		if (doc.esisteCampo("RV01700300000001") && doc.esisteCampo("RV01700400000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV017003", "", "");
	  	addizionaleComunale = new AddizionaleComunale(d, doc, "RV", 17, 5, L(complessivo), L(oneriDeducibili),
	                                          		L("RV01700200000001"),
	                                          		(L("RA01101000000001")+L("RA01101100000001")), 
	                                          		L("RB01001300000001"),
	                                          		reddito_pensione,
	                                          		reddito_lav_dip,L(deduzioneAbitazione),
	                                          		redditiCSezII + 
	                                          		L("RE02500100000001")+L("RH01700100000001")+			        
	                                          		L("RG03200100000001")+partecipazione_semplificata+
	                                          		L("RL01400100000001") + L("RL01500100000001")+L("RL01600100000001"), 
	                                          		L("RE02500100000001")+L("RH01700100000001"), 
	                                          		L("RF04900100000001") + L("RG03200100000001") + L("RD01500100000001")+
	                                          		L("RH00700200000001") - L("RH00800100000001"),
	                                          		codice_catastale_acconto,
	                                          		data_nascita,I("RV01700100000001"),codice_soglia_esenzione_dichiarata  ,  "",                
	                                                    	               false,
	                                                    	               "RV01700400000001",
	                                                    	               numeroFigli,
	                                                    	               L("RB01001400000001")+L("RB01001500000001"));

	  	addizionaleComunale.liquida();
	  	//RV017
	  	codice="RV01700500000001";
	  	// The first assignment to codice is overwritten at once, so the check targets column 6.
	  	codice="RV01700600000001";
	  	// RV017 column 6 is taken from RC010 column 5.
	  	calcolato = L("RC01000500000001");
	  	inserisciCampo(codice,calcolato);
	  	int rcAppo = d.getInf().CONFERMA;
	  	// The level drops to 4 only when B36 is 6 and column 6 reads 0 after the insert. Otherwise
	  	// it stays CONFERMA.
	  	if (L("B36")==6 && (L(codice)==0))
	  		rcAppo = 4;
	  	if (L(codice)!= calcolato)
	  		DIA(rcAppo,"1017",codice,S(codice),calcolato);
	    
		codice="RV01700700000001";
		if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.esisteCampo(codice))
			DIA(d.getInf().CONFERMA,"4209",codice,"","");

		codice="RV01700800000001";
		// Example: column 5 at 500, column 6 at 300 and column 7 at 150 give 50, which is above
		// 12, so 50 is passed. Column 5 at 300 with column 6 at 290 gives 10. Then 0 is passed,
		// and a declared non-zero value must equal 10.
		calcolato = D("RV01700500000001") - D("RV01700600000001") - D("RV01700700000001");
		// The amount due is written only above 12. Otherwise the field becomes 0, and a declared
		// non-zero value must match the floored amount.
		if (calcolato > 12)  {
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}
	    else {
	    	inserisciCampo(codice,0.0);
			if (calcolato < 0)
				calcolato = 0;
	    	if (L(codice)!=0 && (L(codice)!= calcolato))
	    		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
	    }

	}
	
	/**
	 * codiceStato is read in the constructor and codicePaeseEstero in
	 * controllaDeduzioneAbitazionePrincipale.
	 */
	String codicePaeseEstero = "B75";
	String codiceStato = "B64";
	/**
	 * ACE is added to the reference income in liquidaDetrazioniRPsez5, aggiornaOneri,
	 * liquidaComponente and the ImpostaLorda call.
	 */
	public static String ACE = "RS03701100000001";
	/**
	 * ACEUtilizzata is subtracted from redditi in impostaVariabiliGlobali and from the minimum
	 * participation floor in liquidaComplessivo.
	 */
	String ACEUtilizzata = "RS03701300000001";
	
	/**
	 * The static codes are literal RN strings, so they hold the same value whatever quadro
	 * contains, and they are reachable without an instance.
	 */
	static String redditoRiferimentoAgevolazioni = "RN00100100000001";
	public static String creditiFondi = "RN00100200000001";
	public static String perditeCompensabili = "RN00100300000001";
	
	/**
	 * Each quadro-based code is module 1 of its line and column. For example, the 002001 suffix
	 * plus eight digits completes the deduction field for that line.
	 */
	String redditoMinimoPartecipazione = quadro+"001004"+"00000001";
	public static String complessivo = "RN00100500000001";
	String deduzioneAbitazione = quadro+"002001"+"00000001";
	String oneriDeducibili = quadro+"003001"+"00000001";
	String imponibile = quadro+"004001"+"00000001";
	
	public static String impostaLorda = "RN00500100000001";
	String detrazioneConiuge = quadro+"006001"+"00000001";
	String detrazioneFigli = quadro+"007001"+"00000001";
	String ulterioreDetrazioneFigli = quadro+"008001"+"00000001";
	String detrazioneAltriFamiliari = quadro+"009001"+"00000001";
	String detrazioneDipendente = quadro+"010001"+"00000001";
	String detrazionePensione = quadro+"011001"+"00000001";
	String caselladetrazioneAssimilati = quadro+"012001"+"00000001";
	String detrazioneAssimilati = quadro+"012002"+"00000001";
	String totaleDetrazioni_FamLav = quadro+"013001"+"00000001";
	String detrazioneRPsez5_tot = quadro+"014001"+"00000001";
	String detrazioneRPsez5_residuo = quadro+"014002"+"00000001";
	String detrazioneRPsez5_fruita = quadro+"014003"+"00000001";
	String detrazioneRPsez1 = quadro+"015001"+"00000001";
	String detrazioneRPsez3_41 = quadro+"016001"+"00000001";
	String detrazioneRPsez3_36 = quadro+"017001"+"00000001";
	String detrazioneRPsez3_50 = quadro+"018001"+"00000001";
	String detrazioneRPsez4 = quadro+"019001"+"00000001";
	String detrazioneRPsez6 = quadro+"020001"+"00000001";
	String detrazioneSicurezza = quadro+"021001"+"00000001";
	String totaleDetrazioni = quadro+"022001"+"00000001";
	String detrazioniPatologie = quadro+"023001"+"00000001";	
	String creditoPrimaCasa = quadro+"024001"+"00000001";
	String creditoOccupazione = quadro+"024002"+"00000001";
	String creditoReintegro = quadro+"024003"+"00000001";
	String creditoMediazioni = quadro+"024004"+"00000001";	
	String totaleAltreDetrazioni = quadro+"025001"+"00000001";
	public static String impostaNetta = "RN02600100000001";	
	String creditoAbruzzoAltriImmob = quadro+"027001"+"00000001";
	String creditoAbruzzoAbPrinc = quadro+"028001"+"00000001";
	String creditiResiduidetrFigli = quadro+"029001"+"00000001";
	String creditiResiduiIncapienti = quadro+"029002"+"00000001";
	String imposteFigurative = quadro+"030001"+"00000001";
	String creditiEsteri = quadro+"030002"+"00000001";	
	String creditiFondiOrdinari = quadro+"031001"+"00000001";
	String altriCrediti = quadro+"031002"+"00000001";
	
	String ritenuteSospese = quadro+"032001"+"00000001";
	String altreRitenute = quadro+"032002"+"00000001";
	
	String ritenuteArt5 = quadro+"032003"+"00000001";
	String ritenuteTotali = quadro+"032004"+"00000001";	
	/**
	 * differenza is net tax minus credits and withholdings. liquidaCreditiImpresa compares the
	 * business credit against it.
	 */
	String differenza = quadro+"033001"+"00000001";
	String creditiImpresa = quadro+"034001"+"00000001";
	String eccedenza_ICI = quadro+"035001"+"00000001";
	String eccedenza = quadro+"035002"+"00000001";
	String eccedenzaF24 = quadro+"036001"+"00000001";
	String accontiSospesi = quadro+"037001"+"00000001";
	String accontiRecuperoImpSost = quadro+"037002"+"00000001";
	String accontiCeduti = quadro+"037003"+"00000001";
	String accontiMinimi = quadro+"037004"+"00000001";
	String accontiVersati = quadro+"037005"+"00000001";
	
	String rest_bonus_incapienti = quadro+"038001"+"00000001";
	String rest_bonus_famiglie = quadro+"038002"+"00000001";
	
	String rimborso_detr_figli = quadro+"039001"+"00000001";
	String rimborso_detr_canoni = quadro+"039002"+"00000001";
	
	String irpef730Trattenuto = quadro+"040001"+"00000001";
	String irpef730F24 = quadro+"040002"+"00000001";
	String irpef730Rimborsato = quadro+"040003"+"00000001";
	String impostaDebito = quadro+"041001"+"00000001";
	String impostaCredito = quadro+"042001"+"00000001";
	String creditoResiduo1 = quadro+"043001"+"00000001";
	String creditoResiduo2 = quadro+"043002"+"00000001";
	String creditoResiduo3 = quadro+"043003"+"00000001";
	String creditoResiduo4 = quadro+"043004"+"00000001";
	String creditoResiduo5 = quadro+"043005"+"00000001";
	String creditoResiduo6 = quadro+"043006"+"00000001";
		
	/**
	 * The constructor fills reddito_pensione once, and liquidaComponente and liquidaRV pass it on
	 * to ImpostaLorda and both AddizionaleComunale calls.
	 */
	long reddito_pensione=0;
	/**
	 * perdite and redditi start at 0 and are reassigned, not accumulated, each time
	 * impostaVariabiliGlobali runs.
	 */
	long perdite = 0;
	long redditi = 0;
	/**
	 * LSUconcorre is false by default until impostaVariabiliGlobali sets it.
	 */
	boolean LSUconcorre;
	
	public boolean getLSUconcorre() {
		return LSUconcorre;
	}
	
	/**
	 * This returns nothing. It runs impostaVariabiliGlobali before liquidaComplessivo, the order
	 * the total needs, and the results go through inserisciCampo inside liquidaComplessivo.
	 */
	public void getComplessivo()
	{
		impostaVariabiliGlobali();
		liquidaComplessivo();
	}
	
	private void liquidaCreditiFondi() {
		
		String codice = creditiFondi;
		// The starting sum is RF052 column 2, RG035 column 2 and RH020 column 1. Then RL004 column
		// 3 of each RL module is added.
		long calcolato = L("RF05200200000001")+L("RG03500200000001")+L("RH02000100000001");
		// quadro RL
		int numMaxMod = doc.dich.maxModuliDaQuadro("RL");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) 
			calcolato = calcolato + L("RL004003"+Util.formNum(8, indmod));
		inserisciCampo(codice, calcolato);
		// Only a declared value above the computed one is flagged, with DIA 1027. A lower value
		// passes.
		if (L(codice) > calcolato)
			DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice),calcolato);
	}
	
	/**
	 * Rates are pro-rated by days out of 365 and by percentage. Example: rate 300 over 180 days at
	 * 50% gives round(300*180/365*50/100) = 74. Type 3 applies only at reference income up to
	 * 15494. The RP072 line is added for every module whatever the type.
	 */
	private void liquidaDetrazioniRPsez5()
	{
		int numMaxMod;
		// The reference income includes ACE, so the bands are taken on the income plus ACE.
		long redditoDiRiferimento = L(redditoRiferimentoAgevolazioni) + L(ACE);
		// In all three band pairs the third entry of each array is 0.
		float[] scaglioniDetrazioneInquiliniAbitazionePrincipale = { (float) 15494,  (float) 30987,  0 };
		float[] detrazioneInquiliniAbitazionePrincipale =          { (float) 300,   (float) 150,   0 }; 
		float detrazioneInquiliniAbitazionePrincipaleSpettante =   (float) 0;
		    
		float[] scaglioniDetrazioneAbitazionePrincipale =          { (float) 15494,   (float) 30987,  0 };
		float[] detrazioneAbitazionePrincipale =                   { (float)  495.80, (float) 247.90, 0 }; 
		float detrazioneAbitazionePrincipaleSpettante = (float) 0;

		float[] scaglioniDetrazioneAbitazioneLavoratori = { (float) 15494,   (float) 30987,0 };
		float[] detrazioneAbitazioneLavoratori =          { (float) 991.60,  (float) 495.80, 0 }; 
		float detrazioneAbitazioneLavoratoriSpettante = 0;
		    
		detrazioneInquiliniAbitazionePrincipaleSpettante=Util.restituisciValoreIntervallo(redditoDiRiferimento,scaglioniDetrazioneInquiliniAbitazionePrincipale,detrazioneInquiliniAbitazionePrincipale); 
		detrazioneAbitazionePrincipaleSpettante=Util.restituisciValoreIntervallo(redditoDiRiferimento,scaglioniDetrazioneAbitazionePrincipale,detrazioneAbitazionePrincipale);
		float detrazioneCanoneLocazioneGiovani = 0;
		// The type 3 amount is set directly from the reference income, without
		// Util.restituisciValoreIntervallo. Above 15494 it stays 0, so type 3 lines add nothing.
		if (redditoDiRiferimento<=15494)
			detrazioneCanoneLocazioneGiovani=(float)991.60;
		detrazioneAbitazioneLavoratoriSpettante=Util.restituisciValoreIntervallo(redditoDiRiferimento,scaglioniDetrazioneAbitazioneLavoratori,detrazioneAbitazioneLavoratori);
		long calcolato = 0;
		numMaxMod = doc.dich.maxModuliDaQuadro("RP");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);    
			// RP071 column 1 chooses the rate. Values 1, 2 and 3 pick the three amounts, and any
			// other value adds nothing from RP071 for that module.
			if (L("RP071001"+modello)==1)
		    	calcolato = calcolato + (long) Math.round(detrazioneInquiliniAbitazionePrincipaleSpettante*D("RP071002"+modello)/365.0*D("RP071003"+modello)/100.0);
		    else if (L("RP071001"+modello)==2)
				calcolato = calcolato + (long) Math.round(detrazioneAbitazionePrincipaleSpettante*D("RP071002"+modello)/365.0*D("RP071003"+modello)/100.0);
		    else if (L("RP071001"+modello)==3)
		    	calcolato = calcolato + (long) Math.round(detrazioneCanoneLocazioneGiovani*D("RP071002"+modello)/365.0*D("RP071003"+modello)/100.0);
		    // This line runs for every module, after the RP071 branch. The float rate is widened
		    // to double before the division by 365.0, and Math.round returns a long.
		    calcolato = calcolato + (long) Math.round(detrazioneAbitazioneLavoratoriSpettante*D("RP072001"+modello)/365.0*D("RP072002"+modello)/100.0);
		 
		}
		String codice = detrazioneRPsez5_tot;
		inserisciCampo(codice, calcolato);
		// controllaMoltiplicazione receives the total with the CONFERMA level, and
		// liquidaComponente later checks it against used plus residual.
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}
	
	private void liquidaRitenute()
	{
		int numMaxMod;
		// Withholdings from RC, RE, RF, RG, RH, RT, RL, RD and RM plus altreRitenute are summed,
		// and LM013 column 1 is subtracted. Example: 1000 + 200 of withholdings with an LM013 of
		// 300 gives 900 before the module loops.
		double comodo = D("RC01000100000001")+D("RE02600100000001")+D("RF05200600000001")+D("RG03500600000001")+
                D("RH01900100000001")+D("RT04800100000001")+D("RL00300300000001")+D("RL02000100000001")+
                D("RL02300200000001")+D("RL03100100000001")+D("RD01900100000001")+D("RM01500200000001")+D(altreRitenute)-D("LM01300100000001");
	    
	    numMaxMod = doc.dich.maxModuliDaQuadro("RS");
		for (int indmod = 1; indmod <= numMaxMod; indmod++)
			comodo = comodo + L("RS033002"+Util.formNum(8, indmod)); 
		numMaxMod = doc.dich.maxModuliDaQuadro("RL");
		for (int indmod = 1; indmod <= numMaxMod; indmod++)
			comodo = comodo + L("RL004005"+Util.formNum(8, indmod)) ;
		numMaxMod = doc.dich.maxModuliDaQuadro("RM");
		for (int indmod = 1; indmod <= numMaxMod; indmod++)
			comodo = comodo + L("RM023003"+Util.formNum(8, indmod)) ;
		// RC011 column 1 is added only when LSUconcorre is true, so impostaVariabiliGlobali must
		// have run first.
		if (getLSUconcorre())
			comodo = comodo + D("RC01100100000001");
		
		String codice = ritenuteTotali; 
		// The floor keeps a large LM013 from driving the total below 0. For example, 100 of
		// withholdings against an LM013 of 300 gives 0.
		if (comodo <0)
			comodo=0;
		inserisciCampo(codice,comodo);				   
		if (L(codice)!=comodo)
	    	DIA(d.getInf().CONFERMA,"1018",codice.substring(0, 8),S(codice),comodo);
	}
	
	/**
	 * In assistance mode the diagnostics are 4462/4463, otherwise 4515/4516. The credit used may
	 * not exceed the difference when it is non-negative, and must be 0 when the difference is
	 * negative.
	 */
	private void liquidaCreditiImpresa() {
		int numMaxMod ;
		double credito = 0;
		String diagnostico4462 = "4462";
		String diagnostico4463 = "4463";
		
		if (!d.getInf().ASSISTENZA){
			 diagnostico4462 = "4515";
			 diagnostico4463 = "4516";
		}
		
        numMaxMod = doc.dich.maxModuliDaQuadro("RU");
 	    for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello = Util.formNum(8, indmod);    
  		// Each RU module adds RU007 columns 4 and 5, RU048 and RU049 columns 1 to 6, and RU404
  		// columns 4 and 5.
  		credito = credito + 
  				   D("RU007004"+mioModello) +
  				   D("RU007005"+mioModello) +
  				   D("RU048001"+mioModello) + 
  				   D("RU048002"+mioModello) +
  				   D("RU048003"+mioModello) + 
  				   D("RU048004"+mioModello) + 
  				   D("RU048005"+mioModello) + 
  				   D("RU048006"+mioModello) + 
  				   D("RU049001"+mioModello) + 
				   D("RU049002"+mioModello) + 
  				   D("RU049003"+mioModello) + 
				   D("RU049004"+mioModello) + 
				   D("RU049005"+mioModello) +
  				   D("RU049006"+mioModello) +
				   D("RU404004"+mioModello) +
  				   D("RU404005"+mioModello);
  	  	}
  	    String codice = creditiImpresa;
  	    double creditoDisponibile = 0;
  	    // credito, not the field value, is what the 4081 check and the expected-value check use.
  	    inserisciCampo(codice,credito);
		// With a difference of 500, a field value of 600 gives 4462 in ASSISTENZA or 4515
		// otherwise. With a difference of -100, any positive field gives 4463 or 4516.
		if (D(differenza)>=0 && D(codice)>D(differenza))
	    	DIA(d.getInf().BLOCCANTE_NO_BP,diagnostico4462,codice.substring(0, 8),S(codice),L(differenza));
		if (D(differenza)<0 && D(codice)>0)
	    	DIA(d.getInf().BLOCCANTE_NO_BP,diagnostico4463,codice.substring(0, 8),S(codice),0L);
		// This check uses the summed credit, not the field, so it fires with a negative difference
		// whenever the RU sum is positive, even if the field is 0.
		if (D(differenza)<0 && credito>0)
	    	DIA(d.getInf().BLOCCANTE_NO_BP,"4081",codice.substring(0, 8),Util.format(credito),0L);
	  	    
		// The expected value is min(difference, summed credit), floored at 0. Example: difference
		// 800 and credit 1200 give 800. A negative difference gives 0.
		creditoDisponibile = Math.min(D(differenza), credito);
		if (creditoDisponibile < 0)
			   creditoDisponibile = 0;
		
  	    if (D(codice)!=creditoDisponibile)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4517",codice.substring(0, 8),S(codice),creditoDisponibile);
	}
	
	/**
	 * RN43: walks the four credits in a fixed order, consuming the room left by gross tax minus
	 * total deductions. Each credit leaves as residual only the part that did not fit. Once the
	 * room is used up, each later credit is wholly residual. Changing the array order changes the
	 * results.
	 */
	private void liquidaCreditiResidui() {

		// RN43
		long calcolato = 0, capienza;

		// crediti and residui are parallel. Index 0 pairs RN024 column 1 with RN043 column 2, and
		// so on. RN043 column 1 is not in these arrays, and liquidaComponente checks it
		// separately.
		String crediti[] = { creditoPrimaCasa, creditoOccupazione,
				creditoReintegro, creditoMediazioni };
		String residui[] = { creditoResiduo2, creditoResiduo3,
				creditoResiduo4, creditoResiduo5 };
		// Example: room 1000 with credits 600, 700, 0, 0 gives residuals 0, 300, 0, 0, because the
		// room falls to 400 and then to -300.
		capienza = L(impostaLorda) - L(totaleDetrazioni);
		for (int c = 0; c < crediti.length; c++) {
			// When the room is 0 or less from the start, every credit is fully residual and the
			// room is never reduced.
			if (capienza <= 0)
				calcolato = L(crediti[c]);
			else {
				capienza -= L(crediti[c]);
				if (capienza >= 0)
					calcolato = 0;
				else
					calcolato = Math.abs(capienza);
			}
			String codice = residui[c];
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			// calcolato is reused here as the cap for the check below, since a residual may never
			// exceed its own credit.
			calcolato = L(crediti[c]);
			// DIA 1027 fires when the residual exceeds its own credit. For example, a credit of
			// 600 with a declared residual of 700 fails.
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
						codice.substring(0, 8), S(codice), calcolato);
		}

        long creditoAbitazionePrincipale=0;
        // Each CR module adds its CR010 columns 4 and 5.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("CR"); indmod++){
        	String mioModello = Util.formNum(8, indmod);    
        	creditoAbitazionePrincipale=creditoAbitazionePrincipale+L("CR010005"+mioModello)+L("CR010004"+mioModello);
        }
        // The RN43 column 6 residual is the home credit from CR, net of the LM share, minus what
        // the net tax can absorb after the Abruzzo credit on other buildings. It is floored at 0.
        creditoAbitazionePrincipale = creditoAbitazionePrincipale-L("LM01200500000001");
		// Example: CR home credit 1000, LM012 column 5 at 200, net tax 500 and RN027 at 100 give
		// 800 - 400 = 400. A room larger than the credit gives 0.
		capienza = L(impostaNetta) - L(creditoAbruzzoAltriImmob);
		calcolato = creditoAbitazionePrincipale - capienza;
		if (calcolato <0)
			calcolato=0;
        String codice = creditoResiduo6;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        			
	}
	
	/**
	 * The CFC rate is gross tax over taxable income as a percentage, with a minimum of 27 and
	 * rounded to 2 decimals. When taxable income is 0 the rate stays at 27. Each existing RM017
	 * module gets tax = round(base*rate/100) less column 5, floored at 0. RM018 sums these and
	 * splits the balance into debit and credit.
	 */
	private void aggiornaCFC() {
		// sezione CFC: aliquota ricavata dall'imposta lorda, con minimo 27
		String quadro = "RM";
		String riga = "017";
		double comodo=0, impostaDovuta = 0;
		double aliquota=0;
		// With a taxable income of 0 or less, the rate stays at 0 until the max below raises it to
		// 27. That also avoids a division by zero.
		if (L(imponibile)>0)
			aliquota = D(impostaLorda)/L(imponibile)*100;
		// Example: a gross tax of 8000 over 25000 of taxable income gives 32, which is kept. A
		// gross tax of 5000 over 25000 gives 20, which becomes 27.
		aliquota = Math.max(27, aliquota);
		aliquota = Util.arrotondaDecimali(aliquota, 2);
		
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
				// The rate is passed as a formatted string, and column 4 is then computed from
				// column 3 read back, so the rounded rate is the one used.
				inserisciCampo(quadro+riga+"003"+modulo,Util.format(aliquota));
				// Example: base 10000 at rate 27 gives 2700. Column 6 is then 2700 minus column 5,
				// floored at 0.
				comodo = Math.round((D(quadro+riga+"002"+modulo)*D(quadro+riga+"003"+modulo)/100));
				inserisciCampo(quadro+riga+"004"+modulo,comodo);
				comodo = D(quadro+riga+"004"+modulo)-D(quadro+riga+"005"+modulo);
				if (comodo<0)
					comodo=0;
				inserisciCampo(quadro+riga+"006"+modulo,comodo);
				impostaDovuta=impostaDovuta+L(quadro+riga+"006"+modulo);
			}
		}
		
		riga = "018";
		inserisciCampo(quadro+riga+"001"+"00000001",impostaDovuta);
		
		double credito=0, debito=0;
		// RM018 balance is column 1 minus column 2 plus column 3 minus column 4. A positive result
		// goes to column 5 and anything else to column 6, so a 0 balance leaves both at 0.
		comodo = D(quadro+riga+"001"+"00000001")-D(quadro+riga+"002"+"00000001")+D(quadro+riga+"003"+"00000001")-D(quadro+riga+"004"+"00000001");
		if (comodo > 0)
			debito = comodo;
		else
			credito = Math.abs(comodo);
		inserisciCampo(quadro+riga+"005"+"00000001",debito);
		inserisciCampo(quadro+riga+"006"+"00000001",credito);


	}
	
	private void controllaCoerenzaQuadri() {
		String modulo = "", riga = "";
		double redditiTFR=0;
		String quadro = "RC";
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8, indmod);
			
			for (int indriga = 1; indriga <= 3; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) && 
						D(quadro+riga+"002"+modulo)==0 && D(quadro+riga+"001"+modulo) != 1) 
					redditiTFR=redditiTFR+D(quadro+riga+"003"+modulo);
			}
			
			for (int indriga = 7; indriga <= 8; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) && 
						D(quadro+riga+"001"+modulo) == 2)
					redditiTFR=redditiTFR+D(quadro+riga+"002"+modulo);
			}

	    }
	    FamiliariAcarico fac = new FamiliariAcarico(d, doc, "FA", "", false);
	    int figliEsteri = I("FA00800100000001");
	    // A count of foreign children in FA008 column 1 above the number of child lines from
	    // FamiliariAcarico is blocking, with DIA 4543.
	    if (figliEsteri > fac.restituisciNumeroRighiFigli())
	    	DIA(d.getInf().BLOCCANTE_NO_BP, "4543", "FA00800100000001", S("FA00800100000001"), "");
	    // restituisciNumeroFigliStranieri returns two bounds. A declared count below index 0 gives
	    // 1240, and one above index 1 gives 1241.
	    int[] figliStranieri = fac.restituisciNumeroFigliStranieri();
	    if (I(fac.campoFigliStranieriDichiarati()) < figliStranieri[0])
	    	DIA(d.getInf().BLOCCANTE_NO_BP,"1240", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()), "");
	    if (I(fac.campoFigliStranieriDichiarati()) > figliStranieri[1])
	    	DIA(d.getInf().BLOCCANTE_NO_BP,"1241", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()), "");

		
	    quadro = "RM";
	    riga = "023";
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
				String codice = quadro+riga+"A01"+modulo;
				if (!doc.esisteQuadro(S(codice)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4324", codice, S(codice), "");
			}
		}
	}
	
	/**
	 * This caps RP amounts before they are summed, so the caps apply first. Types 24 and 28 on
	 * RP017-019 are capped at 30% of reference income plus ACE, and type 27 at 2% of it. Type 2
	 * and type 3 on RP026 use 2% and 10% of reference income alone, the latter capped at 70000.
	 * RP011 is capped by the RA amounts plus the RH column 4 values flagged 1.
	 */
	private void aggiornaOneri() {
		// sezione RP
		
		double comodo=0,comodo30=0,comodo2=0;
		double detrazioniSez1Col3=0, detrazioniSez1Col4=0, detrazioniSez2=0;
		
		// Without RP the method returns at once, so no RP cap, RP020 or RP032 update is made.
		if (!doc.esisteQuadro("RP"))
			return;
		
		int numMaxModRP= doc.dich.maxModuliDaQuadro("RP");
		
		// Both caps are floored at 0. A negative reference income would otherwise make every
		// positive type 24, 27 or 28 amount exceed the cap.
		comodo30 = (D(redditoRiferimentoAgevolazioni)+D(ACE))*0.30;
		if (comodo30 < 0) comodo30 = 0;
		comodo2 = (D(redditoRiferimentoAgevolazioni)+D(ACE))*0.02;
		if (comodo2 < 0) comodo2 = 0;
		
		// limite di RP011: importi di RA e RH
		comodo =D("RA01101000000001") + D("RA01101100000001");
	    if (doc.esisteQuadro("RH")) {
	    	int numMaxModRH = doc.dich.maxModuliDaQuadro("RH");
	    	for (int indmod = 1; indmod <= numMaxModRH; indmod++) {
	    		String mioModello = Util.formNum(8, indmod);    
	    		for (int indriga = 1; indriga <= 4; indriga++) {
	    			String miaRiga = Util.formNum(3, indriga);    
	    			if (D("RH"+miaRiga+"006"+mioModello)==1 && D("RH"+miaRiga+"004"+mioModello)>0)
	    				comodo = comodo + D("RH"+miaRiga+"004"+mioModello);
                }
	    	}
	    }
		if (D("RP01100100000001")>comodo)
    		inserisciCampo("RP01100100000001",comodo);
		// A positive RP015 is replaced by 0 once reference income plus ACE is above 40000.
		if (L("RP01500100000001")>0 && L(redditoRiferimentoAgevolazioni)+L(ACE)>40000)
			inserisciCampo("RP01500100000001",0.0);
 		// The RP026 cap is computed here without ACE, so it differs from the RP017-019 type
 		// 27 cap computed above.
 		double comodo2RP026 = D(redditoRiferimentoAgevolazioni)*0.02;
		if (comodo2RP026 < 0) comodo2RP026 = 0;
		double comodo10 = D(redditoRiferimentoAgevolazioni)*0.10;
		if (comodo10 < 0) comodo10 = 0;
		// Example: a reference income of 800000 gives 80000, which is capped to 70000.
		comodo10 = Math.min(comodo10, 70000);
		for (int indmod = 1; indmod <= numMaxModRP; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 17; indriga <= 19; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
			    if (D("RP" + miaRiga + "001" + mioModello) == 24 && D("RP" + miaRiga+ "002" + mioModello)>comodo30)
			    	inserisciCampo("RP" + miaRiga + "002" + mioModello, comodo30);
			    if (D("RP" + miaRiga + "001" + mioModello) == 27 && D("RP" + miaRiga + "002" + mioModello)>comodo2)
				   	inserisciCampo("RP" + miaRiga + "002" + mioModello, comodo2);	
			    if (D("RP" + miaRiga + "001" + mioModello) == 28 && D("RP" + miaRiga + "002" + mioModello)>comodo30)
			    	inserisciCampo("RP" + miaRiga + "002" + mioModello, comodo30);
			}
			// RP022 column 2 is counted only when column 1 exists. RP026 column 2 is added after
			// any capping, whatever its type.
			if (doc.esisteCampo("RP022001" + mioModello))
				detrazioniSez2 = detrazioniSez2 + L("RP022002" + mioModello);
			if (D("RP026001" + mioModello)==2 && D("RP026002" + mioModello)>comodo2RP026)
			    inserisciCampo("RP026002" + mioModello, comodo2RP026);
			if (D("RP026001" + mioModello)==3 && D("RP026002" + mioModello)>comodo10)
			    inserisciCampo("RP026002" + mioModello, comodo10);
			detrazioniSez2 = detrazioniSez2 + D("RP026002" + mioModello);
		}
		for (int indmod = 1; indmod <= numMaxModRP; indmod++) {
		    String mioModello = Util.formNum(8, indmod);    
		    for (int indriga = 4; indriga <= 19; indriga++) {
		        String miaRiga = Util.formNum(3, indriga);
			    // For lines 4-6 and 17-19 column 2 is summed, for the others column 1. RP016
			    // column 2 is then added again for each module.
			    if ((indriga != 4) && (indriga != 5) && (indriga != 6) && 
			        (indriga != 17) && (indriga != 18) && (indriga != 19)) 
			       detrazioniSez1Col3 = detrazioniSez1Col3 + D("RP" + miaRiga + "001" + mioModello);
				else
				   detrazioniSez1Col3 = detrazioniSez1Col3 + D("RP" + miaRiga + "002" + mioModello);
		    }
			detrazioniSez1Col3 = detrazioniSez1Col3 + D("RP016002" + mioModello);
		    
		}
		// Column 4 is the column 3 sum plus RP020 column 2 of module 1.
		detrazioniSez1Col4 = detrazioniSez1Col3 + D("RP02000200000001");
		// PrevidenzaComplementare runs after the RP017-019 caps and before RP032 is summed, so
		// that sum reads the RP027-031 fields as they stand after this call.
		Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, "RP", 27, L(complessivo), L("RN00200100000001"), 
					"RC",1, 3, getLSUconcorre(), 4);  
		previdenzaComplementare.liquida();

      	// detrazioniSez2 is overwritten here by the full sum, which still includes the RP022/RP026
      	// partial total built in the loop.
      	detrazioniSez2 = L("RP02100100000001") + L("RP02100200000001") +
	       	             L("RP02300100000001") + L("RP02400100000001") +
           	             L("RP02500100000001") +
           	             L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001") + 
	       	             L("RP03000200000001") + L("RP03100300000001") + detrazioniSez2;

	       // aggiornamento RP020
	       if (I("B10") == 0) {
		       inserisciCampo("RP02000300000001", detrazioniSez1Col3);
		       inserisciCampo("RP02000400000001", detrazioniSez1Col4);
	       }
	       else 
		       inserisciCampo("RP02000400000001", L("RP00100200000001") + L("RP00300100000001") + detrazioniSez1Col3);
		// liquidaComponente reads RP032 right after this call to build oneriDeducibili.
		inserisciCampo("RP03200100000001",detrazioniSez2);
	}
	
	// costruttore
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RN", quadroDaLiquidare);
		// Outside ASSISTENZA the net effect of these two checks is that isAggiungibile ends false
		// only when RN is absent and B64 is non-zero. codiceStato is already B64 here because
		// field initializers run before the constructor body.
		if (!d.getInf().ASSISTENZA && !doc.esisteQuadro(this.quadro))
			isAggiungibile = false;
		if (!d.getInf().ASSISTENZA && !isAggiungibile && I(codiceStato) == 0)
			isAggiungibile = true;
	    int numMaxMod = doc.dich.maxModuliDaQuadro("RC");
	    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
	 	   String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 4; indriga++) {
			  String riga = Util.formNum(3, indriga);
			  if (L("RC" + riga + "001" +modello) == 1)
				 reddito_pensione = reddito_pensione + L("RC" + riga + "003" +modello);
			}
	    }
	}

	@Override
	protected void preliquidaComponente() {
		// Each computed RN field, including creditoResiduo2 to 6, is passed 0 here.
		// liquidaComponente recomputes them.
		inserisciCampo(redditoMinimoPartecipazione, 0.0);
		inserisciCampo(complessivo, 0.0);
		inserisciCampo(deduzioneAbitazione, 0.0);
		inserisciCampo(oneriDeducibili, 0.0);
		inserisciCampo(imponibile, 0.0);
		inserisciCampo(impostaLorda, 0.0);
		inserisciCampo(detrazioneConiuge, 0.0);
		inserisciCampo(detrazioneFigli, 0.0);
		inserisciCampo(ulterioreDetrazioneFigli, 0.0);
		inserisciCampo(detrazioneAltriFamiliari, 0.0);
		inserisciCampo(detrazioneDipendente, 0.0);
		inserisciCampo(detrazionePensione, 0.0);
		inserisciCampo(caselladetrazioneAssimilati, 0.0);
		inserisciCampo(detrazioneAssimilati, 0.0);
		inserisciCampo(totaleDetrazioni_FamLav, 0.0);
		inserisciCampo(detrazioneRPsez5_tot, 0.0);
		inserisciCampo(detrazioneRPsez5_fruita, 0.0);
		inserisciCampo(detrazioneRPsez5_residuo, 0.0);
		inserisciCampo(detrazioneRPsez1, 0.0);
		inserisciCampo(detrazioneRPsez3_41, 0.0);
		inserisciCampo(detrazioneRPsez3_36, 0.0);
		inserisciCampo(detrazioneRPsez4, 0.0);
		inserisciCampo(detrazioneRPsez6, 0.0);
		inserisciCampo(detrazioneSicurezza, 0.0);
		inserisciCampo(totaleDetrazioni, 0.0);
		inserisciCampo(detrazioniPatologie, 0.0);
		inserisciCampo(creditoPrimaCasa, 0.0);
		inserisciCampo(creditoOccupazione, 0.0);
		inserisciCampo(creditoReintegro, 0.0);
		inserisciCampo(creditoMediazioni, 0.0);
		inserisciCampo(totaleAltreDetrazioni, 0.0);
		inserisciCampo(impostaNetta, 0.0);
		inserisciCampo(creditoAbruzzoAbPrinc, 0.0);
		inserisciCampo(creditoAbruzzoAltriImmob, 0.0);
		inserisciCampo(creditiEsteri, 0.0);
		inserisciCampo(ritenuteTotali, 0.0);
		inserisciCampo(differenza, 0.0);
		inserisciCampo(creditiImpresa, 0.0);
		inserisciCampo(impostaDebito, 0.0);
		inserisciCampo(impostaCredito, 0.0);
		inserisciCampo(creditoResiduo2, 0.0);
		inserisciCampo(creditoResiduo3, 0.0);
		inserisciCampo(creditoResiduo4, 0.0);
		inserisciCampo(creditoResiduo5, 0.0);
		inserisciCampo(creditoResiduo6, 0.0);

	}

	@Override
	protected void liquidaComponente() {
		// preparazione iniziale
		impostaVariabiliGlobali();

		long calcolato=0;
		Sezione sez;
		Quadro q;
		// In ASSISTENZA mode the RB and RP searches run first. Then liquidaRNImpresa runs only
		// when AltreCostanti.integrale is set, and controllaCoerenzaQuadri runs. Outside that mode
		// none of these run.
		if (d.getInf().ASSISTENZA) {
			// ricerca dei righi di RB per la sezione I
			sez = new RicercaCanoniConvenzionaliPF(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 6, 21, 23, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			// ricerca dei dati della ristrutturazione da quadro RP
			sez = new RicercaDatiRistrutturazione(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), 41, 47, 51, 54, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			if (AltreCostanti.integrale)
				liquidaRNImpresa();

			// controlli di coerenza con i quadri
			controllaCoerenzaQuadri();
			}
		
		// impostaVariabiliGlobali has already filled redditi, perdite and LSUconcorre at the top
		// of this method, as liquidaComplessivo requires.
		liquidaComplessivo();
		// The else belongs to the inner if, so any B10 other than 1 keeps 4292. B10 at 1 gives
		// 4289 when currentContext is 1 and 4290 otherwise.
		String diagn = "4292";
		if (I("B10") == 1)
			if (BaseTelem.currentContext == 1)
				diagn = "4289";
			else
				diagn = "4290";
		// Above 300000 of total income plus RC01400200000001, CS is expected. The diagnostic code
		// depends on B10 and on the current context.
		if (L("RN00100500000001") +  L("RC01400200000001") > 300000 && !doc.esisteQuadro("CS") )
			DIA(d.getInf().CONFERMA, diagn, "CS001001", "");

		if (d.getInf().ASSISTENZA) {
			// CS and the RP caps run only in ASSISTENZA, before the oneri sum below reads RP032
			// and the CS002 fields.
			q = new QuadroCS(d,doc,"CS");
			q.liquida();
			aggiornaOneri();		
		}

		// This is called in every mode, but it can reach DIA only in ASSISTENZA.
		controllaDeduzioneAbitazionePrincipale();

		// oneri deducibili
		String codice = oneriDeducibili;
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		// se esiste un rigo di RP da RP027 a RP031 il diagnostico è informativo
		if (doc.dich.esisteQuadroRiga("RP027") || doc.dich.esisteQuadroRiga("RP028") || doc.dich.esisteQuadroRiga("RP029") ||
			doc.dich.esisteQuadroRiga("RP030") || doc.dich.esisteQuadroRiga("RP031"))
			rcAppo = d.getInf().CONFERMA;	// diagnostico informativo
		// Example: RP032 at 2000 and CS002 column 4 at 100 give 2100. A CS002 column 5 of 10 is
		// ignored, while one of 20 gives 2120.
		calcolato=L("RP03200100000001") + L("CS00200400000001");
		if (L("CS00200500000001") > 12)
			calcolato=calcolato+L("CS00200500000001");
		inserisciCampo(codice,calcolato);
		if (D(codice)!=calcolato)
    		DIA(rcAppo,"1017",codice.substring(0, 8),S(codice),calcolato);

		// imponibile
		codice = imponibile;
		
		// Taxable income is floored at 0 and adds credits from funds net of compensable losses.
		calcolato = L(creditiFondi) - L(perditeCompensabili) + L(complessivo) - L(deduzioneAbitazione) - L(oneriDeducibili);
		if (calcolato <0)
			calcolato=0;
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
			
		// imposta lorda
		codice = impostaLorda;
		// ImpostaLorda receives float values from F, reddito_pensione and RC006 column 2. It runs
		// after taxable income is set, because it receives F(imponibile).
		ImpostaLorda il = new ImpostaLorda(d, doc, "RN", 5, 1,
				F("RA01101000000001")+F("RA01101100000001"), 
                F("RB01001300000001"), 
                F("RB01001400000001")+F("RB01001500000001"), 
				F(complessivo), 
				F(deduzioneAbitazione), 
				F(imponibile), 
				F("RL02200100000001")+F(ACE), 				
				reddito_pensione,
				I("RC00600200000001"));
		il.liquida();

		// aggiornaCFC runs after ImpostaLorda so that its rate reads the newly computed gross tax.
		if (d.getInf().ASSISTENZA && AltreCostanti.integrale)
			aggiornaCFC();
		
		boolean detrazione_altri_redditi;
		// This reference income is not floored, so it may be negative. The spouse check below
		// treats that case on its own.
		long redditoDiRiferimento = L(redditoRiferimentoAgevolazioni) - L(deduzioneAbitazione) + L(ACE);
		FamiliariAcarico fac = new FamiliariAcarico(d, doc, "FA", "", false, redditoDiRiferimento);
		// detrazione coniuge
		codice = detrazioneConiuge;
		calcolato=fac.calcolaDetrazioneConiuge();
		inserisciCampo(codice, calcolato);
		rcAppo = d.getInf().CONFERMA;
		if (!doc.dich.esisteQuadroRiga("FA001"))
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		// With a negative reference income and a spouse deduction of 0, controllaMoltiplicazione
		// is skipped.
		if (redditoDiRiferimento >=0 || (redditoDiRiferimento < 0 && L(codice) > 0))
			controllaMoltiplicazione(codice, calcolato, rcAppo);
		
		// detrazione figli
		codice = detrazioneFigli;
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		int rcAppo_familiari = d.getInf().CONFERMA;
		// When none of FA002 to FA006 exist, the level becomes blocking. The same level is reused
		// for the other-family check further down.
		if (!doc.dich.esisteQuadroRiga("FA002") && !doc.dich.esisteQuadroRiga("FA003") && 
		    !doc.dich.esisteQuadroRiga("FA004") && !doc.dich.esisteQuadroRiga("FA005") && 
		    !doc.dich.esisteQuadroRiga("FA006"))
				rcAppo_familiari = d.getInf().BLOCCANTE_NO_BP;
		inserisciCampo(codice, detrFigliAcarico[0]);
		controllaMoltiplicazione(codice, detrFigliAcarico[0], rcAppo_familiari);
		codice = ulterioreDetrazioneFigli;
		rcAppo = d.getInf().CONFERMA;
		if (!doc.dich.esisteQuadroRiga("FA007"))
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		inserisciCampo(codice, detrFigliAcarico[1]);
		controllaMoltiplicazione(codice, detrFigliAcarico[1], rcAppo);
		
		//detrazione per altri familiari
		codice = detrazioneAltriFamiliari;
		calcolato=fac.calcolaDetrazioneAltri();
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);

		// DetrazioniLavoro receives this value, and RD, RE or RG are added into the flag only
		// afterwards, for the assimilati check.
		detrazione_altri_redditi = detrazioneAltriRedditi();
		
		// detrazioni da lavoro dipendente e da pensione
		String data_nascita = S("B34");
		// The same birth date rebuild from B2 appears in liquidaRV. Both use the century 19.
		if (I("B10") == 1)
			data_nascita = Util.formNum(2, CF.getGiornoInt(S("B2"))) + Util.formNum(2, CF.getMeseInt(S("B2"))) + "19" + Util.formNum(2, CF.getAnnoInt(S("B2")));
		DetrazioniLavoro dl = new DetrazioniLavoro(d,doc,"RN",10,redditoDiRiferimento,"RC",1,3,7,8,data_nascita,LSUconcorre,detrazione_altri_redditi); 
		dl.liquida();
		
		codice = detrazioneDipendente;
		boolean esisteRCSezI = doc.dich.esisteQuadroRiga("RC","001") || doc.dich.esisteQuadroRiga("RC","002") || doc.dich.esisteQuadroRiga("RC","003");
		if (L(codice) > 0 && !esisteRCSezI)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4217",codice.substring(0, 8),S(codice));
		codice = detrazionePensione;
		if (L(codice) > 0 && !esisteRCSezI)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4218",codice.substring(0, 8),S(codice));
		
		// detrazione per assimilati
		//--------------------------------------------
		if (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RG"))
			detrazione_altri_redditi = true;
		codice = detrazioneAssimilati;
		// DIA 4138 fires only when the assimilati deduction is positive, its box in column 1 is 0
		// and no other qualifying income sets the flag.
		if (L(codice) > 0 && L(caselladetrazioneAssimilati) == 0 && !detrazione_altri_redditi)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4138",codice.substring(0, 8),S(codice));
		codice = totaleDetrazioni_FamLav;
		// sommatorie detrazioni per familiari e lavoro
		calcolato = L(quadro+"012002"+"00000001");
		// Lines 6-11 column 1 plus line 12 column 2 give the family and work total.
		for (int i=6;i<=11;i++)
			calcolato = calcolato + L(quadro+Util.formNum(3, i)+"001"+"00000001");
        inserisciCampo(codice,calcolato);
	    if (L(codice)!=calcolato)	   
	    	DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);

		// The total is computed before the split, and the check below needs used plus residual to
		// equal it. Example: 300 used and 200 residual match a total of 500.
		liquidaDetrazioniRPsez5();
		liquidaResiduoDetrazioni();
		codice = detrazioneRPsez5_tot;
		calcolato = L(detrazioneRPsez5_fruita)+L(detrazioneRPsez5_residuo);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = detrazioneRPsez1;
		// Tolerance of 1 on each percentage deduction absorbs rounding of the declared amount.
		calcolato = Math.round(D("RP02000400000001")*0.19);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		codice = detrazioneRPsez3_41;
		calcolato = Math.round(D("RP04800100000001")*0.41);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		codice = detrazioneRPsez3_36;
		calcolato = Math.round(D("RP04900100000001")*0.36);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		codice = detrazioneRPsez3_50;
		calcolato = Math.round(D("RP05000100000001")*0.50);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		codice = detrazioneRPsez4;
		// RN019 is passed to controllaMoltiplicazione rather than to the ±1 tolerance check the
		// three lines above use.
		calcolato = Math.round(D("RP06500100000001")*0.55);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		liquidaDetrazioniRPsez6();
		
		codice = detrazioneSicurezza;
		calcolato = L("RC01300100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		codice = totaleDetrazioni;
		calcolato = 0;
		String colonna = "001";
		// Line 14 contributes its column 3, the used part, and not the column 1 total.
		for (int r=13;r<=21;r++) {
			if (r==14) colonna="003";
			else colonna="001";
			calcolato = calcolato + L(quadro+Util.formNum(3, r)+colonna+"00000001");
		}
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		codice = detrazioniPatologie;	// detrazioni per patologie
		int tolleranza = 0;
		// Tolerance of 1 covers rounding of 19%. When RP020 column 1 is present, the expected
		// value is 0 exactly.
		if (D("RP02000100000001")==0) {
			// Example: RP001 column 1 at 1000 gives 190, and a declared 191 still passes.
			calcolato = Math.round(0.19*D("RP00100100000001"));
			tolleranza = 1;
		}
		else {
			calcolato = 0;
			tolleranza = 0;
		}
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>tolleranza)
			DIA(d.getInf().CONFERMA,"1018",codice.substring(0, 8),S(codice),calcolato);
		// credito per riacquisto prima casa
		codice = creditoPrimaCasa;
	
		// RigaCreditoRiacquistoPrimaCasa handles RN024 column 1 with the LM012 column 1 share.
		Riga r = new RigaCreditoRiacquistoPrimaCasa(d, doc, quadro, 24, 1, L("LM01200100000001"), d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		// credito occupazione
		codice = creditoOccupazione;
		// Example: CR009 columns 1 and 2 at 500 and 200 give 300. A declared 250 passes and 350
		// gives DIA 1377.
		calcolato = L("CR00900100000001") - L("CR00900200000001");
		if (calcolato < 0)
			calcolato=0;
		inserisciCampo(codice, calcolato);
		if (D(codice)>calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0, 8), S(codice), calcolato);
		//sezione credito per reintegro
		sez = new SezioneCreditoReintegro(d,doc,quadro,"RN02400300000001",L("LM01200600000001"),d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
		// credito mediazioni
		codice = creditoMediazioni;
		// Credit for mediazioni is CR013 columns 1 plus 2 minus column 3, floored at 0. As above,
		// only a higher declared value is flagged.
		calcolato = L("CR01300100000001") + L("CR01300200000001") - L("CR01300300000001");
		if (calcolato < 0)
			calcolato=0;
		inserisciCampo(codice, calcolato);
		if (D(codice)>calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0, 8), S(codice), calcolato);

		// somma delle altre detrazioni e crediti
		codice = totaleAltreDetrazioni;
		calcolato = L(detrazioniPatologie)+L(creditoPrimaCasa)+L(creditoOccupazione)+L(creditoReintegro)+L(creditoMediazioni);
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);

		// imposta netta
		codice = impostaNetta;
		// Example: gross tax 5000, total deductions 3000 and other deductions 2500 give -500,
		// which is floored to 0.
		calcolato = L(impostaLorda) - L(totaleDetrazioni) - L(totaleAltreDetrazioni);
		if (calcolato <0)
			calcolato=0;
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
			
		// SezioneCreditoAbruzzo_Reintegro receives RN027 and RN028 with the LM012 columns 4 and 5
		// shares and the net tax just computed.
		sez = new SezioneCreditoAbruzzo_Reintegro(d,doc,quadro,"RN02700100000001","RN02800100000001",L("LM01200400000001"),L("LM01200500000001"),L(impostaNetta),d.getInf().CONFERMA);
		// sezione credito RN27/RN28
		sez.liquida();
		codice = creditiResiduidetrFigli;
		calcolato = 0;
		// The residual credit for children is the room left where deductions exceed gross tax,
		// capped at the further child deduction. It is set to 0 without income and written only
		// when B10 is 0.
		long capienza = L(totaleDetrazioni)+L(detrazioniPatologie)-L(impostaLorda);
		if (capienza > 0)
			calcolato = Math.min(capienza, L(ulterioreDetrazioneFigli));
		if (L(complessivo)==0 && !esisteReddito())
			calcolato = 0;
		if (I("B10") == 0) {
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}
		codice = creditiResiduiIncapienti;
		rcAppo_familiari = d.getInf().BLOCCANTE_NO_BP;
		// When B10 is 1, calcolato keeps the children value computed above, and a mismatch is only
		// a confirmation rather than a block.
		if (I("B10") == 0)
			calcolato = L(detrazioneRPsez5_residuo) + L(creditiResiduidetrFigli);
		else
			rcAppo_familiari = d.getInf().CONFERMA;
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(rcAppo_familiari,"1018",codice.substring(0, 8),S(codice),calcolato);

		// RigaCreditoRedditiEsteri handles RN030 column 2 with the LM012 column 2 share. The next
		// check needs RN030 column 1 to stay within that value.
		r = new RigaCreditoRedditiEsteri(d, doc, quadro, 30, 2, L("LM01200200000001"), d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		codice = imposteFigurative;
		if (D(codice)>D(creditiEsteri))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4412", codice.substring(0, 8), S(codice));
		
		codice = creditiFondiOrdinari;
		// Ordinary fund credits are capped by the fund credits less the LM share. Any other
		// mismatch uses level 4.
		if (D(codice)>D(creditiFondi)-L("LM01200300000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4252", codice.substring(0, 8), S(creditiFondiOrdinari), "");
		else if (D(creditiFondiOrdinari)!=D(creditiFondi)-L("LM01200300000001"))
			DIA(4, "1018", codice.substring(0, 8), S(creditiFondiOrdinari));
		// RigaAltriCrediti handles RN031 column 2 with the LM012 column 7 share.
		r = new RigaAltriCrediti(d, doc, quadro, 31, 2, L("LM01200700000001"), d.getInf().CONFERMA);
		r.liquida();
		// Ritenute
		codice = altreRitenute;
		boolean esistonoRitenuteNonUtilizzate=false;
		// The flag turns true when any RS module has RS006 or RS007 column 5 present.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
			String modello = Util.formNum(8, indmod);
			if (doc.dich.esisteCampo("RS006005"+modello) || 
			    doc.dich.esisteCampo("RS007005"+modello))
			    	esistonoRitenuteNonUtilizzate = true;
		}
		if (L(codice) >0 && 
		    !doc.dich.esisteQuadro("RA") && 
		    !doc.dich.esisteQuadro("RD") && 
		    !doc.dich.esisteQuadro("RH") && 
		    !esistonoRitenuteNonUtilizzate)
			DIA(d.getInf().CONFERMA,"4210",codice.substring(0, 8),S(codice));
		// liquidaRitenute must run before the two checks below, which compare suspended and art. 5
		// withholdings with the new total.
		liquidaRitenute();
		
		// ritenute sospese e art. 5 non superiori alle ritenute totali
		codice = ritenuteSospese;
		if (D(codice)>D(ritenuteTotali))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4377", codice.substring(0, 8), "", "");
		codice = ritenuteArt5;
		if (D(codice)>D(ritenuteTotali))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4377", codice.substring(0, 8), "", "");

		calcolato = L("RF05200500000001")+L("RG03500500000001");
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++)
			calcolato = calcolato + L("RH001009"+Util.formNum(8, indmod))+
			                        L("RH002009"+Util.formNum(8, indmod))+
								    L("RH003009"+Util.formNum(8, indmod))+
								    L("RH004009"+Util.formNum(8, indmod));
		if (D(codice)>calcolato)
			DIA(d.getInf().CONFERMA,"4204",codice.substring(0, 8),"","");
		// differenza
		codice = differenza;
		// Withholdings under art. 5 are subtracted inside the bracket, so they raise the
		// difference.
		calcolato = L(impostaNetta) - (L(creditoAbruzzoAltriImmob)+L(creditoAbruzzoAbPrinc)+L(creditiResiduiIncapienti)+L(creditiEsteri)+L(creditiFondiOrdinari)+
		                             L(altriCrediti) - L(ritenuteArt5)+L(ritenuteTotali));
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		// crediti di impresa
		liquidaCreditiImpresa();
				
		codice = eccedenza_ICI;
		// The ICI excess may not exceed the eccedenza field as declared. That field is itself
		// checked next against a sum that includes the ICI excess.
		calcolato = L(eccedenza);
		if (L(codice)>calcolato)
			DIA(d.getInf().CONFERMA,"4465",codice.substring(0, 8),S(codice),calcolato);
		codice = eccedenza;
		calcolato = L("RH02300100000001")+L("RF05200700000001")+L("RG03500700000001")+L(eccedenza_ICI);
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++)
			calcolato = calcolato + L("RL004006"+Util.formNum(8, indmod));
		// Only a declared eccedenza below the sum is flagged, with DIA 4205. A higher value
		// passes.
		if (L(codice)<calcolato)
			DIA(d.getInf().CONFERMA,"4205",codice.substring(0, 8),S(codice),calcolato);
		codice = accontiVersati;
		// Advances paid must at least reach RH024, RF052 column 8, RG035 column 8, RN037 columns 2
		// and 4, and RL004 column 8 of each module.
		calcolato = L("RH02400100000001")+L("RF05200800000001")+L("RG03500800000001")+L(accontiRecuperoImpSost)+L(accontiMinimi);
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++)
			calcolato = calcolato + L("RL004008"+Util.formNum(8, indmod));
		if (L(codice)<calcolato)
			DIA(d.getInf().CONFERMA,"4206",codice.substring(0, 8),S(codice),calcolato);
		codice = accontiSospesi;
		if (D(codice)>D(accontiVersati))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4213",codice.substring(0, 8),"");
		codice = accontiCeduti;
		if (D(codice)>D(accontiVersati))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4213",codice.substring(0, 8),"");
		calcolato = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++)   
			for (int indriga = 23;indriga<=24;indriga++)
				if (L("RS"+Util.formNum(3, indriga)+"002"+Util.formNum(8, indmod))==1)
					calcolato = calcolato + L("RS"+Util.formNum(3, indriga)+"004"+Util.formNum(8, indmod));
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

		// 730	trattenuto/rimborsato
		codice = irpef730Trattenuto;
		// A positive amount withheld alongside a positive refunded or F24 amount is blocking, with
		// DIA 4207.
		if (D(irpef730Trattenuto)>0 && (D(irpef730Rimborsato)>0 || D(irpef730F24)>0))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4207",codice.substring(0, 8),"","");
		if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.dich.esisteQuadroRiga("RN","040"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4211",codice.substring(0, 5),"","");
				
		// saldo finale
		long credito = 0;
		long debito = 0;
		// A positive balance goes to debit and anything else to credit. Exactly one of the two is
		// non-zero, or both are 0.
		calcolato = L(differenza)-L(creditiImpresa)-L(eccedenza)+L(eccedenzaF24)+L(accontiCeduti)-L(accontiVersati)+L(rest_bonus_incapienti)+
		                          L(rest_bonus_famiglie)+L(rimborso_detr_figli)+L(rimborso_detr_canoni)-L(irpef730Trattenuto)+L(irpef730F24)+L(irpef730Rimborsato);
		if (calcolato>0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		codice = impostaDebito;
		inserisciCampo(codice, debito);
		if (L(codice)!= debito)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),debito);
		codice = impostaCredito;
		inserisciCampo(codice, credito);
		if (L(codice)!= credito)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),credito);
		codice = ritenuteArt5;
		// A positive art. 5 withholding together with a positive tax due is blocking, with DIA
		// 4203.
		if (D(codice)>0 && L(impostaDebito)>0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4203",codice.substring(0, 8),"","");
		
		// RN43
		codice = creditoResiduo1;
		// RN043 column 1 may not exceed the health deductions in RN023.
		if (D(codice)>D(detrazioniPatologie))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0, 8),S(codice),D(detrazioniPatologie));

		// liquidaCreditiResidui reads impostaLorda, totaleDetrazioni, impostaNetta and RN027,
		// which are all filled above by this point.
		liquidaCreditiResidui();

		codice = "RN05000100000001";
		// RN050 column 1 copies RB010 column 16. Column 2 is RA011 column 12 plus RB010 column 17
		// plus RH018 column 2.
		calcolato = L("RB01001600000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        codice = "RN05000200000001";
		calcolato = L("RA01101200000001") + L("RB01001700000001") + L("RH01800200000001");
		inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); 
		
		// liquidaRV comes last because it reads complessivo, impostaLorda, totaleDetrazioni,
		// creditiEsteri and other RN fields computed above.
		liquidaRV();
	}
	
	/**
	 * The first match returns true. The RL check reads only module 1 for lines 14-16, although
	 * numMaxMod is read.
	 */
	private boolean detrazioneAltriRedditi() {
		// verifica se presenti altri redditi diversi da lavoro dipendente che consentono
		// di attivare la casella in RN campo 12.1
		String riga ="";
		// controllo dei righi di RC
		int numMaxMod = doc.dich.maxModuliDaQuadro("RC");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int r=7;r<=8;r++) {
				riga = Util.formNum(3, r);
				if (L("RC"+riga+"002"+modulo) > 0 && L("RC"+riga+"001"+modulo)==0)
					return true;
			}
		}
		// controllo dei righi di RL
		numMaxMod = doc.dich.maxModuliDaQuadro("RL");
		for (int r=14;r<=16;r++) {
			riga = Util.formNum(3, r);
			if (L("RL"+riga+"001"+Util.formNum(8, 1)) > 0)
				return true;
		}
		// A positive value in any of these four fields counts on its own.
		if (L("RL02800100000001") > 0 || L("RD01100100000001") > 0 || L("RE00200100000001") > 0 || L("RG03400100000001") > 0)
			return true;
		if (!doc.dich.esisteQuadroRiga("RE","022") && (L("RE00600100000001")!=0 || L("RE02000100000001")!=0))
			return true;
		if (!doc.dich.esisteQuadroRiga("RG","030") && (L("RG01000100000001")!=0 ||L("RG02200100000001")!=0 || L("RG02400400000001")!=0 ||
				L("RG02500300000001")!=0))
			return true;
		// controllo dei righi di RH
		numMaxMod = doc.dich.maxModuliDaQuadro("RH");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int r=1;r<=4;r++) {
				riga = Util.formNum(3, r);
				if (L("RH"+riga+"007"+modulo)==1)	
					return true;
			}
		}
				
		return false;
	}
	
	/**
	 * This must run before liquidaComplessivo, because it fills redditi, perdite and LSUconcorre,
	 * and the total reads all three. getComplessivo and liquidaComponente both call it first.
	 * Positive values of the four mixed fields add to income and negative values add to losses by
	 * their absolute value.
	 */
	public void impostaVariabiliGlobali()
	{
		// The starting sum adds RA, RB, RC, RD, RF, RH, RT, RL and RM income fields and subtracts
		// the ACE used.
		redditi = L("RA01101000000001")+L("RA01101100000001")+L("RB01001300000001")+L("RC00500300000001")+L("RC00900100000001")+L("RD01800100000001")+
                    L("RF05100100000001")+L("RH01800100000001")+L("RT04300100000001")+L("RL00300200000001")+L("RL01900100000001")+L("RL02200200000001")+
                    L("RL03000100000001")+L("RM01500100000001")- L(ACEUtilizzata);    
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++)
			redditi = redditi + L("RL004002"+Util.formNum(8, indmod));
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RT"); indmod++)
			redditi = redditi + L("RT036001"+Util.formNum(8, indmod));
		// RC007 column 2 of every RC module is added only when B10 is 1, matching redditiCSezII in
		// liquidaRV.
		if (I("B10") == 1)
			for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RC"); indmod++)
				redditi += L("RC007002"+Util.formNum(8, indmod));
		perdite = L("RG02600100000001")+L("RH01400100000001");
		String[] codici = { "RE02500100000001", "RG03400100000001", "RH01400200000001", "RH01700100000001" };
		// Example: RE025 at 2000 and RH017 at -800 add 2000 to redditi and 800 to perdite.
		for (int i=0;i<codici.length;i++) {
			if (L(codici[i]) > 0)
				redditi += L(codici[i]);
			else
				perdite += Math.abs(L(codici[i]));
		}
		// si definisce se concorrono redditi da lavoro dipendente, calcolo provvisorio
		long calcolato = redditi-perdite;
		LSUconcorre = true;
		// Example: redditi 12000, perdite 0 and RC005 column 2 at 3000 give 9000, which is at most
		// 9296, so LSUconcorre becomes false. With any positive perdite, the line below makes it
		// true again.
		if (calcolato-L("RC00500200000001")-L(deduzioneAbitazione)<=9296)
			{
			calcolato = calcolato - L("RC00500200000001");
			LSUconcorre = false;
			}
		if (perdite > 0)
			LSUconcorre = true;
	}

	/**
	 * Order matters: the credits-from-funds field is filled first because the compensable-losses
	 * cap below reads it. Total income is redditi minus perdite, and the employment amount in
	 * RC00500200000001 is dropped when LSUconcorre is false. A positive minimum-participation
	 * income sets a floor, net of ACE used. Example: redditi 10000, perdite 12000, minimum 3000,
	 * ACE used 500 gives max(-2000, 2500) = 2500.
	 */
	private void liquidaComplessivo() {
		long calcolato=0;
		// liquida subito i crediti fondi
		liquidaCreditiFondi();
		// reddito minimo partecipazioni
		String codice = redditoMinimoPartecipazione;
		// The minimum participation income is RF042 column 3 plus RG024 column 3 plus RH007 column
		// 1.
		calcolato = L("RF04200300000001")+L("RG02400300000001")+L("RH00700100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// complessivo
		codice = complessivo;
		// Because redditi and perdite are fields, this reads whatever the last
		// impostaVariabiliGlobali call left in them.
		calcolato=redditi-perdite;
		if (!getLSUconcorre())
			calcolato-= L("RC00500200000001");
		if (L(redditoMinimoPartecipazione) > 0)
			calcolato = Math.max(calcolato, Math.max(L(redditoMinimoPartecipazione)-L(ACEUtilizzata),0));
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
		// perdite compensabili
		codice = perditeCompensabili;
		// Compensable losses are the part of the losses not covered by income above the minimum,
		// capped at the credits from funds. Example: perdite 8000, redditi 6000, minimum 1000
		// gives 8000 - 5000 = 3000, then min(3000, credits).
		calcolato = perdite-(redditi-L(redditoMinimoPartecipazione));
		// Worked case from the method comment: losses 8000, income 6000 and minimum 1000 give 8000
		// - 5000 = 3000. Fund credits of 2000 then cap it at 2000.
		if (calcolato<=0)
			calcolato = 0;
		calcolato = Math.min(calcolato, L(creditiFondi));
		// A positive compensable-loss field with none of RE, RG or RH present gives DIA 4221.
		if (L(codice) > 0 && !doc.esisteQuadro("RE") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RH"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4221",codice.substring(0, 8),S(codice));
		// Above the fund credits gives blocking 4222. Otherwise, above the computed cap gives
		// confirmation 4223, so at most one of the two fires.
		if (L(codice)>L(creditiFondi))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4222",codice.substring(0, 8),S(codice),L(creditiFondi));
		else if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA,"4223",codice.substring(0, 8),S(codice),calcolato);
		// reddito di riferimento per le agevolazioni
		codice = redditoRiferimentoAgevolazioni;
		// Example: total -500, RB010 columns 14 and 15 at 300 and 100 give -100, which is floored
		// to 0.
		calcolato = L(complessivo)+L("RB01001400000001")+L("RB01001500000001");
		if (calcolato<0)
			calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}	

	/**
	 * The flag in RP081 adds a fixed 516 (the cast truncates 516.46). For each module, RP082 gives
	 * 20% rounded. RP083 type 2 is capped at 30% of gross tax and truncated to long, while other
	 * types are taken in full.
	 */
	private void liquidaDetrazioniRPsez6() {
		long calcolato=0;
		if (D("RP08100100000001")==1)
			calcolato=calcolato+(long) 516.46;
		float limite = 0;
		limite = L(impostaLorda)*0.3F;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 82);
			// Example: RP082 column 1 at 1000 in a module adds 200. Each module adds its own
			// rounded share.
			calcolato = calcolato + Math.round(L("RP"+riga+"001"+modello)*0.20);
			riga = Util.formNum(3, 83);
			if (doc.dich.esisteQuadroRigaModello("RP", riga, modello)) {
				// Example: a gross tax of 2000 gives a limit of 600. A type 2 RP083 of 900 adds
				// 600, while a type 1 RP083 of 900 adds 900.
				if (L("RP"+riga+"001"+modello) == 2 && 
					L("RP"+riga+"002"+modello) > limite) 
					calcolato=(long) (calcolato+limite);
				else
					calcolato=calcolato+L("RP"+riga+"002"+modello);
			}
	
			
		}
		String codice = detrazioneRPsez6;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}
	
	/**
	 * Any non-zero listed field or any RH line 1-6 counts as income. The RE and RG sums count only
	 * when their lines 022 and 030 are absent.
	 */
	private boolean esisteReddito() {
		// Each entry is section, line and column, and module 1 is appended in the loop. A non-zero
		// value in any of them ends the search.
		String[] codici = {"RN001002","RA011010","RA011011","RB010013","RC005003","RC009001","RL003002","RL018001","RL022002",
							"RL028001","RM015001","RT021001","RT031001","RT039001","RF025001","RF040001","RF042001","RF042002",
							"RF043001","RF043002","RD011001","RE002001"};
		for (int i=0;i<codici.length;i++)
		  if (L(codici[i]+"00000001")!=0)
		      return true;
		for (int r=1;r<=6;r++)
	      if (doc.dich.esisteQuadroRiga("RH",Util.formNum(3, r)))
	    	  return true;
		if (!doc.dich.esisteQuadroRiga("RE", "022") && (L("RE00600100000001")!= 0 || L("RE02000100000001") != 0))
			return true;
	    if (!doc.dich.esisteQuadroRiga("RG", "030") &&
	        (L("RG01000100000001") != 0 || L("RG02200100000001") != 0 ||
				    L("RG02400400000001") != 0|| L("RG02500300000001") != 0))
		    return true;
	    
		return false;
	}
	
	/**
	 * Splits the RP section 5 total between residual (column 2) and used (column 3) against the
	 * room left after family and work deductions. Example: total 500 and room 300 give residual
	 * 200 and used 300. With no room, all of it is residual. With room of at least the total, all
	 * of it is used.
	 */
	private void liquidaResiduoDetrazioni()
	{
		long colonna2 = 0, colonna3 = 0;
		// A is the room in gross tax left after the family and work deductions of RN013.
		long A = L(impostaLorda)-L(totaleDetrazioni_FamLav);
		// ripartizione del totale tra residuo (colonna 2) e fruito (colonna 3)
		if (A <= 0)
			colonna2 = L(detrazioneRPsez5_tot);
		else if (A >= L(detrazioneRPsez5_tot))
			colonna3 = L(detrazioneRPsez5_tot);
		else {
			colonna2 = L(detrazioneRPsez5_tot) - A;
			colonna3 = L(detrazioneRPsez5_tot) - colonna2;
		}
		
		// With a zero total and no income at all, the whole amount counts as used and none is
		// residual, overriding the split above.
		if (L(complessivo)==0 && !esisteReddito()) {	
			// con il complessivo a 0 e di fatto senza redditi il totale è tutto fruito
			colonna2 = 0;
			colonna3 = L(detrazioneRPsez5_tot);
		}
		String codice = detrazioneRPsez5_residuo;
		inserisciCampo(codice,colonna2);
		controllaUguaglianza(codice, colonna2, d.getInf().CONFERMA);
		codice = detrazioneRPsez5_fruita;
		inserisciCampo(codice,colonna3);
		controllaUguaglianza(codice, colonna3, d.getInf().CONFERMA);
	}
	
	private void controllaDeduzioneAbitazionePrincipale() {
		String miaRiga, quadro = "RB";
		String mioModello;
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod);    
			for (int indriga = 1; indriga <= 8; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))
				  if ((L(quadro + miaRiga + "002" + mioModello)==1)
				   || 
				  (L(quadro + miaRiga + "002" + mioModello)==5)
				   ||
				  (L(quadro + miaRiga + "002" + mioModello)==6)
				   ||
				  (L(quadro + miaRiga + "002" + mioModello)==11)
				   ||
				  (L(quadro + miaRiga + "002" + mioModello)==12))
				    if (L(codicePaeseEstero)!=0 && d.getInf().ASSISTENZA)
				    	DIA(d.getInf().CONFERMA,"4322","RN" + creditiFondi, S(quadro + miaRiga +"002"+ mioModello),"");
			}
		}
	}

}

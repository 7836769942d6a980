/*
 * Computes and checks the RN fields and the RV fields of the declaration held in doc. Most steps
 * build a figure from fields of other frames, write it with inserisciCampo and compare it with L,
 * D or S of the same key, calling DIA with a code and a Costanti severity when they disagree.
 * preliquidaComponente zeroes the RN outputs and keeps one XN value; liquidaComponente then runs
 * totals, income, deductions, taxable base, gross tax, detrazioni, credits, withholdings, the
 * balance, residual credits and finally liquidaRV. Later steps read fields written by earlier
 * ones, so the call order carries the results. Keys join a two-letter frame, two three-digit parts
 * and an eight-digit module suffix.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AddizionaleComunale;
import it.zallavo.entrate.sco.liquidatori2011.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2011.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2011.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2011.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.RedditoPerditaTrasparenza;

/**
 * Relies on the inherited doc, quadro, numMaxMod and isAggiungibile, and on the inherited
 * inserisciCampo, controllaUguaglianza and controllaMoltiplicazione to write a computed value and
 * compare the declared one with it.
 */
public class QuadroRN extends QuadroRiepilogativo {

	/**
	 * Business-income checks, run only from liquidaComponente when Costanti.ASSISTENZA and
	 * AltreCostanti.integrale are both set; it only writes through the section objects it builds
	 * and calls DIA.
	 */
	private void liquidaRNImpresa() {

		// Level handed to both RedditoPerditaTrasparenza steps below instead of a Costanti
		// constant.
		int rcAppoConferma=16;
		
		// QuadroCM is built and settled only when a CM frame exists in doc.
		if (doc.esisteQuadro("CM")) {
			Quadro q=new QuadroCM(doc,"CM",true);
			q.liquida();
			}

		// Either RR row 016 or row 017 is enough to run the RR section that starts at row 16.
		if ((doc.dich.esisteQuadroRiga("RR","016"))||(doc.dich.esisteQuadroRiga("RR","017"))) {
			Sezione sez=new SezioneRRGeometri(doc,16);
			sez.liquida();
			}


		// Each RS module's RS001001 field holds the name of a frame; when the field exists but no
		// frame of that name exists, DIA gets 4326 on RN001001 with the name found.
		int numMaxMod=doc.dich.maxModuliDaQuadro("RS");
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modulo=Util.formNum(8,indmod);
			if ((doc.dich.esisteCampo("RS001001"+modulo))&&(!(doc.dich.esisteQuadro(S("RS001001"+modulo))))) {
				DIA(Costanti.CONFERMA,"4326","RN00100100000001",S("RS001001"+modulo));
				}			
			}
		
		
		// Same section class for RF and for RG, each with its own list of field keys; the RG list
		// is shorter, so the two calls resolve to different constructors.
		Sezione sez=new PlusvalenzeSopravvenienze(doc,"RF","RF005001","RF005002",
                "RF006001","RF026001","RF026002","RF027001",
                "RS002001","RS002002","RS003001","RS003002","RS004001","RS005001",Costanti.CONFERMA);
		sez.liquida();
		sez=new PlusvalenzeSopravvenienze(doc,"RG","RG005001","RG005002",
                "RG006001","RS003001","RS003002","RS005001",Costanti.CONFERMA);
		sez.liquida();		

		
  	  	// RF and RG transparency figures share RS020001 but are written to their own row-42/43 and
  	  	// row-24/25 fields.
  	  	sez=new RedditoPerditaTrasparenza(doc,"RF","RS020001","RF04200200000001",
                "RF04300200000001",rcAppoConferma);
  	  	sez.liquida();

  	  	sez=new RedditoPerditaTrasparenza(doc,"RG","RS020001","RG02400200000001",
                "RG02500200000001",rcAppoConferma);
  	  	sez.liquida();

  	  	// Pool of business losses that the four compensation checks below measure against.
  	  	// Negative RD016001 and RF049001 count as their absolute values, a negative RH007002 minus
  	  	// RH008001 counts likewise, and RF044001 plus RH009001 are added as they stand. Example:
  	  	// RD016001 = -300, RF049001 = -200, RH007002 = 100, RH008001 = 250 gives 300 + 200 + 150 =
  	  	// 650 before the last two.
  	  	long perdite_impresa=0;
		if (D("RD01600100000001")<0) perdite_impresa+=Math.abs(L("RD01600100000001"));
		if (D("RF04900100000001")<0) perdite_impresa+=Math.abs(L("RF04900100000001"));
		if (D("RH00700200000001")-D("RH00800100000001")<0) perdite_impresa+=Math.abs(D("RH00700200000001")-D("RH00800100000001"));
		perdite_impresa+=(L("RF04400100000001")+L("RH00900100000001"));
		// Each compensated amount (column 2 minus column 1 for RD, RF and RG, the single RH010001
		// for RH) is checked alone against the whole pool, not against what the others already
		// used.
		if (D("RD01700200000001")-D("RD01700100000001")>perdite_impresa)
			DIA(Costanti.CONFERMA,"4454","RD01700200000001","","");
		if (D("RF05000200000001")-D("RF05000100000001")>perdite_impresa)
			DIA(Costanti.CONFERMA,"4452","RF05000200000001","","");
		if (D("RG03300200000001")-D("RG03300100000001")>perdite_impresa)
			DIA(Costanti.CONFERMA,"4453","RG03300200000001","","");
		if (D("RH01000100000001")>perdite_impresa) 	
			DIA(Costanti.CONFERMA,"4455","RH01000100000001","","");

		// Runs after the compensation checks and receives this frame's name.
		sez=new SezionePerdite(doc,quadro,Costanti.CONFERMA);
		sez.liquida();

		Riga riga;
		
		riga=new RigaIncentivoFiscaleTremontiTer(doc,"RS",29,Costanti.CONFERMA);
		riga.liquida();
		
		riga=new RigaIncentivoFiscaleTremontiTessile(doc,"RS",33,Costanti.CONFERMA);
		riga.liquida();
		

		// An EC frame without an RF frame gets 5518 on this frame before the ComponentiEC row
		// runs.
		if (!doc.esisteQuadro("RF") && doc.esisteQuadro("EC"))
			DIA(Costanti.CONFERMA,"5518",quadro,"","");
		riga=new ComponentiEC(doc,"RF",4,7,12,18,Costanti.CONFERMA);
		riga.liquida();

		// RQ003001 must equal the sum of seven RU fields over every RU module, floored at zero; a
		// difference calls DIA with 4574.
		String codice="RQ00300100000001";
		double calcolato=0;
		numMaxMod=doc.dich.maxModuliDaQuadro("RU");
		for (int indmod=1;indmod<=numMaxMod;indmod++) {

		    String modello=Util.formNum(8,indmod);
			calcolato = calcolato + D("RU057001"+ modello) + D("RU057002"+ modello) + 
						 D("RU057003"+ modello) + D("RU057004"+ modello) + 
						 D("RU057005"+ modello) + D("RU064006"+ modello) +
						 D("RU111006"+ modello);

		}
		// A negative sum is compared as zero, so any nonzero declared RQ003001 then differs.
		if ( calcolato < 0) calcolato = 0;
		if (L(codice)!=calcolato)
			DIA(Costanti.CONFERMA,"4574",codice,S(codice),calcolato);

		
	}
	
	/**
	 * Settles the RV fields: regional base and balance (rows 1 to 8), municipal balance (rows 10
	 * to 16) and the acconto rows under 17. It must run last in liquidaComponente because it reads
	 * complessivo, deduzioneAbitazione, oneriDeducibili, impostaLorda, totaleDetrazioni and the
	 * credit fields that the earlier steps wrote.
	 */
	private void liquidaRV() {

		double calcolato=0;
		double debito=0;
		double credito=0;

		// Each output written below starts at zero, so a branch that skips its write leaves the
		// zero written here.
		inserisciCampo("RV00100100000001",0);
		inserisciCampo("RV00200100000001",0);
		inserisciCampo("RV00300300000001",0);
		inserisciCampo("RV00700100000001",0);
		inserisciCampo("RV00800100000001",0);
		inserisciCampo("RV01100100000001",0);
		inserisciCampo("RV01100600000001",0);
		inserisciCampo("RV01500100000001",0);
		inserisciCampo("RV01600100000001",0);

		// Province for the regional surcharge comes from B53, falling back to B50 when B53 is
		// empty.
		String provincia_residenza=S("B53");
		if (S("B53").equals("")) provincia_residenza=S("B50");

		Riga ar;
		
		// Child count is taken once and passed to the regional and both municipal calculations.
		FamiliariAcarico fac=new FamiliariAcarico(doc,"FA","",false);
		int numeroFigli=fac.restituisciNumeroFigli();	
		
		// With Costanti.ASSISTENZA set, the regional surcharge on RL row 24 is settled before the
		// main RV base.
		if (Costanti.ASSISTENZA) {
			ar=new AddizionaleRegionale(doc,"RL",24,
					L("RL02200100000001"),provincia_residenza,numeroFigli,
					L("RL02400100000001"));
			ar.liquida();
			}
		// Base for RV001001 is complessivo minus deduzioneAbitazione and oneriDeducibili, floored
		// at zero.
		calcolato=D(complessivo)-D(deduzioneAbitazione)-D(oneriDeducibili);
		if (calcolato<0) calcolato=0;
		// When gross tax minus totaleDetrazioni, detrazioniPatologie, creditiEsteri and
		// creditiFondiOrdinari is 10 or less the base is forced to zero; e.g. 500 - 480 - 10 - 5 -
		// 0 = 5 gives a zero base.
		if (L(impostaLorda)-L(totaleDetrazioni)-
				L(detrazioniPatologie)-L(creditiEsteri)-L(creditiFondiOrdinari)<=10)
			calcolato=0;
		inserisciCampo("RV00100100000001",calcolato);
		if (D("RV00100100000001")!=calcolato)
			DIA(Costanti.CONFERMA,"1018","RV001001",S("RV00100100000001"),calcolato);
		
		// The regional row-2 calculation reads the RV001001 just written, so the write above must
		// come first.
		ar=new AddizionaleRegionale(doc,"RV",2,
				L("RV00100100000001"),provincia_residenza,numeroFigli);
		ar.liquida();

			// RV003003 sums RC011001, RL024002 and RV003001, with RC016001 added only when
			// getLSUconcorre() is true.
			if (!getLSUconcorre())
				calcolato=D("RC01100100000001")+D("RL02400200000001");
			else calcolato=D("RC01600100000001")+
							D("RC01100100000001")+D("RL02400200000001");
			calcolato+=D("RV00300100000001");
			inserisciCampo("RV00300300000001",calcolato);
			if (D("RV00300300000001")!=calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP,"1018","RV003003",S("RV00300300000001"),calcolato);
			// Neither RV003001 nor RV003002 may exceed the RV003003 total; both are blocking.
			if (D("RV00300100000001")>D("RV00300300000001"))
				DIA(Costanti.BLOCCANTE_NO_BP,"4477","RV003001","","");
			// A nonzero RV003001 with none of the RA, RD or RH frames present gets 4210 at
			// CONFERMA level.
			if ((D("RV00300100000001")>0)&&(!(doc.dich.esisteQuadro("RA")))&&(!(doc.dich.esisteQuadro("RD")))&&(!(doc.dich.esisteQuadro("RH"))))
				DIA(Costanti.CONFERMA,"4210","RV003001","","");
			if (D("RV00300200000001")>D("RV00300300000001"))
				DIA(Costanti.BLOCCANTE_NO_BP,"4478","RV003002","","");
			// RV004001 and RV004003 must be both zero or both nonzero; either mismatch gives the
			// same warning 4387.
			if ((D("RV00400100000001")==0)&&(D("RV00400300000001")!=0))
				DIA(Costanti.WARNING_CONTROLLI,"4387","RV004001","","");
			if ((D("RV00400100000001")!=0)&&(D("RV00400300000001")==0))
				DIA(Costanti.WARNING_CONTROLLI,"4387","RV004001","","");
			if (D("RV00400200000001")>D("RV00400300000001"))
				DIA(Costanti.BLOCCANTE_NO_BP,"4478","RV004002","","");
			// When B21, B22 and B23 are all zero, a filled RV row 006 gets 4211.
			if ((I("B21")==0)&&(I("B22")==0)&&(I("B23")==0)) {
				if (doc.dich.esisteQuadroRiga("RV","006"))
					DIA(Costanti.CONFERMA,"4211","RV006","","");
				}
			String codice="RV00600100000001";
			// Column 1 of RV row 006 cannot be positive together with column 2 or 3; 4207 is
			// raised on the row key.
			if (D(codice)>0&&(D("RV00600200000001")>0||D("RV00600300000001")>0))
				DIA(Costanti.BLOCCANTE_NO_BP,"4207",codice.substring(0,8),"","");
			// Regional balance: a positive result goes to RV007001, otherwise its absolute value
			// goes to RV008001. Example: 900 - 1000 - 50 + 0 - 0 + 30 + 0 = -120 gives debito 0
			// and credito 120.
			calcolato=D("RV00200100000001")-D("RV00300300000001")-D("RV00400300000001")+
					D("RV00500100000001")-D("RV00600100000001")+
					D("RV00600200000001")+D("RV00600300000001");
			if (calcolato>0) debito=calcolato;
			else credito=Math.abs(calcolato);
			inserisciCampo("RV00700100000001",debito);
			inserisciCampo("RV00800100000001",credito);
			if (D("RV00700100000001")!=debito)
				DIA(Costanti.CONFERMA,"1018","RV007001",S("RV00700100000001"),debito);
			if (D("RV00800100000001")!=credito)
				DIA(Costanti.CONFERMA,"1018","RV008001",S("RV00800100000001"),credito);
			// Both balance fields positive at once is blocking (4581).
			if ((D("RV00700100000001")>0)&&(D("RV00800100000001")>0))
				DIA(Costanti.BLOCCANTE_NO_BP,"4581","RV007001","","");

		// Employment income for the municipal calculation drops RC005001 when LSU does not
		// concorre, matching how complessivo is built in liquidaComplessivo.
		long reddito_lav_dip = L("RC00500200000001")+L("RC00900100000001");
		if (!getLSUconcorre()) reddito_lav_dip = reddito_lav_dip - L("RC00500100000001");

		String codice_catastale_saldo = S("B51");
		String codice_catastale_acconto=S("B57");
		
		// Birth date comes from B34; when B10 is 1 it is rebuilt from the B2 code as day, month,
		// the digits 19 and a two-digit year.
		String data_nascita=new String();
		data_nascita=S("B34");
		if (I("B10")==1) {
			data_nascita = Util.formNum(2,CF.getGiornoInt(S("B2")))+Util.formNum(2,CF.getMeseInt(S("B2")))+
					"19"+Util.formNum(2,CF.getAnnoInt(S("B2")));
		}

		// An empty acconto cadastral code falls back to the saldo one.
		if (codice_catastale_acconto.equals("")) codice_catastale_acconto=codice_catastale_saldo;
		
		// The exemption threshold key is passed only when RV010001 is nonzero; otherwise an empty
		// string goes in.
		String codice_soglia_esenzione_dichiarata="";
		if (L("RV01000100000001")!=0) codice_soglia_esenzione_dichiarata="RV00100100000001";
		
		// For RH rows 1 to 6 of every module, column 004 is summed only where column 002 equals 3.
		long partecipazione_semplificata=0;
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RH");indmod++) {
			for(int r=1;r<=6;r++) {
				if (L("RH"+Util.formNum(3,r)+"002"+Util.formNum(8,indmod))==3) {
					partecipazione_semplificata += L("RH"+Util.formNum(3,r)+"004"+Util.formNum(8,indmod));
				}
			}
		}

		// Municipal calculation for RV row 10 (saldo): it receives the income totals, the RV001001
		// base, the RE, RH, RG, RL and partecipazione_semplificata sum, the business results and
		// the cadastral code, with true and RV009001 as the flag and field it is told to use.
		Riga addizionaleComunale = new AddizionaleComunale(doc,"RV",10,2,
				L(complessivo),L(oneriDeducibili),L("RV00100100000001"),
				L("RA01100900000001")+L("RA01101000000001"),L("RB01100800000001"),
				reddito_pensione,reddito_lav_dip,
				L(deduzioneAbitazione),
				L("RE02500100000001")+L("RH01700100000001")+
				L("RG03200100000001")+partecipazione_semplificata+
                L("RL01400100000001") +
                L("RL01500100000001") +
                L("RL01600100000001"),
				L("RE02500100000001")+L("RH01700100000001"),
				L("RF04900100000001")+L("RG03200100000001")+
                L("RD01500100000001")+L("RH00700200000001")-
                L("RH00800100000001"),
                codice_catastale_saldo,data_nascita,I("RV01000100000001"),
				codice_soglia_esenzione_dichiarata,"",true,"RV00900100000001",numeroFigli);
		addizionaleComunale.liquida();

        // RV011001 is RC012001 plus RC013001, compared at CONFERMA level.
        codice = "RV01100100000001";		
		calcolato=L("RC01200100000001")+
				L("RC01300100000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		// RV011006 sums columns 1 to 4 of row 011; column 5 may not exceed that sum (4540).
		codice = "RV01100600000001";		
		calcolato=D("RV01100100000001")+D("RV01100200000001")+
				D("RV01100300000001")+D("RV01100400000001");
		inserisciCampo(codice,calcolato);
		if (D(codice)!=calcolato)
	    	DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato);
		if (D("RV01100500000001")>D("RV01100600000001"))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4540","RV011006","","");
		
		// Without RV012001, columns 2 and 3 must be zero; with it, column 3 must be nonzero and
		// the code must pass ComuniProvincia.esisteCodCat.
		codice = "RV01200100000001";		
		if (!doc.esisteCampo(codice)) {
			if (L("RV01200200000001")+L("RV01200300000001")!=0)
		    	DIA(Costanti.WARNING_CONTROLLI,"1016","RV012001","","");
		}
		if (doc.esisteCampo(codice)) {
			if (L("RV01200300000001")==0)
    	    	DIA(Costanti.WARNING_CONTROLLI,"1016","RV012003","","");
		}	
		if (doc.esisteCampo(codice)) {
			if (!(ComuniProvincia.esisteCodCat(S(codice))))
    	    	DIA(Costanti.BLOCCANTE_NO_BP,"1012",codice,S(codice));
		}	
		if (D("RV01200200000001")>D("RV01200300000001"))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4478","RV012002",S("RV01200200000001"),L("RV01200300000001"));
		if ((I("B21")==0)&&(I("B22")==0)&&(I("B23")==0)) {
			if (doc.dich.esisteQuadroRiga("RV","014"))
				DIA(Costanti.CONFERMA,"4211","RV014","","");
			}
        codice = "RV01400100000001";			
		if ((D(codice)>0)&&(D("RV01400200000001")>0||D("RV01400300000001")>0))
			DIA(Costanti.BLOCCANTE_NO_BP,"4207",codice.substring(0,8),"","");

		debito=0;
		credito=0;
		// Municipal balance, split into RV015001 or RV016001 the same way as the regional one.
		calcolato=D("RV01000200000001")-D("RV01100600000001")-D("RV01200300000001")+
				D("RV01300100000001")-D("RV01400100000001")+
				D("RV01400200000001")+D("RV01400300000001");
		if (calcolato>0) debito=calcolato;
		else credito=Math.abs(calcolato);
		inserisciCampo("RV01500100000001",debito);
		inserisciCampo("RV01600100000001",credito);
		if (D("RV01500100000001")!=debito)
	    	DIA(Costanti.CONFERMA,"1018","RV015001",S("RV01500100000001"),debito);
		if (D("RV01600100000001")!=credito)
	    	DIA(Costanti.CONFERMA,"1018","RV016001",S("RV01600100000001"),credito);
		if ((D("RV01500100000001")>0)&&(D("RV01600100000001")>0))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4581","RV015001","","");
		// RV017002 copies the RV001001 base only when MV017002 is zero, and B36 equal to 6 then
		// overrides it with zero; this write must come after that order.
		codice = "RV01700200000001";
		if (L("MV01700200000001")==0)
			inserisciCampo(codice,L("RV00100100000001"));
		
		if (L("B36")==6)
			inserisciCampo(codice,0);

        // Threshold key for the acconto calculation depends on RV017001, not on RV010001.
        codice_soglia_esenzione_dichiarata="";
        if (L("RV01700100000001")!=0) codice_soglia_esenzione_dichiarata="RV01700200000001";

		// Second municipal calculation on row 17 with the acconto cadastral code, false as the
		// flag, RV017002 as base and RV017003 as its field.
		addizionaleComunale = new AddizionaleComunale(doc,"RV",17,4,
				L(complessivo),L(oneriDeducibili),L("RV01700200000001"),
				L("RA01100900000001")+L("RA01101000000001"),L("RB01100800000001"),
				reddito_pensione,reddito_lav_dip,
				L(deduzioneAbitazione),
				L("RE02500100000001")+L("RH01700100000001")+
				L("RG03200100000001")+partecipazione_semplificata+
                L("RL01400100000001") +
                L("RL01500100000001") +
                L("RL01600100000001"),
				L("RE02500100000001")+L("RH01700100000001"),
				L("RF04900100000001")+L("RG03200100000001")+L("RD01500100000001")+
				L("RH00700200000001")-L("RH00800100000001"),
                codice_catastale_acconto,data_nascita,I("RV01700100000001"),
                codice_soglia_esenzione_dichiarata,"",false,"RV01700300000001",numeroFigli);
		addizionaleComunale.liquida();
		
        codice = "RV01700400000001";
        
        // RV017005 mirrors RC014001; when B36 is 6 and the field is zero the mismatch is reported
        // at level 4 instead of CONFERMA.
        codice = "RV01700500000001";		
		calcolato=L("RC01400100000001");
		inserisciCampo(codice,calcolato);
		int rcAppo=Costanti.CONFERMA;
		if ((L("B36")==6)&&(L(codice)==0)) rcAppo=4;
		if (L(codice)!=calcolato)
			DIA(rcAppo,"1017",codice,S(codice),calcolato);

		codice = "RV01700600000001";		
		if ((I("B21")==0)&&(I("B22")==0)&&(I("B23")==0)) {
	        if (doc.esisteCampo(codice))
	        	DIA(Costanti.CONFERMA,"4209",codice,"","");
			}
			codice = "RV01700700000001";
			// Only a difference above 12 is kept in RV017007; 12 or less writes zero, e.g. 100 -
			// 80 - 10 = 10 gives zero.
			calcolato=D("RV01700400000001")-D("RV01700500000001")-D("RV01700600000001");
			if (calcolato>12) {
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
		   		}
			else {
				inserisciCampo(codice,0);
				if (calcolato<0) calcolato=0;
				if ((L(codice)!=0)&&(L(codice)!=calcolato))
					DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato);
				}

        // With a zero RV001001 base, MV009001 and RV009001 are cleared when RV rows 010 to 016 are
        // all absent, MV017002 and RV017002 when RV017001 and columns 4 to 7 are absent, and
        // RV017003 when columns 1, 2 and 4 to 7 are all absent.
        if (L("RV00100100000001")==0) {
            if ((!doc.dich.esisteQuadroRiga("RV","010"))&&
            (!doc.dich.esisteQuadroRiga("RV","011"))&&
            (!doc.dich.esisteQuadroRiga("RV","012"))&&
            (!doc.dich.esisteQuadroRiga("RV","013"))&&
            (!doc.dich.esisteQuadroRiga("RV","014"))&&
            (!doc.dich.esisteQuadroRiga("RV","015"))&&
            (!doc.dich.esisteQuadroRiga("RV","016"))) {
                inserisciCampo("MV00900100000001","");
                inserisciCampo("RV00900100000001",0);
                }
            if (!doc.dich.esisteCampo("RV01700100000001")&&
            (!doc.dich.esisteCampo("RV01700400000001"))&&            
            (!doc.dich.esisteCampo("RV01700500000001"))&&            
            (!doc.dich.esisteCampo("RV01700600000001"))&&            
            (!doc.dich.esisteCampo("RV01700700000001"))) {
                inserisciCampo("MV01700200000001",0);
                inserisciCampo("RV01700200000001",0);
                }
            if (!doc.dich.esisteCampo("RV01700100000001")&&
            (!doc.dich.esisteCampo("RV01700200000001"))&&            
            (!doc.dich.esisteCampo("RV01700400000001"))&&            
            (!doc.dich.esisteCampo("RV01700500000001"))&&            
            (!doc.dich.esisteCampo("RV01700600000001"))&&            
            (!doc.dich.esisteCampo("RV01700700000001"))) {            
                inserisciCampo("RV01700300000001",0);
                }
            }
		
	}

	
	/**
	 * Checks deduzioneAbitazione against RB rows 1 to 8 of each module whose column 002 is 1, 5 or
	 * 6. Each such row adds column 001 times days/365 times percent/100, and ctr counts the rows
	 * as a one-per-row rounding allowance. Example: 1000 × 182/365 × 50/100 = 249.3, rounded to
	 * 249 with ctr 1.
	 */
	private void controllaDeduzioneAbitazionePrincipale() {

		String quadro ="RB";
		int ctr=0;
		double comodo=0;
	    int numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
	    for (int indmod=1;indmod<=numMaxMod;indmod++) {
	    	String mioModello = Util.formNum(8,indmod);
	    	for (int indriga=1;indriga<=8;indriga++) {
			    String miaRiga = Util.formNum(3,indriga);
			    if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello)) {
				    if ( L(quadro+miaRiga+"002"+mioModello)==1 ||
						 L(quadro+miaRiga+"002"+mioModello)==5 || 
						 L(quadro+miaRiga+"002"+mioModello)==6) {
				    	// With B75 nonzero and Costanti.ASSISTENZA set, every matching row calls
				    	// DIA with 4322 and the row's column 002 value.
				    	if (L(codicePaeseEstero)!=0 && (Costanti.ASSISTENZA)) {
				    		DIA(Costanti.CONFERMA,"4322","RN"+creditiFondi,
									S(quadro+miaRiga+"002"+mioModello),"");
							}
				    		
				    	comodo=comodo + L(quadro+miaRiga+"001"+mioModello)*(D(quadro+miaRiga+"003"+mioModello)/365)*
						(D(quadro+miaRiga+"004"+mioModello)/100);
						ctr++;
						}
					}
				}
		    }
			String codice=deduzioneAbitazione;
			comodo=Math.round(comodo);
			// The computed bound never goes below the value saved under the XN key (the same key
			// with its first two letters replaced by XN).
			if (comodo<L("XN"+deduzioneAbitazione.substring(2))) 
				comodo=L("XN"+deduzioneAbitazione.substring(2));
			// Checks are exclusive: above RB011008 gives 1377; otherwise above the bound plus ctr
			// gives 1027; otherwise a gap from the XN value above ctr + 1 gives 1018 at CONFERMA
			// level.
			if (D(codice)>D("RB01100800000001"))
		    	DIA(Costanti.BLOCCANTE_NO_BP,"1377",codice,S(codice),D("RB01100800000001"));
			else if (D(codice)>(comodo+ctr))
		    	DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice,S(codice),comodo);
			else if (Math.abs(D(codice)-D("XN"+deduzioneAbitazione.substring(2)))>ctr+1)
		    	DIA(Costanti.CONFERMA,"1018",codice.substring(0,8),S(codice),D("XN"+deduzioneAbitazione.substring(2)));

	}

	
    
    /**
     * Header keys read by controllaDeduzioneAbitazionePrincipale (B75) and by the constructor
     * (B64).
     */
    String codicePaeseEstero="B75";
    String codiceStato = "B64";
    
	
	/**
	 * Static keys are spelled out in full so other classes can read them; instance keys below are
	 * built from the inherited quadro, which instance initializers read only after the superclass
	 * constructor has returned.
	 */
	public static String creditiFondi			= "RN00100100000001";
	public static String perditeCompensabili 	= "RN00100200000001";	
	String redditoMinimoPartecipazione			= quadro+"001003"+"00000001";
	public static String complessivo		  	= "RN00100400000001";
	String deduzioneAbitazione					= quadro+"002001"+"00000001";
	String oneriDeducibili						= quadro+"003001"+"00000001";

	
	String imponibile			= quadro+"004001"+"00000001";
	public static String impostaLorda			= "RN00500100000001";

	
	String detrazioneConiuge					= quadro+"006001"+"00000001";
	String detrazioneFigli						= quadro+"007001"+"00000001";
	String ulterioreDetrazioneFigli				= quadro+"008001"+"00000001";		
	String detrazioneAltriFamiliari				= quadro+"009001"+"00000001";
	String detrazioneDipendente					= quadro+"010001"+"00000001";
	String detrazionePensione					= quadro+"011001"+"00000001";
	String caselladetrazioneAssimilati			= quadro+"012001"+"00000001";
	String detrazioneAssimilati					= quadro+"012002"+"00000001";
	String totaleDetrazioni_FamLav				= quadro+"013001"+"00000001";
	
	
	String detrazioneRPsez6_tot					= quadro+"014001"+"00000001";
	String detrazioneRPsez6_residuo				= quadro+"014002"+"00000001";
	String detrazioneRPsez6_fruita				= quadro+"014003"+"00000001";
	
	String detrazioneRPsez1						= quadro+"015001"+"00000001";
	String detrazioneRPsez3_41					= quadro+"016001"+"00000001";
	String detrazioneRPsez3_36					= quadro+"017001"+"00000001";
	String detrazioneRPsez4						= quadro+"018001"+"00000001";
	String detrazioneRPsez5						= quadro+"019001"+"00000001";
	String detrazioneRPsez7						= quadro+"020001"+"00000001";	
	
	String detrazioneSicurezza					= quadro+"021001"+"00000001";
	String totaleDetrazioni						= quadro+"022001"+"00000001";
	
	
	String detrazioniPatologie					= quadro+"023001"+"00000001";
	String creditoPrimaCasa						= quadro+"024001"+"00000001";
	String creditoOccupazione					= quadro+"024002"+"00000001";
	String creditoReintegro						= quadro+"024003"+"00000001";	
	String creditoMediazioni					= quadro+"024004"+"00000001";
	
	String totaleAltreDetrazioni				= quadro+"025001"+"00000001";

	
	public static String impostaNetta			= "RN02600100000001";
	String creditoAbruzzoAltriImmob				= quadro+"027001"+"00000001";
	String creditoAbruzzoAbPrinc			  	= quadro+"028001"+"00000001";


	String creditiResiduidetrFigli				= quadro+"029001"+"00000001";
	String creditiResiduiIncapienti				= quadro+"029002"+"00000001";

	

	String imposteFigurative					= quadro+"030001"+"00000001";
	String creditiEsteri						= quadro+"030002"+"00000001";
	String creditiFondiOrdinari					= quadro+"031001"+"00000001";
	String altriCrediti							= quadro+"031002"+"00000001";
	
	String ritenuteSospese					  	= quadro+"032001"+"00000001";
	String altreRitenute					  	= quadro+"032002"+"00000001";
	String ritenuteArt5							= quadro+"032003"+"00000001";
	String ritenuteTotali						= quadro+"032004"+"00000001";

	String differenza							= quadro+"033001"+"00000001";

	
	String creditiImpresa						= quadro+"034001"+"00000001";
	
	String eccedenza_ICI						= quadro+"035001"+"00000001";
	String eccedenza							= quadro+"035002"+"00000001";
	String eccedenzaF24							= quadro+"036001"+"00000001";
	String accontiSospesi						= quadro+"037001"+"00000001";
	String accontiRecuperoImpSost				= quadro+"037002"+"00000001";
	String accontiCeduti						= quadro+"037003"+"00000001";
	String accontiMinimi						= quadro+"037004"+"00000001";
	String accontiVersati						= quadro+"037005"+"00000001";

	String rest_bonus_incapienti				= quadro+"038001"+"00000001";
	String rest_bonus_famiglie					= quadro+"038002"+"00000001";

	String rimborso_detr_figli					= quadro+"039001"+"00000001";
	String rimborso_detr_canoni					= quadro+"039002"+"00000001";
	
	String irpef730Trattenuto					= quadro+"040001"+"00000001";
	String irpef730F24							= quadro+"040002"+"00000001";
	String irpef730Rimborsato					= quadro+"040003"+"00000001";
	String impostaDebito 						= quadro+"041001"+"00000001";
	String impostaCredito 						= quadro+"042001"+"00000001";
	
	String creditoResiduo1						= quadro+"043001"+"00000001";
	String creditoResiduo2						= quadro+"043002"+"00000001";
	String creditoResiduo3						= quadro+"043003"+"00000001";
	String creditoResiduo4						= quadro+"043004"+"00000001";
	String creditoResiduo5						= quadro+"043005"+"00000001";
	String creditoResiduo6				 		= quadro+"043006"+"00000001";
	
	/**
	 * Filled by the constructor and passed to ImpostaLorda and both municipal calculations.
	 */
	long reddito_pensione=0;
	/**
	 * Set by impostaVariabiliGlobali; liquidaComplessivo and liquidaRV read them, so it must run
	 * first.
	 */
	long perdite=0;
	long redditi=0;
	boolean LSUconcorre;
	public boolean getLSUconcorre() {return LSUconcorre;}

	/**
	 * creditiFondi is the sum of RF052002, RG035002, RH020001 and RL004003 of every RL module;
	 * only a declared value above the sum calls DIA (1027), a lower one is accepted.
	 */
	private void liquidaCreditiFondi() {
		String codice=creditiFondi;
		long calcolato=L("RF05200200000001")+L("RG03500200000001")+
		               L("RH02000100000001");
	    int numMaxMod=doc.dich.maxModuliDaQuadro("RL");
	    for (int indmod=1;indmod<=numMaxMod;indmod++) {
	    	calcolato+=L("RL004003"+Util.formNum(8,indmod));
	    }
		inserisciCampo(codice,calcolato);
		if (L(codice)>calcolato)
	    	DIA(Costanti.CONFERMA,"1027",codice.substring(0,8),S(codice),calcolato);			
	}
	
	/**
	 * Row-18 and row-19 detrazioni. Each positive RP045 column 1 to 4 of every module adds its own
	 * rounded 20 percent, and tolleranza counts those terms as the allowed rounding gap; e.g. 1234
	 * × 0.20 = 246.8 adds 247.
	 */
	private void liquidaDetrazioniRPsez4_5() {
		
		String codice=detrazioneRPsez4;
		numMaxMod=doc.dich.maxModuliDaQuadro("RP");
		long calcolato=0;
		int tolleranza=0;
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modulo=Util.formNum(8,indmod);
			for (int c=1;c<=4;c++) {
				String col=Util.formNum(3,c);
				if (F("RP045"+col+modulo)>0) {
					calcolato+=Math.round(F("RP045"+col+modulo)*0.20f);
					tolleranza++;
					}
				}
			}
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);

		// Row 19 is 55 percent of RP050001 rounded, checked with the tolerance counted for row 18.
		codice=detrazioneRPsez5;
		calcolato=Math.round(D("RP05000100000001")*0.55f);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
	}

	/**
	 * Row-14 total from RP rows 51 and 52. Three bracket tables are each passed with complessivo
	 * to Util.restituisciValoreIntervallo to pick an amount; the fourth amount, 991.60, applies
	 * only when complessivo is 15494 or less.
	 */
	private void liquidaDetrazioniRPsez6() {
		
		float[] scaglioniDetrazioneInquiliniAbitazionePrincipale={15494,30987,0};
		float[] detrazioneInquiliniAbitazionePrincipale={300,150,0};
		float detrazioneInquiliniAbitazionePrincipaleSpettante=0;
		
		float[] scaglioniDetrazioneAbitazionePrincipale={15494,30987,0};
		float[] detrazioneAbitazionePrincipale={495.80f,247.90f,0};
		float detrazioneAbitazionePrincipaleSpettante=0;

		float[] scaglioniDetrazioneAbitazioneLavoratori={15494,30987,0};
		float[] detrazioneAbitazioneLavoratori={991.60f,495.80f,0};
		float detrazioneAbitazioneLavoratoriSpettante=0;
		
		detrazioneInquiliniAbitazionePrincipaleSpettante=
				Util.restituisciValoreIntervallo(F(complessivo),scaglioniDetrazioneInquiliniAbitazionePrincipale,
						detrazioneInquiliniAbitazionePrincipale);

		detrazioneAbitazionePrincipaleSpettante=
				Util.restituisciValoreIntervallo(F(complessivo),scaglioniDetrazioneAbitazionePrincipale,
                        detrazioneAbitazionePrincipale);
		
		float detrazioneCanoneLocazioneGiovani=0;
		if (L(complessivo)<=15494) detrazioneCanoneLocazioneGiovani=991.60f;

		detrazioneAbitazioneLavoratoriSpettante=
				Util.restituisciValoreIntervallo(F(complessivo),scaglioniDetrazioneAbitazioneLavoratori,
						detrazioneAbitazioneLavoratori);
		long calcolato=0;

		int numMaxMod=doc.dich.maxModuliDaQuadro("RP");
		// Per module, RP051001 equal to 1, 2 or 3 chooses the amount for row 51 and any other
		// value adds nothing; RP row 52 adds its own amount independently. Each is prorated by
		// days/365 and percent/100 and rounded per module. Example: 300 × 182/365 × 50/100 = 74.8,
		// rounded to 75.
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello =Util.formNum(8,indmod);
			if (L("RP051001"+modello)==1) {
				calcolato+=Math.round(detrazioneInquiliniAbitazionePrincipaleSpettante*
						D("RP051002"+modello)/365*
						D("RP051003"+modello)/100);
				}
			else 
				if (L("RP051001"+modello)==2) {
					calcolato+=Math.round(detrazioneAbitazionePrincipaleSpettante*
							D("RP051002"+modello)/365*
							D("RP051003"+modello)/100);
					}
				else if (L("RP051001"+modello)==3) {
						calcolato+=Math.round(detrazioneCanoneLocazioneGiovani*
								D("RP051002"+modello)/365*
								D("RP051003"+modello)/100);
					}
			calcolato+=Math.round(detrazioneAbitazioneLavoratoriSpettante*
								D("RP052001"+modello)/365*
								D("RP052002"+modello)/100);								
		}
		String codice=detrazioneRPsez6_tot;
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
	}

	/**
	 * ritenuteTotali sums withholdings from the RC, RE, RF, RG, RH, RT, RL, RD and RM fields and
	 * altreRitenute, minus CM013001, plus RS035002 and RL004005 of every module; RC015001 is added
	 * only when getLSUconcorre() is true.
	 */
	private void liquidaRitenute() {
		
		
		double comodo=D("RC01000100000001")+D("RE02600100000001")+
					  D("RF05200600000001")+D("RG03500600000001")+D("RH01900100000001")+
					  D("RT04500100000001")+D("RL00300300000001")+
					  D("RL02000100000001")+D("RL02300200000001")+D("RL03100100000001")+
					  D("RD01900100000001")+D("RM01500200000001")+D(altreRitenute)-
					  D("CM01300100000001");
						  
	    int numMaxMod=doc.dich.maxModuliDaQuadro("RS");
	    for (int indmod=1;indmod<=numMaxMod;indmod++) {
	    	comodo+=L("RS035002"+Util.formNum(8,indmod));
	    }	    
	    numMaxMod=doc.dich.maxModuliDaQuadro("RL");
	    for (int indmod=1;indmod<=numMaxMod;indmod++) {
	    	comodo+=L("RL004005"+Util.formNum(8,indmod));
	    }	

	    if (getLSUconcorre()) comodo+=D("RC01500100000001");

		String codice=ritenuteTotali;
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
		   	DIA(Costanti.CONFERMA,"1018",codice.substring(0,8),S(codice),comodo);
		
	}

	/**
	 * creditiImpresa is checked against differenza, so it must run after differenza is written.
	 * Outside Costanti.ASSISTENZA the two capacity checks use 4515 and 4516 instead of 4462 and
	 * 4463.
	 */
	private void liquidaCreditiImpresa() {
		
		double credito=0;
		
		String diagnostico4462="4462";
		String diagnostico4463="4463";
		if (!Costanti.ASSISTENZA) {
			diagnostico4462="4515";
			diagnostico4463="4516";
		}
		
	    int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
	    // Available credit sums 22 RU fields over every RU module.
	    for (int indmod=1;indmod<=numMaxMod;indmod++) {
		    String mioModello = Util.formNum(8,indmod);

		    credito=credito+D("RU053001"+mioModello)+D("RU053002"+mioModello)+
				  D("RU053003"+mioModello)+D("RU053004"+mioModello)+D("RU053005"+mioModello)+
				  D("RU054001"+mioModello)+D("RU054002"+mioModello)+D("RU054003"+mioModello)+
				  D("RU054004"+mioModello)+D("RU054005"+mioModello)+ D("RU064004"+mioModello)+
				  D("RU064005"+mioModello)+D("RU093001"+mioModello)+D("RU093002"+mioModello)+
				  D("RU093003"+mioModello)+D("RU093004"+mioModello)+ D("RU094001"+mioModello)+
				  D("RU094002"+mioModello)+D("RU094003"+mioModello)+D("RU094004"+mioModello)+
				  D("RU111004"+mioModello)+ D("RU111005"+mioModello);
		    }
		String codice=creditiImpresa;
		double creditoDisponibile=0.00;
		inserisciCampo(codice,credito);
		// A declared value above a non-negative differenza gives one code; any positive value when
		// differenza is negative gives the other, and a positive computed credit in that case also
		// gives 4081.
		if ((D(differenza)>=0)&&(D(codice)>D(differenza)))
		   	DIA(Costanti.BLOCCANTE_NO_BP,diagnostico4462,codice.substring(0,8),S(codice),L(differenza));
		if ((D(differenza)<0)&&(D(codice)>0))
	    	DIA(Costanti.BLOCCANTE_NO_BP,diagnostico4463,codice.substring(0,8),S(codice),0);
		
	    
		if ((D(differenza)<0)&&(credito>0))
			DIA(Costanti.BLOCCANTE_NO_BP,"4081",codice.substring(0,8),Util.format(credito),0);
		
		// Expected value is the lesser of differenza and the computed credit, floored at zero;
		// e.g. differenza 800 and credit 1000 expect 800, differenza -50 expects 0.
		creditoDisponibile=Math.min(D(differenza),credito);
		if (creditoDisponibile<0) creditoDisponibile=0;
		if (D(codice)!=creditoDisponibile)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4517",codice.substring(0,8),S(codice),creditoDisponibile);
	}

	
	/**
	 * Residual credits for rows 43 columns 2 to 6. Gross tax minus totaleDetrazioni is the room
	 * the four row-24 credits use up in order, crediti[c] pairing with residui[c].
	 */
	private void liquidaCreditiResidui() {
		String [] crediti={creditoPrimaCasa,creditoOccupazione,creditoReintegro,creditoMediazioni};
		String [] residui={
				creditoResiduo2,creditoResiduo3,creditoResiduo4,creditoResiduo5};
		
		long calcolato=0;
		long capienza=L(impostaLorda)-L(totaleDetrazioni);
		// Once room is at or below zero a credit's whole amount is residual; otherwise the credit
		// is taken from the room and any overshoot is residual. Example: room 300, credits 200,
		// 250, 100, 0 give residuals 0, 150, 100, 0.
		for (int c=0;c<crediti.length;c++) {
			if (capienza<=0) calcolato=L(crediti[c]);
			else {
				capienza-=L(crediti[c]);
				if (capienza>=0) calcolato=0;
				else calcolato=Math.abs(capienza);
				}
			String codice=residui[c];
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
			// A residual may never exceed its own credit (1027).
			calcolato=L(crediti[c]);
			if (L(codice)>calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
			}

		// Column 6 takes CR010004 and CR010005 of every CR module minus CM012005, less room equal
		// to impostaNetta minus creditoAbruzzoAltriImmob, floored at zero.
		long creditoAbitazionePrincipale=0;
	    int numMaxMod=doc.dich.maxModuliDaQuadro("CR");
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
		    String mioModello = Util.formNum(8,indmod);	    
	    	creditoAbitazionePrincipale=creditoAbitazionePrincipale+
			    	  (L("CR010005"+mioModello))+
			    	  (L("CR010004"+mioModello));
	    }
	    
	    creditoAbitazionePrincipale-=L("CM01200500000001");
		capienza=L(impostaNetta)-L(creditoAbruzzoAltriImmob);
		calcolato=creditoAbitazionePrincipale-capienza;
		if (calcolato<0) calcolato=0;
		String codice=creditoResiduo6;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
		
	}

	
	/**
	 * Rate is impostaLorda over a positive imponibile, as a percentage of at least 27 rounded to
	 * two decimals; e.g. 2600 over 10000 gives 26, raised to 27.
	 */
	private void aggiornaCFC() {
		
        String quadro="RM";
		double comodo=0;
		double impostaDovuta=0;
		double aliquota=0;
		if (L(imponibile)>0) aliquota=D(impostaLorda)/L(imponibile)*100;
		aliquota=Math.max(27,aliquota);
		aliquota=Util.arrotondaDecimali(aliquota, 2);
		int numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
		String riga="017";
		// For each RM module with row 017, column 003 gets the rate, column 004 is round(column
		// 002 × rate / 100), and column 006 is column 004 minus column 005 floored at zero; column
		// 006 values sum into RM018001.
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
		    String modulo=Util.formNum(8,indmod);
		    if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
				inserisciCampo(quadro+riga+"003"+modulo,Util.format(aliquota));
				comodo=Math.round(D(quadro+riga+"002"+modulo)*D(quadro+riga+"003"+modulo)/100);
				inserisciCampo(quadro+riga+"004"+modulo,comodo);
				comodo=D(quadro+riga+"004"+modulo)-D(quadro+riga+"005"+modulo);
				if (comodo<0) comodo=0;
				inserisciCampo(quadro+riga+"006"+modulo,comodo);
				impostaDovuta+=L(quadro+riga+"006"+modulo);
				}
		    }
		riga="018";
		inserisciCampo(quadro+riga+"001"+"00000001",impostaDovuta);
		double credito=0;
		double debito=0;
		// RM row 018 balance: positive goes to column 005, otherwise its absolute value to column
		// 006.
		comodo=D(quadro+riga+"001"+"00000001")-D(quadro+riga+"002"+"00000001")+
		   	   D(quadro+riga+"003"+"00000001")-D(quadro+riga+"004"+"00000001");
		if (comodo>0) debito=comodo;
		else credito=Math.abs(comodo);
		inserisciCampo(quadro+riga+"005"+"00000001",debito);
		inserisciCampo(quadro+riga+"006"+"00000001",credito);
		}

	
	private void controllaCoerenzaQuadri() {

		String modulo="";
		String riga="";
		double redditiTFR=0;
		String quadro="RC";
	    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++) {
		    modulo=Util.formNum(8,indmod);
		    for (int indriga=1;indriga<=3;indriga++) {
				riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo))
					if ((D(quadro+riga+"002"+modulo)==0)&&(D(quadro+riga+"001"+modulo)!=1))
						redditiTFR+=D(quadro+riga+"003"+modulo);
				}				
			for (int indriga=7;indriga<=8;indriga++) {
				riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo))
					if (D(quadro+riga+"001"+modulo)==2)
						redditiTFR+=D(quadro+riga+"002"+modulo);
				}	
			}

				
		// FA008001 may not exceed the number of child rows, and the declared foreign-child count
		// must fall between the two bounds returned by restituisciNumeroFigliStranieri.
		FamiliariAcarico fac=new FamiliariAcarico(doc,"FA","",false);
		int figliEsteri=I("FA00800100000001");
		if (figliEsteri>fac.restituisciNumeroRighiFigli())
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4543","FA00800100000001",S("FA00800100000001"),"");
		
		int [] figliStranieri=fac.restituisciNumeroFigliStranieri();

		if (I(fac.campoFigliStranieriDichiarati())<figliStranieri[0])
			DIA(Costanti.BLOCCANTE_NO_BP,"1240",fac.campoFigliStranieriDichiarati(),S(fac.campoFigliStranieriDichiarati()),"");

		if (I(fac.campoFigliStranieriDichiarati())>figliStranieri[1])
			DIA(Costanti.BLOCCANTE_NO_BP,"1241",fac.campoFigliStranieriDichiarati(),S(fac.campoFigliStranieriDichiarati()),"");			
			
		
	}
	
	
	
	/**
	 * Caps RP fields against complessivo-based limits and writes the RP022003, RP022004 and
	 * RP034001 totals. It returns at once without an RP frame, and runs after liquidaComplessivo
	 * because every limit reads complessivo.
	 */
	private void aggiornaOneri() {
		

		double comodo=0;
		double comodo30=0;
		double comodo2=0;
		double comodo10=0;
		double detrazioniSez1Col3=0;
		double detrazioniSez1Col4=0;
		double detrazioniSez2=0;
		
		if (!doc.esisteQuadro("RP")) return;

		int numMaxModRP=doc.dich.maxModuliDaQuadro("RP");


		// Limits are 30, 2 and 10 percent of complessivo, floored at zero, with the 10 percent one
		// capped at 70000; e.g. 50000 gives 15000, 1000 and 5000.
		comodo30=D(complessivo)*0.3;
		if (comodo30<0) comodo30=0;
	    comodo2=D(complessivo)*0.02;
	    if (comodo2<0) comodo2=0;
	    comodo10=D(complessivo)*0.10;
	    if (comodo10<0) comodo10=0;
		comodo10=Math.min(comodo10,70000);

		// RP011001 is capped at RA011009 plus RA011010 plus each RH row 1 to 4 column 004 that is
		// positive where column 006 is 1.
		comodo=D("RA01100900000001")+D("RA01101000000001");
		if (doc.esisteQuadro("RH")) {
			int numMaxModRH=doc.dich.maxModuliDaQuadro("RH");
			for (int indmod=1;indmod<=numMaxModRH;indmod++) {
				String mioModello=Util.formNum(8,indmod);
				for (int indriga=1;indriga<=4;indriga++) {
					String miaRiga=Util.formNum(3,indriga);
					if (D("RH"+miaRiga+"006"+mioModello)==1)
					  		if (D("RH"+miaRiga+"004"+mioModello)>0)  
				  				comodo=comodo+D("RH"+miaRiga+"004"+mioModello);
					}
				}
			}

		if (D("RP01100100000001")>comodo) 
			inserisciCampo("RP01100100000001",comodo);

		// A positive RP015001 is zeroed when complessivo exceeds 40000.
		if (L("RP01500100000001")>0&&L(complessivo)>40000) 
			inserisciCampo("RP01500100000001",0);

		for (int indmod=1;indmod<=numMaxModRP;indmod++) {

			String mioModello=Util.formNum(8,indmod);

			// RP rows 19 to 21: codes 24 and 28 cap column 002 at 30 percent, code 27 at 2
			// percent.
			for (int indriga=19;indriga<=21;indriga++) {
				String miaRiga=Util.formNum(3,indriga);
				if (D("RP"+miaRiga+"001"+mioModello)==24) {
					if (D("RP"+miaRiga+"002"+mioModello)>comodo30)
						inserisciCampo("RP"+miaRiga+"002"+mioModello,comodo30);
					}
				if (D("RP"+miaRiga+"001"+mioModello)==27) {
					if (D("RP"+miaRiga+"002"+mioModello)>comodo2)
						inserisciCampo("RP"+miaRiga+"002"+mioModello,comodo2);
					}
                if (D("RP"+miaRiga+"001"+mioModello)==28) {
                    if (D("RP"+miaRiga+"002"+mioModello)>comodo30)
                        inserisciCampo("RP"+miaRiga+"002"+mioModello,comodo30);
                    }
				}
			// Partial section-2 sum: RP024002 where RP024001 exists, plus RP028002 after capping
			// it at 2 percent for type 2 or 10 percent for type 3.
			if (doc.esisteCampo("RP024001"+mioModello))
				detrazioniSez2+=L("RP024002"+mioModello);
			if (D("RP028001"+mioModello)==2)
				if (D("RP028002"+mioModello)>comodo2)
					inserisciCampo("RP028002"+mioModello,comodo2);
			if (D("RP028001"+mioModello)==3)
				if (D("RP028002"+mioModello)>comodo10)
					inserisciCampo("RP028002"+mioModello,comodo10);
			detrazioniSez2+=D("RP028002"+mioModello);
			}

		for (int indmod=1;indmod<=numMaxModRP;indmod++) {

			String mioModello=Util.formNum(8,indmod);

			// Column 3 total over rows 4 to 21 takes column 002 for rows 4 to 6 and 19 to 21 and
			// column 001 for the others.
			for (int indriga=4;indriga<=21;indriga++) {
				
				String miaRiga=Util.formNum(3,indriga);

				if (indriga==4||indriga==5||indriga==6||indriga==19||indriga==20||indriga==21)
					detrazioniSez1Col3+=D("RP"+miaRiga+"002"+mioModello);
				else detrazioniSez1Col3+=D("RP"+miaRiga+"001"+mioModello);
				}
			}

		detrazioniSez1Col4=detrazioniSez1Col3+D("RP02200200000001");
		
		// PrevidenzaComplementare runs before the section-2 total because that total reads
		// RP029002 to RP033003.
		Sezione previdenzaComplementare=new PrevidenzaComplementare(doc,"RP",29,
		         L(complessivo),L("RN00200100000001"),"RC",1,3,getLSUconcorre(),4);
		previdenzaComplementare.liquida();
		
		// Replaces detrazioniSez2 by adding the fixed RP fields to the partial sum built in the
		// first loop.
		detrazioniSez2=L("RP02300100000001")+L("RP02500100000001")+
		               L("RP02600100000001")+L("RP02700100000001")+
					   L("RP02900200000001")+L("RP03000200000001")+
					   L("RP03100200000001")+L("RP03200200000001")+
					   L("RP03300300000001")+detrazioniSez2;
		
		// With B10 equal to 0 both RP022003 and RP022004 are written; otherwise only RP022004,
		// with RP001002 and RP003001 added.
		if (I("B10")==0) {
			inserisciCampo("RP02200300000001",detrazioniSez1Col3);
			inserisciCampo("RP02200400000001",detrazioniSez1Col4);
			}
		else inserisciCampo("RP02200400000001",L("RP00100200000001")+L("RP00300100000001")+detrazioniSez1Col3);
		
		inserisciCampo("RP03400100000001",detrazioniSez2);
							
	}

	
	public QuadroRN(ContenutoDocumento doc, String quadroDaLiquidare) {

		super(doc,"RN",quadroDaLiquidare);

		// Outside Costanti.ASSISTENZA, isAggiungibile is cleared when doc has no frame of this
		// name and set back to true when B64 is zero.
		if (!Costanti.ASSISTENZA&&!doc.esisteQuadro(quadro)) this.isAggiungibile=false;
		if (!Costanti.ASSISTENZA&&!this.isAggiungibile&&I(codiceStato)==0) this.isAggiungibile=true;

		// reddito_pensione sums column 003 of RC rows 1 to 4 across every module where column 001
		// equals 1.
		int numMaxMod=doc.dich.maxModuliDaQuadro("RC");
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello=Util.formNum(8,indmod);
			for (int indriga=1;indriga<=4;indriga++) {
				String riga=Util.formNum(3,indriga);
				if (L("RC"+riga+"001"+modello)==1) {
					reddito_pensione+=L("RC"+riga+"003"+modello);
				}
			}
		}
	}

	
	protected void preliquidaComponente() {
		
		
		// Zeroes the RN outputs that liquidaComponente recomputes, before the XN frame is emptied
		// below.
		inserisciCampo(redditoMinimoPartecipazione,0);
		inserisciCampo(complessivo,0);
		inserisciCampo(deduzioneAbitazione,0);
		inserisciCampo(oneriDeducibili,0);
		inserisciCampo(imponibile,0);
		inserisciCampo(impostaLorda,0);
		inserisciCampo(detrazioneConiuge,0);
		inserisciCampo(detrazioneFigli,0);
		inserisciCampo(ulterioreDetrazioneFigli,0);
		inserisciCampo(detrazioneAltriFamiliari,0);
		inserisciCampo(detrazioneDipendente,0);
		inserisciCampo(detrazionePensione,0);
		inserisciCampo(caselladetrazioneAssimilati,0);
		inserisciCampo(detrazioneAssimilati,0);
		inserisciCampo(totaleDetrazioni_FamLav,0);		
		inserisciCampo(detrazioneRPsez6_tot,0);
		inserisciCampo(detrazioneRPsez6_fruita,0);
		inserisciCampo(detrazioneRPsez6_residuo,0);
		inserisciCampo(detrazioneRPsez1,0);
		inserisciCampo(detrazioneRPsez3_41,0);
		inserisciCampo(detrazioneRPsez3_36,0);
		inserisciCampo(detrazioneRPsez4,0);
		inserisciCampo(detrazioneRPsez5,0);
		inserisciCampo(detrazioneRPsez7,0);
		inserisciCampo(detrazioneSicurezza,0);
		inserisciCampo(totaleDetrazioni,0);
		inserisciCampo(detrazioniPatologie,0);		
		inserisciCampo(creditoPrimaCasa,0);
		inserisciCampo(creditoOccupazione,0);
		inserisciCampo(creditoReintegro,0);
		inserisciCampo(creditoMediazioni,0);
		inserisciCampo(totaleAltreDetrazioni,0);				
		inserisciCampo(impostaNetta,0);
		inserisciCampo(creditoAbruzzoAbPrinc,0);
		inserisciCampo(creditoAbruzzoAltriImmob,0);
		inserisciCampo(creditiEsteri,0);
		inserisciCampo(ritenuteTotali,0);
		inserisciCampo(differenza,0);
		inserisciCampo(creditiImpresa,0);					
		inserisciCampo(impostaDebito,0);					
		inserisciCampo(impostaCredito,0);					
		inserisciCampo(creditoResiduo2,0);					
		inserisciCampo(creditoResiduo3,0);					
		inserisciCampo(creditoResiduo4,0);					
		inserisciCampo(creditoResiduo5,0);					
		inserisciCampo(creditoResiduo6,0);	
		
		// conserva la deduzione del quadro XN dopo averne eliminato il contenuto
		double deduzione=D("XN"+deduzioneAbitazione.substring(2));
		doc.dich.eliminaQuadro("XN");
		inserisciCampo("XN"+deduzioneAbitazione.substring(2),deduzione);
	}
	
	
	protected void liquidaComponente() {
		
		// With RB present the main-home deduction is taken from the XN value saved by
		// preliquidaComponente; without RB the XN value is forced to zero so later tolerance
		// checks compare against zero. Written before impostaVariabiliGlobali, whose LSU
		// threshold reads the deduction.
		if (doc.dich.esisteQuadro("RB"))
			inserisciCampo(deduzioneAbitazione,D("XN"+deduzioneAbitazione.substring(2)));
		else
			inserisciCampo("XN"+deduzioneAbitazione.substring(2),0);
		
		// Also derives redditi, perdite and LSUconcorre, which liquidaComplessivo needs next.
		impostaVariabiliGlobali();
		
		Sezione sez;
		long calcolato=0;
				
		// Canoni search, business checks (only with AltreCostanti.integrale) and coherence checks
		// run only with Costanti.ASSISTENZA set.
		if (Costanti.ASSISTENZA) {		

			sez=new RicercaCanoniConvenzionaliPF(doc,"RB",doc.dich.maxModuliDaQuadro("RB"),1,8,20,22,Costanti.WARNING_CONTROLLI);
			sez.liquida();

			if (AltreCostanti.integrale)
				liquidaRNImpresa();

			controllaCoerenzaQuadri();
			}

		liquidaComplessivo();

		if (Costanti.ASSISTENZA)
			aggiornaOneri();
		
		// Runs after the RB deduction is written at the start so that it compares the declared
		// value with the XN figure.
		controllaDeduzioneAbitazionePrincipale();

		String codice=oneriDeducibili;
		// Any of RP rows 029 to 033 downgrades the oneriDeducibili mismatch from blocking to
		// CONFERMA.
		int rcAppo=Costanti.BLOCCANTE_NO_BP;
		if (doc.dich.esisteQuadroRiga("RP029")||doc.dich.esisteQuadroRiga("RP030")
		||doc.dich.esisteQuadroRiga("RP031")||doc.dich.esisteQuadroRiga("RP032")
		||doc.dich.esisteQuadroRiga("RP033"))
			rcAppo=Costanti.CONFERMA;
		// oneriDeducibili mirrors RP034001, which aggiornaOneri has just written.
		inserisciCampo(codice,D("RP03400100000001"));
		if (D(codice)!=D("RP03400100000001"))
		   	DIA(rcAppo,"1017",codice.substring(0,8),S(codice),D("RP03400100000001"));


		codice=imponibile;
		// Imponibile is creditiFondi - perditeCompensabili + complessivo - deduzioneAbitazione -
		// oneriDeducibili, floored at zero; e.g. 0 - 0 + 30000 - 500 - 1500 = 28000.
		calcolato=L(creditiFondi)-L(perditeCompensabili)+L(complessivo)-
				  L(deduzioneAbitazione)-L(oneriDeducibili);
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);

		
		codice=impostaLorda;

		// ImpostaLorda writes row 5 from the figures above, so imponibile must be written before
		// it runs.
		ImpostaLorda il=new ImpostaLorda(doc,"RN",5,1,
				F("RA01100900000001")+F("RA01101000000001"),
				F("RB01100800000001"),
				F(complessivo),F(deduzioneAbitazione),F(imponibile),F("RL02200100000001"),
	    		reddito_pensione,I("RC00600200000001"));
		il.liquida();
		
		// aggiornaCFC reads impostaLorda and imponibile, so it can only run after the gross tax is
		// written.
		if (Costanti.ASSISTENZA&&AltreCostanti.integrale)
			aggiornaCFC();

		// Reference income for all family and work detrazioni is complessivo minus
		// deduzioneAbitazione.
		long redditoDiRiferimento=L(complessivo)-L(deduzioneAbitazione);

		FamiliariAcarico fac=new FamiliariAcarico(doc,"FA","",false,redditoDiRiferimento);
		codice=detrazioneConiuge;
		calcolato=fac.calcolaDetrazioneConiuge();
		inserisciCampo(codice,calcolato);
		// A mismatch is blocking when FA row 001 is absent; the check is skipped only when the
		// reference income is negative and the field is not positive.
		rcAppo=Costanti.CONFERMA;
		if (!doc.dich.esisteQuadroRiga("FA001"))
			rcAppo=Costanti.BLOCCANTE_NO_BP;
		if (redditoDiRiferimento>=0||(redditoDiRiferimento<0&&L(codice)>0))
			controllaMoltiplicazione(codice, calcolato, rcAppo);

		codice=detrazioneFigli;
		long[] detrFigliAcarico=fac.calcolaDetrazioneFigli();
		// The child rows FA002 to FA006 all absent make the child and other-family checks
		// blocking; FA007 alone governs the extra child detrazione.
		int rcAppo_familiari=Costanti.CONFERMA;
		if (!doc.dich.esisteQuadroRiga("FA002")&&!doc.dich.esisteQuadroRiga("FA003")
		&&!doc.dich.esisteQuadroRiga("FA004")&&!doc.dich.esisteQuadroRiga("FA005")
		&&!doc.dich.esisteQuadroRiga("FA006"))
			rcAppo_familiari=Costanti.BLOCCANTE_NO_BP;
		inserisciCampo(codice,detrFigliAcarico[0]);
		controllaMoltiplicazione(codice, detrFigliAcarico[0], rcAppo_familiari);
		codice=ulterioreDetrazioneFigli;
		rcAppo=Costanti.CONFERMA;
		if (!doc.dich.esisteQuadroRiga("FA007"))
			rcAppo=Costanti.BLOCCANTE_NO_BP;
		inserisciCampo(codice,detrFigliAcarico[1]);
		controllaMoltiplicazione(codice, detrFigliAcarico[1], rcAppo);
		
		codice=detrazioneAltriFamiliari;
		calcolato=fac.calcolaDetrazioneAltri();
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);

		// DetrazioniLavoro gets this first result; the RD, RE or RG widening below affects only
		// the assimilati check.
		boolean detrazione_altri_redditi = detrazioneAltriRedditi();
		String data_nascita=new String();
		data_nascita=S("B34");
		if (I("B10")==1) {
			data_nascita = Util.formNum(2,CF.getGiornoInt(S("B2")))+Util.formNum(2,CF.getMeseInt(S("B2")))+
					"19"+Util.formNum(2,CF.getAnnoInt(S("B2")));
		}
		DetrazioniLavoro dl=new DetrazioniLavoro(doc,"RN",10,
				redditoDiRiferimento,
				"RC",1,3,7,8,data_nascita,LSUconcorre,detrazione_altri_redditi);
		dl.liquida();

		codice=detrazioneDipendente;
		boolean esisteRCSezI=doc.dich.esisteQuadroRiga("RC","001")||
							 doc.dich.esisteQuadroRiga("RC","002")||
							 doc.dich.esisteQuadroRiga("RC","003");

		// Employee and pension detrazioni need at least one of RC rows 001 to 003.
		if (L(codice)>0&&(!esisteRCSezI))
		    DIA(Costanti.BLOCCANTE_NO_BP,"4217",codice.substring(0,8),S(codice));
		codice=detrazionePensione;
		if (L(codice)>0&&(!esisteRCSezI))
		    DIA(Costanti.BLOCCANTE_NO_BP,"4218",codice.substring(0,8),S(codice));

		if (doc.esisteQuadro("RD")||doc.esisteQuadro("RE")||doc.esisteQuadro("RG"))
			detrazione_altri_redditi=true;
		
		codice=detrazioneAssimilati;
		if (L(codice)>0&&L(caselladetrazioneAssimilati)==0&&(!detrazione_altri_redditi))
		    DIA(Costanti.BLOCCANTE_NO_BP,"4138",codice.substring(0,8),S(codice));

		codice=totaleDetrazioni_FamLav;
		// Family and work total is RN012002 plus column 001 of RN rows 6 to 11.
		calcolato=L(quadro+"012002"+"00000001");
		for (int i=6;i<=11;i++)
			calcolato+=L(quadro+Util.formNum(3,i)+"001"+"00000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);

		// Row-14 total must be written before liquidaResiduoDetrazioni splits it, and the split
		// must then add back up to it.
		liquidaDetrazioniRPsez6();
		liquidaResiduoDetrazioni();
		codice=detrazioneRPsez6_tot;
		calcolato=L(detrazioneRPsez6_fruita)+L(detrazioneRPsez6_residuo);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		codice=detrazioneRPsez1;
		// Row 15 is 19 percent of RP022004 rounded, allowing a gap of 1; e.g. 1000 expects 190 and
		// accepts 189 to 191. Rows 16 and 17 follow with 41 and 36 percent.
		calcolato=Math.round(D("RP02200400000001")*0.19);
		inserisciCampo(codice,calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
    	
		codice=detrazioneRPsez3_41;
		calcolato=Math.round(D("RP04300100000001")*0.41);
		inserisciCampo(codice,calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
    	
		codice=detrazioneRPsez3_36;
		calcolato=Math.round(D("RP04400100000001")*0.36);
		inserisciCampo(codice,calcolato);
		if (Math.abs(D(codice)-calcolato)>1)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
    	
		liquidaDetrazioniRPsez4_5();
		liquidaDetrazioniRPsez7();
		
		codice=detrazioneSicurezza;
		calcolato=L("RC01700100000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
		
		codice=totaleDetrazioni;
		calcolato=0;
		String colonna="001";
		// Total detrazioni sums RN rows 13 to 21, taking column 003 for row 14 (the fruita column)
		// and column 001 elsewhere.
		for (int r=13;r<=21;r++) {
			if (r==14) colonna="003"; 
			else colonna="001";
			calcolato+=L("RN"+Util.formNum(3,r)+colonna+"00000001");		
			}
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
		
		
		codice=detrazioniPatologie;
		int tolleranza=0;
		// With RP022001 zero the expected value is 19 percent of RP001001 with a tolerance of 1;
		// otherwise zero is expected exactly.
		if  (D("RP02200100000001")==0)	{
			calcolato=Math.round(0.19*D("RP00100100000001"));
			tolleranza=1;
		}
		else {
			calcolato=0;
			tolleranza=0;
		}
		inserisciCampo(codice,calcolato);
    	if (Math.abs(D(codice)-calcolato)>tolleranza)	
	    	DIA(Costanti.CONFERMA,"1018",codice.substring(0,8),S(codice),calcolato);
		
		codice=creditoPrimaCasa;
		Riga r=new RigaCreditoRiacquistoPrimaCasa(doc,quadro,24,1,L("CM01200100000001"),Costanti.BLOCCANTE_NO_BP);
		r.liquida();
		
		codice=creditoOccupazione;		
		// creditoOccupazione is CR009001 + CR009002 - CR009003 floored at zero; only a declared
		// value above it is blocking (1377).
		calcolato=L("CR00900100000001")+
				  L("CR00900200000001")-L("CR00900300000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		if (D(codice)>calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1377",codice.substring(0,8),S(codice),calcolato);

		sez=new SezioneCreditoReintegro(doc,quadro,"RN02400300000001",L("CM01200600000001"),Costanti.BLOCCANTE_NO_BP);
		sez.liquida();
		
		codice=creditoMediazioni;		
		calcolato=L("CR01300100000001")-L("CR01300200000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		if (D(codice)>calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1377",codice.substring(0,8),S(codice),calcolato);
		
		codice=totaleAltreDetrazioni;
		// Row-25 total adds detrazioniPatologie and the four row-24 credits.
		calcolato=L(detrazioniPatologie)+L(creditoPrimaCasa)+
		          L(creditoOccupazione)+L(creditoReintegro)+
		          L(creditoMediazioni);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
		
		
		codice=impostaNetta;
		// Net tax is gross minus both totals, floored at zero; e.g. 5000 - 4000 - 1500 gives 0.
		calcolato=L(impostaLorda)-
				  L(totaleDetrazioni)-L(totaleAltreDetrazioni);
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);

		sez=new SezioneCreditoAbruzzo_Reintegro(doc,quadro,"RN02700100000001","RN02800100000001",
							L("CM01200400000001"),L("CM01200500000001"),
							L(impostaNetta),Costanti.CONFERMA);
		sez.liquida();


		codice=creditiResiduidetrFigli;
		calcolato=0;
		// Room is totaleDetrazioni plus detrazioniPatologie minus gross tax; when positive the
		// extra child detrazione caps it. Example: 1200 + 100 - 1000 = 300 against 500 gives 300.
		// No income at all forces zero.
		long capienza=L(totaleDetrazioni)+L(detrazioniPatologie)-L(impostaLorda);
		if (capienza>0)	calcolato=Math.min(capienza,L(ulterioreDetrazioneFigli));
		if ((L(complessivo)==0)&&(!esisteReddito())) calcolato=0;
		if (I("B10")==0) {
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
			}
		codice=creditiResiduiIncapienti;
		rcAppo=Costanti.BLOCCANTE_NO_BP;
		// With B10 zero, incapienti is the row-14 residuo plus the figure just written; otherwise
		// calcolato still holds the previous step's figure and a mismatch is only CONFERMA.
		if (I("B10")==0) {
			calcolato=L(detrazioneRPsez6_residuo)+L(creditiResiduidetrFigli);
			}
		else rcAppo=Costanti.CONFERMA;
		inserisciCampo(codice,calcolato);
		
		if (L(codice)!=calcolato)
	    	DIA(rcAppo,"1018",codice.substring(0,8),S(codice),calcolato);

		r=new RigaCreditoRedditiEsteri(doc,quadro,30,2,L("CM01200200000001"),Costanti.BLOCCANTE_NO_BP);
		r.liquida();
		
		codice=imposteFigurative;
		// imposteFigurative may not exceed creditiEsteri.
		if (D(codice)>D(creditiEsteri))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4412",codice.substring(0,8),S(codice));

		codice=creditiFondiOrdinari;
		// creditiFondiOrdinari must equal creditiFondi minus CM012003: above is blocking (4252),
		// any other difference calls DIA at level 4.
		if (D(codice)>D(creditiFondi)-L("CM01200300000001"))
			DIA(Costanti.BLOCCANTE_NO_BP,"4252",codice.substring(0,8),S(creditiFondiOrdinari),"");
		else if (D(creditiFondiOrdinari)!=D(creditiFondi)-L("CM01200300000001"))
			DIA(4,"1018",codice.substring(0,8),S(creditiFondiOrdinari));
			
		r=new RigaAltriCrediti(doc,quadro,31,2,L("CM01200700000001"),Costanti.CONFERMA);
		r.liquida();

		codice=altreRitenute;

		// Unused-withholding fields RS006005 or RS007005 in any module suppress the 4210 check on
		// altreRitenute.
		boolean esistonoRitenuteNonUtilizzate=false;
	    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RS");indmod++) {
		    String modello = Util.formNum(8,indmod);
		    if (doc.dich.esisteCampo("RS006005"+modello)||doc.dich.esisteCampo("RS007005"+modello))
		    	esistonoRitenuteNonUtilizzate=true;
			}

		if ((L(codice)>0)&&(!doc.dich.esisteQuadro("RA"))&&
				(!doc.dich.esisteQuadro("RD"))&&(!doc.dich.esisteQuadro("RH"))&&
				!esistonoRitenuteNonUtilizzate)
			DIA(Costanti.CONFERMA,"4210",codice.substring(0,8),S(codice));	

		// Total withholdings must be written before the suspended and art5 portions are checked
		// against it.
		liquidaRitenute();
		
		codice=ritenuteSospese;
		if (D(codice)>D(ritenuteTotali))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4377",codice.substring(0,8),"","");
		codice=ritenuteArt5;
		if (D(codice)>D(ritenuteTotali))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4377",codice.substring(0,8),"","");
		// Art5 withholdings are also bounded by RF052005, RG035005 and column 009 of RH rows 1 to
		// 4 in every module, at CONFERMA level.
		calcolato=L("RF05200500000001")+L("RG03500500000001");
		for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RH");indmod++) 
			calcolato+=L("RH001009"+Util.formNum(8,indmod))+
			L("RH002009"+Util.formNum(8,indmod))+L("RH003009"+Util.formNum(8,indmod))+
			L("RH004009"+Util.formNum(8,indmod));

		if (D(codice)>calcolato)
			DIA(Costanti.CONFERMA,"4204",codice.substring(0,8),"","");

		
		codice=differenza;
		// Art5 withholdings sit inside the subtracted group with a minus sign, so they are added
		// back. Example: 3000 - (0 + 0 + 0 + 200 + 0 + 0 - 100 + 2500) = 400.
		calcolato=L(impostaNetta)-
				 (L(creditoAbruzzoAltriImmob)+
				  L(creditoAbruzzoAbPrinc)+
				  L(creditiResiduiIncapienti)+
				  L(creditiEsteri)+L(creditiFondiOrdinari)+
				  L(altriCrediti)-L(ritenuteArt5)+
				  L(ritenuteTotali));
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
		
		liquidaCreditiImpresa();
		

		// eccedenza_ICI may not exceed the declared eccedenza.
		codice=eccedenza_ICI;		
		calcolato=L(eccedenza);
		if (L(codice)>calcolato)
	    	DIA(Costanti.CONFERMA,"4465",codice.substring(0,8),S(codice),calcolato);			

		
		codice=eccedenza;		
		// eccedenza must reach at least RH023001 + RF052007 + RG035007 + eccedenza_ICI + RL004006
		// of every RL module; a lower value gives 4205.
		calcolato=L("RH02300100000001")+L("RF05200700000001")+L("RG03500700000001")+L(eccedenza_ICI);
		for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++) 
			calcolato+=L("RL004006"+Util.formNum(8,indmod));
		if (L(codice)<calcolato)
	    	DIA(Costanti.CONFERMA,"4205",codice.substring(0,8),S(codice),calcolato);			
		
		codice=accontiVersati;
		// accontiVersati must reach at least the RH, RF and RG acconti, the three other acconti
		// fields and RL004008 of every module.
		calcolato=L("RH02400100000001")+L("RF05200800000001")+L("RG03500800000001")+
				  L(accontiRecuperoImpSost)+
				  L(accontiMinimi)+
				  L(accontiSospesi);
		for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++) 
			calcolato+=L("RL004008"+Util.formNum(8,indmod));
		if (L(codice)<calcolato)
	    	DIA(Costanti.CONFERMA,"4206",codice.substring(0,8),S(codice),calcolato);

		codice=accontiSospesi;
		if (D(codice)>D(accontiVersati))
			DIA(Costanti.BLOCCANTE_NO_BP,"4478",codice.substring(0,8),"");
		codice=accontiCeduti;
		if (D(codice)>D(accontiVersati))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4477",codice.substring(0,8),"");
	    


		// codice still holds accontiCeduti here, so that field is compared with column 004 of RS
		// rows 23 and 24 where column 002 is 1.
		calcolato=0;
	    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RS");indmod++) {
	    	for (int indriga=23;indriga<=24;indriga++) {
	    		if (L("RS"+Util.formNum(3,indriga)+"002"+Util.formNum(8,indmod))==1)
	    			calcolato+=L("RS"+Util.formNum(3,indriga)+"004"+Util.formNum(8,indmod)); 
	    	}
	    }
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		codice=irpef730Trattenuto;
		if ((D(irpef730Trattenuto)>0)&&
			(D(irpef730Rimborsato)>0||D(irpef730F24)>0))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4207",codice.substring(0,8),"","");
		
		// RN row 040 is blocking when B21, B22 and B23 are all zero.
		if ((I("B21")==0)&&(I("B22")==0)&&(I("B23")==0)) {
			if (doc.dich.esisteQuadroRiga("RN","040"))
		    	DIA(Costanti.BLOCCANTE_NO_BP,"4211",codice.substring(0,5),"","");
			}

		long credito=0;
		long debito=0;
		// Final balance from differenza, credits, eccedenze, acconti, bonus and 730 fields:
		// positive goes to impostaDebito, otherwise its absolute value to impostaCredito, so one
		// of the two is always zero.
		calcolato=L(differenza)-L(creditiImpresa)-L(eccedenza)+L(eccedenzaF24)+
				  L(accontiCeduti)-L(accontiVersati)+
				  L(rest_bonus_incapienti)+L(rest_bonus_famiglie)+
				  L(rimborso_detr_figli)+L(rimborso_detr_canoni)-
				  L(irpef730Trattenuto)+L(irpef730F24)+L(irpef730Rimborsato);
		if (calcolato>0) debito=calcolato;
		else credito=Math.abs(calcolato);
		codice=impostaDebito;
		inserisciCampo(codice,debito);
		if (L(codice)!=debito) 
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),debito);
		codice=impostaCredito;
		inserisciCampo(codice,credito);
		if (L(codice)!=credito) 
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),credito);

		// Art5 withholdings with a debit balance are blocking.
		codice=ritenuteArt5;
		if (D(codice)>0&&L(impostaDebito)>0)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4203",codice.substring(0,8),"","");
		
		codice=creditoResiduo1;
		if (D(codice)>D(detrazioniPatologie))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),D(detrazioniPatologie));
		
		// Residual credits need the final net-tax and detrazione figures, and liquidaRV reads all
		// RN totals, so these two calls come last.
		liquidaCreditiResidui();

		liquidaRV();

	}


	/**
	 * Returns true at the first sign of income beside employment and pension; it checks RC rows
	 * 7-8 with column 002 positive and column 001 zero, RL rows 14-16, four single fields, RE and
	 * RG fields when their closing rows are absent, and RH rows 1-4 with column 007 equal to 1.
	 */
	private boolean detrazioneAltriRedditi() {
		
		int numMaxMod=doc.dich.maxModuliDaQuadro("RC");
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modulo=Util.formNum(8,indmod);
			for (int r=7;r<=8;r++) {
				String riga=Util.formNum(3,r);
				if ((L("RC"+riga+"002"+modulo)>0)&&(L("RC"+riga+"001"+modulo)==0)) {
					return true;

					}
				}
			}
		numMaxMod=doc.dich.maxModuliDaQuadro("RL");
		for (int r=14;r<=16;r++) {
			String riga=Util.formNum(3,r);
			if (L("RL"+riga+"001"+"00000001")>0) {
				return true;

				}
			}

		
		if (L("RL02800100000001")>0||L("RD01100100000001")>0||
			L("RE00200100000001")>0||L("RG03400100000001")>0) 
				return true;

		if (!doc.dich.esisteQuadroRiga("RE","022"))
			if  (L("RE00600100000001")!=0||L("RE02000100000001")!=0) 
				return true;
		if (!doc.dich.esisteQuadroRiga("RG","030"))
			if  (L("RG01000100000001")!=0||L("RG02200100000001")!=0||
			     L("RG02400400000001")!=0||L("RG02500300000001")!=0) 
				return true;

	    numMaxMod=doc.dich.maxModuliDaQuadro("RH");
	    for (int indmod=1;indmod<=numMaxMod;indmod++) {
	    	String mioModello=Util.formNum(8,indmod);
	    	for (int r=1;r<=4;r++) {
	    		String miaRiga=Util.formNum(3,r);
	    		if (L("RH"+miaRiga+"007"+mioModello)==1) {
	    			return true;
	    			}
	    		}
	  		}

	    
		return false;

	}

	
	/**
	 * Fills redditi, perdite and LSUconcorre; liquidaComponente calls it right after writing the
	 * main-home deduction because the totals, the deductions and liquidaRV all read these fields.
	 */
	public void impostaVariabiliGlobali() {
		
		
		// redditi sums fixed income fields from RA, RB, RC, RD, RF, RH, RT, RL and RM, plus
		// RL004002 of every RL module.
		redditi=L("RA01100900000001")+L("RA01101000000001")+
				L("RB01100800000001")+
				L("RC00500200000001")+L("RC00900100000001")+
				L("RD01800100000001")+L("RF05100100000001")+
				L("RH01800100000001")+
				L("RT02600100000001")+L("RT03400100000001")+
				L("RT04000100000001")+
				L("RL00300200000001")+L("RL01900100000001")+
				L("RL02200200000001")+L("RL03000100000001")+
                L("RM01500100000001");
	    int numMaxMod=doc.dich.maxModuliDaQuadro("RL");
	    for (int indmod=1;indmod<=numMaxMod;indmod++) {
	    	redditi+=L("RL004002"+Util.formNum(8,indmod));
	    }
		// With B10 equal to 1, RC007002 of every RC module also counts as income.
		if (I("B10")==1) {
			for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RC");indmod++) {		
				redditi+=L("RC"+"007002"+Util.formNum(8,indmod));
				}
			}
	    
		
		perdite=L("RG02600100000001")+L("RH01400100000001");

		// These four fields go to redditi when positive and to perdite as absolute values
		// otherwise; a zero adds nothing to either.
		String[] codici={"RE02500100000001",
				"RG03400100000001","RH01400200000001","RH01700100000001"};
		for (int i=0;i<codici.length;i++)
			if (L(codici[i])>0) redditi+=L(codici[i]);	
			else perdite+=Math.abs(L(codici[i]));
		
		long calcolato=redditi-perdite;
		
		// sotto la soglia i redditi LSU non concorrono al reddito complessivo
	    LSUconcorre=true;
	    // Example: redditi - perdite = 9000, RC005001 = 500 and a zero deduction give 8500, at or
	    // below 9296, so LSUconcorre turns false; any positive perdite sets it back to true.
	    if ((calcolato-L("RC00500100000001")-L(deduzioneAbitazione)<=9296)) {
	    	calcolato=calcolato-L("RC00500100000001");
	    	LSUconcorre=false;
	    	}
	    if (perdite>0) LSUconcorre=true;
	    
	}
	
	
	private void liquidaComplessivo() {
		
		long calcolato=0;
				
		// creditiFondi is settled first because the perditeCompensabili cap below reads it.
		liquidaCreditiFondi();
		
		String codice=redditoMinimoPartecipazione;
		// Minimum income is RF042003 + RG024003 + RH007001, checked as blocking.
		calcolato=L("RF04200300000001")+L("RG02400300000001")+
		          L("RH00700100000001"); 
		inserisciCampo(codice,calcolato);		
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		codice=complessivo;
		// complessivo is redditi minus perdite, minus RC005001 when LSU does not concorre, raised
		// to the minimum when that is positive; e.g. 8000 with a minimum of 10000 gives 10000.
		calcolato=redditi-perdite;
		
	    if (!getLSUconcorre()) calcolato=calcolato-L("RC00500100000001");
	    if (L(redditoMinimoPartecipazione)>0)
	        calcolato=Math.max(calcolato,L(redditoMinimoPartecipazione));

		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
	    	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);

			
		codice=perditeCompensabili;
		// Expected compensable losses are perdite minus (redditi minus the minimum), floored at
		// zero and capped at creditiFondi. Example: perdite 5000, redditi 3000, minimum 0 and
		// creditiFondi 1500 give 1500.
		calcolato=perdite-(redditi-L(redditoMinimoPartecipazione));
		if (calcolato<=0) calcolato=0;
		calcolato=Math.min(calcolato,L(creditiFondi));
		if ((L(codice)>0)&&(!doc.esisteQuadro("RE"))&&
				(!doc.esisteQuadro("RG"))&&(!doc.esisteQuadro("RH")))
			DIA(Costanti.BLOCCANTE_NO_BP,"4221",codice.substring(0,8),S(codice));	
		// Above creditiFondi is blocking (4222); otherwise above the expected value is only
		// CONFERMA (4223).
		if (L(codice)>L(creditiFondi))
	    	DIA(Costanti.BLOCCANTE_NO_BP,"4222",codice.substring(0,8),S(codice),L(creditiFondi));
		else if (L(codice)>calcolato)
			DIA(Costanti.CONFERMA,"4223",codice.substring(0,8),S(codice),calcolato);			
	}

	
	private void liquidaDetrazioniRPsez7() {
		
		long calcolato=0;

		// Cap is 30 percent of gross tax: RP row 53 with type 2 adds at most that cap, any other
		// type adds column 002 in full; e.g. gross 1000 caps a declared 500 at 300.
		float limite=L(impostaLorda)*0.3f;
		int numMaxMod=doc.dich.maxModuliDaQuadro("RP");
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello =Util.formNum(8,indmod);
			String riga=Util.formNum(3,53);
			if (doc.dich.esisteQuadroRigaModello("RP",riga,modello)) {
				if ((L("RP"+riga+"001"+modello)==2)&&(L("RP"+riga+"002"+modello)>limite)) {
					calcolato+=limite;															
				}
				else calcolato+=L("RP"+riga+"002"+modello);
			}
		}

		// RP053003 equal to 1 adds a fixed 516.45 on top.
		if (D("RP05300300000001")==1) calcolato+=516.45;															

		String codice=detrazioneRPsez7;
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);		
	}
	
	/**
	 * True when any listed first-module field is nonzero, when any RH row 1 to 6 exists, or when
	 * RE or RG income fields are nonzero without their closing rows 022 and 030.
	 */
	private boolean esisteReddito() {

		String [] codici={"RN001001","RA011009","RA011010","RB011008","RC005002","RC009001","RL003002",
						  "RL018001","RL022002","RL028001","RM015001","RT020001","RT027001","RT034001",
						  "RF025001","RF040001","RF042001","RF042002","RF043001","RF043002",
						  "RD011001","RE002001"};
		
		for (int i=0;i<codici.length;i++) {
			if (L(codici[i]+"00000001")!=0) return true;
		}
		
		for (int r=1;r<=6;r++) {
			if (doc.dich.esisteQuadroRiga("RH",Util.formNum(3,r))) return true;
		}
		
		if (!doc.dich.esisteQuadroRiga("RE","022"))
			if  (L("RE00600100000001")!=0||L("RE02000100000001")!=0) 
				return true;

		if (!doc.dich.esisteQuadroRiga("RG","030"))
			if  (L("RG01000100000001")!=0||L("RG02200100000001")!=0||
			     L("RG02400400000001")!=0||L("RG02500300000001")!=0) 
				return true;
	
		return false;
	}

	
	/**
	 * Splits the row-14 total into residuo (column 2) and fruita (column 3) against the room gross
	 * tax minus the family and work total. Example: 1000 - 800 = 200 room and a 300 total give
	 * residuo 100 and fruita 200; no room makes all 300 residuo.
	 */
	private void liquidaResiduoDetrazioni() {

		long colonna2=0;
		long colonna3=0;
		long capienzaDetrazioni=L(impostaLorda)-L(totaleDetrazioni_FamLav);
		if (capienzaDetrazioni<=0)	{
			colonna2=L(detrazioneRPsez6_tot);
		}
		else {
			if (capienzaDetrazioni>=L(detrazioneRPsez6_tot)) {
				colonna3=L(detrazioneRPsez6_tot);
			}
			else {
				colonna2=L(detrazioneRPsez6_tot)-capienzaDetrazioni;
				colonna3=L(detrazioneRPsez6_tot)-colonna2;
			}
		}
		// With zero complessivo and no income at all, the whole total counts as fruita and residuo
		// is zero.
		if ((L(complessivo)==0)&&(!esisteReddito())) {
			colonna2=0;
			colonna3=L(detrazioneRPsez6_tot);
		}	
		
		String codice=detrazioneRPsez6_residuo;
		inserisciCampo(codice,colonna2);
		controllaUguaglianza(codice,colonna2,Costanti.CONFERMA);

		codice=detrazioneRPsez6_fruita;
		inserisciCampo(codice,colonna3);
		controllaUguaglianza(codice,colonna3,Costanti.CONFERMA);
	}
				
	
}

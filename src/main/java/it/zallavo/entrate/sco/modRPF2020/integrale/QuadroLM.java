package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.RigaAltriCrediti;
import it.zallavo.entrate.sco.modRPF2020.RigaCreditoRedditiEsteri;
import it.zallavo.entrate.sco.modRPF2020.RigaCreditoRiacquistoPrimaCasa;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoBonificaAmbientale;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoCultura;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoMediazioni;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoNegoziazioniArbitrato;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoReintegro;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoScuola;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoSportBonus;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoVideosorveglianza;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroLM extends Quadro {
	
	/**
	 * Severity passed to DIA and to the credit sections for confirmable checks: the credit
	 * sections 40.4 to 40.13 and the other-credits row 40.14. It keeps 4 unless the constructor
	 * replaces it with the trace's CONFERMA value.
	 */
	int rcAppoConferma = 4;
	/**
	 * Severity for the checks on LM040001 to LM040003, LM041001, LM045001 and the missing-RS check
	 * in section II. It keeps 4 unless the constructor replaces it with BLOCCANTE_NO_BP.
	 */
	int rcAppoBloccante = 4;
	/**
	 * Set by the four-argument constructor; in the shown code it is only read there, to choose the
	 * severities.
	 */
	boolean RN ;

	@Override
	protected void preliquidaComponente() {
		inserisciCampo("LM00400100000001",0.0);
		inserisciCampo("LM00600100000001",0.0);
		inserisciCampo("LM00800100000001",0.0);
		inserisciCampo("LM01000100000001",0.0);
		inserisciCampo("LM01100100000001",0.0);
		
		// One set of section II computed fields per module, keyed by the module number padded to
		// eight digits.
		for (int m = 1; m <= getNumMaxMod(); m++) {
	      
	      String modello = Util.formNum(8,m);
	      inserisciCampo("LM022002"+ modello,0.0);
	      inserisciCampo("LM022005"+ modello,0.0);
	      inserisciCampo("LM023002"+ modello,0.0);
	      inserisciCampo("LM023005"+ modello,0.0);
	      inserisciCampo("LM024002"+ modello,0.0);
	      inserisciCampo("LM024005"+ modello,0.0);
	      inserisciCampo("LM025002"+ modello,0.0);
	      inserisciCampo("LM025005"+ modello,0.0);
	      inserisciCampo("LM026002"+ modello,0.0);
	      inserisciCampo("LM026005"+ modello,0.0);
	      inserisciCampo("LM027002"+ modello,0.0);
	      inserisciCampo("LM027005"+ modello,0.0);
	      inserisciCampo("LM034003"+ modello,0.0);
	      inserisciCampo("LM035002"+ modello,0.0);
	      inserisciCampo("LM035002"+ modello,0.0);
	      inserisciCampo("LM036001"+ modello,0.0);
	      inserisciCampo("LM036001"+ modello,0.0);
	      inserisciCampo("LM038001"+ modello,0.0);
	      inserisciCampo("LM039001"+ modello,0.0);
	      inserisciCampo("LM039001"+ modello,0.0);
		}     
	   
	    inserisciCampo("LM04001300000001",0.0);
	    inserisciCampo("LM04200100000001",0.0);
	    inserisciCampo("LM04600100000001",0.0);
	    inserisciCampo("LM04700100000001",0.0);
	    inserisciCampo("LM04800100000001",0.0);
	}

	@Override
	protected void liquidaComponente() {
	      //CONTROLLI Sezioni
	      boolean esisteSezioneI = doc.esisteSezione(quadro, 0, 11);   

	      boolean esisteSezioneII = doc.esisteSezione(quadro, 20, 39);
	      boolean esisteSezioneIII = doc.esisteSezione(quadro,40, 49);

	    //Controllo sezione
	      if (esisteSezioneI) liquidaSezI();
	      if (esisteSezioneII) liquidaSezII();

	      if (esisteSezioneIII && (!esisteSezioneI && !esisteSezioneII)) DIA (d.getInf().BLOCCANTE_NO_BP,"4611","LM","");

	      double calcolato = 0;
	      String codice;    
	      long somma_redditi = L("LM01100100000001")+L("LM03900100000001")+L("LM03900100000002");
	      long comodo; 
	      long somma_detrazioni = 0;
	      long tetto;
	      long comodo4,comodo5,comodo6,comodo7,comodo8,comodo9,comodo10,comodo11,comodo12,comodo13;

	      RigaCreditoRiacquistoPrimaCasa r1 = null;

	    //RIACQUISTO PRIMA CASA
	      codice  = quadro   + "040001" + "00000001";
	      // Each comodo value is read from the RN form only when not in ASSISTENZA mode; otherwise
	      // it stays 0 and is passed to the row classes as such.
	      comodo   = 0;
	      if (!d.getInf().ASSISTENZA) comodo   = L("RN02400100000001");
	      // The first credit may use the whole tax. Each later one is capped at max(0,
	      // somma_redditi - somma_detrazioni) after the declared amounts before it are added. For
	      // example, tax 1000 and LM040001 of 300 leave a cap of 700 for LM040002.
	      tetto    = somma_redditi;	
	      r1 = new RigaCreditoRiacquistoPrimaCasa(d,doc, quadro, 40, 1, comodo, rcAppoBloccante, tetto);
	      r1.liquida();
	      somma_detrazioni += L("LM04000100000001");

	      RigaCreditoRedditiEsteri r11 = null;
	      
	    //REDDITI PRODOTTI ALL'ESTERO
	      if (!d.getInf().ASSISTENZA) comodo = L("RN02900200000001");
	      tetto = Math.max(0,somma_redditi - somma_detrazioni);	  
	      r11 = new RigaCreditoRedditiEsteri(d,doc, quadro, 40, 2, comodo, rcAppoBloccante, tetto);
	      r11.liquida();
	      somma_detrazioni += L("LM04000200000001");  

	      codice  = quadro   + "040003" + "00000001";
	      String diagn    = "4601";
	      if (!d.getInf().ASSISTENZA) comodo   = L("RN03200100000001");
	      
	      // Upper bound for LM040003: the four source fields minus the RN amount, floored at 0.
	      // For example, 400 + 0 + 200 + 0 - 100 gives 500.
	      calcolato = L("RH02000100000001")+L("RF10200200000001")+L("RG03700200000001")+L("RL00400300000001")- comodo;
	      if(calcolato<0) calcolato =0;
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	
	      // The cap check against the remaining tax is blocking and runs only outside ASSISTENZA.
	      // The following check compares against the smaller of the source-based amount and the
	      // cap.
	      if (!d.getInf().ASSISTENZA && L(codice) > tetto) DIA (d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),tetto);

	      // With the example above and a cap of 300, the allowed amount becomes 300.
	      calcolato = Math.min(calcolato,tetto);
	      if (L(codice) > calcolato) DIA (rcAppoBloccante,diagn,codice.substring(0,8),S(codice),calcolato);
	      
	      somma_detrazioni += L("LM04000300000001");
	      
	    //CREDITI D'IMPOSTA: ABRUZZO, REINTEGRO, MEDIAZIONI, NEGOZIAZIONI E ARBITRATO, CULTURA, SCUOLA, VIDEOSORVEGLIANZA, SPORT BONUS, BONIFICA AMBIENTALE
	      comodo4  = 0;
	      comodo5  = 0;
	      comodo6  = 0;
	      comodo7  = 0;
	      comodo8  = 0;
	      comodo9  = 0;
	      comodo10 = 0;
	      comodo11 = 0;
	      comodo12 = 0;
	      comodo13 = 0;

	      // Outside ASSISTENZA, each credit section receives its matching RN amount. In ASSISTENZA
	      // they all receive 0.
	      if (!d.getInf().ASSISTENZA) { 
	    	  comodo4     = L("RN02700100000001");
	    	  comodo5     = L("RN02800100000001");
	    	  comodo6     = L("RN02400300000001");
	    	  comodo7     = L("RN02400400000001");
	    	  comodo8     = L("RN02400500000001");
	    	  comodo9     = L("RN03000300000001");
	    	  comodo10     = L("RN03000600000001");
	    	  comodo11     = L("RN03000800000001");
	    	  comodo12     = L("RN03200500000001");
	    	  comodo13     = L("RN03200800000001");
	      }
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);
	      Sezione sez;
	      // The Abruzzo section covers two fields, so both are added to the running total
	      // afterwards.
	      sez = new SezioneCreditoAbruzzo(d,doc, quadro, "LM04000400000001", "LM04000500000001", comodo4, comodo5, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04000400000001")+L("LM04000500000001"); 
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	
	      sez = new SezioneCreditoReintegro(d,doc, quadro, "LM04000600000001", comodo6, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04000600000001");
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	 
	      sez = new SezioneCreditoMediazioni(d,doc, quadro, "LM04000700000001", comodo7, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04000700000001");    
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	 
	      sez = new SezioneCreditoNegoziazioniArbitrato(d,doc, quadro, "LM04000800000001", comodo8, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04000800000001");    
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	 
	      sez = new SezioneCreditoCultura(d,doc, quadro, "LM04000900000001", comodo9, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04000900000001");    
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	 
	      sez = new SezioneCreditoScuola(d,doc, quadro, "LM04001000000001", comodo10, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04001000000001");    
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	 
	      sez = new SezioneCreditoVideosorveglianza(d,doc, quadro, "LM04001100000001", comodo11, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04001100000001");    
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	 
	      sez = new SezioneCreditoSportBonus(d,doc, quadro, "LM04001200000001", comodo12, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04001200000001");    
	      
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	 
	      sez = new SezioneCreditoBonificaAmbientale(d,doc, quadro, "LM04001300000001", comodo13, tetto, rcAppoConferma);
	      sez.liquida();
	      somma_detrazioni += L("LM04001300000001");    
	      
	    //ALTRI CREDITI*
	      comodo   = 0;
	      if (!d.getInf().ASSISTENZA) comodo   = L("RN03200200000001");
	      tetto    = Math.max(0,somma_redditi - somma_detrazioni);	  
	      // Other credits are row 40, column 14, capped by whatever tax remains after every
	      // earlier credit.
	      Riga r = new RigaAltriCrediti(d,doc, quadro, 40, 14, comodo, rcAppoConferma, tetto);
	      r.liquida();
	      somma_detrazioni += L("LM04001400000001");   
	      
	      codice = quadro + "040015" + "00000001";
	      // LM040015 is the total of all declared credits in rows 40.1 to 40.14, accumulated in
	      // the order above.
	      inserisciCampo(codice,somma_detrazioni);

	      controllaUguaglianza(codice,somma_detrazioni,d.getInf().BLOCCANTE_NO_BP);
	      
	      calcolato = somma_redditi; 
	      if (L(codice) > calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"4602",codice.substring(0,8),S(codice),calcolato);

	      // The upper bound for LM041001 is RS040001 plus column 2 of RS row 33 summed over every
	      // RS module.
	      codice = quadro + "041001" + "00000001";
	      calcolato =  L("RS04000100000001");

	      for (int modRS=1;modRS<= doc.getMaxModulo("RS"); modRS++) {
	    	  	calcolato+=(double) L("RS033002"+Util.formNum(8,modRS));
	      }

	      if (L(codice) > calcolato) DIA (rcAppoBloccante,"4600",codice,S(codice),calcolato);

	      codice = quadro + "042001" + "00000001";  
	      // Net tax: gross tax minus total credits minus LM041001. It is not floored, so it can be
	      // negative. For example, 1000 - 800 - 300 gives -100.
	      calcolato =  (somma_redditi
	        -L( quadro + "040015" + "00000001") 
	        -L( quadro + "041001" + "00000001"));
	      inserisciCampo(codice,calcolato);
	      controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	      codice = quadro + "045001" + "00000001";
	      // A positive LM045001 requires the B24 indicator to be nonzero, otherwise 3042 is
	      // raised.
	      if (L(codice) > 0 && I("B24") == 0) DIA (rcAppoBloccante,"3042",codice,S(codice));

	      codice = quadro + "045001" + "00000001";
	      calcolato =  L(quadro + "045002" + "00000001");
	      if (L(codice) > calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"1416",codice.substring(0,8),S(codice),calcolato);

	      double credito = 0;
	      double debito = 0;

	      // Balance: net tax minus LM043001 plus LM044001 minus LM045002. A positive value goes to
	      // debit and a non-positive value to credit. For example, 500 - 100 + 0 - 600 = -200
	      // gives debit 0 and credit 200; zero leaves both at 0.
	      calcolato =  (L(quadro + "042001" + "00000001")
	        -L(quadro + "043001" + "00000001")
	        +L(quadro + "044001" + "00000001")
	        -L(quadro + "045002" + "00000001")); 
	      if (calcolato > 0) debito =  calcolato; else credito = Math.abs(calcolato);

	      codice = quadro + "046001" + "00000001";
	      inserisciCampo(codice,debito);
	      
	      // Compares the value read back from LM046001 with the computed debit; 1018 is raised on
	      // any difference. The same is done for LM047001 and the credit below.
	      if (L(codice) != debito) DIA (d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),debito);	     
	      
	      codice = quadro + "047001" + "00000001";
	      inserisciCampo(codice,credito);
	      
	      if (L(codice) != credito) DIA (d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),credito);	      

	      codice  = quadro  + "048001"+ "00000001";
	      // The mirror of LM004001: the excess of column 3 of row 3 over column 1 of row 2,
	      // floored at 0. For example, 1000 and 1500 give LM004001 = 0 and LM048001 = 500.
	      calcolato = (L( quadro  + "003001"+ "00000001")-L( quadro  + "002001"+ "00000001"));
	      if(calcolato<0) calcolato = 0;

	      inserisciCampo(codice,calcolato);
	      controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	      codice  = quadro  + "049001"+ "00000001";
	      calcolato = (
	          L(quadro  + "007001"+ "00000001")
	        - L(quadro  + "007002"+ "00000001")
	        + L(quadro  + "035001"+ "00000001")
	        - L(quadro  + "035002"+ "00000001")
	        + L(quadro  + "03500100000002")
	        - L(quadro  + "03500200000002")
	        );

	      if (L(codice) > calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"4603",codice.substring(0,8),S(codice),calcolato);       	    

	      calcolato = 0;

	      // The limit for rows 50 and 51 is the loss in LM006001 as a positive number, or 0 when
	      // LM006001 is not negative.
	      if (L(quadro  + "006001"+ "00000001") < 0) calcolato = Math.abs(L(quadro  + "006001"+ "00000001"));      

	      long dichiarato = L(quadro  + "050006"+ "00000001") + L(quadro  + "051001"+ "00000001") ;

	      String codice_campo;

	      // The diagnostic is attached to LM050006 when it is positive, otherwise to LM051001,
	      // although the compared value is their sum.
	      if ( L(quadro  + "050006"+ "00000001") > 0) codice_campo = quadro  + "050006"+ "00000001";
	      else codice_campo = quadro  + "051001"+ "00000001";

	      // The same breach raises 4604 twice, once with CONFERMA and once with WARNING_CONTROLLI
	      // severity.
	      if (dichiarato > calcolato) DIA (d.getInf().CONFERMA,"4604",codice_campo,Util.format(dichiarato),calcolato);
	      if (dichiarato > calcolato) DIA (d.getInf().WARNING_CONTROLLI,"4604",codice_campo,Util.format(dichiarato),calcolato);

	      codice = quadro + "051002" + "00000001";
	      calcolato = L(quadro + "051001" + "00000001");
	      if(L(codice)<calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"1401",codice,S(codice),calcolato);
	}

	/**
	 * Computes section I, rows 0 to 11, as a chain: row 4 from rows 2 and 3, row 6 after row 5,
	 * rows 7 and 8, the row 9 split, row 10, and a 5% tax in LM011001, which liquidaComponente
	 * adds to somma_redditi.
	 */
	private void liquidaSezI () {
	      String codice;
	      double calcolato;

	      int count = 0;
	      int col = 3;

	      codice  = quadro  + "000003"+ "00000001";
	      // Scans columns 3 down to 1 of row 0 for the value 1. Because the scan runs downward,
	      // col ends at the lowest flagged column. For example, flags in columns 1 and 3 give
	      // count 2 and col 1. With no flag, col keeps 3 and 4606 points at column 3.
	      for (int c = 3; c >  0; c--) {
	        codice  = quadro  + "000"+ Util.formNum(3,c)+"00000001";
	        if (L(codice) == 1) {
		        count ++;
		        col = c;
	        }
	      }
	      if (count > 1) DIA (d.getInf().BLOCCANTE_NO_BP,"4605",quadro + "000"+ Util.formNum(3,col)+"00000001","");
	      else if (count == 0) DIA (d.getInf().BLOCCANTE_NO_BP,"4606",quadro + "000"+Util.formNum(3,col)+"00000001","");

	      Sezione sez = new SezCodAtt(d,doc, getQuadro());
	      sez.liquida();

	      codice  = quadro  + "004001"+ "00000001";
	      calcolato = (L(quadro  + "002001"+ "00000001")-L(quadro  + "003001"+ "00000001"));

	      if(calcolato<0) calcolato = 0;
	      inserisciCampo(codice,calcolato);
	      controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	      // Runs the MaggioreSommaColonne check on row 5 before LM005005 is read for row 6.
	      Riga r = new MaggioreSommaColonne(d,doc, quadro, 5, 1L, 5, d.getInf().BLOCCANTE_NO_BP);
	      r.liquida();	      
	      
	      codice  = quadro  + "006001"+ "00000001";
	      // LM006001 is deliberately not floored. A negative value marks a loss, which rows 7 and
	      // 8 and the row 50/51 check in liquidaComponente test for.
	      calcolato = (L(quadro  + "004001"+ "00000001") - L(quadro  + "005005"+ "00000001") );

	      inserisciCampo(codice,calcolato);
	      controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	      codice  = quadro  + "007001"+ "00000001";
	      if (L(codice) > 0 && L(quadro  + "006001"+ "00000001") <= 0) DIA (d.getInf().BLOCCANTE_NO_BP,"4607",codice,S(codice));  

	      codice  = quadro  + "007002"+ "00000001";
	      // The amount used from LM007001 is limited to the positive income in LM006001. For
	      // example, min(800, 1000) gives 800, and a negative LM006001 gives 0.
	      calcolato = Math.min(L(quadro  + "006001"+ "00000001"),L(quadro  + "007001"+ "00000001"));
	      if(calcolato<0) calcolato = 0;

	      inserisciCampo(codice,calcolato);
	      controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	      codice  = quadro  + "008001"+ "00000001";
	      // A loss in LM006001 gives row 8 zero income; otherwise row 8 is the income left after
	      // LM007002.
	      if (L(quadro  + "006001"+ "00000001") < 0) {
	        calcolato = 0;
	      } else {
	        calcolato = (L(quadro  + "006001"+ "00000001") -L(quadro  + "007002"+ "00000001"));
	      }
	      if(calcolato<0) calcolato = 0;
	      inserisciCampo(codice,calcolato);
	      controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	      String riga = "009";
	      double reddito = D(quadro  + "008001"+ "00000001");

	      codice  = quadro  + riga +"001"+ "00000001";
	      // For non-negative income the cap is 80%, with 1 unit of tolerance in the check. For
	      // example, income 10000 allows up to 8001 in LM009001.
	      calcolato = Math.min(reddito *0.8,reddito);
	      if (L(codice) > (calcolato+1)) DIA (d.getInf().CONFERMA,"4413",codice,S(codice),calcolato);

	      codice  = quadro  + riga +"002"+ "00000001";
	      // LM009002 may use only what LM009001 leaves of the row 8 income.
	      calcolato = reddito -L(quadro  + riga +"001"+ "00000001");
	      if (L(codice) > calcolato) DIA (d.getInf().CONFERMA,"4414",codice,S(codice),calcolato);

	      codice  = quadro  + "009003"+ "00000001";
	      calcolato = (L(quadro  + "009001"+ "00000001") + L(quadro  + "009002"+ "00000001"));
	      // LM009003 must be at least LM009001 plus LM009002 (confirmable) and no more than the
	      // row 8 income (blocking).
	      if (L(codice)<calcolato) DIA (d.getInf().CONFERMA,"1402",codice,S(codice),calcolato);
	      if (L(codice) > L(quadro  + "008001"+ "00000001")) DIA (d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro  + "008001"+ "00000001"));
	      
	      codice  = quadro  + "010001"+ "00000001";
	      calcolato = (L(quadro  + "008001"+ "00000001") -L(quadro  + "009003"+ "00000001"));
	      
	      inserisciCampo(codice,calcolato);
	      controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	      

	      codice  = quadro  + "011001"+ "00000001";
	      // Tax at 5% of LM010001. For example, 10000 gives 500. It is checked with
	      // controllaMoltiplicazione rather than exact equality.
	      calcolato = D(quadro  + "010001"+ "00000001")*0.05;

	      inserisciCampo(codice,calcolato);
	      controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * Computes section II once per module. For each module it checks the row 20 to 21 data,
	 * derives a value for each activity in rows 22 to 27, sums these into LM034003, and from that
	 * works down rows 35 to 38 to a tax in LM039001.
	 */
	private void liquidaSezII () {
	      String codice;
	      double calcolato;
	      
	      // Age is computed by DatiFrontespizio for the trace's reference year. It selects the
	      // factor applied to column 4 of rows 22 to 27.
	      int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento()); 
	      
	      // percentuale ridotta per i contribuenti con meno di 35 anni
	      double percentuale = 0.75;
	      if (eta < 35) percentuale =0.6;

	      // Holds the previous module's LM021003 value; -1 means no module has been seen yet, so
	      // the first module cannot match it.
	      int nuova_attivita_modulo_precedente = -1;

	      for (int m = 1; m <= getNumMaxMod(); m++) {
	        String modello = Util.formNum(8,m);     

	        int count = 0;
		    int col = 3;
		    codice = quadro + "020003"+ modello;

		    // Same single-flag check as in section I, applied to row 20 of this module.
		    for (int c = 3; c >  0; c--) {
		      codice  = quadro  + "020"+ Util.formNum(3,c)+modello;
		      if (L(codice) == 1) {
			        count ++;
			        col = c;
		      }
		    }
		    if (count > 1) DIA (d.getInf().BLOCCANTE_NO_BP,"4605",quadro + "020"+ Util.formNum(3,col)+modello,"");
			    else if (count == 0) DIA ( d.getInf().BLOCCANTE_NO_BP,"4606",quadro + "020"+Util.formNum(3,col)+modello,"");

	        codice = quadro + "021001"+ modello;
	        if (L(codice) == 0) DIA (d.getInf().BLOCCANTE_NO_BP,"1016",codice,S(codice));        

	        // Raises 4628 for every module when RS rows 375 to 382 are absent, whatever this
	        // module declares.
	        if (!doc.esisteSezione("RS",375,382)) DIA  (rcAppoBloccante,"4628",codice,"");
	        
	        codice = quadro + "021002"+ modello;
	        if (L(codice) == 0) DIA (d.getInf().CONFERMA,"1016",codice,S(codice));          

	        codice = quadro + "021003"+ modello;
	        if (L(codice) == nuova_attivita_modulo_precedente) DIA (d.getInf().CONFERMA,"4620",codice,S(codice)); 
	        // Stored after the comparison, so each module is compared only with the one just
	        // before it.
	        nuova_attivita_modulo_precedente = I(codice);

	        long somma = 0;

	        for (int r = 22; r <= 27; r++) {  
	          String riga = Util.formNum(3,r);
	          // Row 22 is always processed; rows 23 to 27 are processed only when present in this
	          // module.
	          if (r == 22 || doc.esisteQuadroRigaModello(quadro,riga,modello)) {
	            Sezione sez = new SezCodAtt(d,doc, getQuadro(),riga);
	            sez.liquida();		                
	            // With an activity code present, the expected coefficient is derived and written
	            // first. Then a zero coefficient raises 1016 and a value outside 40, 54, 62, 67,
	            // 78 and 86 raises 1012.
	            if(doc.esisteCampo(quadro + riga + "001" + modello) ) {
	              codice = quadro + riga + "002" + modello;
	              controllaCoefficienteRedditivita(riga,modello);
	              if (D(codice) == 0) DIA (d.getInf().BLOCCANTE_NO_BP,"1016",codice,S(codice));                
	              else if (D(codice) != 40 && D(codice) != 54 && D(codice) != 62 && D(codice) != 67 && D(codice) != 78 && D(codice) != 86) DIA (d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));                   
		            
	            }
	            codice = quadro + riga + "005" + modello;
	            // Column 5 is column 3 times the coefficient percentage plus column 4 times the
	            // age factor. For example, 20000 at 78 plus 1000 at 0.75 gives 15600 + 750 =
	            // 16350.
	            calcolato = (D(quadro + riga + "003" + modello) * D(quadro + riga + "002" + modello)/100)+ D(quadro + riga + "004" + modello)*percentuale;
	            inserisciCampo(codice,calcolato);
	            controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP); 
	            somma += L(codice);
	          }
	        }
	        codice  = quadro  + "034003"+ modello;
	        calcolato = somma;
	      
	        inserisciCampo(codice,calcolato);
	        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	        
	        codice  = quadro  + "034001"+ modello;
	        // Columns 1 and 2 of row 34 may together not exceed column 3. Each is bounded by
	        // column 3 minus the other, floored at 0.
	        calcolato = L(quadro  + "034003"+ modello) - L(quadro  + "034002"+ modello) ;
	        if(calcolato<0) calcolato = 0;
	        if (L(codice) > calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"4633",codice,S(codice),calcolato);       
	        
	        codice  = quadro  + "034002"+ modello;
	        calcolato = L(quadro  + "034003"+ modello) - L(quadro  + "034001"+ modello) ;
	        if(calcolato<0) calcolato = 0;
	        if (L(codice) > calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"4634",codice,S(codice),calcolato);       
	 
	        codice  = quadro  + "035001"+ modello;
	        if (L(codice) > 0 && L(quadro  + "034003"+ modello) <= 0) DIA (d.getInf().BLOCCANTE_NO_BP,"4607",codice,S(codice));  

	        codice  = quadro  + "035002"+ modello;
	        // The amount used from LM035001 is limited to the module total; unlike section I, it
	        // is not floored here.
	        calcolato = Math.min(L(quadro  + "034003"+ modello),L(quadro  + "035001"+ modello));

	        inserisciCampo(codice,calcolato);
	        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	        codice  = quadro  + "036001"+ modello;
	        calcolato = L(quadro  + "034003"+ modello) - L(quadro  + "035002"+ modello) ;
	        if(calcolato<0) calcolato = 0;

	        inserisciCampo(codice,calcolato);
	        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);	     
	        
	        codice  = quadro  + "037001"+ modello;
	        // Each part of row 37 is bounded by its matching part of row 34 and by column 6 minus
	        // the other part.
	        if (L(codice) > L(quadro  + "034001"+ modello)) DIA (d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro  + "034001"+ modello)); 
	        
	        calcolato = L(quadro  + "037006"+ modello)-L(quadro  + "037002"+ modello);
	        if (L(codice) > calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"4633",codice,S(codice),calcolato); 
	        
	        codice  = quadro  + "037002"+ modello;
	        if (L(codice) > L(quadro  + "034002"+ modello)) DIA (d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro  + "034002"+ modello)); 
	        
	        calcolato = L(quadro  + "037006"+ modello)-L(quadro  + "037001"+ modello);
	        if (L(codice) > calcolato) DIA (d.getInf().BLOCCANTE_NO_BP,"4634",codice,S(codice),calcolato); 

	        // Validates the prior-loss row 37, column 3 for this module, using LM036001 as its
	        // reference amount.
	        Riga r = new RigaPerditePrecedenti(d, doc, quadro, 37, 3, m, D(quadro  + "036001"+ modello));
	        r.liquida();

	        // Runs MaggioreSommaColonne on row 37 of module m with columns 6, 3 and 5, using the
	        // blocking severity read from the trace cast to InfRedditi.
	        r = new MaggioreSommaColonne(d,doc, quadro, 37, m, 6, 3, 5, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
	        r.liquida();
	        
	        codice  = quadro  + "037006"+ modello;
	        if (L(codice) > L(quadro  + "036001"+ modello)) DIA (d.getInf().BLOCCANTE_NO_BP,"4632",codice,S(codice),L(quadro  + "036001"+ modello)); 
	        
	        codice  = quadro  + "038001"+ modello;
	        // Not floored, but LM037006 above LM036001 has already raised 4632.
	        calcolato = L(quadro + "036001" + modello) - L(quadro + "037006" + modello);
	        inserisciCampo(codice,calcolato);
	        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);	         

	        codice  = quadro  + "039001"+ modello;
	        double aliquota = 0.15;
	        // A value of 1 in LM021003 lowers the rate from 15% to 5%. For example, 10000 gives
	        // 500 instead of 1500.
	        if (L(quadro + "021003" + modello) == 1) aliquota = 0.05;
	        calcolato = D(quadro + "038001" + modello) * aliquota;

	        inserisciCampo(codice,calcolato);
	        controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
    }  
}
	
	// coefficiente di redditività ricavato dal codice attività (6 cifre)
	private void controllaCoefficienteRedditivita(String riga, String modello) {
	      // Derives the expected coefficient from the activity code in column 1. It writes that
	      // value into column 2 and, when column 2 is nonzero, checks it against the allowed
	      // values and the derived one.
	      String codice;
	      String codAtt = S(quadro + riga +"001"+ modello);
	      codice = quadro + riga +"002"+ modello;

		    // Only six-digit numeric codes are classified; any other code leaves column 2
		    // untouched.
		    if (Util.isNumericoAssoluto(codAtt) && codAtt.length() == 6) {
		    // The branches are tested in order, so the first match wins. For example, 478200
		    // matches the 4782 prefix and gives 54 before its class 47 is considered. 461000 gives
		    // 62, and 620100 falls through to class 62 and gives 67. Codes matching no branch keep
		    // 40.
		    int classe = Integer.parseInt(codAtt.substring(0,2));
		    int categoria = Integer.parseInt(codAtt.substring(0,3));      
		    String sottoCategoria = codAtt.substring(0,4);

		    double coefficiente = 40;
		    if (sottoCategoria.equals("4782") || sottoCategoria.equals("4789")) {          
		      coefficiente = 54;
		    } else if (classe == 41 || classe == 42 || classe == 43  || classe == 68) {
		      coefficiente = 86;
		    } else if (categoria == 461) {
		      coefficiente = 62;
		    } else if ((classe >= 64 && classe <= 66) || (classe >= 69 && classe <= 75) ||
		        (classe >= 85 && classe <= 88)) {
		      coefficiente = 78;
		    } else if ((classe >= 1 && classe <= 3) || (classe >= 5 && classe <= 9) ||
		        (classe >= 12 && classe <= 33) || (classe >= 35 && classe <= 39) ||
		        (classe >= 49 && classe <= 53) || (classe >= 58 && classe <= 63) ||
		        (classe >= 77 && classe <= 82) || classe == 84 || (classe >= 90 && classe <= 99)) {
		      coefficiente = 67;
		    }
		
		    inserisciCampo(codice,coefficiente);
		    // A zero coefficient is not checked here; the caller reports it as 1016.
		    if (L(codice) != 0) {
		      if (D(codice) != 40 && D(codice) != 54 && D(codice) != 62 && D(codice) != 67 && D(codice) != 78 && D(codice) != 86) DIA (d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));   
		      // A coefficient from the allowed set that differs from the derived one only needs
		      // confirmation (4621).
		      if (D(codice) != coefficiente) DIA (d.getInf().CONFERMA,"4621",codice,S(codice),coefficiente);                 
		      
		    }
		}
	}


	/**
	 * Delegates with RN set to false.
	 */
	public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		this(d,doc,quadroDaLiquidare,false);
	}	
	
	public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean RN) {
		super(d,doc,"LM",quadroDaLiquidare);
		this.RN = RN;
		// Outside ASSISTENZA, or when RN is set, both severity fields take the trace's values.
		// Otherwise they keep their initial 4.
		if (!d.getInf().ASSISTENZA || RN ) {
			rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
			rcAppoConferma = d.getInf().CONFERMA;
		}
	}
}

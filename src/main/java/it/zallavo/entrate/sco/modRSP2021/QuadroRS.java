/*
 * Liquidates and checks the RS schedule of the declaration. preliquidaComponente first sets a set
 * of derived fields to zero in every module. liquidaComponente then recomputes per-module totals
 * and runs a fixed sequence of section and row liquidators, each bound to its starting row. It
 * ends with cross-schedule checks on rows 411, 480 and 490. Discrepancies are reported through DIA
 * with an error code, using either the severity rc given to the constructor or the shared blocking
 * constant. isSoggettoOperativo computes the flag passed to the urban free zone section.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.sco.modRSP2020.RigaCampioneItalia;
import it.zallavo.entrate.sco.modRSP2020.RigaDeduzioneACESP;
import it.zallavo.entrate.sco.modRSP2020.SezioneComunicazioniPaese;
import it.zallavo.entrate.sco.modRSP2020.SezioneZoneFrancheUrbane_SP;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2021.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.DatiBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoCrediti;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaElementiConoscitivi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2021.TipologiaRedditiCampione;
import it.zallavo.entrate.sco.modRedditi2020.ValoriFiscaliSocietaAgricole;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuadroRS extends Quadro {

	/**
	 * Severity supplied by the caller and forwarded to several sections and to the RS411 presence
	 * checks; QuadroRX passes the blocking constant here.
	 */
	int rc;

	@Override
	protected void liquidaComponente() {

		String modulo="";
		long RS002004calc=0;
		long RS003004calc=0;
		long RS004004calc=0;

			// modulo is the eight-character module suffix that completes each field code, as in
			// the literal codes ending in 00000001 for the first module.
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				modulo = Util.formNum(8, indmod);

			// Column 4 of rows 2 to 4 is column 1 minus columns 2 and 3, floored at zero: 1000 -
			// 300 - 200 gives 500, while 100 - 300 - 0 gives 0. The value read by L is compared
			// with the computed one, and a difference raises error 1018.
			RS002004calc=Math.max(0, L("RS002001" + modulo) - L("RS002002" + modulo) - L("RS002003" + modulo));
		inserisciCampo("RS002004"+modulo , RS002004calc);
			if (L("RS002004"+modulo ) != RS002004calc)DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS002004"+modulo , S("RS002004"+modulo ) ,RS002004calc);
		
		RS003004calc= Math.max(0, L("RS003001" + modulo) - L("RS003002" + modulo) - L("RS003003" + modulo));
		inserisciCampo("RS003004"+modulo , RS003004calc);
			if (L("RS003004"+modulo ) != RS003004calc)DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS003004"+modulo , S("RS003004"+modulo ) ,RS003004calc);

		RS004004calc=     Math.max(0,L("RS004001" + modulo)- L("RS004002" + modulo)- L("RS004003" + modulo));
		inserisciCampo("RS004004"+modulo , RS004004calc);
			if (L("RS004004"+modulo ) != RS004004calc)DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS004004"+modulo , S("RS004004"+modulo ) ,RS004004calc);



			// For rows 21 and 22, when the row is present in the module, columns 1 and 2 must both
			// exist; each missing column raises error 5142.
			for (int rr = 21; rr <= 22; rr++) {
				String riga = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
					if (!doc.esisteCampo("RS"+riga+"001"+modulo)) {
						DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS"+riga+"001"+modulo, "", "");
					}
					if (!doc.esisteCampo("RS"+riga+"002"+modulo)) {
						DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS"+riga+"002"+modulo, "", "");
					}
				}
			}

		}
			
			
		Sezione sez =new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, getNumMaxMod(),7);
		sez.liquida();

			// Applies only when ASSISTENZA is set: if any of rows 7 to 10 is present, column 1 of
			// row 1 in the first module must exist, else error 1016.
			if (((InfRedditi) d.getInf()).ASSISTENZA)
	          if (doc.dich.esisteQuadroRiga("RS","007")||doc.dich.esisteQuadroRiga("RS","008")||doc.dich.esisteQuadroRiga("RS","009")||doc.dich.esisteQuadroRiga("RS","010")) 
	            if (!doc.esisteCampo("RS00100100000001")) 
	              DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS001001"+modulo,"");



	 		// The operativity section at row 11 is mandatory only when RF, RG or RJ is present and
	 		// the B65/B66 condition holds; a nonzero B72 is passed as the social-enterprise flag.
	 		boolean obbligo_operativita = (doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ")) && (L("B65") != 23 || L("B66") == 8);
			boolean isImpresaSociale = (I("B72") != 0);
	        sez = new SezioneOperativita(isImpresaSociale,d, doc, quadro, 11,obbligo_operativita,false,true);
	        sez.liquida();

		
			sez = new SezioneAmmortamentoTerreni(d, doc, 24); 
			sez.liquida();
			

			sez = new ValoriFiscaliSocietaAgricole(d, doc, quadro,getNumMaxMod(), 27, 37); 
			sez.liquida();


			Riga r = new RigaConservazioneDocumenti(d,doc,quadro,40,"B28",false);
			r.liquida();

	        // Row 41 column 1 is required in every module where row 41 appears, else error 1016.
	        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
	        	String modello = Util.formNum(8, indmod);
		  		String riga = Util.formNum(3,41);
	              if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
	            	  if (!doc.dich.esisteCampo(quadro + riga + "001" + modello)) 
	            		  DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016",quadro + riga+"001"+ modello, "");
	            }
	        

	        r=new RigaDeduzioneACESP(d, doc, getQuadro(), 45,getNumMaxMod(),false,rc);
		    r.liquida();

		    
	        r=new RigaElementiConoscitivi(d, doc, getQuadro(), 46,11);
		    r.liquida();

	        sez =new SezioneCanoneRAI(d, doc,getNumMaxMod(), 47,47,"B69",true);
	        sez.liquida();
		    

	        sez = new ProspettoCrediti(d, doc, getQuadro(), 48);
	        sez.liquida();

		    sez = new DatiBilancio(d, doc, getQuadro(), 97);
		    sez.liquida();
		    

		    sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, getQuadro(), 118);
		    sez.liquida();

		    
		    sez = new SezioneInvestimentiStartUp(d, doc, quadro, getNumMaxMod(), 121,124,rc); 
		    sez.liquida();

		    // Receives the result of isSoggettoOperativo, evaluated at this point from the first
		    // module's row 11 and row 18 values.
		    sez = new SezioneZoneFrancheUrbane_SP(d, doc, quadro, getNumMaxMod(), 130,134,isSoggettoOperativo()); 
		    sez.liquida();
		    

			sez = new SezioneComunicazioniPaese(d,doc, quadro,135,rc); 
			sez.liquida();
			
			sez = new SezioneGrandfathering(d, doc, quadro, 137,rc); 
			sez.liquida();
			
			// The state-aid section from row 401 receives the sum of row 411 columns 1 and 2 of
			// the first module.
			sez = new AiutiDiStato(d, doc, 401,rc,L("RS41100100000001")+L("RS41100200000001"), 0); 
			sez.liquida();
			
			 // The module bound here comes from maxModuliDaQuadro, not getNumMaxMod. In row 480,
			 // columns 1 and 2 must be both present or both absent, and the missing one is flagged
			 // with error 1016.
			 for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++)
			 {
			     Riga rigaCampione=new RigaCampioneItalia(d, doc,indmod, rc); 
			      rigaCampione.liquida();
			      
			      String riga="480";
			      modulo=Util.formNum(8,indmod);
			      if (!doc.dich.esisteCampo(quadro+riga+"001"+modulo) && doc.dich.esisteCampo(quadro+riga+"002"+modulo)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016",quadro+riga+"001"+modulo, "");
			      if (doc.dich.esisteCampo(quadro+riga+"001"+modulo) && !doc.dich.esisteCampo(quadro+riga+"002"+modulo)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016",quadro+riga+"002"+modulo, "");
			  }
			 
			 //RS411C1
				String riga="411";
				// Codice.crea builds a field code from schedule, row, column and module suffix.
				// Row 411 columns 1 and 2 are accepted only when at least one of RD, RE, RF or RG
				// is present; otherwise error 5431 is raised with severity rc.
				String codice=Codice.crea(quadro,411,1,"00000001");
				if (doc.esisteCampo(codice) && !doc.esisteQuadro("RD") && !doc.esisteQuadro("RE") && !doc.esisteQuadro("RF") && !doc.esisteQuadro("RG"))
					DIA(rc, "5431",codice,S(codice),"");

			//RS411C2
				codice=Codice.crea(quadro,411,2,"00000001");
				if (doc.esisteCampo(codice) && !doc.esisteQuadro("RD") && !doc.esisteQuadro("RE") && !doc.esisteQuadro("RF") && !doc.esisteQuadro("RG"))
					DIA(rc, "5431",codice,S(codice),"");
	
				codice=Codice.crea(quadro,411,4,"00000001");
				
				// The abatement is summed over the RD, RE, RF and RG income types for the
				// configured sample schedule and row.
				DatiAgevolazioneCampione datiAgevolazioneCampione=new DatiAgevolazioneCampione(doc);
				 long abbattimento=	datiAgevolazioneCampione.calcImportoAbbattimento(((InfRedditi)d.getInf()).QUADRO_CAMPIONE, ((InfRedditi)d.getInf()).RIGO_CAMPIONE ,TipologiaRedditiCampione.COD_QUADRORD,TipologiaRedditiCampione.values())+
				 datiAgevolazioneCampione.calcImportoAbbattimento(((InfRedditi)d.getInf()).QUADRO_CAMPIONE, ((InfRedditi)d.getInf()).RIGO_CAMPIONE ,TipologiaRedditiCampione.COD_QUADRORE,TipologiaRedditiCampione.values())+
				 datiAgevolazioneCampione.calcImportoAbbattimento(((InfRedditi)d.getInf()).QUADRO_CAMPIONE, ((InfRedditi)d.getInf()).RIGO_CAMPIONE ,TipologiaRedditiCampione.COD_QUADRORF,TipologiaRedditiCampione.values())+
				 datiAgevolazioneCampione.calcImportoAbbattimento(((InfRedditi)d.getInf()).QUADRO_CAMPIONE, ((InfRedditi)d.getInf()).RIGO_CAMPIONE ,TipologiaRedditiCampione.COD_QUADRORG,TipologiaRedditiCampione.values());			
				// Column 4 is columns 1 + 2 + 3 minus the abatement, floored at zero: 500 + 300 +
				// 0 - 1000 gives 0. It is then checked by controllaMoltiplicazione with CONFERMA
				// severity.
				long calcolato =L(Codice.crea(quadro,411,1,"00000001"))+L(Codice.crea(quadro,411,2,"00000001"))+L(Codice.crea(quadro,411,3,"00000001"))-abbattimento;
				
				if (calcolato<0) calcolato=0;
				inserisciCampo(codice, calcolato);
				
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	
	        


			//RS490001ctrl3
			codice=quadro+"490001"+"00000001";
			// Row 490 column 1 must match the whole pattern. It consists of a country code from
			// the list, the letter A, a year from 2020 to 2099, a month and day valid for that
			// month with February up to 29, and six uppercase letters or digits. For example
			// ITA20210315ABC123 matches. A present but non-matching value raises error 3001.
			Pattern p = Pattern.compile("(AT|BE|BG|BG|CY|CZ|DE|DK|EE|ES|FI|FR|GB|GR|HR|HU|IE|IT|LT|LU|LV|MT|NL|PL|PT|PT|RO|SE|SI|SK)A20[2-9][0-9](((0[13578]|10|12)(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)([0][1-9]|[12][0-9]|30))|((02)(0[1-9]|1[0-9]|2[0-9])))[A-Z0-9]{6}");
			Matcher matcher = p.matcher(S(codice));
			if (doc.esisteCampo(codice) &&  !matcher.matches()) DIA(d.getInf().BLOCCANTE_NO_BP, "3001",codice, S(codice), "");
			
	}

	
	/**
	 * Returns true when row 11 column 1 is nonzero, or when columns 4 and 5 are both nonzero. It
	 * is also true when column 5 is nonzero and the column 2 code is 2, 3, 7 to 9 or 99.
	 * Otherwise, when column 3 is not 1, any of the remaining alternatives suffices. Because &&
	 * binds tighter than ||, the column 4 equals zero test applies only to the row 18 comparison.
	 */
	public boolean isSoggettoOperativo() {
		int esclusione = I("RS01100100000001");
		int disapplicazione = I("RS01100200000001");
		boolean interpelloReddito = I("RS01100400000001")!=0 && I("RS01100500000001")!=0 ;
			
		boolean condizioneDisappl = (disapplicazione == 2 || disapplicazione == 3 || (disapplicazione >= 7 && disapplicazione <= 9) || disapplicazione == 99);	
		boolean isOperativo = esclusione != 0 || interpelloReddito ||
	    	(I("RS01100500000001") != 0 && condizioneDisappl ) || 
	    	(I("RS01100300000001") != 1 && (I("RS01100000000001") != 0
	        || condizioneDisappl ||
			I("RS01100400000001") != 0 || I("RS01100800000001") == 1 || 
			L("RS01800300000001") >= L("RS01800200000001") && I("RS01100400000001") == 0));
		// When none of RF, RG or RJ exists, the result is forced to true.
		if (!isOperativo && !doc.dich.esisteQuadro("RF") && !doc.dich.esisteQuadro("RG") && !doc.dich.esisteQuadro("RJ"))
			isOperativo = true;
		 
		return isOperativo;
	}
	
	/**
	 * Zeroes the derived columns of rows 2 to 4 and several row 18 to 20 fields in each module, so
	 * later reads see 0 where nothing was computed.
	 */
	@Override
	protected void preliquidaComponente() {
		     String modulo="";
		 
		        for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		        {
		              modulo=Util.formNum(8,indmod);
		              inserisciCampo("RS002004"+modulo ,0D);
		              inserisciCampo("RS003004"+modulo ,0D);
		              inserisciCampo("RS004004"+modulo ,0D);
		              inserisciCampo("RS018002"+modulo ,0D);
		              inserisciCampo("RS018005"+modulo ,0D);
		              inserisciCampo("RS019001"+modulo ,0D);
		              inserisciCampo("RS019004"+modulo ,0D);
		              inserisciCampo("RS020001"+modulo ,0D);
		        		              
		        }

	}
	/**
	 * The schedule name is fixed to RS, while quadroDaLiquidare is passed to the superclass.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc,String quadroDaLiquidare,int rc) {
		super(d, doc, "RS",quadroDaLiquidare);
		this.rc = rc;
	}

}

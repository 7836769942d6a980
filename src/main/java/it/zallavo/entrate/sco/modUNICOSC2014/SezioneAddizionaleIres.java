package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.documento.v4.DicEditor;
import it.zallavo.entrate.dic.documento.v4.DicModulo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modUNICO2016.SezioneProspettoInteressi;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class SezioneAddizionaleIres extends Sezione {
   
	/**
	 * Error type passed by the caller and used only for check 5425.
	 */
	int rc=0; //il tipo di errore da usare nel controllo 5425
	String riga;
	protected void liquidaComponente() {
		// Columns 18, 19 and 23 are the only ones allowed on this row when CODICE_ADDIZIONALE_IRES
		// is 0.
		String[] campiEsclusivi={quadro+riga+"018",quadro+riga+"019",quadro+riga+"023"};
		
		String codiceNonAmmesso=restituisciCampiNonAmmessi(campiEsclusivi);
		// Any other filled column on the row blocks the document with 5478; an empty result means
		// none was found.
		if (((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES==0 && !codiceNonAmmesso.equals("") ) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5478", codiceNonAmmesso,"");
		
		// Prospetto per il calcolo degli interessi quadro RF
		Sezione sez = new SezioneProspettoInteressi(d,doc,quadro,1L,primaRiga+1);
		sez.liquida();
		
		//Reddito imponibile rideterminato ai fini DIT - Versamenti Detassati extra UE 
		//<RQH02501000100000001>  
		//RF057001 + RF058001 - RF059001 - RF061001 + RN003001 + TN013001 + GN003001 + PN006002 + [RF055 codice 13] + RQ047001 - RQ044002 - RF015001
		String codice=quadro+riga+"001"+"00000001";
		long calcolato=0;
		// A is the base income sum, including the RF055 amounts whose code column holds 13.
		long A=L("RF05700100000001") + L("RF05800100000001") - L("RF05900100000001") - L("RF06100100000001") + 
		   L("RN00300100000001") + L("TN01300100000001") + L("GN00300100000001") + L("PN00600200000001") +
		   sommaImportiCodice("13",55,37) + L("RQ04700100000001") - L("RQ04400200000001")-L("RF01500100000001");
		
		//di cui accantonato a riserva di utili non disponibili
		//B=RF025+-(RF041+-RF041-1) 
		long B=getValoreSePositivo(L("RF02500200000001")-(L("RF04100200000001")-L("RF04100100000001")));
		  
		// For codes other than 1 and 2, column 1 is neither written nor checked.
		if (((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES==1) { 
			calcolato=A;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA); 
		} else 	if (((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES==2) {
			calcolato=A-B; 
		    inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA); 
		} 
		
		//Deduzione maggiorazione imuu lop 
		//<RQH02502000100000001>   non > RF058003
		codice=quadro+riga+"002"+"00000001";
		calcolato=L("RF05800300000001");
		if (L(codice)>calcolato) DIA(rc,"5425", codice,S(codice),calcolato);
		
		//Reddito imponibile da consolidato ovvero da trasparenza ovvero per le societ#di comodo 
		//<RQH02503000100000001>  
		codice=quadro+riga+"003"+"00000001";
		calcolato=0; 
		// Column 3 is column 2 minus column 1, and only when column 2 is positive; a negative
		// result becomes 0.
		if (L(quadro+riga+"002"+"00000001")>0) calcolato=L(quadro+riga+"002"+"00000001")-L(quadro+riga+"001"+"00000001");
		if (calcolato<0)  calcolato=0;

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA); 
		
		//Reddito imponibile imputato al soggetto controllante ovvero al consolidante 
		//<RQH02505000100000001>  
		codice=quadro+riga+"005"+"00000001";
		calcolato=0; 
		// The absolute value of a negative column 1 is used, but column 3 takes over whenever
		// column 2 is positive.
		if (L(quadro+riga+"001"+"00000001")<0) calcolato=Math.abs(L(quadro+riga+"001"+"00000001"));
		if (L(quadro+riga+"002"+"00000001")>0) calcolato=L(quadro+riga+"003"+"00000001");
		calcolato=calcolato-L(quadro+riga+"004"+"00000001"); 
		if (calcolato<0)  calcolato=0;
		// When B10 is zero, column 5 is always 0, whatever the earlier steps gave.
		if (I("B10")==0) calcolato=0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA); 
		
		//Reddito imponibile imputabile al controllato e soggetto a trasparenza oppure da consolidare 
		//<RQH02506000100000001>  
		codice=quadro+riga+"006"+"00000001";
		// Column 6 is the larger of columns 1 and 2 and feeds the loss checks below.
		calcolato=Math.max(L(quadro+riga+"001"+"00000001"),L(quadro+riga+"002"+"00000001"));  
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		  
		// Must follow column 6, since the loss limits are based on it.
		controllaPerditePrecedenti(quadro+riga+"007",quadro+riga+"008",quadro+riga+"006",quadro+riga+"002"); 
		
		//Perdite nette rideterminate per conto del consolidato nazionale 
		//verificare  <RQH02509000100000001>  <= MIN(RS173004; RQ043006-RQ043007-RQ043008)
		codice=quadro+riga+"009"+"00000001";
		long minoreParam1,minoreParam2;
		
		minoreParam1=L("RS17300400000001");
		// The second bound is never negative; e.g. 100 - 30 - 80 gives 0, so any positive column 9
		// is reported.
		minoreParam2=getValoreSePositivo(L("RQ04300600000001")-L("RQ04300700000001")-L("RQ04300800000001"));    
		controllaSTARTUP(codice,minoreParam1,minoreParam2,"5625",((InfUnico)d.getInf()).CONFERMA);
		  
		//Perdite nette e perdite monetarie derivanti da operazioni di riallineamento ammesse in diminuzione del reddito 
		//<RQH02510000100000001>  da RS114 col.2
		//se l ammontare eccede RQH025006000100000001 RQH025007000100000001- RQH025008000100000001 - RQH025009000100000001	
		codice=quadro+riga+"010"+"00000001";
		// The cap is the residual income after columns 7 to 9 or RS114 column 2, whichever is
		// lower, and never negative.
		calcolato=getValoreSePositivo(Math.min(L(quadro+riga+"006"+"00000001")-L(quadro+riga+"007"+"00000001")-L(quadro+riga+"008"+"00000001")-L(quadro+riga+"009"+"00000001"),L("RS11400200000001")));
		  
		if (L(codice)>calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5610",codice,S(codice),calcolato);
				
		//Reddito imponibile rideterminato 
		//<RQH02511000100000001>   
		codice=quadro+riga+"011"+"00000001";
		calcolato=getValoreSePositivo(L(quadro+riga+"006"+"00000001")-L(quadro+riga+"007"+"00000001")-L(quadro+riga+"008"+"00000001")-L(quadro+riga+"009"+"00000001")-L(quadro+riga+"010"+"00000001")); 
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		  
		//IRES dovuta 
		//<RQH02512000100000001>  
		codice=quadro+riga+"012"+"00000001";

		// Rate 10.5% for code 1 and 8.5% otherwise; e.g. 10000 gives 1050 or 850, rounded to the
		// unit.
		if (((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES==1) calcolato=Math.round(D(quadro+riga+"011"+"00000001")*.105);
		else calcolato=Math.round(D(quadro+riga+"011"+"00000001")*.085);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);    
		
		//Credito d#imposta utilizzato in compensazione nel quadro RU 
		//verificare RQH025013000100000001 no stampa
		codice=quadro+riga+"013"+"00000001";
		calcolato=L(quadro+riga+"012"+"00000001");
		if (L(codice)>calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"4284",codice.substring(0,8),S(codice),calcolato );

		//Imposta sostitutiva dovuta per la rideterminazione dell#imposta anticipata 
		//<RQH025014000100000001>  
		codice=quadro+riga+"014"+"00000001";
		// Column 14 is computed only when TR004 column 1 equals 3; otherwise the declared value
		// stands.
		if (L("TR00400100000001")==3) {
			// Column 15 is read before it is recomputed below, so this uses the declared value.
			calcolato=Math.min(L("TR00400300000001"),L(quadro+riga+"015"+"00000001"));		
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		}

		//Ammontare dell#eccedenza detraibile 
		//<RQH02515000100000001>  
		codice=quadro+riga+"015"+"00000001";
		// Column 15 is column 12 minus column 13, floored at 0.
		calcolato=getValoreSePositivo(L(quadro+riga+"012"+"00000001")-L(quadro+riga+"013"+"00000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 

		
		//Totale dei crediti d#imposta elencati nel quadro RU 
		//<RQH02517000100000001>  
		//devo accumulare su tutti i moduli 
		codice=quadro+riga+"017"+"00000001";
		// Credit total from the listed RU columns, summed over all RU modules.
		double credito=0;
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String modello=Util.formNum(8,indmod);
			credito+=D("RU007004"+modello)+D("RU007005"+modello);
			credito+=D("RU048001"+modello)+D("RU048002"+modello)+D("RU048003"+modello)+D("RU048004"+modello)+D("RU048005"+modello)+D("RU048006"+modello);
			credito+=D("RU049001"+modello)+D("RU049002"+modello)+D("RU049003"+modello)+D("RU049004"+modello)+D("RU049005"+modello)+D("RU049006"+modello);
			credito+=D("RU404004"+modello)+D("RU404005"+modello);
		}
		  
		// Column 17 may be filled only when column 15 is positive.
		if (D(quadro+riga+"015"+"00000001")<=0 && D(codice)>0) DIA(((InfUnico)d.getInf()).CONFERMA,"5479", codice.substring(0,8),S(codice));
		
		//c=RQH025015-RQH025014-RQH02516      netto per questioni di eventuali negativi
		calcolato= L(quadro+riga+"015"+"00000001")-L(quadro+riga+"014"+"00000001")-L(quadro+riga+"016"+"00000001"); 
		if (calcolato<0) calcolato=0; 
		
		if (L(quadro+riga+"015"+"00000001")>0 && D(codice)>calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5480",codice.substring(0,8),S(codice),calcolato);
		// Column 17 may not exceed the RU credit total; exceeding it blocks the document.
		if (D(codice)>credito) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5474",codice.substring(0,8),S(codice),credito);
		  
		// Ammontare delle ritenute e dei crediti d#imposta esclusi dalla compensazione  
		//<RQH02518000100000001>   non < somma di RV066004 su tutti i moduli
		codice=quadro+riga+"018"+"00000001";
		calcolato=0;
		numMaxMod = doc.dich.maxModuliDaQuadro("RV");
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String modello=Util.formNum(8,indmod);
			calcolato+=D("RV066004"+modello);
		}
		if (L(codice)<calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5630", codice.substring(0,8),S(codice),calcolato);
		
		// Crediti d#imposta IRES per operazioni di riallineamento ammessi alla compensazione  
		//<RQH02521000100000001>  
		codice=quadro+riga+"021"+"00000001";
		// If TR005 column 1 is not 3, column 21 is written as zero.
		calcolato=0;
		if (L("TR00500100000001")==3) {
		  calcolato=getValoreSePositivo(Math.min(L("TR00500300000001"),L(quadro+riga+"015"+"00000001")-L(quadro+riga+"014"+"00000001")-L(quadro+riga+"016"+"00000001")-L(quadro+riga+"017"+"00000001")-L(quadro+riga+"018"+"00000001")+L(quadro+riga+"019"+"00000001")-L(quadro+riga+"020"+"00000001")));
		}
		  
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		  
		//<RQH02522000100000001>       
		calcolato=L(quadro+riga+"015"+"00000001")-L(quadro+riga+"014"+"00000001")-L(quadro+riga+"016"+"00000001")-
		      L(quadro+riga+"017"+"00000001")-L(quadro+riga+"018"+"00000001")+L(quadro+riga+"019"+"00000001")-
		      L(quadro+riga+"020"+"00000001")-L(quadro+riga+"021"+"00000001");
		
    	//Totale crediti altre detrazioni 
		//<RQH02523000100000001>  
		sez= new SezioneImpostaDebitoCredito(d, doc, quadro, quadro+riga+"022"+"00000001", quadro+riga+"023"+"00000001", calcolato);
		sez.liquida();
	}
	
	/** Il codice per identificare la riga e' composto come "RQ+riga", 
	 * quindi si usa il prefisso "RQ" a partire dal numero di riga primaRiga.
	 * @param primaRiga
	 */
	public SezioneAddizionaleIres(Trace d, ContenutoDocumento doc, int primaRiga, int rc) {
		super(d, doc, "RQ", primaRiga);
		this.rc=rc;
		// Row number padded to three digits, as used in every field code.
		this.riga= Util.formNum(3,primaRiga);
    }
    
	
	/**
	 * Checks the limited-loss column against the lower of the income above the minimum and 80% of
	 * the income (100% when B66 is 3), then the full-loss column against what remains.
	 */
	private void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito, String reddito_minimo) {
		double percentuale=0.80;
		if (I("B66")==3) percentuale=1.0;
		long A=Math.max(0,L(reddito+"00000001") - L(reddito_minimo+"00000001"));
		long B=L(reddito+"00000001");
		// E.g. income 1000, minimum 200: A = 800, 80% = 800, so the limit is 800.
		long limite=Math.min(A,Math.round(B*percentuale));
		String codice=perdite_limitate+"00000001";
		if (L(codice)>limite) DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice,S(codice),limite);
		codice=perdite_piene+"00000001";
		limite=A-L(perdite_limitate+"00000001");
		// With no room left, any full loss is reported as 4476 instead of 4190.
		if (L(codice)>0 && limite==0) DIA(((InfUnico) d.getInf()).CONFERMA,"4476", codice, S(codice), limite);
		else if (L(codice)>limite) DIA(((InfUnico) d.getInf()).CONFERMA,"4190", codice,S(codice),limite);    	    
	}  	
   	
	/**
	 * Returns the first field on this row of the first module that is not in the allowed list, or
	 * an empty string.
	 */
	private String restituisciCampiNonAmmessi(String[] campiEsclusivi) {
		if (!doc.esisteQuadro(quadro)) return ""; //quadro assente: nessun campo da controllare
		String codice;
		List<String> listaCampiEsclusivi=new Vector<String>();
		for (int i=0; i<campiEsclusivi.length; i++) {
			listaCampiEsclusivi.add(campiEsclusivi[i]+"00000001");
		}
		DicModulo dicModulo = DicEditor.extractDicModuloFrom(doc.dich, quadro, "00000001");
		Enumeration<String> enumCampoModulo = dicModulo.subKeys();
		while(enumCampoModulo.hasMoreElements()) {
			codice=new StringBuffer(quadro).append(enumCampoModulo.nextElement()).append("00000001").toString();
			// Positions 2-4 of the code hold the row number, so only this row's fields are
			// examined.
			if (codice.substring(2,5).equals(riga) && listaCampiEsclusivi.indexOf(codice)==-1) return codice; //primo campo non ammesso
		}		
		return "";
	}

	// somma gli importi del rigo RF nRiga le cui colonne codice valgono codice_variazione
	long  sommaImportiCodice(String codice_variazione, int nRiga, int nColonna_totale) {
		long calcolato=0;
		// Pairs run as (code, amount) in columns (1,2), (3,4) and so on; with 37 columns there are
		// 18 pairs, so column 37 is never read.
		for (int i=0; i<nColonna_totale/2; i++) {
			String codice=new StringBuilder("RF").append(Util.formNum(3,nRiga)).append(Util.formNum(3,2*i+1)).append("00000001").toString();
			String importo=new StringBuilder("RF").append(Util.formNum(3,nRiga)).append(Util.formNum(3,2*i+2)).append("00000001").toString();
			if (S(codice).equals(codice_variazione)) calcolato+=L(importo); 
		}		
		return calcolato;
	}

	protected void controllaSTARTUP(String startUp, long minoreParam1, long minoreParam2, String codErrore, int tipoErrore) {
		// The field may not exceed the smaller of the two bounds.
		long calcolato=Math.min(minoreParam1,minoreParam2);
		if (L(startUp)>calcolato) DIA(tipoErrore,codErrore, startUp,S(startUp),calcolato);
	}
	
}

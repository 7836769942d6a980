/*
 * Checks and recomputes the additional IRES section of quadro RQ for the single row given at
 * construction, in module 00000001. liquidaComponente walks the row's columns in order and builds
 * each field key from quadro, the three-digit row, a three-digit column and the module number. For
 * each column it writes a computed value or checks the declared value against a bound. Later
 * columns read earlier ones back from the document, so the column order matters. Around this, it
 * runs SezioneProspettoInteressi on the next row and finally hands the remaining balance to
 * SezioneImpostaDebitoCredito.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modUNICO2016.SezioneProspettoInteressi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.DicEditor;
import it.zallavo.entrate.dic.documento.v4.DicModulo;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class SezioneAddizionaleIres extends Sezione {
	/**
	 * Severity passed to DIA when column 002 exceeds its bound; set from the constructor's second
	 * argument.
	 */
	int rc=0;
	String riga;
	protected void liquidaComponente(){		
		// When CODICE_ADDIZIONALE_IRES is 0, only columns 018, 019 and 023 may be filled on this
		// row; any other filled field is reported as 5478.
		String camposEsclusivo[]={quadro+riga+"018", quadro+riga+"019", quadro+riga+"023"};
		String codiceNonAmmesso=restituisciCampiNonAmmessi(camposEsclusivo);
		if(((InfUnico) d.getInf()).CODICE_ADDIZIONALE_IRES==0 && !codiceNonAmmesso.equals("") )
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5478", codiceNonAmmesso, "");
		// The interest section is evaluated on the row after this one, before any column of this
		// row.
		Sezione sez = new SezioneProspettoInteressi(d, doc, quadro, 1, primaRiga+1);
		sez.liquida();
		String codice = quadro+riga+"001"+"00000001";
		long calcolato = 0;		
		
		// Upward variations: RF057 plus RF058 minus RF059 and RF061, then RN003, TN013, GN003,
		// PN006 column 2, the RF055 amounts coded "13" and RQ047.
		long variazioneInAumento = L("RF05700100000001")+L("RF05800100000001")-L("RF05900100000001")-L("RF06100100000001");
		variazioneInAumento += L("RN00300100000001");
		variazioneInAumento += L("TN01300100000001");
		variazioneInAumento += L("GN00300100000001");
		variazioneInAumento += L("PN00600200000001")+sommaImportiCodice("13",55,37);
		variazioneInAumento += L("RQ04700100000001");
		long variazioneInDiminuzione = L("RQ04400200000001")+L("RF01500100000001");	
		
		long ffrPerditaPrecedenteUtilizzata = L("RF02500200000001");
		ffrPerditaPrecedenteUtilizzata = ffrPerditaPrecedenteUtilizzata - (L("RF04100200000001")-L("RF04100100000001"));
		ffrPerditaPrecedenteUtilizzata = getValoreSePositivo(ffrPerditaPrecedenteUtilizzata);
		
		// Column 001 is written only for code 1 or 2; code 2 also subtracts the prior losses used;
		// for other codes it is left as declared.
		if(((InfUnico) d.getInf()).CODICE_ADDIZIONALE_IRES==1){
			calcolato = variazioneInAumento-variazioneInDiminuzione;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		}else if(((InfUnico) d.getInf()).CODICE_ADDIZIONALE_IRES==2){
			calcolato = variazioneInAumento-variazioneInDiminuzione-ffrPerditaPrecedenteUtilizzata;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		}
		
		// Column 002 is only checked, not written, against RF058 column 3.
		codice = quadro+riga+"002"+"00000001";
		calcolato = L("RF05800300000001");
		if(L(codice)>calcolato)
			DIA(rc,"5425",codice,S(codice),calcolato);
		
		// Example: 002 = 500 and 001 = 300 give 200, while 001 = 600 gives a negative result that
		// is set to 0; when 002 is not positive, 003 is 0.
		codice = quadro+riga+"003"+"00000001";
		calcolato = 0;
		if(L(quadro+riga+"002"+"00000001")>0)
			calcolato = L(quadro+riga+"002"+"00000001")-L(quadro+riga+"001"+"00000001");
		if(calcolato<0)
			calcolato=0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		// Starts from the absolute value of a negative 001, is replaced by 003 when 002 is
		// positive, then has 004 subtracted and is floored at zero; a B10 value of 0 forces the
		// result to 0.
		codice = quadro+riga+"005"+"00000001";
		calcolato = 0;
		if(L(quadro+riga+"001"+"00000001")<0)
			calcolato=Math.abs(L(quadro+riga+"001"+"00000001"));
		if(L(quadro+riga+"002"+"00000001")>0)
			calcolato=L(quadro+riga+"003"+"00000001");
		calcolato= calcolato-L(quadro+riga+"004"+"00000001");		
		if(calcolato<0)
			calcolato=0;
		if(I("B10")==0) calcolato=0L;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		codice = quadro+riga+"006"+"00000001";
		calcolato = Math.max(L(quadro+riga+"001"+"00000001"), L(quadro+riga+"002"+"00000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		// Columns 007 and 008 are bounded by the taxable base in 006 and the minimum income in
		// 002.
		controllaPerditePrecedenti(quadro+riga+"007", quadro+riga+"008", quadro+riga+"006", quadro+riga+"002");

		codice = quadro+riga+"009"+"00000001";
		long param1 = L("RS17300400000001");
		long param2 = L("RQ04300600000001")-L("RQ04300700000001")-L("RQ04300800000001");
		param2 = getValoreSePositivo(param2);
		controllaSTARTUP(codice, param1, param2, "5625", ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro+riga+"010"+"00000001";
		calcolato = L(quadro+riga+"006"+"00000001")-L(quadro+riga+"007"+"00000001")-L(quadro+riga+"008"+"00000001")-L(quadro+riga+"009"+"00000001");
		calcolato=getValoreSePositivo(calcolato);
		// Column 010 is capped by RS114 column 2 and is checked only, never written.
		calcolato=Math.min(calcolato, L("RS11400200000001"));
		calcolato=getValoreSePositivo(calcolato);
		if(L(codice)>calcolato){
			DIA(((InfUnico) d.getInf()).CONFERMA,"5610",codice,S(codice),calcolato);
		}

		codice = quadro+riga+"011"+"00000001";
		calcolato = L(quadro+riga+"006"+"00000001")-L(quadro+riga+"007"+"00000001")-L(quadro+riga+"008"+"00000001")-L(quadro+riga+"009"+"00000001")-L(quadro+riga+"010"+"00000001");
		calcolato=getValoreSePositivo(calcolato);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro+riga+"012"+"00000001";		
		// Rate 10.5% for code 1, 8.5% otherwise; example: 011 = 1000 gives 105 or 85.
		if(((InfUnico) d.getInf()).CODICE_ADDIZIONALE_IRES==1)
			calcolato = Math.round(D(quadro+riga+"011"+"00000001")*0.105);
		else
			calcolato = Math.round(D(quadro+riga+"011"+"00000001")*0.085);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
				
		codice = quadro+riga+"013"+"00000001";		
		calcolato = L(quadro+riga+"012"+"00000001");
		// The message gets only the first eight characters of the key (quadro, row, column),
		// without the module suffix.
		if(L(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"4284",codice.substring(0, 8),S(codice),calcolato);

		// Column 015 is computed before 014 because 014 is capped by 015.
		codice = quadro+riga+"015"+"00000001";		
		calcolato = L(quadro+riga+"012"+"00000001")-L(quadro+riga+"013"+"00000001");
		calcolato=getValoreSePositivo(calcolato);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		codice = quadro+riga+"014"+"00000001";
		// 014 is written only when TR004 column 1 equals 3; otherwise the declared value is kept
		// unchecked.
		if(L("TR00400100000001")==3){
			calcolato = Math.min(L("TR00400300000001"), L(quadro+riga+"015"+"00000001"));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		}
		
		codice= quadro+riga+"017"+"00000001";
		double ccIresResiduoDisponibile=0;
		// The available residual credit sums sixteen RU columns over every RU module, from 1 up to
		// maxModuliDaQuadro.
		int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
		for(int indmod=1;indmod<=numMaxMod;indmod++){
			String modello=Util.formNum(8, indmod);
			ccIresResiduoDisponibile+=
				D("RU007004"+modello)+
				D("RU007005"+modello)+
				D("RU048001"+modello)+
				D("RU048002"+modello)+
				D("RU048003"+modello)+
				D("RU048004"+modello)+
				D("RU048005"+modello)+
				D("RU048006"+modello)+
				D("RU049001"+modello)+
				D("RU049002"+modello)+
				D("RU049003"+modello)+
				D("RU049004"+modello)+
				D("RU049005"+modello)+
				D("RU049006"+modello)+
				D("RU404004"+modello)+
				D("RU404005"+modello);
		}		
		
		// Three checks on 017: no credit without a positive 015; no more than 015 minus 014 and
		// 016, floored at zero; and no more than the RU residual total.
		if(D(quadro+riga+"015"+"00000001")<=0 && D(codice)>0)
			DIA(((InfUnico) d.getInf()).CONFERMA,"5479",codice.substring(0,8),S(codice));
		calcolato=L(quadro+riga+"015"+"00000001")-L(quadro+riga+"014"+"00000001")-L(quadro+riga+"016"+"00000001");
		if (calcolato<0)
			calcolato=0;
		if(L(quadro+riga+"015"+"00000001")>0 && D(codice)> calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"5480",codice.substring(0,8),S(codice),calcolato);
		if(D(codice)>ccIresResiduoDisponibile)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5474",codice.substring(0,8),S(codice),ccIresResiduoDisponibile);
		
		codice= quadro+riga+"018"+"00000001";
		calcolato=0;
		numMaxMod=doc.dich.maxModuliDaQuadro("RV");
		for(int indmod=1;indmod<=numMaxMod;indmod++){
			String modello=Util.formNum(8, indmod);
			calcolato+=D("RV066004"+modello);			
		}
		// Column 018 must be at least the sum of RV066 column 4 across all RV modules.
		if(L(codice)<calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"5630",codice.substring(0,8),S(codice),calcolato);
		
		codice = quadro+riga+"021"+"00000001";
		calcolato = 0;
		// When TR005 column 1 is not 3, column 021 is written as zero.
		if(L("TR00500100000001")==3){
			calcolato = L(quadro+riga+"015"+"00000001")-L(quadro+riga+"014"+"00000001")-L(quadro+riga+"016"+"00000001")-L(quadro+riga+"017"+"00000001")-L(quadro+riga+"018"+"00000001")+L(quadro+riga+"019"+"00000001")-L(quadro+riga+"020"+"00000001");
			calcolato=getValoreSePositivo(calcolato);
			calcolato=Math.min(L("TR00500300000001"), calcolato);
			calcolato=getValoreSePositivo(calcolato);
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		
		// Reads 021 back after it is written above; the resulting net amount goes to
		// SezioneImpostaDebitoCredito along with the keys of 022 and 023.
		calcolato=L(quadro+riga+"015"+"00000001")-L(quadro+riga+"014"+"00000001")-L(quadro+riga+"016"+"00000001")-L(quadro+riga+"017"+"00000001")-L(quadro+riga+"018"+"00000001")+L(quadro+riga+"019"+"00000001")-L(quadro+riga+"020"+"00000001")-L(quadro+riga+"021"+"00000001");
		sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro+riga+"022"+"00000001",quadro+riga+"023"+"00000001",calcolato);
		sez.liquida();	
			
	}

	public SezioneAddizionaleIres(Trace d, ContenutoDocumento doc, int primaRiga, int r) {
		// riga is set after super, so the base constructor cannot see it; the quadro is always RQ.
		super(d, doc, "RQ", primaRiga);
		rc=r;
		this.riga=Util.formNum(3, primaRiga);
	}
	
	/**
	 * Example with 80%: reddito 1000 and reddito_minimo 100 give a net of 900 and a limit of
	 * min(900, 800) = 800 for the limited losses; the full-rate losses may then use 900 minus the
	 * limited losses. When B66 equals 3 the percentage is 100%. If that remaining room is exactly
	 * 0 and full-rate losses are present, code 4476 is reported instead of 4190.
	 */
	private void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito, String reddito_minimo){
		double percentuale=0.8D;
		if (I("B66")==3)
			percentuale=1.0D;
		long redditoNetto=Math.max(0,L(reddito+"00000001")-L(reddito_minimo+"00000001"));
		long redditoLordo=L(reddito+"00000001");
		long limite=Math.min(redditoNetto, Math.round(redditoLordo*percentuale));
		String codice=perdite_limitate+"00000001";
		if(L(codice)>limite)
			DIA(((InfUnico) d.getInf()).CONFERMA,"4190",codice,S(codice),limite);
		codice=perdite_piene+"00000001";
		limite=redditoNetto-L(perdite_limitate+"00000001");
		if (L(codice)>0 && limite==0)
			DIA(((InfUnico) d.getInf()).CONFERMA,"4476",codice,S(codice),limite);
		else
			if(L(codice)>limite)
				DIA(((InfUnico) d.getInf()).CONFERMA,"4190",codice,S(codice),limite);

	}

	/**
	 * Returns "" when the quadro is absent. Otherwise it returns the key of the first field in
	 * module 00000001 that lies on this row and is not among the allowed columns; "first" follows
	 * the enumeration order of subKeys.
	 */
	private String restituisciCampiNonAmmessi(String camposEsclusivi[]){
		if(!doc.esisteQuadro(this.quadro))
			return "";
		List<String> listaCampiEsclusivi=new Vector<String>();
		for(int i=0;i<camposEsclusivi.length;i++)
			listaCampiEsclusivi.add(camposEsclusivi[i]+"00000001");
		DicModulo dicModulo = DicEditor.extractDicModuloFrom(doc.dich, this.quadro, "00000001");
		Enumeration<String> enumCampoModulo = dicModulo.subKeys();
		while(enumCampoModulo.hasMoreElements()){
			String codice = new StringBuffer(this.quadro).append(enumCampoModulo.nextElement()).append("00000001").toString();
			// Characters 2 to 5 of the key are the three-digit row, compared with riga.
			if(codice.substring(2, 5).equals(riga) && listaCampiEsclusivi.indexOf(codice)==-1)
				return codice;
		}
		return "";
	}	
	
	/**
	 * Scans column pairs on RF row nRiga: odd columns hold a code and the even column after each
	 * holds its amount; amounts whose code text equals codice_variazione are summed. With
	 * nColonna_totale 37 the integer division gives 18 pairs, 001/002 through 035/036.
	 */
	long sommaImportiCodice(String codice_variazione,int nRiga,int nColonna_totale){
		long calcolato=0;
		for(int i=0; i<(nColonna_totale/2);i++){
			String codice="RF"+Util.formNum(3,nRiga)+Util.formNum(3,2*i+1)+"00000001";
			String importo="RF"+Util.formNum(3,nRiga)+Util.formNum(3,2*i+2)+"00000001";
			if(S(codice).equals(codice_variazione))
				calcolato+=L(importo);
		}
		return calcolato;
	}

	/**
	 * The declared value must not exceed the smaller of the two bounds; nothing is written.
	 */
	protected void controllaSTARTUP(String startUp,long param1,long param2,String codErrore, int tipoErrore) {
		long calcolato;
		calcolato=Math.min(param1, param2);
		if(L(startUp)>calcolato)
			DIA(tipoErrore,codErrore,startUp,S(startUp),calcolato);
	}
}

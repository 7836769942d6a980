/*
 * Checks and fills the RT section of the return. preliquidaComponente seeds a fixed set of fields
 * with zero. liquidaComponente then walks the rows in order: it delegates blocks of rows to
 * SezioneQuadroRT, derives totals (clamping most differences at zero), stores them with
 * inserisciCampo and reports overruns or mismatches through DIA at blocking or confirmation level.
 * Per-module fields are keyed by an 8-character row/column prefix followed by the module suffix
 * from Util.formNum(8, m), for modules 1 to getNumMaxMod(). The order of steps matters, because
 * later fields such as 43 read values checked or written earlier.
 */
package it.zallavo.entrate.sco.modUNICO2015;
import it.zallavo.entrate.sco.modUNICO2016.SezioneQuadroRT;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroRT_OLD extends Quadro {
	/**
	 * Set only by the four-argument constructor; when true, row 27 of each module is written to
	 * column 003 instead of 002.
	 */
	boolean isEnC=false;
		
	/**
	 * Gives each listed field a 0.0 value; most of them are later recomputed and overwritten by
	 * liquidaComponente (rows 8, 14 and fields 41 to 44).
	 */
	protected void preliquidaComponente() {
		inserisciCampo("RT00300100000001",0.0);
		inserisciCampo("RT00300200000001",0.0);
		inserisciCampo("RT00600100000001",0.0);
		inserisciCampo("RT00800200000001",0.0);
		inserisciCampo("RT02600100000001",0.0);
		inserisciCampo("RT02700100000001",0.0);
		inserisciCampo("RT03000100000001",0.0);
		inserisciCampo("RT04600100000001",0.0);
		inserisciCampo("RT04700100000001",0.0);
		inserisciCampo("RT04900100000001",0.0);
		inserisciCampo("RT06500100000001",0.0);
		inserisciCampo("RT06600100000001",0.0);
		inserisciCampo("RT08500100000001",0.0);
		inserisciCampo("RT10100500000001",0.0);
		inserisciCampo("RT10200500000001",0.0);
		inserisciCampo("RT10300300000001",0.0);
		inserisciCampo("RT10400100000001",0.0);
	}

	protected void liquidaComponente() {
		long calcolato=0;
		String codice="";
		//****PRIMA SEZIONE
		//CONTROLLO RIGO 3
		codice="RT10300200000001";
		// Row 3 check: message 4501 when RT10300200000001 exceeds RT10300100000001.
		if (L(codice) > L("RT10300100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4501", codice, S(codice),"");
		}
		Sezione sez = new SezioneQuadroRT(d,doc,1,false,false,true,20.0);
		sez.liquida();

		//****SECONDA SEZIONE RIGHI 5 E 6
		codice="RT00400200000001";
		// Upper bound for row 4 column 2 is the RT043001 column summed over every module.
		calcolato=sommaCampiSuTuttiIModuli(getNumMaxMod(),new String[]{"RT043001"});
		if(L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4566",codice,S(codice),calcolato);
		}
		
		//****RIGO 7 E 8
		codice="RT00800100000001"; //Campo 8 riquadro 1
		if (L(codice) > L("RT00700100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4556", codice, S(codice), L("RT00700100000001"));
		}
		
		codice="RT00800200000001"; //Campo 8 riquadro 2
		// Example: row 7 = 500 and row 8 column 1 = 200 give 300; with column 1 = 700 the result
		// -200 is clamped to 0, a case already reported as 4556 above.
		calcolato = (L("RT00700100000001") - L("RT00800100000001"));
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		//****RIGO 9
		codice="RT00900500000001";
		calcolato = L("RT00300100000001");
		// If row 24 column 2 plus the module sum of RT044002 is 0, row 9 is forced to
		// RT00300100000001 and a difference only needs confirmation; otherwise the value is only
		// capped by it.
		if (L("RT02400200000001") + sommaCampiSuTuttiIModuli(getNumMaxMod(),new String[]{"RT044002"}) == 0) {
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		} else {
			if (L(codice) > calcolato) {
				DIA(d.getInf().CONFERMA, "4559", codice, S(codice), calcolato);
			}
		}
		//***SEZIONE RIGO 10
		sez = new SezioneQuadroRT(d,doc,21,true,true,true,12.5);
		sez.liquida();
		
		//RIGO 11
		codice="RT02400200000001";
		calcolato = L("RT00300100000001") + sommaCampiSuTuttiIModuli(getNumMaxMod(),new String[]{"RT043001"});
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4567", codice, S(codice), calcolato);
		} 
		
		//RIGO 13
		codice="RT02800100000001";
		// Row 13 is capped twice: by the positive part of RT103 column 1 minus column 2 (4570) and
		// by row 27 (4504).
		calcolato = L("RT10300100000001") - L("RT10300200000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4570", codice, S(codice), "");
		}
		
		if (L(codice) > L("RT02700100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4504", codice, S(codice), "");
		}
		
		//RIGO 14
		codice="RT03000100000001";
		// Example: 1000 - 300 + 50 = 750; a negative result is stored as 0.
		calcolato = L("RT02700100000001") - L("RT02800100000001") + L("RT02900200000001");
		if (calcolato<0)
			calcolato=0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		//*****SEZIONE RIGO 15
		codice="RT03100500000001";
		calcolato = L("RT02300100000001");
		// Like row 9, but only the module sum of RT044002 decides whether row 15 is forced to
		// RT02300100000001.
		if (sommaCampiSuTuttiIModuli(getNumMaxMod(),new String[]{"RT044002"}) == 0) {
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().CONFERMA, "1017", codice, S(codice), calcolato);
			}
		} else {
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4625", codice, S(codice), calcolato);
		}
		
		//*****SEZIONE RIGO 21
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			sez = new SezioneQuadroRT(d,doc,m,41,false,true,true,true,true,20.0);
			sez.liquida();
			
			//RIGO 23
			codice = new StringBuilder("RT044002").append(modulo).toString();
			calcolato =  L(new StringBuilder("RT003001").append(modulo).toString()) + L(new StringBuilder("RT023001").append(modulo).toString());
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4568", codice, S(codice), calcolato);
				
			//RIGO 25
			codice = new StringBuilder("RT048001").append(modulo).toString();
			// The amount left after row 13 is the cap for each module's row 25 on its own; modules
			// are not summed against it here, which is done only in field 43.
			calcolato = L("RT10300100000001") - L("RT10300200000001") - L("RT02800100000001");
			if (calcolato < 0)
				calcolato = 0;
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4577", codice, S(codice), "");
				
			if (L(codice) > L(new StringBuilder("RT047001").append(modulo).toString()))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4504", codice, S(codice), "");
			
			//RIGO 26
			codice=new StringBuilder("RT049001").append(modulo).toString();
			// Unlike the other differences, row 26 is not clamped, so it goes negative when row 25
			// exceeds row 24 of the module.
			calcolato= L(new StringBuilder("RT047001").append(modulo).toString()) - L(new StringBuilder("RT048001").append(modulo).toString());
			
			inserisciCampo( codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			//RIGO 27
			codice = new StringBuilder("RT050002").append(modulo).toString();
			if (isEnC)
				codice = new StringBuilder("RT050003").append(modulo).toString();
			calcolato = L(new StringBuilder("RT043001").append(modulo).toString());
			// Same forcing rule as row 9, using this module's RT004002 and RT024002.
			if (L(new StringBuilder("RT004002").append(modulo).toString()) + L(new StringBuilder("RT024002").append(modulo).toString()) == 0) {
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			} else {
				if (L(codice) > calcolato) {
					DIA(d.getInf().CONFERMA, "4559", codice, S(codice), calcolato);
				}
			}
		}
		
		//SEZIONE IV
		sez = new SezioneQuadroRT(d,doc,getNumMaxMod(),61,true,true,false,true,false,0.0);
		sez.liquida();
	
		//SEZIONE V
		sez = new SezioneQuadroRT(d,doc,81,true,false,false,0.0);
		sez.liquida();
		
		//CAMPO 41
		calcolato=0;
		codice="RT10100500000001";
		// Field 41 is the sum of RT063001 over all modules.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			calcolato = calcolato + L(new StringBuilder("RT063001").append(Util.formNum(8, m)).toString());
		}
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
		//CAMPO 42
		codice="RT10200500000001";
		calcolato=L("RT08300100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		
		//CAMPO 43
		codice="RT10300300000001";
		// Example: 1000 - 200 - 300 - (100 + 50 from two modules' RT048001) = 350; a negative
		// result becomes 0.
		calcolato = L("RT10300100000001")-L("RT10300200000001")-L("RT02800100000001")-sommaCampiSuTuttiIModuli(getNumMaxMod(),new String[]{"RT048001"});
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice,calcolato);
		if (D(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
		//CAMPO 44
		codice="RT10400100000001";
		calcolato=L("RT08600100000001");
		// Field 44 starts from RT08600100000001 and adds RT067001 from every module.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			calcolato = calcolato + L(new StringBuilder("RT067001").append(Util.formNum(8, m)).toString());
		}
		inserisciCampo(codice,calcolato);
		if (D(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
	}

	/**
	 * Defaults isEnC to false.
	 */
	public QuadroRT_OLD(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
		this(d,doc,quadroDaLiquidare,false);
	}
	
	public QuadroRT_OLD(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean isEnC) {
		super(d,doc,"RT",quadroDaLiquidare);
		this.isEnC=isEnC;
	}
}

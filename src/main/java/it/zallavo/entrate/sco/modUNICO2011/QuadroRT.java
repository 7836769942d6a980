/*
 * Checks and recomputes the RT amounts of the document held by the Quadro base class.
 * preliquidaComponente writes 0.0 into seventeen field codes. liquidaComponente interleaves checks
 * with five SezioneQuadroRT passes, started at 1, 10, 21, 29 and 36 in a fixed order. Each derived
 * value is written with inserisciCampo and then compared again, and a mismatch or excess passes a
 * code such as 1017, 1018 or 45xx to DIA.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadroRT extends Quadro {

	/**
	 * Most derived targets that liquidaComponente later writes are zeroed here, as are inputs it
	 * reads such as RT00300100000001 and RT01600100000001; RT00900300000001 is the one target left
	 * out.
	 */
	protected void preliquidaComponente() {
		this.inserisciCampo("RT00300100000001", 0.0);
		this.inserisciCampo("RT00300200000001", 0.0);
		this.inserisciCampo("RT00600100000001", 0.0);
		this.inserisciCampo("RT00800200000001", 0.0);
		this.inserisciCampo("RT01500100000001", 0.0);
		this.inserisciCampo("RT01600100000001", 0.0);
		this.inserisciCampo("RT01900100000001", 0.0);
		this.inserisciCampo("RT02000500000001", 0.0);
		this.inserisciCampo("RT02500100000001", 0.0);
		this.inserisciCampo("RT02600100000001", 0.0);
		this.inserisciCampo("RT03300100000001", 0.0);
		this.inserisciCampo("RT03400100000001", 0.0);
		this.inserisciCampo("RT04000100000001", 0.0);
		this.inserisciCampo("RT04200500000001", 0.0);
		this.inserisciCampo("RT04300500000001", 0.0);
		this.inserisciCampo("RT04400300000001", 0.0);
		this.inserisciCampo("RT04500100000001", 0.0);
	}
	
	protected void liquidaComponente() {
		long calcolato = 0;

		String codice = "";
		
		codice = "RT04400200000001";
		if (L(codice)>L("RT04400100000001"))
			DIA(Costanti.BLOCCANTE_NO_BP,"4501",codice,S(codice),"");
		
		Sezione sez = new SezioneQuadroRT(doc,1,false,false,true,20.00);
		sez.liquida();
		
		codice = "RT00800100000001";
		if (L(codice)>L("RT00700100000001"))
			DIA(Costanti.BLOCCANTE_NO_BP,"4556",codice,S(codice),L("RT00700100000001"));
		codice = "RT00800200000001";
		// The difference is floored at 0: 1000 − 300 gives 700, while RT00800100000001 = 1200
		// gives −200, stored as 0, and check 4556 above has already flagged that excess.
		calcolato = L("RT00700100000001")-L("RT00800100000001");
		if (calcolato<0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,Costanti.BLOCCANTE_NO_BP);

		codice = "RT00900300000001";
		calcolato = L("RT00300100000001");
		// When RT01300100000001 is 0, the field is forced to RT00300100000001. Otherwise the
		// declared value is kept and flagged with 4559 only if it is larger, e.g. 500 against 400.
		if (L("RT01300100000001")==0){
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,Costanti.BLOCCANTE_NO_BP);
		}
		else if (L(codice)>calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"4559",codice,S(codice),calcolato);
			
		
		sez = new SezioneQuadroRT(doc,10,true,true,true,12.50);
		sez.liquida();
		
		codice = "RT01700100000001";
		// The bound is the non-negative gap between the two RT044 amounts, e.g. 800 − 300 = 500,
		// so a declared 600 raises 4570. Check 4504 separately caps it at RT01600100000001.
		calcolato = L("RT04400100000001")-L("RT04400200000001");
		if (calcolato<0) calcolato = 0;
		if (L(codice)>calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"4570",codice,S(codice),"");
		if (L(codice)>L("RT01600100000001"))
			DIA(Costanti.BLOCCANTE_NO_BP,"4504",codice,S(codice),"");


		codice = "RT01900100000001";
		// Floored at 0: 500 − 200 + 50 gives 350, and 100 − 300 + 0 gives 0.
		calcolato = L("RT01600100000001")-L("RT01700100000001")+L("RT01800200000001");
		if (calcolato<0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,Costanti.BLOCCANTE_NO_BP);

		codice = "RT02000500000001";
		calcolato = L("RT01200100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);

		sez = new SezioneQuadroRT(doc,21,true,true,false,40.00);
		sez.liquida();
		
		sez = new SezioneQuadroRT(doc,29,true,true,false,49.72);
		sez.liquida();

		sez = new SezioneQuadroRT(doc,36,true,false,false,0.00);
		sez.liquida();
		
		codice = "RT04200500000001";
		calcolato = L("RT02300100000001")+L("RT03100100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		codice = "RT04300500000001";
		calcolato = L("RT03800100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);


		codice = "RT04400300000001";
		// This is the RT044 remainder after both deductions: 1000 − 300 − 200 = 500, while 1000 −
		// 300 − 800 = −100 clamps to 0.
		calcolato = L("RT04400100000001")-L("RT04400200000001")-L("RT01700100000001");
		if (calcolato<0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (D(codice)!=calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);


		codice = "RT04500100000001";
		calcolato = L("RT02700100000001")+L("RT03500100000001")+L("RT04100100000001");
		inserisciCampo(codice, calcolato);
		if (D(codice)!=calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
	}

	public QuadroRT(ContenutoDocumento doc, String quadroDaLiquidare){
		super(doc,"RT",quadroDaLiquidare);
	}
}

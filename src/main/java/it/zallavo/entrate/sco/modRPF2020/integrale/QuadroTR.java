/*
 * Checks quadro TR and rebuilds its summary rows from the data. preliquidaComponente clears row
 * 003 and zeroes the computed fields. liquidaComponente then reads the main module's row 001 and
 * every module's row 002, splitting each capital gain into an ordinary or a separate total by its
 * column 3. It writes the totals to row 003 and derives row 004 from them and from RN fields. Rows
 * 005 and 006 of each module are checked column against column. Checks report through DIA, most
 * with BLOCCANTE_NO_BP and two with the severities given at construction.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends Quadro {	
	/**
	 * Severity used when the percentage in TR004 column 2 is more than 1 away from the computed
	 * one; rcConferma plays the same part for TR005 column 5.
	 */
	int rcBloccante;
	int rcConferma;
	
	public QuadroTR(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int rcBloccante,int rcConferma) {
		super(d,doc,"TR",quadroDaLiquidare);
		this.rcBloccante=rcBloccante;
		this.rcConferma=rcConferma;
	}
	
	/**
	 * Removes any existing row 003, then sets row 003 column 1 and row 004 columns 2 and 3 to zero
	 * before liquidaComponente computes them.
	 */
	protected void preliquidaComponente() {
		
		//		cancello il rigo
		doc.dich.eliminaQuadroRiga(quadro,"003");
		
		//		inserisco il riepilogo
		inserisciCampo("TR00300100000001",0.0);
		inserisciCampo("TR00400200000001",0.0);
		inserisciCampo("TR00400300000001",0.0);
	}
	
	@Override
	protected void liquidaComponente() {
		
		String nMod="", codice="";
		double calcolato=0;
		long totale_plusvalenze=0, totale_plusvalenze_ordinaria=0, totale_plusvalenze_separata=0;
		
		// 	modulo principale
		if (doc.dich.esisteQuadroRigaModello(quadro,"001","00000001"))
		{
			// Column 1 of the main module must be at least the matching income found in RF or RG,
			// and column 2 may not exceed column 1.
			controllaPlusvalenzaUnitaria("TR00100100000001");
			controllaMinoreUguale("TR00100200000001",D("TR00100100000001"),d.getInf().BLOCCANTE_NO_BP);
			
			codice="TR00100300000001";
			if (doc.dich.esisteQuadroRigaModello(quadro,"001","00000001") && (L(codice)==0))DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
			
			totale_plusvalenze+=L("TR00100100000001");
			// A column 3 of 1 sends the reduced amount in column 2 to the ordinary total; any
			// other value sends the full column 1 to the separate total.
			if (L("TR00100300000001")==1)
				totale_plusvalenze_ordinaria+=L("TR00100200000001");
			else
				totale_plusvalenze_separata+=L("TR00100100000001");
		}
		
//		modulo integrativo
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			// Codes join quadro, a 3-digit row, a 3-digit column and the module number, in the
			// same layout as TR00100100000001.
			nMod=Util.formNum(8,indmod);
//			riga Con plusvalenza
			if (doc.dich.esisteQuadroRigaModello(quadro,"002",nMod))
			{
				codice="TR002001"+nMod;
				if (L(codice)==0)DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				totale_plusvalenze+=L(codice);
				
				controllaMinoreUguale("TR002002"+nMod,D("TR002001"+nMod),d.getInf().BLOCCANTE_NO_BP);				
				if (L("TR002003"+nMod)==1)
					totale_plusvalenze_ordinaria+=L("TR002002"+nMod);
				else
					totale_plusvalenze_separata+=L("TR002001"+nMod);
				
				codice="TR002003"+nMod;
				if (L(codice)==0)DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				
				codice="TR002004"+nMod;
				// Column 4 only has to be present; its value is not checked.
				if (!doc.esisteCampo(codice))DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
			}			
		}
//		riepilogo
		codice="TR00300100000001";
		// Row 003 takes the three totals built above, each written and then compared with the
		// value just computed.
		calcolato=totale_plusvalenze;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		codice="TR00300200000001";
		calcolato=totale_plusvalenze_ordinaria;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);				
		
		codice="TR00300300000001";
		calcolato=totale_plusvalenze_separata;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		codice="TR00300400000001";
		// Column 4 is 20% of the separate total, so 1000 in column 3 gives 200.
		calcolato=D("TR00300300000001")*0.2d;
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);				
		
//		controlli sull'importo agevolato
		controllaMinoreUguale("TR00400100000001",D("TR00300200000001"),d.getInf().BLOCCANTE_NO_BP);
		
		codice="TR00400200000001";
		calcolato = 0;
		// Computed only when RN005 is nonzero and TR004 column 1 exists, otherwise 0; RN026 of 300
		// over RN005 of 1200 gives 25.0, rounded to 3 decimals.
		if (D("RN00100500000001")!= 0 && doc.esisteCampo("TR00400100000001")) calcolato=Util.arrotondaDecimali((D("RN02600100000001")/D("RN00100500000001"))*100d,3);
		inserisciCampo(codice,Util.format(calcolato));
		if (Math.abs(D(codice)-calcolato)>1d)
			DIA(rcBloccante,"1018",codice,S(codice),calcolato);						
		
		codice="TR00400300000001";
		// Column 1 scaled by the percentage: 4000 at 25 gives 1000.
		calcolato=D("TR00400100000001")*D("TR00400200000001")/100;
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);				
		
		controllaMinoreUguale("TR00400400000001",D("TR00400300000001"),d.getInf().BLOCCANTE_NO_BP);

		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			nMod=Util.formNum(8,indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro,"005",nMod))
			{
				controllaMinoreUguale("TR005003"+nMod,D("TR005001"+nMod),d.getInf().BLOCCANTE_NO_BP);
				// Every module is compared against its own column 1.
				controllaMinoreUguale("TR005004"+nMod,D("TR005001"+nMod),d.getInf().BLOCCANTE_NO_BP);
				
				codice="TR005006"+nMod;
				controllaMinoreUguale(codice,D("TR005005"+nMod),d.getInf().BLOCCANTE_NO_BP);
				
				// Column 5 should be column 1 less column 3, floored at zero, so 500 and 700 give
				// 0, within 1; checked only when column 1 exists.
				if (doc.esisteCampo("TR005001"+nMod)) {
					codice="TR005005"+nMod;
					calcolato=0;
					calcolato=Math.max(D("TR005001"+nMod)-D("TR005003"+nMod),0);
					if (Math.abs(D(codice)-calcolato)>1d)
						DIA(rcConferma,"1018",codice,S(codice),calcolato);
				}
			}
			// Both columns of row 006 are mandatory in every module that has the row.
			if (doc.dich.esisteQuadroRigaModello(quadro,"006",nMod))
			{
				codice="TR006001"+nMod;
				controllaCampoObbligatorio(codice);
				codice="TR006002"+nMod;
				controllaCampoObbligatorio(codice);				
			}			
		}
	}

  /**
   * Adds up the amounts tied to code 39 in row RF031 or, only when RF is absent, to code 11 in row
   * RG010. The given field must be at least that sum, with CONFERMA severity; with neither quadro
   * the bound is 0.
   */
  protected void controllaPlusvalenzaUnitaria(String codiceCampo) {

    String codice="";
    double calcolato=0;
    int colonna_totali=51; 

//  verifico se ci sono redditi al rigo RF31 con codice 39
    if (doc.esisteQuadro("RF")){
      // With 51 the loop runs i from 0 to 24 and reads the odd columns 001 to 049; for RG, 33
      // gives columns 001 to 031.
      for (int i=0;i<colonna_totali/2;i++) {
        codice="RF031"+Util.formNum(3,2*i+1)+"00000001";				
        if (L(codice)==39)calcolato+=D(codice+"00000001");			
      }		  
    }
//  verifico se ci sono redditi al rigo RG10 con codice 11
    else if (doc.esisteQuadro("RG")) {
      colonna_totali=33;
      for (int i=0;i<colonna_totali/2;i++) {
        codice="RG010"+Util.formNum(3,2*i+1)+"00000001";				
        if (L(codice)==11)calcolato+=D(codice+"00000001");			
      }		  
    }

    codice=codiceCampo;
    controllaMaggioreUguale(codice,calcolato,d.getInf().CONFERMA);
  }

}

/*
 * Checks that the RW rows present in each module carry their required fields, and that their date
 * fields do not fall after a cut-off date. Rows 1–3, 4–9 and 10–14 each have their own set of
 * required columns. A missing field passes code 1016 to DIA with Costanti.CONFERMA. A date later
 * than data_fine passes code 1012 with severity 16.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRW extends Quadro {

	/**
	 * This is the cut-off used by Util.isData1minoreUgualeData2. The two-argument constructor sets
	 * it to "3112" followed by Costanti.ANNO_RIFERIMENTO.
	 */
	String data_fine;
	
	protected  void liquidaComponente(){
		// Field codes are "RW" + the 3-wide row number + the 3-digit column + the 8-wide module
		// number. A row is checked only when esisteQuadroRigaModello reports it for that module.
		for (int indmod = 1; indmod<=getNumMaxMod(); indmod++){
			String modulo = Util.formNum(8,indmod);
			for(int indriga = 1; indriga<=3; indriga++){
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello("RW"+riga+modulo)){
					if(!doc.dich.esisteCampo("RW"+riga+"001"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"001"+modulo,"","");
					if(!doc.dich.esisteCampo("RW"+riga+"004"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"004"+modulo,"","");
					if(!doc.dich.esisteCampo("RW"+riga+"005"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"005"+modulo,"","");
					if(!doc.dich.esisteCampo("RW"+riga+"006"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"006"+modulo,"","");
					if(!doc.dich.esisteCampo("RW"+riga+"007"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"007"+modulo,"","");
					// The date is compared only when column 008 exists, so a row missing it gets
					// 1016 alone and never 1012.
					if(!doc.dich.esisteCampo("RW"+riga+"008"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"008"+modulo,"","");
					else if(!Util.isData1minoreUgualeData2(S("RW"+riga+"008"+modulo),data_fine))
						DIA(16,"1012","RW"+riga+"008"+modulo,S("RW"+riga+"008"+modulo),"");
					if(!doc.dich.esisteCampo("RW"+riga+"009"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"009"+modulo,"","");
				}
			}
			for(int indriga = 4; indriga<=9; indriga++){
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello("RW"+riga+modulo)){
					if(!doc.dich.esisteCampo("RW"+riga+"001"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"001"+modulo,"","");
					if(!doc.dich.esisteCampo("RW"+riga+"002"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"002"+modulo,"","");
					if(!doc.dich.esisteCampo("RW"+riga+"003"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"003"+modulo,"","");
				}
			}
			for(int indriga = 10; indriga<=14; indriga++){
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello("RW"+riga+modulo)){
					if(!doc.dich.esisteCampo("RW"+riga+"003"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"003"+modulo,"","");
					// In rows 10–14, column 007 is optional; when it is present it must not be
					// later than data_fine.
					if(doc.dich.esisteCampo("RW"+riga+"007"+modulo))
						if(!Util.isData1minoreUgualeData2(S("RW"+riga+"007"+modulo),data_fine))
							DIA(16,"1012","RW"+riga+"007"+modulo,S("RW"+riga+"007"+modulo),"");
					if(!doc.dich.esisteCampo("RW"+riga+"008"+modulo))
						DIA(Costanti.CONFERMA,"1016","RW"+riga+"008"+modulo,"","");
				}
			}	
		}
	}

	public QuadroRW(ContenutoDocumento doc, String quadroDaLiquidare){
		this(doc,quadroDaLiquidare,"3112"+Costanti.ANNO_RIFERIMENTO);
	}
	
	public QuadroRW(ContenutoDocumento doc, String quadroDaLiquidare,String data_fine){
		super(doc,"RW",quadroDaLiquidare);
		this.data_fine = data_fine;
	}
}

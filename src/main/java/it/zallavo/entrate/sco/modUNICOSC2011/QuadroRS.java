/*
 * Validates the RS section. Before checking, it removes columns 8 and 13 of rows 75 and 76, and
 * column 5 of rows 88 to 90. The checks are: column 1 must be filled on each of rows 70 to 72 that
 * exists in any module; row 79 column 2 must stay within column 1; and row 110 column 1 must be
 * non-zero. The severity and code of that last diagnostic depend on ASSISTENZA,
 * BaseTelem.currentSystem and the MS00000000000001 field.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRS extends Quadro{
	protected void preliquidaComponente(){
		
		// This overload takes quadro, row and column as one string: "RS" + 3-digit row + 3-digit
		// column.
		doc.dich.eliminaQuadroRigaColonna("RS075008");
		doc.dich.eliminaQuadroRigaColonna("RS075013");
		doc.dich.eliminaQuadroRigaColonna("RS076008");
		doc.dich.eliminaQuadroRigaColonna("RS076013");
		
		
		doc.dich.eliminaQuadroRigaColonna("RS088005");
		doc.dich.eliminaQuadroRigaColonna("RS089005");
		doc.dich.eliminaQuadroRigaColonna("RS090005");

	}

	protected void liquidaComponente(){
		String riga,codice;
		double calcolato=0;
		for(int m=1;m<=getNumMaxMod();m++){
			String mioQuad=quadro;
			String modulo=Util.formNum(8,m);
			// per i righi 70-72 presenti la colonna 1 deve essere compilata
			for(int r=70;r<=72;r++){
				riga=Util.formNum(3,r);
				if (doc.dich.esisteQuadroRigaModello(mioQuad,riga,modulo)){
					// The code is built from the quadro, the formatted row, column "001" and the
					// module suffix. Rows missing from a module are skipped rather than flagged.
					codice=mioQuad+riga+"001"+modulo;
					if(L(codice)==0)
						DIA(Costanti.CONFERMA,"1016",codice,"");
				}
			}
		}
		
		// il rigo 79 colonna 2 non può superare la colonna 1
		codice="RS07900200000001";
		calcolato = D("RS07900100000001");
		// A negative column 1 is treated as 0, so any positive column 2 is then flagged.
		if(calcolato < 0){
			calcolato = 0.0;
		}		
		if(D(codice)>calcolato) {
			DIA(Costanti.CONFERMA,"4501",codice,S(codice),calcolato);
		}

		String diagn="5622";
		if (Costanti.ASSISTENZA)
			diagn="1016";
		
		int rcAppoConferma = Costanti.CONFERMA;
		// The severity becomes 4 instead of CONFERMA only when the current system is 0 or 6 and
		// the MS field equals 1.
		if ((BaseTelem.currentSystem == 0 || BaseTelem.currentSystem == 6)
				&& L("MS00000000000001") == 1)
			rcAppoConferma = 4;
		
		codice="RS11000100000001";
		// A filled row 110 combined with the MS field set to 1 is reported on the MS field.
		if (L(codice) != 0 && L("MS00000000000001") == 1)
			DIA(Costanti.CONFERMA, "1019", "MS00000000000001", "");
		
		if(L(codice)==0)
				DIA(rcAppoConferma,diagn,codice,"");
	}
		
	public QuadroRS(ContenutoDocumento doc,String quadroDaLiquidare){
		super(doc,"RS",quadroDaLiquidare);
	}
}

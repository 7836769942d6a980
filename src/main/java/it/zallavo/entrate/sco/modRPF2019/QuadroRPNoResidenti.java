/*
 * Checks the RP section of a non-resident without deductions and flags rows that must stay empty
 * in that case; for any other taxpayer it returns at once. Rows 1–6, rows 21–36 except 24 and 26,
 * rows 71–73 and rows 81–83 fire code 4961 just by being present. Module rows are checked by the
 * value in a column.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRPNoResidenti extends Quadro {
	
	/**
	 * Level used for every 4961, as given to the constructor.
	 */
	int rc;
	
	@Override
	protected void liquidaComponente() {
		DatiComuniIrpef qn = new DatiComuniIrpef(doc,"RN");
		if (!qn.noResidenteSenzaDetrazioni())
			return;
		
		// INIZIO RP001-006
		for(int r=1;r<=6;r++) {
			String riga = Util.formNum(3, r);
			if(doc.esisteQuadroRiga(quadro,riga))
				DIA(rc, "4961", quadro+riga,"");
		}
		// FINE RP001-006
		
		// INIZIO RP021-036
		for(int r=21;r<=36;r++) {
			if(r==24 || r==26) continue;
			String riga = Util.formNum(3, r);
			if(doc.esisteQuadroRiga(quadro,riga))
				DIA(rc, "4961", quadro+riga,"");
		}
		// FINE RP021-036
		
		
		// INIZIO RP008-026
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			String modello = Util.formNum(8, indmod);
			// A present row 8–13 fires 4961 unless column 1 is 11, 24, 25, 26 or 27: 11 passes, 12
			// is flagged.
			for(int r=8;r<=13;r++) {
				String riga = Util.formNum(3, r);
				if(doc.esisteQuadroRigaModello(quadro, riga, modello))
					if(L(quadro+riga+"001"+modello) !=11 
															&& L(quadro+riga+"001"+modello) !=24 
															&& L(quadro+riga+"001"+modello) !=25
															&& L(quadro+riga+"001"+modello) !=26 
															&& L(quadro+riga+"001"+modello) !=27)
						DIA(rc, "4961", quadro+riga+"001"+modello,"");

			}
			String riga = "026";
			String quadroRiga = quadro + riga;
			// Row 26 accepts only 7, 12 or 21 in column 1.
			if(doc.esisteQuadroRigaModello(quadro, riga, modello))
				if (L(quadroRiga + "001" + modello) != 7 
									&& L(quadroRiga + "001" + modello) !=12
									&& L(quadroRiga + "001" + modello) !=21)
					DIA(rc, "4961", quadroRiga+"001"+modello,"");
		
		
			// INIZIO RP041-047
			for(int r=41;r<=47;r++) {
				riga = Util.formNum(3, r);
				if(doc.esisteQuadroRigaModello(quadro, riga, modello)) 
					if(L(quadro+riga+"002"+modello) ==12 
														|| L(quadro+riga+"002"+modello) ==13)
						DIA(rc, "4961", quadro+riga+"001"+modello,"");
			}
			// FINE RP041-047
		}
		// FINE RP008-026
		
		// INIZIO RP071-073
		for(int r=71;r<=73;r++) {
			String riga = Util.formNum(3, r);
			if(doc.esisteQuadroRiga(quadro,riga))
				DIA(rc, "4961", quadro+riga,"");
		}
		// FINE RP071-073
	
		// INIZIO RP081-083
		for(int r=81;r<=83;r++) {
			String riga = Util.formNum(3, r);
			if(doc.esisteQuadroRiga(quadro,riga))
				DIA(rc, "4961", quadro+riga,"");
		}
		// FINE RP081-083
	}

	public QuadroRPNoResidenti(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RP", quadroDaLiquidare);
		this.rc = rc;
	}

}

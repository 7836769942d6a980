/*
 * Flags, with diagnostic 4278 at the level held in rc, the rows of this section that a
 * non-resident filer without deductions may not fill in. liquidaComponente first asks a
 * DatiComuniIrpef built on section "RN" whether the filer is in that case, and returns at once if
 * not. It then walks fixed row ranges at section level, where any present row is flagged, and per
 * module, where rows pass only with allowed codes in column 001.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRPNoResidenti extends Quadro {

	/**
	 * livello di segnalazione usato per lo scarto 4278
	 */
	int  rc;


	/**
	 * liquidaComponente
	 * Per i contribuenti non residenti senza detrazioni segnala le righe del quadro che non possono essere compilate
	 */
	protected void liquidaComponente() {

		DatiComuniIrpef dci = new DatiComuniIrpef(doc,"RN");
		if (!dci.noResidenteSenzaDetrazioni()) {
			return;
		}

		for(int r=1;r<=6;r++) {
			String riga = Util.formNum(3,r);
			if(doc.esisteQuadroRiga(quadro,riga))
				DIA(rc,"4278",quadro+riga,"");
		}

		for(int r=21;r<=33;r++) {
			String riga = Util.formNum(3,r);
			if(doc.esisteQuadroRiga(quadro,riga)) {
				// Rows 24 and 26 are not flagged here; row 26 is checked per module below against
				// its code.
				if (!((r==24) || (r==26)))
					DIA(rc,"4278",quadro+riga,"");
			}
		}

		// Module codes come from Util.formNum(8, indmod) and are appended after row and column to
		// form full field codes.
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {

			String  modello = Util.formNum(8,indmod);

			for(int r=8;r<=14;r++) {
				String riga = Util.formNum(3,r);
				if (doc.esisteQuadroRigaModello(quadro,riga,modello)) {
					// Rows 8 to 14 are allowed only when column 001 holds 11, 24, 25, 26 or 27;
					// for example code 11 in row 8 passes, while code 12 raises 4278 on that
					// column-001 field.
					if((L(quadro+riga+"001"+modello)!=11) && (L(quadro+riga+"001"+modello)!=24) && (L(quadro+riga+"001"+modello)!=25) && (L(quadro+riga+"001"+modello)!=26) && (L(quadro+riga+"001"+modello)!=27))
						DIA(rc,"4278",quadro+riga+"001"+modello,"");
				}
			}

			String riga = "026";
			if (doc.esisteQuadroRigaModello(quadro,riga,modello)) {
				// Row 026 is allowed only with code 7 or 11 in column 001.
				if((L(quadro+riga+"001"+modello)!=7)&&(L(quadro+riga+"001"+modello)!=11))
					DIA(rc,"4278",quadro+riga+"001"+modello,"");
			}
		}

		for(int r=71;r<=73;r++) {
			String riga = Util.formNum(3,r);
			if(doc.esisteQuadroRiga(quadro,riga))
				DIA(rc,"4278",quadro+riga,"");
		}

		for(int r=80;r<=83;r++) {
			String riga = Util.formNum(3,r);
			if(doc.esisteQuadroRiga(quadro,riga))
				DIA(rc,"4278",quadro+riga,"");
		}

	} // liquidaComponente



	/**
	 * Costruttore
	 * @param doc contenuto del documento
	 * @param quadroDaLiquidare quadro da liquidare
	 */
	public  QuadroRPNoResidenti(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, int rc ) {
		super(d,doc,"RP",quadroDaLiquidare);
		// Every 4278 raised by liquidaComponente uses this caller-supplied level.
		this.rc = rc;

	}


}

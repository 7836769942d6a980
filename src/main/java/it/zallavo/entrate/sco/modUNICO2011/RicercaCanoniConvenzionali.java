/*
 * For each existing row from primaRiga to ultimaRiga in every module, reports 4398 when condizione
 * holds and ricerca finds no canon row for it. ricerca scans rows primaRigaCanoni to
 * ultimaRigaCanoni in all modules. It looks for one whose column 1 names the row, either as a
 * number or as quadro plus row, and whose column 2 equals the module number. miaRiga and
 * mioModello pass the current position to condizione and to the trattamentiParticolari hook, which
 * runs first.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RicercaCanoniConvenzionali extends Sezione {
	private int primaRigaCanoni, ultimaRigaCanoni;
	protected String miaRiga, mioModello;
	private int rc;
	
	public RicercaCanoniConvenzionali(ContenutoDocumento doc,String quadro,
			 long numMaxMod,int primaRiga,
			 int ultimaRiga,int primaRigaCanoni,
			 int ultimaRigaCanoni,int rc) {
		super(doc, quadro,numMaxMod,primaRiga,ultimaRiga);
		this.primaRigaCanoni = primaRigaCanoni;
		this.ultimaRigaCanoni = ultimaRigaCanoni;
		this.rc = rc;
	}

	protected void liquidaComponente() {		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					trattamentiParticolari();
					if (condizione() && ! ricerca(indriga, indmod)) 
						DIA(rc, "4398", quadro + miaRiga+ "002" +mioModello, "");
				}
			}
		}
	}
	
	protected void trattamentiParticolari() {}
	
	protected boolean condizione() {
		// True only when column 2 holds 8, 14 or 15.
		if (D(quadro + miaRiga + "002" +mioModello) == 8 ||
				D(quadro + miaRiga + "002" +mioModello) == 14 ||
				D(quadro + miaRiga + "002" +mioModello) == 15)
			return true;
		else
			return false;
	}
	
	protected boolean ricerca(int nRiga, int nModulo) {
		String modello, riga;
		// Returns on the first match, so duplicate canon rows do not matter.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);
			for (int indriga = primaRigaCanoni; indriga <= ultimaRigaCanoni; indriga++) {
				riga = Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
					if ((D(quadro + riga + "001" + modello) == nRiga || S(quadro + riga + "001" + modello).equals(quadro + Util.formNum(3, nRiga))) &&
							D(quadro + riga + "002" + modello) == nModulo)
						return true;
			}
		}
		return false;
	}
}

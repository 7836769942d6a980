/*
 * Recomputes land revaluation rows for the quadro given at construction, over every module and
 * each row from primaRiga to ultimaRiga. preliquidaComponente first removes column 002 and,
 * outside RQ, column 004. liquidaComponente then works only on rows present in a module. In each
 * such row it flags a zero column 001 with message 1016 and sets 002 to 8% of 001. Outside RQ it
 * also sets 004 to 002 minus 003, floored at zero.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

// class SezioneRivalutazioneTerreni
//===============================================================================
public class SezioneRivalutazioneTerreni extends Sezione {

	// sezioneRivalutazioneTerreni
	//------------------------------------------------
	public SezioneRivalutazioneTerreni (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super (d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	} // sezioneRivalutazioneTerreni


	// preliquidaComponente
	//------------------------------------------------
	@Override
	protected void preliquidaComponente() {
		// The clearing applies to every module of each row, so later steps start from empty
		// computed columns.
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3,indriga)+"002");
			if (! quadro.equals("RQ")) doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3,indriga)+"004");
		}
	} // preliquidaComponente


	// liquidaComponente
	//------------------------------------------------
	protected void liquidaComponente() {

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8,indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3,indriga);
				
				// A row missing from a module is skipped, so nothing is written for it in that
				// module.
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					
					//("001") Valore dei terreni
					if (D(quadro+riga+"001"+modulo) == 0.0) {
						DIA(d.getInf().CONFERMA,"1016",quadro+riga+"001"+modulo,"");
					}
	
					//("002") Imposta dovuta
					String codice =quadro+riga+"002"+modulo; 
					// No rounding is applied here: 12345 × 0.08 = 987.6.
					double comodo = D(quadro+riga+"001"+modulo)*0.08;
					inserisciCampo (codice, comodo);
					// A gap of up to 1 is accepted. With 987.6 computed, a field holding 988
					// passes, while 990 raises message 1018.
					if (Math.abs(D(codice) - comodo) > 1) DIA(d.getInf().CONFERMA,"1018",codice,S(codice), comodo);

					// RQ has no column 004, which matches the clearing step.
					if (!quadro.equals("RQ")) {
						//("004") Eccedenza d'imposta (002 - 003, non negativa)
						codice =quadro+riga+"004"+modulo;
						// For example, 002 = 500 and 003 = 700 gives −200, which is stored as 0.
						comodo = D(quadro+riga+"002"+modulo) - D(quadro+riga+"003"+modulo);
						if (comodo < 0) comodo = 0;
						inserisciCampo (codice, comodo);
						controllaUguaglianza (codice, comodo, d.getInf().CONFERMA);
					}
					
				}
			} // riga
		} // modulo
	} // liquidazione

} // class SezioneRivalutazioneTerreni

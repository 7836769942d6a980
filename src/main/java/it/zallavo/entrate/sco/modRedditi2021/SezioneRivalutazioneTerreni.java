package it.zallavo.entrate.sco.modRedditi2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Section for land revaluation rows: column 2 is derived from column 1, and column 4 from columns
 * 2 and 3 except in quadro RQ.
 */
public class SezioneRivalutazioneTerreni extends Sezione{
	
	/*
	 * Costruttore tra primaRiga e ultimaRiga compreso
	 */
	public SezioneRivalutazioneTerreni(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga); 
		
	}
	
	/*
	 * Metodo con il quale vengono cancellati tutti i campi che sono calcolati
	 */
	@Override
	protected void preliquidaComponente() {
			
		//riga = da primaRiga a ultimaRiga : 
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			//importo di rivalutazione
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "002");
			// Quadro RQ has no computed column 4, so only column 2 is cleared there.
			if (!quadro.equals("RQ")) {
				//imposta sostitutiva dovuta
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "004");
			}
		}
		
	}
	
	/*
	 * Metodo con il quale vengono calcolati e verificati tutti i campi automatici
	 */
	@Override
	protected void liquidaComponente() {
		
		double comodo;
		String riga = "";
		String codice = "";
		//for modulo
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			//for righe
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				//se è presente la riga
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					//controllo che sia valorizzato
					if (D(quadro + riga + "001" + modulo) == 0) {
						// An empty or zero column 1 only raises a confirmation message; column 2
						// is still computed, as 0.
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "");
					}
					//COLONNA 2 
					codice = quadro + riga + "002" + modulo;
					// Column 2 is 11% of column 1, so 10000 gives 1100.
					comodo = D(quadro + riga + "001" + modulo) * 0.11;
					inserisciCampo(codice, comodo, d.getInf().CONFERMA);
					// A gap of up to 1 between the declared and computed value is tolerated for
					// rounding, so 1100.8 against 1100 passes.
					if (Math.abs(D(codice) - comodo) > 1) {
						//La rivalutazione deve essere pari all'11% del costo fiscale
						DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
					}
					if (!quadro.equals("RQ")) {
						//COLONNA 4
						codice = quadro + riga + "004" + modulo;
						// Column 4 is column 2 minus column 3, floored at zero: 1100 minus 300
						// gives 800, and 300 minus 1100 gives 0.
						comodo = D(quadro + riga + "002" + modulo) - D(quadro + riga + "003" + modulo);
						if (comodo < 0) comodo = 0d;
						inserisciCampo(codice, comodo, d.getInf().CONFERMA);
						controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
					}
					
				}
				
					
			}
			
		}
		
	}

	
}

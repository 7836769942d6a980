package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/******************************************************************************
 Nome          : SezioneRivalutazioneTerreni
 Utilizzato da : Sezioni del quadri RQ, RT.
 *****************************************************************************/
public class SezioneRivalutazioneTerreni extends Sezione {

	public SezioneRivalutazioneTerreni(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	@Override
	protected void preliquidaComponente() {
		// Cleans every row from primaRiga to ultimaRiga inclusive, so later checks start with no
		// derived amounts left in the declaration. Column 004 is only cleared outside RQ, since RQ
		// never computes it.
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			// ELIMINO l'importo dell'imposta sostitutiva - particella 8
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "002");
			if (!quadro.equals("RQ")) {
				// ELIMINO l'importo da versare - particella 10
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "004");
			}
		}
	}

	@Override
	protected void liquidaComponente() {
		// Modules run from 1 to getNumMaxMod() inclusive, and each key is quadro + 3-digit row +
		// 3-char column + 8-digit module.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				// controllo se ho compilato questo rigo
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					if (D(quadro + riga + "001" + modulo) == 0)
						// Controllo presenza del valore del terreno (particella 7)
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "");

					// controllo o calcolo il valore imposta sostitutiva (particella 8)
					String codice = quadro + riga + "002" + modulo;
					// Substitute tax is 10% of column 001, for example 12,345 gives 1,234.5.
					double comodo = D(quadro + riga + "001" + modulo) * 0.1;
					// The value is stored first, and then the declared figure is compared against
					// it.
					inserisciCampo(codice, comodo, d.getInf().CONFERMA);
					// tollerato un arrotondamento di un euro
					if (Math.abs(D(codice) - comodo) > 1)
						// CONFERMA - Incongruenza dell'importo barrato con l'importo calcolato
						DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);

					if (!quadro.equals("RQ")) {
						// calcolo importo da versare: particella 10
						codice = quadro + riga + "004" + modulo;
						// The amount to pay is column 002 minus column 003, floored at zero. For
						// example, 500 minus 700 gives 0.
						comodo = D(quadro + riga + "002" + modulo) - D(quadro + riga + "003" + modulo);
						if (comodo < 0.0)
							comodo = 0.0;
						inserisciCampo(codice, comodo, d.getInf().CONFERMA);
						controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
					}
				}
			}
		}
	}
}

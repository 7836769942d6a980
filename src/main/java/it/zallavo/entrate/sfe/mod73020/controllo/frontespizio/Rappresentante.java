/*
 * Cross-checks the representative box of the front page against the declarant's civil-status value
 * and the presence of quadro T. When that quadro exists, it then runs QuadroT on the same
 * document. Both constructors end with a DatiFrontespizio whose document also feeds the QuadroT
 * built here, so both checkers read the same data.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.Quadro730;

public class Rappresentante extends ControlloFrontespizio implements Costanti730, IndexCasella {

	ControlloQuadro quadroRappresentante;
	
	public Rappresentante(Trace d, ContenutoDocumento documento) {		
		this(d, new DatiFrontespizio(documento));
	}

	public Rappresentante(Trace d, DatiFrontespizio dati) {
		super(d, dati);
		quadroRappresentante = new QuadroT(d, dati.getDocumento());
	}

	@Override
	public void liquida() {
		
		int indexStatoCivileDic = IndexAnagrafica.STATOCIVILE.getValue(Soggetto.DIC);
		int indexRappresentante = 12;
		
		int statoCivileDic = dati.I(indexStatoCivileDic);
		boolean tutelatoMinoreDeceduto = (statoCivileDic == 6 || statoCivileDic == 7 || statoCivileDic == 8);
		// The box is read before inserisciValore rewrites it below, so the mismatch checks use the
		// value as filed, not the one derived from quadro T.
		boolean rappresentanteTutoreErede = (dati.I(indexRappresentante) != 0);
		boolean esistonoDatiRappresentante = dati.getDocumento().esisteQuadro(Quadro730.QUADROT.getValore(Soggetto.DIC));
		
		// Controlli di congruenza
		if(esistonoDatiRappresentante) {
			inserisciValore("1", indexRappresentante);
			inserisciValore("1", 142);
		}else {
			inserisciValore("0", indexRappresentante);
			inserisciValore("0", 142);
		}
		
		// A set box with a status other than 6, 7 or 8 gives 2924, and the reverse case gives
		// 2934. Both can never fire together.
		if (rappresentanteTutoreErede && !tutelatoMinoreDeceduto){
			DIA(d.getInf().BLOCCANTE_NO_BP, "2924", indexRappresentante, "", "");
		}
		
		if (!rappresentanteTutoreErede && tutelatoMinoreDeceduto){
			DIA(d.getInf().BLOCCANTE_NO_BP, "2934", indexRappresentante, "", "");
		}

		// Status 6 also needs isDipNoSost and isModNoSost both true and isCongiunta false. Each
		// breach is reported separately on the civil-status field.
		if(statoCivileDic==6) {
			if(!dati.isDipNoSost() || !dati.isModNoSost()) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2207", indexStatoCivileDic, "", "");
			}
			if(dati.isCongiunta()) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2208", indexStatoCivileDic, "", "");
			}
		}
		

		// An existing quadro T with the box unset gives 2840 but still runs QuadroT. A set box
		// with no quadro T gives 2949.
		if (esistonoDatiRappresentante) {
			if (!rappresentanteTutoreErede)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2840", indexRappresentante, "", "");

			quadroRappresentante.liquida();
		} else {
			if (rappresentanteTutoreErede)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2949", indexRappresentante, "", "");
		}
	}
}

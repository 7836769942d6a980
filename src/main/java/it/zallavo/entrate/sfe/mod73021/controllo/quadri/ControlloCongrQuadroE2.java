package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.VerificaLimiteImmobili;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;

public class ControlloCongrQuadroE2
	extends ControlloCongruenzaQuadro
	implements Costanti730,OneriDetraibili
{
	/**
	 * Costruttore
	 * @param trace tracciato
	 * @param doc contenuto del documento
	 * @param soggetto soggetto della dichiarazione
	 * @param rcControllo grado di errore da segnalare in caso di mancata coerenza
	 */
	public ControlloCongrQuadroE2(Trace trace, ContenutoDocumento doc, Soggetto soggetto, int rcControllo)
	{
		super(trace, doc, QuadroContabile.QUADROE, soggetto, rcControllo);
	}

	/**
	 * Verifica che le spese per la ristrutturazione di abitazioni siano coerenti 
	 * con la codifica dell'immobile
	 */
	@Override
	protected void liquidaComponente()
	{
		int numMaxMod = doc.getMaxModulo(quadro);
		
		// First check the renovation data between the two row ranges, then separately check the
		// property limit on the first range; both pass every module up to numMaxMod.
		Sezione sez = new RicercaDatiRistrutturazione(d, doc, quadro, numMaxMod,
				41,
				43,
				51,
				53,
				rcControllo);

		sez.liquida();
		
		sez = new VerificaLimiteImmobili(d, doc, quadro, numMaxMod,
				41,
				43,
				rcControllo);
		
		sez.liquida();
	}
}

package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;

public class ControlloCongrQuadroK
	extends ControlloCongruenzaQuadro
	implements Costanti730
{
	/**
	 * Costruttore
	 * @param trace tracciato
	 * @param doc contenuto del documento
	 * @param soggetto soggetto della dichiarazione
	 * @param rcControllo grado di errore da segnalare in caso di mancata coerenza
	 */
	public ControlloCongrQuadroK(Trace trace, ContenutoDocumento doc, Soggetto soggetto, int rcControllo)
	{
		super(trace, doc, QuadroContabile.QUADROK, soggetto, rcControllo);
	}

	/**
	 * Verifica che la casella di presenza del quadro K nel frontespizio sia coerente
	 * con l'effettiva presenza del quadro K.
	 */
	@Override
	protected void liquidaComponente()
	{
		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		String quadroK = QuadroContabile.QUADROK.getValore(soggetto);
		int indexCasellaK = IndexAnagrafica.PRESENZAK.getValue(soggetto);
		String codiceCasella = frontespizio.getCodiceCampo(indexCasellaK);
		
		if(doc.esisteQuadro(quadroK))
		{			
			// In assistance mode the box is set from the actual K presence before it is checked,
			// so the check that follows normally finds it consistent.
			if(isAssistenza()) frontespizio.inserisciValore("1", indexCasellaK);
			
			// Verifica la presenza del campo
			
			if(!frontespizio.esisteCampo(indexCasellaK))
			{
				// Checks run in both directions: 2832 when K exists but the box is missing, 2831
				// when the box is present without K.
				DIA(rcControllo, "2832", codiceCasella, "", "");
			}
		}
		else
		{
			if(isAssistenza()) frontespizio.inserisciValore("0", indexCasellaK);
			
			if(frontespizio.esisteCampo(indexCasellaK))
			{
				DIA(rcControllo, "2831", codiceCasella, "", "");
			}			
		}
	}
}

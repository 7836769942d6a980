package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattuto;

/**
 * Controlli comuni alle sezioni del quadro E.
 */
public abstract class ControlloQuadroE extends ControlloQuadro implements Costanti730, OneriDetraibili, OneriDeducibili {

	
	/**
	 * Costruttore.
	 * 
	 * @param d			Informazioni varie
	 * @param doc		Dichiarazione da controllare
	 * @param soggetto	Soggetto
	 */
	public ControlloQuadroE(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		// The section data are built with the quadro E code of this soggetto, so subclasses read
		// only that soggetto's rows.
		super(d, doc, QuadroContabile.QUADROE, new DatiQuadroE(doc, QuadroContabile.QUADROE.getValore(soggetto)), soggetto);
	}

	
	@Override
	protected abstract void liquidaComponente();
	
	

	/**
	 * Se l'importo dell'onere e' superiore al limite abbattibile dall'imponibile inserisce una segnalazione di errore bloccante
	 * 
	 * @param campoOnere	Identificativi onere
	 * @param importoOnere	Totali importi oneri sezione
	 * @param limite		Limite oltre il quale il totale importi onere sezione e' abbattibile dagli importi maturati dagli altri soggetti
	 * @param codiceOnere	Codice onere
	 */
	protected void controllaLimiteOnere(String[] campoOnere, long[] importoOnere, long limite, int codiceOnere) {
		// Strictly greater: an amount equal to the limit passes; codiceOnere must be a valid index
		// into both arrays.
		if (importoOnere[codiceOnere] > limite) { // L'onere evidenziato e' superiore a ${4}
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",campoOnere[codiceOnere],String.valueOf(importoOnere[codiceOnere]),limite);
		}
	}
	
	
	/**
	 * Controlla la congruenza degli imponibili di ogni categoria rispetto agli oneri
	 * 	che possono essere abbattuti in sede di redistribuzione.
	 * <br>
	 * Oneri abbattileli a un solo dichiarante, se l'importo totale dei relativi
	 * 	oneri della stessa sezione supera il limite l'errore e' bloccante.
	 * <br>
	 * <br><bold>NOTA BENE：
	 * <br>Presuppone che l'imponibile lordo maturato di tutti i soggetti dichiaranti sia maggiore di zero.
	 * 
	 */
	protected void controllaCongruenzaOneriSezione(OnereNonAbbattuto[] values, String[] campoOnere, long[] importoOnere, String prospetto) {
		// Nuovo calcolo dei dati del prospetto dei soggetti
		DatiProspettoSoggetto datiProspetto = new DatiProspettoSoggetto(doc, soggetto, prospetto);
		
		// Each onere is checked on its own against its limit, derived from data rebuilt for this
		// prospetto; an empty array produces no messages.
		for (OnereNonAbbattuto onere : values) {
			int codiceOnere = onere.getCodiceOnere();
			
			controllaLimiteOnere(campoOnere, importoOnere, onere.getLimite(datiProspetto), codiceOnere);
		}
	}
	
	
	/**
	 * Inserisce un messaggio facendo una sorta di compressione del codice quadro-riga-colonna-modulo.
	 * 
	 * @param rigaColonnaMess	Riga e colonna del messaggio; il modulo viene aggiunto dal metodo
	 */
	protected void inserisciMessaggio(String rigaColonnaMess) {
		// The prefix is ND for the declarant and NC otherwise, and the module is always 1, e.g.
		// "ND" + row/column + module 1.
		inserisciCampo((isSoggettoDichiarante() ? "ND" : "NC") + rigaColonnaMess + Codice.creaModulo(1), 1.0);
	}
	
}

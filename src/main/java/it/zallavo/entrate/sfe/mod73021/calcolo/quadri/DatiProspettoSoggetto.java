/*
 * Reads the figures of one summary section for a single subject and combines them into totals. The
 * column is always the subject's type plus one, so the same row reads a different column per
 * subject. Tax rows come from RigaImposte and RigaCreditiCompensare resolved against the same
 * subject held in the field. The totals are income sums, a balance of credits against amounts to
 * withhold, the second advance, and flat-tax amounts. rideterminazione instead builds a
 * DatiQuadroD on the subject's D section.
 */
package it.zallavo.entrate.sfe.mod73021.calcolo.quadri;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaIntegrativo;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaCreditiCompensare;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaImposte;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

public class DatiProspettoSoggetto extends DatiQuadro implements Costanti730, RigaProspetto, RigaIntegrativo {

	private Soggetto soggetto;

	public DatiProspettoSoggetto(final ContenutoDocumento documento, final Soggetto soggetto, final String prospetto){
		super(documento, prospetto);
		this.soggetto = soggetto;
	}

	/**
	 * Adds up rows 1 to 5 of the subject's column through calcolaTotaleRighe.
	 */
	public long calcSommaRedditi(){
		return calcolaTotaleRighe(1, 5);
	}

	public boolean rideterminazione(){
		final String quadroD = QuadroContabile.QUADROD.getValore(soggetto);
		return new DatiQuadroD(documento, quadroD).presenzaNatanti();
	}

	/**
	 * Credits come from column 3 when compensazione is true and from column 5 otherwise, while
	 * every debit comes from column 7. The result can go negative: an IRPEF credit of 100 against
	 * a regional debit of 130, all else zero, gives -30.
	 */
	public long calcolaSaldoContabile(final boolean compensazione){
		final int colCredito = compensazione ? 3 : 5;
		final int colTrattenere = 7;
		return
		// crediti
		L(RigaImposte.IRPEF.getValue(soggetto), colCredito)
			+ L(RigaImposte.ADDREG.getValue(soggetto), colCredito)
			+ L(RigaImposte.ADDCOM.getValue(soggetto), colCredito)

		// debiti
			- L(RigaImposte.IRPEF.getValue(soggetto), colTrattenere)
			- L(RigaImposte.ADDREG.getValue(soggetto), colTrattenere)
			- L(RigaImposte.ADDCOM.getValue(soggetto), colTrattenere)
			- L(RigaImposte.PRIMOACCONTO.getValue(soggetto), colTrattenere)
			- L(RigaImposte.ACCONTOTASSSEP.getValue(soggetto), colTrattenere)
			- L(RigaImposte.ACCONTOADDCOM.getValue(soggetto), colTrattenere)
			- L(RigaImposte.IMPOSTASOST.getValue(soggetto), colTrattenere)

		// cedolare secca
			+ L(RigaImposte.CEDOLARE.getValue(soggetto), colCredito)
			- L(RigaImposte.CEDOLARE.getValue(soggetto), colTrattenere)
			- L(RigaImposte.PRIMOACCCEDOLARE.getValue(soggetto), colTrattenere);
	}

	public long calcolaSecondoAcconto(){
		return L(RigaImposte.SECONDOACCONTO.getValue(soggetto), 7)
			+ L(RigaImposte.SECONDOACCCEDOLARE.getValue(soggetto), 7);
	}

	/**
	 * Both codes join the prospetto, row 3 formatted by Util.formNum, sub-column A or B, the
	 * subject's column minus its first character, and module 1. A is taxed at 21% and B at 10%,
	 * each rounded on its own: 1000 and 500 give 210 + 50 = 260.
	 */
	public long calcolaTotaleCedolare(final String prospetto){
		final String subCol = getColonnaSoggetto().substring(1);
		final String rigaCedolare = Util.formNum(3, 6);
		final String MOD_1 = Codice.creaModulo(1);
		final String codiceCedOrdinaria = prospetto + rigaCedolare + "A" + subCol + MOD_1;
		final String codiceCedAgev = prospetto + rigaCedolare + "B" + subCol + MOD_1;
		final double imponibileOrdinario = documento.D(codiceCedOrdinaria);
		final double imponibileAgevolato = documento.D(codiceCedAgev);
		return Math.round(imponibileOrdinario * 0.21d)
			+ Math.round(imponibileAgevolato * 0.1d);
	}

	public int getRigaImposte(final RigaImposte rigaImposte){
		return rigaImposte.getValue(soggetto);
	}

	public int getRigaCrediti(final RigaCreditiCompensare rigaCrediti){
		return rigaCrediti.getValue(soggetto);
	}

	/**
	 * A subject of type 0 maps to column 1, and type 1 to column 2.
	 */
	public static int getNumColonna(final Soggetto soggetto){
		return soggetto.getTipo() + 1;
	}

	public static String getColonnaSoggetto(final Soggetto soggetto){
		return Codice.creaColonna(getNumColonna(soggetto));
	}

	public int getNumColonna(){
		return getNumColonna(soggetto);
	}

	public String getColonnaSoggetto(){
		return getColonnaSoggetto(soggetto);
	}

	/**
	 * Both ends are inclusive, and a first row above the last one returns 0.
	 */
	public long calcolaTotaleRighe(final int primaRiga, final int ultimaRiga){
		long totale = 0L;
		for(int i = primaRiga; i <= ultimaRiga; i++){
			totale += L(i, getNumColonna());
		}
		return totale;
	}

	public long getRedditoRiferimento(){
		return L(137, getNumColonna());
	}

	public long getImpostaLorda(){
		return L(16, getNumColonna());
	}

	public long getTotaleRedditiTerreni(){
		return L(1, getNumColonna())
			+ L(2, getNumColonna());
	}

}

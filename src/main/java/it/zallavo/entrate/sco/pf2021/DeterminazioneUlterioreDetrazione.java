package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Questa classe attua la liquidazione della “Ulteriore detrazione”,
 * come specificato nel modello dichiarativo 2021.
 * 
 *
 */
public class DeterminazioneUlterioreDetrazione extends Liquidatore implements RedditiLavoro {

	protected String quadro; // Lavoro Dipendente (CF)
	protected String quadroC; // Folder “C”
	protected String codiceUlterioreDetrazione;
	protected int riga_periodo_lavoro;
	protected long redditoRiferimentoAgevolazioni;
	protected long deduzioneAbitazione;
	protected long sommaRedditi;
	protected long perdite;
	protected long importoAbbattimentoLavDipDeter;
	protected long importoAbbattimentoLavDipIndeter;

	/**
	 * Costruttore
	 * 
	 * @param d                                Debug
	 * @param doc                              il documento XML
	 * @param quadro                           il codice quadro (folder CF)
	 * @param codiceUlterioreDetrazione        il codice del campo dell'ulteriore detrazione
	 * @param quadroC                          il codice folder C
	 * @param riga_periodo_lavoro              la riga del periodo di lavoro
	 * @param redditoRiferimentoAgevolazioni
	 * @param deduzioneAbitazione
	 * @param sommaRedditi
	 * @param perdite
	 * @param importoAbbattimentoLavDipDeter
	 * @param importoAbbattimentoLavDipIndeter
	 */
	public DeterminazioneUlterioreDetrazione(Trace d, ContenutoDocumento doc, String quadro, String codiceUlterioreDetrazione,
			String quadroC, int riga_periodo_lavoro, long redditoRiferimentoAgevolazioni, long deduzioneAbitazione,
			long sommaRedditi, long perdite, long importoAbbattimentoLavDipDeter, long importoAbbattimentoLavDipIndeter) {

		super(d, doc);
		this.quadro = quadro;
		this.quadroC = quadroC;
		this.riga_periodo_lavoro = riga_periodo_lavoro;
		this.redditoRiferimentoAgevolazioni = redditoRiferimentoAgevolazioni;
		this.deduzioneAbitazione = deduzioneAbitazione;
		this.sommaRedditi = sommaRedditi;
		this.perdite = perdite;
		this.importoAbbattimentoLavDipDeter = importoAbbattimentoLavDipDeter;
		this.importoAbbattimentoLavDipIndeter = importoAbbattimentoLavDipIndeter;
		this.codiceUlterioreDetrazione = codiceUlterioreDetrazione;
	}

	@Override
	protected void liquidaComponente() {

		DatiLavoroDipAssimilati lavoroDip = new DatiLavoroDipAssimilati(doc);

		// calcolaRedditiCuneo( codiceQuadroC, sommaRedditi, fsc, ded50Deter, ded50Indeter)
		long redditiCuneoFiscale = lavoroDip.calcolaRedditiCuneo(quadroC, sommaRedditi, 0L, importoAbbattimentoLavDipDeter, importoAbbattimentoLavDipIndeter);

		long limiteRedditoCuneo = lavoroDip.calcolaLimiteRedditoCuneo(quadroC, redditoRiferimentoAgevolazioni, deduzioneAbitazione);

		// The further deduction applies only between 28,000 and 40,000 of reference income, just
		// above the trattamento integrativo range.
		boolean detrazioneSpettante = (redditiCuneoFiscale > 0 && limiteRedditoCuneo > 28000 && limiteRedditoCuneo <= 40000);
		
		
		long ulterioreDetrazione = 0;
		double ulterioreDetrazioneTeorica = 0;
		
		
		if (detrazioneSpettante) {
			// From 28,000 to 35,000 the amount falls from 600 to 480. Example: 30,000 gives 480 +
			// 5000*120/7000 ≈ 565.71.
			if (limiteRedditoCuneo > 28000 && limiteRedditoCuneo <= 35000) {
				long diff = (35000 - 28000);
				ulterioreDetrazioneTeorica = 480 + (35000 - limiteRedditoCuneo) * 120.0 / diff;
			} else if (limiteRedditoCuneo > 35000 && limiteRedditoCuneo <= 40000) {
				long diff = (40000 - 35000);
				// From 35,000 to 40,000 it falls from 480 to 0. Example: 38,000 gives
				// 480*2000/5000 = 192.
				ulterioreDetrazioneTeorica = 480.0 * (40000 - limiteRedditoCuneo) / diff;
			}
			// The amount is prorated by the days in column 4 over 184 and rounded. Example: 565.71
			// over 184 days gives 566.
			ulterioreDetrazione = Math.round(ulterioreDetrazioneTeorica *
					D(Codice.crea(quadroC, riga_periodo_lavoro, 4)) / 184.0);

		} 
		// Zero is written when nothing is due, so a declared amount is always compared with a
		// computed value.
		inserisciCampo(codiceUlterioreDetrazione, ulterioreDetrazione);
		controllaMoltiplicazione(codiceUlterioreDetrazione, ulterioreDetrazione, d.getInf().CONFERMA);
		
		// The 600 cap matches the largest amount the first band can reach.
		if (L(codiceUlterioreDetrazione) > 600) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceUlterioreDetrazione, S(codiceUlterioreDetrazione), 600L);
		}

	}
}

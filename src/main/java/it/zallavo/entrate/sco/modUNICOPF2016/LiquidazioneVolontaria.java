package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Date;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks the ANVR dates of a voluntary liquidation. The start and state dates must be both filled
 * or both empty.
 */
public class LiquidazioneVolontaria extends Sezione {

	/**
	 * costruttore della sezione LiquidazioneVolontaria
	 * 
	 * @param d
	 *            trace
	 * @param doc
	 *            contenuto del documento
	 * @param quadro
	 *            codice del quadro
	 * @param casella_ANVR_liquidazione_volontaria
	 *            ID casella ANVR liquidazione volontaria
	 * @param casella_ANVR_data_stato_liquidazione
	 *            ID casella ANVR data stato liquidazione
	 * @param casella_ANVR_data_inizio
	 *            ID casella ANVR data inizio
	 * @param casella_ANVR_data_fine
	 *            ID casella ANVR data fine
	 * @param riferimento_codice_carica
	 *            nel caso vengano liquidati ANVR di cariche diverse (A1xx)
	 *            riferimento es. RX1000110000001 codice_carica = A1
	 */
	public LiquidazioneVolontaria(Trace d, ContenutoDocumento doc, String quadro, 
			String casella_ANVR_liquidazione_volontaria,
			String casella_ANVR_data_stato_liquidazione, String casella_ANVR_data_inizio, String casella_ANVR_data_fine,
			String riferimento_codice_carica) {
		// riferimento_codice_carica is accepted but never stored.
		super(d, doc, quadro);
		this.casella_ANVR_liquidazione_volontaria = casella_ANVR_liquidazione_volontaria; // 1
		this.casella_ANVR_data_stato_liquidazione = casella_ANVR_data_stato_liquidazione; // 2
		this.casella_ANVR_data_inizio = casella_ANVR_data_inizio; // 3
		this.casella_ANVR_data_fine = casella_ANVR_data_fine; // 4
	}

	/**
	 * computa la sezione LiquidazioneVolontaria
	 */
	protected void liquidaComponente() {
		String codice;
		codice = this.casella_ANVR_liquidazione_volontaria;
		// The date pair is validated first, against the AN quadro rather than the configured one.
		Sezione sez = new Date(d, doc, "AN", casella_ANVR_data_inizio, casella_ANVR_data_fine);
		sez.liquida();

		codice = this.casella_ANVR_data_inizio;
		if (L(codice) == 0 && L(casella_ANVR_data_stato_liquidazione) != 0)
			DIA(16, "4144", this.restituisciCodiceCampo("XX" + codice), "");

		codice = this.casella_ANVR_data_stato_liquidazione;
		if (L(codice) == 0 && L(casella_ANVR_data_inizio) != 0)
			DIA(16, "4145", this.restituisciCodiceCampo("XX" + codice), "");

		// codice here still holds the state-date box. In assistance mode that box must be empty.
		if (d.getInf().ASSISTENZA) {
			if (L(codice) != 0)
				DIA(16, "4085", this.restituisciCodiceCampo("XX" + codice), "");
		}
	}

	private String casella_ANVR_liquidazione_volontaria;
	private String casella_ANVR_data_stato_liquidazione;
	private String casella_ANVR_data_inizio;
	private String casella_ANVR_data_fine;
}

/*
 * Validates the statistical codes: state, legal nature and situation. The legal nature is also
 * checked against a range that depends on the foreign-country field. The chained constructors
 * default the foreign-country code to "" and the situation to required. Every failure is raised at
 * the BLOCCANTE_NO_BP level.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class CodiciStatistici extends Sezione {




	private String stato;
	private String naturaGiuridica;
	private String situazione;
	private String codicePaeseEstero;
	private boolean situazioneObbligatoria;
	
	
	@Override
	protected void liquidaComponente() {
		String codice = stato;
		// The state is checked only when a field code was given; a given but zero-valued state
		// gives "1016".
		if (codice.length() != 0) {
			if (I(codice) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
			}
		} 
		codice = naturaGiuridica;
		if (I(codice) == 0)  {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
		} else if (codicePaeseEstero.length() != 0) {
			// With no foreign country the nature must fall outside 30 to 49 ("1394"); with one it
			// must be within 30 to 44 ("1395"). For example, a nature of 35 fails the first case,
			// and 45 fails the second.
			if (L(codicePaeseEstero) == 0) {
				if (L(codice) > 29 && L(codice) < 50) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1394", restituisciCodiceCampo("XX" + codice), S(codice), "");
				}
			} else {
				if (L(codice) < 30 || L(codice) > 44) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1395", restituisciCodiceCampo("XX" + codice), S(codice), "");
				}
			}
		}
		codice = situazione;
		// Passing false in the full constructor allows a zero situation.
		if (situazioneObbligatoria && I(codice) == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
		}
	}

	public CodiciStatistici(Trace trace, ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica, String situazione) {
		this(trace, doc, quadro, stato, naturaGiuridica, situazione, "");
	}

	public CodiciStatistici(Trace trace, ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica, String situazione,
			String codicePaeseEstero) {
		this(trace, doc, quadro, stato, naturaGiuridica, situazione, codicePaeseEstero, true);
	}

	public CodiciStatistici(Trace trace, ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica, String situazione,
			String codicePaeseEstero, boolean situazioneObbligatoria) {
		super(trace, doc, quadro);
		this.stato = stato;
		this.naturaGiuridica = naturaGiuridica;
		this.situazione = situazione;
		this.codicePaeseEstero = codicePaeseEstero;
		this.situazioneObbligatoria = situazioneObbligatoria;
	}

}

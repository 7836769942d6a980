package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class ListaComponenti extends ComponenteProduzione {

	protected boolean presenzaQuote;
	protected String codiceTotaleLista;

	public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo, String modulo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, positivo, modulo);
		this.presenzaQuote = presenzaQuote;
		this.d = d;

		String colonna = "001"; // default
		if (quadro.equals("IQ")) {
			// Per il quadro IQ se ultima riga uguale a 4 la colonna dello
			// specchietto di liquidazione è "002"
			if (ultimaRiga == 4)
				colonna = "002";

			// Per il quadro IQ se ultima riga uguale a 10 la colonna dello
			// specchietto
			// di liquidazione è "004"
			if (ultimaRiga == 10)
				colonna = "004";
			codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + colonna + modulo;
		} else if (quadro.equals("IP") && ultimaRiga == 10) {
			// Per il quadro IP se ultima riga uguale a 10 la colonna dello
			// specchietto di liquidazione è "002"
			codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + "002" + modulo;
		} else {
			codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + "001" + modulo;
		}

	}

	public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo) {
		this(d, doc, quadro, primaRiga, ultimaRiga, presenzaQuote, positivo, "00000001");
	}
	/**
	 * Liquida la lista delle componenti positive o negative e totalizza
	 */
	@Override
	protected void liquidaComponente() {

		// Liquida i singoli componenti
		super.liquidaComponente();

		long totaleListaCalcolato = 0;

		if(quadro.equals("IQ")) { // IQ
			if (ultimaRiga == 4) {
				// Per il quadro IQ se ultima riga uguale a 4 si totalizzano alla
				// riga 4 le righe che vanno da primaRiga a 3
				for (int i = primaRiga; i < 4; i++) {
					// Somma il campo totale alla riga corrente
					totaleListaCalcolato+=this.L(quadro + Util.formNum(3, i) + "001" + modulo);
				}

				// Somma l'eventuale campo totale alla riga corrente (riga 4)
				totaleListaCalcolato+=this.L(quadro + Util.formNum(3, ultimaRiga) + "001" + modulo);
			} else if (ultimaRiga == 10) {
				// Per il quadro IQ se ultima riga uguale a 10 si totalizzano alla
				// riga 10 le righe che vanno da primaRiga a 9
				for (int i = primaRiga; i < 10; i++) {
					// Somma il campo totale alla riga corrente
					totaleListaCalcolato+=this.L(quadro + Util.formNum(3, i) + "001" + modulo);
				}

				// Riga 10 (altri rimborsi)
				totaleListaCalcolato+=this.L(quadro + Util.formNum(3, ultimaRiga) + "001" + modulo)
						+ this.L(quadro + Util.formNum(3, ultimaRiga) + "002" + modulo)
						+ this.L(quadro + Util.formNum(3, ultimaRiga) + "003" + modulo);

			} else {
				// Per il quadro IQ negli altri casi si totalizzano
				// alla riga indicata in ultimaRiga la somma delle righe da
				// primaRiga a ultimaRiga-1
				for (int i = primaRiga; i < ultimaRiga; i++) {
					// Somma il campo totale alla riga corrente
					totaleListaCalcolato+=this.L(quadro + Util.formNum(3, i) + "001" + modulo);
				}
			}
		} else if(quadro.equals("IP")) { // IP
			// Per tutti i quadri tranne il IQ si totalizzano a ultima riga la
			// somma delle righe da primariga a ultima riga-1 (ultima riga compresa se ci sono quote,
			// tranne la riga 10 che viene sommata sotto)
			int i = primaRiga;

			// Cicla sui campi da sommare
			for (; i < (presenzaQuote && ultimaRiga != 10 ? ultimaRiga + 1 : ultimaRiga); i++) {
				// Somma il campo totale alla riga corrente
				totaleListaCalcolato+=this.L(quadro + Util.formNum(3, i) + "001" + modulo);
			}

			// Se ultima riga quadro IP è uguale a 10 si
			// aggiungono le colonne 001 e 002 del rigo 10
			// e il totale va nella colonna 003
			if (ultimaRiga == 10) {
				totaleListaCalcolato+=this.L(quadro + "010" + "001" + modulo);
				totaleListaCalcolato+=this.L(quadro + "010" + "002" + modulo);
				codiceTotaleLista = "IP01000300000001";
			} else {
				codiceTotaleLista = "IP" + Util.formNum(3, ultimaRiga) + "001" + modulo;
			}
		}else { // IC IM IR
			// Per tutti i quadri tranne il IQ si totalizzano a ultima riga la
			// somma delle righe da primariga a ultima riga-1 (ultima riga compresa se ci sono quote)
			int i = primaRiga;

			// Cicla sui campi da sommare
			for (; i < (presenzaQuote ? ultimaRiga + 1 : ultimaRiga); i++) {
				// Somma il campo totale alla riga corrente
				totaleListaCalcolato+=this.L(quadro + Util.formNum(3, i) + "001" + modulo);
			}
		}

		// Inserisce il campo nel modello
		inserisciCampo(codiceTotaleLista, totaleListaCalcolato);

		//		 Confronta il valore del campo
		if (L(codiceTotaleLista) != totaleListaCalcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista,
					S(codiceTotaleLista), totaleListaCalcolato);
		}

	}

	/**
	 * Ritorna l'ammontare totale della lista
	 */
	@Override
	public long getValore() {
		return L(codiceTotaleLista);
	}

}

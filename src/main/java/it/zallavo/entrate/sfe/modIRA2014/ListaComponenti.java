package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sequenza di componenti i cui valori devono concorrere a formare
 * un valore totale determinato di lista
 *
 *
 */
public class ListaComponenti extends ComponenteProduzione {
	protected String codiceTotaleLista;
	protected boolean presenzaQuote;

	/**
	 * @param d
	 * @param doc
	 * @param quadro
	 * @param primaRiga
	 * @param ultimaRiga
	 * @param presenzaQuote
	 *            determinare se la presenza della quota nelle componenti
	 *            richieda a sua volta di essere esaminata nel calcolo
	 * @param modulo
	 */
	public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga, boolean presenzaQuote,
			boolean positivo, String modulo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, positivo, modulo);
		this.presenzaQuote = presenzaQuote;
		this.d = d;
		// The total sits in the last row; column 2 when quotas are present, column 1 otherwise.
		this.codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + (presenzaQuote ? "002" : "001") + modulo;
	}

	public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga, boolean presenzaQuote,
			boolean positivo) {
		this(d, doc, quadro, primaRiga, ultimaRiga, presenzaQuote, positivo, "00000001");
	}

	/**
	 * Calcola/valuta il valore sommato dalla lista verificandone la congruenza
	 * col totale indicato
	 */
	@Override
	protected
	void liquidaComponente() {
		super.liquidaComponente();
		long totaleListaCalcolato = 0;
		// Without quotas the last row holds only the total and is excluded from the sum; with
		// quotas its column 1 is summed too, because the total is in column 2.
		for (int i = primaRiga; i < (presenzaQuote ? ultimaRiga + 1 : ultimaRiga); i++)
			totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
		// The computed total is written first; the check then reports when the stored value still
		// differs from it.
		inserisciCampo(codiceTotaleLista, totaleListaCalcolato);
		if (L(codiceTotaleLista) != totaleListaCalcolato)
			DIA(
					d.getInf().BLOCCANTE_NO_BP,
					"1018", codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
	}

	@Override
	public long getValore() {
		// Reads the stored total, so it reflects liquidaComponente only after that has run.
		return L(codiceTotaleLista);
	}
}

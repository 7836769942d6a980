package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * quadro RB
 * 
 */
public class QuadroRB extends it.zallavo.entrate.sco.modUNICO2016.QuadroRB {

	/**
	 * Costruttore del quadro RB
	 * 
	 * @param d
	 *            trace
	 * @param doc
	 *            documento da liquidare.
	 * @param quadroDaLiquidare
	 *            modello di analisi e controllo
	 * @param n_rigo_tot
	 *            numero di righi del quadro RB
	 * @param n_col_imponibile_ordinario
	 *            numero di colonna dell'imponibile da liquidare
	 * @param n_col_imponibile_cedolare_21
	 *            numero di colonna dell'imponibile da cedolare secca da
	 *            liquidare con aliquota 21%
	 * @param n_col_imponibile_cedolare_10
	 *            numero di colonna dell'imponibile da cedolare secca da
	 *            liquidare con aliquota 10%
	 * @param n_col_abitazione_principale_IMU
	 *            numero della colonna dell'imponibile da abitazione principale
	 *            (base imponibile IMU)
	 * @param n_col_immobili_non_locati
	 *            numero della colonna non locazione
	 * @param n_col_abitazione_principale_NO_IMU
	 *            numero della colonna dell'abitazione principale non soggetta a IMU
	 * @param controllo_tolleranza
	 *            gestisce particolarita del controllo tolleranza
	 */
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_imponibile_cedolare_21, int n_col_imponibile_cedolare_10, int n_col_abitazione_principale_IMU, int n_col_immobili_non_locati, int n_col_abitazione_principale_NO_IMU, boolean controllo_tolleranza) {
		// The cedolare and abitazione columns are handled here. The base class receives only the
		// ordinary and non-locati columns.
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, n_col_immobili_non_locati, controllo_tolleranza);
		// Column numbers become 3-digit codes, for example 13 becomes "013".
		col_imponibile_cedolare_21 = Util.formNum(3, n_col_imponibile_cedolare_21);
		col_imponibile_cedolare_10 = Util.formNum(3, n_col_imponibile_cedolare_10);
		col_abitazione_principale_IMU = Util.formNum(3, n_col_abitazione_principale_IMU);
		col_abitazione_principale_NO_IMU = Util.formNum(3, n_col_abitazione_principale_NO_IMU);
	}

	/**
	 * elimina i risultati della precedente liquidazione
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		// Totals are zeroed before liquidation, so a stale value is not compared.
		inserisciCampo(quadro + rigo_tot + col_imponibile_cedolare_21 + "00000001", 0.0);
		inserisciCampo(quadro + rigo_tot + col_imponibile_cedolare_10 + "00000001", 0.0);
		inserisciCampo(quadro + rigo_tot + col_abitazione_principale_IMU + "00000001", 0.0);
		inserisciCampo(quadro + rigo_tot + col_abitazione_principale_NO_IMU + "00000001", 0.0);
	}

	/**
	 * genera la liquidazione del quadro RB
	 */
	protected void liquidaComponente() {
		super.liquidaComponente();

		// The four extra totals are written only when the cedolare 21 column is not "000".
		if (!col_imponibile_cedolare_21.equals("000")) {
			String codice = quadro + rigo_tot + col_imponibile_cedolare_21 + "00000001";
			double calcolato = this.imponibile_cedolare_21;

			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = quadro + rigo_tot + col_imponibile_cedolare_10 + "00000001";
			calcolato = this.imponibile_cedolare_10;

			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = quadro + rigo_tot + col_abitazione_principale_IMU + "00000001";
			calcolato = this.abitazione_principale_IMU;

			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = quadro + rigo_tot + col_abitazione_principale_NO_IMU + "00000001";
			calcolato = this.abitazione_principale_NO_IMU;

			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}

		// The cedolare secca row is built on rigo 11 after the totals.
		Riga riga = new RigaCedolareSecca(d, doc, quadro, 11);
		riga.liquida();
	}

	/**
	 * calcola imponibile
	 * 
	 * @param indriga
	 *            indice numerico di riga
	 * @param indmod
	 *            indice numerico di modulo
	 */
	protected void calcolaImponibile(int indriga, int indmod) {
		// Adds each row and module value into the running totals. The fields are never reset here,
		// so they are only valid within one liquidation pass.
		super.calcolaImponibile(indriga, indmod);
		// The field code is quadro + 3-digit row + column + 8-digit module, for example RB + "001"
		// + "013" + "00000001".
		this.imponibile_cedolare_21 += D(quadro + Util.formNum(3, indriga) + col_imponibile_cedolare_21 + Util.formNum(8, indmod));
		this.imponibile_cedolare_10 += D(quadro + Util.formNum(3, indriga) + col_imponibile_cedolare_10 + Util.formNum(8, indmod));
		this.abitazione_principale_IMU += D(quadro + Util.formNum(3, indriga) + col_abitazione_principale_IMU + Util.formNum(8, indmod));
		this.abitazione_principale_NO_IMU += D(quadro + Util.formNum(3, indriga) + col_abitazione_principale_NO_IMU + Util.formNum(8, indmod));
	}

	String col_imponibile_cedolare_21;
	String col_imponibile_cedolare_10;
	String col_abitazione_principale_IMU;
	String col_abitazione_principale_NO_IMU;

	double imponibile_cedolare_21 = 0;
	double imponibile_cedolare_10 = 0;
	double abitazione_principale_IMU = 0;
	double abitazione_principale_NO_IMU = 0;
}

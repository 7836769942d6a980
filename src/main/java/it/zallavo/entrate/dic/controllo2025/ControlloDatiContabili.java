/*
 * Base for liquidation components that work on a DatiContabili. Field codes are built from quadro,
 * row, column and module, and values are read as typed results. Writes and checks go through the
 * inherited inserisciCampo, DIA and controlla methods, which all use the same code. Overloads
 * without a module fill in a default: the string "00000001" for writes, or the number 1 for
 * calculated values.
 */
package it.zallavo.entrate.dic.controllo2025;

import it.zallavo.entrate.dic.calcolo.Calcolato;
import it.zallavo.entrate.dic.calcolo.DatiContabili;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

public abstract class ControlloDatiContabili extends Liquidatore {
	/**
	 * Set once by the constructor, and used by every code, read and existence helper below. A null
	 * here makes each of those helpers throw NullPointerException.
	 */
	protected DatiContabili datiContabili;

	protected ControlloDatiContabili(Trace trace, ContenutoDocumento doc, DatiContabili datiContabili) {
		super(trace, doc);
		this.datiContabili = datiContabili;
	}

	@Override
	protected abstract void liquidaComponente();

	protected String creaCodice(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, modulo);
	}

	protected String creaCodice(String idQuadro, int riga, int colonna, String modulo) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, modulo);
	}

	/**
	 * Fixes the module as the string "00000001" and goes through DatiContabili's String-module
	 * overload. It does not use the int overload.
	 */
	protected String creaCodiceMod1(String idQuadro, int riga, int colonna) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, "00000001");
	}

	/**
	 * Each write overload only builds the code and hands the value to the inherited two-argument
	 * inserisciCampo. Any value conversion or storage rule is applied there.
	 */
	protected void inserisciCampo(String idQuadro, int riga, int colonna, int modulo, String valore) {
		inserisciCampo(creaCodice(idQuadro, riga, colonna, modulo), valore);
	}

	protected void inserisciCampo(String idQuadro, int riga, int colonna, int modulo, double valore) {
		inserisciCampo(creaCodice(idQuadro, riga, colonna, modulo), valore);
	}

	protected void inserisciCampo(String idQuadro, int riga, int colonna, String valore) {
		inserisciCampo(creaCodiceMod1(idQuadro, riga, colonna), valore);
	}

	protected void inserisciCampo(String idQuadro, int riga, int colonna, double valore) {
		inserisciCampo(creaCodiceMod1(idQuadro, riga, colonna), valore);
	}

	/**
	 * The typed readers (S, L, D, F, I) delegate unchanged. The three-argument forms further down
	 * leave the choice of module to DatiContabili.
	 */
	protected String S(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.S(idQuadro, riga, colonna, modulo);
	}

	protected long L(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.L(idQuadro, riga, colonna, modulo);
	}

	protected double D(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.D(idQuadro, riga, colonna, modulo);
	}

	protected float F(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.F(idQuadro, riga, colonna, modulo);
	}

	protected int I(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.I(idQuadro, riga, colonna, modulo);
	}

	protected String S(String idQuadro, int riga, int colonna) {
		return datiContabili.S(idQuadro, riga, colonna);
	}

	protected long L(String idQuadro, int riga, int colonna) {
		return datiContabili.L(idQuadro, riga, colonna);
	}

	protected double D(String idQuadro, int riga, int colonna) {
		return datiContabili.D(idQuadro, riga, colonna);
	}

	protected float F(String idQuadro, int riga, int colonna) {
		return datiContabili.F(idQuadro, riga, colonna);
	}

	protected int I(String idQuadro, int riga, int colonna) {
		return datiContabili.I(idQuadro, riga, colonna);
	}

	protected boolean esisteCampo(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.esisteCampo(idQuadro, riga, colonna, modulo);
	}

	protected boolean esisteCampo(String idQuadro, int riga, int colonna) {
		return datiContabili.esisteCampo(idQuadro, riga, colonna);
	}

	protected boolean esisteQuadroRigaModulo(String idQuadro, int riga, int modulo) {
		return datiContabili.esisteQuadroRigaModulo(idQuadro, riga, modulo);
	}

	/**
	 * Looks the code up in the inherited doc rather than in datiContabili. When the field is
	 * missing, it reports rcErrore with message "1016" and the code, then returns false so the
	 * caller can skip dependent work.
	 */
	protected boolean controlloPresenzaCampo(String codiceCampo, int rcErrore) {
		if (!doc.esisteCampo(codiceCampo)) {
			DIA(rcErrore, "1016", codiceCampo, "", "");
			return false;
		}
		return true;
	}

	/**
	 * The amount is written first under the code, and then that same code and amount go to
	 * controllaUguaglianza together with rc.
	 */
	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, int modulo, long importo, int rc) {
		String codice = creaCodice(quadro, riga, colonna, modulo);
		inserisciCampo(codice, importo);
		controllaUguaglianza(codice, importo, rc);
	}

	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, long importo, int rc) {
		// Module defaults to the number 1.
		inserisciControllaCalcolato(quadro, riga, colonna, 1, importo, rc);
	}

	/**
	 * getValore is read once into a local, so the stored value and the checked value are the same.
	 * The Calcolato's own tolerance is passed on to controllaMoltiplicazione.
	 */
	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, int modulo, Calcolato calcolato, int rc) {
		String codice = creaCodice(quadro, riga, colonna, modulo);
		long valore = calcolato.getValore();
		inserisciCampo(codice, valore);
		controllaMoltiplicazione(codice, valore, rc, calcolato.getTolleranza());
	}

	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, Calcolato calcolato, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, 1, calcolato, rc);
	}

}

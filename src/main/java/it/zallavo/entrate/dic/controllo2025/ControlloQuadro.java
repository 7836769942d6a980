/*
 * Narrows ControlloDatiContabili to a single quadro, so subclasses address fields by row, column
 * and, optionally, module. Code building and typed reads go to the DatiQuadro held in
 * datiContabili. Writes, existence checks and calculated values pass the quadro field on to the
 * parent's general helpers. getMaxModulo asks datiContabili about this quadro.
 */
package it.zallavo.entrate.dic.controllo2025;

import it.zallavo.entrate.dic.calcolo.Calcolato;
import it.zallavo.entrate.dic.calcolo.DatiQuadro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class ControlloQuadro extends ControlloDatiContabili {
	/**
	 * The quadro id added to each write, existence check and calculated-value call made by this
	 * class.
	 */
	protected String quadro;

	protected ControlloQuadro(Trace trace, ContenutoDocumento doc, String quadro) {
		super(trace, doc, new DatiQuadro(doc, quadro));
		this.quadro = quadro;
	}

	/**
	 * Nothing here checks that the supplied DatiQuadro was built for the same quadro. Reads and
	 * quadro codes use datiQuadro, while writes and esisteCampo use the quadro field.
	 */
	protected ControlloQuadro(Trace trace, ContenutoDocumento doc, String quadro, DatiQuadro datiQuadro) {
		super(trace, doc, datiQuadro);
		this.quadro = quadro;
	}

	@Override
	protected abstract void liquidaComponente();

	/**
	 * The cast holds because both constructors store a DatiQuadro. Assigning another DatiContabili
	 * to the protected field would make every cast here throw ClassCastException.
	 */
	protected String creaCodiceQuadro(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).creaCodice(riga, colonna, modulo);
	}

	protected String creaCodiceQuadro(int riga, int colonna, String modulo) {
		return ((DatiQuadro) datiContabili).creaCodice(riga, colonna, modulo);
	}

	/**
	 * Like the parent's creaCodiceMod1, this fixes the module as the string "00000001", but it
	 * builds the code with DatiQuadro's own overload.
	 */
	protected String creaCodiceQuadroMod1(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).creaCodice(riga, colonna, "00000001");
	}

	/**
	 * Reads use DatiQuadro's overloads, which take no quadro id.
	 */
	protected String S(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).S(riga, colonna, modulo);
	}

	protected long L(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).L(riga, colonna, modulo);
	}

	protected double D(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).D(riga, colonna, modulo);
	}

	protected float F(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).F(riga, colonna, modulo);
	}

	protected int I(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).I(riga, colonna, modulo);
	}

	protected String S(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).S(riga, colonna);
	}

	protected long L(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).L(riga, colonna);
	}

	protected double D(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).D(riga, colonna);
	}

	protected float F(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).F(riga, colonna);
	}

	protected int I(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).I(riga, colonna);
	}

	/**
	 * Writes go through the parent, which builds the code with the quadro field, so they do not
	 * use DatiQuadro's own codes.
	 */
	protected void inserisciCampo(int riga, int colonna, int modulo, String valore) {
		inserisciCampo(quadro, riga, colonna, modulo, valore);
	}

	protected void inserisciCampo(int riga, int colonna, int modulo, double valore) {
		inserisciCampo(quadro, riga, colonna, modulo, valore);
	}

	protected void inserisciCampo(int riga, int colonna, String valore) {
		inserisciCampo(quadro, riga, colonna, valore);
	}

	protected void inserisciCampo(int riga, int colonna, double valore) {
		inserisciCampo(quadro, riga, colonna, valore);
	}

	/**
	 * Uses the parent's general overload with the quadro field, not a DatiQuadro-specific one.
	 */
	protected boolean esisteCampo(int riga, int colonna, int modulo) {
		return datiContabili.esisteCampo(quadro, riga, colonna, modulo);
	}

	protected boolean esisteCampo(int riga, int colonna) {
		return datiContabili.esisteCampo(quadro, riga, colonna);
	}

	protected boolean esisteQuadroRigaModulo(int riga, int modulo) {
		return esisteQuadroRigaModulo(quadro, riga, modulo);
	}

	/**
	 * The code comes from DatiQuadro, and presence is then checked against the document, with
	 * rcErrore reported when the field is absent.
	 */
	protected boolean controlloPresenzaCampo(int riga, int colonna, int modulo, int rcErrore) {
		return controlloPresenzaCampo(creaCodiceQuadro(riga, colonna, modulo), rcErrore);
	}

	public void inserisciControllaCalcolato(int riga, int colonna, int modulo, long importo, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, modulo, importo, rc);
	}

	/**
	 * Without a module, the parent uses the number 1.
	 */
	public void inserisciControllaCalcolato(int riga, int colonna, long importo, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, importo, rc);
	}

	protected void inserisciControllaCalcolato(int riga, int colonna, int modulo, Calcolato calcolato, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, modulo, calcolato, rc);
	}

	protected void inserisciControllaCalcolato(int riga, int colonna, Calcolato calcolato, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, calcolato, rc);
	}

	/**
	 * The answer comes from datiContabili for this quadro.
	 */
	protected int getMaxModulo() {
		return datiContabili.getMaxModulo(quadro);
	}

}

/*
 * Entry model for IVP18 that extends ModelloIVP17. liquida runs the full check and returns a code.
 * liquidaAssistenza runs a single quadro in assistance mode. Both build a ContenutoDocumento from
 * recordB and dich and drive a LiquidatoreIVP18. It also stores intermediary data and resets the
 * intermediary fields of record B.
 */
package it.zallavo.entrate.sfe.modIVP;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2018.Inf;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.IOException;


public class ModelloIVP18 extends ModelloIVP17 implements Assistenza {


	public boolean banchePoste = false;

	protected boolean verificaAssistenza = false;

	protected final static int CODGRAV = 16;
	protected static int CODWARNING = 4;

	protected boolean assistenza = false;

	protected boolean soloRc = false;

	protected boolean controlli = false;

	protected String IntCodiceFiscaleDichiarante = null;


	protected String IntCodiceCarica = null;
	
	public String ambiente = "controlli";




	public String getVersione() {
		return "2.0.1";
	}

	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}

	/**
	 * The current system is read before a new Inf is installed and currentSystem is forced to 1: 0
	 * or 3 means assistance, and 6 means return code only.
	 */
	public int liquida() {
		// sistemi 0 e 3: assistenza; 6: solo codice di ritorno
		assistenza = d.getInf().currentSystem == 0 || d.getInf().currentSystem == 3;

		soloRc = d.getInf().currentSystem == 6;

		getDiagnostici().setInf(new Inf());
		d.getInf().ASSISTENZA = false;

		d.getInf().currentSystem = 1;

		codFiscDichiarante = BS(2).trim();

		CODWARNING = 16;
		codGravConferma = CODGRAV;
		codGravDatiIncoerenti = CODGRAV;

		// An empty declaration returns 0 with no diagnostic.
		if (dich.size() == 0)
			return 0;

		int numMaxModDic = dich.maxModuli();
		// For example, 6 modules raise blocking diagnostic 1034, and its result is returned
		// without liquidating.
		if (numMaxModDic > 5)
			return d.DIA(0, CODGRAV, BS(2), "1034", "XXC", numMaxModDic, "");

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		codFiscFornitore = codFiscDichiarante;

		LiquidatoreIVP18 newmodello;

		// Both branches build the same liquidator; only assistance or return-code-only runs also
		// set Util.CF_FORNITORE.
		if (!soloRc && !assistenza)
			newmodello = new LiquidatoreIVP18(this, d, doc, 1, codFiscDichiarante);
		else {
			Util.CF_FORNITORE = codFiscFornitore;
			newmodello = new LiquidatoreIVP18(this, d, doc, 1, codFiscDichiarante);
		}

		newmodello.liquida();

		// Returns the code that d accumulated during liquidation.
		return d.restituisciRC();
	}

	public void liquidaAssistenza(String quadro, String modulo) {
		getDiagnostici().setInf(new Inf());

		// Forces assistance mode on the new Inf so the liquidator handles only the given quadro.
		d.getInf().currentSystem = 0;
		d.getInf().ASSISTENZA = true;

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		LiquidatoreIVP18 newmodello = new LiquidatoreIVP18(this, d, doc, quadro);
		newmodello.liquida();
	}

	/**
	 * Copies the intermediary code from index 1 into field 29 and clears fields 30 to 32. Field 43
	 * becomes "1" when that code is non-empty, else "0".
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		recB.impostaValore(datiIntermediario[1], 29);

		recB.impostaValore("0", 30);
		recB.impostaValore("", 31);
		recB.impostaValore("0", 32);

		recB.impostaValore("0", 43);
		if (datiIntermediario[1].equals(""))
			recB.impostaValore("0", 43);
		else
			recB.impostaValore("1", 43);
	}

	public int liquidaTTprepara() throws IOException {
		int rc = 0;

		return rc;
	}

	public void setIntCodiceFiscaleDichiarante(String IntCodiceFiscaleDichiarante) {
		this.IntCodiceFiscaleDichiarante = IntCodiceFiscaleDichiarante;
	}

	public void setIntCodiceCarica(String IntCodiceCarica) {
		this.IntCodiceCarica = IntCodiceCarica;
	}

	/**
	 * Both getters return an empty string rather than null when nothing has been set.
	 */
	public String getIntCodiceFiscaleDichiarante() {
		return (IntCodiceFiscaleDichiarante != null) ? IntCodiceFiscaleDichiarante : "";
	}

	public String getIntCodiceCarica() {
		return (IntCodiceCarica != null) ? IntCodiceCarica : "";
	}

	public String getAmbiente() {
		return ambiente;
	}

	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}

}

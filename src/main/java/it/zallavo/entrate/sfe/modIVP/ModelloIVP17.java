/*
 * Entry-point model that runs an IVP liquidation either as a full check (liquida) or in assistance
 * mode (liquidaAssistenza). Each path installs a fresh Inf on the diagnostics. It then wraps
 * recordB and dich in a ContenutoDocumento and hands it to a LiquidatoreIVP. The model passes
 * itself along, so sections such as DatiGenerali can read the intermediary data set through the
 * setters here. liquida returns the trace's return code, while liquidaAssistenza returns nothing.
 * resetSezioneIntermediario rewrites the intermediary fields of record B.
 */
package it.zallavo.entrate.sfe.modIVP;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2017.Inf;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.IOException;

/**
 * Classe modello di calcolo.
 */
public class ModelloIVP17 extends ModelloLiquidazione implements Assistenza {

	public boolean banchePoste = false;
	protected boolean verificaAssistenza = false;

	protected final static int CODGRAV 		= 16;
	protected static int CODWARNING 		= 4;

	protected boolean assistenza = false;
	protected boolean soloRc = false;
	protected boolean controlli = false;
	/**
	 * Set through the setters. The getters turn null into "", so callers can call length() without
	 * a null test.
	 */
	protected String IntCodiceFiscaleDichiarante = null;
	protected String IntCodiceCarica = null;

	@Override
	public String getVersione() {
		return "1.0.0";
	}

	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}

	@Override
	public int liquida() {
		// A new Inf per run, so flags from a previous run do not carry over.
		super.getDiagnostici().setInf( new Inf() );
		// 0/3 = assistenza, 6 = solo RC, 1 = controlli
		assistenza = d.getInf().currentSystem==0 || d.getInf().currentSystem == 3;
		soloRc = d.getInf().currentSystem==6;
		d.getInf().ASSISTENZA 		= false;
		d.getInf().currentSystem 	= 1;

		codFiscDichiarante = BS(2).trim();

		// Warning, conferma and incoerenti severities are all raised to 16 for this run.
		CODWARNING = 16;
		this.codGravConferma 		= 16;
		this.codGravDatiIncoerenti  = 16;

		// With no declaration modules, nothing is liquidated and 0 is returned.
		if(dich.size() == 0)
		{
			return 0;
		}

		// More than five modules yields a single diagnostic carrying the count, and its result is
		// returned. For example, 6 modules stops here, while 5 proceeds to liquidation.
		int numMaxModDic =  dich.maxModuli();
		if(numMaxModDic>5)
		{
			return this.d.DIA(0, this.codGravDatiIncoerenti,BS(2),"1034","XXC", numMaxModDic, "");
		}
		else
		{
			final ContenutoDocumento doc = new ContenutoDocumento(this.recordB,this.dich);

			// The supplier code is taken from the declarant's code read from record B.
			this.codFiscFornitore = this.codFiscDichiarante;

			LiquidatoreIVP newmodello;

			// Only in soloRc or assistenza mode is the supplier code also published to
			// Util.CF_FORNITORE.
			if(soloRc || assistenza) {
				Util.CF_FORNITORE=this.codFiscFornitore;
				newmodello = new LiquidatoreIVP(this,this.d, doc, 1,this.codFiscDichiarante);
			}
			else
				newmodello = new LiquidatoreIVP(this,this.d, doc,1,this.codFiscDichiarante);

			newmodello.liquida();
		}
		return d.restituisciRC();
	}

	@Override
	public void liquidaAssistenza(String quadro,final String modulo) {
		super.getDiagnostici().setInf( new Inf() );
		// Marks the trace as assistance, so DatiGenerali skips the intestazione check and
		// codConferma returns 16.
		d.getInf().currentSystem 	= 0;
		d.getInf().ASSISTENZA 		= true;

		final ContenutoDocumento doc = new ContenutoDocumento(this.recordB,this.dich);

		// The quadro is passed through, so "TT" makes the QuadroVP aggiungibile.
		final LiquidatoreIVP newmodello = new LiquidatoreIVP(this,this.d, doc,quadro);

		newmodello.liquida();

	}

	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		// datiIntermediario needs at least two elements. Its second element goes to field 29, and
		// fields 30–32 are reset. Field 43 ends as "1" when that value is non-empty and "0"
		// otherwise.
		recB.impostaValore(datiIntermediario[1],  29);
		recB.impostaValore("0",  30);
		recB.impostaValore("",  31);
		recB.impostaValore("0",  32);
		recB.impostaValore("0",  43);
		if(datiIntermediario[1].equals(""))
				recB.impostaValore("0",  43);
		else
				recB.impostaValore("1",  43);

	}

	public int liquidaTTprepara() throws IOException {
		return 0;
	}

	public void setIntCodiceFiscaleDichiarante(String IntCodiceFiscaleDichiarante) {
		this.IntCodiceFiscaleDichiarante = IntCodiceFiscaleDichiarante;
	}

	public void setIntCodiceCarica(String IntCodiceCarica) {
		this.IntCodiceCarica = IntCodiceCarica;
	}

	public String getIntCodiceFiscaleDichiarante() {
		// Returns "" instead of null, so an unset value counts as empty in the length checks.
		return IntCodiceFiscaleDichiarante!=null?IntCodiceFiscaleDichiarante:"";
	}

	public String getIntCodiceCarica() {
		return IntCodiceCarica!=null?IntCodiceCarica:"";
	}
}

/*
 * Builds the component tree that liquidates an IVP declaration: a Frontespizio wrapping a
 * FrontespizioIVP, followed by a QuadroVP. Both public constructors delegate to the private one.
 * The assistance constructor fixes the supplier type and code, and the other leaves the quadro to
 * liquidate empty. impostaCostanti runs before any component is created, so the trace is reset and
 * its severity fields are set first. The class does no liquidation of its own; the work happens in
 * the components added here.
 */
package it.zallavo.entrate.sfe.modIVP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIVP.liquidatori.FrontespizioIVP;
import it.zallavo.entrate.sfe.modIVP.liquidatori.QuadroVP;

/**
 * Classe liquidatrice dell'IVP di calcolo.
 */
public class LiquidatoreIVP extends Liquidatore
{
	/**
	 * Read from field 2 of record B in impostaCostanti; it stays null until the constructor has
	 * run.
	 */
	protected String codFiscDichiarante = null;
	protected final static int CODGRAV 		= 16;
	protected static int CODWARNING 		= 4;

	/**
	 * Derived from currentSystem in impostaCostanti; both stay false for any value other than 0 or
	 * 1.
	 */
	protected boolean assistenza = false;
	protected boolean controlli = false;

	/**
	 * Costruttore
	 *
	 */
	public LiquidatoreIVP(ModelloIVP17 modello,Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// Assistance entry: supplier type 1 and a fixed supplier code, with the quadro chosen by
		// the caller.
		this(modello, d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
	}

	public LiquidatoreIVP(ModelloIVP17 modello,Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore)
	{
		// The quadro is "", which never equals "TT", so the QuadroVP built here is never marked
		// aggiungibile.
		this(modello, d, doc, "", tipo_fornitore, cf_fornitore);
	}

	private LiquidatoreIVP(final ModelloIVP17 modello, final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final int tipo_fornitore, final String cf_fornitore)
	{
		super(d,doc);
		this.impostaCostanti(quadroDaLiquidare);
		final Frontespizio frontespizio = new Frontespizio(d, doc, "");
		this.aggiungi(frontespizio);
		frontespizio.aggiungi(new FrontespizioIVP(modello, d, doc, quadroDaLiquidare, tipo_fornitore,cf_fornitore));
		final QuadroVP vp = new QuadroVP(modello,d, doc, quadroDaLiquidare);
		// Only the quadro "TT" marks QuadroVP as aggiungibile; quadroDaLiquidare must not be null,
		// since equals is called on it.
		if(quadroDaLiquidare.equals("TT")) {
			vp.isAggiungibile = true;
		}
		this.aggiungi(vp);
	}

	public void impostaCostanti(String quadroDaLiquidare)
	{
		// Recupero il valore della qualificazione del sistema (0 = assistenza, 1 = controlli)
		assistenza = d.getInf().currentSystem==0;
		controlli  = d.getInf().currentSystem==1;

		// Clears the return code so diagnostics from an earlier run are not counted.
		d.azzeraRC();

		// Estraggo il codice fiscale del dichiarante
		codFiscDichiarante = doc.recB.prendiValore(2);

		// The only difference between the branches is CONFERMA: 14 under controlli and 16
		// otherwise.
		if(controlli)
		{
			d.getInf().BLOCCANTE_NO_BP 		= 16;
			d.getInf().CONFERMA 			= 14;
			d.getInf().WARNING_CONTROLLI = 4;
		}
		else
		{
			d.getInf().BLOCCANTE_NO_BP 		= 16;
			d.getInf().CONFERMA 			= 16;
			d.getInf().WARNING_CONTROLLI = 4;
		}
	}

	/**
	 * Metodo OVERRIDE: nessuna liquidazione propria, solo quella dei componenti aggiunti.
	 */
	@Override
	protected void liquidaComponente()
	{
	}
}

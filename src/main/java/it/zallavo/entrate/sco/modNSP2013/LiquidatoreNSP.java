/*
 * Builds the full tree of checks for the form. First it sets the severity constants from the
 * section requested. Then it adds the general front page, with the form's own front page nested
 * under it. Next it adds the FA, SA, BL, TU, FE, FR, NE, NR, DF, FN and SE sections in that order.
 * How section TA is handled depends on BaseTelem.currentSystem.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class LiquidatoreNSP extends Liquidatore
{
    /**
     * Uses a supplier type of 1 and a fixed supplier code, and liquidates the named section.
     */
    public LiquidatoreNSP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
	this(d,doc,quadroDaLiquidare,1,"XXXXXXXXXXX");
    }
    
    /**
     * Passes an empty section name, which selects the constants for a full document in
     * impostaCostanti.
     */
    public LiquidatoreNSP(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore)
    {
	this(d,doc,"",tipo_fornitore,cf_fornitore);
    }
	
    private LiquidatoreNSP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore)
    {
	super(d, doc);

	// This runs before any section is built, so the return code is reset and the severities are
	// set before any check uses them.
	impostaCostanti(quadroDaLiquidare);

	Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
	aggiungi(frontespizio);

	// Dichiarante
	Sezione anagraficaNSP = new FrontespizioNSP(d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore);
	// The form's front page is attached under the general front page, not directly to this object.
	frontespizio.aggiungi(anagraficaNSP);

	// quadro FA
	QuadroFA quadroFA = new QuadroFA (d, doc, quadroDaLiquidare);
	aggiungi(quadroFA);

	// quadro SA
	QuadroSA quadroSA = new QuadroSA (d, doc, quadroDaLiquidare);
	aggiungi(quadroSA);

	// quadro BL
	QuadroBL quadroBL = new QuadroBL (d, doc, quadroDaLiquidare);
	aggiungi(quadroBL);

	// quadro TU
	QuadroTU quadroTU = new QuadroTU (d, doc, quadroDaLiquidare);
	aggiungi(quadroTU);

	// quadro FE
	QuadroFE quadroFE = new QuadroFE (d, doc, quadroDaLiquidare);
	aggiungi(quadroFE);

	// quadro FR
	QuadroFR quadroFR = new QuadroFR (d, doc, quadroDaLiquidare);
	aggiungi(quadroFR);

	// quadro NE
	QuadroNE quadroNE = new QuadroNE (d, doc, quadroDaLiquidare);
	aggiungi(quadroNE);

	// quadro NR
	QuadroNR quadroNR = new QuadroNR (d, doc, quadroDaLiquidare);
	aggiungi(quadroNR);

	// quadro DF
	QuadroDF quadroDF = new QuadroDF (d, doc, quadroDaLiquidare);
	aggiungi(quadroDF);

	// quadro FN
	QuadroFN quadroFN = new QuadroFN (d, doc, quadroDaLiquidare);
	aggiungi(quadroFN);
	
	// quadro SE
	QuadroSE quadroSE = new QuadroSE (d, doc, quadroDaLiquidare);
	aggiungi(quadroSE);
	
	// quadro TA
	if (BaseTelem.currentSystem == 0 ||
		BaseTelem.currentSystem == 6) {
	    QuadroTA qr = new QuadroTA (d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore);
	    aggiungi(qr);
	}
	
	if (BaseTelem.currentSystem == 1) {
	    QuadroTA qr = new QuadroTA (d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore);
	    qr.liquidaComponente();
	}
    }

    private void impostaCostanti(String quadroDaLiquidare)
    {
	d.azzeraRC();

	// With no section named, assistance is off, warnings use severity 4 and confirmations use 14.
	// With a section named, every severity is 16. BLOCCANTE_NO_BP is 16 in both cases.
	if (quadroDaLiquidare.equals(""))
	    {
		d.getInf().ASSISTENZA = false;
		d.getInf().WARNING_CONTROLLI = 4;
		d.getInf().CONFERMA = 14;
		d.getInf().BLOCCANTE_NO_BP = 16;
	    }
	else
	    {
		d.getInf().ASSISTENZA = true;
		d.getInf().WARNING_CONTROLLI = 16;
		d.getInf().CONFERMA = 16;
		d.getInf().BLOCCANTE_NO_BP = 16;
	    }
    }

    /**
     * There are no checks of its own here, because the work is done by the sections added in the
     * constructor.
     */
    protected void liquidaComponente()
    {
    }
}

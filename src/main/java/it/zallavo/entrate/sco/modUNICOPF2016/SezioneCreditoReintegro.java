/*
 * Sums L of CR012 columns 005 and 004 minus column 006 over every CR module, subtracts the amount
 * passed in for the other quadro and floors the result at zero. For quadro LM the result is capped
 * at tetto, and outside ASSISTENZA a D(codice) above tetto triggers DIA with BLOCCANTE_NO_BP; for
 * any other quadro the result is written to codice. A stored L(codice) above the result then
 * triggers DIA with the caller's rc.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoReintegro extends Sezione {

    private String creditoReintegro;
    private long creditoReintegro_altro_quadro;
    private long tetto;
    private int rc;
    
    public SezioneCreditoReintegro(Trace d, ContenutoDocumento doc, String quadro, String creditoReintegro,
	    long creditoReintegro_altro_quadro, int rc) {
	// Passes tetto 0, so for quadro LM the computed value is always capped to 0.
	this(d, doc, quadro, creditoReintegro, creditoReintegro_altro_quadro, 0, rc);
    }
    
    public SezioneCreditoReintegro(Trace d, ContenutoDocumento doc, String quadro, String creditoReintegro,
	    long creditoReintegro_altro_quadro, long tetto, int rc) {
	super(d, doc, quadro);
	this.creditoReintegro = creditoReintegro;
	this.creditoReintegro_altro_quadro = creditoReintegro_altro_quadro;
	this.tetto = tetto;
	this.rc = rc;
    }

    @Override
    protected void liquidaComponente() {
	long creditoReintegroPensione = 0;
	int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
	for (int indmod = 1; indmod <= numMaxMod; indmod++) {
	    String mioModello = Util.formNum(8, indmod);
	    creditoReintegroPensione = creditoReintegroPensione
		    + L("CR012005" + mioModello)
		    + L("CR012004" + mioModello)
		    - L("CR012006" + mioModello);
	}
	
	String codice = creditoReintegro;
	// Example: a module sum of 500 and 700 from the other quadro give -200, which becomes 0.
	long calcolato = creditoReintegroPensione - creditoReintegro_altro_quadro;
	if (calcolato < 0) {
	    calcolato = 0;
	}
	if (quadro.equals("LM")) {
	    if (!d.getInf().ASSISTENZA && D(codice) > tetto) {
		// substring(0, 8) needs codice to have at least eight characters, or it throws.
		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato);
	    }
	    if (calcolato > tetto) {
		calcolato = tetto;
	    }
	}
	
	// For LM nothing is written, so the check below compares against whatever codice already
	// holds.
	if (!quadro.equals("LM")) {
	    inserisciCampo(codice, calcolato);
	}
	
	if (L(codice) > calcolato) {
	    DIA(rc, "1027", codice.substring(0, 8), S(codice), calcolato);
	}
    }
}

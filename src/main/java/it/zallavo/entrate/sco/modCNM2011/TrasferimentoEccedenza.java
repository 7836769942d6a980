/*
 * Checks a surplus-carryover row in three steps. The available amount is the total plus the
 * previous surplus. The used amount is compared with a value taken from fixed CN rows less the
 * surplus already used. The remaining credit is the available amount minus the used amount. The
 * constructor fixes every field code, with a different column layout for quadro NX.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;


public class TrasferimentoEccedenza extends Riga {

	private String totale;
	private String eccedenzaPrecedente;
	private String totaleDisponibile;
	private String utilizziIres;
	private String eccedenzaCredito;
	private String eccedenzeUtilizzate;
	
	/**
	 * Severity of the used-amount check, supplied by the caller instead of being fixed as
	 * blocking.
	 */
	private int rc;
	
	
	
	
	protected void liquidaComponente() {
				
		long calcolato=0;
		
		
		calcolato = L(totale) + L(eccedenzaPrecedente);
        
		inserisciCampo(totaleDisponibile, calcolato);
		controllaUguaglianza(totaleDisponibile, calcolato,
				Costanti.BLOCCANTE_NO_BP);
		
		
		
		
		

		

		
		
		// Expected use is column 001 of CN017 minus eccedenzeUtilizzate plus column 001 of CN018,
		// all in module 00000001.
		calcolato = L("CN01700100000001") - L(eccedenzeUtilizzate) + L("CN01800100000001");
		
		// Floors at zero, for example 100 - 300 + 50 = -150 becomes 0.
		if (calcolato < 0) calcolato = 0;
		
		controllaUguaglianza(utilizziIres, calcolato, rc);
		
		
		// This only asks for confirmation with diagnostic 5723, so the credit below can come out
		// negative.
		if (L(utilizziIres) > L(totaleDisponibile))
		 DIA(Costanti.CONFERMA,"5723",utilizziIres,S(utilizziIres),L(totaleDisponibile));
		
		
		
		
		calcolato = L(totaleDisponibile) - L(utilizziIres);

		inserisciCampo(eccedenzaCredito, calcolato);
		controllaUguaglianza(eccedenzaCredito, calcolato,
				Costanti.BLOCCANTE_NO_BP);
		
		
	}

	public TrasferimentoEccedenza(ContenutoDocumento doc, String quadro,
			int riga, int rc) {
		super(doc, quadro, riga);

		this.rc = rc;
		
		// For NX the total comes from the previous row, columns 001-004 of this row hold the rest,
		// and used surpluses sit seven rows down. Otherwise columns 001-005 of this row are used,
		// with used surpluses one row down.
		if ( quadro.equals("NX") ) {
			totale = quadro + Util.formNum(3, riga-1) + "001" + "00000001";
			eccedenzaPrecedente = quadro + Util.formNum(3, riga) + "001" + "00000001";
			totaleDisponibile = quadro + Util.formNum(3, riga) + "002" + "00000001";
			utilizziIres = quadro + Util.formNum(3, riga) + "003" + "00000001";
			eccedenzaCredito = quadro + Util.formNum(3, riga) + "004" + "00000001";
			eccedenzeUtilizzate = quadro + Util.formNum(3, riga+7) + "001"
					+ "00000001";
		} else {
			totale = quadro + Util.formNum(3, riga) + "001" + "00000001";
			eccedenzaPrecedente = quadro + Util.formNum(3, riga) + "002" + "00000001";
			totaleDisponibile = quadro + Util.formNum(3, riga) + "003" + "00000001";
			utilizziIres = quadro + Util.formNum(3, riga) + "004" + "00000001";
			eccedenzaCredito = quadro + Util.formNum(3, riga) + "005" + "00000001";
			eccedenzeUtilizzate = quadro + Util.formNum(3, riga+1) + "001"
					+ "00000001";
		}
	}
}

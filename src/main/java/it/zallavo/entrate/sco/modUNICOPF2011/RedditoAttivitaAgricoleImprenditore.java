/*
 * Computes the RD agricultural income row. It presets fields RD016 and RD018 to zero and lets a
 * QuotaFamiliari section handle the RD015 share against the RD014 amount. It then writes RD016 as
 * RD014 minus RD015 and checks it with controllaUguaglianza.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RedditoAttivitaAgricoleImprenditore extends Sezione {
	public RedditoAttivitaAgricoleImprenditore(ContenutoDocumento doc ) {
    	super(doc, "RD");
    }
    
    protected void preliquidaComponente()	{
    	inserisciCampo("RD01600100000001", 0.0);
    	inserisciCampo("RD01800100000001", 0.0);
	}
	
   
    protected void liquidaComponente() {
    	double comodo = 0;
    	
    	// Reddito imprenditore agricolo.
    	Sezione sez = new QuotaFamiliari(doc, quadro, L("RD01400100000001"), "RD01500100000001" );
    	
    	sez.liquida( );
    	
    	String codice = "RD01600100000001";
    	// Example: RD014 of 1000 and RD015 of 300 give 700 in RD016; the QuotaFamiliari section
    	// has already run on these fields.
    	comodo = L("RD01400100000001") - L("RD01500100000001");
    	inserisciCampo(codice, comodo);
    	controllaUguaglianza( codice, comodo, Costanti.CONFERMA );
    }
	
}

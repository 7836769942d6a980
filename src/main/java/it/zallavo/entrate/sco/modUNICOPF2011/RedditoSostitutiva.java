/*
 * Computes a substitute tax field from an income field and a code field, each given as a prefix
 * completed with the suffix 00000001. The tax is the rounded 10% of the income when the code is 1,
 * and zero otherwise. It is written to the tax field and compared with a tolerance of 1. A filled
 * reddito_ricercatori field together with a nonzero code raises confirmation 4054.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RedditoSostitutiva extends Sezione{
	private String reddito = "";
	private String codice_sostitutiva = "";
	private String imposta_sostitutiva = "";
	private String reddito_ricercatori = "";
    
    public RedditoSostitutiva( ContenutoDocumento doc, String quadro, 
                              String reddito, String codice_sostitutiva,
                              String imposta_sostitutiva){
		// The three-field form passes an empty prefix, so reddito_ricercatori becomes the bare
		// suffix.
		this( doc, quadro, reddito, codice_sostitutiva, imposta_sostitutiva, "" );
	}
    
	public RedditoSostitutiva( ContenutoDocumento doc, String quadro, 
                              String reddito, String codice_sostitutiva,
                              String imposta_sostitutiva, String reddito_ricercatori){
    	super(doc, quadro);
    	this.reddito = reddito + "00000001";
    	this.codice_sostitutiva = codice_sostitutiva + "00000001";
    	this.imposta_sostitutiva = imposta_sostitutiva + "00000001";
    	this.reddito_ricercatori = reddito_ricercatori + "00000001";
	}
    
    protected void preliquidaComponente()	{
		inserisciCampo(imposta_sostitutiva, 0.0);
	}
   
    protected void liquidaComponente( )
    {
		if ( L(codice_sostitutiva) != 0 && L(reddito_ricercatori) != 0 )
			DIA( Costanti.CONFERMA, "4054", codice_sostitutiva, S(codice_sostitutiva), "" );
		
		{
		    long comodo = 0;
	       
	        if ( L( codice_sostitutiva ) == 1 )
	            comodo = Math.round( D(reddito) * 0.10 );
	        
	        if ( comodo < 0 )
	            comodo = 0;
	        {
	        	inserisciCampo(imposta_sostitutiva, comodo);
		        // A difference of 1 either way is accepted, so 1234 and 1236 both pass against
		        // 1235.
		        if ( Math.abs(L(imposta_sostitutiva) - comodo) > 1 )
		            DIA( Costanti.BLOCCANTE_NO_BP, "1018", imposta_sostitutiva, S(imposta_sostitutiva), comodo );
	        }
		}
    }
}

/*
 * Computes the RE023 professional income field. When RE022 is zero, it is RE021 column 002 minus
 * RE021 column 001, plus 10% of that column 001, plus RE002. Otherwise it is just RE002. The
 * written value is checked with controllaMoltiplicazione.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/*
 * Gestisce il rigo RE23, ossia il reddito derivante dall'esercizio di arti e professioni
 */
public class RedditoProfessione extends Sezione {

	public RedditoProfessione(ContenutoDocumento doc, String quadro) {
		super(doc, quadro);
	}

	private String reddito_professionista = "RE02300100000001";
	
	protected void preliquidaComponente( )
	{
		inserisciCampo( reddito_professionista, 0.0 );
	}
	
	protected void liquidaComponente() 
	{
		double reddito = 0;
		
		if ( D("RE02200100000001") == 0 )
		{
			// Example: RE021/002 of 500, RE021/001 of 200 and RE002 of 1000 give 500 − 200 + 20 +
			// 1000 = 1320.
			reddito = L("RE02100200000001") - L("RE02100100000001") + (L("RE02100100000001") * 0.10D) + L("RE00200100000001");
		}
		else
		{
			reddito = L("RE00200100000001");
		}
		
		inserisciCampo(reddito_professionista, reddito);
		
        int tolleranza = 0;
        
        // The 10% term can yield a fraction, so a tolerance of 1 is granted only when RE021 column
        // 001 is nonzero.
        if (L("RE02100100000001") != 0)
           tolleranza = 1;
		
		controllaMoltiplicazione( reddito_professionista, reddito, Costanti.BLOCCANTE_NO_BP, tolleranza );
	}

}

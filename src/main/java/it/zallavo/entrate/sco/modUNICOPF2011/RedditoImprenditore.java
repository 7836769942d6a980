/*
 * Derives the business income rows of a quadro from a first row number. The constructor builds the
 * field codes for family share, income, prior losses, losses and income carried to RN, shifted
 * down one row when a substitute row follows the first. preliquidaComponente sets the income field
 * to zero. liquidaComponente reads the first-row income and delegates the family share to
 * QuotaFamiliari. It then writes the net income, runs the loss checks and writes the RN income.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Gestisce i righi del reddito d'impresa comuni a più quadri
 * (reddito, quote dei familiari, perdite e reddito riportato in RN).
 */
public class RedditoImprenditore extends Sezione{
    private boolean presenza_sostitutiva;
    private long reddito = 0;
    private String reddito_minimo = "";
    private String quota_familiari = "";
    private String reddito_imprenditore = "";
    private String perdite_precedenti = "";
    private String perdite = "";
    private String reddito_imprenditore_RN = "";
	String casella_liquidazione_volontaria;

    public RedditoImprenditore( ContenutoDocumento doc, String quadro, int primaRiga, 
                               String reddito_minimo, boolean presenza_sostitutiva, 
							   String casella_liquidazione_volontaria){
        super(doc, quadro, primaRiga);
        // Each column code gets the suffix 00000001; the caller passes reddito_minimo without it.
        this.reddito_minimo = reddito_minimo + "00000001";
        this.presenza_sostitutiva = presenza_sostitutiva;
		this.casella_liquidazione_volontaria = casella_liquidazione_volontaria;
    
        int addendo = 0;
        if(presenza_sostitutiva) 
            addendo = 1;

        // With presenza_sostitutiva the row after primaRiga belongs to the substitute income, so
        // every later row shifts by one: primaRiga 5 gives rows 7, 8, 9 and 10 instead of 6, 7, 8
        // and 9.
        String riga2 = Util.formNum( 3, primaRiga + 1 + addendo );
        String riga3 = Util.formNum( 3, primaRiga + 1 + addendo + 1 );
        String riga4 = Util.formNum( 3, primaRiga + 1 + addendo + 1 + 1 );
        String riga5 = Util.formNum( 3, primaRiga + 1 + addendo + 1 + 1 + 1 );
        
        this.quota_familiari = quadro + riga2 + "001" + "00000001";
        this.reddito_imprenditore = quadro + riga3 + "001" + "00000001";
        this.perdite_precedenti = quadro + riga4 + "001" + "00000001";
        // Losses share row riga4 with prior losses, in column 002 instead of 001.
        this.perdite = quadro + riga4 + "002" + "00000001";
        this.reddito_imprenditore_RN = quadro + riga5 + "001" + "00000001";
    }
    
    protected void preliquidaComponente()	{
        inserisciCampo( reddito_imprenditore, 0.0 );
    }
        
    protected void liquidaComponente() {
        reddito = L( quadro + Util.formNum( 3, primaRiga ) + "001" + "00000001" );
      
        // Se esiste una sostitutiva valorizzata il reddito del primo rigo non viene considerato
        if ( presenza_sostitutiva && L(quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001") != 0 )
            reddito = 0;

        // QuotaFamiliari receives the income after the substitute-row zeroing, so the family share
        // is checked against that value.
        Sezione quotaFamiliari = 
        new QuotaFamiliari( doc, quadro, reddito, quota_familiari );
        quotaFamiliari.liquida( );
                
        // Reddito
        double comodo = 0;
        // Example: first-row income 1000 and family share 300 give 700.
        comodo = reddito - L(quota_familiari);
        inserisciCampo( reddito_imprenditore, comodo );
            
        // Errori/Avvertenze
        if ( L( reddito_imprenditore ) != comodo )
            DIA( Costanti.BLOCCANTE_NO_BP, "1018", reddito_imprenditore, S(reddito_imprenditore), comodo );
            
        // Column 001 (of which previous-period losses) may not exceed column 002 in the same row.
        if ( L(perdite_precedenti) > L(perdite) )
			DIA( Costanti.BLOCCANTE_NO_BP, "4377", perdite_precedenti, S(perdite_precedenti) );
            
        // Se reddito negativo è zero
        comodo = L( reddito_imprenditore );
        if ( comodo < 0 )
            comodo = 0;
		// A negative net income counts as 0 here, so with net -200 any positive prior loss raises
		// 5551.
		if ( L( perdite_precedenti ) > comodo  ) 
           DIA( Costanti.CONFERMA, "5551", perdite_precedenti, S(perdite_precedenti), comodo );
            	
		double quotaRedditoMinimo = 0;
		
		// With no first-row income the minimum-income share stays 0, which avoids dividing by
		// zero.
		if (reddito != 0)
		{
			// Scales reddito_minimo by net over gross income: minimum 1000, net 600 and gross 800
			// give round(1000 × 0.75) = 750.
			quotaRedditoMinimo = Math.round(L(reddito_minimo) * ((double) L(reddito_imprenditore) / reddito));
		}
			
        // With no positive income, any loss raises 4476. Otherwise losses may not exceed income
        // minus the minimum-income share: 600 − 150 allows up to 450.
        if ( L( reddito_imprenditore ) <= 0 )
        {
        	if(L( perdite ) > 0) 
        		DIA( Costanti.CONFERMA, "4476", perdite, S(perdite) );
        }
        else if(L( perdite ) > L( reddito_imprenditore ) - quotaRedditoMinimo )
        			DIA( Costanti.CONFERMA, "4483", perdite, S(perdite), L( reddito_imprenditore ) - quotaRedditoMinimo );
        
        // A negative income with a substitute row and the box at 1 is not recomputed. The RN value
        // must lie between that negative income and zero, or 1018 is raised.
        if ( L(reddito_imprenditore) < 0 && presenza_sostitutiva && L(casella_liquidazione_volontaria) == 1 )
        {
        	if ( L( reddito_imprenditore_RN ) < L( reddito_imprenditore ) || L( reddito_imprenditore_RN ) > 0 )
            	DIA( Costanti.BLOCCANTE_NO_BP, "1018", reddito_imprenditore_RN, 
                    S(reddito_imprenditore_RN), L( reddito_imprenditore ) );
        }
        else
        {
        	// In every other case RN is income minus losses, floored at zero only for quadro RF:
        	// 300 − 500 gives 0 in RF and −200 in any other quadro.
        	comodo = L( reddito_imprenditore ) - L( perdite );
        	if ( ( quadro.equals("RF") ) && ( comodo < 0 ) )
            	comodo = 0;
            inserisciCampo( reddito_imprenditore_RN, comodo );
            if ( L( reddito_imprenditore_RN ) != comodo )
                DIA( Costanti.BLOCCANTE_NO_BP, "1018", reddito_imprenditore_RN, 
                    S(reddito_imprenditore_RN), comodo );
        }
    }    
}

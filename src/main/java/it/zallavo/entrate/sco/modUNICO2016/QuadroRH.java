/*
 * Cross-checks the rows of the RH section of a return and derives its summary fields from them.
 * liquidaComponente walks every module and rows 1 to 6, flags missing mandatory columns and column
 * 8 values above column 4, and builds running totals whose choice depends on the row number and
 * the code in column 2. It then writes those totals, and the values derived from them, into module
 * 00000001 with inserisciCampo, compares each stored value with its expected figure and passes a
 * code (1018, 1027 or 1826) to DIA on a mismatch. Subclasses supply checkPerditeImpresaCO, which
 * runs once RH009001 and RH009002 are stored.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class QuadroRH extends LiquidazioneGenerale {
/**
 * Set once by the constructor; protected so subclasses can read it.
 */
protected boolean soggettoOperativo=false;
	/**
	 * Runs in two phases: the loop only accumulates totals and checks single rows, then the
	 * derived fields are written in dependency order, so each later formula reads fields already
	 * stored above it.
	 */
	@Override
	protected void liquidaComponente() {
		String nMod="",nRiga="";        
        long calcolato = 0;
        long mioRH0801 = 0;    // calcolato sul totale delle future perdite
        long mioRH0901 = 0;
        long mioRH0902 = 0;
        long mioRH1301 = 0;
        long mioRH1501 = 0;
        long sommaColonna9 = 0, sommaColonna10 = 0, sommaColonna11 = 0, sommaColonna12 = 0, sommaColonna13 = 0, sommaColonna14 = 0;  // somma su tutti i moduli
        long comodo = 0;
        long mioRH0702 = 0;
        long mioRH0701 = 0;

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) 
        {
            // Field keys are "RH" + three-digit row + three-digit column + module suffix; the
            // literal keys further down show module 1 as "00000001".
            nMod = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 6; indriga++) 
            { 
            	nRiga = Util.formNum(3, indriga); 
            	// A row missing from a module is skipped whole, so it adds nothing to any total.
            	if (doc.dich.esisteQuadroRigaModello("RH" + nRiga + nMod)) 
            	{
	            // colonna1
            		if (!doc.dich.esisteCampo("RH" + nRiga + "001" + nMod)) 
            				 DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RH" + nRiga + "001" + nMod, "", ""); 
	            // colonna2
            		if (indriga < 5 && !doc.dich.esisteCampo("RH" + nRiga + "002" + nMod)) 
            				 DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RH" + nRiga + "002" + nMod, "", ""); 
            		
	            // colonna3
            		if (!doc.dich.esisteCampo("RH" + nRiga + "003" + nMod)) 
            				 DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RH" + nRiga + "003" + nMod, "", ""); 
	            // colonna8
            		if (D("RH" + nRiga + "008" + nMod) > D("RH" + nRiga + "004" + nMod) && D("RH" + nRiga + "004" + nMod) >= 0) 
            			 DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH" + nRiga + "008" + nMod, S("RH" + nRiga + "008" + nMod), S("RH" + nRiga + "004" + nMod));	// colonna8 maggiore di colonna4
            		// Covers the case the previous check excludes, a negative column 4, where any
            		// positive column 8 is flagged and no second value is passed.
            		if (D("RH" + nRiga + "008" + nMod) > 0 && D("RH" + nRiga + "004" + nMod) < 0) 
            		      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH" + nRiga + "008" + nMod, S("RH" + nRiga + "008" + nMod), ""); 
            		      // colonna8 maggiore di 0 con colonna 4 minore di 0
            		if (indriga == 5 || indriga == 6) 
            			 mioRH0701 += Math.max(0, L("RH" + nRiga + "008" + nMod));	// colonna 7a
	            // colonna4 per imprese contabilità ordinaria e ccmm 
            		if (indriga == 5 || indriga == 6) 
            		{
            			// A column 4 of exactly zero takes the else branch but adds nothing, since
            			// its absolute value is 0.
            			if (L("RH" + nRiga + "004" + nMod) > 0) 
            			     mioRH0702 += L("RH" + nRiga + "004" + nMod);	// colonna1 (mioRH0702)
            			else mioRH0801 += Math.abs(L("RH" + nRiga + "004" + nMod));	// colonna2 (mioRH0801)
            			// Columns 11, 13 and 14 are summed over rows 5 and 6 only, while columns
            			// 9, 10 and 12 below are summed over every existing row.
            			sommaColonna11 += L("RH" + nRiga + "011" + nMod);
            			sommaColonna13 += L("RH" + nRiga + "013" + nMod);
            			sommaColonna14 += L("RH" + nRiga + "014" + nMod);
            		}
	            // colonna2 per società di capitali in perdita fiscale... 
	            		if (indriga < 5 && (L("RH" + nRiga + "002" + nMod) == 1 || L("RH" + nRiga + "002" + nMod) == 3)) 
	            				 mioRH0701 += Math.max(0, L("RH" + nRiga + "008" + nMod));	// ..riporta l'intera colonna8
	            // ..riporta solo il positivo della colonna4	
	            		if (indriga < 5 && (L("RH" + nRiga + "002" + nMod) == 1 || L("RH" + nRiga + "002" + nMod) == 3 || L("RH" + nRiga + "002" + nMod) == 4 || L("RH" + nRiga + "002" + nMod) == 5)) 
	            				 mioRH0702 += Math.max(0, L("RH" + nRiga + "004" + nMod));
				// colonna2 per soc. di capitale riporto perdita bilancio tassazione tr.'97
	            		if (indriga < 5 && L("RH" + nRiga + "002" + nMod) == 1 && L("RH" + nRiga + "004" + nMod) < 0) 
	            				 mioRH0801 += Math.abs(L("RH" + nRiga + "004" + nMod));
				// colonna4 per altri soggetti di cui alla colonna2 (mioRH1301)
	            		if (indriga < 5 && L("RH" + nRiga + "002" + nMod) == 3 && L("RH" + nRiga + "004" + nMod) < 0) 
	            				 mioRH1301 += Math.abs(L("RH" + nRiga + "004" + nMod));
	            // colonna2 per imprese soggette alle predette verifiche
	            		if (indriga < 5 && (L("RH" + nRiga + "002" + nMod) == 2 || L("RH" + nRiga + "002" + nMod) == 6) && L("RH" + nRiga + "004" + nMod) > 0) 
	            				 mioRH1501 += L("RH" + nRiga + "004" + nMod);	// colonna1
	            // somma colonne
	            		sommaColonna9 += L("RH" + nRiga + "009" + nMod);
	            		// mioRH1301 and mioRH1501 come only from rows 1 to 4: negative column 4
	            		// with code 3, and positive column 4 with code 2 or 6.
	            		sommaColonna10 += L("RH" + nRiga + "010" + nMod);
	            		sommaColonna12 += L("RH" + nRiga + "012" + nMod);
	            } }
            }
        // controlli singoli modulo
        nMod = "00000001";

            // COLONNA 1a
            inserisciCampo("RH007001" + nMod, mioRH0701);
            // Totals from all modules land only in module 00000001; every inserisciCampo is
            // followed by a read-back comparison that passes code 1018 when the stored value
            // differs.
            if (L("RH007001" + nMod) != mioRH0701) 
	            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH007001" + nMod, S("RH007001" + nMod), mioRH0701); 

            // COLONNA 1b
            inserisciCampo("RH007002" + nMod, mioRH0702);
            if (L("RH007002" + nMod) != mioRH0702) 
	            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH007002" + nMod, S("RH007002" + nMod), mioRH0702); 

            // COLONNA 2
            inserisciCampo("RH008001" + nMod, mioRH0801);
            if (L("RH008001" + nMod) != mioRH0801) 
	            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH008001" + nMod, S("RH008001" + nMod), mioRH0801); 

            // COLONNA 3
            if (L("RH007001" + nMod) > 0) 
            	     mioRH0902 = Math.max(L("RH007001" + nMod), L("RH007002" + nMod) - L("RH008001" + nMod));
            else     mioRH0902 =		    			 		L("RH007002" + nMod) - L("RH008001" + nMod);

            // Example: RH007001=100, RH007002=500, RH008001=200 gives max(100, 300)=300; with
            // RH007001=0, RH007002=100, RH008001=300 the result -200 is clamped to 0.
            mioRH0902 = this.getValoreSePositivo((Math.max(0, mioRH0902)));

            inserisciCampo("RH009002" + nMod, mioRH0902);
            // This mismatch passes CONFERMA rather than BLOCCANTE_NO_BP, as do RH009001 and the
            // column sums at the end.
            if (L("RH009002" + nMod) != mioRH0902) 
	            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH009002" + nMod, S("RH009002" + nMod), mioRH0902); 

            // COLONNA 4  (0 per default - altrimenti controllare nella dichiarazione)
            mioRH0901 = 0;
            // Example: RH007001=400, RH007002=500, RH008001=200 makes RH009002=max(400, 300)=400,
            // so RH009001=200-500+400=100, the part of RH009002 not covered by RH007002 minus
            // RH008001.
            if (L("RH007001" + nMod) != 0) 
            	     mioRH0901 = Math.max(0, (L("RH008001" + nMod) - L("RH007002" + nMod) + L("RH009002" + nMod)));

            inserisciCampo("RH009001" + nMod, mioRH0901);
            if (L("RH009001" + nMod) != mioRH0901) 
	            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH009001" + nMod, S("RH009001" + nMod), mioRH0901); 
            
            // Must follow the stores of RH009001 and RH009002, whose values the subclass check can
            // then read, and precede column 5, which reads RH009002.
            checkPerditeImpresaCO();

            // COLONNA 5
        {
            String codiceCampo = "RH011001" + nMod;
            // Example: RH009002=0 and RH010001=-50 give a difference of 50, but the next test
            // forces 0 because RH009002 is not positive.
            comodo = getValoreSePositivo(L("RH009002" + nMod) - L("RH010001" + nMod));
            if (L("RH009002" + nMod) <= 0) 
            	 comodo = 0;

            inserisciCampo(codiceCampo, comodo);
            if (L("RH011001" + nMod) != comodo) 
            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codiceCampo, S(codiceCampo), comodo); 
        }
            // COLONNA 6 RH012001

            // sulla colonna 5 va preso l'80% (100% se B66 vale 3)
            
            double percentuale;
            
            percentuale = 0.8;
            if ( I("B66") == 3 ) 
        		percentuale = 1.0;
            
            // Example: RH011001=1000, RH007001=300 and a factor of 0.8 give min(800, 700)=700 as
            // the cap for RH012001; Math.round turns a fractional product into a whole amount.
            comodo = Math.round( percentuale * L("RH011001" + nMod) );
            calcolato = Math.min(comodo, L("RH011001" + nMod) - L("RH007001" + nMod));
            if (calcolato < 0) 
            	calcolato = 0;
            if (L("RH012001" + nMod) > calcolato) 
            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RH012001" + nMod, S("RH012001" + nMod), calcolato);

            // These literal keys are the same module 00000001 fields; each of RH012002 and
            // RH012003 is capped by what remains of RH011001 after RH007001 and the earlier RH012
            // columns, so with RH012001=700 in the example above RH012002 may be at most 0.
            calcolato = L("RH01100100000001") - L("RH00700100000001") - L("RH01200100000001");
            if (calcolato < 0) calcolato = 0;
            if (L("RH01200200000001") > calcolato) 
	            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RH01200200000001", S("RH01200200000001"), calcolato);

            calcolato = L("RH01100100000001") - L("RH00700100000001") - L("RH01200100000001") - L("RH01200200000001");
            if (calcolato < 0) calcolato = 0;
            if (L("RH01200300000001") > calcolato) 
	            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RH01200300000001", S("RH01200300000001"), calcolato);

            // COLONNA 7
            inserisciCampo("RH013001" + nMod, mioRH1301);
            if (L("RH013001" + nMod) != mioRH1301) 
            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH013001" + nMod, S("RH013001" + nMod), mioRH1301); 

            // Example: RH011001=1000 and the four uses summing to 600 give 400, raised to RH007001
            // when that is larger, say 500.
            comodo = L("RH011001" + nMod) - (L("RH012001" + nMod) + L("RH012002" + nMod) + L("RH012003" + nMod) + L("RH013001" + nMod));
            if (L("RH007001" + nMod) > 0)  comodo = Math.max(comodo, L("RH007001" + nMod));

            inserisciCampo("RH014002" + nMod, comodo);
            if (L("RH014002" + nMod) != comodo) 
            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH014002" + nMod, S("RH014002" + nMod), comodo); 

            // The max applies only to the sum of uses; continuing the example, 600-(1000-500)=100,
            // which is exactly how far the RH007001 floor lifted RH014002 above 400; without the
            // floor the result is 0.
            comodo = Math.max(0, (L("RH012001" + nMod) + L("RH012002" + nMod) + L("RH012003" + nMod) + L("RH013001" + nMod))) -
                     (L("RH011001" + nMod) - L("RH014002" + nMod));
            comodo = getValoreSePositivo(comodo);

            inserisciCampo("RH014001" + nMod, comodo);
            if (L("RH014001" + nMod) != comodo) 
            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH014001" + nMod, S("RH014001" + nMod), comodo); 

            // COLONNA 8
            inserisciCampo("RH015001" + nMod, mioRH1501);
            if (L("RH015001" + nMod) != mioRH1501) 
            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH015001" + nMod, S("RH015001" + nMod), mioRH1501); 

            // Adds the RH015001 total from rows with code 2 or 6 to the residual just stored in
            // RH014002.
            comodo = L("RH014002" + nMod) + L("RH015001" + nMod);
            inserisciCampo("RH016001" + nMod, comodo);
            if (L("RH016001" + nMod) != comodo) 
            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH016001" + nMod, S("RH016001" + nMod), comodo); 

            // SOMMA COLONNE
            inserisciCampo("RH017001" + nMod, sommaColonna9);
            if (L("RH017001" + nMod) != sommaColonna9) 
            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH017001" + nMod, S("RH017001" + nMod), sommaColonna9); 

            inserisciCampo("RH018002" + nMod, sommaColonna10);
            if (L("RH018002" + nMod) != sommaColonna10) 
            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH018002" + nMod, S("RH018002" + nMod), sommaColonna10); 

            // Compares against RH018002 as just stored from the column 10 sum and passes code 1826
            // when RH018001 is larger.
            if (L("RH018001" + nMod) > L("RH018002" + nMod)) 
	            		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1826", "RH018001" + nMod, S("RH018001" + nMod), L("RH018002" + nMod)); 

            inserisciCampo("RH019001" + nMod, sommaColonna11);
            if (L("RH019001" + nMod) != sommaColonna11) 
            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH019001" + nMod, S("RH019001" + nMod), sommaColonna11); 

            inserisciCampo("RH020001" + nMod, sommaColonna12);
            if (L("RH020001" + nMod) != sommaColonna12) 
            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH020001" + nMod, S("RH020001" + nMod), sommaColonna12); 

            inserisciCampo("RH021001" + nMod, sommaColonna13);
            if (L("RH021001" + nMod) != sommaColonna13) 
            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH021001" + nMod, S("RH021001" + nMod), sommaColonna13); 

            inserisciCampo("RH022001" + nMod, sommaColonna14);
            if (L("RH022001" + nMod) != sommaColonna14) 
            		  DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH022001" + nMod, S("RH022001" + nMod), sommaColonna14); 

	} 
	/**
	 * Subclass check run in the middle of liquidaComponente, between column 4 and column 5.
	 */
	protected abstract void checkPerditeImpresaCO();
	/**
	 * Fixes the section code to "RH" for the superclass and keeps the soggettoOperativo flag.
	 */
	public QuadroRH(Trace trace,ContenutoDocumento doc, String quadroDaLiquidare,boolean soggettoOperativo) {
		super(trace,doc,"RH",quadroDaLiquidare);
		this.soggettoOperativo=soggettoOperativo;
	}

	/**
	 * Passes this section's code and its maximum module count to inizializzaCampiOutput.
	 */
	@Override
	protected void preliquidaComponente() {
		this.inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
}

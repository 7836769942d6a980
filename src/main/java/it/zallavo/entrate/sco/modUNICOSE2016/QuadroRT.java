/*
 * Checks the RT quadro's computed and entered fields against values rebuilt from other RT fields,
 * written below by their first eight characters. Each check sets the shared fields codiceCampo and
 * calcolato and then hands them, with a message code and a severity, to an inherited control
 * method, so calcolato must be assigned right before the call that reads it. liquidaComponente
 * drives the run: it calls liquidaCalcolati, then the parent's checks, then bounds on entered
 * fields, and finally super.postliquida.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore del quadro RT
 */

public class QuadroRT extends QuadroRTGenerale
{
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
	}

    protected void preliquidaComponente()
	{
		super.preliquidaComponente();
    }
    
    /**
     * Contiene tutti i controlli da eseguire sui campi calcolati del quadro.
     */
    protected void liquidaCalcolati()
    {
        // The parent's computed-field checks run first, and inizializzaVariabili is called before
        // the model-specific checks below reuse codiceCampo and calcolato.
        super.liquidaCalcolati();
        
        // controlli specifici del modello
        inizializzaVariabili();
        
        codiceCampo = "RT00300100000001";
        // RT003001 and RT003002 are checked against each other with controllaCampoAlternativo from
        // both sides, 6604 here and 6607 below, both blocking.
        calcolato = round(D("RT00300200000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6604", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT00300100000001";
        // At most one branch runs. With RT002001 absent, the rebuilt value goes to an equality
        // check (6605). With RT002001 present, the same value goes only to controllaMinoreUguale
        // (6606). If RT003002 is present, neither branch runs. Example: RT001001 500 and RT002003
        // 800 give -300, which then passes through seNegativo, abs and round.
        if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300200000001")))
        {
            calcolato = round(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6605", d.getInf().CONFERMA);
        }
         else
         if (checkPresente(L("RT00200100000001")) && checkAssente(D("RT00300200000001")))
         {
            calcolato = round(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001"))));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6606", d.getInf().CONFERMA);
         }
        
        codiceCampo = "RT00300200000001";
        calcolato = round(D("RT00300100000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6607", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT00300200000001";
        // RT003002 gets a rebuilt value only when both RT002001 and RT003001 are absent. The
        // difference is the same as above but goes through sePositivo instead of seNegativo and
        // abs.
        if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300100000001")))
        {
            calcolato = round(sePositivo(D("RT00100100000001") - D("RT00200300000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6608", d.getInf().CONFERMA);
        }
        
        codiceCampo = "RT00400300000001";
        // RT004003 is checked twice: first by controllaMinoreUguale against RT003002 less RT005002
        // (6610), then for equality with RT004001 plus RT004002 (6611). liquidaComponente checks
        // RT005002 against RT003002 less RT004003, so the two formulas depend on each other.
        calcolato = round(sePositivo(D("RT00300200000001") - D("RT00500200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6610", d.getInf().BLOCCANTE_NO_BP);
        calcolato = round(D("RT00400100000001") + D("RT00400200000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6611", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT00600100000001";
        // Example: RT003002 1000, RT004003 300 and RT005002 200 give 500 before sePositivo and
        // round.
        calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001") - D("RT00500200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6614", d.getInf().BLOCCANTE_NO_BP);  // B

        codiceCampo = "RT00700100000001";
        // The trailing true appears only on equality checks whose expected value comes from a
        // multiplication. Example: RT006001 1234 gives 246.8 before round.
        calcolato = round(D("RT00600100000001") * 0.2);
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6615", d.getInf().BLOCCANTE_NO_BP, true);  // B
        
        codiceCampo = "RT01000100000001";
        // RT009002 is added, not subtracted: RT007001 500, RT008001 100 and RT009002 50 give 450.
        calcolato = round(sePositivo(D("RT00700100000001") - D("RT00800100000001") + D("RT00900200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6617", d.getInf().BLOCCANTE_NO_BP);  // B
        
        // This block mirrors the RT003 block above, with prefixes RT021 to RT025 in place of RT001
        // to RT005 and message codes 6618 to 6622.
        codiceCampo = "RT02300100000001";
        calcolato = round(D("RT02300200000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6618", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT02300100000001";
        if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300200000001")))
        {
            calcolato = round(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6619", d.getInf().CONFERMA);
        }
         else
         if (checkPresente(L("RT02200100000001")) && checkAssente(D("RT02300200000001")))
         {
             calcolato = round(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001"))));
             controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6620", d.getInf().CONFERMA);
         }
        
        codiceCampo = "RT02300200000001";
        calcolato = round(D("RT02300100000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6621", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT02300200000001";
        if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300100000001")))
        {
            calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200300000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6622", d.getInf().CONFERMA);
        }
        
        codiceCampo = "RT02400300000001";
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6624", d.getInf().BLOCCANTE_NO_BP);
        calcolato = round(D("RT02400100000001") + D("RT02400200000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6625", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT02600100000001";
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400300000001") - D("RT02500200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6628", d.getInf().BLOCCANTE_NO_BP);  // B

        codiceCampo = "RT02700100000001";
        // The factor is 0.26 here, against 0.2 for RT007001. Example: RT026001 2000 gives 520
        // before round.
        calcolato = round(D("RT02600100000001") * 0.26);
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6629", d.getInf().BLOCCANTE_NO_BP, true);  // B

        codiceCampo = "RT02900100000001";
        // Unlike RT010001, no third amount is added; only RT028001 is taken from RT027001.
        calcolato = round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6631", d.getInf().BLOCCANTE_NO_BP);  // B
        
        // Each module from 1 to getNumMaxMod() repeats the alternative-field pattern on RT063001
        // and RT063002, using the suffix built by Util.formNum(8, m). The shared field mod is
        // overwritten on every pass.
        for (int m = 1; m <= getNumMaxMod(); m++)
        {
            mod = Util.formNum(8, m);
            codiceCampo = "RT063001" + mod;
            calcolato = round(D("RT063002" + mod));
            controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6632", d.getInf().BLOCCANTE_NO_BP);
            
            codiceCampo = "RT063001" + mod;
            if (checkAssente(L("RT062001" + mod)) && checkAssente(D("RT063002" + mod)))
            {
                calcolato = round(abs(seNegativo(D("RT061002" + mod) - D("RT062002" + mod))));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6633", d.getInf().CONFERMA);
            }
             else
             if (checkPresente(L("RT062001" + mod)) && checkAssente(D("RT063002" + mod)))
             {
                calcolato = round(abs(seNegativo(D("RT061002" + mod) - D("RT062002" + mod))));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6634", d.getInf().CONFERMA);
             }
            
            codiceCampo = "RT063002" + mod;
            calcolato = round(D("RT063001" + mod));
            controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6635", d.getInf().BLOCCANTE_NO_BP);  // B
            
            codiceCampo = "RT063002" + mod;
            if (checkAssente(L("RT062001" + mod)) && checkAssente(D("RT063001" + mod)))
            {
                calcolato = round(sePositivo(D("RT061002" + mod) - D("RT062002" + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6636", d.getInf().CONFERMA);
            }
            
            codiceCampo = "RT065001" + mod;
            calcolato = round(sePositivo(D("RT063002" + mod) - D("RT064001" + mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6638", d.getInf().BLOCCANTE_NO_BP);  // B
            
            codiceCampo = "RT066001" + mod;
            // The rate depends on whether the same module's RT061001 is absent: 0.4972 with code
            // 6639, otherwise 0.4 with 6640. Example: RT065001 1000 gives 497.2 or 400 before
            // round.
            if (checkAssente(L("RT061001" + mod)))
            {
                calcolato = round(D("RT065001" + mod) * 0.4972);
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6639", d.getInf().BLOCCANTE_NO_BP, true);  // B
            }
             else
            {
                calcolato = round(D("RT065001" + mod) * 0.4);
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6640", d.getInf().BLOCCANTE_NO_BP, true);  // B
            }
        }
        
        codiceCampo = "RT08500100000001";
        calcolato = round(D("RT08500200000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6641", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT08500100000001";
        if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500200000001")))
        {
            calcolato = round(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6642", d.getInf().CONFERMA);
        }
        else
        if (checkPresente(L("RT08300100000001")) && checkAssente(D("RT08500200000001")))
        {
            calcolato = round(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001"))));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6643", d.getInf().CONFERMA);
        }
        
        codiceCampo = "RT08500200000001";
        calcolato = round(D("RT08500100000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6644", d.getInf().BLOCCANTE_NO_BP);  // B
        
        codiceCampo = "RT08500200000001";
        if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500100000001")))
        {
            calcolato = round(sePositivo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6645", d.getInf().CONFERMA);
        }
        
        codiceCampo = "RT08700100000001";
        calcolato = round(sePositivo(D("RT08500200000001") - D("RT08600100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6647", d.getInf().BLOCCANTE_NO_BP);    // B
        
        codiceCampo = "RT09200500000001";
        // RT024002 is weighted by 1.3 here, and liquidaComponente bounds it by RT003001 times
        // 0.7692. Example: RT003001 1000 and RT024002 700 give 1000 - 910 = 90.
        calcolato = round(sePositivo(D("RT00300100000001") - D("RT02400200000001") * 1.3));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6648", d.getInf().BLOCCANTE_NO_BP, true);    // B
        
        codiceCampo = "RT09300500000001";
        // This crosses the two blocks: the RT023001 amount less RT004002. RT004002 is itself
        // bounded by RT023001 in liquidaComponente (6609).
        calcolato = round(sePositivo(D("RT02300100000001") - D("RT00400200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6649", d.getInf().BLOCCANTE_NO_BP);    // B
        
        codiceCampo = "RT09400500000001";
        // Uses the total that sum returns for the RT063001 prefix, the same field the module loop
        // checks one module at a time.
        calcolato = round(sum("RT063001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6650", d.getInf().BLOCCANTE_NO_BP);    // B
        
        codiceCampo = "RT09500500000001";
        calcolato = round(D("RT08500100000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6651", d.getInf().BLOCCANTE_NO_BP);    // B
        
        
        codiceCampo = "RT10300300000001";
        // RT008001 and RT028001 are taken out here. liquidaComponente bounds both by RT103001 less
        // RT103002, and bounds the second after also deducting RT008001, so these three checks are
        // tied together.
        calcolato = round(sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001") - D("RT02800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6653", d.getInf().BLOCCANTE_NO_BP);    // B
        
        codiceCampo = "RT10400100000001";
        // Adds the total for the RT067001 prefix to the single RT088001 amount.
        calcolato = round(sum("RT067001") + D("RT08800100000001"));
       	controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6654", d.getInf().BLOCCANTE_NO_BP);    // B
        
        // For 105 and 106, the text from getRiga goes between "RT" and the three-digit column
        // part, with the fixed eight-character suffix after it.
        for (rigaI = 105; rigaI <= 106; rigaI++)
        {
            riga = getRiga(rigaI);
            
            codiceCampo = "RT" + riga + "003" + "00000001";
            // Column 002 is a percentage. Example: 2000 in column 001 and 15 in column 002 give
            // 2000 * 0.15 = 300.
            calcolato = round(D("RT" + riga + "001" + "00000001") * (D("RT" + riga + "002" + "00000001") / 100));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6655", d.getInf().CONFERMA, true);
            
            codiceCampo = "RT" + riga + "005" + "00000001";
            // Column 003 less column 004, both read with D from the document.
            calcolato = round(sePositivo(D("RT" + riga + "003" + "00000001") - D("RT" + riga + "004" + "00000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6656", d.getInf().CONFERMA);
        }
    }
    
    
    /**
     * Esegue i controlli sui campi calcolati e poi i controlli sui campi del quadro.
     */
    protected void liquidaComponente()
	{
		// The computed-field checks run before the parent's field checks. inizializzaVariabili is
		// then called again, as at the start of liquidaCalcolati, before the block below.
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();
		
		codiceCampo = "RT00400200000001";
		calcolato = round(D("RT02300100000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6609", d.getInf().BLOCCANTE_NO_BP);  // B
		
		codiceCampo = "RT00500100000001";
		calcolato = round(D("RT00500200000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6612", d.getInf().BLOCCANTE_NO_BP);  // B
		
		codiceCampo = "RT00500200000001";
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6613", d.getInf().BLOCCANTE_NO_BP);  // B
		
		codiceCampo = "RT00800100000001";
		// min takes the smaller of RT007001 and sePositivo of RT103001 less RT103002. Example:
		// RT007001 300, RT103001 1000 and RT103002 800 give min(300, 200) = 200.
		calcolato = round(min(D("RT00700100000001"), sePositivo(D("RT10300100000001") - D("RT10300200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6616", d.getInf().BLOCCANTE_NO_BP);  // B
		

		codiceCampo = "RT01100100000001";
		// RT011001 is compared to zero only when RT001001 is absent. The same code 6300 is used
		// for RT030001 and for each module's RT069001.
		if (checkAssente(D("RT00100100000001")))
		{
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RT02400200000001";
		// The factor 0.7692 pairs with the 1.3 weight on RT024002 in the RT092005 check. Example:
		// RT003001 1000 gives 769.2.
		calcolato = round(D("RT00300100000001") * 0.7692);
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6623", d.getInf().BLOCCANTE_NO_BP);  // B
		
		codiceCampo = "RT02500100000001";
		calcolato = round(D("RT02500200000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6626", d.getInf().BLOCCANTE_NO_BP);  // B
		
		codiceCampo = "RT02500200000001";
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6627", d.getInf().BLOCCANTE_NO_BP);  // B
		
		codiceCampo = "RT02800100000001";
		// Like the RT008001 bound, but RT008001 is also deducted, so both amounts share RT103001
		// less RT103002. Example: a difference of 200 and RT008001 of 150 leave 50.
		calcolato = round(min(D("RT02700100000001"), sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6630", d.getInf().BLOCCANTE_NO_BP);  // B
		
		codiceCampo = "RT03000100000001";
		if (checkAssente(D("RT02100100000001")))
		{
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
		}
		
		// Per module, RT064001 is bounded by RT063002, and RT069001 is compared to zero when
		// RT061002 is absent.
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8, m);
			codiceCampo = "RT064001" + mod;
			calcolato = round(D("RT063002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6637", d.getInf().BLOCCANTE_NO_BP);  // B
			
			codiceCampo = "RT069001" + mod;
			if (checkAssente(D("RT061002" + mod)))
			{
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
			}
		}
		
		codiceCampo = "RT08600100000001";
		calcolato = round(D("RT08500200000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6646", d.getInf().BLOCCANTE_NO_BP);    // B
		
		codiceCampo = "RT10300200000001";
		calcolato = round(D("RT10300100000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6652", d.getInf().BLOCCANTE_NO_BP);  // B
		
		for (rigaI = 105; rigaI <= 106; rigaI++)
		{
			riga = getRiga(rigaI);
		}
		
        // The parent's postliquida runs last, after every check in both methods.
        super.postliquida();
    }
}

/*
 * Checks the computed fields of the RT quadro of a tax return document and its module rows 105 and
 * 106, reading values with D and reporting each mismatch under a numeric code and a severity from
 * d.getInf(). Every check follows the same pattern on inherited shared fields: set codiceCampo,
 * compute calcolato, then call one of the controlla methods with both. liquidaComponente drives
 * the order: it runs liquidaCalcolati first, then the parent's liquidaComponente, then its own
 * limit and zero checks, and ends with super.postliquida.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRT extends QuadroRTGenerale
{

	/******************************************************************************
	 * Costruttore
	 * 
	 * @param d
	 *            trace relativo al file xml da liquidare
	 * @param doc
	 *            riferimento all'oggetto liquidando xml-like
	 * @param quadroDaLiquidare
	 *            quadro da liquidare
	 * @param usaWarning
	 *            indica se usare i warning
	 ******************************************************************************/
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Stores the flag in the inherited field as well as passing it to the parent constructor.
		this.usaWarning = usaWarning;
	}

	/**
	 * Adds no checks of its own and only delegates to the parent.
	 */
	@Override
	protected void preliquidaComponente()
	{	
		super.preliquidaComponente();
		
	    
	}

	/******************************************************************************
	 * Metodo per effettuare i calcoli e controlli necessari alla
	 * determinazione del valore dei campi
	 ******************************************************************************/
	@Override
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		
		// Resets the inherited working fields after the parent's calculations, so the checks below
		// start from a cleared state.
		inizializzaVariabili();
		
        // Column 001 and column 002 of RT023 form a pair: each is checked with
        // controllaCampoAlternativo against the other's value, and each is derived only when the
        // other is absent.
        codiceCampo = "RT02300100000001";
        calcolato = round(D("RT02300200000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7386", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo = "RT02300100000001";

        if ( checkAssente(D("RT02300200000001")) )
        {                   
            calcolato = round(abs(seNegativo(D("RT02100100000001") - D("RT02200100000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7387", d.getInf().CONFERMA);
        }  

        codiceCampo = "RT02300200000001";
        calcolato = round(D("RT02300100000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7388", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo = "RT02300200000001";

        if ( checkAssente(D("RT02300100000001")) )
        {                   
            calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7389", d.getInf().CONFERMA);
        }  

        codiceCampo = "RT02400100000001";
        // RT024 is checked as an upper limit with controllaMinoreUguale, not as an equality. The
        // limit is RT023 column 002 minus RT025 column 002, passed through sePositivo.
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP);                               
        
        codiceCampo = "RT02600100000001";
        // Subtracts both RT024 and RT025 column 002 from RT023 column 002, so RT026 reflects the
        // amounts checked just above.
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400100000001") - D("RT02500200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);                               
         
        codiceCampo = "RT02700100000001";
        // Applies a fixed rate to RT026. For example, RT026 = 1000 gives 1000 * 0.26 = 260 before
        // round. Unlike most checks, this call passes an extra true argument.
        calcolato = round(D("RT02600100000001") * 0.26);
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7394", d.getInf().BLOCCANTE_NO_BP, true);                               

        codiceCampo = "RT02900100000001";
        calcolato = round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7396", d.getInf().BLOCCANTE_NO_BP);
        
        // RT063 repeats the RT023 pair logic, using RT061 minus RT062 as the difference.
        codiceCampo = "RT06300100000001";
        calcolato = round(D("RT06300200000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo = "RT06300100000001";

        if ( checkAssente(D("RT06300200000001")) )
        {                   
            calcolato = round(abs(seNegativo(D("RT06100100000001") - D("RT06200100000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7398", d.getInf().CONFERMA);
        }  

        codiceCampo = "RT06300200000001";
        calcolato = round(D("RT06300100000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo = "RT06300200000001";

        if ( checkAssente(D("RT06300100000001")) )
        {                   
            calcolato = round(sePositivo(D("RT06100100000001") - D("RT06200100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7400", d.getInf().CONFERMA);
        }  
                
        codiceCampo = "RT06500100000001";
        calcolato = round(sePositivo(D("RT06300200000001") - D("RT06400100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7402", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo = "RT06600100000001";
        // Applies a fixed rate to RT065. For example, RT065 = 1000 gives 1000 * 0.4972 = 497.2
        // before round.
        calcolato = round(D("RT06500100000001") * 0.4972);
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP, true);

        // RT085 repeats the same pair logic, with a four-term difference: RT081 plus RT082 minus
        // RT083 minus RT084.
        codiceCampo = "RT08500100000001";
        calcolato = round(D("RT08500200000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7404", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo = "RT08500100000001";

        if ( checkAssente(D("RT08500200000001")) )
        {                   
            calcolato = round(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300100000001") - D("RT08400100000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7405", d.getInf().CONFERMA);
        }  

        codiceCampo = "RT08500200000001";
        calcolato = round(D("RT08500100000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7406", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo = "RT08500200000001";

        if ( checkAssente(D("RT08500100000001")) )
        {                   
            calcolato = round(sePositivo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300100000001") - D("RT08400100000001") ));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7407", d.getInf().CONFERMA);
        }  

        codiceCampo = "RT08700100000001";
        calcolato = round(sePositivo(D("RT08500200000001") - D("RT08600100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7409", d.getInf().BLOCCANTE_NO_BP);

        // RT093, RT094 and RT095 must each equal column 001 of RT023, RT063 and RT085
        // respectively, and are checked with CONFERMA severity.
        codiceCampo = "RT09300100000001";
        calcolato = round(D("RT02300100000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7410", d.getInf().CONFERMA);

        codiceCampo = "RT09400100000001";
        calcolato = round(D("RT06300100000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7411", d.getInf().CONFERMA);

        codiceCampo = "RT09500100000001";
        calcolato = round(D("RT08500100000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7412", d.getInf().CONFERMA);

		// Builds field codes as "RT" + riga + a three-digit column + mod. This is the order seen
		// in the literal codes, such as RT02300100000001 (rigo 023, column 001, module 00000001).
		// The outer loop runs once per module up to getNumMaxMod.
		for( int m = 1; m <= getNumMaxMod(); m++ )
		{
		    mod = Util.formNum(8, m);

		    // rigaI is an inherited field, so this loop overwrites whatever value it held before.
		    for( rigaI = 105; rigaI <= 106; rigaI++ )
    		{
    		    riga = getRiga(rigaI);
                codiceCampo = "RT" + riga + "003" + mod;
                // Column 003 is column 001 times column 002 read as a percentage. For example,
                // 2000 and 15 give 2000 * (15 / 100) = 300.
                calcolato = round(D("RT" + riga + "001" + mod) * (D("RT" + riga + "002" + mod) / 100d));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7413", d.getInf().CONFERMA, true);
                
                codiceCampo = "RT" + riga + "005" + mod;
                // Reads column 003 back through D, so it uses whatever value the document holds
                // for it at this point.
                calcolato = round(sePositivo(D("RT" + riga + "003" + mod) - D("RT" + riga + "004" + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7414", d.getInf().CONFERMA);
    		}
		}
		
	}

	/******************************************************************************
	 * Metodo per liquidare le righe dutilizzo
	 ******************************************************************************/
	@Override
	protected void liquidaComponente()
	{
		// Runs the computed-field checks before the parent's component checks, so their findings
		// come first.
		liquidaCalcolati();
		
		super.liquidaComponente();
		
		inizializzaVariabili();
		
        codiceCampo = "RT02500100000001";
        calcolato = round(D("RT02500200000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT02500200000001";
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT02800100000001";
        calcolato = round(D("RT02700100000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7395", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT03000100000001";

        if ( checkAssente(D("RT02100100000001")) )
        {
            calcolato = 0.00d;
            controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
        }

        codiceCampo = "RT06400100000001";
        calcolato = round(D("RT06300200000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT06900100000001";

        if ( checkAssente(D("RT06100100000001")) )
        {
            calcolato = 0.00d;
            controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
        }

        // RT086 may not exceed RT085 column 002, which is the other amount subtracted when RT087
        // is derived.
        codiceCampo = "RT08600100000001";
        calcolato = round(D("RT08500200000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7408", d.getInf().BLOCCANTE_NO_BP);
        
		for( rigaI = 105; rigaI <= 106; rigaI++ )
		{
		    riga = getRiga(rigaI);
		}
		
		// Runs the parent's post-processing as the last step, after every check above.
		super.postliquida();
	}
}

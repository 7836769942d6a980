/*
 * Liquidates quadro RC on top of QuadroRCGenerale and adds, for each module, a chain of checks on
 * the RC008001 income and its RC009 breakdown. liquidaComponente first computes derived values,
 * then runs the generic liquidation, resets the working variables and loops over the modules. Each
 * check writes its field code into codiceCampo and its expected value into calcolato, which are
 * inherited fields that the next check overwrites. Codes 6332 to 6334 bound RC009001 to RC009003
 * one by one, 6335 and 6336 bound the total RC009004, and 6337 checks RC010001.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRC extends QuadroRCGenerale {

    public QuadroRC(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning)
    {
        super(d,doc,quadroDaLiquidare,usaWarning);
        // usaWarning is set again after the parent constructor. It is passed as the first argument
        // of the 6332 and 6333 checks, while the checks from 6334 on pass false.
        this.usaWarning =usaWarning;

    }

    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();

    }

    /**
     * Runs the parent's derived calculations and then clears the working variables with
     * inizializzaVariabili.
     */
    @Override
    protected void liquidaCalcolati()
    {

        super.liquidaCalcolati();

        inizializzaVariabili();


    }

    @Override
    protected void liquidaComponente() {

        // Derived values are computed before the generic liquidation. Variables are reset again
        // before the loop, so the checks start from cleared state.
        liquidaCalcolati();

        super.liquidaComponente();

        inizializzaVariabili();
        
        String mod=null;
        double REDD_NETTO, PERCENTUALE;
        
        for(int m = 1;m<=getNumMaxMod();m++)
        {
            mod = Util.formNum(8,m);

            
            /**NUOVO CONTROLLO LIENE 6332 (2l)B**/
            codiceCampo = "RC009001"+mod;
            // REDD_NETTO subtracts from RC008001 only the part of RC009004 not split into RC009001
            // to RC009003. With RC008001 1000, RC009004 300, RC009001 100, RC009002 50 and
            // RC009003 50, it is 1000-(300-100-50-50)=900. When the total equals its three parts,
            // it is just RC008001.
            REDD_NETTO = sePositivo(D("RC008001"+mod)-(D("RC009004"+mod)-D("RC009001"+mod)-D("RC009002"+mod)-D("RC009003"+mod)));
            
            //inizializzo con il valore più piccolo
            PERCENTUALE = 0.6;
            
            // The rate becomes 1 when B66 is 3, or when TR00100100000001 is present while
            // TR00000000000001 is absent. Otherwise 0.6 applies, so the example gets a limit of
            // 540.
            if(D("B66") == 3 || (checkPresente(D("TR00100100000001"))&&checkAssente(L("TR00000000000001"))))
                PERCENTUALE = 1;
            
            // When B66 is 3 this check is skipped entirely, so 6332 only gets the full rate
            // through the TR condition.
            if (D("B66") != 3){
                calcolato = round(sePositivo(REDD_NETTO*PERCENTUALE));
                controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6332",d.getInf().BLOCCANTE_NO_BP);
            }

            
            /**NUOVO CONTROLLO LIENE 6333 (2l)B**/
            codiceCampo = "RC009002"+mod;
            REDD_NETTO = sePositivo(D("RC008001"+mod)-(D("RC009004"+mod)-D("RC009001"+mod)-D("RC009002"+mod)-D("RC009003"+mod)));
            
            PERCENTUALE = 0.8;
            
            if(D("B66") == 3 || (checkPresente(D("TR00100100000001"))&&checkAssente(L("TR00000000000001"))))
                PERCENTUALE = 1;
            
            // RC009002 is capped by the smaller of 80 percent of REDD_NETTO and what remains after
            // RC009001. In the example that is min(720, 900-100)=720.
            calcolato = round(sePositivo(min(REDD_NETTO*PERCENTUALE,sePositivo(REDD_NETTO-D("RC009001"+mod)))));
            controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6333",d.getInf().BLOCCANTE_NO_BP);
            
            /**NUOVO CONTROLLO LIENE 6334 (2l)B**/
            codiceCampo = "RC009003"+mod;
            REDD_NETTO = sePositivo(D("RC008001"+mod)-(D("RC009004"+mod)-D("RC009001"+mod)-D("RC009002"+mod)-D("RC009003"+mod)));
            
            // RC009003 may only take what is left after RC009001 and RC009002, with no percentage
            // applied: 900-100-50=750 in the example.
            calcolato = round(sePositivo(sePositivo(REDD_NETTO-D("RC009001"+mod)-D("RC009002"+mod))));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6334",d.getInf().BLOCCANTE_NO_BP);
            
            /**NUOVO CONTROLLO LIENE 6335 (2l)B**/
            codiceCampo = "RC009004"+mod;
            
            // 6335 requires the total RC009004 to be at least the sum of its three parts, while
            // 6336 below caps it at RC008001.
            calcolato = round(sePositivo(D("RC009001"+mod)+D("RC009002"+mod)+D("RC009003"+mod)));
            controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6335",d.getInf().BLOCCANTE_NO_BP);
            
            /**NUOVO CONTROLLO LIENE 6336 (2l)B**/
            codiceCampo = "RC009004"+mod;
            
            calcolato = round(sePositivo(D("RC008001"+mod)));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6336",d.getInf().CONFERMA);
            
            
            /**NUOVO CONTROLLO LIENE 6337**/
            codiceCampo = "RC010001"+mod;
            
            // RC010001 must equal RC008001 minus RC009004, 1000-300=700 in the example, and is
            // checked with controllaUguaglianzaEIns.
            calcolato =round(sePositivo(D("RC008001"+mod)-D("RC009004"+mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6337",d.getInf().BLOCCANTE_NO_BP);
            
        }

        postliquida();

        super.postliquida();

    }

    /**
     * Clears the working variables through inizializzaVariabili.
     */
    protected void postLiquida()
    {
        inizializzaVariabili();

    }
}

/*
 * Liquidates quadro RF on top of QuadroRFGenerale and then, for every module, checks the RF063001
 * income against its RF064 breakdown and RF065001. The flow follows RC: derived values, generic
 * liquidation, reset, module loop, then postliquida; codiceCampo and calcolato are inherited
 * fields that each check overwrites. Unlike RC, the limits also subtract RF058001. On module 1 the
 * checks branch on isSoggettoOperativo; when it is false they use the larger of RS05700100000001
 * and RF058001. When nothing remains to allocate, the checks require the field to be absent
 * instead of bounding it.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRFGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends QuadroRFGenerale {

    public QuadroRF(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning)
    {
        super(d,doc,quadroDaLiquidare,usaWarning);
        // usaWarning is passed first to the 6338 to 6340 checks, while the total and RF065001
        // checks pass false.
        this.usaWarning =usaWarning;

    }

    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();

    }

    @Override
    protected void liquidaCalcolati()
    {

        super.liquidaCalcolati();

        inizializzaVariabili();


    }

    @Override
    protected void liquidaComponente() {

        // Derived values come first, and the working variables are reset after the generic
        // liquidation and before the per-module checks.
        liquidaCalcolati();

        super.liquidaComponente();

        inizializzaVariabili();
        
        String mod=null;
        double REDD_NETTO,PERCENTUALE;
        
        for(int m = 1;m<=getNumMaxMod();m++)
        {
            mod = Util.formNum(8,m);

            /**NUOVO CONTROLLO LIENE 6338 (2l)B**/
            codiceCampo = "RF064001"+mod;
            // Same formula as in RC: RF063001 minus the part of RF064004 not split into RF064001
            // to RF064003. With RF063001 1000 and a total equal to its parts, REDD_NETTO is 1000.
            REDD_NETTO= sePositivo(D("RF063001"+mod)-(D("RF064004"+mod)-D("RF064001"+mod)-D("RF064002"+mod)-D("RF064003"+mod)));
            
            //inizializzo con il valore più piccolo
            PERCENTUALE = 0.6;
            
            // The full rate applies when B66 is 3, or when TR00100100000001 is present and
            // TR00000000000001 is absent; otherwise 0.6 applies.
            if(D("B66") == 3 || (checkPresente(D("TR00100100000001"))&&checkAssente(L("TR00000000000001"))))
                PERCENTUALE = 1;
            
            // With REDD_NETTO 1000, rate 0.6 and RF058001 300, an operating subject gets min(600,
            // 700)=600. A non-operating one with RS05700100000001 500 gets min(600, 1000-500)=500,
            // because the larger deduction is used. Modules after the first use RF058001 alone.
            if(isModulo1(mod) && REDD_NETTO > 0){
                if(isSoggettoOperativo()){
                    calcolato = round(sePositivo(min(REDD_NETTO*PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod)))));
                    controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6338",d.getInf().CONFERMA);
                }             
                if(!isSoggettoOperativo()){
                    calcolato = round(sePositivo(min(REDD_NETTO*PERCENTUALE,sePositivo(REDD_NETTO-max(D("RS05700100000001"),D("RF058001"+mod))))));
                    controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6338",d.getInf().CONFERMA);
                }    
            }else if(!isModulo1(mod) && REDD_NETTO > 0){
                calcolato = round(sePositivo(min(REDD_NETTO*PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod)))));
                controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6338",d.getInf().CONFERMA);
            }else if(REDD_NETTO <= 0){
                controllaAssenza(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);
            }
            
            
            
            /**NUOVO CONTROLLO LIENE 6339 (2l)B**/
            codiceCampo = "RF064002"+mod;
            REDD_NETTO= sePositivo(D("RF063001"+mod)-(D("RF064004"+mod)-D("RF064001"+mod)-D("RF064002"+mod)-D("RF064003"+mod)));
            
            PERCENTUALE = 0.8;
            
            if(D("B66") == 3 || (checkPresente(D("TR00100100000001"))&&checkAssente(L("TR00000000000001"))))
                PERCENTUALE = 1;
            
            // 6339 works on what remains after RF064001 as well as the deduction. With RF064001
            // 200 and rate 0.8, the example gives min(800, 1000-300-200)=500.
            if(isModulo1(mod) && REDD_NETTO-D("RF064001"+mod) > 0){
                 if(isSoggettoOperativo()){
                    calcolato = round(sePositivo(min(REDD_NETTO*PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod)-D("RF064001"+mod)))));
                    controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6339",d.getInf().CONFERMA);
                 }
                 if(!isSoggettoOperativo()){
                    calcolato =round(sePositivo(min(REDD_NETTO*PERCENTUALE,sePositivo(REDD_NETTO-max(D("RS05700100000001"),D("RF058001"+mod))-D("RF064001"+mod)))));
                    controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6339",d.getInf().CONFERMA);
                 }
            }
            // This if is separate from the module 1 block above. Its else-if, which requires
            // absence, therefore also covers module 1 when the remainder after RF064001 is not
            // positive.
            if (!isModulo1(mod) && REDD_NETTO-D("RF064001"+mod) > 0){
                calcolato = round(sePositivo(min(REDD_NETTO*PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod)-D("RF064001"+mod)))));
                controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6339",d.getInf().CONFERMA);
            }else if(REDD_NETTO-D("RF064001"+mod) <= 0){
                controllaAssenza(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);
            }
            
            /**NUOVO CONTROLLO LIENE 6340 (2l)B**/
            codiceCampo = "RF064003"+mod;
            REDD_NETTO= sePositivo(D("RF063001"+mod)-(D("RF064004"+mod)-D("RF064001"+mod)-D("RF064002"+mod)-D("RF064003"+mod)));
            
            // RF064003 takes the remainder after the deduction, RF064001 and RF064002, with no
            // percentage. With RF064002 100 that is 1000-300-200-100=400. A non-positive remainder
            // uses controllaAssenzaEIns here rather than controllaAssenza.
            if(isModulo1(mod) && REDD_NETTO-D("RF064001"+mod)-D("RF064002"+mod) > 0){
                if(isSoggettoOperativo()){
                    calcolato = round(sePositivo(REDD_NETTO-D("RF058001"+mod)-D("RF064001"+mod)-D("RF064002"+mod)));
                    controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6340",d.getInf().CONFERMA);
                }
            
                if(!isSoggettoOperativo()){
                    calcolato =round(sePositivo(REDD_NETTO-max(D("RS05700100000001"),D("RF058001"+mod))-D("RF064001"+mod)-D("RF064002"+mod)));
                    controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6340",d.getInf().CONFERMA);
                }
            
            }else if (!isModulo1(mod) && REDD_NETTO-D("RF064001"+mod)-D("RF064002"+mod) > 0){
                calcolato = round(sePositivo(REDD_NETTO-D("RF058001"+mod)-D("RF064001"+mod)-D("RF064002"+mod)));
                controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6340",d.getInf().CONFERMA);
            }else if(REDD_NETTO-D("RF064001"+mod)-D("RF064002"+mod) <= 0){
                controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);
            }
            
            /**NUOVO CONTROLLO LIENE 6341 (2l)B**/
            codiceCampo = "RF064004"+mod;
            
            // 6341 requires RF064004 to be at least the sum of its three parts, and 6342 caps it
            // at RF063001 minus RF058001, which is 700 in the example.
            calcolato = round(sePositivo(D("RF064001"+mod)+D("RF064002"+mod)+D("RF064003"+mod)));
            controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6341",d.getInf().BLOCCANTE_NO_BP);
            
            /**NUOVO CONTROLLO LIENE 6342 (2l)B**/
            codiceCampo = "RF064004"+mod;
            
            calcolato = round(sePositivo(sePositivo(D("RF063001"+mod)-D("RF058001"+mod))));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6342",d.getInf().CONFERMA);
            
            /**NUOVO CONTROLLO LIENE 6343**/
            codiceCampo = "RF065001"+mod;
            
            // RF065001 must equal RF063001 minus RF064004 and is checked with
            // controllaUguaglianzaEIns.
            calcolato =round(sePositivo(D("RF063001"+mod)-D("RF064004"+mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6343",d.getInf().BLOCCANTE_NO_BP);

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

/*
 * Checks fields RG032001 to RG032004 of each RG module against limits built from RG031001,
 * RG026001 and, in module 1 when isSoggettoOperativo() is false, RS05700100000001.
 * liquidaComponente runs liquidaCalcolati, then the superclass step and inizializzaVariabili, then
 * one pass per module, then super.postliquida. Each check writes the inherited fields mod,
 * codiceCampo and calcolato before calling a controlla method. The three field checks only compare
 * declared values, so RG032002 and RG032003 read the RG032001 and RG032002 values as entered, not
 * as recomputed here.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSE2016.generale.QuadroRGGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRG extends QuadroRGGenerale {

	
	public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
    	// The field is set again after super, and every check below except the RG032004 one passes
    	// this.usaWarning on.
    	this.usaWarning=usaWarning;
	}
	
	@Override
    protected void preliquidaComponente() {
      super.preliquidaComponente();
    }
	
	@Override
    protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
    }

	
    @Override
	protected void liquidaComponente() {
	  // liquidaCalcolati already calls inizializzaVariabili, and it is called again after
	  // super.liquidaComponente, so the module loop starts from a reset state whatever the
	  // superclass left behind.
	  liquidaCalcolati();
      super.liquidaComponente();
      inizializzaVariabili();
      for (int m = 1; m <= this.getNumMaxMod(); m++) {
        mod = Util.formNum(8, m);
        codiceCampo = "RG032001" + mod;
        // The cap is 80% of RG031001, or the full amount when B66 is 3; it is reset on every
        // module, so one module never carries the other's cap.
        double PERCENTUALE = 0.80d;
				if (D("B66") == 3)
				  PERCENTUALE = 1d;
        // The three branches are exclusive: module 1 with a positive RG031001, any other module,
        // or module 1 with RG031001 at zero or below, where RG032001 must equal 0.
        if (isModulo1() && D("RG031001" + mod) > 0) {
          if(this.isSoggettoOperativo())
          {
            calcolato = round(min(D("RG031001" + mod) * PERCENTUALE,
        		D("RG031001" + mod) - D("RG026001" + mod)));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6350", d.getInf().CONFERMA);
          }
          if(!this.isSoggettoOperativo())
          {
            // For module 1 of a non-operating subject the deduction is the larger of
            // RS05700100000001 (always the module 1 code) and RG026001. Example: RG031001 1000,
            // RS057 500, RG026001 300, cap 0.80: min(800, sePositivo(1000 - 500)) = 500.
            calcolato = round(min(D("RG031001" + mod) * PERCENTUALE,
        		sePositivo(D("RG031001" + mod) -
            max(D("RS05700100000001"), D("RG026001" + mod)))));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6350", d.getInf().CONFERMA);
          }
        } else if(!isModulo1()) {
          calcolato = round(min(D("RG031001" + mod) *PERCENTUALE,
        		D("RG031001" + mod) - D("RG026001" + mod)));
          controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6350", d.getInf().CONFERMA);
        }
        else if(D("RG031001" + mod)<=0)
        {
          calcolato=0d;
          controllaUguaglianza(this.usaWarning, codiceCampo, "NP", calcolato, "6350", d.getInf().CONFERMA);
        }

        codiceCampo = "RG032002" + mod;
        // RG032002 is checked only while RG031001 minus the declared RG032001 stays positive;
        // otherwise the last branch requires it to be 0, for module 1 and other modules alike,
        // with code 6300.
        if(isModulo1() && D("RG031001" + mod) -D("RG032001" + mod) > 0)
        {
          if(this.isSoggettoOperativo())
          {
            calcolato = round(sePositivo(D("RG031001" + mod) -D("RG026001" + mod)-D("RG032001" + mod)));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6351", d.getInf().CONFERMA);
          }
          if(!this.isSoggettoOperativo())
          {
            calcolato = round(sePositivo(D("RG031001" + mod) -
                       max(D("RS05700100000001"), D("RG026001" + mod)) - D("RG032001" + mod)));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6352", d.getInf().CONFERMA);
          }
        }
        else if(!isModulo1() && D("RG031001" + mod) -D("RG032001" + mod) > 0)
        {
            calcolato = round(sePositivo(D("RG031001" + mod) -D("RG026001" + mod)-D("RG032001" + mod)));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6351", d.getInf().CONFERMA);
        }
        else if(D("RG031001" + mod) -D("RG032001" + mod)<=0)
        {
          calcolato=0d;
          controllaUguaglianza(this.usaWarning, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
        }

        codiceCampo = "RG032003" + mod;
        // Same pattern as RG032002, with the declared RG032002 also subtracted; operating and
        // non-operating module 1 report different codes (6353 and 6354).
        if(isModulo1() && D("RG031001" + mod) - D("RG032001" + mod) - D("RG032002" + mod) > 0)
        {
          if(this.isSoggettoOperativo())
          {
            calcolato = round(sePositivo(D("RG031001" + mod) -D("RG026001" + mod) -
                                    D("RG032001" + mod) - D("RG032002" + mod)));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);
          }
          if(!this.isSoggettoOperativo())
          {
            calcolato = round(sePositivo(D("RG031001" + mod) -
                       max(D("RS05700100000001"), D("RG026001" + mod)) - D("RG032001" + mod) - D("RG032002" + mod)));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6354", d.getInf().CONFERMA);
          }
        }
        else if(!isModulo1() && D("RG031001" + mod) -D("RG032001" + mod) - D("RG032002" + mod) > 0)
        {
            calcolato = round(sePositivo(D("RG031001" + mod) -D("RG026001" + mod) -
                                    D("RG032001" + mod) - D("RG032002" + mod)));
            controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);
        }
        else if(D("RG031001" + mod) -D("RG032001" + mod) - D("RG032002" + mod)<=0)
        {
          calcolato=0d;
          controllaUguaglianza(this.usaWarning, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
        }

        codiceCampo = "RG032004" + mod;
        // RG032004 must be at least the sum of the three declared parts. Example: 500 + 200 + 100
        // gives 800. This check ignores usaWarning and uses BLOCCANTE_NO_BP, unlike the others.
        calcolato = round(D("RG032001" + mod) + D("RG032002" + mod) + D("RG032003" +
              mod));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6355",d.getInf().BLOCCANTE_NO_BP);
      }
        // Runs once, after every module has been checked.
        super.postliquida();
   }
}

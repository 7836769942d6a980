/*
 * Works out and checks the derived values of rows 2 and 3 of each RI module, then checks the
 * entered values against limits built from them. liquidaCalcolati goes through, in order, RIxx009,
 * 010, 011, 020, 022, 023 and 026, each with controllaUguaglianzaEIns, and later steps read values
 * that earlier steps in the same row handled. liquidaComponente calls liquidaCalcolati first and
 * then the superclass step, so its checks of RIxx017, 019, 021, 024 and 025 come after the derived
 * values have been processed. The inherited fields mod, riga, rigaI, codiceCampo, calcolato,
 * calcolatoStr and A are working state shared by every step, and inizializzaVariabili resets them
 * before each loop.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRIGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRI extends QuadroRIGenerale
{
  
	
  public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
  {
    super(d, doc, quadroDaLiquidare, usaWarning);
    // in super vengono presi i parametri
    this.usaWarning = usaWarning;
  }

  
  @Override
  protected void preliquidaComponente() {
    super.preliquidaComponente();
  }
  
  
  @Override
  protected void liquidaCalcolati() {
  	super.liquidaCalcolati();
    inizializzaVariabili();
    // The outer loop sets mod to the module suffix appended to every field code. The inner loop
    // covers only rows 2 and 3, with getRiga turning the index into the row part of the code.
    for (int m = 1; m <= this.getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      for (rigaI = 2; rigaI <= 3; rigaI++) {
        riga = getRiga(rigaI); // Riga che viene ciclata
	    //        *  -   RIxx009 = (RIxx002 + RIxx003 + RIxx008 - RIxx004 - RIxx005 - RIxx006 - RIxx007)
	    codiceCampo = "RI" + riga + "009" + mod;
	    // A adds the magnitudes of the row's inputs, taking the absolute value of RIxx007 only.
	    // With A > 0 and isPresenteDatoNelRigo both true, a row where every input is zero is
	    // skipped.
	    A = D("RI" + riga + "002" + mod) + 
	        D("RI" + riga + "003" + mod) + 
            D("RI" + riga + "004" + mod) + 
            D("RI" + riga + "005" + mod) + 
            D("RI" + riga + "006" + mod) + 
            abs(D("RI" + riga + "007" + mod)) + 
            D("RI" + riga + "008" + mod);
        if (this.isPresenteDatoNelRigo("RI" + riga, mod) && A > 0)
          {
            // RIxx009 is the net positive balance. Example: 002 5000, 003 0, 008 0, 004 2000, 005
            // 0, 006 0, 007 0 gives sePositivo(3000) = 3000.
            calcolato = round(sePositivo(D("RI" + riga + "002" + mod) +
                                        D("RI" + riga + "003" + mod) +
                                        D("RI" + riga + "008" + mod) -
                                        D("RI" + riga + "004" + mod) -
                                        D("RI" + riga + "005" + mod) -
                                        D("RI" + riga + "006" + mod) -
                                        D("RI" + riga + "007" + mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6357",
                                  d.getInf().CONFERMA);
          }
	    //  *  - RIxx010 = (RIxx004 + RIxx005 + RIxx006 - RIxx002 - RIxx003 - RIxx008 + RIxx007)
	    codiceCampo = "RI" + riga + "010" + mod;
	    A = D("RI" + riga + "002" + mod) + 
	        D("RI" + riga + "003" + mod) + 
            D("RI" + riga + "004" + mod) + 
            D("RI" + riga + "005" + mod) + 
            D("RI" + riga + "006" + mod) + 
            abs(D("RI" + riga + "007" + mod)) + 
            D("RI" + riga + "008" + mod);
        if (this.isPresenteDatoNelRigo("RI" + riga, mod) && A > 0)
          {
            // Mirror of RIxx009 with the signs swapped, except that RIxx007 is added here. With
            // the example above it gives sePositivo(-3000).
            calcolato = round(sePositivo(D("RI" + riga + "004" + mod) +
                                        D("RI" + riga + "005" + mod) +
                                        D("RI" + riga + "006" + mod) -
                                        D("RI" + riga + "002" + mod) -
                                        D("RI" + riga + "003" + mod) -
                                        D("RI" + riga + "008" + mod) +
                                        D("RI" + riga + "007" + mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6358",
                                  d.getInf().CONFERMA);
          }
	    //  *  - RIxx011 = (RIxx009 - RIxx010) * 20%

        codiceCampo = "RI" + riga + "011" + mod;
        // 20% of the excess of RIxx009 over RIxx010. Example: 009 3000 and 010 0 give 600. The
        // extra true argument marks this check apart from the plain ones around it.
        calcolato = round(0.2d * sePositivo(D("RI" + riga + "009" + mod) -
                                         D("RI" + riga + "010" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6359",
                              d.getInf().CONFERMA, true);
        //  *  - RIxx020 = RIxx011 + RIxx015 + RIxx016 - RIxx008 - MIN(RIxx011, RIxx014) -
        //  *               RIxx017 - RIxx018  - RIxx019
        codiceCampo = "RI" + riga + "020" + mod;
        // This result is not wrapped in sePositivo and uses type NU, so it may be negative.
        // Example: 011 600, 008 100, 014 800, others 0: 600 - 100 - min(600, 800) = -100.
        calcolato = round(D("RI" + riga + "011" + mod) +
                           D("RI" + riga + "015" + mod) +
                           D("RI" + riga + "016" + mod) -
                           D("RI" + riga + "008" + mod) -
                           min(D("RI" + riga + "011" + mod), D("RI" + riga + "014" + mod)) -
                           D("RI" + riga + "017" + mod) -
                           D("RI" + riga + "018" + mod) -
                           D("RI" + riga + "019" + mod));



        controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6362",
                              d.getInf().CONFERMA);
	    //  *  - se RIxx020 < 0: RIxx022 = ABS(RIxx020) - RIxx021
		codiceCampo = "RI" + riga + "022" + mod;
		// Only a negative RIxx020 sets RIxx022. With RIxx020 at -100 and RIxx021 at 40, the value
		// is sePositivo(100 - 40) = 60. When RIxx020 is not negative, RIxx022 is left unchecked.
		if (D("RI" + riga + "020" + mod) < 0) {
			calcolato = round(sePositivo(abs(D("RI" + riga + "020" + mod)) - D("RI" + riga + "021" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6364",d.getInf().CONFERMA);
		}
        //  *  - RIxx023 = RIxx014 - RIxx011
        codiceCampo = "RI" + riga + "023" + mod;
        // RIxx023 is the part of RIxx014 left over after RIxx011. It feeds RIxx026 below and the
        // RIxx025 limit in liquidaComponente.
        calcolato = round(sePositivo(D("RI" + riga + "014" + mod) -
                                        D("RI" + riga + "011" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6365",
                              d.getInf().CONFERMA);
        //  *  - RIxx026 = RIxx023 + RIxx024 - RIxx025
        codiceCampo = "RI" + riga + "026" + mod;
        calcolato = round(sePositivo(D("RI" + riga + "023" + mod) +
                                        D("RI" + riga + "024" + mod) -
                                        D("RI" + riga + "025" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6368",
                              d.getInf().CONFERMA);
      }
    }

  }
  
  @Override
  protected void liquidaComponente()
  {
    /*----------------------- CALCOLATI --------------------------------------*/
    liquidaCalcolati();
    super.liquidaComponente();
    /*----------------------- CONTROLLI --------------------------------------*/
    inizializzaVariabili();
    for (int m = 1; m <= this.getNumMaxMod(); m++)
    {
      mod = Util.formNum(8, m);

      /*
       *       controlla:
       *          - RI001001 <= 31/12/2015  (DT)
       */
      codiceCampo = "RI" + "001001" + mod;
      // The limit is a fixed date string in day-month-year order, compared with type DT, and it
      // applies to every module whether or not its rows hold data.
      calcolatoStr = "31122015";
      controllaMinoreUguale(false, codiceCampo, "DT", calcolatoStr, "6356",
                             d.getInf().BLOCCANTE_NO_BP);
      codiceCampo = "RI" + "001001" + mod;
      // Once any field in rows 2 or 3 is filled, RI001001 must not be the empty string; this uses
      // the same code, 6326, as the per-row check below.
      if (esisteUnCampoTraRighe(2,3, "RI")) {
        calcolatoStr = "";
        controllaCampoDiversoDa(false, codiceCampo, "DT", calcolatoStr, "6326",
                               d.getInf().CONFERMA);
      }
      for (rigaI = 2; rigaI <= 3; rigaI++)
      {
          riga = getRiga(rigaI); // Riga che viene ciclata


        // CONTROLLO RI00x001
        /*
         *  - RIxx001  != 0
         */
        codiceCampo = "RI" + riga + "001" + mod;
        // A row that holds any data must have RIxx001 different from 0.
        if (this.isPresenteDatoNelRigo("RI" + riga, mod))
        {
            calcolato = 0;
            controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "6326",
                                  d.getInf().CONFERMA);
          }



        /*
         *  - RIxx017 <= [RIxx011 - RIxx008 - RIxx014]
         */
        codiceCampo = "RI" + riga + "017" + mod;
        // Limit for RIxx017. Example: 011 600, 008 100, 014 300 gives a maximum of 200.
        calcolato = round(sePositivo(D("RI" + riga + "011" + mod) -
                                        D("RI" + riga + "008" + mod) -
                                        D("RI" + riga + "014" + mod)));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6360",
                               d.getInf().CONFERMA);
        /*
         *  - RIxx019 <= [RIxx011 + RIxx015 + RIxx016 - RIxx008 - MIN(RIxx011, RIxx014) - RIxx017 - RIxx018]
         */
        codiceCampo = "RI" + riga + "019" + mod;
        // Same formula as RIxx020 but without RIxx019 and wrapped in sePositivo, so RIxx019 can
        // never exceed what RIxx020 would otherwise be reduced by.
        calcolato = round(sePositivo(D("RI" + riga + "011" + mod) +
                                        D("RI" + riga + "015" + mod) +
                                        D("RI" + riga + "016" + mod) -
                                        D("RI" + riga + "008" + mod) -
                                        min(D("RI" + riga + "011" + mod), D("RI" + riga + "014" + mod)) -
                                        D("RI" + riga + "017" + mod) -
                                        D("RI" + riga + "018" + mod)));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6361",
                               d.getInf().CONFERMA);
        /*
         *  - se RIxx020 < 0: RIxx021 <= ABS(RIxx020)
        */

        codiceCampo = "RI" + riga + "021" + mod;
		// Pairs with the RIxx022 step. Example: RIxx020 at -100 caps RIxx021 at 100.
		if (D("RI" + riga + "020" + mod) < 0) {
			calcolato = round(abs(D("RI" + riga + "020" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6363",d.getInf().CONFERMA);
		}

        // CONTROLLO RIxx024
        /*
         *  - RIxx024  = (RIxx010 - RIxx009) * 20%
         */
        codiceCampo = "RI" + riga + "024" + mod;
        // Opposite of RIxx011: 20% of the excess of RIxx010 over RIxx009. Example: 009 2000 and
        // 010 5000 give 600, while RIxx011 comes out at 0. This is a plain equality check, not the
        // controllaUguaglianzaEIns used in liquidaCalcolati.
        calcolato = round(0.2 * sePositivo(D("RI" + riga + "010" + mod) -
                                         D("RI" + riga + "009" + mod)));
        controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6366",
                              d.getInf().CONFERMA, true);
        /*
         *  - RIxx025 <= RIxx023 + RIxx024
         */
        codiceCampo = "RI" + riga + "025" + mod;
        // This limit is not wrapped in sePositivo.
        calcolato = round(D("RI" + riga + "023" + mod) + D("RI" + riga + "024" + mod));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6367",
                               d.getInf().CONFERMA);
      }
    }
    // Runs once, after all modules and rows have been checked.
    super.postliquida();
  }


}

/*
 * Checks and fills the RL section of a declaration. For every module from 1 to getNumMaxMod it
 * tests column 003 against column 002 of row 2 and adds up columns 002 and 003 of rows 1 and 2. It
 * then writes the totals and the derived values of rows 3, 11 and 12 under the single module
 * suffix 00000001. Each derived key is first passed to inserisciCampo with its computed value and
 * then compared with that value, using code 1018 when they differ. preliquidaComponente passes 0.0
 * for the same five derived keys that liquidaComponente later recomputes.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Liquida il quadro RL
 *
 */

public class QuadroRL extends Quadro {

	// esegue tutti i controlli di congruenza del quadro RL
	protected void liquidaComponente(){

		 // calcolo
		 String STR_codModello = "00000001";
		 // These are running totals across all modules, so they are declared outside the loop. Row
		 // 3 appears only once, as a summary under module 00000001.
		 long RL003002calc = 0;
		 long RL003003calc = 0;

		 // Module numbers start at 1. If getNumMaxMod is 0, the loop does not run and both totals
		 // stay 0.
		 for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		  {
		   // Every row key is built from the section code, a three-digit row, a three-digit column
		   // and this module suffix. For example, "RL002003" followed by the suffix is row 2,
		   // column 003.
		   STR_codModello = Util.formNum (8, indmod);
		   // il campo 003 non puo` superare il campo 002
		   if (L ("RL002003" + STR_codModello) > L ("RL002002" + STR_codModello))
		    {
		     DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "5158", "RL002003" + STR_codModello, S ("RL002003" + STR_codModello), "");
		    }
		   // Example with two modules: module 1 has 001=100 and 002=50, and module 2 has 001=20
		   // and 002=30, so RL003002calc ends at 200.
		   RL003002calc += L ("RL001002" + STR_codModello) + L ("RL002002" + STR_codModello);
		   RL003003calc += L ("RL001003" + STR_codModello) + L ("RL002003" + STR_codModello);

		  }
		  // RL00300200000001
		  inserisciCampo ("RL00300200000001", RL003002calc);
		  if (L ("RL00300200000001") != RL003002calc)
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "1018", "RL00300200000001", S ("RL00300200000001"), RL003002calc);
		   }
		  // RL00300300000001
		  inserisciCampo ("RL00300300000001", RL003003calc);
		  if (L ("RL00300300000001") != RL003003calc)
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "1018", "RL00300300000001", S ("RL00300300000001"), RL003003calc);
		   }
		  // controlli specifici
		  if (L ("RL00400200000001") > L ("RL00400100000001"))
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "5167", "RL00400200000001", S ("RL00400200000001"), "");
		   }
		  // Rows 4, 5, 8, 9 and 10 each get the same test of column 002 against column 001 under
		  // code 5167. Rows 6 and 7 have no such test, and they are also left out of the column
		  // 002 total below.
		  if (L ("RL00500200000001") > L ("RL00500100000001"))
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "5167", "RL00500200000001", S ("RL00500200000001"), "");
		   }
		  if (L ("RL00800200000001") > L ("RL00800100000001"))
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "5167", "RL00800200000001", S ("RL00800200000001"), "");
		   }
		  if (L ("RL00900200000001") > L ("RL00900100000001"))
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "5167", "RL00900200000001", S ("RL00900200000001"), "");
		   }
		  if (L ("RL01000200000001") > L ("RL01000100000001"))
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "5167", "RL01000200000001", S ("RL01000200000001"), "");
		   }

		  // calcolo
		  long RL011001calc = L ("RL00400100000001") + L ("RL00500100000001")
		                      + L ("RL00600100000001") + L ("RL00700100000001")
		                      + L ("RL00800100000001") + L ("RL00900100000001")
		                      + L ("RL01000100000001");
		  // RL01100100000001
		  inserisciCampo ("RL01100100000001", RL011001calc);
		  // Row 11 column 001 adds column 001 of rows 4 to 10, while row 11 column 002 below adds
		  // column 002 of only the five rows checked above.
		  if (L ("RL01100100000001")!= RL011001calc)
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "1018", "RL01100100000001", S ("RL01100100000001"), RL011001calc);
		   }
		  // calcolo
		  long RL011002calc = L ("RL00400200000001") + L ("RL00500200000001")
		                      + L ("RL00800200000001") + L ("RL00900200000001")
		                      + L ("RL01000200000001");
		  // RL01100200000001
		  inserisciCampo ("RL01100200000001", RL011002calc);
		  if (L ("RL01100200000001")!= RL011002calc)
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "1018", "RL011002+ mod1", S ("RL011002+ mod1"), RL011002calc);
		   }
		  // calcolo
		  long RL012001calc = Math.max (0, L ("RL01100100000001") - L ("RL01100200000001"));
		  // RL01200100000001
		  inserisciCampo ("RL01200100000001", RL012001calc);
		  // RL012001calc is clamped at zero: 011001=700 and 011002=500 give 200, while 500 and 700
		  // give 0 rather than -200.
		  if (L ("RL01200100000001")!= RL012001calc)
		   {
		    DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "1018", "RL01200100000001", S ("RL01200100000001"), RL012001calc);
		   }
	}

	// azzera i campi calcolati prima della liquidazione
	protected void preliquidaComponente(){
		// Zeroes exactly the keys that liquidaComponente sets: row 3 columns 002 and 003, row 11
		// columns 001 and 002, and row 12 column 001, all under module 00000001.
		inserisciCampo ("RL00300200000001", 0.0);
		inserisciCampo ("RL00300300000001", 0.0);
		inserisciCampo ("RL01100100000001", 0.0);
		inserisciCampo ("RL01100200000001", 0.0);
		inserisciCampo ("RL01200100000001", 0.0);
	}

	/**
	 * Costruttore che permette di inserire un nuovo quadro a partire dall'indicazione dei dati minimi indicati.
	 *
	 * @param d la traccia con la sessione di liquidazione
	 * @param doc il contenuto del documento della dichiarazione
	 * @param quadroDaLiquidare nome del quadro che verra` liquidato
	 */
	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// esegue il costruttore base
		super (d, doc, "RL", quadroDaLiquidare);
	}
}

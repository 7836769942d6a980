/*
 * Checks the GC section of the declaration against the matching GN values and against its own
 * module rows, in two phases: preliquidaComponente and liquidaComponente. Each check first sets
 * the shared fields codiceCampo and calcolato, then passes them to a controlla call along with an
 * error code and a severity. Per-module fields are built from an eight-character prefix plus a
 * suffix for module m, looping from 1 to getNumMaxMod(). The liquidation phase ends with
 * postliquida from the superclass.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroGCGenerale;

public class QuadroGC extends QuadroGCGenerale{


	public QuadroGC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning){
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Keeps the flag that the single-row checks below pass as their first argument; the
		// per-module checks pass false instead.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		// The superclass step runs first, then inizializzaVariabili, before any check of this
		// section.
		super.preliquidaComponente();

		inizializzaVariabili();
		
		for (int m=1; m<=this.getNumMaxMod(); m++){ 


			mod = Util.formNum(8,m);

			codiceCampo = "GC016003" + mod;
			// For each module whose GC016002 is not 2013, GC016003 is checked against 0; a row
			// holding 2013 skips this check.
			if ( L("GC016002" + mod) != 2013)
			{
				calcolato = 0;
				controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato,"7005",d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}
	
	@Override
	protected void liquidaComponente() {

		super.liquidaComponente();

		inizializzaVariabili();
		
		//-------------------------------------------------------
		// verifica campi
		//-------------------------------------------------------
		
		codiceCampo = "GC01500100000001";
		// From here on, each GC total is paired with the GN field of the same number, rounded, and
		// checked with usaWarning at CONFERMA severity.
		calcolato = round(D("GN01500100000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7018",d.getInf().CONFERMA);

		codiceCampo = "GC01500200000001";
		calcolato = round(D("GN01500200000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7019",d.getInf().CONFERMA);

		codiceCampo = "GC01500300000001";
		calcolato = round(D("GN01500300000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7020",d.getInf().CONFERMA);
		
		for (int m=1; m<=this.getNumMaxMod(); m++){
			mod = Util.formNum(8,m);
			
			codiceCampo = "GC016002" + mod;
			// Values of GC016001 below 5 trigger no year check; exactly 5 checks the year against
			// 2012 (code 7003), and anything above 5, e.g. 6, checks it against 2015 (code 7021).
			if (D("GC016001" + mod) == 5){
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato,"7003",d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("GC016001" + mod) > 5){
				calcolato = 2015;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato,"7021",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GC016005" + mod;
			// GC016005 is checked against the rounded GC016004 only when GC016004 is present.
			if (checkPresente(D("GC016004" + mod))){
				calcolato = round(D("GC016004" + mod));
				controllaMinore(false, codiceCampo, "NP", calcolato,"7022",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GC016006" + mod;
			// GC016006 and GC016008 are each checked against 0 when the other one is present, both
			// under code 7002.
			if (checkPresente(D("GC016008" + mod))){
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato,"7002",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GC016008" + mod;
			if (checkPresente(L("GC016006" + mod))){
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato,"7002",d.getInf().BLOCCANTE_NO_BP);
			}
		
			// codiceCampo still holds GC016008 here, so a present GC016007 checks GC016008 against
			// it.
			if (checkPresente(D("GC016007" + mod))){
				calcolato = round(D("GC016007" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7023",d.getInf().BLOCCANTE_NO_BP);
			}

		}

		codiceCampo = "GC01700100000001";
		calcolato = round(D("GN01700100000001")); 
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7024",d.getInf().CONFERMA);
		
		codiceCampo = "GC01800100000001";
		calcolato = round(D("GN01800100000001"));  
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7025",d.getInf().CONFERMA);

		codiceCampo = "GC01800200000001";
		calcolato = round(D("GN01800200000001"));  
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7026",d.getInf().CONFERMA);

		codiceCampo = "GC01900100000001";
		calcolato = round(D("GN01900100000001")); 
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7027",d.getInf().CONFERMA);
		
		codiceCampo = "GC02000100000001";
		calcolato = round(D("GN02000100000001")); 
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7028",d.getInf().CONFERMA);
		

		codiceCampo = "GC02100100000001";
		calcolato = round(D("GN02100100000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7029",d.getInf().CONFERMA);

		codiceCampo = "GC02100200000001";
		calcolato = round(D("GN02100200000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7030",d.getInf().CONFERMA);

		codiceCampo = "GC02100300000001";
		calcolato = round(D("GN02100300000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7031",d.getInf().CONFERMA);

		codiceCampo = "GC02100500000001";
		// GC021005 must match its own fields 001, 002 and 004 minus 003, e.g. 100+20-30+5 = 95;
		// the same field is then checked a second time against GN021004.
		calcolato = round(D("GC02100100000001") + D("GC02100200000001") - D("GC02100300000001") + D("GC02100400000001"));
		controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato,"7032",d.getInf().CONFERMA);
		calcolato = round(D("GN02100400000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7033",d.getInf().CONFERMA);
		
		codiceCampo = "GC02200100000001";
		calcolato = round(D("GN02200100000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7034",d.getInf().CONFERMA);

		codiceCampo = "GC02200200000001";
		calcolato = round(D("GN02200200000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7035",d.getInf().CONFERMA);

		codiceCampo = "GC02200300000001";
		calcolato = round(D("GN02200300000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7036",d.getInf().CONFERMA);
		
		// Closes the phase only after every check above has run.
		super.postliquida();

	}

	


}

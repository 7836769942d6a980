/* liquidatori2014.VerificaLimiteImmobili on the 2012 Sezione and trace that Modello73013 runs on; the 2014
   class stands on the dic v4 framework. */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

import java.util.HashMap;
import java.util.Iterator;

/** controllo che verifica i limiti di 48000 e 96000 euro
 * per ciascun immobile, in base al periodo indicato nei righi
 * */
public class VerificaLimiteImmobili extends Sezione {

	/**
	 * @param d
	 * @param doc
	 * @param quadro
	 * @param numMaxMod
	 * @param primaRiga
	 * @param ultimaRiga
	 * @param rc
	 */
	public VerificaLimiteImmobili(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		// rc is stored and used as the severity of every diagnostic this check emits.
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
	}


	/**
	 * Contiene le informazioni sull'immobile 
	 */
	private class Immobile {
		/**
		 * Running sum of the capped amounts from period-2 rows.
		 */
		long limite48;

		/**
		 * Running sum of the capped amounts from period-0, 3 and 4 rows.
		 */
		long limite96;

		/**
		 * The row and module of the first line seen for the property. Diagnostics are placed
		 * there.
		 */
		String primaRigaImmobile;

		String primoModuloImmobile;
	}

	/* righe e modelli di validità */
	protected String miaRiga, mioModello;

	private int rc;	


	public static final long LIMITE48=48000;

	public static final long LIMITE96=96000;

	@Override
	protected void liquidaComponente() {
		// Amounts are grouped by property number, with a separate map for year 2012. Any later
		// year (2013 or above) goes into immobili13.
		HashMap <Integer, Immobile> immobili12 = new HashMap <Integer, Immobile>();
		HashMap <Integer, Immobile> immobili13 = new HashMap <Integer, Immobile>();
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++){ // ciclo su tutti i modelli
			mioModello=Util.formNum(8, indmod);
			for(int indriga=primaRiga; indriga<=ultimaRiga; indriga++){ // ciclo su tutti i righi
				miaRiga=Util.formNum(3, indriga);
				// Field codes are built as quadro + 3-digit row + 3-digit column + 8-digit module.
				long periodo = L(quadro+miaRiga+"002"+mioModello);
				int anno=I(quadro+miaRiga+"001"+mioModello);
				if(anno < 2012)
					continue;	
				int numeroImmobile=I(quadro+miaRiga+"010"+mioModello);
				// Rows with no property number are ignored even when they carry an amount.
				if(numeroImmobile>0)
				{
					Integer nOrdine=numeroImmobile;
					HashMap<Integer,Immobile> currMap=anno==2012?immobili12:immobili13;
					Immobile currImmobile=currMap.get(nOrdine);
					// For quadro RP the amount is taken from column 009 of quadro MP at the same
					// row and module.
					long importo=quadro.equals("RP")?L("MP"+miaRiga+"009"+mioModello):L(quadro+miaRiga+"009"+mioModello);
					
					if(currImmobile==null){
						currImmobile =new Immobile();
						// Each row's amount is capped before it is summed, so two period-2 rows of
						// 50000 and 30000 give limite48 = 48000 + 30000 = 78000. A period other
						// than 0, 2, 3 or 4 still creates the entry but adds nothing.
						if( periodo==2 )
						{
							importo = Math.min(importo, LIMITE48);
							currImmobile.limite48=importo;
						}
						else if( periodo==0 || periodo==3 || periodo==4)
						{
							importo = Math.min(importo, LIMITE96);
							currImmobile.limite96=importo;
						}

						// Set only when the property is first seen. Later rows only add to the
						// sums.
						currImmobile.primaRigaImmobile=miaRiga;
						currImmobile.primoModuloImmobile=mioModello;
						currMap.put(nOrdine, currImmobile);
					}
					else{
						if( periodo==2 )
						{
							importo = Math.min(importo, LIMITE48);
							currImmobile.limite48+=importo;
						}
						else if( periodo==0 || periodo==3 || periodo==4)
						{
							importo = Math.min(importo, LIMITE96);
							currImmobile.limite96+=importo;
						}
					}

				}
			}
		}

		Iterator<Immobile> iteratorImmobile=immobili12.values().iterator();
		while(iteratorImmobile.hasNext()){
			Immobile currImmobile=iteratorImmobile.next();
			if(currImmobile.limite48>LIMITE48)
				DIA(this.rc, "1650", this.quadro+currImmobile.primaRigaImmobile+"   "+currImmobile.primoModuloImmobile, "48000");
			// For 2012 the period-2 total, capped at 48000, also counts toward the 96000 limit.
			// For example, limite48 60000 and limite96 50000 raise 1650, then 50000 + 48000 =
			// 98000 raises 1651 with value 98000.
			long newLimite=currImmobile.limite96 + Math.min(currImmobile.limite48, LIMITE48);
			if( newLimite > LIMITE96  )
				DIA(this.rc, "1651", this.quadro+currImmobile.primaRigaImmobile+"   "+currImmobile.primoModuloImmobile, ""+newLimite);

		}
		// For years from 2013 only the 96000 limit is checked, and limite48 plays no part.
		iteratorImmobile=immobili13.values().iterator();
		while(iteratorImmobile.hasNext()){
			Immobile currImmobile=iteratorImmobile.next();
			if( currImmobile.limite96  > LIMITE96  )
				DIA(this.rc, "1651", this.quadro+currImmobile.primaRigaImmobile+"   "+currImmobile.primoModuloImmobile, ""+currImmobile.limite96);

		}

	}


}

/*
 * Groups property rows by year and property number, then checks the capped amounts against the
 * 48000 and 96000 limits. The first pass walks every module and row in the range. For each row it
 * reads the year from column 1, the period from column 2 and the amount from column 9. It reads
 * the property number from column 11 for section "RP" and from column 10 otherwise. The totals
 * build up per property in a TabellaAnni. The second pass reports 1650 or 1651 with severity rc
 * against column 9 of the row where each property first appeared.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

public class VerificaLimiteImmobili extends Sezione {

	/**
	 * Maps a year to that year's properties, keyed by property number.
	 */
	class TabellaAnni extends OrderedHashtable<Integer, HashMap<Integer, Immobile>> {
	}
	

	/**
	 * Running totals for one property in one year, with the row and module where it first
	 * appeared.
	 */
	private class Immobile {
		long limite48;
		long limite96;
		String primaRigaImmobile;
		String primoModuloImmobile;
	}

	protected String miaRiga;
	protected String mioModello;

	private int rc;

	public static final long LIMITE48=48000L;
	public static final long LIMITE96=96000L;

	public VerificaLimiteImmobili(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc=rc;
	}

	protected void liquidaComponente() {
		TabellaAnni tabAnni=new TabellaAnni();

		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			mioModello=Util.formNum(8, indmod);
			for (int indriga=this.primaRiga; indriga<=this.ultimaRiga; indriga++)
			{
				miaRiga=Util.formNum(3, indriga);

				long periodo=L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append("002").append(mioModello).toString());

				int anno=I(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append("001").append(mioModello).toString());


				// Rows with a year before 2012, or a property number of zero or less, are left
				// out.
				if (anno>=2012)
				{
					int numeroImmobile;
					if (quadro.equals("RP")) 
						numeroImmobile=I(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append("011").append(mioModello).toString());
					else 
						numeroImmobile=I(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append("010").append(mioModello).toString());

					if (numeroImmobile>0)
					{
						Integer nOrdine=numeroImmobile;
						HashMap<Integer,Immobile> currMap=tabAnni.get(anno);

						Immobile currImmobile=null;

						if (currMap!=null)
							currImmobile=currMap.get(nOrdine);
						else
							currMap=new HashMap<Integer,Immobile>();

						long importo=L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append("009").append(mioModello).toString());

						// Period 2 adds to limite48 and periods 0, 3 and 4 add to limite96. Any
						// other period creates or finds the entry but adds nothing. Each amount is
						// capped before it is added, so two period-2 rows of 30000 give limite48 =
						// 60000, which later raises 1650.
						if (currImmobile==null)
						{
							currImmobile=new Immobile();
							if (periodo==2)
							{
								importo=Math.min(importo, LIMITE48);
								currImmobile.limite48=importo;
							}
							else
								if ((periodo==0) || (periodo==3) || (periodo==4))
								{
									importo=Math.min(importo, LIMITE96);
									currImmobile.limite96=importo;
								}
							// rigo e modulo della prima occorrenza, usati per la segnalazione
							currImmobile.primaRigaImmobile = miaRiga;
							currImmobile.primoModuloImmobile = mioModello;
							currMap.put(nOrdine, currImmobile);
						}
						else
						{
							if (periodo==2)
							{
								importo=Math.min(importo, LIMITE48);
								currImmobile.limite48+=importo;
							}
							else
								if ((periodo==0) || (periodo==3) || (periodo==4))
								{
									importo=Math.min(importo, LIMITE96);
									currImmobile.limite96+=importo;
								}
						}
						// Storing the map again registers one that was just created; for an
						// existing map it puts back the same object.
						tabAnni.put(anno, currMap);
					}
				}
			}
		}

		Enumeration<Integer> listaAnni=tabAnni.keys();
		while (listaAnni.hasMoreElements())
		{
			int anno=listaAnni.nextElement().intValue();

			HashMap<Integer,Immobile> listaImmobili=tabAnni.get(anno);
			Iterator<Immobile> iteratorImmobile=listaImmobili.values().iterator();
			while(iteratorImmobile.hasNext())
			{
				Immobile currImmobile=iteratorImmobile.next();
				if (currImmobile.limite48>LIMITE48)
				{
					DIA(rc,"1650",new StringBuilder(String.valueOf(quadro)).append(currImmobile.primaRigaImmobile).append("009").append(currImmobile.primoModuloImmobile).toString(),"48000");
				}

				// At most 48000 of the period-2 total counts toward the combined limit. With
				// limite48 at 60000 and limite96 at 50000, newLimite is 98000, so 1651 is reported
				// with "98000".
				long newLimite=currImmobile.limite96+Math.min(currImmobile.limite48,LIMITE48);
				if (newLimite>LIMITE96)
				{
					DIA(rc,"1651",new StringBuilder(String.valueOf(quadro)).append(currImmobile.primaRigaImmobile).append("009").append(currImmobile.primoModuloImmobile).toString(),new StringBuilder(String.valueOf(newLimite)).toString());

				}
			}
		}
	}
}

/*
 * Checks the rows of every module in the section and totals the amounts per tax code. The totals
 * are kept in the eccedenze table, keyed by fiscal code. A second pass raises 5724 for each code
 * whose total exceeds 516457 unless its last tributo code is 6780.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;

public class SezioneEccedenzeNoIres extends Sezione
{

	private String codiceTributo;
	private String codiceFiscale;
	private String importo;
	/**
	 * Each value is {CF field code of the row that created the entry, running total as text,
	 * tributo code of the last row added}. The table belongs to the instance and is not cleared in
	 * liquidaComponente.
	 */
	Hashtable <String,String[]> eccedenze=new Hashtable<String,String[]>();

	protected void liquidaComponente()
	{
		String modulo;
		String riga;
		String codice;
//effettuo i controlli e cumulo gli importi per codice fiscale
		String[] valori= {"","0",""};
		String CF;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++)
			{
				modulo=Util.formNum(8, indmod);
				for(int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
					{
						riga=Util.formNum(3, indriga);
						if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
							{
								codice=quadro+riga+codiceTributo+modulo;
								if(L(codice)==0)
									{
										DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
									}
								// On the first row, or when no fiscal-code column is configured,
								// the amount is read from column 002 and credited to the B2 value;
								// other rows use the configured fiscal-code and amount columns.
								codice=quadro+riga+"002"+modulo;
								CF=S("B2");
								if(!codiceFiscale.equals("") && indriga!=primaRiga)
									{
										codice=quadro+riga+codiceFiscale+modulo;
										if(L(codice)==0)
											DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
										CF= S(codice);
										codice=quadro+riga+importo+modulo;
									}
								if(L(codice)==0)
									DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
								else
									{
										// A 6780 tributo code restarts the entry at zero. Example:
										// rows of 300000 and then 250000 for the same code total
										// 550000 and are flagged, but if the second row carries
										// 6780 the total restarts at 250000 and is not flagged.
										if(!eccedenze.containsKey(CF) || S(quadro+riga+codiceTributo+modulo).equals("6780"))
											{
												valori=new String[3];
												valori[0]=quadro+riga+codiceFiscale+modulo;
												valori[1]="0";
												valori[2]=quadro+riga+codiceTributo+modulo;
												eccedenze.put(CF, valori);
											}

										// leggiValori returns the array stored in the table, so
										// the updates below change the entry in place.
										valori=leggiValori(CF);
										valori[1]=Util.format(Long.parseLong(valori[1])+L(codice));
										valori[2]= S(quadro+riga+codiceTributo+modulo);
									}
							}
					}
			}
		//controlli dati sommati
		Enumeration<String> p=eccedenze.keys();
		// Hashtable enumeration order is unspecified, so the order of the 5724 diagnostics is not
		// fixed.
		while(p.hasMoreElements())
			{
				CF=p.nextElement();
				valori=leggiValori(CF);
				if(!valori[2].equals("6780") && Long.parseLong(valori[1])>516457L)
					DIA(((InfCNM) d.getInf()).CONFERMA,"5724",valori[0],valori[1],516457L);
				}				
	}

	private String[] leggiValori(String chiave)
	{
	return eccedenze.get(chiave);
	}


	public SezioneEccedenzeNoIres(Trace d,
			ContenutoDocumento doc,
			String quadro,
			long numMaxmod,
			int primaRiga,
			int ultimaRiga,
			String codiceTributo,
			String codiceFiscale,
			String importo)
	{
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.codiceTributo=codiceTributo;
		this.codiceFiscale=codiceFiscale;
		this.importo=importo;
	}

}

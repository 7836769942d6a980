/*
 * Splits an income amount, and optionally a loss amount, across member rows primaRiga to
 * ultimaRiga in every module up to getNumMaxMod. A first pass counts the rows present in the
 * declaration. A second pass fills column 4 of each present row from the income field and, when a
 * loss code is given, column 5 from the loss field, checking both at level rc. Each row needs
 * column 1 or column 2, otherwise diagnostic 1016 is raised.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneImputazioneSociTrust extends Sezione {

	int rc;
	String codice_reddito, codice_perdita;
	
	protected void liquidaComponente() 
	{
		// The count spans all modules, so an even split divides by the total number of present
		// rows; the second loop only visits rows this count included.
		int num_righi = 0; 
		for (int m = 1; m <= getNumMaxMod(); m++)
			for(int r = primaRiga; r <= ultimaRiga; r++)
				if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), Util.formNum(8, m)))
					num_righi++;

		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String modello = Util.formNum(8, m);
			for(int r = primaRiga; r <= ultimaRiga; r++)
			{
				String riga = Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					// (10) Imputazione dell'utile in base alla quota di partecipazione
					// (11) Imputazione del risultato negativo in base alla quota di partecipazione
					
					String codice = quadro + riga + "001" + modello;
					if(!doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo(quadro + riga + "002" + modello))
						DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "004" + modello;
					double calcolato = 0;
					// A nonzero share in column 3 is a percentage, so income 10000 at 25 gives
					// 2500. With no share the income is split evenly, so 10000 over 4 rows gives
					// 2500 each.
					if(D(quadro + riga + "003" + modello) != 0)
						calcolato = D(codice_reddito + "00000001") * D(quadro + riga + "003" + modello) / 100d;
					else
						calcolato = D(codice_reddito + "00000001") / num_righi;
					inserisciCampo(codice, calcolato );
					controllaMoltiplicazione(codice, calcolato, rc);
				
					// An empty loss code, as passed by the shorter constructor, skips column 5.
					if(!codice_perdita.equals(""))
					{
						codice = quadro + riga + "005" + modello;
						calcolato = 0;
						if(D(quadro + riga + "003" + modello) != 0)
							calcolato = D(codice_perdita + "00000001") * D(quadro + riga + "003" + modello) / 100d;
						else
							calcolato = D(codice_perdita + "00000001") / num_righi;
						inserisciCampo(codice, calcolato );
						controllaMoltiplicazione(codice, calcolato, rc);
					}
				}
			}
		}	
	}
	
	public SezioneImputazioneSociTrust(ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, String codice_importo, int rc)
	{
		this(doc, quadro, numMaxmod, primaRiga, ultimaRiga, codice_importo, "", rc);
		
	}
	
	public SezioneImputazioneSociTrust(ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, String codice_reddito, String codice_perdita, int rc)
	{
		super(doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.codice_reddito = codice_reddito; 
		this.codice_perdita = codice_perdita;
		this.rc = rc;
	}
}

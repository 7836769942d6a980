/*
 * Checks the net-worth deficit rows of one module against a reference total. determinaModuloTotale
 * finds which module holds that total, and liquidaComponente reads it from column 003 of row
 * primaRiga there. Row primaRiga+1 and every detail row up to ultimaRiga are then compared with
 * it.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** deficit patrimoniale
 */
public class OpStraordinarieDisavanzo extends Sezione
{
	long numMod;
	int primaRigaSezione;
	
	public OpStraordinarieDisavanzo(Trace d,ContenutoDocumento doc,String quadro,long numMod, int primaRiga,int ultimaRiga,int primaRigaSezione)
	{
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		this.numMod = numMod;
		this.primaRigaSezione = primaRigaSezione;
	}

	// ricerca il modulo che in una delle casella contiene l'avanzo
	protected long determinaModuloTotale()
	{
		long numeroModuloTotale = numMod;
		// Walks down from the current module and returns the first where box 001 of
		// primaRigaSezione is nonzero or row primaRiga exists. Example: numMod 3 with only module
		// 2 filled returns 2. With no match it falls back to 1.
		for(int m = (int)numeroModuloTotale; m >= 1; m--)
		{
			if(L(quadro + Util.formNum(3,primaRigaSezione) + "001" + Util.formNum(8,m)) != 0 ||  doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3,primaRiga),Util.formNum(8,m)))
			{
				return m;
			}
		}
		return 1;
	}

	protected void liquidaComponente()
	{
		String codice;

		String modulo = Util.formNum(8,numMod);

		// The total may come from an earlier module than the one being checked.
		long totale = L(quadro + Util.formNum(3,primaRiga) + "003" + Util.formNum(8,this.determinaModuloTotale()));


		codice = quadro + Util.formNum(3,primaRiga) + "002" + modulo;
		if(doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3,primaRiga),modulo) && !doc.esisteCampo(codice)) DIA(d.getInf().CONFERMA,"1016",codice,"");

		codice = quadro + Util.formNum(3,primaRiga+1) + "003" + modulo;
		if(L(codice) > totale) DIA(d.getInf().BLOCCANTE_NO_BP,"4150",codice,S(codice),totale);

		// Each row from primaRiga+2 to ultimaRiga is checked only when present in this module;
		// absent rows are skipped.
		for(int r = primaRiga + 2;r <= ultimaRiga;r++)
		{
			String riga = Util.formNum(3, r);

			if(doc.dich.esisteQuadroRigaModello(quadro,riga,modulo))
			{

				codice = quadro + riga + "001" + modulo;
				if(!doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");	

				codice = quadro + riga + "002" + modulo;
				if(L(codice) == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");

				codice = quadro + riga + "003" + modulo;
				// A zero amount raises 1016 and skips the comparison; a nonzero one above the
				// total raises 1826 as CONFERMA.
				if(L(codice) == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				else if (L(codice) > totale) DIA(d.getInf().CONFERMA,"1826",codice,S(codice),totale);
			}
		}
	}
}

/*
 * Computes the allowed amount of a credit row. It sums fixed credit fields from other sections
 * with per-module RS and RL fields, subtracts the credit already used elsewhere, writes the result
 * and flags a declared value above it. For section LM the result is also capped at tetto.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class RigaAltriCrediti extends Riga
{
	private String codice;
	/**
	 * tetto is 0 when the shorter constructor is used, so an LM row built that way is capped at
	 * zero.
	 */
	private long credito_altro_quadro,
				 tetto;
	int rc;

	public RigaAltriCrediti(Trace d, ContenutoDocumento doc,String quadro, int _nRiga, int _nColonna, long credito_altro_quadro,int rc)
	{
		this(d,doc,quadro,_nRiga,_nColonna,credito_altro_quadro,rc,0);
	}

	public RigaAltriCrediti(Trace d, ContenutoDocumento doc,String quadro, int _nRiga, int _nColonna, long credito_altro_quadro,int rc,long tetto)
	{
		super(d,doc,quadro,_nRiga);
		// The code is the quadro, then row and column as three digits each, then the first module
		// suffix.
		codice=quadro+Util.formNum(3,_nRiga)+Util.formNum(3,_nColonna)+"00000001";
		this.credito_altro_quadro=credito_altro_quadro;
		this.tetto=tetto;
		this.rc=rc;
	}

	protected void liquidaComponente()
	{
		long calcolato=L("CR00800100000001")+L("RH02000200000001")+L("RF10200400000001")+L("RG03700400000001")-credito_altro_quadro;
		int indmod,numMaxMod;
		String modulo;
		// RS and RL fields are added for every module present, with the module number as an
		// eight-digit suffix.
		numMaxMod=doc.dich.maxModuliDaQuadro("RS");
		for (indmod=1;indmod<=numMaxMod;indmod++)
	    {
	    	modulo=Util.formNum(8,indmod);
			calcolato+=L("RS021008"+modulo)+
					   L("RS021009"+modulo)+
					   L("RS022008"+modulo)+
					   L("RS022009"+modulo);
	    }
		numMaxMod=doc.dich.maxModuliDaQuadro("RL");
		for (indmod=1;indmod<=numMaxMod;indmod++)
		{
			modulo=Util.formNum(8,indmod);
			calcolato+=L("RL004007"+modulo);
		}
		String diagn="4250";
		if (quadro.equals("LM")) diagn="4251";

		// A negative total is clamped to 0 before the LM cap is applied.
		if (calcolato<0)
			calcolato=0;
		if (quadro.equals("LM"))
		{
			// In LM the declared value is checked against tetto before the write, except in
			// assistance mode.
			if (!d.getInf().ASSISTENZA && D(codice) > tetto)
				// chiave=n.rigo,n.colonna,col8
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
			if (calcolato>tetto)
			{
				calcolato=tetto;
			}
		}
		inserisciCampo(codice,calcolato);
		if (L(codice)>calcolato)  // rc ERRORE ma credito ammesso
			DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
	}
}

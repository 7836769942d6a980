/*
 * Computes the first-home repurchase credit from CR row 7 and checks the declared field against
 * it. Section LM also caps it at tetto; the shorter constructor sets that cap to 0.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class RigaCreditoRiacquistoPrimaCasa extends Riga
{
	//variabili private	
	private String codice;
	private long credito_altro_quadro=0, tetto=0;
	private int rc=0;
	//----------------------------------------------
	public RigaCreditoRiacquistoPrimaCasa(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc)
	{
		this(d, doc, quadro, _nRiga, _nColonna, credito_altro_quadro, rc, 0);
	}
	//----------------------------------------------
	public RigaCreditoRiacquistoPrimaCasa(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc, long tetto)
	{
		super(d,doc,quadro,_nRiga);
		codice=quadro+Util.formNum(3,_nRiga)+Util.formNum(3,_nColonna)+"00000001";
		this.credito_altro_quadro=credito_altro_quadro;
		this.tetto=tetto;
		this.rc=rc;
	}
	//----------------------------------------------
	protected void liquidaComponente()
	{
		String diagn="4247";
		if (quadro.equals("LM")) diagn="4246";
		
		
		// Example: 500 + 200 − 100 − credito_altro_quadro 50 = 550. A negative result is floored
		// at 0.
		long calcolato=L("CR00700100000001")+
		L("CR00700200000001")-
		L("CR00700300000001")
		-this.credito_altro_quadro;
		if (calcolato<0) calcolato=0;

		// Reads the declared value before the computed one is stored.
		if (quadro.equals("LM") && !d.getInf().ASSISTENZA && D(codice)>tetto)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),tetto);

		if (quadro.equals("LM"))
			if (calcolato>this.tetto) calcolato=this.tetto;

		inserisciCampo(codice,calcolato);			
		// The severity is the rc given by the caller.
		if (D(codice)>calcolato)
			DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
	}
}

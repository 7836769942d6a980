/*
 * Checks and fills a three-row block of fiscal losses inside a quadro module: the first row holds
 * limited losses, the next full losses, the third their totals, with column 001 for the amount and
 * 002 for the carry-forward share. The field keys are built in liquidaComponente from the quadro,
 * the row and the module, and the totals are written and then verified.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PerditeFiscali extends Sezione {

	String perdite_limitate_importo =  "";
	String perdite_limitate_importo_riportabile =  "";
	String perdite_piene_importo =  "";
	String perdite_piene_importo_riportabile =  "";
	String totale_importo =  "";
	String totale_importo_riportabile = "";
	
	/**
	 * Keeps the module number from the constructor so that liquidaComponente can build the 8-digit
	 * module suffix.
	 */
	long moduloCorrente;
	
	/**
	 * Sezione del quadro perdite fiscali
	 * @param d Traccia diagnostici
	 * @param doc Contenuto documento
	 * @param quadro Nome del quadro
	 * @param numMod Numero del modulo
	 * @param primaRiga Codice della riga iniziale
	 */	
	public PerditeFiscali( Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga )
	{
		super( d, doc, quadro, numMod, primaRiga );
		
		moduloCorrente = numMod;
	}


	@Override
	protected void liquidaComponente()
	{
		String numMod = Util.formNum(8, moduloCorrente);

		// Keys are quadro + 3-digit row + 3-digit column + module; with quadro RV and primaRiga
		// 23, the block covers rows 23, 24 and 25.
		perdite_limitate_importo =  quadro+Util.formNum(3, primaRiga )  + "001" + numMod;
		perdite_limitate_importo_riportabile =  quadro+Util.formNum(3, primaRiga )  + "002" + numMod;
		perdite_piene_importo =  quadro+Util.formNum(3, primaRiga + 1)    + "001" + numMod;
		perdite_piene_importo_riportabile =  quadro+Util.formNum(3, primaRiga + 1 )  + "002" + numMod;
		totale_importo =  quadro+Util.formNum(3,primaRiga + 2)   + "001" + numMod;
		totale_importo_riportabile = quadro+Util.formNum(3, primaRiga + 2 )  + "002" + numMod;		


		// A carry-forward amount larger than its loss amount is blocking: 5271 for limited losses,
		// 5272 for full losses.
		if( L(perdite_limitate_importo_riportabile) > L(perdite_limitate_importo) )
			DIA( d.getInf().BLOCCANTE_NO_BP, "5271", perdite_limitate_importo_riportabile, S(perdite_limitate_importo_riportabile) );

		if( L(perdite_piene_importo_riportabile) > L(perdite_piene_importo) )
			DIA( d.getInf().BLOCCANTE_NO_BP, "5272", perdite_piene_importo_riportabile, S(perdite_piene_importo_riportabile) );


		//Somme
		//Imposto valore
		inserisciCampo( totale_importo, L(perdite_limitate_importo) + L(perdite_piene_importo) );
		controllaUguaglianza( totale_importo, L(perdite_limitate_importo) + L(perdite_piene_importo) , d.getInf().BLOCCANTE_NO_BP );
	
		inserisciCampo( totale_importo_riportabile, L(perdite_limitate_importo_riportabile) + L(perdite_piene_importo_riportabile) );
		controllaUguaglianza( totale_importo_riportabile, L(perdite_limitate_importo_riportabile) + L(perdite_piene_importo_riportabile)  , d.getInf().BLOCCANTE_NO_BP );

		
		
	}
	
}

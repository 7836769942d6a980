/*
 * Sums a row made of code/amount column pairs into its total column. For each pair (odd column for
 * the code, even column for the amount) it raises diagnostic 1016 if only one of the two is
 * filled. It then runs the subclass increase or decrease hooks. The total column receives the sum
 * of the amounts and is checked against the declared value.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Riga composta da coppie codice/importo seguite da una colonna totale
 */
public abstract class RigaAltriComponentiVariazioni extends Riga {

	protected int nColonna_totale;
	protected String modulo;
	/**
	 * Always opposites, set by the constructor from the aumento argument.
	 */
	protected boolean aumento = false, diminuzione = false;
	/**
	 * Hold the keys of the current pair so the abstract hooks can read them. After the loop,
	 * codice holds the total column.
	 */
	protected String codice, importo;



	public RigaAltriComponentiVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale,
			boolean aumento) {
		// Defaults to module 1.
		this(d, doc, quadro, _nRiga,1L, _nColonna_totale,aumento);
	}

	public RigaAltriComponentiVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale,
			boolean aumento) {
		super(d, doc, quadro, _nRiga, _nMod);

		this.nColonna_totale = _nColonna_totale;
		this.modulo = Util.formNum(8, nMod);
		this.aumento = aumento;
		this.diminuzione = !aumento;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0L;

		// Integer division gives the number of pairs. With nColonna_totale 7 there are three pairs
		// (1/2, 3/4, 5/6) and the total goes in column 7.
		for(int i=0; i < nColonna_totale/2; i++){
			// colonne - codici
			codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, i *2+1) + modulo ;
			importo = quadro + Util.formNum(3, nRiga) + Util.formNum(3, i *2 +2 ) + modulo;

			if(L(codice)!=0 && L(importo) == 0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",importo, "");
			}
			if(L(codice)==0 && L(importo) != 0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, "");
			}

			if(aumento)	controlliAumento();
			if(diminuzione) controlliDiminuzione();

			calcolato = calcolato + L(importo);
		}

		// Runs once, after every pair has been visited, and only for increase rows.
		if(aumento) controlliSommaImponibiliStabiliOrg();

		// colonna totale - codice
		codice=quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale) + modulo;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	protected abstract void controlliSommaImponibiliStabiliOrg();

	protected abstract void controlliAumento();

	protected abstract void controlliDiminuzione();


}

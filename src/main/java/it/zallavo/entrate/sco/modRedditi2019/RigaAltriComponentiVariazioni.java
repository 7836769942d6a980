/*
 * Base for rows laid out as code/amount column pairs followed by a total column. liquidaComponente
 * walks each pair and checks that code and amount are filled together. It then hands the pair to
 * the increase or decrease hooks chosen at construction, and writes and checks the sum of the
 * amounts in the last column. The hooks read the pair through the shared codice and importo
 * fields, which hold the current pair's field codes during each iteration.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class  RigaAltriComponentiVariazioni extends Riga{

	protected int nColonna_totale;
	
	protected String modulo;
			
	protected boolean aumento = false;
	protected boolean diminuzione = false;
	protected String codice;
	protected String importo;
	
	public RigaAltriComponentiVariazioni(Trace d,ContenutoDocumento doc,String quadro,int _nRiga,int _nColonna_totale,boolean aumento){
		this(d,doc,quadro,_nRiga,1,_nColonna_totale,aumento);
	}
	
	public RigaAltriComponentiVariazioni(Trace d,ContenutoDocumento doc,String quadro,int _nRiga, long _nMod, int _nColonna_totale,boolean aumento){
		super(d, doc, quadro, _nRiga, _nMod);
		nColonna_totale = _nColonna_totale;
		// Formatted once from nMod and appended to every field code built by liquidaComponente.
		modulo = Util.formNum(8, nMod);
		this.aumento = aumento;
		// Exactly one flag is true, so each pair gets either the increase hooks or the decrease
		// hooks, never both.
		diminuzione  =!aumento;
	}
	
	protected void liquidaComponente(){

		// Slots 19 and 20 are cleared first because controlliAumento inserts them again for pairs
		// carrying those codes.
		getCalcolati().azzera(19);
		getCalcolati().azzera(20);
		long calcolato = 0;
		// Pair i uses columns 2i+1 and 2i+2. With nColonna_totale 13, the loop covers columns 1 to
		// 12 and the total goes in column 13.
		for(int i = 0; i<nColonna_totale/2; i++){
			codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+1) + modulo;
			importo = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+2) + modulo;
			if(L(codice) != 0 && L(importo) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",importo, "");
			if(L(codice) == 0 && L(importo) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, "");
			if(aumento)
				controlliAumento();
			if(diminuzione)
				controlliDiminuzione();
			calcolato+=L(importo);
		}
		if(aumento)
			controlliSommaImponibiliStabiliOrg();

		// codice is reused for the total column, so after this point it no longer names a pair.
		codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale) + modulo;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	protected abstract void controlliSommaImponibiliStabiliOrg();
	protected abstract void controlliAumento();
	protected abstract void controlliDiminuzione() ;
	
	
	

}

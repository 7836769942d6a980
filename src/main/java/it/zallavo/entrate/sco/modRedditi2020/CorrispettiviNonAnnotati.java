/*
 * Compares two fields of one row of a quadro and reports diagnostic 1416 (BLOCCANTE_NO_BP) when L
 * of column 001 exceeds L of column 002. Each field code joins the quadro, the formatted row, the
 * column and the module.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CorrispettiviNonAnnotati extends Sezione	{
	
	public CorrispettiviNonAnnotati(Trace d, ContenutoDocumento doc, String quadro,int riga) {
		// Defaults the module to "00000001".
		this(d,doc,quadro,"00000001",riga);
		}
	public CorrispettiviNonAnnotati(Trace d, ContenutoDocumento doc, String quadro,String moduloCorrente,int riga) {
		super(d,doc,quadro, riga);
		this.moduloCorrente = moduloCorrente;
		}
	String moduloCorrente;
	@Override
protected void liquidaComponente() {
		
		String dicuiISA = quadro+Util.formNum(3,primaRiga)+"001"+moduloCorrente;
		String totali = quadro+Util.formNum(3,primaRiga)+"002"+moduloCorrente;		
	
		if(L(totali) < L(dicuiISA))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1416",dicuiISA,S(dicuiISA), S(totali));
		
		

		}


}

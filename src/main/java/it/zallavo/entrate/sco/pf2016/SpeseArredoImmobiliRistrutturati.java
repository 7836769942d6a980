/*
 * Checks furniture-expense rows, with two expense groups per module, requiring an instalment field
 * and a 10000 cap wherever an expense is positive. For quadro RP only, each group's amount is a
 * tenth of its expense, and the sum over all modules goes to column 007 of module 1.
 */
package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseArredoImmobiliRistrutturati extends Riga 
{
	boolean isUnico=false;
	int nColonne=2;
	
	public SpeseArredoImmobiliRistrutturati(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		super(d, doc, quadro, nRiga);
		if (quadro.equals("RP"))
		{
		    isUnico=true;
		    // RP groups are three columns wide: group 0 uses 001–003 and group 1 uses 004–006;
		    // other quadri step by 2.
		    nColonne=3;
		}
	}

	protected void liquidaComponente() {
	    long totale=0;
		for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(this.quadro);indmod++) {
			String modello=Util.formNum(8, indmod);
			for (int j=0;  j<=1; j++){
				String codiceRata=this.quadro+riga+Util.formNum(3, j*nColonne+1)+modello;
				String codiceSpesa=this.quadro+riga+Util.formNum(3, j*nColonne+2)+modello;
				String codiceImporto=this.quadro+riga+Util.formNum(3, j*nColonne+3)+modello;
				
				long importoSpesa=L(codiceSpesa);
				// Le righe possono essere valorizzate singolarmente
				if (importoSpesa > 0) {
					if (!doc.esisteCampo(codiceRata)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codiceRata, "", "");	// manca la rata
					}
					
					if (importoSpesa > 10000)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, String.valueOf(importoSpesa),10000L);	// massimo 10.000 per modello
					if (isUnico) 
					{	
					    // One tenth of the expense, so 8000 gives 800; the total then adds the
					    // stored field value, not the computed one.
					    double calcolato=this.D(codiceSpesa)/10;
					    inserisciCampo(codiceImporto, calcolato);
					    this.controllaMoltiplicazione(codiceImporto, calcolato,  d.getInf().BLOCCANTE_NO_BP); 
					    totale+=L(codiceImporto);
					}
				}
			}	
		}
		if (isUnico) 
		{
			String codice = this.quadro+riga+"007" + "00000001";
			inserisciCampo(codice, totale);
		        controllaUguaglianza(codice, totale,  d.getInf().BLOCCANTE_NO_BP);
		}
	}	
}

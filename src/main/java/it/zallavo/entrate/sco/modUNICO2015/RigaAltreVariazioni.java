/*
 * Validates one row of paired columns and totals it. In each pair the odd column (2i+1) holds a
 * code and the even column (2i+2) an amount; filling one without the other raises 1016, every
 * amount is added to calcolato, and the sum goes into column nColonna_totale. The first two
 * characters of reddito_perdita turn on extra checks keyed on the code: RF runs the aumento set,
 * XF the diminuzione set.
 */
package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class RigaAltreVariazioni extends Riga {

	private int nColonna_totale;
	private String reddito_perdita;
	
	/**
	 * Passes an empty reddito_perdita, so neither extra check set runs.
	 */
	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale) {
		this(d, doc, quadro, _nRiga, _nColonna_totale,"");
	}

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, String reddito_perdita){
		super(d, doc, quadro, _nRiga);
		this.nColonna_totale = _nColonna_totale;
		this.reddito_perdita = reddito_perdita;
	}

	protected void liquidaComponente(){
		boolean aumento=false;
		boolean diminuzione=false;
		// The empty test must come first, because substring(0,2) would throw on a string shorter
		// than two characters.
		if (!this.reddito_perdita.equals("")){
			if (this.reddito_perdita.substring(0,2).equals("RF"))
				aumento=true;
			if (this.reddito_perdita.substring(0,2).equals("XF"))
				diminuzione=true;
		}
		long calcolato=0;
		// Integer division: with nColonna_totale 7 the loop covers columns 1-2, 3-4 and 5-6, and
		// the total goes into column 7.
		for (int i=0; i< nColonna_totale / 2; i++) {
			String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+1) + "00000001";
			String importo = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+2) + "00000001";
			//Se sta inserito il segno deve essere presente l'importo
			if(L(codice)!=0 && L(importo)==0 ){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",importo,"");
			}
			// Se viene inserito l'importo deve essere indicato il segno
			if(L(codice)==0 && L(importo)!=0 ){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
			}
			calcolato += L(importo);
			if (aumento){
				// With code 12, a positive reddito_perdita value always raises 4177; otherwise the
				// amount must equal its absolute value, so -500 needs an amount of 500.
				if (L(codice)==12){
					if (L(this.reddito_perdita)>0)
						DIA(d.getInf().BLOCCANTE_NO_BP,"4177",codice,"");
					else{
						if (Math.abs(L(this.reddito_perdita))!=L(importo))
							DIA(d.getInf().BLOCCANTE_NO_BP,"4177",codice,"");
					}
				}
				if(L(codice)==38){
					if (I("B22")==0 && I("B23")==0 && I("B24")==0){
						DIA(d.getInf().CONFERMA,"4225",codice,"");
					}
				}
				if (L(codice)==42){
					if (d.getInf().getNomeModello().startsWith("U50")){
						if (L("RF00000500000001")==0)
							DIA(d.getInf().CONFERMA,"4281",codice,"");
					}
				}
				
			}
			// condizione stays true for models other than U50 and U61; for U50 it is true only
			// when RF000002 or RF000004 is non-zero, and for U61 it is false, which turns off
			// warning 4298.
			boolean condizione=true;
			if (d.getInf().getNomeModello().startsWith("U50"))
				if (L("RF00000200000001")!=0 || L("RF00000400000001")!=0)
					condizione=true;
					else condizione=false;
			if (d.getInf().getNomeModello().startsWith("U61"))
				condizione=false;
			if (diminuzione){
				if (L(codice)==8 || L(codice)==9){
					if (L("RF00900100000001")==0){
						if (condizione)
							DIA(d.getInf().CONFERMA,"4298",codice,"");
					}
				}
				// Raised only when reddito_perdita is positive and the amount exceeds it, for
				// example 300 against an amount of 400.
				if (L(codice)==13){
					if (L(this.reddito_perdita)>0){
						if (Math.abs(L(this.reddito_perdita))<L(importo))
							DIA(d.getInf().BLOCCANTE_NO_BP,"4178",importo,"");
					}
				}
				if (L(codice)==27){
					if (L("RF10500100000001")>0)
							if (L(importo)!=L("RF10500100000001")){
									DIA(d.getInf().CONFERMA,"4299",importo,"");
							}
				}
				if(L(codice)==36){
					if (I("B22")==0 && I("B23")==0 && I("B24")==0){
						DIA(d.getInf().CONFERMA,"4225",codice,"");
					}
				}
				if (L(codice)==42){
					if (d.getInf().getNomeModello().startsWith("U50")){
						if (L("RF00000500000001")==0)
							DIA(d.getInf().CONFERMA,"4281",codice,"");
					}
				}
				
			}
		}
		String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale) + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}

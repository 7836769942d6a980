/*
 * Treats a row as pairs of columns, each odd column a code and the following even column its
 * amount, and writes the sum of all amounts into column nColonna_totale. With nColonna_totale 9
 * the pairs are columns 1–2, 3–4, 5–6 and 7–8, and the total goes to column 9.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaAltreVariazioni extends Riga {

	private int nColonna_totale;
	private String reddito_perdita;
	
	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga,
			int _nColonna_totale) {	
		this(d, doc, quadro, _nRiga, _nColonna_totale, "");
	}

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga,
			int _nColonna_totale, String reddito_perdita) {	
		super(d, doc, quadro, _nRiga);
		nColonna_totale = _nColonna_totale;
		this.reddito_perdita = reddito_perdita;
	}

	@Override
	protected void liquidaComponente() {
		
		String codice, importo;
		
		
		boolean aumento = false;
		boolean diminuzione = false;
		
		// The quadro prefix of reddito_perdita enables one extra check: RF for code 12, XF for
		// code 13; an empty value enables neither.
		if (!reddito_perdita.equals("")){
			if (reddito_perdita.substring(0, 2).equals("RF"))
				aumento = true;
			if (reddito_perdita.substring(0, 2).equals("XF"))
				diminuzione = true;	
		}
		
		long calcolato = 0;
		
		for(int i = 0; i < nColonna_totale / 2; i++){
			codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+1) + "00000001";
			importo = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+2) + "00000001";
			
			// A code without an amount, or an amount without a code, raises 1016 on the empty
			// side.
			if(L(codice) != 0 && L(importo) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", importo, "");
			if (L(codice) == 0 && L(importo) != 0)
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");}
			
			calcolato += L(importo);
		
			// codice 12: controllo coerenza con il reddito/perdita
			if (aumento && L(codice) == 12){
				if (L(reddito_perdita) > 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4177", codice, "");
				else if (Math.abs(L(reddito_perdita)) != L(importo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4177", codice, "");
			}	
				
			// codice 13: controllo coerenza con il reddito/perdita
			if (diminuzione && L(codice) == 13 && L(reddito_perdita) > 0){
				if ( Math.abs(L(reddito_perdita)) < L(importo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4178", codice, "");
			}
			
		}
		codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale) + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}	

}

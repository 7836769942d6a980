/*
 * Liquidates the RL section. Rows 1 and 2 of every module must have columns 001 and 002. Column
 * 002 of both rows is summed into RL003002, and column 003 of row 2 into RL003003. The code then
 * checks that column 002 does not exceed column 001 in rows 4, 5, 8, 9 and 10. It derives the
 * totals in rows 011 and 012 of module 1, and caps RL013001 at RL011001. Each derived value is
 * written with inserisciCampo and then passed to controllaUguaglianza with a blocking severity.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends Quadro{

	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RL", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		// Seeds the derived fields with zero before liquidaComponente runs.
		inserisciCampo("RL00300200000001", 0.0);
		inserisciCampo("RL00300300000001", 0.0);
		inserisciCampo("RL01100100000001", 0.0);
		inserisciCampo("RL01100200000001", 0.0);
		inserisciCampo("RL01200100000001", 0.0);
		
	}

	@Override
	protected void liquidaComponente() {
		String modulo = "00000001";
		long calcRedditi=0;
		long calcRitenute = 0;
		
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			modulo=Util.formNum(8, indmod);
			
			for(int indriga=1;indriga<=2;indriga++) {
				String riga=Util.formNum(3, indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))continue;
				
				String codice = quadro+riga+"001"+modulo;
				controllaCampoObbligatorio(codice);
				
				String codice2 = quadro+riga+"002"+modulo;
				controllaCampoObbligatorio(codice2);
				calcRedditi+=L(codice2);
				
				if (indriga==2) {
					codice = quadro+riga+"003"+modulo;
					// The non-zero guard keeps an empty column 003 from being flagged when column
					// 002 is negative. For example, with 0 against -100, 0 > -100 alone would
					// report code 5158.
					if (L(codice)!=0&&L(codice)>L(codice2)) DIA(d.getInf().BLOCCANTE_NO_BP, "5158", codice, S(codice), "");
					calcRitenute+=L(codice);						
				}
			}
		}
		
		String riga = "003";
		String codice = quadro+riga+"002"+"00000001";
		inserisciCampo(codice, calcRedditi);
		controllaUguaglianza(codice, calcRedditi, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"003"+"00000001";
		inserisciCampo(codice, calcRitenute);
		controllaUguaglianza(codice, calcRitenute, d.getInf().BLOCCANTE_NO_BP);
		
		if (L("RL00400200000001")>L("RL00400100000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00400200000001", S("RL00400200000001"),"");
		if (L("RL00500200000001")>L("RL00500100000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00500200000001", S("RL00500200000001"),"");
		if (L("RL00800200000001")>L("RL00800100000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00800200000001", S("RL00800200000001"),"");
		if (L("RL00900200000001")>L("RL00900100000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL00900200000001", S("RL00900200000001"),"");
		if (L("RL01000200000001")>L("RL01000100000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "5167", "RL01000200000001", S("RL01000200000001"),"");
		
		
		long calcolato = 0;
		
		codice = "RL01100100000001";
		// Column 001 is summed for rows 4 to 10.
		calcolato = L("RL00400100000001")+L("RL00500100000001")+L("RL00600100000001")+
				L("RL00700100000001")+
				L("RL00800100000001")+L("RL00900100000001")+L("RL01000100000001");
		inserisciCampo(codice, calcolato);	
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RL01100200000001";
		// Column 002 is summed only for the five rows checked above; rows 6 and 7 do not take
		// part.
		calcolato = L("RL00400200000001")+L("RL00500200000001")+L("RL00800200000001")+L("RL00900200000001")+L("RL01000200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RL01200100000001";
		// Floored at zero: with RL011001 at 300 and RL011002 at 500, the result is 0, not -200.
		calcolato = Math.max(0L,L("RL01100100000001")-L("RL01100200000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RL01300100000001";
		if (L(codice)>L("RL01100100000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "5206", codice, S(codice), "");
	}

}

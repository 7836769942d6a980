/*
 * Checks a substitute-tax section of the RQ quadro. The first row, on module 00000001 only, checks
 * 16% of columns 001–003 and 20% of column 005. The next two rows, across all modules, must have
 * column 001 whenever column 002 or 003 is filled. Their 002 and 003 values are summed into
 * redditi and irap. The fourth row checks each balance against these sums and checks taxes
 * computed from the balances and rates. Its columns shift by three when USC is set, which adds a
 * second tax block, and its tax checks use CONFERMA instead of BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaMaggioriValoriBeni extends Sezione {
	boolean USC;
	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3,primaRiga);
		String codice = quadro+riga+"004"+"00000001";
		// For example, 500 + 300 + 200 = 1000 gives 160.
		long calcolato = Math.round((L(quadro+riga+"001"+"00000001") + L(quadro+riga+"002"+"00000001") + L(quadro+riga+"003"+"00000001"))*0.16);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"006"+"00000001";
		calcolato = Math.round(L(quadro+riga+"005"+"00000001")*0.20);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		
		//controlli preliminari
		long redditi = 0;
		long irap = 0;
		// Sums over every module of the two rows after primaRiga; these totals are the lower
		// bounds for the balances checked later.
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int r=primaRiga+1; r<=primaRiga+2; r++){
				riga = Util.formNum(3,r);
				codice = quadro+riga+"001"+modello;
				if (!doc.esisteCampo(codice) && (doc.esisteCampo(quadro+riga+"002"+modello) || doc.esisteCampo(quadro+riga+"003"+modello))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				redditi += L(quadro+riga+"002"+modello);
				irap += L(quadro+riga+"003"+modello);
			}
		}
		// Column offset on the summary row: with USC, columns 002–004 hold the extra tax block and
		// the IRAP columns move from 002–007 to 005–010.
		int c = 0;
		if (USC)
			c = 3;
		
		riga = Util.formNum(3,primaRiga+3);
		String saldo_redditi = quadro+riga+"001"+"00000001";
		String imposta1_redditi = quadro+riga+Util.formNum(3,2)+"00000001";
		String aliq_redditi = quadro+riga+Util.formNum(3,3)+"00000001";
		String imposta2_redditi = quadro+riga+Util.formNum(3,4)+"00000001";
		// When c is 0 these codes coincide with imposta1_redditi, aliq_redditi and
		// imposta2_redditi, which are then never used.
		String saldo_irap = quadro+riga+Util.formNum(3,2+c)+"00000001";
		String aliq1_irap = quadro+riga+Util.formNum(3,3+c)+"00000001";
		String imposta1_irap = quadro+riga+Util.formNum(3,4+c)+"00000001";
		String aliq2_irap = quadro+riga+Util.formNum(3,5+c)+"00000001";
		String imposta2_irap = quadro+riga+Util.formNum(3,6+c)+"00000001";
		String totale_imposte = quadro+riga+Util.formNum(3,7+c)+"00000001";
		
		codice = saldo_redditi;
		// This balance check runs whether or not USC is set.
		if (L(codice) < redditi) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4521", codice,S(codice),redditi);
		}
		
		if (c!=0) {
			
			codice = imposta1_redditi;
			// For example, a balance of 1000 gives 275.
			calcolato = Math.round(L(saldo_redditi)*0.275);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato,d.getInf().CONFERMA);
		
			codice = imposta2_redditi;
			// The rate field is a percentage: a balance of 1000 at rate 3.9 gives 39.
			calcolato = Math.round(L(saldo_redditi)*D(aliq_redditi)/100);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato,d.getInf().CONFERMA);
		
		}
		
		codice = saldo_irap;
		if (L(codice) < irap) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4522", codice,S(codice),irap);
		}
		
		codice = imposta1_irap;
		calcolato = Math.round(L(saldo_irap)*D(aliq1_irap)/100);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().CONFERMA);
		
		codice = imposta2_irap;
		calcolato = Math.round(L(saldo_irap)*D(aliq2_irap)/100);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().CONFERMA);
		
		codice = totale_imposte;
		// Sums the IRAP taxes as read back after inserisciCampo, and adds the other block only
		// when the offset is active.
		calcolato = L(imposta1_irap)+L(imposta2_irap);
		if (c != 0)
			calcolato += L(imposta1_redditi)+L(imposta2_redditi);
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA);
	}
	
	/**
	 * Defaults USC to false, so the summary row uses the unshifted layout.
	 */
	public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d,ContenutoDocumento doc,long numMod,int primaRiga) {
		this(d,doc,numMod,primaRiga,false);
	}

	public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d,ContenutoDocumento doc,long numMod,int primaRiga,boolean USC) {
		super(d,doc,"RQ",numMod,primaRiga);
		this.USC = USC;
	}
}

/*
 * Adds per-code checks to the code/amount pairs of the other-components row. Increase rows handle
 * code 16 like code 46 in the variations row: they repoint two fields that the sum check then
 * compares against the total of row 041, column 010, over all modules. On U50 models, decrease
 * rows replace the amount of codes 1, 24 and 25 with a share of an RG field of the same module.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * FIS Altri componenti
 */
public class RigaAltriComponenti extends RigaAltriComponentiVariazioni {

	/**
	 * As in RigaAltreVariazioni, these defaults point at the columns before the total and are
	 * repointed when code 16 is found.
	 */
	String codice_somma_imponibili_stabili_organizzazioni = this.quadro+Util.formNum(3, nRiga)+Util.formNum(3, nColonna_totale-1)+"00000001";
	String codice_16 = this.quadro+Util.formNum(3, nRiga)+Util.formNum(3, nColonna_totale-2)+"00000001";
	long somma_imponibili_stabili_organizzazioni_calc = 0L;


	public RigaAltriComponenti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale,
			boolean aumento) {
		this(d, doc, quadro, _nRiga,1L, _nColonna_totale,aumento);
	}

	public RigaAltriComponenti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale,
			boolean aumento) {
		super(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento);

	}

	@Override
	protected void controlliAumento() {
		// If a row holds code 16 in more than one pair, the last one wins, since each overrides
		// both fields; on modules after the first it also asks confirmation with 4287.
		if(L(codice)==16 ){
			if(nMod>1) {
				DIA(d.getInf().CONFERMA,"4287",codice,"");
			}
			codice_somma_imponibili_stabili_organizzazioni = importo;
			codice_16 = codice;
		}
	}

	@Override
	protected void controlliDiminuzione() {
		long calcolato = 0;
		if(d.getInf().getNomeModello().startsWith("U50")){
			if(L(codice)==1){ // perdite di precedenti periodi
				if(L("RG000002"+modulo)==0)	DIA(((InfUnico)d.getInf()).CONFERMA,"5217",codice,S(codice));
				// Each amount is 75% of the referenced value, rounded half up, e.g. 1001 gives
				// 751.
				calcolato = Math.round(L("RG002002"+modulo)*0.75);
				// The written amount is what the inherited loop then adds to the row total,
				// because it reads L(importo) after this check returns.
				inserisciCampo(importo, calcolato );
				controllaMoltiplicazione( importo, calcolato, ((InfUnico)d.getInf()).CONFERMA);
			}
			// Code 24 is recomputed only when RG000004 equals 1; otherwise its declared amount is
			// kept.
			if(L(codice)==24	&& I("RG000004"+modulo)==1){ // Altri oneri detraibili
				calcolato = Math.round(L("RG002004"+modulo)*0.75);
				inserisciCampo(importo, calcolato );
				controllaMoltiplicazione( importo, calcolato, ((InfUnico)d.getInf()).CONFERMA);
			}
			if(L(codice)==25){ // Crediti di imposta
				// A zero RG000005 blocks for code 25, whereas a zero RG000002 for code 1 only asks
				// confirmation.
				if(L("RG000005"+modulo)==0)	DIA(d.getInf().BLOCCANTE_NO_BP,"5218",codice,S(codice));
				calcolato = Math.round(L("RG002003"+modulo)*0.75);
				inserisciCampo(importo, calcolato );
				controllaMoltiplicazione( importo, calcolato, ((InfUnico)d.getInf()).CONFERMA);
			}
		}
	}

	@Override
	protected void controlliSommaImponibiliStabiliOrg() {
		// The sum is accumulated into a field, so it must run once per instance.
		for (int m = 1; m <=doc.dich.maxModuliDaQuadro(quadro); m++) {
				somma_imponibili_stabili_organizzazioni_calc += L ( quadro + "041010" + Util.formNum(8, m) );
		}

		// Modules with 100 and 50 sum to 150, so a code 16 pair that declares 120 raises 4286 on
		// its amount.
		if (S( codice_16 ).equalsIgnoreCase("16") && L(codice_somma_imponibili_stabili_organizzazioni) != somma_imponibili_stabili_organizzazioni_calc )	{
			DIA( d.getInf().CONFERMA , "4286",  codice_somma_imponibili_stabili_organizzazioni, S(codice_somma_imponibili_stabili_organizzazioni),
					somma_imponibili_stabili_organizzazioni_calc);
		}
		if (somma_imponibili_stabili_organizzazioni_calc>0 && !S( codice_16 ).equalsIgnoreCase("16") && L(codice_somma_imponibili_stabili_organizzazioni) == somma_imponibili_stabili_organizzazioni_calc )	{
			DIA( d.getInf().CONFERMA , "4286",  codice_16, S(codice_somma_imponibili_stabili_organizzazioni),
					somma_imponibili_stabili_organizzazioni_calc);
		}
	}
}

/*
 * Adds per-code checks to the code/amount pairs of the other-variations row, split into increase
 * and decrease rows and, for quadro RF, by a model name starting with U50 or U60. On RF U60
 * increase rows, a code 46 pair on module 1 repoints two fields. The later sum check reads those
 * fields and compares the amount tagged 46 with the total of row 130, column 10, over all modules.
 * It relies on the inherited loop running the pair checks before the sum check.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * FIS_Altre variazioni
 */
public class RigaAltreVariazioni extends RigaAltriComponentiVariazioni {

	/**
	 * Field code read for codes 12 and 13 on U60 models; the constructors without it pass an empty
	 * string.
	 */
	private String reddito_perdita;

	/**
	 * Field initializers run after the superclass constructor, so quadro, nRiga and
	 * nColonna_totale are already set here.
	 */
	String codice_somma_imponibili_stabili_organizzazioni = this.quadro+Util.formNum(3, nRiga)+Util.formNum(3, nColonna_totale-1)+"00000001";
	String codice_46 = this.quadro+Util.formNum(3, nRiga)+Util.formNum(3, nColonna_totale-2)+"00000001";
	long somma_imponibili_stabili_organizzazioni_calc = 0L;


	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale,
			boolean aumento) {
		this(d, doc, quadro, _nRiga,1L, _nColonna_totale,aumento);
	}

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, String reddito_perdita,
			boolean aumento) {
		this(d, doc, quadro, _nRiga,1L, _nColonna_totale, aumento, reddito_perdita);
	}

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale,
			boolean aumento) {
		this(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento, "");

	}

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale,
			boolean aumento, String reddito_perdita) {
		super(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento);
		this.reddito_perdita = reddito_perdita;
	}

	@Override
	protected void controlliSommaImponibiliStabiliOrg() {
		// The sum accumulates into a field, so calling this twice on the same instance doubles the
		// total.
		for (int m = 1; m <=doc.dich.maxModuliDaQuadro(quadro); m++) {
			somma_imponibili_stabili_organizzazioni_calc += L ( quadro + "130010" + Util.formNum(8, m) ) ;
		}

		// With modules holding 300 and 200 the sum is 500, so a row tagged 46 that declares 450
		// raises 4286 on the amount field.
		if (S( codice_46 ).equalsIgnoreCase("46") && L(codice_somma_imponibili_stabili_organizzazioni) != somma_imponibili_stabili_organizzazioni_calc )	{
			DIA( d.getInf().CONFERMA , "4286",  codice_somma_imponibili_stabili_organizzazioni, S(codice_somma_imponibili_stabili_organizzazioni),
					somma_imponibili_stabili_organizzazioni_calc);
		}
		// A nonzero sum that matches the declared amount but is not tagged with code 46 is
		// reported on the code column.
		if (somma_imponibili_stabili_organizzazioni_calc>0 && !S( codice_46 ).equalsIgnoreCase("46") && L(codice_somma_imponibili_stabili_organizzazioni) == somma_imponibili_stabili_organizzazioni_calc )	{
			DIA( d.getInf().CONFERMA , "4286",  codice_46, S(codice_somma_imponibili_stabili_organizzazioni),
					somma_imponibili_stabili_organizzazioni_calc);
		}
	}

	@Override
	protected void controlliAumento() {
		// Code 38 asks confirmation with 4225 only when B22, B23 and B24 are all zero.
		if (L(codice)==38 && I("B22")==0	&& I("B23")==0		&& I("B24")==0){
			DIA(d.getInf().CONFERMA,"4225",codice,"");
		}

		if(quadro.equalsIgnoreCase("RF")) {
			// On U50 the RF000005 field is read on this row's module, while the decrease check
			// below reads it on module 1.
			if(L(codice)==42 && d.getInf().getNomeModello().startsWith("U50") && L("RF000005"+modulo)==0) {
				DIA(d.getInf().CONFERMA,"4281",codice,"");
			} else if(d.getInf().getNomeModello().startsWith("U60")) { // prospetto
				// Code 12 requires a loss: the amount must equal the absolute negative value, e.g.
				// reddito_perdita -500 needs importo 500; any positive value always fails.
				if(L(codice)==12 && (L(reddito_perdita)>0 || Math.abs(Math.min(0, L(reddito_perdita))) != L(importo))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4177", codice, S(importo), String.valueOf(Math.abs(Math.min(0, L(reddito_perdita)))));
				}
				// Code 46 is taken only on module 1; on later modules it only raises 4285.
				if(modulo.equalsIgnoreCase("00000001") && L(codice)==46) {
					if(nMod>1) {
						DIA(d.getInf().CONFERMA,"4285",codice,"");
					}
					// Both now point at this pair's columns, so the sum check reads the declared
					// amount and code from the pair instead of the defaults.
					codice_somma_imponibili_stabili_organizzazioni = importo;
					codice_46 = codice;
				}
			}
		}
	}

	@Override
	protected void controlliDiminuzione() {
		if (L(codice)==36	&& I("B22")==0 		&& I("B23")==0	 	&& I("B24")==0){
			DIA(d.getInf().CONFERMA,"4225",codice,"");
		}

		if(quadro.equalsIgnoreCase("RF")) {
			if(d.getInf().getNomeModello().startsWith("U50")) {
				if(L(codice)==42 && L("RF00000500000001")==0) {
					DIA(d.getInf().CONFERMA,"4281",codice,"");
				}
				// Codes 8 and 9 on U50 ask confirmation when RF009001 is zero and either RF000002
				// or RF000004 equals 1, all on module 1.
				if((L(codice)==8 || L(codice)==9) && L("RF00900100000001")==0 && (L("RF00000200000001")==1 || L("RF00000400000001")==1)) {
					DIA(d.getInf().CONFERMA,"4298",codice,"");
				}
			} else if(d.getInf().getNomeModello().startsWith("U60")) { // prospetto
				if((L(codice)==8 || L(codice)==9) && L("RF009001"+modulo)==0) {
					DIA(d.getInf().CONFERMA,"4298",codice,"");
				}
				// Code 13 blocks when a positive reddito_perdita is below the amount, e.g. 300
				// against 400; zero or a loss never triggers it.
				if(L(codice)==13 && L(reddito_perdita)>0 && Math.abs(L(reddito_perdita)) < L(importo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"4178",importo,"");
				}
				// Code 27 asks confirmation when RF105001 on this module is positive and differs
				// from the amount, e.g. 200 against 150.
				if(L(codice)==27 && L("RF105001"+modulo)>0 && L(importo) != L("RF105001"+modulo)) {
					DIA(d.getInf().CONFERMA,"4299",importo,"");
				}
			}
		}
	}
}

/*
 * Adds up one or more amount columns over every row except the last of a section, across all
 * modules. Each sum is written into the last row of module "00000001" and then checked with
 * controllaUguaglianza. Before a row is counted, controlli reports 1016 if its column 1 is
 * missing. When a consolidating row exists, the first row is read one column to the left and is
 * exempt from that check.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class TotaliImporti extends Sezione {
	protected int[] numColonne;
	protected boolean esisteConsolidante;

	/**
	 * Field codes are section, then three-digit row, then three-digit column, then eight-digit
	 * module; section "AB", row 5, column 1, module 1 gives "AB00500100000001".
	 */
	protected void controlli(String quadro, String riga, String modulo) {
		String codice=new StringBuilder(String.valueOf(quadro)).append(riga).append("001").append(modulo).toString();
		if (esisteConsolidante && riga.equals(Util.formNum(3,this.primaRiga)))
			return ;
		if (!doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
	}

	protected void liquidaComponente() {
		long[] totali=new long[numColonne.length];
		for (int i=0;i < numColonne.length;i++)
			totali[i]=0L;

		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			String modulo=Util.formNum(8, indmod);
			// ultimaRiga is left out of the sum because the totals are written there.
			for (int indriga=this.primaRiga;indriga<=(this.ultimaRiga-1);indriga++)
			{
				String riga=Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello(new StringBuilder(String.valueOf(quadro)).append(riga).append(modulo).toString()))
				{
					controlli(quadro,riga,modulo);
					for (int i=0;i < numColonne.length;i++)
					{
						String codice;
						if((indriga==this.primaRiga) && (esisteConsolidante))
						{
							codice=new StringBuilder(String.valueOf(quadro)).append(riga).append(Util.formNum(3, numColonne[i]-1)).append(modulo).toString();
						}
						else
						{
							codice=new StringBuilder(String.valueOf(quadro)).append(riga).append(Util.formNum(3, numColonne[i])).append(modulo).toString();
						}
						totali[i]+=L(codice);
					}
				}
			}
		}

		for (int i=0;i < numColonne.length;i++)
		{
			// Each total goes one column to the left of the summed column. With the default {2},
			// column 001 of row ultimaRiga in module 00000001 receives the sum of column 002 from
			// all earlier rows and modules.
			String codice=new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, this.ultimaRiga)).append(Util.formNum(3, numColonne[i]-1)).append("00000001").toString();
			inserisciCampo(codice,totali[i]);
			controllaUguaglianza(codice,totali[i],d.getInf().BLOCCANTE_NO_BP);
		}
	}

	public TotaliImporti(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, false);
	}

	public TotaliImporti(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, boolean esisteRigoConsolidante) {
		// Without an explicit column list, only column 2 is summed.
		this(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, new int[]{2} , esisteRigoConsolidante);
	}

	public TotaliImporti(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int[] nColonne, boolean esisteRigoConsolidante) {
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.numColonne=nColonne;
		this.esisteConsolidante=esisteRigoConsolidante;
	}

}

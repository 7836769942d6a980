/*
 * Checks credit rows across modules, with primaRiga choosing the layout. At 18 the columns shift
 * right by one and column 1 is required; at 10 the per-module checks move to the next row and row
 * 10 gets a rate check. Each existing row needs its input columns, has column 5+c capped at 80000,
 * and has column 6+c recomputed within a tolerance of 1. preliquidaComponente is left empty.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoAbruzzo extends Sezione
{

	public SezioneCreditoAbruzzo(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga)
	{
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	@Override
	protected void preliquidaComponente()
	{
	}

	@Override
	protected void liquidaComponente()
	{
		int c = 0;
		int r=0;
		// Any other primaRiga leaves c and r at 0.
		if (primaRiga == 18)
			c=1;
		else if (primaRiga == 10)
			r=1;
		long totaleCreditoAbitazionePrincipale=0;
		boolean esisteRataPrecedente=false;
		String colonna=Util.formNum(3, 6+c);
		
		if (d.getInf().ASSISTENZA) {
			// In assistance mode the computed column of the checked row is removed before it is
			// recalculated.
			doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, primaRiga+r) , colonna );
		}
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			// For row 10, column 4 must equal column 3 divided by 20 (10000 gives 500), and 5
			// times it is added to the total (2500). A column-2 value above 1 marks an earlier
			// rate.
			if (primaRiga == 10)
			{
				String riga=Util.formNum(3, primaRiga);
				if (I(quadro+riga+"002"+modello)>1)
					esisteRataPrecedente=true;
				colonna=Util.formNum(3, 4+c);
				String codice = quadro+riga+colonna+modello;
				double calcolato=D(quadro+riga+Util.formNum(3, 3+c)+modello)/20;
				inserisciCampo(codice, calcolato);
				if (Math.abs(L(codice) - calcolato) > 1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
				totaleCreditoAbitazionePrincipale+=L(codice)*5;
			}
			String riga=Util.formNum(3, primaRiga+r);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
			{
				//quadro riga controllato
				if (c==1) {
					String codice=quadro+riga+"001"+modello;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				}
				// Only for model names starting with "RSC": a GN or TN quadro, or any of the
				// listed field values, raises 3595.
				if (d.getInf().getNomeModello().startsWith("RSC")) {
					if (doc.esisteQuadro("GN")||doc.esisteQuadro("TN")||I("B18")==1||I("B19")==1||I("B12")==2)
						DIA(d.getInf().BLOCCANTE_NO_BP , "3595", quadro+riga+"001"+modello,"");
				}

				colonna=Util.formNum(3, 3+c);
				String codice=quadro+riga+colonna+modello;
				// Columns 3+c and 4+c are required only when neither GN nor TN exists.
				if (!doc.esisteQuadro("GN")&&!doc.esisteQuadro("TN")&&!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				colonna=Util.formNum(3, 4+c);
				codice=quadro+riga+colonna+modello;
				if (!doc.esisteQuadro("GN")&&!doc.esisteQuadro("TN")&&!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				colonna=Util.formNum(3, 5+c);
				codice=quadro+riga+colonna+modello;
				// A value above 80000 raises 1027, and a missing one raises 1016; both are checked
				// on the same field.
				if (L(codice)>80000)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 80000L);
				
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				colonna=Util.formNum(3, 6+c);
				codice=quadro+riga+colonna+modello;
				double calcolato=0D;
				if (!doc.esisteQuadro("GN")&&!doc.esisteQuadro("TN")) {
					 // Without GN or TN it divides column 5+c by column 004 (6000 / 3 gives 2000)
					 // and stays 0 when column 004 is 0; with GN or TN it copies column 5+c.
					 if (L(quadro+riga+Util.formNum(3, 4)+modello)!=0)
						calcolato=D(quadro+riga+Util.formNum(3, 5+c)+modello)/D(quadro+riga+Util.formNum(3, 4)+modello);
				}
				else
					calcolato=D(quadro+riga+Util.formNum(3, 5+c)+modello);
				inserisciCampo(codice, calcolato);
				if (Math.abs( L(codice) - calcolato ) > 1)
					DIA(d.getInf().BLOCCANTE_NO_BP,  "1018", codice,S(codice), calcolato);
			}
		}

		// Checked only on module 1 of row 10. A positive column 5 with no earlier rate raises
		// 3482, and a value above the accumulated total (3000 against 2500) raises 3483 at
		// CONFERMA.
		if (primaRiga==10) {
			String riga=Util.formNum(3, primaRiga);
			colonna="005";
			String codice=quadro+riga+colonna+"00000001";
			if (L(codice)>0 && !esisteRataPrecedente)
				DIA(d.getInf().BLOCCANTE_NO_BP, "3482", codice, S(codice));
			if (L(codice)>totaleCreditoAbitazionePrincipale)
				DIA(d.getInf().CONFERMA, "3483", codice, S(codice), totaleCreditoAbitazionePrincipale);
		}
		
	}
}

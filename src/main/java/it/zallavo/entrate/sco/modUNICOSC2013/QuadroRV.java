/*
 * Builds the RV quadro as a tree of sections. It adds one reconciliation section, then for each
 * module m from 1 to getNumMaxMod() it adds a first group, a second group and two small third
 * groups. Each group is a SezioneAggiungibile parent that holds its sub-sections. Checks run
 * inside the constructor while the tree is built. They raise diagnostics through DIA from values
 * given by L and S.
 */
package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneAggiungibile;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiconciliazione;

public class QuadroRV extends Quadro
{
	/**************************************************************************/
	public QuadroRV(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
					String modello)
	{
		super(d, doc, "RV", quadroDaLiquidare);

		// Built once with getNumMaxMod() before the per-module loop, so it spans all modules
		// rather than a single one.
		Sezione sez = new SezioneRiconciliazione(d, doc, getNumMaxMod(), 1, 9);
		aggiungi(sez);

		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			// Its sub-sections start at 10, 18, 27 and 30 and end at 32, so they cover the same 10
			// to 32 range as this parent.
			Sezione sezI = new SezioneAggiungibile(d, doc, getQuadro(), m, 10,
												   32);
			aggiungi(sezI);

			// codice operazione obbligatorio nel primo modulo se la sezione I e' compilata
			if ( m == 1 && sezI.isAggiungibile && L("RV01000100000001") == 0  )
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));

			sez = new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 10);
			sezI.aggiungi(sez);

			sez =
					new OpStraordinarieDatiOperazione(d, doc, getQuadro(), m, 10,
													  sezI.isAggiungibile);
			sezI.aggiungi(sez);

			sez =
					new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc,
																	   getQuadro(),
																	   m, 18,
																	   sezI.
																	   isAggiungibile);
			sezI.aggiungi(sez);

			sez =
					new OpStraordinariePerditeFiscali(d, doc, getQuadro(), m, 27,
													  29);
			sezI.aggiungi(sez);

			sez =
					new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc,
																	  getQuadro(),
																	  m, 30, 32);
			sezI.aggiungi(sez);

			// The extra array lists values inside the 33 to 65 range. The children of this group
			// start at 33, 37, 43, 48, 60 and 63 and end at 65.
			Sezione sezII =
					new SezioneAggiungibile(d, doc, getQuadro(), m, 33, 65,
											new int[]
											{
											39, 40, 41, 42, 44, 45, 46, 47}
					);
			aggiungi(sezII);

			sez =
					new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 33,
												   sezII.isAggiungibile);
			sezII.aggiungi(sez);

			sez =
					new OpStraordinarieDisavanzo(d, doc, getQuadro(), m, 37, 42,
												 33);
			sezII.aggiungi(sez);

			sez =
					new OpStraordinarieAvanzo(d, doc, getQuadro(), m, 43, 47,
											  33);
			sezII.aggiungi(sez);
			sez =
					new OpStraordinarieRiserveFondiAltriDati(d, doc, getQuadro(),
															 m, 48);
			sezII.aggiungi(sez);

			sez =
					new OpStraordinariePerditeFiscali(d, doc, getQuadro(), m, 60,
													  62);
			sezII.aggiungi(sez);

			sez =
					new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc,
																	  getQuadro(),
																	  m, 63, 65);
			sezII.aggiungi(sez);

			// le sezioni 68 e 72 sono ammesse solo con RV010001 pari a 1,
			// oppure con RV010001 e RV033001 entrambi a 0
			boolean presenza_errata = true;

			if (L("RV010001" + Util.formNum(8, m)) == 1 ||
				(L("RV010001" + Util.formNum(8, m)) == 0 &&
				 L("RV033001" + Util.formNum(8, m)) == 0))
				presenza_errata = false;

			Sezione sezIII = new SezioneAggiungibile(d, doc, getQuadro(), m, 68,
													 71);
			aggiungi(sezIII);

			sez =
					new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 68,
												   sezIII.isAggiungibile);
			sezIII.aggiungi(sez);

			// Raised at the CONFERMA level, unlike the blocking check on the first group, and only
			// when the section is aggiungibile.
			if (presenza_errata && sezIII.isAggiungibile)
			{
				DIA(((InfUnico) d.getInf()).CONFERMA, "4175",
					"RV068001" + Util.formNum(8, m), S("RV068001" + Util.formNum(8, m)));
			}

			// The variable is reused; the previous section is already attached, so the check below
			// applies to the new one.
			sezIII = new SezioneAggiungibile(d, doc, getQuadro(), m, 72, 75);
			aggiungi(sezIII);
			sez =
					new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 72,
												   sezIII.isAggiungibile);
			sezIII.aggiungi(sez);

			if (presenza_errata && sezIII.isAggiungibile)
			{
				DIA(((InfUnico) d.getInf()).CONFERMA, "4175",
					"RV072001" + Util.formNum(8, m), S("RV072001" + Util.formNum(8, m)));
			}
		}
	}
}

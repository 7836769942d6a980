/*
 * Sets up the IQ quadro as a tree of sections over row ranges, and resets its computed fields. The
 * constructor adds rows 1–12 and 13–39 both directly and as alternatives. It then adds rows 41–44,
 * rows 46–48 twice (the second copy in module 00000002) and rows 50–52. Last comes the net
 * production over rows 54–68, which takes its deduction mapping from getDeduzioniQuadro.
 * ripulisciCalcolati zeroes the totals those ranges produce.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA19.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA19.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA19.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA19.SezioniAlternative;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIQ.ListaVariazioniIQ;
import it.zallavo.entrate.sfe.modIRA19.sezioni.EsercentiArti;
import it.zallavo.entrate.sfe.modIRA19.sezioni.ImpreseArt5bis;

public class QuadroIQ extends QuadroIRA
{
	/**
	 * Pairs each deduction with a row by array position, from deduzioniArt11comma1LetA with row 61
	 * to ulterioreDeduzione with row 67, so both arrays must keep the same length and order. On
	 * any exception the trace is printed and null is returned, and ProduzioneNetta receives that
	 * null.
	 */
	private DeduzioniMapping getDeduzioniQuadro()
	{
		try
		{
			DeduzioniMapping.Deduzioni[] deduzioni = new DeduzioniMapping.Deduzioni[] { 
					DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA,
					DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip, 
					DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale,
					DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente, 
					DeduzioniMapping.Deduzioni.deduzionePerRicercatori,
					DeduzioniMapping.Deduzioni.deduzioneContributiVolontari, 
					DeduzioniMapping.Deduzioni.ulterioreDeduzione};
			return new DeduzioniMapping(quadro, deduzioni,
					new int[] { 61, 62, 63, 64, 65, 66, 67 });
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public QuadroIQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "IQ", quadroDaLiquidare);
		this.d = d;

		sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 12);
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, true, true));
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, true, false));

		sezioneII = new SezioneProduzione(d, doc, quadro, 13, 39);
		// Computed from rows 13–39 before any list is added, and passed only to the list for rows
		// 27–34.
		boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());
		// Read once, while the constructor runs, from the field with row "000" and column "001" of
		// module 00000001, and given to the same rows 27–34 list.
		long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 18, false, true));
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 19, 26, true, false));
		sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 27, 34, true, esisteSezioneII, maggioriRicavi));
		sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 35, 38, false));

		aggiungi(sezioneI);
		aggiungi(sezioneII);
		aggiungi(new SezioniAlternative(d, doc, new Sezione[] { sezioneII, sezioneI }, "4600"));

		impreseForfetario = new SezioneProduzione(d, doc, quadro, 41, 44);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 41, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 42, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 43, true));

		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 46, 48);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false));

		// Covers the same rows 46–48 as the section above, but the section and each of its
		// components read module 00000002.
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 46, 48, "00000002");
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false, "00000002"));

		esercentiArti = new EsercentiArti(d, doc, quadro, 50, 52);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 50, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 51, false));

		produzioneNetta = new ProduzioneNetta(getDeduzioniQuadro(), d, doc, quadro, 54, 68, 6, 13000L);
		aggiungi(produzioneNetta);
	}

	@Override
	protected void ripulisciCalcolati()
	{
		inserisciCampo("IQ00400200000001", "0");
		inserisciCampo("IQ01000400000001", "0");
		inserisciCampo("IQ01200100000001", "0");
		inserisciCampo("IQ01800100000001", "0");
		inserisciCampo("IQ02600100000001", "0");
		inserisciCampo("IQ03301900000001", "0");
		inserisciCampo("IQ03400100000001", "0");
		inserisciCampo("IQ03702500000001", "0");
		inserisciCampo("IQ03800100000001", "0");
		inserisciCampo("IQ03900100000001", "0");
		inserisciCampo("IQ04400100000001", "0");
		inserisciCampo("IQ04800100000001", "0");
		inserisciCampo("IQ04800100000002", "0");
		inserisciCampo("IQ05200100000001", "0");
		inserisciCampo("IQ05400300000001", "0");
		inserisciCampo("IQ05500300000001", "0");
		inserisciCampo("IQ05600300000001", "0");
		inserisciCampo("IQ05700300000001", "0");
		inserisciCampo("IQ05800300000001", "0");
		inserisciCampo("IQ05900300000001", "0");
		inserisciCampo("IQ06000300000001", "0");
		inserisciCampo("IQ06800100000001", "0");
	}
}

/*
 * Sets up the IE section declaratively. The constructor builds a tree of SezioneProduzione,
 * ListaComponenti, ListaVariazioni, EsercentiArti and ProduzioneNetta objects, each over a row
 * range, and registers them with aggiungi. No calculation is written here. Module 00000002 is used
 * only for the second block of rows 39–42, and ripulisciCalcolati zeroes the derived totals of
 * these ranges.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class QuadroIE extends QuadroIRA {

	public QuadroIE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IE", quadroDaLiquidare, 7350L);
		sezioneI = new SezioneProduzione(d, doc, quadro, 0, 5, "00000001", true);
		sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro, 1, true));
		sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro, 2, true));
		sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro, 3, true));
		aggiungi(sezioneI);

		sezioneII = new SezioneProduzione(d, doc, quadro, 6, 33, "00000001", true);
		// maggioriRicavi is read once while the object is built, so the increase list gets the
		// IE000001 value as it stood at construction.
		long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
		// Section II splits rows 6–31 into positive components 6–11, negative 12–19, increases
		// 20–27 and decreases 28–31, inside the section range 6–33.
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 6, 11, false, true));
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 12, 19, false, false));
		sezioneII.aggiungi(new ListaVariazioni(d, doc, quadro, 20, 27, true, true, maggioriRicavi, false));
		sezioneII.aggiungi(new ListaVariazioni(d, doc, quadro, 28, 31, false, false));
		aggiungi(sezioneII);

		impreseForfetario = new SezioneProduzione(d, doc, quadro, 34, 38);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 34, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 35, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 36, true));

		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 39, 42);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 39, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 40, false));

		// Same rows 39–42 as the first block but in module 00000002; its components must be given
		// 00000002 as well.
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 39, 42, "00000002", false);
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 39, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 40, false, "00000002"));

		esercentiArti = new EsercentiArti(d, doc, quadro, 43, 46);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 43, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 44, false));

		// Net production covers rows 47–57 and receives the B49 and B50 period dates and
		// limiteUlterioreDeduzione, the same inputs the IC deduction cap uses.
		produzioneNetta = new ProduzioneNetta(d, doc, quadro, 47, 57, 6, doc.prendiValoreCampo("B49"), doc.prendiValoreCampo("B50"),
				limiteUlterioreDeduzione, false, false);
		aggiungi(produzioneNetta);
	}
	
	@Override
	protected void ripulisciCalcolati() {
		// Zeroes the closing rows of each range (5, 11, 19, 27, 31, 33, 38, 42 in both modules,
		// 46), column 3 of rows 47–52 and 57, and row 53 columns 2 and 3.
		inserisciCampo("IE"+"005001"+"00000001", "0");
		inserisciCampo("IE"+"011001"+"00000001", "0");
		inserisciCampo("IE"+"019001"+"00000001", "0");
		inserisciCampo("IE"+"027001"+"00000001", "0");
		inserisciCampo("IE"+"031001"+"00000001", "0");
		inserisciCampo("IE"+"033001"+"00000001", "0");
		inserisciCampo("IE"+"038001"+"00000001", "0");
		inserisciCampo("IE"+"042001"+"00000001", "0");
		inserisciCampo("IE"+"042001"+"00000002", "0");
		inserisciCampo("IE"+"046001"+"00000001", "0");
		inserisciCampo("IE"+"047003"+"00000001", "0");
		inserisciCampo("IE"+"048003"+"00000001", "0");
		inserisciCampo("IE"+"049003"+"00000001", "0");
		inserisciCampo("IE"+"050003"+"00000001", "0");
		inserisciCampo("IE"+"051003"+"00000001", "0");
		inserisciCampo("IE"+"052003"+"00000001", "0");
		inserisciCampo("IE"+"053002"+"00000001", "0");
		inserisciCampo("IE"+"053003"+"00000001", "0");
		inserisciCampo("IE"+"057003"+"00000001", "0");
	}
}

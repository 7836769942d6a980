package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.quadroIQ.ListaVariazioniIQ;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.EsercentiArti;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.ImpreseArt5bis;

import java.util.Vector;

public class QuadroIQ extends QuadroIRA {

	/**
	 * Every field from sezioneI through produzioneNetta must be assigned here, because
	 * QuadroIRA.liquidaComponente dereferences each one. Children receive the inherited quadro
	 * field, which is read after super has been called with "IQ".
	 */
	public QuadroIQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IQ", quadroDaLiquidare);
		this.d = d;
		sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 11);
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, true,
				true));
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, true,
				false));

		// Sezione II (rif. quadre 13-38)
		sezioneII = new SezioneProduzione(d, doc, quadro, 13, 39);
		// Checks whether section II has data between sezioneII's first and last rows before its
		// components are attached. This flag and maggioriRicavi reach only the first
		// ListaVariazioniIQ.
		boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII
				.getPrimaRiga(), sezioneII.getUltimaRiga());
		// Field codes concatenate the quadro, a three-digit row, a three-digit part and an
		// eight-digit module, 16 characters in all, matching literals such as IQ00400200000001;
		// this one reads row 0, part 001.
		long maggioriRicavi = this.L(quadro + "000" + "001" + "00000001");
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 18, false,
				true));
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 19, 26, false,
				false));
		sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 27, 34, true,
				esisteSezioneII, maggioriRicavi));
		sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 35, 38, false));
		aggiungi(sezioneI);
		aggiungi(sezioneII);
		// The same sezioneII and sezioneI instances registered just above are also passed, in that
		// order and with code 4600, to SezioniAlternative.
		aggiungi(new SezioniAlternative(d, doc, new Sezione[] { sezioneII,
				sezioneI }, "4600"));

		impreseForfetario = new SezioneProduzione(d, doc, quadro, 41, 44);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 41,
				true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 42,
				true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 43,
				true));

		// Sezione IV (rif. quadre 46-47)
		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 46, 48);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc,
				quadro, 46, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc,
				quadro, 47, false));

		// Sezione IV Modello 2 (rif. quadre 46-47)
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 46, 48,
				"00000002");
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc,
				quadro, 46, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc,
				quadro, 47, false, "00000002"));

		// Sezione V (rif. quadre 50-51)
		esercentiArti = new EsercentiArti(d, doc, quadro, 50, 52);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 50,
				true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 51,
				false));
		// Sezione produzione netta
		produzioneNetta = new ProduzioneNetta(getDeduzioniQuadro(), d, doc,
				quadro, 54, 65, 6, 9500L);
		aggiungi(produzioneNetta);
	}

	private DeduzioniMapping getDeduzioniQuadro() {
		try {
			// Deductions and rows pair by array position, so both arrays must keep the same length
			// and order: the first deduction maps to row 61 and the last to row 64.
			DeduzioniMapping.Deduzioni[] deduzioni = new DeduzioniMapping.Deduzioni[] {
					DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA,
					DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip,
					DeduzioniMapping.Deduzioni.deduzionePerRicercatori,
					DeduzioniMapping.Deduzioni.ulterioreDeduzione };
			return new DeduzioniMapping(quadro,
					deduzioni, new int[] { 61, 62, 63, 64 });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void ripulisciCalcolati() {
		this.inserisciCampo("IQ00400200000001", "0");
		this.inserisciCampo("IQ01000200000001", "0");
		this.inserisciCampo("IQ01100100000001", "0");
		this.inserisciCampo("IQ01800100000001", "0");
		this.inserisciCampo("IQ02600100000001", "0");
		this.inserisciCampo("IQ03400100000001", "0");
		this.inserisciCampo("IQ03800100000001", "0");
		this.inserisciCampo("IQ03900100000001", "0");
		this.inserisciCampo("IQ04400100000001", "0");
		this.inserisciCampo("IQ04800100000001", "0");
		this.inserisciCampo("IQ04800100000002", "0");
		this.inserisciCampo("IQ05200100000001", "0");
		this.inserisciCampo("IQ05400300000001", "0");
		this.inserisciCampo("IQ05500300000001", "0");
		this.inserisciCampo("IQ05600300000001", "0");
		this.inserisciCampo("IQ05700300000001", "0");
		this.inserisciCampo("IQ05800300000001", "0");
		this.inserisciCampo("IQ05900300000001", "0");
		this.inserisciCampo("IQ06000300000001", "0");
		this.inserisciCampo("IQ06000200000001", "0");
		this.inserisciCampo("IQ06500300000001", "0");
	}
	
	/**
	 * Each entry is a fixed-width record of 4 characters of cod, then 16 each of dich, calc1 and
	 * calc2. An entry shorter than 52 characters makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	protected void scriviListaDiagnostici(String CF, String codice, Vector<String> lista, int RcV, String cfPerc) {
		for (String dia : lista) {
			String cod = dia.substring(0, 4);
			String dich = dia.substring(4, 20);
			String calc1 = dia.substring(20, 36);
			double calc2 = 0;
			// A blank calc2 slot stays 0 and is not parsed.
			if (dia.substring(36, 52).trim().length() != 0) {
				calc2 = Util.valoreDouble(dia.substring(36, 52));
			}
			d.DIA(0, RcV, CF, cod, codice, dich,
					calc1, calc2, cfPerc);
			// When currentSystem is 3, the field named by codice is removed from doc.dich after
			// each diagnostic is written.
			if (d.getInf().currentSystem == 3)
				doc.dich.eliminaCampo(new Campo(codice,null));
		}
	}

}

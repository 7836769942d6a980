package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import static it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping.Deduzioni.*;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping.Deduzioni;
import it.zallavo.entrate.sfe.modIRA19.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA19.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA19.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA19.SezioniAlternative;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIP.ListaVariazioniIP;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIP.ProduzioneNettaIP;
import it.zallavo.entrate.sfe.modIRA19.sezioni.EsercentiArti;
import it.zallavo.entrate.sfe.modIRA19.sezioni.ImpreseArt5bis;

public class QuadroIP extends QuadroIRA
{

	public QuadroIP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IP", quadroDaLiquidare);

		long maggioriRicavi;
		boolean esisteSezioneII;

		sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 12); 
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, false, true));
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, false, false));

		sezioneII = new SezioneProduzione(d, doc, quadro, 13, 45); 
		// Presence is read from the document for rows 13 to 45 before any list is attached to the
		// section.
		esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());
		// The code is "IP" + row "000" + column "001" + module "00000001", giving
		// IP00000100000001.
		maggioriRicavi = L(quadro + "000" + "001" + "00000001");
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 19, false, true));
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 20, 28, false, false));
		// Only the first variation list gets the Section II presence flag and the greater-revenue
		// amount read from field 000001 of module 1.
		sezioneII.aggiungi(new ListaVariazioniIP(d, doc, quadro, 29, 38, true, esisteSezioneII, maggioriRicavi));
		// The second variation list, rows 39 to 44, uses the shorter constructor and gets neither
		// the presence flag nor maggioriRicavi.
		sezioneII.aggiungi(new ListaVariazioniIP(d, doc, quadro, 39, 44,false));

		aggiungi(sezioneI);	
		aggiungi(sezioneII);
		// Registered after both sections; Section II is listed first, and error 4600 is the code
		// given for the alternative.
		aggiungi(new SezioniAlternative(d, doc, new Sezione[] {sezioneII, sezioneI}, "4600"));


		// The section spans rows 47 to 50, but it has components only for rows 47 to 49; row 50
		// column 1 (IP05000100000001) is among the fields reset in ripulisciCalcolati.
		impreseForfetario = new SezioneProduzione(d, doc, quadro, 47, 50);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 48, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 49, true));


		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 52, 54);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false));

		// The same rows 52-54 are handled again for module 2, so both modules' totals are computed
		// separately.
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 52, 54, "00000002");
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false, "00000002"));

		// Same pattern: rows 56 to 58 with components for 56 and 57, while row 58 column 1 is
		// reset in ripulisciCalcolati.
		esercentiArti = new EsercentiArti(d, doc, quadro, 56, 58);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 56, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 57, false));


		// The deductions map to rows 67-73 in the order of the array in getDeduzioniQuadro;
		// changing one list without the other shifts every deduction.
		produzioneNetta = new ProduzioneNettaIP(getDeduzioniQuadro(), d, doc, quadro, 60, 74, 6, 13000L); 
		// Registered last, after every other section of the form.
		aggiungi(produzioneNetta); 
	}

	/**
	 * Pairs each deduction with a row by position, so deduzioniArt11comma1LetA goes to row 67 and
	 * ulterioreDeduzione to row 73; both arrays hold seven entries.
	 */
	private DeduzioniMapping getDeduzioniQuadro(){
		try {
			Deduzioni[] deduzioni = new Deduzioni[]{deduzioniArt11comma1LetA,
					deduzionedi1850EuroFinoA5Dip,
					deduzioneIncrementoOccupazionale, deduzioneCostoResiduoLavoroDipendente,
					deduzionePerRicercatori,deduzioneContributiVolontari, ulterioreDeduzione};
			return new DeduzioniMapping(quadro,deduzioni, new int[]{67,68,69,70,71,72,73});
		} catch(Exception e) {
			// Any exception is printed and null is returned, and that null then reaches
			// ProduzioneNettaIP as its mapping.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void ripulisciCalcolati() {
		// Only module-1 fields are reset, plus 054001 of module 2 used by produttoriAgricoliMod2;
		// the codes are fixed to quadro IP.
		inserisciCampo("IP00400100000001", "0");
		inserisciCampo("IP01000300000001", "0");
		inserisciCampo("IP01200100000001", "0");
		inserisciCampo("IP01900100000001", "0");
		inserisciCampo("IP02800100000001", "0");
		inserisciCampo("IP03800100000001", "0");
		inserisciCampo("IP04400100000001", "0");
		inserisciCampo("IP04500100000001", "0");
		inserisciCampo("IP05000100000001", "0");
		inserisciCampo("IP05400100000001", "0");
		inserisciCampo("IP05400100000002", "0");
		inserisciCampo("IP05800100000001", "0");
		// Rows 60 to 65 are reset in column 3 and row 66 in column 1, all inside the 60 to 74
		// range given to the net production section.
		inserisciCampo("IP06000300000001", "0");
		inserisciCampo("IP06100300000001", "0");
		inserisciCampo("IP06200300000001", "0");
		inserisciCampo("IP06300300000001", "0");
		inserisciCampo("IP06400300000001", "0");
		inserisciCampo("IP06500300000001", "0");
		inserisciCampo("IP06600100000001", "0");
		inserisciCampo("IP07400100000001", "0");
	}

}

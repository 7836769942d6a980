package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRKGenerale extends LiquidazioneGenerale {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {

		long totaleSezI = 0;
		long totaleSezIII = 0;

		// The totals are set to zero before any row is read, so they start from zero even when no
		// rows exist.
		inserisciCampo("RK00100100000001", 0d);
		inserisciCampo("RK02000100000001", 0d);
		inserisciCampo("RK02400100000001", 0d);
		inserisciCampo("RK02700100000001", 0d);

		// I.Acconti ceduti alle societa' residenti, di cui alla lett. a) , comma 2
		// dell'art.4 del DL. 168/04
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			// A row counts only if it exists in that module. For example, row 2 column 2 of 300
			// plus row 3 column 2 of 200 gives totaleSezI 500.
			for (int r = 2; r <= 9; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

					String codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "1016", codice, "", "");

					codice = quadro + riga + "002" + modulo;
					if (L(codice) == 0)
						DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "1016", codice, "", "");

					totaleSezI += L(quadro + Util.formNum(3, r) + "002" + modulo);
				}
			}
		}

		// II. Acconti ceduti alle societa' residenti, di cui alla lett. b) comma 2
		// dell'art. 4 del dl 168/04
		Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 10, 11,
				(((InfUnico) (Object) d.getInf()).DATA_INIZIO), (((InfUnico) (Object) d.getInf()).DATA_FINE));
		sezioneAcconti.liquida();

		// III.Acconti ricevuti in cessione da societa' residenti, di cui alla lett. b)
		// dell'art. 7 del dl 203/05
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			// Section III requires columns 1, 3 and 4. Column 3 is a date that must not be earlier
			// than DATA_INIZIO, otherwise 4525 is raised at a fixed severity of 16.
			for (int r = 12; r <= 16; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

					String codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "1016", codice, "", "");
					codice = quadro + riga + "003" + modulo;
					if (L(codice) == 0)
						DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "1016", codice, "", "");
					if (!Util.isData1minoreUgualeData2((((InfUnico) (Object) d.getInf()).DATA_INIZIO), S(codice)))
						DIA(16, "4525", codice, S(codice), "");

					codice = quadro + riga + "004" + modulo;
					if (L(codice) == 0)
						DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "1016", codice, "", "");

					totaleSezIII += L(quadro + Util.formNum(3, r) + "004" + modulo);
				}
			}
		}

		// rigo 17
		Sezione sezioneAccontiRicevuti = null;
		sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 17, 17,
				(((InfUnico) (Object) d.getInf()).DATA_INIZIO), (((InfUnico) (Object) d.getInf()).DATA_FINE));
		sezioneAccontiRicevuti.liquida();

		// The trailing true gives a different variant of the section for rows 18 and 19.
		sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 18, 19,
				(((InfUnico) (Object) d.getInf()).DATA_INIZIO), (((InfUnico) (Object) d.getInf()).DATA_FINE), true);
		sezioneAccontiRicevuti.liquida();

		// RIGO 21
		String codice = "RK02100100000001";

		long totaleEccedenzeImpArt43 = 0;
		int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");

		// Sums RV066 column 2 over every RV module. For example, RV totals of 700 against an RK021
		// of 600 raise 5630.
		for (int m = 1; m <= numMaxModRV; m++) {
			String modulo = Util.formNum(8, m);
			totaleEccedenzeImpArt43 += L("RV066002" + modulo);
		}

		// l'importo non può essere inferiore alla somma degli ammontari di
		// eccedenze del rigo RV66 col 2
		if (L(codice) < totaleEccedenzeImpArt43)
			DIA(usaWarning, ((InfUnico) (Object) d.getInf()).BLOCCANTE_NO_BP, "5630", codice, "", "");

		String diagn = "1018";
		if (((InfUnico) (Object) d.getInf()).ASSISTENZA) {
			diagn = "5408";
		}
		// somma sezione I
		codice = "RK00100100000001";
		inserisciCampo(codice, totaleSezI);
		if (L(codice) != totaleSezI)
			DIA(((InfUnico) (Object) d.getInf()).BLOCCANTE_NO_BP, diagn, codice, "", "");

		// somma sezione III
		codice = "RK02000100000001";
		inserisciCampo(codice, totaleSezIII);
		controllaUguaglianza(codice, totaleSezIII, ((InfUnico) (Object) d.getInf()).BLOCCANTE_NO_BP);

	}

	public QuadroRKGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RK", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

}

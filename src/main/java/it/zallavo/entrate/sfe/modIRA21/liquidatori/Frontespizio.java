/*
 * Builds the AN frontispiece checks for this model. The constructor registers sub-components with
 * aggiungi and then runs field checks immediately, reporting each failure with
 * Utility.stampaErrore and DIA. Two inline subclasses add checks to the inherited
 * RappresentanteProcedura and FirmaDichiarazione. liquidaComponente runs the parent pass and then,
 * unless ASSISTENZA is set, the box/quadri coherence check in CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori2026.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2026.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2026.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2026.VistoConformita;
import it.zallavo.entrate.dic.liquidatori2026.RappresentanteProcedura;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.DatiContribuente;
import it.zallavo.entrate.sfe.modIRA21.TipoDichiarazione;
import it.zallavo.entrate.sfe.utility.Utility;

public class Frontespizio extends it.zallavo.entrate.dic.liquidatori.v5.Frontespizio {

	public Frontespizio(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cfFornitore) {
		super(d, doc, quadroDaLiquidare);
		
		this.d = d;

		/*
		Dati anagrafici
		*/
		aggiungi(new DatiContribuente(d, doc, tipo_fornitore));

		// A present B23 makes B23 the end date passed to TipoDichiarazione, and the same flag is
		// passed to Rappresentante as isPNF.
		boolean isPNF = doc.esisteCampo("B23");
		
		/*
		B23 compilato     -> B23
		B23 non compilato -> 31/12 dell'anno di riferimento
		*/
		
		String dataFinePresentazione = !isPNF ? ("3112" + d.getInf().getAnnoRiferimento()) : S("B23");
		aggiungi(new TipoDichiarazione(d, doc, dataFinePresentazione));
		
		/*
		Dati Rappresentante
		*/
		aggiungi(new Rappresentante(d, doc, getQuadro(), tipo_fornitore, "IRA21_Rappresentante", isPNF));
		
		/*
		Dichiarazione Correttiva/Integrativa
		*/
		aggiungi(new CorrettivaIntegrativa(d, doc, "AN", "B8", "B9", "B10", "B86"));
		
		/*
		 Rappresentante della procedura
		*/
		aggiungi(new RappresentanteProcedura(d, doc, getQuadro(), 40){

			@Override
			protected void liquidaComponente() {
				super.liquidaComponente();

				int codiceCarica = I("B30");

				// This check is added after the inherited ones: a zero B40 when B30 is 3 or 4 is
				// reported with return code 16.
				if(L("B40") == 0 && (codiceCarica == 3 || codiceCarica == 4)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(16, "1016", restituisciCodiceCampo("XXB40"), "");
				}
			}
			
		});
		
		/*
		Firma contribuente
		*/
		aggiungi(new FirmaDichiarante(d, doc, getQuadro(), "B53"));
		
		/*
		Persona diversa da dichiarante
		*/
		int[] listaCampiFirmaPerAtt = {56, 60, 64, 68, 72};
		// listaCampiFirmaPerAtt holds each subject's signature box, which is the first box + 2: 54
		// + 2 = 56, 58 + 2 = 60, and so on up to 72.
		aggiungi(new FirmaDichiarazione(d, doc, getQuadro(), 54, listaCampiFirmaPerAtt){

			@Override
			protected void liquidaComponente() {
				super.liquidaComponente();

				int progrPrimoSoggetto = 54;
				String codiceSoggetto = "";
				String codiceCF = "";
				String codiceFirma = "";

				boolean soggetto2 = false;
				boolean soggetto3 = false;


				// The step of 4 from 54 while i < 74 visits 54, 58, 62, 66 and 70, which is five
				// subjects.
				for (int i = progrPrimoSoggetto; i < (progrPrimoSoggetto+20); i = i + 4) {

					// Each subject uses consecutive boxes: its code at i, its tax code at i + 1
					// and its signature at i + 2.
					codiceSoggetto = "B" + i;
					codiceCF = "B" + String.valueOf(i+1);
					codiceFirma = "B" + String.valueOf(i+2);

					String valCodiceCF = S(codiceCF);
					int valCodiceSoggetto = I(codiceSoggetto);

					if(!soggetto2 && valCodiceSoggetto == 2) {
						soggetto2 = true;
					}

					if(!soggetto3 && valCodiceSoggetto == 3) {
						soggetto3 = true;
					}

					// A positive subject code other than 3 needs a tax code that passes
					// Util.isCFPFlegacy. Code 3 instead must have a zero signature box.
					if(valCodiceSoggetto > 0 && valCodiceSoggetto != 3) {
						if(!Util.isCFPFlegacy(valCodiceCF)) {
							Utility.stampaErrore(4823, new Exception().getStackTrace()[0]);
							DIA(this.d.getInf().BLOCCANTE_NO_BP, "4823", restituisciCodiceCampo(codiceCF), "");
						}
					}

					if(valCodiceSoggetto > 0 && valCodiceSoggetto == 3) {
						if(I(codiceFirma) != 0) {
							Utility.stampaErrore(4824, new Exception().getStackTrace()[0]);
							DIA(this.d.getInf().BLOCCANTE_NO_BP, "4824", restituisciCodiceCampo(codiceFirma), "");
						}
					}
				}

				// A code 3 subject with no code 2 subject among the five is reported once, on the
				// first subject box B54.
				if(soggetto3 && !soggetto2) {
					Utility.stampaErrore(4822, new Exception().getStackTrace()[0]);
					DIA(this.d.getInf().BLOCCANTE_NO_BP, "4822", restituisciCodiceCampo( "B" + progrPrimoSoggetto), "");
				}
			}

		});
		
		/*
		Impegno a trasmettere
		*/
		aggiungi(new ImpegnoTrasmettere(d, doc, getQuadro(), "IRA21_ImpegnoTrasmettere", tipo_fornitore, cfFornitore, "01012018"));
		
		/*
		Visto conformita
		*/
		aggiungi(new VistoConformita(d, doc, getQuadro(), "B80", "B81", "B82", "B83", tipo_fornitore, "B74"));
		
		// These checks run when the object is constructed, not in liquidaComponente. B6 must lie
		// between 1 and 21.
		if(I("B6") < 1 || I("B6") > 21) {
			Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B6"), "");
		}
		
		if(doc.esisteCampo("B9") && I("B9")!= 1 && I("B9")!=2) {
			Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("B9"), "");
		}

		// B8 and B86 must not both be present.
		if(doc.esisteCampo("B8") && doc.esisteCampo("B86")) {
			Utility.stampaErrore(4907, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4907", restituisciCodiceCampo("B86"), "");
		}
		
		if(doc.esisteCampo("B11") && I("B11")!= 1 && I("B11")!=15) {
			Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("B11"), "");
		}
		
		// A 16-character B2 is treated as an individual, which requires B15 to be M or F and
		// requires B16 and B17 to be present.
		boolean isPF = S("B2").length() == 16;
		
		if(isPF) {
			if(!doc.esisteCampo("B15")){
				Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B15"), "");
			}
			if((!S("B15").equals("M") && !S("B15").equals("F"))){
				Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("B15"), "");
			}
			
			if(!doc.esisteCampo("B16")){
				Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B16"), "");
			}
			
			if(!doc.esisteCampo("B17")){
				Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B17"), "");
			}
		}
		
		if(!doc.esisteCampo("B53")){
			Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B53"), "");
		}

		// B30 is range-checked for 1 to 15 only when it is present; an absent B30 is not flagged
		// here.
		int codiceCarica = I("B30");

		if(doc.esisteCampo("B30")  && (codiceCarica < 1 || codiceCarica > 15)) {
			Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XXB30"), S("B30"));
		}
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		// When ASSISTENZA is set, the coherence check is skipped entirely.
		if(!d.getInf().ASSISTENZA)
			// **** Controlli coerenza tra campi AN ****
			liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
	}

	protected void liquidaCongruenza(int rc) {
		// Rows 43 to 49 pair in order with the seven quadri, from B43 with IQ to B49 with IS. B9
		// and B10 are the integrative flags and B27 is the declared income type. The check is
		// called directly rather than registered with aggiungi, so it runs after the parent pass
		// each time this method runs.
		CaselleQuadriCompilati cqc = new CaselleQuadriCompilati(d, doc, 43, 49, 9, 10, 27, new String[]{"IQ", "IP", "IC", "IE", "IK", "IR", "IS"}, rc);
		cqc.liquidaComponente();
	}
}

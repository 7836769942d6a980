/*
 * Builds, in its constructor, the ordered tree of validation and liquidation components for one
 * return of this model: a Frontespizio holding the header sections, then one component per quadro,
 * each appended with aggiungi so that list order follows call order. Where some sections land
 * depends on the ASSISTENZA flag and on whether quadroDaLiquidare is "RX". QuadroRS is built early
 * so its isSoggettoOperativo result can feed the RH, RQ, RN and PN components. Some cross-field
 * checks, and for "AN" the rewriting of the quadro boxes, run directly in the constructor on the
 * document as it stands when the tree is built.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2020.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2020.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modRedditi2020.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2020.Trust;
import it.zallavo.entrate.sco.modRedditi2020.generale.SezioneForzaturaDic;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreRNC extends Liquidatore
{

	/**
	 * The supplier type, supplier fiscal code and sending counters are not used here directly;
	 * they are only handed on to the sections that need them, such as banks, taxpayer data,
	 * representative, commitment, visto, certification and the compiled-quadri boxes.
	 */
	public LiquidatoreRNC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
	{
		super(d, doc);

        // Elenco dei quadri per i quali va eseguita l'operazione di
        // integrazione dei quadri in Analisi pre Liquidazione
        String[] quadri_da_integrare = {"12", "13", "14", "15", "16", "108", "109", "110", "111", "112", "113", "114", "115", "116", "117", "118", "119",
                "120", "121", "123", "125", "126", "127", "129", "131", "134", "136", "137", "141", "142", "156"};

		Frontespizio frontespizio = null;
		Sezione tipoDichiarazioneCorrettivaIntegrativa, sezTrust, BP, quadriCompilati, sezForzaturaDic, sezCasellaCanoneRAI;
		Quadro q;
		Liquidatore controlloPresenzaCanone;
		Quadro quadroPN;
		QuadroFC quadroFC;
		QuadroRX quadroRX;
		
		// Frontespizio
		frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		// Boxes B22 and B23 given to this section are read again at the end of the constructor:
		// when both are 0 and the quadro is "AN", the quadro boxes are integrated.
		tipoDichiarazioneCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23");
		frontespizio.aggiungi(tipoDichiarazioneCorrettivaIntegrativa);
		
		// Built here but added in one of two places: to the main list when assistance is off and
		// the quadro is not RX, or into the frontespizio when liquidating RX; in assistance mode
		// for other quadri it is never added, and neither are quadriCompilati and
		// sezCasellaCanoneRAI.
		sezTrust = new Trust(d, doc, frontespizio.getQuadro(), "B17", "B156", "B120");

		sezForzaturaDic = new SezioneForzaturaDic(d, doc, "AN");
		// Added before the frontespizio, so it comes first in the component list.
		aggiungi(sezForzaturaDic);
		
		// Caselle dei quadri compilati
		quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);

		sezCasellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B69", 81);

		// Outside assistance mode these sections join the list here; when liquidating RX the
		// quadri compilati, Trust and Canone RAI sections are added further down instead.
		if (!((InfRedditi) d.getInf()).ASSISTENZA || quadroDaLiquidare.equals("RX"))
		{
			// Quadri compilati, Trust e Canone RAI.
			if (!quadroDaLiquidare.equals("RX")) {
				aggiungi(quadriCompilati);
				aggiungi(sezTrust);
				aggiungi(sezCasellaCanoneRAI);
			}

			// Banche poste.
			BP = new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, d.getInf().getNomeModello(), "R" + d.getInf().getNomeModello().substring(3) + "_BanchePoste");
			// BP, built just above with a file name made from the model name from its fourth
			// character on (a name "XYZ2020" gives "R2020_BanchePoste"), is added whenever
			// assistance is off or the quadro is RX; a model name shorter than three characters
			// would make substring throw.
			aggiungi(BP);
		}

		// Anagrafica del contribuente
		frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27"));
		
		// Anonymous component that checks B69 as mandatory before running the base liquidation; it
		// sits inside the frontespizio, after the taxpayer personal data.
		controlloPresenzaCanone = new Liquidatore(d, doc)
		{
			@Override
			protected void liquidaComponente()
			{
				/* Controllo obbligatorieta' del Canone RAI */
				controllaCampoObbligatorio("B69");

				super.liquidaComponente();
			}
		};
		frontespizio.aggiungi(controlloPresenzaCanone);

		frontespizio.aggiungi(new Liquidatore(d, doc)
		{
			@Override
			protected void liquidaComponente()
			{
				// Raises diagnostic 1812 on B173 only when B173 is positive and
				// isDataFinePeriodoImpostaMaggioreDi returns false for the period end in B63
				// against 30042019; the field code reported is resolved from "XXB173".
				if (!isDataFinePeriodoImpostaMaggioreDi("30042019", S("B63")) && I("B173") > 0)
					DIA(this.d.getInf().BLOCCANTE_NO_BP, "1812", restituisciCodiceCampo("XX" + "B173"), S("B173"), "");

				super.liquidaComponente();
			}
		});

		/* Date periodo imposta */
		frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", ((InfRedditi)d.getInf()).ANNO_MODELLO));

		/* Codici statistici */
		frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "", true));

		/* Telefono, fax ed email */
		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "R" + d.getInf().ANNO_CORRENTE + "_TelefonoFaxEmail"));

		/* Rappresentante */
		frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "R" + d.getInf().ANNO_CORRENTE + "_Rappresentante", true));
		
		/* Dichiarante */
		frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
		
		/* Firma della dichiarazione */
		int[] listaCampiFirmaPerAtt = {89, 93, 97, 101, 105};
		frontespizio.aggiungi(new FirmaDichiarazione(d, doc, frontespizio.getQuadro(), 86, 85, 11, listaCampiFirmaPerAtt));
		
		/* Impegno a trasmettere telematicamente */
		String annoImpegno = String.valueOf(d.getInf().getAnnoPresentazione() - 3);
		// The date passed last is "0101" followed by the presentation year minus three, so for
		// presentation year Y it reads 0101 then Y-3, while the file name uses ANNO_CORRENTE.
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "R" + ( d.getInf().ANNO_CORRENTE) + "_ImpegnoTrasmettereSC_ENC",
				tipo_fornitore, cf_fornitore, "0101" + annoImpegno));
		
		/* Visto di conformita' */
		frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B206", "B207", "B208", "B209", "B210", tipo_fornitore, "B201"));

		// certificazione tributaria
		frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));
		
		/* Si inseriscono i dati personali nella lista. */
		aggiungi(frontespizio);

		// Checked once, while the tree is built rather than inside a component: a nonzero B206
		// with B15 equal to 0 raises diagnostic 5357 on B206.
		if (L("B206") != 0 && L("B15") == 0)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5357", restituisciCodiceCampo("B206"), "", "");

		// Diagnostic 5356 on B206 fires when B206 is nonzero and any one of these holds: RG001002
		// is 7 or 14, RF001002 is 7 or 14, or RE001002 is 14; each field is read only after
		// esisteCampo confirms it exists in the document.
		if (((doc.dich.esisteCampo("RG00100200000001") && (L("RG00100200000001") == 7 || L("RG00100200000001") == 14)) || (doc.dich.esisteCampo("RF00100200000001") && (L("RF00100200000001") == 7 || L("RF00100200000001") == 14)) || (doc.dich.esisteCampo("RE00100200000001") && (L("RE00100200000001") == 14))) && (L("B206") != 0))
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5356", restituisciCodiceCampo("B206"), "", "");
		
		/*
		 * Quadri della dichiarazione.
		 */
		aggiungi(new QuadroRA_ENC(d, doc, quadroDaLiquidare, 52, new String[]{"009", "010"},false)); 

		// Built before it is added so that isSoggettoOperativo is computed once and passed to RH,
		// RQ, RN and PN; it still enters the list after RQ.
		QuadroRS quadroRS = new QuadroRS(d, doc, quadroDaLiquidare,true);
		boolean isOperativo = quadroRS.isSoggettoOperativo();
		
		aggiungi(new QuadroRB_ENC(d, doc, quadroDaLiquidare, 35, 10, false)); 
		aggiungi(new QuadroRC(d, doc, quadroDaLiquidare, true));
		aggiungi(new QuadroRD(d, doc, quadroDaLiquidare, true)); 
		
		aggiungi(new QuadroRE(d, doc, "RE", quadroDaLiquidare )); 
		
		aggiungi(new QuadroRF(d, doc, quadroDaLiquidare,true));
		aggiungi(new QuadroRG(d, doc, quadroDaLiquidare,true));
		aggiungi(new QuadroRH_ENC(d, doc, quadroDaLiquidare,isOperativo,true));
		aggiungi(new QuadroRI(d, doc, quadroDaLiquidare,true));
		aggiungi(new QuadroRK(d, doc, quadroDaLiquidare,true));
		aggiungi(new QuadroRL(d, doc, quadroDaLiquidare,true));
		aggiungi(new QuadroRM(d, doc, quadroDaLiquidare,true)); 
		aggiungi(new QuadroRO(d, doc, quadroDaLiquidare));
		aggiungi(new QuadroRQ(d, doc, quadroDaLiquidare,isOperativo));
		aggiungi(quadroRS);
		q = new QuadroRT(d, doc, quadroDaLiquidare,true);
		aggiungi(q);
		q = new QuadroDI(d, doc, quadroDaLiquidare,true);
		aggiungi(q);
		aggiungi(new QuadroRU_ENC(d, doc, quadroDaLiquidare,"RNC"));

		// The return code handed to QuadroRW_ENC is CONFERMA, switched to WARNING_CONTROLLI in
		// assistance mode.
		int rcAppo = d.getInf().CONFERMA;

		if (d.getInf().ASSISTENZA)
			rcAppo = d.getInf().WARNING_CONTROLLI;

		aggiungi(new QuadroRW_ENC(d, doc, quadroDaLiquidare,rcAppo));
		aggiungi(new QuadroRZ(d, doc, quadroDaLiquidare));

		aggiungi(new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 8));

		// Quadro CE is built only in assistance mode, fed with totals from quadro RN: the income
		// is the sum of six RN fields, e.g. 1000 + 200 + 0 + 0 + 0 + 50 gives 1250.
		if (((InfRedditi) d.getInf()).ASSISTENZA)
		{
			// Quadro CE: reddito complessivo e imposte dal quadro RN
			long complessivo = L("RN01300200000001") + L("RN01300300000001") + L("RN01300400000001") + L("RN01300500000001") + L("RN01300600000001") + L("RN01400300000001");
			long impostaLorda = L("RN01900100000001");
			long impostaNetta = L("RN02100200000001");
			// A negative net tax is passed as 0, e.g. -30 becomes 0; the gross tax is passed
			// unchanged.
			if (impostaNetta < 0) impostaNetta = 0;
			q = new QuadroCE(d, doc, quadroDaLiquidare, "R" + d.getInf().ANNO_CORRENTE + "_SezioneRedditiEsteri_CE", 

					complessivo, 
					impostaLorda,
					impostaNetta,
					((InfRedditi) d.getInf()).aliquote, "R" + d.getInf().ANNO_CORRENTE + "_SezioneRedditiEsteri_CE_comma6", true);
			aggiungi(q);
		}

		// B72 equal to 1 turns on the same flag for FC and RX; any other value, 0 included, turns
		// it off.
		quadroFC = new QuadroFC(d, doc, quadroDaLiquidare, L("B72") == 1);
		aggiungi(quadroFC);
		// B17 decides between RN and PN: 2 adds only PN, 3 adds both RN and PN, any other value
		// adds only RN.
		int trust = I("B17");
		if (trust != 2)
		{
			q = new QuadroRN(d, doc, quadroDaLiquidare,isOperativo);
			aggiungi(q);
		}
		if((trust == 2) || (trust == 3))
		{
			quadroPN = new QuadroPN(d, doc, quadroDaLiquidare,isOperativo);
			aggiungi(quadroPN);
		}
		quadroRX = new QuadroRX(d, doc, quadroDaLiquidare, L("B72") == 1);
		aggiungi(quadroRX);

		// Integrazione dei quadri: se le caselle B22 e B23 valgono 0, le caselle
		// dei quadri con valore 2 diventano 1 e quelle con valore 3 diventano 0;
		// il valore risultante si riporta nel corrispondente campo MX.
		if (quadroDaLiquidare.equals("AN") && L("B22") == 0 && L("B23") == 0)
		{
			// Runs at construction, before any component liquidates. Example for "12": B12 holding
			// 3 is rewritten as "0" and the MX field built from "12" with Util.formNum(6, ...) and
			// the suffix 00000001 receives 0; the second test re-reads the box, but a 2 already
			// turned into 1 no longer matches 3.
			for (int ind = 0; ind < quadri_da_integrare.length; ind++)
			{
				String codice_casella_quadro = "B" + quadri_da_integrare[ind];

				if (I(codice_casella_quadro) == 2) inserisciCampo(codice_casella_quadro, "1");
				if (I(codice_casella_quadro) == 3) inserisciCampo(codice_casella_quadro, "0");

				inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I(codice_casella_quadro));
			}
		}

		// For RX the compiled-quadri and Canone RAI sections go to the end of the list after RX,
		// while Trust goes into the frontespizio object that was already added to the list.
		if (quadroDaLiquidare.equals("RX"))
		{
			aggiungi(quadriCompilati);

			frontespizio.aggiungi(sezTrust);

			aggiungi(sezCasellaCanoneRAI);
		}
		
		// TR and OP close the list, after any RX-specific sections.
		q = new QuadroTR(d, doc, quadroDaLiquidare,true);
		aggiungi(q);
		
		/* Operatori finanziari */
		q = new QuadroOP(d, doc, quadroDaLiquidare,true);
		aggiungi(q);
        }
}

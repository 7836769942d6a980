package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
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
import it.zallavo.entrate.sco.liquidatori2020.SezioneConImportoObbligatorio;
import it.zallavo.entrate.sco.liquidatori2020.SezioneIIIQuadroNI;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modRedditi2020.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.ImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditi2020.generale.SezioneForzaturaDic;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore del modello Redditi SC
 */
public class LiquidatoreRSC extends LiquidazioneGenerale
{
	/**
 	* Caselle delle date di inizio e fine periodo d'imposta
 	*/
	String dataInizio = "B62";
	String dataFine   = "B63";

	/**
	 * Costruttore diretto
	 */
	public LiquidatoreRSC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio){
		// Everything below is built in the constructor. The order of the aggiungi calls is the
		// order in which components are registered.
		super(d, doc, quadroDaLiquidare);

		//Informazioni sul periodo di imposta e sul modello
		ModelloInfo info = new ModelloInfo(d, "RSC");
		String annoImpostaYY  = info.getAnnoImpostaYY();
		String risorseU_YY    = "R" + annoImpostaYY;
		String modelloAnno    = info.getCodiceModelloCCCYY();
		String modello        = info.getCodiceModelloCCC();
		int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA) rcAppo = 4;
		
        //Lista delle caselle dei quadri da integrare in automatico
		String[] quadri_da_integrare = new String[] {"13","14","15","16","108","109","113","115","116","117","118","119",
				                                     "120","121","123","125","126","127","128","129","130","131","134",
				                                     "136","137","138","139","140","141","142","143","156"};

		//FRONTESPIZIO
		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare); 
		// Frontespizio is registered first. Sections added to it with frontespizio.aggiungi run
		// inside it, not as top-level components.
		aggiungi(frontespizio); 		
		Sezione sez;

		//INFORMAZIONI AGGIUNTIVE (da utilizzare se il modello non è di solo aiuto)
		//ConsolidatoTrasparenza
		Sezione sezConsolidatoTrasparenza = new ConsolidatoTrasparenza(d, doc, frontespizio.getQuadro(),
				                                                       "B18", "B19", "B12",
				                                                       "B139", "B138", "B156", "B120");

		
		//Casella che deve essere compilata per forza
		Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B69", 111);
		
		//FORZATURA DIFFERENZA
		Sezione sezForzaturaDic = new SezioneForzaturaDic(d, doc, "AN");
		aggiungi(sezForzaturaDic);

		//CASELLE QUADRI COMPILATI (tutti)
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);

		//TIPO DICHIARAZIONE CORRETTIVA E INTEGRATIVA
		Sezione tipoDichiarazioneCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23");
		frontespizio.aggiungi(tipoDichiarazioneCorrettivaIntegrativa); 
		
		// In assistance mode, these sections are skipped unless the quadro is RX. For RX,
		// quadriCompilati and the canone RAI box are registered near the end instead, after the
		// automatic integration of the boxes.
		if (((InfRedditi) d.getInf()).ASSISTENZA && !quadroDaLiquidare.equals("RX")){		//Modello di assistenza
			//Nessuna sezione aggiuntiva
		} else {
			if (!quadroDaLiquidare.equals("RX")) aggiungi(quadriCompilati);
			aggiungi(sezConsolidatoTrasparenza);

			if (!quadroDaLiquidare.equals("RX")) aggiungi(sezCasellaCanoneRAI);

			Sezione BP = new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, modelloAnno, risorseU_YY + "_BanchePoste");
			aggiungi(BP);
		}
		
		//AnagraficaPNFContribuente
		sez = new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(),
                                            tipo_fornitore,
                                            "B2","B27");
		frontespizio.aggiungi(sez);
		
		//Verifica situazioni particolari
		Liquidatore situazioniParticolari = new Liquidatore(d,doc){
			// This inline check is attached to the frontespizio. B173 is rejected with 1812 when
			// the end date in B63 is not later than the threshold date.
			@Override
			protected void liquidaComponente(){
				//Con periodo d'imposta chiuso entro il 30/04/2019 la casella B173 non è ammessa
				if (!isDataFinePeriodoImpostaMaggioreDi("30042019",S("B63")) && I("B173")>0 )
				{
					DIA(this.d.getInf().BLOCCANTE_NO_BP,"1812",restituisciCodiceCampo("XXB173"),S("B173"),"");
				}
				// The base liquidaComponente is still called after the extra check.
				super.liquidaComponente();
			}
		};
		frontespizio.aggiungi(situazioniParticolari);
		
		//DatePeriodoImposta
		sez = new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63",((InfRedditi) d.getInf()).ANNO_MODELLO);
		frontespizio.aggiungi(sez);

		//CodiciStatistici
		sez = new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "", true);
		frontespizio.aggiungi(sez);

		//TelefonoFaxEmail
		sez = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(),
				                   risorseU_YY + "_TelefonoFaxEmail");
		frontespizio.aggiungi(sez);

		//Rappresentante
		sez = new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore,
				                 risorseU_YY  + "_Rappresentante", true);
		frontespizio.aggiungi(sez);
		//Firma del dichiarante
		sez = new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159");
		frontespizio.aggiungi(sez);
		//Firme dichiarazione
		int[] listaCampiFirmaPerAtt = new int[]{89,93,97,101,105};
		frontespizio.aggiungi(new FirmaDichiarazione(d,doc,frontespizio.getQuadro(),86,85,11,listaCampiFirmaPerAtt));

		//ImpegnoTrasmettere
		String annoImpegno = String.valueOf(d.getInf().getAnnoPresentazione() - 3);
		sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), 
                                    risorseU_YY +"_ImpegnoTrasmettereSC_ENC",
					                tipo_fornitore, cf_fornitore,
					                "0101" + annoImpegno);
		frontespizio.aggiungi(sez);

		//VistoConformita
		sez = new VistoConformita(d, doc, frontespizio.getQuadro(), "B206","B207","B208","B209","B210",
                                  tipo_fornitore, "B201");
		frontespizio.aggiungi(sez);

		//CertificazioneTributaria
		sez = new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211","B212","B213", 207,210, tipo_fornitore);
		frontespizio.aggiungi(sez);

		//Con la casella B206 compilata deve essere compilata anche la casella B15
		if (L("B206") != 0 && L("B15") == 0)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5357", restituisciCodiceCampo("B206"),"","");

		//Casella B206 non ammessa con RF001 colonna 2 pari a 7 o 14
		if ((doc.dich.esisteCampo("RF00100200000001")) && (L("RF00100200000001") == 7 || L("RF00100200000001") == 14) && L("B206") != 0)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5356", restituisciCodiceCampo("B206"),"","");

		//QUADRO AC
		//Numero massimo di moduli da compilare: 10
		Quadro q = new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 10);
		aggiungi(q);
		
		//QUADRO RA
		q = new QuadroRA_SC(d, doc, quadroDaLiquidare, 52, new String[] {"009","010"}, false);
		// Quadri with an isAggiungibile guard are registered only when they report themselves
		// addable.
		if (q.isAggiungibile)
			aggiungi(q);

		//QUADRO RB
		q = new QuadroRB_SC(d, doc, quadroDaLiquidare, 35, 10, false); 
		if (q.isAggiungibile)
			aggiungi(q);

		//QUADRO NI
		q = new Quadro(d, doc, "NI", quadroDaLiquidare);
		if (q.isAggiungibile)
		{
			aggiungi(q);

			sez = new SezioneIQuadroNI_SC(d, doc, q.getNumMaxMod(), dataInizio, dataFine);
			q.aggiungi(sez);

			//Campo con importo obbligatorio
			sez = new SezioneConImportoObbligatorio(d, doc, "NI", q.getNumMaxMod(), 8, 13, new int[]{2}, false);
			q.aggiungi(sez);

			sez = new SezioneIIIQuadroNI(d, doc, q.getNumMaxMod());
			q.aggiungi(sez);
		}

		//QUADRO RF
		q = new QuadroRF(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//QUADRO RI
		q = new QuadroRI(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//QUADRO RK
		q = new QuadroRK(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		//Sezione utilizzo eccedenze
		if (((InfRedditi) d.getInf()).ASSISTENZA && q.isAggiungibile)
		{
			sez = new SezioneRKUtilizzoEccedenze(d, doc, 4);
			aggiungi(sez);
		}

		//QUADRO RL
		aggiungi(new QuadroRL(d, doc, quadroDaLiquidare, true));

		//QUADRO RM
		q = new QuadroRM(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//QUADRO RO
		q = new QuadroRO(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//QUADRO RQ
		q = new QuadroRQ(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//QUADRO RS
		q = new QuadroRS(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);

		// isOperativo is read from the RS object even when RS was not registered. RS must stay
		// before RH, because RH takes this flag.
		boolean isOperativo = ((QuadroRS) q).isSoggettoOperativo();

		//Quadro RH
		q = new QuadroRH_SC(d, doc, quadroDaLiquidare, isOperativo, true);
		aggiungi(q);

		//Quadro RT
		q = new QuadroRT(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//Quadro DI
		q = new QuadroDI(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//Quadro RU
		q = new QuadroRU(d, doc, quadroDaLiquidare, modello);
		aggiungi(q);

		//ImpreseMarittime (quadro RJ)
		q = new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE, "RSC");
		aggiungi(q);
		
		//Quadro RV
		q = new QuadroRV(d, doc, quadroDaLiquidare, modello);
		if (q.isAggiungibile)
			aggiungi(q);

		//Quadro RZ
		q = new QuadroRZ(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//Quadro CE
		if (((InfRedditi) d.getInf()).ASSISTENZA){
			boolean effettuaControlloRedditoImposte = false;
			//Controllo su reddito e imposte solo se non trust e senza addizionale IRES
			if (((InfRedditi) d.getInf()).TRUST != 3 && !((InfRedditi) d.getInf()).ADDIZIONALE_IRES)
				effettuaControlloRedditoImposte = true;
			
			//Reddito complessivo e imposte dal quadro RN
			long reddito_complessivo =  L("RN00601100000001") + L("RN00600400000001") +
			                            L("RN00600500000001") + L("RN00600600000001") +
			                            L("RN00600900000001") + L("RN001B0100000001");
			long imposta_lorda = L("RN00900100000001"); 
			long imposta_netta = L("RN01100300000001"); 

			//Aggiungo il quadro.
			q = new QuadroCE(d,doc,quadroDaLiquidare,             
			                 risorseU_YY + "_SezioneRedditiEsteri_CE",
							 reddito_complessivo,
							 imposta_lorda,
							 imposta_netta,
							 ((InfRedditi) d.getInf()).aliquote, //Aliquote
							 risorseU_YY + "_SezioneRedditiEsteri_CE_comma6", false, effettuaControlloRedditoImposte);
			aggiungi(q);
		}

		//FC
		q = new QuadroFC(d, doc, quadroDaLiquidare, L("B72") == 1);
		aggiungi(q);

		//Quadro RN
		q = new QuadroRN(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//QUADRO TN
		q = new QuadroTN(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);

		//QUADRO GN
		q = new QuadroGN(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);

		//QUADRO GC
		q = new QuadroGC(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);

		//Quadro PN
		q = new QuadroPN(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);

		//Quadro RX
		q = new QuadroRX(d, doc, quadroDaLiquidare, L("B72") == 1);
		aggiungi(q);

		//Integrazione automatica delle caselle dei quadri compilati
		if (quadroDaLiquidare.equals("AN") && L("B22") == 0 && L("B23") == 0) { //Dichiarazione non correttiva né integrativa
			for (int ind=0;ind<quadri_da_integrare.length;ind++) {
				String codice_casella_quadro = "B" + quadri_da_integrare[ind];
				if (I(codice_casella_quadro) == 2) inserisciCampo(codice_casella_quadro,"1");
				if (I(codice_casella_quadro) == 3) inserisciCampo(codice_casella_quadro,"0");
				inserisciCampo("MX" + Util.formNum(6,quadri_da_integrare[ind]) + "00000001",I(codice_casella_quadro));
			}
		}

		//Liquidazione del quadro RX
		if (quadroDaLiquidare.equals("RX")){
			//Caselle dei quadri compilati
			aggiungi(quadriCompilati);
			
			//Casella canone RAI
			aggiungi(sezCasellaCanoneRAI);
		}

		//QUADRO TR
		q = new QuadroTR(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		//Quadro OP
		q = new QuadroOP(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

	}

	/**
	 * Controllo che la casella B69 sia compilata
	 */
	@Override
	protected void liquidaComponente()
	{
	    // B69 must be filled. Zero raises the blocking error 1016.
	    if (L("B69") == 0)
		{
		 DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,"1016",
             restituisciCodiceCampo("B69"),"");
		}
	}

}

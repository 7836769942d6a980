package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.CasellaCanoneRAIUNI;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.CoerenzaFlagsConfermaUNI;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.FrontespizioUNI;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.SezioneCorrettivaIntegrativaUNI;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.VistoConformitaUNI;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore dell'intero modello.
 *
 *
 */
abstract public class LiquidatoreUNI extends Liquidatore implements Costanti {

	/**
	 * Costruttore
	 *
	 * @param d
	 *            Trace
	 * @param doc
	 *            Contenuto Documento
	 * @param quadroDaLiquidare
	 *            Quadro da liquidare (UNICOPF)
	 * @param tipo_fornitore
	 *            tipo del fornitore
	 * @param cf_fornitore
	 *            codice del fornitore
	 * @param prog_invio
	 *            numero progressivo dell'invio
	 * @param num_invio
	 *            numero totale invii
	 */
	public LiquidatoreUNI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore,
						  String cf_fornitore, int prog_invio, int num_invio) {
		// The quadro id is stored before any section is built, and it is compared with equals
		// below, so it must not be null.
		super(d, doc);
		this.quadroDaLiquidare = quadroDaLiquidare;

		// The same list of quadro codes goes to the frontespizio and to the corrective/integrative
		// section, so both use one set of codes.
		String quadri_da_integrare[] = { "11", "12", "13", "14", "15", "16", "17", "108", "109", "110", "111", "112",
				"113", "114", "115", "118", "119", "120", "122", "123", "124", "125", "126", "127", "128", "129", "132",
				"133", "134", "135", "136", "137", "130" };

		FrontespizioUNI frontespizio = new FrontespizioUNI(d, doc, quadroDaLiquidare, quadri_da_integrare,
				tipo_fornitore, cf_fornitore, prog_invio, num_invio);
		this.aggiungi(frontespizio);
		
		// The subclass adds its quadri at this point, so they are registered after the
		// frontespizio and before QuadroRX.
		liquidaModelloUnico();
		this.aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));

		// These frontespizio-level checks are added only when the RX quadro is the one being
		// liquidated.
		if (quadroDaLiquidare.equals("RX")) {

			Sezione sez = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
			this.aggiungi(sez);
			this.aggiungi(new CoerenzaFlagsConfermaUNI(d, doc, frontespizio.getQuadro()));
			
			this.aggiungi(new SezioneCorrettivaIntegrativaUNI(d, doc, frontespizio.getQuadro(), quadri_da_integrare));
			
			this.aggiungi(new CasellaCanoneRAIUNI(d, doc));
			
			this.aggiungi(new VistoConformitaUNI(d, doc, frontespizio.getQuadro(), tipo_fornitore));
		}
	}

	
	/**
	 * Liquida i quadri del modello
	 */
	abstract protected void liquidaModelloUnico();

	/**
	 * Marks the declaration as WEB in B4, then checks that the type in B19 agrees with the
	 * corrective/integrative boxes B21..B24.
	 */
	private void liquidaWeb() {
		this.inserisciCampo("B4", "WEB");
		String correttiva = "B21";
		String integrativa_favore = "B22";
		String integrativa = "B23";
		String integrativa_art2 = "B24";
		// la dichiarazione di tipo C deve avere una tra le caselle B21,B22,B23,B24
		if (this.S("B19").equals("C") && this.I(correttiva) == 0 && this.I(integrativa_favore) == 0 && this.I(integrativa) == 0 && this.I(integrativa_art2) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4134", "XX" + correttiva, "");

		// la dichiarazione di tipo I deve avere una tra le caselle B22,B23,B24
		if (this.S("B19").equals("I") && this.I(integrativa_favore) == 0 && this.I(integrativa) == 0 && this.I(integrativa_art2) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4135", "XX" + integrativa_favore, "");

		//Inserire una sola delle caselle B21(dichiarazione correttiva), B22(dichiarazione integrativa a favore), B23(dichiarazione integrativa), B24(dichiarazione integrativa art. 2)
		String codice_errore = "1440";
		// integrativa_favore always holds "B22", so this test is never true and the code stays
		// "1440".
		if (integrativa_favore.equals("")) 
			codice_errore="1314";
		// Each box counts as one when set. For example, B21=1 and B23=1 give 2, which raises the
		// blocking error.
		int totale=this.I(correttiva) + this.I(integrativa_favore) + this.I(integrativa) + this.I(integrativa_art2);
		if (totale > 1) 			
			DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB","","");
	}

	/**
	 * For each listed field present with value 1, a 3999 message is raised on the same code with
	 * its third character replaced by "0".
	 */
	private void impostaMessaggiCorrettivaIntegrativa() {
        // dichiarazioni correttive e integrative
        String par[] = new String[10];
        par[0] = "RN142002";
        par[1] = "RN142001";
        par[2] = "RV106002";
        par[3] = "RV106001";
        par[4] = "RV114002";
        par[5] = "RV114001";
        par[6] = "RV117007";
        par[7] = "RB111010";
        par[8] = "RB111008";
        par[9] = "CS102004";
        for (int i = 0; i < par.length; i++) {
            // For example, "RN142002" becomes "RN042002" followed by "00000001". The strings must
            // be at least 8 characters long or substring throws.
            String codiceCampo = par[i].substring(0, 2) + "0" + par[i].substring(3, 8) + "00000001";
            // se nella dichiarazione è presente il campo allora si dà il messaggio
            if (L(par[i] + "00000001") == 1)
                DIA(4, "3999", codiceCampo, "");
        }
    }
	
	/**
	 * Writes the hierarchy state codes: MN is 2 if any child quadro lacks status 1, otherwise 3.
	 * RN and RX are handled apart.
	 */
	private void impostaStatiGerarchia(String quadroDaLiquidare) {		
		boolean RN_unavailable=false;
		//gestione valorizzazione codici di stato di ricostruzione della gerarchia
		
		if (!quadroDaLiquidare.equals("RN") && !quadroDaLiquidare.equals("RX")) {
			String[] listaQuadriFigli=new String[] {
					"AN","RA","RB","RC","FA","RP","CR","RL","RM","RT","RW","AC","CS"
			};
			
			// The loop stops at the first child quadro that exists but does not have status 1.
			// Child quadri that are absent are skipped.
			for (int i=0; i<listaQuadriFigli.length && !RN_unavailable; ++i) {
				if (doc.esisteQuadro(listaQuadriFigli[i]))
					if (L(listaQuadriFigli[i] + "999999" + "00000001") != 1)
						RN_unavailable=true;
			}
			if (RN_unavailable)
				inserisciCampo("MN99999900000001", "2"); //se c'e' un quadro figlio non disponibile il quadro padre e' non disponibile				
			else
				inserisciCampo("MN99999900000001", "3");
			
			inserisciCampo("MX99999900000001", "2");
		}
		
		// For RN, MX is 3 only when RN is absent or MN already equals 1.
		if (quadroDaLiquidare.equals("RN")) {
			//se il quadro RN esiste e MN non vale 1 allora MX e' non disponibile
			if (doc.esisteQuadro("RN") && L("MN99999900000001")!=1)
				inserisciCampo("MX99999900000001", "2");
			else
				inserisciCampo("MX99999900000001", "3");
		}
		
	}
	
	/**
	 * Gestisce particolarita' di computazione del quadro
	 */
	@Override
	protected void liquidaComponente() {
		
		// The data exchange and the WEB and corrective messages run only in context 1. The B77/B73
		// check below runs in every context.
		if (d.getInf().currentContext == 1) {
			//passaggio di informazioni			
			inserisciCampo("RN99999900000001","0");
			// Resets the RN and RX status fields to 0 before the quadro-specific steps.
			inserisciCampo("RX99999900000001","0");
			
			if (this.quadroDaLiquidare.equals("AN"))
				liquidaWeb();

			if (this.quadroDaLiquidare.equals("RB")
					|| this.quadroDaLiquidare.equals("RN")
					|| this.quadroDaLiquidare.equals("CS")) {
				impostaMessaggiCorrettivaIntegrativa();
			}			
		}
		

		// B77 is rejected when present while B73 is zero.
		String codice = "B77";
		if (doc.esisteCampo(codice) && L("B73")==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4193", restituisciCodiceCampo(codice), this.S(codice));
	}

	String quadroDaLiquidare;
	
}

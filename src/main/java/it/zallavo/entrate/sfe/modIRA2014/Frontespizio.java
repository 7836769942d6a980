package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.RappresentanteProcedura;
import it.zallavo.entrate.sco.liquidatori2014.VistoConformita;

/**
 * Frontespizio del modello IRAP: carica le componenti del frontespizio
 * e ne controlla le congruenze.
 */
public class Frontespizio extends it.zallavo.entrate.dic.liquidatori.v4.Frontespizio {

	/**
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param tipo_fornitore
	 *            tipo di fornitore, usato per discriminare le occorrenze
	 *            del documento (v. caso VisConf)
	 * @param cfFornitore
	 *            codice fiscale del fornitore
	 */
	public Frontespizio(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int tipo_fornitore,
			String cfFornitore){
		super(d, doc, quadroDaLiquidare);
		this.d = d;
		aggiungi(new DatiContribuente(d, doc, tipo_fornitore));
		String dataFinePresentazione;
		// B50 is present only for the non-calendar filing case; without it the deadline defaults
		// to 31 December of the reference year, as "3112" + year.
		boolean isPNF = doc.esisteCampo("B50");
		if(!isPNF)
			dataFinePresentazione = "3112"+d.getInf().getAnnoRiferimento();
		else
			dataFinePresentazione = S("B50");
		aggiungi(new TipoDichiarazione(d, doc, dataFinePresentazione));
		
		// isPNF is passed on so the representative component can treat the non-calendar layout
		// differently.
		aggiungi(new Rappresentante(d, doc, getQuadro(), tipo_fornitore, "IRA14_Rappresentante", isPNF));
		
		aggiungi(new RappresentanteProcedura(d, doc, getQuadro(), 126){
			/* Il campo delega B126 e' obbligatorio se il codice carica (B111)
			 * vale 3 o 4: in sua assenza si emette l'errore 1016 (campo omesso).
			 */						
			@Override
			protected void liquidaComponente() {
				// Base checks run first so the missing-delegation error is added on top of them,
				// not instead of them.
				super.liquidaComponente();
				int codiceCarica = I("B111");
				// Only carica codes 3 and 4 require B126; a zero value counts as omitted.
				if(L("B126") == 0 && (codiceCarica == 3 || codiceCarica == 4))
					DIA(16,"1016", restituisciCodiceCampo("XXB126"),"");
			}
		});
		aggiungi(new FirmaDichiarante(d, doc, getQuadro(), "B64"));
		aggiungi(new FirmaDichiarazione(d, doc, getQuadro(), 65));
		
		aggiungi(new ImpegnoTrasmettere(d, doc, getQuadro(), "IRA14_ImpegnoTrasmettere", tipo_fornitore, cfFornitore, "01012008"));
		
		aggiungi(new VistoConformita(d, doc, getQuadro(), "B137", "B138", "B139", "B140", tipo_fornitore));
		
		
		// In assistance mode the bank/post section is neither added nor, in liquidaComponente,
		// checked for congruence.
		if(!d.getInf().ASSISTENZA){
			aggiungi(new BanchePoste(d, doc, quadro, tipo_fornitore, "IRA14", "IRA14_BanchePoste"));
		}	
	}

	/**
	 * Liquida il frontespizio specializzato per il modello IRAP delegando ai
	 * componenti parziali e impostando controlli di congruenza nello specifico
	 * del Frontespizio
	 */
	@Override
	protected void liquidaComponente() {
		// Components added in the constructor are liquidated first, so the congruence checks below
		// read their results.
		super.liquidaComponente();				
		if(!d.getInf().ASSISTENZA)
			liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);

	}

	
	/**
	 * Al livello del Frontespizio specializzato per il modello IRAP
	 * congruenze aggiuntive su componenti.
	 * 
	 * @param rc
	 *            modalit&agrave; segnalazione controllo
	 */
	protected void liquidaCongruenza(int rc){		
		// Obbligatorieta' di B18 se compilato uno dei quadri IQ, IP, IC, IE, IK e nessun comune vale E621 o B513
		boolean esistenzaQuadri =doc.esisteSezione("IQ", 13, 53)||doc.esisteSezione("IP", 13, 59)||doc.esisteSezione("IC", 15, 60)||doc.esisteSezione("IE", 6, 46)||doc.esisteSezione("IK", 6, 25);
		String comuneRes = S("B31");
		String comuneResPNF = S("B39");
		String comuneFisc = S("B45");
		// B18 is required only when none of the residence, non-calendar residence or fiscal comune
		// codes is E621 or B513.
		boolean paritaObbl = !comuneRes.equals("E621") && !comuneRes.equals("B513") && !comuneResPNF.equals("E621")&& !comuneResPNF.equals("B513")
				&& !comuneFisc.equals("E621") && !comuneFisc.equals("B513");
		if(esistenzaQuadri && paritaObbl && !doc.esisteCampo("B18"))
			DIA(d.getInf().CONFERMA,"4622", restituisciCodiceCampo("B18"),"");
		

		// controllo delle caselle dei quadri compilati
		CaselleQuadriCompilati cqc = new CaselleQuadriCompilati(d, doc, 56, 62, 13, 14, 19, new String[]{"IQ", "IP", "IC", "IE", "IK", "IR", "IS"}, rc);
		cqc.liquidaComponente();
	}	
}

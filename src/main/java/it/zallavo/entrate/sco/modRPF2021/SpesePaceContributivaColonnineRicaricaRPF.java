/*
 * Extends the recharging-column expense row with instalment columns and tax-transparency columns.
 * liquidaRiga adds column 004 as the expense in column 003 split into 5 or 10 instalments.
 * liquidaRigaTrasparenza checks and splits the transparency columns 005–009. Both add expense
 * amounts to totale_ricarica, which liquidaComponente checks against 3000 only after the
 * superclass liquidation and the transparency loop over all modules.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.pf2020.SpesePaceContributivaColonnineRicarica;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpesePaceContributivaColonnineRicaricaRPF extends SpesePaceContributivaColonnineRicarica {

	private static final String COL_RATA = "004";
	
	// Campi aggiuntivi per trasparenza fiscale
	private static final String COL_CF_TRASP = "005";
	private static final String COL_CODICE_TRASP = "006";
	private static final String COL_ANNO_TRASP = "007";
	private static final String COL_SPESA_TRASP = "008";
	private static final String COL_RATA_TRASP = "009";

	/**
	 * The total is never reset in this class and accumulates over every module processed by one
	 * instance.
	 */
	long totale_ricarica = 0;

	public SpesePaceContributivaColonnineRicaricaRPF(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		super(d, doc, quadro, nRiga);
	}

	@Override
	protected void liquidaRiga(String moduloCorrente) {
		super.liquidaRiga(moduloCorrente);
		String codice = quadro+riga+COL_RATA+moduloCorrente;
		// The default is 5 instalments. Code 2 in column 001 switches to 10, and only those
		// amounts count toward totale_ricarica. For example, 2000 with code 2 gives 200.
		int	rateizzazione = 5;
		
		if (L(quadro+riga+"001"+moduloCorrente) == 2) {
			totale_ricarica += L(quadro+riga+"003"+moduloCorrente);
			rateizzazione = 10;		
		}
		double calcolato = D(quadro+riga+"003"+moduloCorrente)/rateizzazione;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}
	
	// TRASPARENZA
	//	
	protected void liquidaRigaTrasparenza(String moduloCorrente) {
		// If any of columns 005–008 is filled, all four must be present, or each missing one
		// raises 1016.
		if (doc.esisteCampo(quadro+riga+COL_CF_TRASP+moduloCorrente) ||
				doc.esisteCampo(quadro+riga+COL_CODICE_TRASP+moduloCorrente) ||
				doc.esisteCampo(quadro+riga+COL_ANNO_TRASP+moduloCorrente) ||
				doc.esisteCampo(quadro+riga+COL_SPESA_TRASP+moduloCorrente)) {
	
			for (int c=5; c<=8; c++) {
				final String codice = quadro + riga + Util.formNum(3, c) +moduloCorrente;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice,"","");	
			}
	
			String codice = quadro + riga + COL_CODICE_TRASP +moduloCorrente;
			// Code 3 combined with year 2019 raises 1877.
			if (L(codice)==3 && (L(quadro+riga+COL_ANNO_TRASP+moduloCorrente)==2019))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1877", codice, S(codice));
			codice = quadro + riga + COL_SPESA_TRASP +moduloCorrente;
			
			// A transparency expense above 3000 raises 1027.
			if (L(codice)>3000)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), (long) 3000);
		}
		
		String codice = quadro+riga+COL_RATA_TRASP+moduloCorrente;
		// The transparency instalment runs the other way round: 10 by default and 5 for code 3.
		// For example, 3000 with code 3 gives 600.
		int	rateizzazione = 10;
		if (I(quadro+riga+COL_CODICE_TRASP+moduloCorrente) == 3)
			rateizzazione = 5;		
		double 	calcolato = D(quadro+riga+COL_SPESA_TRASP+moduloCorrente)/rateizzazione;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// The transparency expense is always added, whether or not the checks above raised
		// anything.
		totale_ricarica += L(quadro+riga+COL_SPESA_TRASP+moduloCorrente);
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		// scorre i moduli
		for (int indmod=1; indmod<=doc.getMaxModulo(quadro); ++indmod) {
			final String moduloCorrente = Util.formNum(8, indmod);
			// Modules without this row are skipped.
			if (!doc.dich.esisteQuadroRigaModello(quadro+riga+moduloCorrente))
				continue;
			
			// verifica i campi aggiuntivi per trasparenza fiscale
			if (doc.esisteCampo(quadro+riga+COL_CF_TRASP+moduloCorrente) ||
					(doc.esisteCampo(quadro+riga+COL_ANNO_TRASP+moduloCorrente)) ||
					(doc.esisteCampo(quadro+riga+COL_SPESA_TRASP+moduloCorrente)))
				liquidaRigaTrasparenza(moduloCorrente);
		}
		
		// The cumulative error is attached to column 003 of module 1, whichever module pushed the
		// total past 3000.
		String codice = quadro+riga+"003"+"00000001";
		if (totale_ricarica>3000) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "4928", codice, Util.format(totale_ricarica), (long) 3000);

	}
	

}

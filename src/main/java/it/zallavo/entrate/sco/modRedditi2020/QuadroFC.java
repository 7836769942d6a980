/*
 * Checks and recomputes the FC section of the return for each module from 1 to getNumMaxMod().
 * Every field code is "FC", a three-digit row, a three-character column and the module number from
 * Util.formNum(8, mm). preliquidaComponente clears columns 003 and 004 of rows 61–70.
 * liquidaComponente then does most of the work, in a fixed order. Totals are written with
 * inserisciCampo and checked with controllaUguaglianza before later steps read them. In order:
 * FC021001 and FC032001 feed FC033001, which feeds income or loss, which feeds taxable income,
 * which feeds the percentage split in rows 61–70.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroFC extends LiquidazioneGenerale
{
    /** indica se il contribuente possiede la qualifica di impresa sociale */
    protected boolean isImpresaSociale = false;

    /**
     * Both constructors pass "FC" as the section code to the superclass; the second one also
     * stores the social-enterprise flag.
     */
    public QuadroFC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d,doc,"FC",quadroDaLiquidare);
	}

    /**
     * costruttore che riceve in input anche la qualifica di impresa sociale del contribuente
     */
    public QuadroFC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale)
    {
        super(d,doc,"FC",quadroDaLiquidare);
        this.isImpresaSociale = isImpresaSociale;
    }

    @Override
    protected void preliquidaComponente() {
        // Rows 61–70 are the attribution rows that liquidaComponente rebuilds in columns 003 and
        // 004, so this range must match primo_rigo_imputazione through primo_rigo_imputazione+9.
        for (int r=61; r<=70; r++) {
            doc.dich.eliminaQuadroRigaColonna(this.quadro+Util.formNum(3,r)+"003");
            doc.dich.eliminaQuadroRigaColonna(this.quadro+Util.formNum(3,r)+"004");
        }
    }

    @Override
    protected void liquidaComponente() {
		double calcolato = 0;

        // Every check below uses fields carrying this module's nMod suffix, so modules are checked
        // independently.
        for (int mm=1; mm<=this.getNumMaxMod(); mm++) {
			String nMod	= Util.formNum(8,mm);
			String reddito_lordo		= "FC033001" + nMod;
			String erogazioni 			= "FC034001" + nMod;
			String reddito 				= "FC035001" + nMod;
			String perdite_limitate 	= "FC036001" + nMod;
			String perdite_piene 		= "FC036002" + nMod;
			String perdite_pregresse 	= "FC036003" + nMod;
			String reddito_imponibile 	= "FC037001" + nMod;
			String perdita 				= "FC038001" + nMod;
            String imposte 			    = "FC039001" + nMod;
			String perdite_nc_limitate 	= "FC040001" + nMod;
			String perdite_nc_piene 	= "FC041001" + nMod;
			int primo_rigo_imputazione = 61;

			// The module's computed totals start at 0 and are filled in by the steps below.
			inserisciCampo("FC021001" + nMod,0.0);
			inserisciCampo("FC032001" + nMod,0.0);
			inserisciCampo(reddito_lordo,0.0);
			inserisciCampo(reddito,0.0);
			inserisciCampo(reddito_imponibile,0.0);
			inserisciCampo(perdita,0.0);

			// trovo se e' presente almeno un rigo della sez.II per aggiungere il controllo FC008
			boolean flagSezII = false;
			// The scan stops at the first row from 2 to 39 found in this module; the flag only
			// decides whether FC001008 is required at the FC001008 check.
			for (int indriga = 2; indriga <= 39 && !flagSezII; indriga++) {
				if (doc.dich.esisteQuadroRigaModello(this.quadro, Util.formNum(3, indriga), nMod))
					flagSezII = true;
			}
            // SEZIONE I. ATTIVITA' ESERCITATA IN FORMA ASSOCIATA
            String codiceCampo = "FC000001" + nMod;
	        // FC000001 may not be combined with any row from 2 to 41 or from 61 to 76 in the same
	        // module.
	        if (doc.esisteCampo(codiceCampo) && (doc.esisteSezione(this.quadro, 2, 41, mm) || doc.esisteSezione(this.quadro, 61, 76, mm)))
            	DIA(d.getInf().BLOCCANTE_NO_BP,"3600",codiceCampo,"");

	        codiceCampo = "FC000002" + nMod;
	        // FC000002 must be absent when FC000003 is positive or FC000001 is present; a positive
	        // FC000002 with rows 4–76 present gives code 3601.
	        if (L("FC000003" + nMod)>0 || doc.esisteCampo("FC000001"+nMod))
	        	controllaAssenza( codiceCampo, d.getInf().BLOCCANTE_NO_BP);
            if (L(codiceCampo)>0 && doc.esisteSezione(this.quadro, 4, 76, mm)) // FC a decrescere controllo FC3601
                DIA(d.getInf().BLOCCANTE_NO_BP,"3601",codiceCampo,"");
            codiceCampo = "FC000003" + nMod;
	        // The reverse rule: FC000003 must be absent when FC000002 is positive.
	        if (L("FC000002" + nMod)>0)
	        	controllaAssenza( codiceCampo, d.getInf().BLOCCANTE_NO_BP);

	        // SEZIONE I ATTIVITA' ESERCITATA IN FORMA ASSOCIATA
	        if (!doc.dich.esisteCampo("FC001001" + nMod)) {
	        	DIA(d.getInf().CONFERMA, "1016", "FC001001" + nMod, "");
	        }
	        // compilato il CF di almeno un socio o associato?
	        if (!doc.dich.esisteCampo("FC001003" + nMod))
	        	DIA(d.getInf().CONFERMA,"1016","FC001003" + nMod,"");
	        if (!doc.dich.esisteCampo("FC001004" + nMod))
	        	DIA(d.getInf().CONFERMA,"1016","FC001004" + nMod,"");
	        if (!doc.dich.esisteCampo("FC001005" + nMod))
	        	DIA(d.getInf().CONFERMA,"1016","FC001005" + nMod,"");
	        if (!doc.dich.esisteCampo("FC001007" + nMod) && doc.dich.esisteCampo("FC001006" + nMod))
	        	DIA(d.getInf().CONFERMA,"1016","FC001007" + nMod,"");
	        if (!doc.dich.esisteCampo("FC001008" + nMod) && flagSezII)
	        	DIA(d.getInf().CONFERMA,"1016","FC001008" + nMod,"");

	        // controlla che sia presente una partita iva solo se il tipo di contabilita e' 5
	        if (D("FC001009" + nMod) == 5 &&
	        		(!doc.dich.esisteCampo("FC001010" + nMod) || S("FC001010" + nMod).equals("00000000000")))
	        	DIA(d.getInf().CONFERMA,"1016","FC001010" + nMod,"");

	        codiceCampo = "FC001011" + nMod;
            // FC001011 is required exactly when FC000003 is present, and FC001012 may only appear
            // together with FC001011.
            if ( doc.dich.esisteCampo("FC000003"+nMod) ) {
            	controllaPresenza(codiceCampo, d.getInf().CONFERMA);
	        }
            else
            	controllaAssenza( codiceCampo, d.getInf().CONFERMA);

            codiceCampo = "FC001012" + nMod;
	        if (!doc.dich.esisteCampo("FC001011" + nMod))
	        	controllaAssenza(codiceCampo, d.getInf().CONFERMA);

	        // SEZIONE II.1 INFORMAZIONI GENERALI
	        // la sezione informazioni generali e' solo una
	        if (doc.dich.esisteCampo("FC002001" + nMod) && doc.dich.esisteCampo("FC003001" + nMod))
	        	DIA(d.getInf().BLOCCANTE_NO_BP,"3604","FC002001" + nMod,"");

	        // SEZIONE II.2 PROSPETTO DI CALCOLO DEGLI INTERESSI
	        LiquidazioneGenerale	sez = new SezioneProspettoInteressi(d, doc, this.quadro, mm, primo_rigo_imputazione + 10);
	        	sez.liquida();
	        String codice = "FC006001" + nMod;
	        calcolato = L("FC074001" + nMod) - L("FC071002" + nMod);
	        if (L(codice)<calcolato)
	        	DIA(((InfRedditi)d.getInf()).CONFERMA, "3608", codice, S(codice), calcolato);
	        // SEZIONE II.3 IMPOSTE SOSTITUTIVE
			Riga	riga = new MaggioreSommaColonne(d, doc, this.quadro, 6, mm,2,d.getInf().BLOCCANTE_NO_BP);
			      riga.liquida();
			      riga = new MaggioreSommaColonne(d, doc, this.quadro, 10, mm,2,d.getInf().BLOCCANTE_NO_BP);
			      riga.liquida();
			      riga = new MaggioreSommaColonne(d, doc, this.quadro, 12, mm,3,1,2,d.getInf().BLOCCANTE_NO_BP);
			      riga.liquida();
			      riga = new MaggioreSommaColonne(d, doc, this.quadro, 14, mm,3,1,2,d.getInf().BLOCCANTE_NO_BP);
			      riga.liquida();
			      riga = new MaggioreSommaColonne(d, doc, this.quadro, 15, mm,2,d.getInf().BLOCCANTE_NO_BP);
			      riga.liquida();
			      riga = new MaggioreSommaColonne(d, doc, this.quadro, 16, mm,3,d.getInf().BLOCCANTE_NO_BP);
			      riga.liquida();
			      riga = new RigaAltreVariazioni(d, doc, this.quadro, 20, mm, 55, true, "RF105001"+nMod);
			      riga.liquida();
	        calcolato = 0;
	        // FC021001 is the sum of sixteen fields, each taken from the checked column of its
	        // row.
	        calcolato=D("FC004001" + nMod) + D("FC005001" + nMod) + D("FC006002" + nMod) + D("FC007001" + nMod)
	        			+ D("FC008001" + nMod) +D("FC009001" + nMod) + D("FC010002" + nMod) + D("FC011001" + nMod)
	        			+ D("FC012003" + nMod) + D("FC013001" + nMod) + D("FC014003" + nMod) + D("FC015002" + nMod)
	        			+ D("FC016003" + nMod) + D("FC017001" + nMod) + D("FC018001" + nMod) + D("FC020055" + nMod);
	        codice = "FC021001" + nMod;
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
			// SEZIONE II.4 UTILI E RISERVE PER I QUALI NON E' STATA ESPRESSA OPZIONE
        	codice = "FC024003" + nMod;
        	calcolato = L("FC024002" + nMod);
        	if (L(codice)<calcolato)
        		DIA(d.getInf().BLOCCANTE_NO_BP, "1406", codice, S(codice), calcolato);
			// SEZIONE II.5 IMPOSTA SOSTITUTIVA
        	codice = "FC026001" + nMod;
        	controllaMinoreUguale(codice, D("FC026002" + nMod), d.getInf().BLOCCANTE_NO_BP);
        	riga = new MaggioreSommaColonne(d, doc, this.quadro, 27,mm,3,d.getInf().BLOCCANTE_NO_BP);
		      riga.liquida();
        	// Row 31 uses the same column 55 as row 20, and the sum below reads FC031055.
        	riga = new RigaAltreVariazioni(d, doc, this.quadro, 31, mm,55, false, "RF105001"+nMod);
		      riga.liquida();
        	calcolato = 0;
	       	calcolato = D("FC022001" + nMod) + D("FC023001" + nMod) + D("FC024003" + nMod)  + D("FC025001" + nMod)
	       				+ D("FC026002" + nMod) +D("FC027003" + nMod) + D("FC028001" + nMod) + D("FC029001" + nMod)
	       				+ D("FC031055" + nMod);
	       	// FC032001 is the sum of nine fields, rows 22 to 31, stored and then compared with the
	       	// declared value.
	       	codice = "FC032001" + nMod;
	       	inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	       	codice = "FC033001" + nMod;
        	// FC033001 is only recomputed when FC000002 is 0 and FC000001 is absent: FC002001 −
        	// FC003001 + FC021001 − FC032001. For example, 100000 − 20000 + 5000 − 3000 = 82000.
        	if ( D("FC000002" + nMod) == 0 && !doc.esisteCampo("FC000001" + nMod) ) {
	        	calcolato = D("FC002001" + nMod) - D("FC003001" + nMod) + D("FC021001" + nMod) - D("FC032001" + nMod);
	        	inserisciCampo( codice, calcolato);
				controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	        }
        	codice = "FC034001" + nMod;

        	calcolato = D("FC033001" + nMod);
        	// FC034001 is not allowed when FC033001 is zero or negative; otherwise it may not
        	// exceed FC033001.
        	if (calcolato<=0 && doc.dich.esisteCampo(codice)) {
	        	DIA(d.getInf().BLOCCANTE_NO_BP, "3605", codice, S(codice));
	        }
	        if (calcolato>0 && doc.dich.esisteCampo(codice) && D(codice)>calcolato)
	        	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

			// SEZIONE III.1 REDDITO/PERDITA
        	long 	reddito_calcolato = 0;
        	long	perdita_calcolata = 0;

        	// A positive gross amount gives income = gross − FC034001 and a loss of 0. Otherwise
        	// income is 0 and the loss is the absolute value, so a gross of −7000 gives a loss of
        	// 7000. The loss is only checked after taxable income.
        	if (L(reddito_lordo)>0) {
        		reddito_calcolato = L(reddito_lordo) - L(erogazioni);
        		perdita_calcolata = 0;
        	} else {
        		reddito_calcolato = 0;
        		perdita_calcolata = Math.abs(L(reddito_lordo));
        	}
        	inserisciCampo(reddito,reddito_calcolato);
        	inserisciCampo(perdita,perdita_calcolata);
        	controllaUguaglianza(reddito, reddito_calcolato, d.getInf().BLOCCANTE_NO_BP);

	        // SEZIONE III.2 - PERDITE DEDUCIBILI DAL REDDITO
	        calcolato = Math.round(D(reddito) * 0.8);
        	if (calcolato<0)
	        	calcolato = 0;
	        if (L(perdite_limitate) > calcolato) {
	        	DIA(d.getInf().BLOCCANTE_NO_BP, "3478", perdite_limitate, S(perdite_limitate), calcolato);
	        }
	        // Full losses may only use what the limited losses leave: 10000 − 8000 allows up to
	        // 2000.
	        calcolato = L(reddito) - L(perdite_limitate);
	        if (calcolato<0)
	        	calcolato = 0;
	        if (L(perdite_piene)> calcolato) {
	        	DIA(d.getInf().BLOCCANTE_NO_BP, "3479", perdite_piene, S(perdite_piene), calcolato);
	        }
	        codice = perdite_pregresse;
	        // FC036003 is the sum of limited and full losses, and taxable income is income minus
	        // that sum, floored at 0.
	        calcolato = L(perdite_limitate) + L(perdite_piene);
	        inserisciCampo(codice,calcolato);
        	controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        	codice = reddito_imponibile;
        	calcolato = L(reddito)-L(perdite_pregresse);
        	if (calcolato<0)
        		calcolato = 0;
        	inserisciCampo(codice,calcolato);
        	controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        	controllaUguaglianza(perdita,perdita_calcolata,d.getInf().BLOCCANTE_NO_BP);

		// SEZIONE IV - PERDITE NON COMPENSABILI NELLA PRESENTE DICHIARAZIONE AI FINI IVA
        	calcolato = 0;
        	// The loss goes into exactly one column. If FC040001 is positive it must equal the
        	// loss and FC041001 must be 0; otherwise FC041001 must equal the loss and FC040001
        	// must be 0. For example, a loss of 7000 with FC040001 empty expects FC041001 = 7000.
        	calcolato = L(perdita);
	        if (L(perdite_nc_limitate) > 0) {
	        	if (L(perdite_nc_limitate) != calcolato)
	        		DIA(d.getInf().CONFERMA,"1017",perdite_nc_limitate,S(perdite_nc_limitate),calcolato);
	        	if (L(perdite_nc_piene) != 0)
	        		DIA(d.getInf().CONFERMA,"1017",perdite_nc_piene,S(perdite_nc_piene),0L);
	        } else {
	        	if (L(perdite_nc_piene) != calcolato)
	        		DIA(d.getInf().CONFERMA,"1017",perdite_nc_piene,S(perdite_nc_piene),calcolato);
		        if (L(perdite_nc_limitate) != 0)
		        	DIA(d.getInf().CONFERMA,"1017",perdite_nc_limitate,S(perdite_nc_limitate),0L);
	        }

	        // SEZIONE V.1 - CREDITI D'IMPOSTA
            codiceCampo = "FC042001" + nMod;
            // Rows 42–43 require FC000001, and FC042001 and FC043001 may not both be present.
            if (!doc.dich.esisteCampo("FC000001" + nMod) &&
                    doc.esisteSezione(this.quadro, 42, 43, mm))
                DIA(d.getInf().BLOCCANTE_NO_BP,"3866", codiceCampo, "");

            if ( doc.dich.esisteCampo("FC042001" + nMod) &&
                    doc.dich.esisteCampo("FC043001" + nMod) )
                DIA(d.getInf().BLOCCANTE_NO_BP,"3621", ("FC042001" + nMod), "", "");

            // For rows 40 to 43, column 002 may not be lower than column 001 of the same row.
            for (int r=40; r<=43; r++) {
            	codice = "FC" + Util.formNum(3, r) + "002" + nMod;
	        	calcolato = L("FC" + Util.formNum(3, r) + "001" + nMod);
	        	if (L(codice)<calcolato)
	        		DIA(d.getInf().BLOCCANTE_NO_BP,"1401",codice,S(codice),calcolato);
			 }
	        // SEZIONE VI - RIPORTO DELLE PERDITE E TRASFORMAZIONE DELLE ECCEDENZE IN CREDITO AI FINI IRES
	        long ultimo_reddito 	= 0;
	        long ultima_imposta 	= 0;
	        double percentuale 	= 0;
	        // When taxable income is positive, both the income and FC039001 are split. When there
	        // is a loss, only FC039001 is split and the income base is 0. When both are 0, both
	        // bases stay 0.
	        if (L(reddito_imponibile)>0) {
	        	ultimo_reddito 	= L(reddito_imponibile);
	        	ultima_imposta 	= L(imposte);
	        }
	        if (L(perdita)>0) {
	        	ultimo_reddito 	= 0;
	        	ultima_imposta 	= L(imposte);
	        }
	        boolean compilato = false;
	        // For each row present in 61–70, column 003 = round(base × column 002 / 100) and
	        // column 004 is computed the same way from the tax. For example, 82000 at 25 gives
	        // 20500.
	        for (int rr=primo_rigo_imputazione; rr<=primo_rigo_imputazione+9; rr++) {
	        	String nRiga	= Util.formNum(3, rr);
	        	//controllo la riga solo se e' stata compilata
	        	if (doc.dich.esisteQuadroRigaModello("FC"+nRiga+nMod)) {
	        		compilato = true;
	        		percentuale += D("FC"+nRiga+"002"+nMod);
	        		if (!doc.dich.esisteCampo("FC"+nRiga+"001"+nMod))
	        			DIA(d.getInf().CONFERMA,"1016","FC"+nRiga+"001"+nMod,"");
	        		if (!doc.dich.esisteCampo("FC"+nRiga+"002"+nMod))
	        			DIA(d.getInf().CONFERMA,"1016","FC"+nRiga+"002"+nMod,"");
	        		codice = "FC" + nRiga + "003" + nMod;
	        		calcolato = Math.round(ultimo_reddito*D("FC"+nRiga+"002"+nMod)/100);

	        		inserisciCampo(codice,calcolato,d.getInf().CONFERMA);
					controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
					if (ultimo_reddito>0 && !doc.dich.esisteCampo("FC"+nRiga+"003"+nMod))
						DIA(d.getInf().CONFERMA,"1016","FC"+nRiga+"003"+nMod,"");

					codice = "FC" + nRiga + "004" + nMod;
	        		calcolato = Math.round(ultima_imposta*D("FC"+nRiga+"002"+nMod)/100);
	        		inserisciCampo(codice,calcolato,d.getInf().CONFERMA);
					controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
	        	}
	        }

	        // Percentages are summed only over rows that are present; a total above 100 is
	        // reported on FC061002.
	        if (percentuale>100)
	        	DIA(d.getInf().WARNING_CONTROLLI,"3622","FC" + Util.formNum(3, primo_rigo_imputazione)+"002"+nMod,"");

	        // In assistance mode, positive taxable income with no attribution row reported gives
	        // code 1016 on FC061001.
	        if (d.getInf().ASSISTENZA && L(reddito_imponibile)>0 && !compilato)
	        	DIA(d.getInf().CONFERMA,"1016","FC" + Util.formNum(3, primo_rigo_imputazione)+"001"+nMod,"");

	        // SEZIONE VII - ATTESTAZIONI
	        String	primo_rigo_attestazioni = Util.formNum(3, primo_rigo_imputazione+15);
	        for (int i=2; i<3; i++) {
	        	if (doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"00"+i+nMod)) {
	        		if (!doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"A0"+i+nMod))
	        			DIA(d.getInf().CONFERMA,"1016","FC"+primo_rigo_attestazioni+"A0"+i+nMod,"");
	        		if (!doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"B0"+i+nMod))
	        			DIA(d.getInf().CONFERMA,"1016","FC"+primo_rigo_attestazioni+"B0"+i+nMod,"");
	        		if (!doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"C0"+i+nMod))
	        			DIA(d.getInf().CONFERMA,"1016","FC"+primo_rigo_attestazioni+"C0"+i+nMod,"");
		        	if (!doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"D0"+i+nMod) || S("FC"+primo_rigo_attestazioni+"D0"+i+nMod).equals("00000000000"))
		        		DIA(d.getInf().CONFERMA,"1016","FC"+primo_rigo_attestazioni+"D0"+i+nMod,"");
		        	else {	// il CF esiste: lo controllo
		        		// The code in D02 is checked against the B02 and C02 values. Return code 5
		        		// is reported on B02 and return code 6 on C02.
		        		CF	c = new CF(S("FC"+primo_rigo_attestazioni+"D0"+i+nMod), S("FC"+primo_rigo_attestazioni+"B0"+i+nMod), S("FC"+primo_rigo_attestazioni+"C0"+i+nMod), "1999", 1, 1, "M");
						if (c.getCfCodiceRitorno() == 5)
							DIA(d.getInf().WARNING_CONTROLLI, "1385", "FC"+primo_rigo_attestazioni+"B0" + i + nMod, "", "");
						if (c.getCfCodiceRitorno() == 6)
							DIA(d.getInf().WARNING_CONTROLLI, "1383", "FC"+primo_rigo_attestazioni+"C0" + i + nMod, "", "");
		        	}
	        	}
	        }
        }
    }
}

// -- FINE QUADRO FC --

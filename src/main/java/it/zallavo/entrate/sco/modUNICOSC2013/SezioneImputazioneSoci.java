/*
 * Checks the partner-imputation section of a declaration row by row and module by module,
 * recomputing some partner amounts and raising diagnostics through DIA. Field codes are built as
 * quadro + three-digit row + three-digit column + eight-character module, and the TN and RF codes
 * are read as fixed totals. liquidaComponente drives everything: it runs the per-row checks on
 * each filled row, then checks that profit shares add up to 100, then compares the summed partner
 * amounts with the TN totals. The allowed difference in those comparisons is the count of filled
 * rows. The rc field and the inherited quadro, row range, d and doc are shared by all the checks.
 */
package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * classe per il controllo della sezione imputazione soci
 */
public class SezioneImputazioneSoci extends Sezione
{

    /**
     * Severity passed to DIA by the total and income/loss checks. In assistance mode, a value of
     * 16 also shifts the diagnostic numbers by 5.
     */
    int rc;

    @Override
    protected void liquidaComponente()
    {

        // The default diagnostic is "5098". In assistance mode it becomes 5411, or 5416 when rc is
        // 16.
        String diagnSoci = "5098";
        int diagnAssistenza = 0;       
        if (((InfUnico)d.getInf()).ASSISTENZA && rc == 16)
            diagnAssistenza = 5;
        if (((InfUnico)d.getInf()).ASSISTENZA)
            diagnSoci = Util.format(5411 + diagnAssistenza);

        /* segnalo il tipo di trasparenza */
        controllaTipoTrasparenza();

        // Computed once and passed to each row check, so every check sees the same RF row 032 scan
        // result.
        boolean notCodice34 = !esisteCodice("34", 32, 35);

        // Counts the filled rows so that each row may add one unit of rounding difference to the
        // later totals comparisons.
        long tolleranza = 0;
        for (int m = 1; m <= getNumMaxMod(); m++)
        {
            // Eight characters wide, the same width that getRedditoPerdita and getB use as
            // formNum(8, m).
            String modello = Util.formNum(2 + 6, m);

            for (int r = primaRiga; r <= ultimaRiga; r++)
            {
                String riga = Util.formNum(3, r);

                /* se la riga non e' compilata salto il controllo */
                if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
                    continue;

                /* controllo che siano stati compilati correttamente i campi */
                controllaCodiceFiscale(riga, modello);
                // The checks run in this order for each filled row. controllaRedditoPerdita and
                // controllaRedditoMinimo may insert recomputed values into columns 004 and 005.
                controllaPartecipazioneUtili(riga, modello);
                controllaPartecipazionePerdite(riga, modello);
                controllaRedditoPerdita(riga, modello, notCodice34);
                controllaRedditoMinimo(riga, modello, notCodice34);
                controlloPerditeNonCompensate(riga, modello, notCodice34);

                tolleranza++;

            }
        }

        /* controllo percentuale partecipazione soci = 100% */
        controllaPercentualePartecipazioneSoci();

        /* determino reddito/perdita */
        long redditi = getRedditoPerdita();

        // Runs after the loop, so redditi is summed from column 004 after any values that
        // controllaRedditoPerdita inserted for the rows.
        controllaPerditaDaAttribuire("TN00200400000001", diagnSoci, notCodice34, redditi, tolleranza);
        controllaRedditoImponibile("TN00400400000001", diagnSoci, diagnAssistenza, redditi, tolleranza);

    }

	private void controllaTipoTrasparenza() {
		// Points to column 000 of the first row in module 1. The diagnostic is raised only when
		// that field and TN00000100000001 both read 1.
		String codice = quadro + Util.formNum(3, primaRiga) + "000" + "00000001";
        if (L(codice) == 1 && L("TN00000100000001") == 1)
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5489", codice, S(codice));
	}

	private void controllaPercentualePartecipazioneSoci() {
		// Adds up column 002 of every filled row in every module.
		double partecipazione_utili = 0;
        for (int m = 1; m <= getNumMaxMod(); m++)
        {
            String modello = Util.formNum(2 + 6, m);

            for (int r = primaRiga; r <= ultimaRiga; r++)
            {
                String riga = Util.formNum(3, r);

                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
                    partecipazione_utili += D(quadro + riga + "002" + modello);

            }
        }

        // Uses severity 4 outside assistance mode and the constructor's rc inside it.
        int rcAppo = 4;
        if (((InfUnico)d.getInf()).ASSISTENZA)
           rcAppo = rc;
        
        // The reference string names rows 030 to 033 whatever primaRiga and ultimaRiga are.
        String codiceSoci = quadro + "030002<" + quadro + "031002," + quadro + "032002," + quadro
                + "033002";
        /* controllo che effettivamente la sommatoria sia uguale al 100% */
        if (Math.abs(partecipazione_utili - 100) > 1)
            DIA(rcAppo, "5417", codiceSoci, Util.format(partecipazione_utili));
	}

	private void controllaRedditoImponibile(String codice, String diagnSoci, int diagnAssistenza,
			long redditi, long tolleranza) {
		// Repeats the RF row 032 scan that liquidaComponente already did for notCodice34.
		boolean codice34x = esisteCodice("34", 32, 35);

        /*
         * verifica effettuata solo in assenza del codice 34 nel quadro RF
         */
        boolean eseguiVerifica = !codice34x? 
        		!doc.dich.esisteCampo("TN00400100000001") || !doc.dich.esisteCampo("TN00200400000001") : 
        		false;
        if (eseguiVerifica)
        {
            /* confronto le frazioni di reddito con il totale tassato per trasparenza, con tolleranza pari al numero di righe */
            long calcSoci = 0;
            
            // Uses 5409, or 5414 when diagnAssistenza is 5.
            if (((InfUnico)d.getInf()).ASSISTENZA)
                diagnSoci = Util.format(5409 + diagnAssistenza);
            String codiceSoci;
            String dichSoci;
            
            // Outside assistance mode, the diagnostic shows the declared TN value against the
            // summed partner amount. In assistance mode the roles swap: partner column 004 is
            // referenced, the sum is shown as declared, and the TN value is shown as computed.
            if (!((InfUnico)d.getInf()).ASSISTENZA)
            {
                codiceSoci = codice;
                dichSoci = S(codice);
                calcSoci = redditi;

            } else
            {
                codiceSoci = quadro + "030004<" + quadro + "031004," + quadro + "032004," + quadro
                        + "033004";
                dichSoci = Util.format(redditi);
                calcSoci = L(codice);
            }

            // Only a non-negative sum is compared. For example, a sum of 1000 against a TN value
            // of 1002 passes with three filled rows but fails with one.
            if (redditi >= 0 && Math.abs(L(codice) - redditi) > tolleranza)
                DIA(rc, diagnSoci, codiceSoci, dichSoci, calcSoci);
        }
	}

	private void controllaPerditaDaAttribuire(String codice, String diagnSoci, boolean notCodice34,
			long redditi, long tolleranza) {
		 /*
         * controllo extraconto soci = perdita soci
         * 
         * ma se esiste un 34 nel quadro RF non effettuo il confronto con le perdite non compensate
         */
        String codiceSoci;
        if (!((InfUnico)d.getInf()).ASSISTENZA)
            codiceSoci = codice;
        else
            codiceSoci = quadro + "030004<" + quadro + "031004," + quadro + "032004," + quadro
                    + "033004";

        // Keeps only the loss part of the summed income. A positive sum gives 0, so the expected
        // loss is zero.
        long perdita = Math.min(0, redditi);
        long totalePerdite = getB();
        
        // When TN00400100000001 is 0, the TN field is compared with the absolute summed loss. For
        // example, a sum of -500 against a field of 498 gives -2, which is checked against the
        // range "0-2" for two rows. The empty then-branch means that only a result outside the
        // range raises the diagnostic.
        if(L("TN00400100000001") == 0){
        	long sottr = L(codice) - Math.abs(perdita);
        	if(Util.isInsideAbs(sottr, "0-" + tolleranza)){}else
        		DIA(rc, diagnSoci, codiceSoci, Util.format(perdita), L(codice));   
        }else if (notCodice34)
        {
        	// Otherwise, and only without code 34, the field is compared with the total of column
        	// 006 from getB.
        	long sottr = L(codice) - totalePerdite;
        	if(Util.isInsideAbs(sottr, "0-" + tolleranza)){}else
        		DIA(rc, diagnSoci, codiceSoci, Util.format(perdita), L(codice));        	
        }  

	}

	private void controlloPerditeNonCompensate(String riga, String modello, boolean notCodice34) {
		if (notCodice34)
        {
            /*
             * controllo che quanto evidenziato in perdite non compensate sia minore o uguale la sua
             * partecipazione pro-quota
             */
            String codice = quadro + riga + "006" + modello;
            // The value stays 0 unless both TN totals are positive, so in that case any positive
            // column 006 is flagged. For example, 10000 × 25 / 100 = 2500, and a declared 2600 is
            // flagged.
            double calcolato = 0;
            if(D("TN00400100000001") > 0 && 
            		D("TN00200400000001") > 0)
            	calcolato = (D("TN00200400000001") * 
		        		 D(quadro + riga + "003" + modello)) / 100;
		    if(L(codice) > calcolato)
			            DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		        
        }
	}

	private void controllaRedditoMinimo(String riga, String modello, boolean notCodice34) {
		String codice;
        codice = quadro + riga + "005" + modello;
        /*
         * calcolo il reddito minimo pro-quota se nel quadro RF non e' riportato il codice 34
         */
        if (notCodice34)
        {
            double base = 0;
            // For a non-operating subject, the base is TN00400100000001 minus TN00400300000001,
            // floored at 0, when RF08300100000001 is at least RF05700300000001. Otherwise, and for
            // every operating subject, the base is the smaller of TN00400100000001 and
            // TN00400400000001.
            if (!isSoggettoOperativo())
            {
            	if(L("RF08300100000001") >= L("RF05700300000001")) {
                	base = L("TN00400100000001") - L("TN00400300000001");
                	if(base < 0) base = 0;
            	}
                else base = Math.min(L("TN00400100000001"), L("TN00400400000001"));
            } else
            {
                base = Math.min(L("TN00400100000001"), L("TN00400400000001"));
            }
            // Applies the row's profit share, for example a base of min(8000, 6000) = 6000 at 50%
            // gives 3000.
            double calcolato = (base * D(quadro + riga + "002" + modello)) / 100;

            // The computed value is inserted before controllaMoltiplicazione checks the field.
            inserisciCampo(codice, calcolato);

            controllaMoltiplicazione(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
            
        }
	}

	private void controllaRedditoPerdita(String riga, String modello, boolean notCodice34) {
		String codice;
        double calcolato = 0;
        codice = quadro + riga + "004" + modello;        
        if (notCodice34)
        {
        	// There are three cases. With a positive TN00400400000001, the amount is that total
        	// times the profit share: for example, 20000 × 30 / 100 = 6000.
        	if(L("TN00400400000001") > 0){
        		
	            calcolato = (D("TN00400400000001") * D(quadro + riga + "002" + modello)) / 100;
	
	            inserisciCampo(codice, calcolato);
	
	            controllaMoltiplicazione(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
        	}else if(L("TN00200400000001") != 0 && L("TN00400100000001") == 0){
        		if(Math.abs(L(codice)) > L("TN00200400000001"))
        			DIA(((InfUnico)d.getInf()).CONFERMA, "5462", codice, S(codice), -1 * L("TN00200400000001"));
        	}else{
        		// Otherwise any positive row amount is set to 0 and reported as blocking.
        		if(L(codice) > 0){
        			inserisciCampo(codice, 0.0);
        			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5461", codice, S(codice));
        		}
        	}
        
        }
	}

	private void controllaPartecipazionePerdite(String riga, String modello) {
		/*
         * controllo se la partecipazione alle perdite e' nulla
         * 
         * PRESUNTO ERRORE se e' indicata una perdita o sono indicate perdite non compensate
         */
        String codice = quadro + riga + "003" + modello;
        // A zero loss share is an error only if the row shows a negative column 004 or a positive
        // column 006.
        if (D(codice) == 0
                && (L(quadro + riga + "004" + modello) < 0 || L(quadro + riga + "006" + modello) > 0))
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	}

	private void controllaPartecipazioneUtili(String riga, String modello) {
		/* controllo partecipazione utili */
        String codice = quadro + riga + "002" + modello;
        // A missing share is reported as blocking. A share below 10 is reported only when
        // TN00000100000001 is 1.
        if (!doc.dich.esisteCampo(codice))
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");

        /* controllo se la partecipazione è minore del 10% */
        else
        {
            if (L("TN00000100000001") == 1 && D(codice) < 10)
                DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5091", codice, S(codice));
        }
	}

	private void controllaCodiceFiscale(String riga, String modello) {
		 /* controllo codice fiscale */
        String codice = quadro + riga + "001" + modello;
        // A missing tax code and a code of eleven zeros are both reported with "1016".
        if (!doc.dich.esisteCampo(codice) || S(codice).equals("00000000000"))
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
        else
        {
            // When TN00000100000001 is 1, the tax code must be numeric. When it is 2 and column
            // 007 is 0, a numeric code is reported instead.
            if (L("TN00000100000001") == 1 && !Util.isNumericoAssoluto(S(codice)))
                DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5089", codice, S(codice));

            if (L("TN00000100000001") == 2
                    && L(quadro + riga + "007" + modello) == 0
                    && Util.isNumericoAssoluto(S(codice)))
                DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5090", codice, S(codice));
        }
	}

	private long getRedditoPerdita()
    {
        // Sums column 004 over every row and module in the range, without checking first whether
        // each row is filled.
        long totale = 0;
        for (int m = 1; m <= getNumMaxMod(); m++)
        {
            String modello = Util.formNum(8, m);

            for (int r = primaRiga; r <= ultimaRiga; r++)
            {
                String riga = Util.formNum(3, r);
                totale += L(quadro + riga + "004" + modello);
            }
        }
        return totale;
    }
	
	private long getB()
    {
        // Sums column 006 the same way and is used as the total of losses not yet offset.
        long totale = 0;
        for (int m = 1; m <= getNumMaxMod(); m++)
        {
            String modello = Util.formNum(8, m);

            for (int r = primaRiga; r <= ultimaRiga; r++)
            {
                String riga = Util.formNum(3, r);
                totale += L(quadro + riga + "006" + modello);
            }
        }
        return totale;
    }

    /**
     * restituisce true se il codice passato come parametro e' presente in una delle colonne
     * dispari della riga indicata del quadro RF
     * 
     * @param codice_variazione
     * @param nRiga
     * @param nColonnaFinale
     */
    protected boolean esisteCodice(String codice_variazione, int nRiga, int nColonnaFinale)
    {
        // Only odd indices are tested. With nColonnaFinale at 35, these are columns 001 to 033 of
        // module 1.
        for (int i = 0; i < nColonnaFinale; i++)
            if (i % 2 != 0)
            {
                String codice = "RF" + Util.formNum(3, nRiga) + Util.formNum(3, i) + "00000001";
                if (S(codice).equals(codice_variazione))
                    return true;
            }

        return false;
    }

    public SezioneImputazioneSoci(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga,
            int ultimaRiga, int rc)
    {
        // rc is kept separately because the superclass constructor does not receive it.
        super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
        this.rc = rc;

    }

    public boolean isSoggettoOperativo()
    {
        // Every test below reads RF row 074 of module 1.
        int[] valoriOperativita =
        { 2, 3, 7, 8, 9, 99 };
        String rigaOperativita = "074";
        /* casi in cui il soggetto e' considerato operativo senza ulteriori verifiche */
        if (doc.dich
                .esisteCampo("RF" + rigaOperativita + "001" + "00000001")
                || doc.dich.esisteCampo("RF" + rigaOperativita + "A00"
                        + "00000001")
                || L("RF" + rigaOperativita + "004"
                        + "00000001")==3)
            return true;

        // When column 004 is 2, a column 000 value found in the list also means operating.
        if (L("RF" + rigaOperativita + "004"
                + "00000001") == 2)
            for (int i = 0; i < valoriOperativita.length; i++)
            {

                // The same field is compared with each value in the list.
                String codiceCampo = "RF" + rigaOperativita + "000"
                        + "00000001";
                if (L(codiceCampo) == valoriOperativita[i])
                    return true;

            }

        // Column 003 equal to 1 means non-operating. This is tested only after the checks above
        // have failed to return.
        if (L("RF" + rigaOperativita + "003"
                + "00000001") == 1)
           
            return false;

        // This case needs column 000 absent, column 004 and column 007 both not 1, and either
        // RF08100300000001 below RF08100200000001 or column 004 other than 0 and 2. In that case
        // the answer depends only on column 002 matching the list.
        if (!doc.dich
                .esisteCampo("RF" + rigaOperativita + "000" + "00000001")
                && L("RF" + rigaOperativita + "004"
                        + "00000001")!=1
                && L("RF" + rigaOperativita + "007"
                        + "00000001")!=1
                && (L("RF08100300000001")<L("RF08100200000001") || (L("RF" + rigaOperativita + "004"
                        + "00000001")!=0 && 
                                L("RF" + rigaOperativita + "004"
                                        + "00000001")!=2)))
        {
            for (int i = 0; i < valoriOperativita.length; i++)
            {

                String codiceCampo = "RF" + rigaOperativita + "002"
                        + "00000001";
                if (L(codiceCampo) == valoriOperativita[i])
                    return true;

            }

            return false;
        }

        // Any case not matched above counts as operating.
        return true;
    }

}

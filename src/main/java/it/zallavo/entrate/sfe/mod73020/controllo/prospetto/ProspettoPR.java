package it.zallavo.entrate.sfe.mod73020.controllo.prospetto;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.AltreSpese;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezII;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;

public class ProspettoPR extends ProspettoSoggetto implements RigaProspetto {

    public ProspettoPR(Trace trace, ContenutoDocumento doc, String quadro, Soggetto sogg, Globali varGlob, double[] aliquote) {
        super(trace, doc, quadro, sogg, varGlob, aliquote);
    }

    @Override
    protected void liquidaComponente() {
        // Step one covers deductible charges, taxable income, sports activities and gross tax;
        // step two runs the inherited overload with false.
        liquidaCalcoloIRPEFAltriDati1();
        liquidaCalcoloIRPEFAltriDati2();
    }

    @Override
    public void liquidaCalcoloIRPEFAltriDati1() {
        liquidaOneriDeducibili();
        liquidaRedditoImponibile();
        liquidaAttivitaSportive();
        liquidaImpostaLorda();
    }

    public void liquidaCalcoloIRPEFAltriDati2() {
        liquidaCalcoloIRPEFAltriDati2( false);
    }

    @Override
    protected void liquidaAttivitaSportive(){
        controllaNonRideterminato(15);
    }

    // riporta nel prospetto il valore calcolato del rigo e segnala se il dichiarato differisce
    protected void controllaNonRideterminato(int rigo)
    {
        // The key is the three-digit row, the subject's column and the first-module suffix, so the
        // same string selects the value under "PL" and under this summary's quadro.
        String colonna = ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto();
        String codice = Util.formNum(3, rigo) + colonna + Codice.creaModulo(1);
        long calcolato = L("PL" + codice);
        // The calculated value is written before the declared value is read back from the same
        // code, and diagnostic 1017 carries the declared amount as text together with the
        // calculated one.
        inserisciCampo(quadro + codice, calcolato);
        long dichiarato = L(quadro + codice);
        if (dichiarato != calcolato)
        {
            DIA(d.getInf().CONFERMA, "1017", quadro+codice, String.valueOf(dichiarato), calcolato);
        }
    }

    @Override
    protected void liquidaDetrazioniOneri_Sezione_III_IV()
    {
        // Rows 29, 30, 31, 39 and 40 of sections III and IV are all taken over from their "PL"
        // values and compared one by one.
        controllaNonRideterminato(29);
        controllaNonRideterminato(30);
        controllaNonRideterminato(31);
        controllaNonRideterminato(39);
        controllaNonRideterminato(40);

    }

    @Override
	protected void liquidaCreditoImpostaEstero(double[] aliquote) {
        // imposta estera
        String quadroG=getIdQuadro(QuadroContabile.QUADROG);

        String colonna= ((DatiProspettoSoggetto)datiContabili).getColonnaSoggetto();
        String codice=quadro + Util.formNum(3,53) + colonna + Codice.creaModulo(1);
        String codicePL="PL" + Util.formNum(3,53) + colonna + Codice.creaModulo(1);
        // In assistance mode the "PL" row 53 value is copied into the summary with no check
        // against quadro G.
        if (isAssistenza())
        {
            inserisciCampo(codice,  L(codicePL));
        }
        else
        {
            // Scans every module of quadro G that has row 4 and splits its column 4 tax by whether
            // column 2 equals the reference year; modules without row 4 are skipped.
            int numMaxMod=doc.getMaxModulo(quadroG);
            boolean annoCorrente=false;
            long impostaEstera=0;
            long impostaEsteraAnnoCorrente=0;

            for (int indmod=1; indmod<=numMaxMod; indmod++)
            {
                String mioModello=Util.formNum(8,indmod);		//es. "00000001"
                if (doc.dich.esisteQuadroRigaModello(quadroG + "004" +  mioModello))
                {
                if (L(quadroG + "004002" + mioModello)  == d.getInf().getAnnoRiferimento())
                {
                    annoCorrente=true;
                    impostaEsteraAnnoCorrente += L(quadroG + "004004" + mioModello );
                }
                else
                {
                    impostaEstera += L(quadroG + "004004" + mioModello );
                }
                }
            }

            long dichiarato=L(codice);
            // A declared credit above the whole foreign tax sum is flagged with 1018 whatever the
            // split between years.
            if (dichiarato >(impostaEstera+impostaEsteraAnnoCorrente))
            {
                DIA(d.getInf().CONFERMA, "1018", codice, S(codice), "");
            }
            else if (annoCorrente)
            {
                // When some foreign tax belongs to the reference year, the declared value may
                // differ from the "PL" value by up to that amount: with PL 1000 and 300 of
                // current-year tax, anything from 700 to 1300 passes, and the lower bound is
                // floored at zero.
                long minimo=(L(codicePL)-impostaEsteraAnnoCorrente);
                if (minimo < 0)
                    minimo=0;
                if (dichiarato<minimo || dichiarato > L(codicePL)+impostaEsteraAnnoCorrente)
                {
                    DIA(d.getInf().CONFERMA, "1018", codice, S(codice), "");
                }
            }
            else
            {
                // With no current-year tax, only a gap of more than 10 from the "PL" value is
                // flagged, and this diagnostic also carries the expected amount.
                if (Math.abs(L(codice)-L(codicePL))>10 )
                {
                    DIA(d.getInf().CONFERMA, "1018", codice, S(codice), L(codicePL));
                }
            }

        }
    }


    @Override
    protected void liquidaRitenute()
    {
        // Withholdings are row 59, employment income row 4 and land rows 1 and 2, each copied and
        // compared through controllaNonRideterminato.
        controllaNonRideterminato(59);
    }

    @Override
    protected void liquidaLavoroDip()
    {
        controllaNonRideterminato(4);
    }

    @Override
	protected void liquidaTerreni() {
        controllaNonRideterminato(1);
        controllaNonRideterminato(2);
	}

	// calcolo fabbricati
	@Override
	protected void liquidaFabbricati() {
        controllaNonRideterminato(3);
        controllaNonRideterminato(6);
        // rigo 6, colonne A e B con la sotto-colonna del soggetto
		String subCol=((DatiProspettoSoggetto)datiContabili).getColonnaSoggetto().substring(1);
		String codice=Util.formNum(3,6) + "A" + subCol + Codice.creaModulo(1);
		long calcolato=L("PL"+codice);
		inserisciCampo(quadro+codice, calcolato);
		long dichiarato=L(quadro+codice);
		if (dichiarato!=calcolato)  DIA(4, "1017", quadro+codice, String.valueOf(dichiarato), calcolato);
		codice=Util.formNum(3,6) + "B" + subCol + Codice.creaModulo(1);
		calcolato=L("PL"+codice);
		inserisciCampo(quadro+codice, calcolato);
		dichiarato=L(quadro+codice);
		if (dichiarato!=calcolato)  DIA(4, "1017", quadro+codice, String.valueOf(dichiarato), calcolato);

        // Rows 7 and 12 are handled after the row 6 sub-columns.
        controllaNonRideterminato(7);
        controllaNonRideterminato(12);
	}


    @Override
    protected long calcolaAltriRedditi(String quadroD, int eta){
        // Other income is the quadro D total for the given age plus the natanti income, both
        // computed by the same DatiQuadroD.
        DatiQuadroD datiQuadroD = new DatiQuadroD(doc, quadroD);

        return datiQuadroD.calcTotaleAltriRedditi(eta) + datiQuadroD.calcolaRedditiNatanti();
    }

    @Override
    protected void liquidaOneriDeducibili()
    {
        // The base tolerance is 1; it widens further down only when row 27 of quadro E is filled
        // and the reference income is under 2840.
        double tolleranza=1;
        DatiProspettoSoggetto datiProspetto = ((DatiProspettoSoggetto)datiContabili);
        int colonna=datiProspetto.getNumColonna();
        String codice=creaCodiceMod1(quadro, 13, colonna);
        double oneriDeducibili=0;
        String quadroE=getIdQuadro(QuadroContabile.QUADROE);

        int numMaxMod=doc.getMaxModulo(quadroE);
        long importoSpese=0;
        long importoInteressi=0;

        // Per module, row 22 column 2 is always added, while row 26 column 2 is added only when
        // its column 1 code is nonzero and is none of the three section II codes listed, since
        // those are counted with a cap in the loop below; row 32 columns 2 and 3 accumulate
        // purchase spending and interest.
        for (int indmod=1; indmod<=numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);        // es. "00000001"

            int codiceOnere = I(creaCodice(quadroE, 26, 1, mioModello));
            oneriDeducibili += D(creaCodice(quadroE, 22, 2, mioModello));
            if (codiceOnere != 0) {
                if (codiceOnere != OnereNonAbbattutoSezII.CONTRIBUTISVILUPPO.getCodiceOnere()
                        && codiceOnere != OnereNonAbbattutoSezII.CONTRIBUTIONLUS.getCodiceOnere()
                        && codiceOnere != OnereNonAbbattutoSezII.CONTRIBUTITRUST.getCodiceOnere()
                ) {
                    oneriDeducibili += D(creaCodice(quadroE, 26, 2, mioModello));
                }
            }
            importoSpese+=L(creaCodice(quadroE, 32, 2, mioModello));
            importoInteressi+=L(creaCodice(quadroE, 32, 3, mioModello));
        }

        // oneri non abbattuti della sezione II entro il rispettivo limite
        double totNonabbattuti=0;
        // Each section II charge adds at most its limit: a first-module amount of 5000 against a
        // limit of 2000 adds 2000.
        for (OnereNonAbbattutoSezII onere: OnereNonAbbattutoSezII.values()){
            totNonabbattuti += Math.min( L(quadroE + Util.formNum(3,onere.getCampo()) + "001" + Codice.creaModulo(1)), onere.getLimite(datiProspetto));
        }
        //(Interessi passivi + 1/8 spesa sostenuta) x 20%
        if (importoSpese>300000) importoSpese=300000;
        // Spending is capped at 300000 before use, and importoSpese/8 is long integer division;
        // spending 300000 with interest 1000 gives (37500 + 1000) * 0.2 = 7700.
        double oneriAcquistoAbitazioni=Math.round((importoSpese/8 + importoInteressi)*0.2f);

        // Adds first-module rows 21, 23, 24 and 25 column 1 and row 33 columns 1 and 2 of quadro E
        // to the capped section II total and the home purchase part.
        oneriDeducibili += D(creaCodiceMod1(quadroE, 21, 1)) + D(creaCodiceMod1(quadroE, 23, 1)) + D(creaCodiceMod1(quadroE, 24, 1))
                + D(creaCodiceMod1(quadroE, 25, 1))
                + totNonabbattuti
                + oneriAcquistoAbitazioni
                + D(creaCodiceMod1(quadroE, 33, 1))
                + D(creaCodiceMod1(quadroE, 33, 2));

        // Rows 27 to 30 column 2 come through the three-argument D, then the inherited deduction
        // for liberal donations is added.
        oneriDeducibili += D(quadroE, 27, 2) + D(quadroE, 28, 2) + D(quadroE, 29, 2)+ D(quadroE, 30, 2);
        double deduzioneErogazioniLiberali=calcolaDeduzioneErogazioniLiberali();
        oneriDeducibili += deduzioneErogazioniLiberali;

        // The rebuilt total is written into row 13 of the subject column before the declared value
        // at that code is read for the comparison.
        inserisciCampo(codice, oneriDeducibili);

        double redditoRiferimentoNonRideterm= D(creaCodiceMod1("PL", 137, colonna));
        double appo_1=0;
        // When row 27 column 2 is positive and the "PL" row 137 income is below 2840, the
        // tolerance grows by the absolute gap between that income and D(137,1); with 2000 and 1800
        // it becomes 201.
        if (D(creaCodiceMod1(quadroE, 27, 2))>0 && redditoRiferimentoNonRideterm<2840)
        {
            appo_1 = Math.abs( redditoRiferimentoNonRideterm - D(137,1) );
            if (appo_1 < 0) appo_1 = 0;
            tolleranza += appo_1;

        }

        // Diagnostic 1018 is raised only when the gap exceeds the tolerance, so with the base
        // tolerance a gap of exactly 1 passes.
        if (Math.abs(D(codice)-oneriDeducibili)>tolleranza)
        {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), oneriDeducibili);
        }
    }

    // importi delle altre detrazioni dai righi 8-10 del quadro E
    @Override
    protected double[] calcolaImportoAltreDetrazioni(String quadroE, int numMaxMod) {
        // The array is indexed by deduction category; only slots 19, 26, 30 and 35 are filled here
        // and the rest stay zero.
        double[] detraz=new double[100];
        for (int indmod=1; indmod<=numMaxMod; indmod++)
        {
            String mioModello=Util.formNum(8,indmod);
            for (int indriga=8; indriga<=10; indriga++)
            {
                int codiceOnere=I(quadroE, indriga, 1,indmod);
                if (codiceOnere != 0)
                {
                    double importoOnere=D(quadroE, indriga, 2,indmod);
                    // Codes EROGAZIONIONLUS and EROGAZIONIPARTITI go to slot 26,
                    // EROGAZIONIONLUSISCRITTE to 30, EROGAZIONIVOLONTARIATO to 35, the rest to 19;
                    // veterinary expenses of 500 add 371 after the 129 franchise, while 100 adds
                    // nothing.
                    if (codiceOnere != AltreSpese.EROGAZIONIONLUS.getCodice() && codiceOnere != AltreSpese.EROGAZIONIPARTITI.getCodice()) {
                        if (codiceOnere ==  AltreSpese.EROGAZIONIONLUSISCRITTE.getCodice()) {
                            detraz[30] += importoOnere;
                        } else if (codiceOnere == AltreSpese.EROGAZIONIVOLONTARIATO.getCodice()) {
                            detraz[35] += importoOnere;
                        } else if (codiceOnere == AltreSpese.SPESEVETERINARIE.getCodice()) {
                            // spese veterinarie al netto della franchigia di 129
                            detraz[19] += Math.max(0, importoOnere -129);
                        }
                        else
                        {
                            boolean isNonAbbattuto=false;
                            for (OnereNonAbbattutoSezI onere: OnereNonAbbattutoSezI.values())
                            {
                                if (codiceOnere == onere.getCodiceOnere())
                                {
                                    isNonAbbattuto=true;
                                    break;
                                }
                            }
                            if (!isNonAbbattuto) detraz[19] += importoOnere;
                        }
                    } else {
                        detraz[26] += importoOnere;
                    }
                }
            }
        }
        // oneri non abbattuti della sezione I entro il rispettivo limite
        DatiProspettoSoggetto datiProspetto = ((DatiProspettoSoggetto)datiContabili);
        String colonnaSoggetto=datiProspetto.getColonnaSoggetto();
        double totNonabbattuti=0;
        for (OnereNonAbbattutoSezI onere: OnereNonAbbattutoSezI.values()){
            totNonabbattuti += Math.min( L(quadroE + Util.formNum(3,onere.getCampo()) + "001" + Codice.creaModulo(1)), onere.getLimite(datiProspetto));
        }
        detraz[19] += totNonabbattuti;

        return detraz;
    }


    /**
     * Liquida le detrazioni per oneri della sezione I
     */
    @Override
	protected void liquidaDetrazioniOneri_Sezione_I() {
        // Element 0 of calcolaRighi_28_136 is the row 28 amount; it is written to the subject
        // column and compared with a tolerance of 2.
        long[] comodo3 =calcolaRighi_28_136();

        int colonna= ((DatiProspettoSoggetto)datiContabili).getNumColonna();
        String codice= creaCodiceMod1(quadro,  28, colonna);
        inserisciCampo( codice , comodo3[0]);
        double tolleranza = 2;
        if (Math.abs(L(codice)-comodo3[0])>tolleranza )
        {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo3[0]);
        }
	}




}

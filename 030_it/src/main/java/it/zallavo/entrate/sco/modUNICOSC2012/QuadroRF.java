/*
 * Computes and checks the RF quadro of a declaration. Field codes are built as quadro, three-digit
 * row, three-digit column and eight-digit module, so RF05600100000001 is row 56, column 1, module
 * 1. preliquidaComponente seeds derived fields with zero. liquidaComponente then runs section and
 * row handlers, sums row totals, writes computed values with inserisciCampo and reports mismatches
 * through DIA with a code and a severity taken from InfUnico. Its steps depend on their order,
 * because later formulas read fields that earlier steps wrote: RF056 reads RF033 and RF055, and
 * the reddito/perdita split reads RF059 column 2 only after RedditoImpresa has run.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2012.SpeseCFC;

public class QuadroRF extends Quadro {

    public QuadroRF( Trace d,
                     ContenutoDocumento doc,
                     String quadroDaLiquidare
    ) {
        super( d, doc, "RF", quadroDaLiquidare );

    }

    /**
     * Seeds with zero the fields that liquidaComponente later reads or overwrites. These include
     * the row totals RF033 and RF055, the result RF056, and RF057 and RF058 column 2, which take
     * the signed rideterminato sums.
     */
    protected void preliquidaComponente() {

        inserisciCampo( "RF00600100000001", 0.0 );
        inserisciCampo( "RF00600200000001", 0.0 );
        inserisciCampo( "RF00600300000001", 0.0 );
        inserisciCampo( "RF00600400000001", 0.0 );
        inserisciCampo( "RF03300100000001", 0.0 );
        inserisciCampo( "RF03700100000001", 0.0 );
        inserisciCampo( "RF05500100000001", 0.0 );
        inserisciCampo( "RF05600100000001", 0.0 );
        inserisciCampo( "RF05700200000001", 0.0 );
        inserisciCampo( "RF05700400000001", 0.0 );
        inserisciCampo( "RF05800200000001", 0.0 );
        inserisciCampo( "RF05800300000001", 0.0 );
        inserisciCampo( "RF05900100000001", 0.0 );
        inserisciCampo( "RF05900200000001", 0.0 );
        inserisciCampo( "RF07000200000001", 0.0 );
        inserisciCampo( "RF07300100000001", 0.0 );
        inserisciCampo( "RF07300200000001", 0.0 );
        // Adds one RF090001 field per module, from 1 to getNumMaxMod(). Util.formNum(8, m) fills
        // the module slot, which reads 00000001 in the literal codes, so m = 3 gives
        // RF09000100000003.
        for ( int m = 1; m <= getNumMaxMod(); m++ ) {
            inserisciCampo( "RF090001" + Util.formNum( 8, m ), 0.0 );
            inserisciCampo( "RF08600400000001", 0.0 );
        }
        inserisciCampo( "RF09200400000001", 0.0 );
        inserisciCampo( "RF11800400000001", 0.0 );
        inserisciCampo( "RF11800500000001", 0.0 );

    }

    protected void liquidaComponente() {

        // Sets the severities that the ASSISTENZA flag overrides; when the flag is set, both
        // become 4. Only ComponentiEC, ParametriStudiCause, RedditoPerditaImpreseMarittime and the
        // 5084, 5601 and 5602 checks take these values. Every other handler and DIA call reads
        // CONFERMA or BLOCCANTE_NO_BP directly, so ASSISTENZA does not affect them.
        int rcAppoConferma = ( (InfUnico) d.getInf() ).CONFERMA;
        int rcAppoBloccante = ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP;
        if ( ( (InfUnico) d.getInf() ).ASSISTENZA ) {
            rcAppoConferma = 4;
            rcAppoBloccante = 4;
        }

        // Builds two rideterminazione prospects: the first with getNumMaxMod() modules and 84, 90,
        // the second with a single module and 91, 95. Both run before the loop below reads the
        // per-module RF090001 fields.
        Sezione sez = new ProspettiRideterminazione( d, doc, quadro, getNumMaxMod(), 84, 90 );
        sez.liquida();

        sez = new ProspettiRideterminazione( d, doc, quadro, 1L, 91, 95 );
        sez.liquida();

        sez = new ProspettoInteressi( d, doc, quadro, 118 );
        sez.liquida();

        // Splits the per-module RF090001 values by sign: positive values add to one total, and
        // negative values add their absolute value to the other. Example: modules holding -50, 80
        // and -20 give positivo 80 and negativo 70, which are later written to RF057 and RF058
        // column 2.
        long reddito_rideterminato_positivo = 0;
        long reddito_rideterminato_negativo = 0;
        for ( int m = 1; m <= getNumMaxMod(); m++ ) {
            if ( L( "RF090001" + Util.formNum( 8, m ) ) < 0 )
                reddito_rideterminato_negativo += Math.abs( L( "RF090001" + Util.formNum( 8, m ) ) );
            else
                reddito_rideterminato_positivo += L( "RF090001" + Util.formNum( 8, m ) );
        }

        sez = new SezioneIAS( d, doc, 3 );
        sez.liquida();

        // Tests presence, not value: if the declaration contains both row 4 and row 5 column 1,
        // 4469 is raised at blocking severity.
        if ( doc.dich.esisteCampo( "RF00400100000001" ) && doc.dich.esisteCampo( "RF00500100000001" ) ) {
            DIA( ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP, "4469", "RF00400100000001", "" );
        }
        Riga r = new ComponentiEC( d, doc, quadro, 6, 7, 12, 19, rcAppoBloccante );
        r.liquida();

        sez = new SezCodAtt( d, doc, quadro );
        sez.liquida();

        sez = new ParametriStudiCause( d, doc, quadro, 1, "B15", "B16", "B17", rcAppoConferma, true );
        sez.liquida();

        sez = new PlusvalenzeSopravvenienze( d, doc, quadro, "RF007001", "RF007002", "RF008001", "RF034001", "RF034002", "RF035001",
                "RF066001", "RF066002", "RF067001", "RF067002", "RF068001", "RF069001", ( (InfUnico) d.getInf() ).CONFERMA );
        sez.liquida();

        sez = new RedditoPerditaImpreseMarittime( d, doc, quadro, "RT01400100000001", "RF01000100000001",
                "RF03700100000001", rcAppoConferma );
        sez.liquida();

        // A positive row 12 column 1 while row 11 column 1 is zero raises 5083 as a confirmation.
        // The same pairing is repeated for row 39 below.
        String codice = "RF01200100000001";
        if ( L( codice ) > 0 &&
                L( "RF01100100000001" ) == 0 ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5083", codice, S( codice ) );
        }

        sez = new CorrispettiviNonAnnotati( d, doc, quadro, 13 );
        sez.liquida();

        codice = "RF01600100000001";
        // Sets the lower bound for row 16: RF121 column 3 minus RF118 column 2. Example: 900 and
        // 300 give 600, so a declared 550 raises 5023. The reverse difference is stored later for
        // row 54.
        long calcolato = L( "RF12100300000001" ) - L( "RF11800200000001" );
        if ( L( codice ) < calcolato ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5023", codice, S( codice ), calcolato );
        }

        // Creates row handlers for rows 16, 18, 20, 22, 23, 24, 26, 27 and 31. Each gets a column
        // number (2, 3 or 4) equal to the column that the summing loop below reads as that row's
        // total.
        r = new MaggioreSommaColonne( d, doc, quadro, 16, 2, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 18, 2, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 20, 2, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 22, 3, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 23, 4, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 24, 3, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 26, 3, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 27, 2, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();
        r = new MaggioreSommaColonne( d, doc, quadro, 31, 3, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();

        // Row 32 gets column 37, the column the summing loop reads for it. RF105 column 1 is also
        // given to the handler; later, when positive, it is copied into RF050 column 1.
        r = new RigaAltreVariazioni( d, doc, quadro, 32, 37, "RF10500100000001" );
        r.liquida();



        calcolato = 0;

        // somma delle variazioni in aumento (righe 7-32), ciascuna sulla colonna del totale
        for ( int indriga = 7; indriga <= 32; indriga++ ) {
            String riga = Util.formNum( 3, indriga );
            String colonna;
            // Each row contributes one column. Rows 16, 18, 20, 22, 23, 24, 26, 27 and 31 match
            // their MaggioreSommaColonne handlers, row 32 matches RigaAltreVariazioni, and rows 7
            // and 13 read columns 2 and 3. Example: row 23 reads RF02300400000001, and an unlisted
            // row such as 10 reads column 1.
            if ( indriga == 13 || indriga == 22 || indriga == 24 || indriga == 26 || indriga == 31 )
                colonna = "003";
            else if ( indriga == 23 )
                colonna = "004";
            else if ( indriga == 7 || indriga == 16 || indriga == 18 || indriga == 20 || indriga == 27 )
                colonna = "002";
            else if ( indriga == 32 )
                colonna = "037";
            else
                colonna = "001";

            calcolato += L( quadro + riga + colonna + "00000001" );
        }

        // Stores the increases total in RF033, which must be set before the RF056 formula reads
        // it. A stored value that differs from the sum raises 1018 at blocking severity.
        codice = "RF03300100000001";
        inserisciCampo( codice, calcolato );
        if ( L( codice ) != calcolato ) {
            DIA( ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
        }

        codice = "RF03900100000001";
        if ( L( codice ) > 0 &&
                L( "RF01100100000001" ) == 0 ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5083", codice, S( codice ) );
        }

        // Row 41 column 2 may not be lower than column 1; a lower value raises 1401.
        codice = "RF04100200000001";
        calcolato = L( "RF04100100000001" );
        if ( L( codice ) < calcolato ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "1401", codice, S( codice ), calcolato );
        }

        r = new MaggioreSommaColonne( d, doc, quadro, 42, 2, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();

        codice = "RF04300100000001";
        // Sets the cap for row 43 column 1: 75% of RF024 column 1, rounded, with one unit of
        // slack. Example: 1000 gives 750, so 751 passes and 752 raises 1027.
        calcolato = Math.round( D( "RF02400100000001" ) * 0.75 );
        if ( L( codice ) > ( calcolato + 1 ) ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "1027", codice, S( codice ), calcolato );
        }

        // Row 43 gets column 4 as its total, which is the column the decreases sum reads for it,
        // plus columns 2 and 3 as further arguments.
        r = new MaggioreSommaColonne( d, doc, quadro, 43, 4, 2, 3, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();

        codice = "RF05000100000001";
        // Only when RF105 column 1 is positive is it inserted into RF050 column 1 and compared
        // (5085). Otherwise RF050 column 1 is left as declared.
        if ( L( "RF10500100000001" ) > 0 ) {
            inserisciCampo( codice, L( "RF10500100000001" ) );
            if ( L( codice ) != L( "RF10500100000001" ) ) {
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5085", codice, S( codice ), L( "RF10500100000001" ) );
            }
        }

        codice = "RF05000400000001";
        // Computes exempt income as RF050 columns 1 to 3 plus, for each RS module, column 6 of RS
        // rows 70, 71 and 72. If RF050 column 4 is below this sum, 5084 is raised with the
        // severity that ASSISTENZA can change.
        long reddito_esente = L( "RF05000100000001" ) + L( "RF05000200000001" ) + L( "RF05000300000001" );
        for ( int m = 1; m <= doc.dich.maxModuliDaQuadro( "RS" ); m++ ) {
            reddito_esente += L( "RS070006" + Util.formNum( 8, m ) ) + L( "RS071006" + Util.formNum( 8, m ) ) +
                    L( "RS072006" + Util.formNum( 8, m ) );
        }

        if ( L( codice ) < reddito_esente ) {
            DIA( rcAppoBloccante, "5084", codice, S( codice ), reddito_esente );
        }

        r = new SpeseCFC( d, doc, quadro, 52, 1, quadro + "030001" );
        r.liquida();

        r = new MaggioreSommaColonne( d, doc, quadro, 53, 2, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
        r.liquida();

        // Computes the opposite of the row 16 bound: RF118 column 2 minus RF121 column 3. The
        // result is stored in an XF field that the row 54 handler receives.
        calcolato = L( "RF11800200000001" ) - L( "RF12100300000001" );
        inserisciCampo( "XF05403700000001", calcolato );

        r = new RigaAltreVariazioni( d, doc, quadro, 54, 37, "XF05403700000001" );
        r.liquida();

        calcolato = 0;

        // somma delle variazioni in diminuzione (righe 34-54), ciascuna sulla colonna del totale
        for ( int indriga = 34; indriga <= 54; indriga++ ) {
            String riga = Util.formNum( 3, indriga );
            String colonna;
            // Applies the same scheme to rows 34 to 54. Rows 42 and 53 (column 2) and row 43
            // (column 4) match their handlers, and row 54 (column 37) matches RigaAltreVariazioni.
            // Rows 34 and 41 read column 2 and row 50 reads column 6, so row 50 reads
            // RF05000600000001.
            if ( indriga == 34 || indriga == 41 || indriga == 42 || indriga == 53 )
                colonna = "002";
            else if ( indriga == 43 )
                colonna = "004";
            else if ( indriga == 50 )
                colonna = "006";
            else if ( indriga == 54 )
                colonna = "037";
            else
                colonna = "001";

            calcolato += L( quadro + riga + colonna + "00000001" );
        }

        // Stores the decreases total in RF055, which the RF056 formula subtracts.
        codice = "RF05500100000001";
        inserisciCampo( codice, calcolato );
        if ( L( codice ) != calcolato ) {
            DIA( ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
        }


        codice = "RF05600100000001";
        // Computes the result as RF004 minus RF005, plus RF006 column 4, plus increases, minus
        // decreases. Example: 1000 − 200 + 0 + 300 − 100 = 1000.
        calcolato = L( "RF00400100000001" ) - L( "RF00500100000001" ) + L( "RF00600400000001" ) +
                L( "RF03300100000001" ) - L( "RF05500100000001" );
        inserisciCampo( codice, calcolato );

        controllaUguaglianza( codice, calcolato, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );

        codice = "RF05700100000001";
        // Row 57 column 1 may not be below RS100 column 2 (5601); row 57 column 3 is checked the
        // same way against RS100 column 1 (5602).
        if ( L( codice ) < L( "RS10000200000001" ) ) {
            DIA( rcAppoConferma, "5601", codice, S( codice ), L( "RS10000200000001" ) );
        }

        codice = "RF05700200000001";
        // Writes the positive rideterminato sum here and the negative sum into RF058 column 2.
        // Both mismatches raise 1018 only as a confirmation, unlike the blocking 1018 for RF033
        // and RF055.
        calcolato = reddito_rideterminato_positivo;
        inserisciCampo( codice, calcolato );
        if ( L( codice ) != calcolato ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "1018", codice, S( codice ), calcolato );
        }

        codice = "RF05700300000001";
        if ( L( codice ) < L( "RS10000100000001" ) ) {
            DIA( rcAppoConferma, "5602", codice, S( codice ), L( "RS10000100000001" ) );
        }

        codice = "RF05800200000001";
        calcolato = reddito_rideterminato_negativo;
        inserisciCampo( codice, calcolato );
        if ( L( codice ) != calcolato ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "1018", codice, S( codice ), calcolato );
        }

        // Runs only after RF056, RF057 and RF058 are written; the checks that follow read RF059
        // column 2 and RF060.
        sez = new RedditoImpresa( d, doc, "RF", 56, false );
        sez.liquida();

        codice = "RF06000100000001";
        // With a positive RF059 column 2, RF060 may not exceed RF059 column 2 minus RF057 column 3
        // (5002). With a value of zero or below, RF060 must be zero (5003).
        if ( D( "RF05900200000001" ) > 0 &&
                D( codice ) > D( "RF05900200000001" ) - D( "RF05700300000001" ) ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5002", codice, "", "" );
        }

        if ( D( "RF05900200000001" ) <= 0 &&
                D( codice ) != 0 ) {
            DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5003", codice, S( codice ), "" );
        }

        long reddito, perdita;
        // Splits RF059 column 2 into reddito, net of RF060, or perdita. Example: 500 with an RF060
        // of 200 gives reddito 300 and perdita 0; -400 gives reddito 0 and perdita 400.
        if ( L( "RF05900200000001" ) > 0 ) {
            reddito = L( "RF05900200000001" ) - L( "RF06000100000001" );
            perdita = 0;
        } else {
            reddito = 0;
            perdita = Math.abs( L( "RF05900200000001" ) );
        }

        codice = "RF06100100000001";
        inserisciCampo( codice, reddito );
        controllaUguaglianza( codice, reddito, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );

        codice = "RF06200100000001";
        inserisciCampo( codice, perdita );
        controllaUguaglianza( codice, perdita, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );

        // When TRUST is not 3, a positive RF063 column 1 or 2 raises 5486. RF064 is checked the
        // same way below.
        if ( ( (InfUnico) d.getInf() ).TRUST != 3 ) {
            codice = "RF06300100000001";
            if ( L( codice ) > 0 )
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5486", codice, S( codice ), "" );

            codice = "RF06300200000001";
            if ( L( codice ) > 0 )
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5486", codice, S( codice ), "" );
        }

        // Zeroes RF063 column 3; for TRUST 3 it is then set to reddito minus perdita, which must
        // equal RF063 columns 1 plus 2 (5497). Example: perdita 400 needs columns 1 and 2 to sum
        // to -400.
        codice = "RF06300300000001";
        inserisciCampo( codice, 0.0 );
        if ( ( (InfUnico) d.getInf() ).TRUST == 3 )
            inserisciCampo( codice, reddito + perdita * ( -1 ) );

        calcolato = L( "RF06300100000001" ) + L( "RF06300200000001" );

        if ( ( (InfUnico) d.getInf() ).TRUST == 3 ) {
            if ( ( reddito + perdita * ( -1 ) ) != calcolato ) {
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5497", codice, Util.format( reddito + perdita ), calcolato );
            }
        } else {
            if ( L( codice ) > 0 )
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5486", codice, S( codice ), "" );
        }

        if ( ( (InfUnico) d.getInf() ).TRUST != 3 ) {
            codice = "RF06400100000001";
            if ( L( codice ) > 0 )
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5486", codice, S( codice ), "" );

            codice = "RF06400200000001";
            if ( L( codice ) > 0 )
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5486", codice, S( codice ), "" );
        }

        // Sets RF064 column 3 to the sum of columns 1 and 2 and checks it as a confirmation for
        // every TRUST value.
        codice = "RF06400300000001";
        calcolato = L( "RF06400100000001" ) + L( "RF06400200000001" );
        inserisciCampo( codice, calcolato );
        controllaUguaglianza( codice, calcolato, ( (InfUnico) d.getInf() ).CONFERMA );

        if ( ( (InfUnico) d.getInf() ).TRUST != 3 ) {
            codice = "RF06400300000001";
            if ( L( codice ) > 0 )
                DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5486", codice, S( codice ), "" );
        }

        sez = new ProspettoPlusvalenzeSopravvenienze( d, doc, quadro, getNumMaxMod(), 66 );
        sez.liquida();




        // Receives RF059 column 1 as read at this point, after RedditoImpresa has run.
        sez = new SocietaSportiveDilettantistiche( d, doc, quadro, 70, L( "RF05900100000001" ) );
        sez.liquida();

        boolean obbligo_operativita = false;
        // Makes operativita mandatory only when doc.esisteSezione("RF", 3, 62) holds and B65 is 1,
        // 2, 3 or in the range 30 to 43. Example: B65 = 35 sets it; B65 = 4 or 44 does not.
        if ( doc.esisteSezione( "RF", 3, 62 ) &&
                ( I( "B65" ) == 1 || I( "B65" ) == 2 || I( "B65" ) == 3 || I( "B65" ) == 30 || I( "B65" ) == 31
                        || I( "B65" ) == 32 || I( "B65" ) == 33 || I( "B65" ) == 34 || I( "B65" ) == 35 || I( "B65" ) == 36
                        || I( "B65" ) == 37 || I( "B65" ) == 38 || I( "B65" ) == 39 || I( "B65" ) == 40 || I( "B65" ) == 41
                        || I( "B65" ) == 42 || I( "B65" ) == 43 ) ) {
            obbligo_operativita = true;
        }
        sez = new SezioneOperativita( d, doc, quadro, 74, obbligo_operativita, false );
        sez.liquida();

        // Runs these two handlers last, after every RF total above has been written.
        sez = new ProspettoCapitale( d, doc, quadro, 106 );
        sez.liquida();

        sez = new SezioneRedditoSIIQ( d, doc, 96, 7, 31, 34, 53 );
        sez.liquida();

    }
}

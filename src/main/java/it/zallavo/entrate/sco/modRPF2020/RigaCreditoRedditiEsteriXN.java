/*
 * Rebuilds a working quadro XE from selected CE rows and runs the foreign-income sections over it.
 * It then writes the total foreign credit into the target field. The order is fixed: clear XE,
 * copy the CE values, run six sections over XE, then sum the credits, because the final sum reads
 * a field in XE that only the sections can fill. Unlike the parent, income and tax figures come
 * from XN fields, and nothing is capped or compared at the end.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.dic.liquidatori2025.TabellaCreditiEsteriComma6;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

/**
 * Variant for quadro XN that builds the foreign income sections in a copy named XE.
 */
public class RigaCreditoRedditiEsteriXN extends RigaCreditoRedditiEsteri {
    /**
     * This goes through the parent's seven-argument constructor, so the cap is 0; this class never
     * reads the cap.
     */
    public RigaCreditoRedditiEsteriXN( Trace d, ContenutoDocumento doc, String quadro,
                                       int riga, int colonna, long credito_altro_quadro, int rc ) {
        super( d, doc, quadro, riga, colonna, credito_altro_quadro, rc );
    }

    protected void liquidaComponente() {

        // The income, loss and tax figures handed to the sections below are read through the XN
        // keys, where the parent uses RN.
        DatiComuniIrpef qn = new DatiComuniIrpef( doc, "XN" );

        // trasporto in XE gli importi di alcuni righi del quadro CE

        doc.dich.eliminaQuadro( "XE" );
        // XE has just been removed, so after a repeated run XE holds only the freshly copied CE
        // values.
        for ( Enumeration<?> listaDichiarazione = doc.dich.elements(); listaDichiarazione.hasMoreElements(); ) {
            Campo campo = (Campo) listaDichiarazione.nextElement();
            // Only CE rows 001, 002, 003, 006, 007 and 008 are copied, keeping their column and
            // module.
            if ( campo.getQuadro().equals( "CE" ) &&
                ( campo.getRiga().equals( "001" ) || campo.getRiga().equals( "002" ) ||
                   campo.getRiga().equals( "003" ) || campo.getRiga().equals( "006" ) ||
                   campo.getRiga().equals( "007" ) || campo.getRiga().equals( "008" ) ) ) {
                // Only the quadro prefix changes: CE00100200000001 becomes XE00100200000001, with
                // the same row, column and module.
                inserisciCampo( "XE" + campo.getRiga() + campo.getColonna() + campo.getNumModello(), campo.getValore() );
            }
        }

        // This object is used only to supply the quadro code and the module count to each section.
        Quadro q = new Quadro( d, doc, "XE", "XE" );

        // The sections run in row order: income 1-3, credit 4-5, comma 6 6-8 and 9-10, earlier
        // years 11-17, summary 23.
        Sezione sez = new SezioneRedditiEsteri( d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 3,
                                                "R20_SezioneRedditiEsteri_CE",
                                                L( qn.creditiFondi ) + L( qn.complessivo ) - L( qn.perditeCompensabili ),
                                                L( qn.impostaLorda ), L( qn.impostaNetta ), Costanti.ALIQUOTE, false, true );
        sez.liquida();
        sez = new SezioneDeterminazioneCreditiRedditiEsteri( d, doc, q.getQuadro(), q.getNumMaxMod(), 4, 5, true );
        sez.liquida();

        // The comma 6 sections share one table, so the section filling it must run before those
        // reading it.
        TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();
        // The income base is the same sum of fund credits plus total income minus offsettable
        // losses that was given to the first section.
        sez =
            new SezioneCreditiRedditiEsteriComma6( d, doc, q.getQuadro(), q.getNumMaxMod(), 6, 8,
                                                   "R20_SezioneRedditiEsteri_CE_comma6",
                                                   L( qn.creditiFondi ) + L( qn.complessivo ) -
                                                   L( qn.perditeCompensabili ), L( qn.impostaLorda ), tabellaCrediti,
                                                   true );
        sez.liquida();
        sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6( d, doc, q.getQuadro(), q.getNumMaxMod(), 9, 10,
                                                                   tabellaCrediti, true );
        sez.liquida();

        // The earlier-years section gets rows 11 and 17 as an array, and the same shared table, so
        // it runs after the table is filled.
        sez =
            new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti( d, doc, q.getQuadro(), q.getNumMaxMod(),
                                                                           new int[] { 11, 17 }, tabellaCrediti,
                                                                           L( qn.impostaLorda ), true );
        sez.liquida();

        sez =
            new SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo( d, doc, q.getQuadro(), q.getNumMaxMod(), 23,
                                                                          false );
        sez.liquida();

        // Unlike the parent, the CE credit comes from XE and no cap or comparison is applied; the
        // total is just written in.
        long totCredito = L( "RF10200300000001" ) +
          L( "RG03700300000001" ) + L( "RH02100100000001" ) - credito_altro_quadro;

        // Each RL module from 1 up to the highest present adds its row 004 column 004 value. With
        // no RL modules nothing is added.
        for ( int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro( "RL" ); indmod++ ) {
            String modulo8 = Util.formNum( 8, indmod );
            totCredito += L( "RL004004" + modulo8 );
        }

        // Row 026 is not among the copied CE rows, so this value comes from what the sections
        // above stored in XE. This read must stay after them.
        totCredito += L( "XE02600100000001" );
        // The total is not floored, so it is negative when the credit used elsewhere exceeds the
        // sum.
        inserisciCampo( codiceCampo, totCredito );
    }

}

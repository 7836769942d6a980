/*
 * Adds the 77S summary step to QuadroTT. liquidaComponente runs the SX/SV/ST assistance
 * cross-check and the SX totals. It then rewrites the record B flags for ST, SV, SX and SY from
 * their presence anywhere in the declaration, and sets position 76 to 1. Finally it checks the ST
 * tax codes of every module and SX in module 1. The module scan is bounded by the local maxModuli,
 * taken over 14 quadro names.
 */
package it.zallavo.entrate.sco.mod77S2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi16;
import it.zallavo.entrate.sco.mod7702016.QuadroST;
import it.zallavo.entrate.sco.mod7702016.QuadroSX;
import it.zallavo.entrate.sco.mod7702016.QuadroTT;
import it.zallavo.entrate.sco.mod77S.Modello77S16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;


public class QuadroTT77S extends QuadroTT {

    public QuadroTT77S(String cFiscDichiarante, int codGraveDatiIncoerenti, Dichiarazione dichiarazioneOggetto,
            RecordParser recordA, RecordParser recordB, int codGraveConferma, Trace trace, boolean assistenza,
            boolean controlli, int codErrore, int tipoFornitore, Modello77S16 modello770) {
        super(cFiscDichiarante, codGraveDatiIncoerenti, dichiarazioneOggetto, recordA, recordB, codGraveConferma, trace,
                assistenza, controlli, codErrore, tipoFornitore, modello770);

    }

    @Override
    public int liquidaComponente(TabellaRiassuntivi16 sommaSX) {
        int rc = 0;
        controlloSX_SVSTAssistenza();

        // Built with form code 77S; sommaProspettoSX receives the sommaSX table passed in by the
        // caller.
        QuadroSX quadroSX77S = new QuadroSX(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d,
                assistenza, controlli, codErrore, "77S", tipoFornitore, (Modello77S16) modello770);
        quadroSX77S.sommaProspettoSX(sommaSX);

        String modulo1 = "00000001";
        String prospStLoc = "";
        String prospSxLoc = "";
        String prospSvLoc = "";
        String prospSyLoc = "";

        // Presence is tested on the whole declaration, not per module, so one module holding SX is
        // enough to write 1 at position 63.
        if (dich.esisteQuadro("SX")) {
            prospSxLoc = "1";
        } else {
            prospSxLoc = "0";
        }
        if (dich.esisteQuadro("SY")) {
            prospSyLoc = "1";
        } else {
            prospSyLoc = "0";
        }
        if (dich.esisteQuadro("ST")) {
            prospStLoc = "1";
        } else {
            prospStLoc = "0";
        }
        if (dich.esisteQuadro("SV")) {
            prospSvLoc = "1";
        } else {
            prospSvLoc = "0";
        }

        // azzera e reimposta nel record B i flag dei prospetti presenti e della firma
        recordB.impostaValore("0", 61);
        recordB.impostaValore("0", 62);
        recordB.impostaValore("0", 63);
        recordB.impostaValore("0", 64);
        recordB.impostaValore("0", 76);
        recordB.impostaValore(prospStLoc, 61);
        recordB.impostaValore(prospSvLoc, 62);
        recordB.impostaValore(prospSxLoc, 63);
        recordB.impostaValore(prospSyLoc, 64);
        recordB.impostaValore("1", 76);

        // The ST check follows the flag update, and SX is verified for module 1 only.
        this.verificaSTRedazioneDichiarazione77S("TT");
        quadroSX77S.verificaSXRedazioneDichiarazione(modulo1);
       

        return rc;
    }

    /**
     * Scans rows 2 to 13 of every module from firstModulo to the local maxModuli. For each ST row
     * present, a new QuadroST with form code 77S checks the tax code fetched with the key "ST" +
     * row + "011" + module. Results are accumulated through Util.aggRc.
     */
    private int verificaSTRedazioneDichiarazione77S(String quadro) {
        int rc = 0;
        int numMinMod = 0;
        int numMaxMod = 0;
        String modulo = "";
        String riga = "";
        String codTrib = "";
        numMinMod = dich.firstModulo();

        numMaxMod = this.maxModuli();

        for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
            modulo = Util.formNum(8, indmod);


            for (int indriga = 2; indriga <= 13; indriga++) {
                riga = Util.formNum(3, indriga);
                codTrib = S("ST" + riga + "011" + modulo);

                if (dich.esisteQuadroRigaModello("ST", riga, modulo)) {
                    QuadroST quadroST = new QuadroST(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d,
                            assistenza, controlli, codErrore, "77S");
                    rc = Util.aggRc(rc, quadroST.verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));
                }
            }
        }
        return rc;

    }

    // numero di modulo più alto tra i quadri presenti, minimo 1
    private int maxModuli() {
        // Starts at 1, so module 1 is still scanned when none of these quadri exist. For each
        // present quadro, the last listed module is parsed: ST ending at "00000003" and SX at
        // "00000005" give 5. A non-numeric module string throws NumberFormatException.
        int moduloMax = 1;
        String quadro = "";
        int modulo = 0;


        String[] quadri = { "SF", "SG", "SH",
                "SI",
                "SK", "SL", "SM", "SO",
                "SP", "SQ", "SY", "ST",
                "SV",
                "SX" };

        for (int rr = 0; rr < 14; rr++) {
            quadro = quadri[rr];

            if (dich.esisteQuadro(quadro)) {
                modulo = Integer.parseInt(dich.ricavaModuliDaQuadro(quadro).lastElement());
            } else {
                modulo = 0;
            }
            if (modulo > moduloMax) {
                moduloMax = modulo;
            }

        }
        return moduloMax;
    }

}
